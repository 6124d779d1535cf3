package graph.view.hierarchy;

import app.graph.edit.Realizer;

/**
 * The view of a bend of an edge; a routed bend is placed by the edge router.
 */
public class BendRealizer extends Realizer {
   /**
    * Bends start out routed until setRouted(false) is called.
    */
   private boolean routed = true;

   public void setRouted(boolean routed) {
      this.routed = routed;
   }
}
