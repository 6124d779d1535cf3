package app.graph.edit;

import javax.swing.JComponent;

/**
 * A view of a graph: the graph and the component that shows it.
 */
public class EventWrapper {
   private final GraphModel graph;
   private final JComponent canvas;

   public EventWrapper(GraphModel graph, JComponent canvas) {
      this.graph = graph;
      this.canvas = canvas;
      graph.addView(canvas);
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   public JComponent getCanvas() {
      return this.canvas;
   }
}
