package app.layout;

/**
 * The mode the routing classes read before their loops; 0, the only mode set, takes each step once.
 */
final class FlowControl {
   /**
    * Static, so one value is shared by every routing instance.
    */
   static int mode;

   private FlowControl() {
   }
}
