package app.layout;

/**
 * The side of its node where an edge end must attach (0 to 3, clockwise from the top), and whether that is a must.
 */
public class PortConstraint {
   private final int side;
   private final boolean strong;

   /**
    * The side is stored as given, with no check against the range 0 to 3.
    */
   public PortConstraint(int side, boolean strong) {
      this.side = side;
      this.strong = strong;
   }

   public int getSide() {
      return this.side;
   }

   public boolean isStrong() {
      return this.strong;
   }
}
