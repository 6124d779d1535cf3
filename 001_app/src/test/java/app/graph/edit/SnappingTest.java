/*
 * Tests snap helpers that pull a dragged point onto a nearby target, the painter that marks where
 * a snap happened, and a handler that chooses between full and partial repaints. Each snapper gets
 * a mutable Point2D that it may move in place, and its int result and isSnapped answer are
 * compared with fixed expectations.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.List;

import app.graph.geom.Connector;
import org.junit.jupiter.api.Test;

class SnappingTest {
   @Test
   void snappersMoveDraggedPointsAndTheLayerShowsWhereTheySnapped() {
      EditorCanvas canvas = new EditorCanvas(new GraphModel());
      canvas.setSize(100, 100);

      Point2D.Double point = new Point2D.Double(7, 8);
      AnchorSnapper anchor = new AnchorSnapper(new SnapOwner(), new Connector(20, 30), new SnapContext());
      // With the anchor at (20, 30), snapping (7, 8) returns 3, and isSnapped accepts the point
      // afterwards.
      assertEquals(3, anchor.snap(null, point, (byte)0));
      assertTrue(anchor.isSnapped(null, new Connector(point.x, point.y), (byte)0));

      // An empty candidate list is refused by the constructor.
      assertThrows(IllegalArgumentException.class, () -> new CollisionSnapper(1.0, canvas, 5.0, new Connector(0, 0), List.of()));
      CollisionSnapper collision = new CollisionSnapper(1.0, canvas, 5.0, new Connector(0, 0), List.of(new SnapCandidate(10, 10)));
      Point2D.Double near = new Point2D.Double(12, 11);
      // (12, 11) is about 2.24 from the candidate (10, 10), within 5.0, so it is moved onto the
      // candidate; (40, 40) is much farther and is not snapped.
      assertEquals(3, collision.snap(null, near, (byte)0));
      assertEquals(new Point2D.Double(10, 10), near);
      assertFalse(collision.isSnapped(null, new Connector(40, 40), (byte)0));

      SnapModel model = new SnapModel(new Connector(0, 0), new Connector(0, 0));
      model.update(10, 10, List.of(collision));
      // Around the point (10, 10) the painter covers 6 to 15 on each axis, a 9 by 9 box.
      assertEquals(new Rectangle(6, 6, 9, 9), new SnapLayerPainter(model).getBounds());

      FixedSnapProvider provider = new FixedSnapProvider(new SnapGrid(10, 20), 1.0, null, true, 5.0, null, new FixedSnapLine(0, 0, 0, 100));
      // For (14, 14) the snap shape is a zero-width vertical stroke at x = 14 covering y 10 to 20.
      assertEquals(new Rectangle(14, 10, 0, 10), provider.createSnapShape(model, new Connector(14, 14)).getBounds());

      List<Object> repaints = new java.util.ArrayList<>();
      // The overrides record "all" for a full update and a rectangle for a partial repaint, so the
      // order of calls can be compared.
      EditorCanvas snapCanvas = new EditorCanvas(new GraphModel()) {
         public void updateView() {
            repaints.add("all");
         }

         public void repaintRegion(double x, double y, double width, double height) {
            repaints.add(new java.awt.geom.Rectangle2D.Double(x, y, width, height));
         }
      };
      snapCanvas.setSize(100, 100);
      SnapHandler handler = new SnapHandler(snapCanvas);
      handler.addSnapLine(new SnapLine(0, 0, 50, 0));
      handler.addShape(new SnapLayerPainter(model));
      handler.updateSnap();
      handler.updateSnap();
      handler.onStateChanged(new app.graph.event.StateEvent(this, 3));
      handler.updateSnap();
      // The first update repaints everything, a repeat repaints only the region (-4, -4, 29, 29)
      // around the line and shape, and after the state event the next update is full again.
      assertEquals(List.of("all", new java.awt.geom.Rectangle2D.Double(-4, -4, 29, 29), "all"), repaints);

      ViewContext context = new ViewContext();
      context.setLocation(3, 9);
      HotSpotConnectorMode mode = new HotSpotConnectorMode(context, 4.0, null);
      Point2D.Double end = new Point2D.Double(1, 1);
      // With the context at (3, 9), the end point (1, 1) gets y 9 and the call returns 2; a point
      // at (5, 9) is accepted as connectable.
      assertEquals(2, mode.adjustPoint(null, end, (byte)0));
      assertEquals(9.0, end.y);
      assertTrue(mode.canConnect(null, new app.geom.Connector(5, 9), (byte)0));
   }
}
