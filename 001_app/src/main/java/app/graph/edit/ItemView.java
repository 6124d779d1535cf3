package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.reflect.Node;
import app.tree.ViewHandler;

/**
 * The view of a node: its frame, its labels, and the handler and boundary that shape it.
 */
public class ItemView {
   /** Flow flags of the library's branches; always false. */
   public static final boolean enabled = false;
   public static final boolean branchFlag = false;
   public static final boolean ENABLED = false;
   public static final boolean ALTERNATE_FLOW = false;
   /**
    * Shared by all views; getColor returns it.
    */
   private static Color color = Color.black;
   private double x;
   private double y;
   /**
    * A new view is 30 by 30 at the origin, so it has a frame to hit and paint before it is sized.
    */
   private double width = 30.0;
   private double height = 30.0;
   private Node node;
   private final List labels = new ArrayList();
   private final List ports = new ArrayList();
   private ViewHandler handler;
   private Boundary boundary;
   private Rectangle2D outerBounds;
   private boolean highlighted;
   private Color fillColor = new Color(255, 204, 0);
   private Color fillColor2;
   private Color lineColor = Color.black;
   /**
    * Default outline one pixel wide.
    */
   private java.awt.Stroke lineStyle = new java.awt.BasicStroke(1.0f);

   public static Color getColor() {
      return color;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }

   public void setBounds(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /** A new view with the frame and the labels of this one. */
   public ItemView copy() {
      // The copy is always a Realizer, whatever the class of this view.
      Realizer copy = new Realizer();
      copy.setBounds(this.x, this.y, this.width, this.height);
      ((ItemView)copy).labels.addAll(this.labels);
      return copy;
   }

   public void setPosition(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public boolean contains(double x, double y) {
      // The edges count as inside, so a view of zero size contains its corner point.
      return x >= this.x && x <= this.x + this.width && y >= this.y && y <= this.y + this.height;
   }

   public double getCenterX() {
      // A view at x 10 and 30 wide has its center at 25.
      return this.x + this.width / 2;
   }

   public double getCenterY() {
      return this.y + this.height / 2;
   }

   public double getMinX() {
      return this.x;
   }

   public double getMinY() {
      return this.y;
   }

   /** Adds the frame of this view to the given rectangle; an empty rectangle takes the frame. */
   public void storeBounds(Rectangle2D rect) {
      Rectangle2D frame = new Rectangle2D.Double(this.x, this.y, this.width, this.height);
      // Only a negative width or height counts as empty. A new Rectangle2D.Double has zero size,
      // so adding to it takes in the origin; give it a negative width to start from this frame.
      if (rect.getWidth() < 0.0 || rect.getHeight() < 0.0) {
         rect.setFrame(frame);
      } else {
         rect.add(frame);
      }
   }

   public Node getNode() {
      return this.node;
   }

   public void setNode(Node node) {
      this.node = node;
   }

   public int getLabelCount() {
      return this.labels.size();
   }

   /** The labels of the view are its parts. */
   public int partCount() {
      return this.labels.size();
   }

   public Object partAt(int index) {
      return this.labels.get(index);
   }

   /** The ports of the view are its slots. */
   public int slotCount() {
      return this.ports.size();
   }

   public Object slotAt(int index) {
      return this.ports.get(index);
   }

   public LabelLayoutCollection getLabelLayout() {
      // The first label only, or null when there are none.
      return this.labels.isEmpty() ? null : (LabelLayoutCollection)this.labels.get(0);
   }

   public void addLabel(LabelLayoutCollection label) {
      this.labels.add(label);
   }

   public void setOuterBounds(Rectangle2D outerBounds) {
      this.outerBounds = outerBounds;
   }

   public ViewHandler getHandler() {
      return this.handler;
   }

   public Boundary getBoundary() {
      return this.boundary;
   }

   public Color getFillColor() {
      return this.fillColor;
   }

   /** The fill; null for none. */
   public void setFillColor(Color fillColor) {
      this.fillColor = fillColor;
   }

   /** The second color of a gradient fill; null for a plain fill. */
   public void setFillColor2(Color fillColor2) {
      this.fillColor2 = fillColor2;
   }

   public Color getLineColor() {
      return this.lineColor;
   }

   /** The outline; null for none. */
   public void setLineColor(Color lineColor) {
      this.lineColor = lineColor;
   }

   public java.awt.Stroke getLineStyle() {
      return this.lineStyle;
   }

   public void setLineStyle(java.awt.Stroke lineStyle) {
      this.lineStyle = lineStyle;
   }

   public void setWidth(double width) {
      this.width = width;
   }

   public void setHeight(double height) {
      this.height = height;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   /** Fills and outlines a shape in the view's colors and line. */
   protected void paintShape(Graphics2D g, java.awt.Shape shape) {
      if (this.fillColor != null) {
         // The gradient runs from the top left corner of the frame to the bottom right one.
         g.setPaint(this.fillColor2 == null ? this.fillColor : new java.awt.GradientPaint((float)this.x, (float)this.y, this.fillColor, (float)(this.x + this.width), (float)(this.y + this.height), this.fillColor2));
         g.fill(shape);
      }
      // The outline is drawn after the fill so that it shows on top.
      if (this.lineColor != null) {
         // The color and stroke are left set on the graphics after painting.
         g.setColor(this.lineColor);
         g.setStroke(this.lineStyle);
         g.draw(shape);
      }
   }

   public boolean isHighlighted() {
      return this.highlighted;
   }

   public void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
   }

   /** Puts the frame into the rectangle, or adds it when the rectangle is not empty. */
   public void computeBounds(java.awt.Rectangle rect) {
      Rectangle2D frame = new Rectangle2D.Double(this.x, this.y, this.width, this.height);
      if (rect.width < 0 || rect.height < 0) {
         // getBounds rounds outward to whole pixels; a frame at x 0.5 and 30 wide becomes x 0 and
         // 31 wide. As in storeBounds, a zero-size rectangle is not empty.
         rect.setBounds(frame.getBounds());
      } else {
         rect.add(frame.getBounds());
      }
   }

   /** Paints fast, without the details. */
   public void paintSloppy(Graphics2D g) {
      // Uses the graphics' current paint, not the fill color, and draws no outline.
      g.fill(new Rectangle2D.Double(this.x, this.y, this.width, this.height));
   }

   public void paint(Graphics2D g) {
      this.paintShape(g, new Rectangle2D.Double(this.x, this.y, this.width, this.height));
   }
}
