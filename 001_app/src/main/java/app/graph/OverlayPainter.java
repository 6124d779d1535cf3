package app.graph;

import app.graph.edit.BaseRenderer;
import app.graph.edit.EventWrapper;
import app.graph.edit.RenderContext;

/**
 * Paints the background of the view it is set on in its color.
 */
public class OverlayPainter extends BaseRenderer implements Painter {
   private EventWrapper target;

   public OverlayPainter(EventWrapper target) {
      // target must not be null here, since its graph builds the render context.
      super(new RenderContext(target.getGraph()));
      this.target = target;
   }

   /**
    * Only the field changes; the render context keeps the graph of the first target.
    */
   public void setTarget(EventWrapper target) {
      this.target = target;
   }
}
