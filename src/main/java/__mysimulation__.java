import uAgentsheets.AgentsheetsSubstrate;

public class __mysimulation__ extends AgentsheetsSubstrate {

    public void init() { 

	 initializeApplet(1, 10, 8, 8);

	 // Register images for all the agents in the simulation.
	 setDepictArraySize(6);
 
	 // count reads depiction 0 as A, 1 as D, 2 as B and 3 as C, so keep this order.
	 registerDepiction("a.gif",0,3,(byte)0);
	 registerDepiction("d.gif",0,3,(byte)0);
	 registerDepiction("b.gif",0,3,(byte)0);
	 registerDepiction("c.gif",0,3,(byte)0);
	 registerDepiction("counter.gif",4,4,(byte)0);
	 registerDepiction("water.gif",5,5,(byte)0);
 
	 registrationComplete();
 
	 // Place one tile for each agent into the gallery pane.
	 addGalleryAgent("counter",0,0,4);
	 addGalleryAgent("a",0,1,0);
	 addGalleryAgent("water",0,2,5);
    }

}
