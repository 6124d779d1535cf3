package app.graph.edit;

/**
 * Hears of the selection of a graph once it has rested for a delay; mode 1 follows node
 * selections, mode 2 edge selections.
 */
public abstract class SelectionOwner {
   private final GraphModel graph;
   private final int delay;
   private final int mode;

   /**
    * Mode is kept as given; values other than 1 and 2 are not checked here.
    */
   protected SelectionOwner(GraphModel graph, int delay, int mode) {
      this.graph = graph;
      this.delay = delay;
      this.mode = mode;
      // The listener is registered here, before any subclass constructor has run.
      graph.addGraph2DSelectionListener(new SelectionTimerListener(this));
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   public int getDelay() {
      return this.delay;
   }

   public int getMode() {
      return this.mode;
   }

   /** Called with the last selection event once the selection rested. */
   protected abstract void selectionSettled(SelectionEvent event);
}
