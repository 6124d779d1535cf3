package app.layout.layering;

/**
 * The mode the layering classes read before their loops; 0, the only mode set, takes each step once.
 */
final class ControlFlags {
   /**
    * Static and mutable, so a change reaches every layering class at once.
    */
   static int mode;

   private ControlFlags() {
   }
}
