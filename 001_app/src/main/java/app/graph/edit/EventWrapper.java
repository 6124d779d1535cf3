package app.graph.edit;

import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import app.graph.OverlayPainter;
import app.graph.Painter;

/**
 * An editor view under the name the actions and drop listeners use; it is its own canvas.
 */
public class EventWrapper extends EditorCanvas {
   private final RenderingHints renderingHints = new RenderingHints(null);
   private boolean selectionEnabled = true;
   private Painter painter;

   public EventWrapper(GraphModel graph) {
      super(graph);
      // The view draws its background with an overlay painter until setPainter replaces it.
      this.painter = new OverlayPainter(this);
   }

   /** The view an event came from: the event itself or its source, when that is a view. */
   public static EventWrapper wrap(Object event) {
      // An event that is itself a view is taken before its source is looked at. Anything else
      // gives null.
      if (event instanceof EventWrapper) {
         return (EventWrapper)event;
      }
      if (event instanceof java.util.EventObject && ((java.util.EventObject)event).getSource() instanceof EventWrapper) {
         return (EventWrapper)((java.util.EventObject)event).getSource();
      }
      return null;
   }

   public JComponent getCanvas() {
      return this;
   }

   public RenderingHints getRenderingHints() {
      return this.renderingHints;
   }

   public void setSelectionEnabled(boolean selectionEnabled) {
      this.selectionEnabled = selectionEnabled;
   }

   /** The world rectangle the view shows. */
   public Rectangle2D getViewport() {
      // Width and height are pixels divided by the zoom, so 800 pixels at zoom 2 span 400 world
      // units.
      return new Rectangle2D.Double(this.getViewPoint().getX(), this.getViewPoint().getY(), this.getWidth() / this.getZoom(), this.getHeight() / this.getZoom());
   }

   public void setViewport(Rectangle2D viewport) {
      // Only the corner is taken and the zoom stays, so the size shown still follows from the view
      // size.
      this.setViewPoint(viewport.getX(), viewport.getY());
   }

   /** The painter of the view's background: white unless set otherwise. */
   public Painter getPainter() {
      return this.painter;
   }

   public void setPainter(Painter painter) {
      this.painter = painter;
   }
}
