/*
 * Lets the keyboard zoom and pan an OverviewPanel's view: minus and plus zoom, and the arrow keys
 * move the center by half the visible width or height. Keys are ignored unless the panel's client
 * property Overview.AllowKeyboardNavigation is Boolean.TRUE.
 */
package app.graph.edit;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler implements KeyListener {
  private final OverviewPanel panel;

  OverviewKeyHandler(OverviewPanel panel) {
    this.panel = panel;
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyReleased(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
    // Any other value, including null or the string "true", leaves navigation off.
    if (!Boolean.TRUE.equals(panel.getClientProperty("Overview.AllowKeyboardNavigation")))
      return;
    switch (e.getKeyCode()) {
    case KeyEvent.VK_SUBTRACT:
      // Each zoom step divides or multiplies by 1.25; for example zoom 2.0 becomes 1.6 on minus or
      // 2.5 on plus.
      panel.view.setZoom(panel.view.getZoom() / 1.25);
      panel.view.updateView();
      // With Realizer.FLAG set the cases fall through, so one key press also runs every later
      // case.
      if (!Realizer.FLAG) {
        break;
      }
    case KeyEvent.VK_ADD:
      panel.view.setZoom(panel.view.getZoom() * 1.25);
      panel.view.updateView();
      if (!Realizer.FLAG) {
        break;
      }
    case KeyEvent.VK_LEFT:
      Point2D center1 = panel.view.getCenter();
      // Half the view width in pixels divided by zoom gives the shift in view units; for example
      // an 800 px wide view at zoom 2 moves the center 200 units left.
      panel.centerOn(center1.getX() - (panel.view.getViewSize().getWidth() * 0.5 / panel.view.getZoom()), center1.getY(), 0.5);
      if (!Realizer.FLAG) {
        break;
      }
    case KeyEvent.VK_RIGHT:
      Point2D center2 = panel.view.getCenter();
      panel.centerOn(center2.getX() + (panel.view.getViewSize().getWidth() * 0.5 / panel.view.getZoom()), center2.getY(), 0.5);
      if (!Realizer.FLAG) {
        break;
      }
    case KeyEvent.VK_UP:
      Point2D center3 = panel.view.getCenter();
      // Up lowers y and down raises it, while x stays unchanged.
      panel.centerOn(center3.getX(), center3.getY() - (panel.view.getViewSize().getHeight() * 0.5 / panel.view.getZoom()), 0.5);
      if (!Realizer.FLAG) {
        break;
      }
    case KeyEvent.VK_DOWN:
      Point2D center4 = panel.view.getCenter();
      panel.centerOn(center4.getX(), center4.getY() + (panel.view.getViewSize().getHeight() * 0.5 / panel.view.getZoom()), 0.5);
      if (!Realizer.FLAG) {
        break;
      }
    default:
      break;
    }
  }
}
