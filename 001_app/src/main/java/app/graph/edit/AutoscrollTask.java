package app.graph.edit;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Scrolls the view of its controller by the last offsets each time its timer fires.
 */
final class AutoscrollTask implements ActionListener {
   private final AutoscrollController controller;
   int dx;
   int dy;
   MouseEvent event;

   AutoscrollTask(AutoscrollController controller) {
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent actionEvent) {
      // Nothing scrolls until a mouse event has been set.
      if (this.event != null) {
         // Scrolls toward the last mouse point plus the offsets: an event at (100,50) with dx 10
         // and dy -5 gives (110,45).
         this.controller.getAutoscroll().autoscroll(new Point(this.event.getX() + this.dx, this.event.getY() + this.dy));
      }
   }
}
