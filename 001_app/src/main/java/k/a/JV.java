package k.a;

/**
 * A layout stage around a core layouter: it runs the core within what it does itself.
 */
public abstract class JV {
   /**
    * Checks and runs both go to this one core, fixed at construction.
    */
   private final Ja core;

   protected JV(Ja core) {
      this.core = core;
   }

   /** Whether the core can lay out the graph. */
   protected boolean J_4(kx graph) {
      return this.core.canLayout(graph);
   }

   /** Runs the core on the graph. */
   protected void J(kx graph) {
      this.core.doLayout(graph);
   }
}
