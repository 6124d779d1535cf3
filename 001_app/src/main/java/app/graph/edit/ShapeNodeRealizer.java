/*
 * Paints a node as a rectangle, round rectangle or ellipse chosen by its shape type, with an
 * optional shadow drawn beneath it at an offset.
 */
package app.graph.edit;

import java.awt.Color;

/**
 * A node view of a basic shape (0 rectangle, 1 round rectangle, 2 ellipse …), with a drop shadow.
 */
public class ShapeNodeRealizer extends NodeRealizer {
   private byte shapeType;
   private Color shadowColor;
   private byte shadowOffsetX;
   private byte shadowOffsetY;
   private boolean raisedBorder;

   public byte getShapeType() {
      return this.shapeType;
   }

   public void setShapeType(byte shapeType) {
      this.shapeType = shapeType;
   }

   public Color getShadowColor() {
      return this.shadowColor;
   }

   public void setShadowColor(Color shadowColor) {
      this.shadowColor = shadowColor;
   }

   public byte getShadowOffsetX() {
      return this.shadowOffsetX;
   }

   public byte getShadowOffsetY() {
      return this.shadowOffsetY;
   }

   public void setShadowOffsetX(byte offset) {
      this.shadowOffsetX = offset;
   }

   public void setShadowOffsetY(byte offset) {
      this.shadowOffsetY = offset;
   }

   public void setRaisedBorder(boolean raisedBorder) {
      this.raisedBorder = raisedBorder;
   }

   public void paint(java.awt.Graphics2D g) {
      // Any type other than 1 or 2, including 0 and unknown values, falls back to a plain
      // rectangle; the round rectangle uses corner arcs 8 wide and 8 high.
      java.awt.Shape shape = this.shapeType == 2 ? new java.awt.geom.Ellipse2D.Double(this.getX(), this.getY(), this.getWidth(), this.getHeight())
            : this.shapeType == 1 ? new java.awt.geom.RoundRectangle2D.Double(this.getX(), this.getY(), this.getWidth(), this.getHeight(), 8, 8)
            : new java.awt.geom.Rectangle2D.Double(this.getX(), this.getY(), this.getWidth(), this.getHeight());
      // With no shadow colour no shadow is drawn; otherwise the same shape is shifted by the
      // offsets, so offsets 3 and 4 move it 3 right and 4 down.
      if (this.shadowColor != null) {
         g.setColor(this.shadowColor);
         g.fill(java.awt.geom.AffineTransform.getTranslateInstance(this.shadowOffsetX, this.shadowOffsetY).createTransformedShape(shape));
      }
      // The node shape is painted after the shadow so it covers the part of the shadow it
      // overlaps.
      this.paintShape(g, shape);
   }
}
