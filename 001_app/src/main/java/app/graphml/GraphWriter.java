package app.graphml;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import app.graph.Painter;
import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;

/**
 * Writes the view of a graph as an image: the view's background painter, then the graph, then,
 * when selection painting is on, the selected nodes.
 */
public abstract class GraphWriter extends GraphHandler {
   private boolean selectionPainting;
   private boolean antialiasing;
   private boolean transparent;

   public void setSelectionPainting(boolean selectionPainting) {
      this.selectionPainting = selectionPainting;
   }

   public void setAntialiasing(boolean antialiasing) {
      this.antialiasing = antialiasing;
   }

   public void setTransparent(boolean transparent) {
      this.transparent = transparent;
   }

   /** A view of the graph to write the image from. */
   public EventWrapper createView(GraphModel graph) {
      // Used only when the graph has no view of its own; 500 by 500 is the image size unless
      // ViewSettings change it.
      EventWrapper view = new EventWrapper(graph);
      view.setOpaque(false);
      view.setSize(500, 500);
      return view;
   }

   public void read(GraphModel graph, URL url) throws IOException {
      throw new IOException("an image is not read as a graph");
   }

   public void write(GraphModel graph, String path) throws IOException {
      this.writeImage(this.render(graph), new File(path));
   }

   /** Paints the graph's view into an image, as its settings shape it. */
   BufferedImage render(GraphModel graph) {
      EventWrapper view = graph.getView() != null ? graph.getView() : this.createView(graph);
      // Settings left on the view by setTarget resize and move it before the image size is read.
      Object settings = view.getClientProperty(ViewSettings.class);
      if (settings != null) {
         ((ViewSettings)settings).apply(view);
      }
      // At least 1 pixel each way, as BufferedImage rejects a zero width or height.
      BufferedImage image = new BufferedImage(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), this.transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      if (this.antialiasing) {
         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      }
      Painter painter = view.getPainter();
      if (painter != null) {
         painter.paint(g, 0, 0, image.getWidth(), image.getHeight());
      } else if (!this.transparent) {
         g.setColor(java.awt.Color.white);
         g.fillRect(0, 0, image.getWidth(), image.getHeight());
      }
      g.setColor(java.awt.Color.black);
      view.paint(g);
      if (this.selectionPainting) {
         // the selected nodes' frames, shaded over the graph at the view's zoom and view point
         g.scale(view.getZoom(), view.getZoom());
         g.translate(-view.getViewPoint().getX(), -view.getViewPoint().getY());
         g.setColor(new java.awt.Color(100, 100, 100, 100));
         for (app.reflect.NodeIterator nodes = graph.selectedNodes(); nodes.hasNext(); nodes.advance()) {
            app.graph.edit.ItemView item = graph.viewFor(nodes.next());
            g.fill(new java.awt.geom.Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(), item.getHeight()));
         }
      }
      g.dispose();
      return image;
   }

   abstract void writeImage(BufferedImage image, File file) throws IOException;
}
