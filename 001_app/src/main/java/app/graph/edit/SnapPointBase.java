package app.graph.edit;

import app.graph.geom.Connector;

/**
 * A snap point that paints a shape of its own where it snaps.
 */
public abstract class SnapPointBase extends SnapPoint {
   private final Drawable snapShape;
   private final Object shape;

   /**
    * Goes through the public setters, so a subclass that overrides them is called before its own
    * fields are set.
    */
   protected SnapPointBase(double weight, Drawable snapShape, boolean enabled, double radius, Object shape) {
      this.setWeight(weight);
      this.setEnabled(enabled);
      this.setRadius(radius);
      this.snapShape = snapShape;
      this.shape = shape;
   }

   public abstract Drawable createSnapShape(SnapModel model, Connector position);
}
