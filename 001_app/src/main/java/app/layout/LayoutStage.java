package app.layout;

/**
 * A layout step around a core layouter, which it may run on the graph it prepared.
 */
public abstract class LayoutStage implements EdgeRouter {
   private EdgeRouter coreLayouter;

   protected LayoutStage() {
   }

   protected LayoutStage(EdgeRouter coreLayouter) {
      this.coreLayouter = coreLayouter;
   }

   public EdgeRouter getCoreLayouter() {
      return this.coreLayouter;
   }

   public void setCoreLayouter(EdgeRouter coreLayouter) {
      this.coreLayouter = coreLayouter;
   }

   /** Runs the core layouter, if there is one. */
   protected void doLayoutCore(LayoutGraph2 graph) {
      // With no core layouter set, the stage does nothing here; the no-argument constructor leaves
      // it unset.
      if (this.coreLayouter != null) {
         this.coreLayouter.doLayout(graph);
      }
   }
}
