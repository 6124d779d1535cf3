/*
 * Receives every graph event through the single callback onGraphEvent.
 */
package app.reflect;

public interface GraphListener {
   void onGraphEvent(GraphEvent event);
}
