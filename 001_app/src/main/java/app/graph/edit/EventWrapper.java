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

   /** The view an event came from: the event itself or its source, when that is a view. */
   public static EventWrapper wrap(Object event) {
      if (event instanceof EventWrapper) {
         return (EventWrapper)event;
      }
      if (event instanceof java.util.EventObject && ((java.util.EventObject)event).getSource() instanceof EventWrapper) {
         return (EventWrapper)((java.util.EventObject)event).getSource();
      }
      return null;
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   public JComponent getCanvas() {
      return this.canvas;
   }
}
