package app.graph.event;

/**
 * Hears of state changes of a drag.
 */
public interface StateListener {
   /**
    * Called for each change of a drag's state, with the code in the event.
    */
   void onStateChanged(StateEvent event);
}
