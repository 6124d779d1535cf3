package app.graph.edit;

/**
 * What a background renderer paints for: the graph of the view.
 */
public class RenderContext {
   private final GraphModel view;

   /**
    * The graph is kept as given; getView returns that same instance.
    */
   public RenderContext(GraphModel view) {
      this.view = view;
   }

   public GraphModel getView() {
      return this.view;
   }
}
