package app.graph.edit;

/**
 * Keeps the view that shows a graph, to refresh it on changes of the graph.
 */
public class ViewHolder {
   final GraphView view;

   public ViewHolder(GraphView view) {
      this.view = view;
      // Once registered, the graph keeps this holder reachable through its listener.
      view.getGraph().addGraphListener(new ViewEventListener(this));
   }
}
