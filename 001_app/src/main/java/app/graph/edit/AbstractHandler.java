package app.graph.edit;

import java.awt.event.MouseAdapter;

/**
 * A mode of a view: it takes the mouse events of the view while it is enabled.
 */
public abstract class AbstractHandler extends MouseAdapter {
   protected GraphView view;
   /**
    * New handlers start enabled; the flag alone does not detach the listeners.
    */
   private boolean enabled = true;

   /**
    * Adds this handler for both clicks and motion, and keeps the view for subclasses.
    */
   public void activate(GraphView view) {
      this.view = view;
      view.addMouseListener(this);
      view.addMouseMotionListener(this);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
