package app.graph.edit;

import java.awt.Color;

/**
 * The shape node view under the names the GraphML shape serializer uses.
 */
public class vm extends ShapeNodeRealizer {
   public byte getShape() {
      // Same byte values as ShapeNodeRealizer: 2 ellipse, 1 round rectangle, else rectangle.
      return this.getShapeType();
   }

   public void setShape(byte shape) {
      this.setShapeType(shape);
   }

   public boolean hasDropShadow() {
      // A shadow exists exactly when a colour is set; the offsets are kept either way.
      return this.getShadowColor() != null;
   }

   public Color getDropShadowColor() {
      return this.getShadowColor();
   }

   public void setDropShadowColor(Color color) {
      this.setShadowColor(color);
   }

   public byte getDropShadowOffsetX() {
      return this.getShadowOffsetX();
   }

   public void setDropShadowOffsetX(byte offset) {
      this.setShadowOffsetX(offset);
   }

   public byte getDropShadowOffsetY() {
      return this.getShadowOffsetY();
   }

   public void setDropShadowOffsetY(byte offset) {
      this.setShadowOffsetY(offset);
   }

   public void setRaised(boolean raised) {
      this.setRaisedBorder(raised);
   }

   /** Whether the view paints content of its own beyond its shape: it does not. */
   public boolean hasCustomContent() {
      return false;
   }
}
