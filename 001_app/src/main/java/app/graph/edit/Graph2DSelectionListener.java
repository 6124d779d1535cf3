package app.graph.edit;

/**
 * Hears of selection changes of a graph.
 */
public interface Graph2DSelectionListener {
   /**
    * Called after each selection change; the subject is null after a clear.
    */
   void onGraph2DSelectionEvent(SelectionEvent event);
}
