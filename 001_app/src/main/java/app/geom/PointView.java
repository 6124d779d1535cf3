package app.geom;

/**
 * A point that can be read.
 */
public interface PointView {
   /**
    * Read-only: the interface gives no way to set the coordinates.
    */
   double getX();

   double getY();
}
