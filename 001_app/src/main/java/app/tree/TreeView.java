/*
 * Extends the node realizer with the state of a node that holds others: flags for layout,
 * placeholder, filtering, visibility and locking, a closed size, insets, and the frame it had
 * before its last four-argument setBounds call. Package-level static helpers read and write that
 * state, so tree code reaches the private fields without instance accessors; dx, dy, dh and
 * dxAdjust are kept alongside the previous frame.
 */
package app.tree;

import java.awt.geom.Rectangle2D;

import app.graph.edit.ItemView;
import app.graph.edit.NodeRealizer;
import k.geom.BoundsRect;

/**
 * The view of a node that holds other nodes: its bounds follow its content through a NodeBounds,
 * and it keeps its frame from before the last change to move its edges by the difference.
 */
public class TreeView extends NodeRealizer {
   /**
    * Null when made through the no-argument constructor.
    */
   NodeBounds bounds;
   private String key = "DEFAULT";
   /**
    * needsLayout() reports true for a new view until setNeedsLayout(false) is called.
    */
   private boolean needsLayout = true;
   private boolean placeholder;
   private boolean filtered;
   /**
    * Visible by default; setVisibility changes it.
    */
   private boolean shown = true;
   private boolean locked;
   private BoundsRect margins = new BoundsRect(0.0, 0.0, 0.0, 0.0);
   private BoundsRect labelInsets = new BoundsRect(0.0, 0.0, 0.0, 0.0);
   /**
    * The frame before the last four-argument setBounds; zero until that first runs.
    */
   private double prevX;
   private double prevY;
   private double prevWidth;
   private double prevHeight;
   /**
    * Written only through the static setters below.
    */
   private double dx;
   private double dy;
   private double dh;
   private double dxAdjust;

   private boolean autoResize = true;
   private boolean closed;
   private double closedWidth;
   private double closedHeight;
   private app.geom.BoundsRect borderInsets = new app.geom.BoundsRect(0.0, 0.0, 0.0, 0.0);
   private app.geom.BoundsRect minimalInsets = new app.geom.BoundsRect(0.0, 0.0, 0.0, 0.0);

   public TreeView() {
      this(null);
   }

   public TreeView(NodeBounds bounds) {
      this.bounds = bounds;
   }

   /** Whether the view follows the bounds of its content. */
   public void setAutoResize(boolean autoResize) {
      this.autoResize = autoResize;
   }

   /** A closed group shows in its closed size. */
   public void setClosed(boolean closed) {
      this.closed = closed;
   }

   public void setClosedWidth(double closedWidth) {
      this.closedWidth = closedWidth;
   }

   public void setClosedHeight(double closedHeight) {
      this.closedHeight = closedHeight;
   }

   public void setBorderInsets(app.geom.BoundsRect borderInsets) {
      this.borderInsets = borderInsets;
   }

   public void setMinimalInsets(app.geom.BoundsRect minimalInsets) {
      this.minimalInsets = minimalInsets;
   }

   public String getKey() {
      return this.key;
   }

   public boolean needsLayout() {
      return this.needsLayout;
   }

   public void setNeedsLayout(boolean needsLayout) {
      this.needsLayout = needsLayout;
   }

   public boolean isPlaceholder() {
      return this.placeholder;
   }

   public boolean isFiltered() {
      return this.filtered;
   }

   public boolean isShown() {
      return this.shown;
   }

   public BoundsRect getMargins() {
      return this.margins;
   }

   public BoundsRect getLabelInsets() {
      return this.labelInsets;
   }

   /**
    * Replaces the label insets that getLabelInsets returns; the frame does not change.
    */
   public void setBounds(BoundsRect insets) {
      this.labelInsets = insets;
   }

   public void setBounds(double x, double y, double width, double height) {
      // Saved before the super call, because afterwards the getters give the new frame; moving a
      // view at x 10 to x 30 leaves prevX 10, a difference of 20.
      this.prevX = this.getX();
      this.prevY = this.getY();
      this.prevWidth = this.getWidth();
      this.prevHeight = this.getHeight();
      super.setBounds(x, y, width, height);
   }

   public void fillBounds(Rectangle2D rect) {
      // Writes into the caller's rectangle, so no new one is made per call.
      rect.setFrame(this.getX(), this.getY(), this.getWidth(), this.getHeight());
   }

   /**
    * Static helpers give package code access to private state; the three view lookups below return
    * their argument unchanged.
    */
   static boolean isLocked(TreeView view) {
      return view.locked;
   }

   static void setVisibility(TreeView view, boolean shown) {
      view.shown = shown;
   }

   static TreeView nodeView(TreeView view) {
      return view;
   }

   static TreeView viewOf(TreeView view) {
      return view;
   }

   static TreeView getNodeView(TreeView view) {
      return view;
   }

   static double getX(TreeView view) {
      return view.getX();
   }

   static double getY(TreeView view) {
      return view.getY();
   }

   static double getWidth(TreeView view) {
      return view.getWidth();
   }

   static double getHeight(TreeView view) {
      return view.getHeight();
   }

   static double getTop(TreeView view) {
      return view.getY();
   }

   static double getLeftEdge(TreeView view) {
      return view.getX();
   }

   static double getBottom(TreeView view) {
      // Bottom edge as y plus height: y 20 with height 50 gives 70.
      return view.getY() + view.getHeight();
   }

   static double getPrevX(TreeView view) {
      return view.prevX;
   }

   static double getPrevLeft(TreeView view) {
      return view.prevX;
   }

   static double getPrevTop(TreeView view) {
      return view.prevY;
   }

   static double getPrevWidth(TreeView view) {
      return view.prevWidth;
   }

   static double getPrevHeight(TreeView view) {
      return view.prevHeight;
   }

   /**
    * Each setter returns the value it stored, so a call can sit inside an expression.
    */
   static double setDx(TreeView view, double dx) {
      return view.dx = dx;
   }

   static double setDy(TreeView view, double dy) {
      return view.dy = dy;
   }

   static double setDh(TreeView view, double dh) {
      return view.dh = dh;
   }

   static double setDxAdjust(TreeView view, double dxAdjust) {
      return view.dxAdjust = dxAdjust;
   }
}
