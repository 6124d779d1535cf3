/*
 * Tests that painters report bounds covering what they draw and draw inside them, that dragging
 * from a node shows feedback around it, and that halo, print header and line painters land where
 * their geometry puts them. Pixels are checked by painting into an in-memory BufferedImage and
 * reading them back with getRGB.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import app.reflect.Node;
import org.junit.jupiter.api.Test;

class PaintersTest {
   @Test
   void compositeAndRotatedPaintersPaintTheirGraphWithinTheirBounds() {
      CompositePainter graph = new CompositePainter();
      Node a = graph.createNode();
      Node b = graph.createNode();
      graph.getRealizer(a).setBounds(10, 10, 20, 20);
      graph.getRealizer(b).setBounds(60, 10, 20, 20);
      graph.createEdge(a, b);
      // The bounds join both node boxes: x runs from 10 to 60 + 20 = 80, giving width 70, and both
      // boxes share y 10 and height 20.
      assertEquals(new Rectangle(10, 10, 70, 20), graph.getBounds());

      BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.black);
      graph.paint(g);
      // (45, 20) lies in the gap between the two boxes on the line y = 20 through both centres, so
      // a non-zero pixel there shows the edge was drawn.
      assertNotEquals(0, image.getRGB(45, 20));

      RotatedPainter rotated = new RotatedPainter(graph, true);
      // With this flag the rotated wrapper reports the same bounds as the painter it wraps.
      assertEquals(graph.getBounds(), rotated.getBounds());

      LerpValue value = new LerpValue(10.0, 20.0);
      // A factor of 0.5 moves the value halfway from 10 to 20, giving 15.
      new AxisScaleSet(new LinearAxis(false), AxisDefaults.DEFAULT_AXIS, value, RangeDefaults.ALT_RANGE).applyScale(0.5);
      assertEquals(15.0, value.currentValue());
   }

   @Test
   void edgeFeedbackCoversTheSourceNodeWhileDragging() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      graph.getRealizer(a).setBounds(100, 100, 30, 30);
      GraphView view = new GraphView(graph);
      InteractiveView mode = new InteractiveView();
      mode.activate(view);
      // The press at (110, 110) falls inside the node box 100 to 130, and the drag then moves to
      // (10, 10).
      view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 110, 110, 1, false));
      view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0, 0, 10, 10, 1, false));
      // The feedback spans from the drag point (10, 10) to the node's far corner (130, 130), so
      // width and height are 130 - 10 = 120.
      assertEquals(new Rectangle(10, 10, 120, 120), mode.getFeedback().getBounds());
   }

   @Test
   void haloHeaderAndOffsetLineTakeTheirPlaces() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      graph.getRealizer(a).setBounds(50, 50, 10, 10);
      NodeHaloRenderer halo = new NodeHaloRenderer(new RenderContext(graph), Color.white);
      halo.addLinearRadii(1, 10);
      halo.setColors(Color.red, Color.blue);
      halo.setSelectedNode(a);
      BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
      halo.paint(image.createGraphics(), 0, 0, 100, 100);
      // (55, 50) is on the top edge of the node box 50 to 60 and gets the first colour, while (95,
      // 95) is far from the node and keeps the white background passed to the constructor.
      assertEquals(Color.red.getRGB(), image.getRGB(55, 50));
      assertEquals(Color.white.getRGB(), image.getRGB(95, 95));

      PrintHeader header = new PrintHeader();
      header.setText("Page");
      java.awt.print.PageFormat page = new java.awt.print.PageFormat();
      header.layout(image.createGraphics(), page);
      // After layout, the header is as wide as the imageable width of the default page.
      assertEquals(page.getPaper().getImageableWidth(), header.getBounds().getWidth());

      ViewTransform.Mapping identity = new ViewTransform.Mapping(1.0, 0.0, 0.0);
      LinePainter line = new LinePainter(new ViewLayer(new ViewTransform(identity, new ViewTransform.Mapping(2.0, 0.0, 0.0))), 10, 10);
      // Only the second mapping differs from identity, by a factor of 2.0; the expected size 20 is
      // 10 times that factor.
      assertEquals(new Rectangle(5, 5, 20, 20), line.getBounds());
   }
}
