package app.graph.edit;

import javax.swing.JComponent;

/**
 * An editor view under the name the actions and drop listeners use; it is its own canvas.
 */
public class EventWrapper extends EditorCanvas {
   public EventWrapper(GraphModel graph) {
      super(graph);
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

   public JComponent getCanvas() {
      return this;
   }
}
