/*
 * Resets the four shared count properties to zero, then asks every a agent to tally its depiction,
 * so the totals are rebuilt from scratch on each tasks call.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class counter extends ActiveAgent {
 
  public counter() {
     super(0,0,null);
  }
 
  public counter(int x, int y, Agentsheet sheet) {
     super(x,y,sheet);
  }

  public synchronized void tasks() {
	 set ( "@A_count" , 0 );
	 set ( "@B_count" , 0 );
	 set ( "@C_count" , 0 );
	 set ( "@D_count" , 0 );
	 // Each a agent handles "count" in count.
	 broadcast ( "a" , "count" );
  }

  public synchronized void on(String name) {
	  if(name.equals("tasks")) { tasks(); return; } 
	 super.on(name);
  }
}
