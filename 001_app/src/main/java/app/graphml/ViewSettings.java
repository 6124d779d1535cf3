package app.graphml;

import java.awt.geom.Rectangle2D;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;

/**
 * How a graph is laid onto an image: the region (the graph, or what the source view shows), its
 * size (the region scaled, or fit to a width or height) and a margin. Set on the view an image is
 * written from, it shapes that view when the image is made.
 */
public class ViewSettings {
   public static final int ORIGINAL_SIZE = 0;
   public static final int CUSTOM_WIDTH = 1;
   public static final int CUSTOM_HEIGHT = 2;
   public static final int CLIP_GRAPH = 0;
   public static final int CLIP_VIEW = 1;
   private int sizeMode = ORIGINAL_SIZE;
   private int clipMode = CLIP_GRAPH;
   private int width = 500;
   private int height = 500;
   private int margin = 15;
   private double scale = 1.0;
   private GraphModel graph;
   private EventWrapper source;

   public int getSizeMode() {
      return this.sizeMode;
   }

   public void setSizeMode(int sizeMode) {
      this.sizeMode = sizeMode;
   }

   public int getClipMode() {
      return this.clipMode;
   }

   public void setClipMode(int clipMode) {
      this.clipMode = clipMode;
   }

   public int getWidth() {
      return this.width;
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public int getHeight() {
      return this.height;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public int getMargin() {
      return this.margin;
   }

   public void setMargin(int margin) {
      this.margin = margin;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(double scale) {
      this.scale = scale;
   }

   public void setGraph(GraphModel graph) {
      this.graph = graph;
   }

   public void setSource(EventWrapper source) {
      this.source = source;
   }

   /** Keeps these settings on the view an image will be written from. */
   public void setTarget(EventWrapper target) {
      target.putClientProperty(ViewSettings.class, this);
   }

   /** Sizes, zooms and moves the view so that it shows the region as set. */
   void apply(EventWrapper target) {
      // The source view's viewport is used only when clipping to the view and a source is set;
      // otherwise the whole graph is used.
      Rectangle2D region = this.clipMode == CLIP_VIEW && this.source != null ? this.source.getViewport() : this.graph.boundingBox();
      double zoom = this.scale;
      // A fitted width or height replaces the scale; an empty region keeps the scale, so there is
      // no division by zero.
      if (this.sizeMode == CUSTOM_WIDTH && region.getWidth() > 0) {
         zoom = this.width / region.getWidth();
      } else if (this.sizeMode == CUSTOM_HEIGHT && region.getHeight() > 0) {
         zoom = this.height / region.getHeight();
      }
      // The margin is added in pixels: a region 400 wide fitted to 800 gives zoom 2 and a view
      // width of 800 + 30.
      target.setSize((int)Math.ceil(region.getWidth() * zoom) + 2 * this.margin, (int)Math.ceil(region.getHeight() * zoom) + 2 * this.margin);
      target.setZoom(zoom);
      // Dividing by zoom turns the pixel margin into graph units, so the region starts that many
      // pixels in from the edge.
      target.setViewPoint(region.getX() - this.margin / zoom, region.getY() - this.margin / zoom);
   }
}
