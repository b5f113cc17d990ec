/*
 * Runs each a agent as a reversible reaction among depictions A, B, C and D, with counts and rates
 * read from simulation properties. Each tasks call walks one else-if chain, so at most one rule
 * fires: stop when every count passes, then forward A-and-B rules, then reverse C-and-D rules,
 * then an idle random step. count adds this agent to the totals that counter resets, and on routes
 * the two message names here.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class a extends ActiveAgent {
 
  public a() {
     super(0,0,null);
  }
 
  public a(int x, int y, Agentsheet sheet) {
     super(x,y,sheet);
  }

  /**
   * The stop check comes first, so once all four counts pass no reaction runs; the counts are
   * whatever the latest count broadcast left.
   */
  public synchronized void tasks() {
	 if
	 (
  test ( (float) (double) getProperty( "A_count" ) , (byte) 1 , (float) 0 )
 && 
  test ( (float) (double) getProperty( "B_count" ) , (byte) 1 , (float) 0 )
 && 
  test ( (float) (double) getProperty( "C_count" ) , (byte) 1 , (float) 0 )
 && 
  test ( (float) (double) getProperty( "D_count" ) , (byte) 1 , (float) 0 )
	 )
	 {
	 stopSimulation(); 
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 5 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 0 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 // A at code 4 beside B (depiction 2) at code 5 becomes C and D when remove_product passes
	 // against 0 and ABtoCD wins its chance; the next three rules repeat this for codes 3, 1 and
	 // 7.
	 change ( (byte) 4 , 3 );
	 change ( (byte) 5 , 1 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 3 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 0 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 change ( (byte) 4 , 3 );
	 change ( (byte) 3 , 1 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 1 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 0 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 change ( (byte) 4 , 3 );
	 change ( (byte) 1 , 1 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 7 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 0 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 change ( (byte) 4 , 3 );
	 change ( (byte) 7 , 1 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 5 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 1 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 // When remove_product passes against 1 instead, the same A and B pair is erased rather than
	 // converted.
	 erase ( (byte) 4 );
	 erase ( (byte) 5 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 3 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 1 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 erase ( (byte) 4 );
	 erase ( (byte) 3 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 1 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 1 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 erase ( (byte) 4 );
	 erase ( (byte) 1 );
	} else 
  if
  (
  see ( (byte) 4 , 0 ) && see ( (byte) 7 , 2 )
 && 
  test ( (float) (double) getProperty( "remove_product" ) , (byte) 1 , (float) 1 )
 && 
  percent_chance ( (float) (double) getProperty( "ABtoCD" ) )
	 )
	 {
	 erase ( (byte) 4 );
	 erase ( (byte) 7 );
	} else 
  if
  (
  see ( (byte) 4 , 3 ) && see ( (byte) 5 , 1 )
 && 
  percent_chance ( (float) (double) getProperty( "CDtoAB" ) )
	 )
	 {
	 // Reverse rules: C at code 4 beside D (depiction 1) becomes A and B under the CDtoAB chance,
	 // trying codes 5, 1, 7, 3 with no remove_product check.
	 change ( (byte) 4 , 0 );
	 change ( (byte) 5 , 2 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 3 ) && see ( (byte) 1 , 1 )
 && 
  percent_chance ( (float) (double) getProperty( "CDtoAB" ) )
	 )
	 {
	 change ( (byte) 4 , 0 );
	 change ( (byte) 1 , 2 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 3 ) && see ( (byte) 7 , 1 )
 && 
  percent_chance ( (float) (double) getProperty( "CDtoAB" ) )
	 )
	 {
	 change ( (byte) 4 , 0 );
	 change ( (byte) 7 , 2 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  see ( (byte) 4 , 3 ) && see ( (byte) 3 , 1 )
 && 
  percent_chance ( (float) (double) getProperty( "CDtoAB" ) )
	 )
	 {
	 change ( (byte) 4 , 0 );
	 change ( (byte) 3 , 2 );
	 move_randomly_on ( 5 );
	} else 
  if
  (
  percent_chance ( (float) (double) getProperty( "temperature" ) )
	 )
	 {
	 // Reached only when no rule fired; temperature is the percent chance of a random step on
	 // depiction 5, the water tile.
	 move_randomly_on ( 5 );
	} 
  }

 public synchronized void count() {
	 if
	 (
	 see ( (byte) 4 , 0 )
	 )
	 {
	 // An agent adds one to at most one total, chosen by its depiction at code 4.
	 set ( "@A_count" , (float) ( getProperty( "A_count" ) + 1 ) );
	} else 
  if
  (
  see ( (byte) 4 , 2 )
	 )
	 {
	 set ( "@B_count" , (float) ( getProperty( "B_count" ) + 1 ) );
	} else 
  if
  (
  see ( (byte) 4 , 3 )
	 )
	 {
	 set ( "@C_count" , (float) ( getProperty( "C_count" ) + 1 ) );
	} else 
  if
  (
  see ( (byte) 4 , 1 )
	 )
	 {
	 set ( "@D_count" , (float) ( getProperty( "D_count" ) + 1 ) );
	} 
  }

  public synchronized void on(String name) {
	  if(name.equals("count")) { count(); return; }
	  if(name.equals("tasks")) { tasks(); return; } 
	 super.on(name);
  }
}
