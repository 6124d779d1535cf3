package app.graph.edit;

/**
 * Hears which view is the current one.
 */
public interface CurrentViewListener {
   /**
    * The view passed is the one that has just become current.
    */
   void currentViewChanged(GraphView view);
}
