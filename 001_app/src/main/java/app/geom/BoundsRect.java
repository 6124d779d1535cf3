package app.geom;

/**
 * The insets type under the name the view classes use.
 */
public class BoundsRect extends k.geom.BoundsRect {
   /**
    * The four values go to the base unchanged, in top, left, bottom, right order.
    */
   public BoundsRect(double top, double left, double bottom, double right) {
      super(top, left, bottom, right);
   }
}
