/*
 * Tests graph file formats by writing a sample graph and reading it back, comparing a text summary
 * of each node's label, geometry and out-degree. Further tests check that the GraphML reader
 * restores node shape, fill and bounds and builds custom label model parameters, and that image
 * outputs produce readable images, honour selection painting and write tiles with an HTML index.
 * Every file goes into the JUnit temporary directory, and each writer or reader gets a file URL
 * through setLocation before start is called with a view wrapping the graph.
 */
package app.graphio.formats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.reflect.Node;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GraphFormatsTest {
   @TempDir
   Path dir;

   /**
    * The labels hold '<', '>' and a backslash, so the round trip also checks that they survive
    * characters that text and XML formats treat specially.
    */
   private static GraphModel sample() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      Node b = graph.createNode();
      graph.setLabel(a, "first <one>");
      graph.setLabel(b, "second \\ half");
      graph.viewFor(a).setBounds(10, 20, 30, 40);
      graph.viewFor(b).setBounds(100, 20, 30, 40);
      graph.createEdge(a, b);
      return graph;
   }

   /**
    * Nodes are summarised in cursor order, so two graphs match only if the nodes come back in the
    * same order; the sample with frames gives "first <one> 10.0,40.0 out 1;second \ half
    * 100.0,40.0 out 0;".
    */
   private static String describe(GraphModel graph, boolean frames) {
      StringBuilder text = new StringBuilder();
      // The cursor is checked with ok before each node call and moved with next.
      for (app.reflect.NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.node();
         text.append(graph.getLabel(node));
         if (frames) {
            text.append(' ').append(graph.viewFor(node).getX()).append(',').append(graph.viewFor(node).getHeight());
         }
         text.append(" out ").append(node.outDegree()).append(';');
      }
      return text.toString();
   }

   @Test
   void eachFormatReadsBackTheGraphItWrote() throws Exception {
      List<FormatBase[]> pairs = List.of(
            new FormatBase[] {new GmlOutput(), new GmlInput()},
            new FormatBase[] {new GraphMlOutput(), new GraphMlInput()},
            new FormatBase[] {new XgmlOutput(), new XgmlInput()},
            new FormatBase[] {new YgfOutput(), new YgfInput()},
            new FormatBase[] {new ZipGraphMlOutput(), new ZipGraphMlInput()},
            new FormatBase[] {new TgfOutput(), new TgfInput()});
      GraphModel original = sample();
      for (FormatBase[] pair : pairs) {
         // Naming the file after the writer gives each format its own file in the shared
         // directory.
         File file = this.dir.resolve(pair[0].getName()).toFile();
         pair[0].setLocation(file.toURI().toURL());
         pair[0].start(new EventWrapper(original));
         assertTrue(file.length() > 0, pair[0].getName());
         GraphModel copy = new GraphModel();
         pair[1].setLocation(file.toURI().toURL());
         pair[1].start(new EventWrapper(copy));
         // TGF pairs are compared without frames, so only labels and out-degrees must survive that
         // format.
         boolean frames = !(pair[0] instanceof TgfOutput);
         assertEquals(describe(original, frames), describe(copy, frames), pair[0].getName());
      }
   }

   @Test
   void graphMlKeepsTheShapeAndFillOfANode() throws Exception {
      GraphModel original = new GraphModel();
      // The first node must come back with shape value 4 and a green fill, the second with its
      // blue fill and bounds.
      k.k.vm hexagon = new k.k.vm();
      hexagon.setShape((byte)4);
      hexagon.setFillColor(java.awt.Color.green);
      original.createNode(hexagon);
      app.graph.edit.ShapeNodeRealizer other = new app.graph.edit.ShapeNodeRealizer();
      other.setFillColor(java.awt.Color.blue);
      other.setBounds(5, 6, 70, 80);
      original.createNode(other);
      File file = this.dir.resolve("looks.graphml").toFile();
      GraphMlOutput output = new GraphMlOutput();
      output.setLocation(file.toURI().toURL());
      output.start(new EventWrapper(original));
      GraphModel copy = new GraphModel();
      GraphMlInput input = new GraphMlInput();
      input.setLocation(file.toURI().toURL());
      input.start(new EventWrapper(copy));
      // The cast requires the reader to recreate the same realizer type for the first node.
      k.k.vm read = (k.k.vm)copy.viewFor(copy.firstNode());
      assertEquals(4, read.getShape());
      assertEquals(java.awt.Color.green, read.getFillColor());
      // One next moves the cursor from the first node to the second.
      app.reflect.NodeCursor nodes = copy.nodes();
      nodes.next();
      app.graph.edit.ItemView plain = copy.viewFor(nodes.node());
      assertEquals(java.awt.Color.blue, plain.getFillColor());
      assertEquals(java.util.List.of(5.0, 6.0, 70.0, 80.0), java.util.List.of(plain.getX(), plain.getY(), plain.getWidth(), plain.getHeight()));
   }

   @Test
   void graphMlReadsTheCustomLabelModelsOfANodeAndTheTableRowsTheyNeed() throws Exception {
      // The table row r1 is declared after the labels in the same node, so the reader must resolve
      // the row reference even though the row comes later in the file.
      String label = "<NodeLabel modelName=\"custom\"><LabelModel>%s</LabelModel></NodeLabel>";
      File file = this.dir.resolve("labels.graphml").toFile();
      Files.writeString(file.toPath(), "<graphml><graph><node id=\"n0\"><data key=\"graphics\"><ShapeNode xmlns=\"http://www.yworks.com/xml/graphml\">"
            + String.format(label, "<RowNodeLabelModel offset=\"3\"/><RowNodeLabelModelParameter id=\"r1\" inside=\"true\" horizontalPosition=\"0.5\"/>")
            + String.format(label, "<SmartNodeLabelModel distance=\"4\"/><SmartNodeLabelModelParameter nodeRatioX=\"0.25\"/>")
            + "<Table><Rows><Row id=\"r1\"/></Rows></Table></ShapeNode></data></node></graph></graphml>");
      GraphModel copy = new GraphModel();
      GraphMlInput input = new GraphMlInput();
      input.setLocation(file.toURI().toURL());
      input.start(new EventWrapper(copy));
      app.graph.edit.ItemView view = copy.viewFor(copy.firstNode());
      // The first parameter value is a RowPosition whose row id is r1, showing the reference to
      // the table row was resolved.
      k.k.table.RowPosition row = (k.k.table.RowPosition)((app.graph.edit.LabelLayoutCollection)view.partAt(0)).getParameters().values().iterator().next();
      assertEquals("r1", row.getRow().getId());
      app.graph.edit.SmartLabelModelParameter smart = (app.graph.edit.SmartLabelModelParameter)((app.graph.edit.LabelLayoutCollection)view.partAt(1)).getParameters().values().iterator().next();
      assertEquals(0.25, smart.getNodeRatioX());
   }

   @Test
   void imageOutputsWriteImagesOfTheGraphAndTheirTiles() throws Exception {
      EventWrapper view = new EventWrapper(sample());
      view.setSize(200, 100);
      for (FormatBase output : new FormatBase[] {new GifOutput(), new JpgOutput(), new PngImageIoOutput(), new BmpImageIoOutput()}) {
         File file = this.dir.resolve("graph-" + output.getName()).toFile();
         output.setLocation(file.toURI().toURL());
         output.start(view);
         BufferedImage image = ImageIO.read(file);
         assertNotNull(image, output.getName());
         // The expected width 150 is written as 120, the span of the sample from x 10 to 130, plus
         // 15 twice.
         assertEquals(120 + 2 * 15, image.getWidth(), output.getName());
      }
      // With the first node selected, the pixel at (30, 35) must differ between the unpainted
      // (index 0) and painted (index 1) runs, so the option changes what is drawn there.
      view.getGraph().setSelected(view.getGraph().firstNode(), true);
      int[] pixels = new int[2];
      for (int painted = 0; painted < 2; painted++) {
         PngImageIoOutput png = new PngImageIoOutput();
         png.getOptionSet().set("SELECTION_PAINTING", Boolean.valueOf(painted == 1));
         File file = this.dir.resolve("selection" + painted + ".png").toFile();
         png.setLocation(file.toURI().toURL());
         png.start(view);
         pixels[painted] = ImageIO.read(file).getRGB(30, 35);
      }
      assertNotEquals(pixels[0], pixels[1]);
      // With tiling and the HTML table on, tiles are written next to the base name with two
      // indices each, and an HTML file lists them.
      PngImageIoOutput tiled = new PngImageIoOutput();
      tiled.getOptionSet().set("TILING_ACTIVE", Boolean.TRUE);
      tiled.getOptionSet().set("GENERATE_HTML_TABLE", Boolean.TRUE);
      tiled.setLocation(this.dir.resolve("tiles.png").toUri().toURL());
      tiled.start(view);
      assertTrue(Files.exists(this.dir.resolve("tiles_1_1.png")));
      assertTrue(Files.readString(this.dir.resolve("tiles.html")).contains("tiles_0_1.png"));
   }
}
