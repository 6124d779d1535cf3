package app.layout;

import app.layout.layering.RoutingStage;

/**
 * Layout step that accepts every graph and hands it to the owning stage.
 */
class LayoutListener implements app.layout.LayoutAlgorithm {

	private final RoutingStage owner;
	
	LayoutListener(RoutingStage owner) { 
		this.owner = owner; 
	}

	/**
	 * Returns whether layout is possible for the given graph; always true.
	 */
	public boolean canLayout(app.layout.LayoutGraph layoutEvent) {
		return true;
	}
		  
  	/**
  	 * Called when a layout is requested.
  	 */
	public void doLayout(app.layout.LayoutGraph layoutEvent) {
		// Sets phase 3 before routing so that the stage routes in that phase.
		RoutingStage.setPhase(owner, (byte)3);
        RoutingStage.route(owner, layoutEvent);
	}
}
