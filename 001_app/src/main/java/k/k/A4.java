/*
 * Turns AWT mouse events of a view into calls with world coordinates on hook methods that do
 * nothing here. The view's zoom and corner point are read at each event, so a zoom or scroll
 * change affects the very next event.
 */
package k.k;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * The edit mode of a graph view: it listens to the view's mouse and hands each press, release, drag and move
 * on in world coordinates, by button and shift state, to the methods a subclass overrides.
 */
public class A4 extends MouseAdapter {
   private final GraphCanvas view;

   public A4(GraphCanvas view) {
      this.view = view;
      // Registering in the constructor makes the mode live at once; building a second one on the
      // same view makes both receive every event.
      view.addMouseListener(this);
      view.addMouseMotionListener(this);
   }

   public G0 J_5() {
      return this.view.J_5();
   }

   private double worldX(MouseEvent event) {
      // Screen pixels are divided by the zoom and shifted by the world corner: x 100 at zoom 2
      // with the corner at x 10 gives 60.
      return event.getX() / this.view.J_21() + this.view.k_12().getX();
   }

   private double worldY(MouseEvent event) {
      return event.getY() / this.view.J_21() + this.view.k_12().getY();
   }

   @Override
   public void mousePressed(MouseEvent event) {
      double x = this.worldX(event), y = this.worldY(event);
      boolean left = SwingUtilities.isLeftMouseButton(event);
      // Shift is tested before the button, and any button other than left, the middle one
      // included, counts as right.
      if (event.isShiftDown()) {
         if (left) this.mouseShiftPressedLeft(x, y); else this.mouseShiftPressedRight(x, y);
      } else if (left) {
         this.mousePressedLeft(x, y);
      } else {
         this.mousePressedRight(x, y);
      }
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      double x = this.worldX(event), y = this.worldY(event);
      // Here the button comes first, so a non-left release goes to the right hook whether shift is
      // down or not.
      if (!SwingUtilities.isLeftMouseButton(event)) this.mouseReleasedRight(x, y);
      else if (event.isShiftDown()) this.mouseShiftReleasedLeft(x, y);
      else this.mouseReleasedLeft(x, y);
   }

   @Override
   public void mouseDragged(MouseEvent event) {
      if (SwingUtilities.isLeftMouseButton(event)) this.mouseDraggedLeft(this.worldX(event), this.worldY(event));
      else this.mouseDraggedRight(this.worldX(event), this.worldY(event));
   }

   @Override
   public void mouseMoved(MouseEvent event) {
      this.mouseMoved(this.worldX(event), this.worldY(event));
   }

   public void mousePressedLeft(double x, double y) {
   }

   public void mousePressedRight(double x, double y) {
   }

   public void mouseShiftPressedLeft(double x, double y) {
   }

   public void mouseShiftPressedRight(double x, double y) {
   }

   public void mouseReleasedLeft(double x, double y) {
   }

   public void mouseReleasedRight(double x, double y) {
   }

   public void mouseShiftReleasedLeft(double x, double y) {
   }

   public void mouseDraggedLeft(double x, double y) {
   }

   public void mouseDraggedRight(double x, double y) {
   }

   public void mouseMoved(double x, double y) {
   }
}
