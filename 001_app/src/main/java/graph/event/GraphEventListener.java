package graph.event;

import app.reflect.GraphListener;

/**
 * A graph listener that takes the events under the name the view listeners use.
 */
public interface GraphEventListener extends GraphListener {
   void onGraphEvent(GraphEvent event);

   /**
    * The cast throws ClassCastException for a base event not created as this subclass.
    */
   default void onGraphEvent(app.reflect.GraphEvent event) {
      this.onGraphEvent((GraphEvent)event);
   }
}
