package app.graph.event;

import java.util.EventObject;

/**
 * A state change of a drag: 0 moved, 3 started, 4 ended.
 */
public class StateEvent extends EventObject {
   private final int type;

   public StateEvent(Object source, int type) {
      super(source);
      this.type = type;
   }

   /**
    * The type as given to the constructor; it is not checked against the three codes.
    */
   public int getType() {
      return this.type;
   }
}
