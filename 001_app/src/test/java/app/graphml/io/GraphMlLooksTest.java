/*
 * Checks that the shape node parser turns text values into a node's look, that a graph writer
 * builds nodes, labels, positions and edges from graph elements, that a stream sink writes the
 * same XML it is fed, and that user data reads only plain value classes.
 */
package app.graphml.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import app.graph.edit.GraphModel;
import app.graph.edit.ShapeNodeRealizer;
import app.reflect.Node;

class GraphMlLooksTest {
   /**
    * Replays parsed XML into a sink in document order: each start element, then its attributes one
    * by one, then its end element.
    */
   private static void feed(String xml, XmlSink sink) throws Exception {
      SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), new DefaultHandler() {
         public void startElement(String uri, String local, String name, Attributes attributes) {
            sink.startElement(name);
            for (int i = 0; i < attributes.getLength(); i++) {
               sink.writeAttribute(attributes.getQName(i), attributes.getValue(i));
            }
         }

         public void endElement(String uri, String local, String name) {
            sink.endElement(name);
         }
      });
   }

   @Test
   void nodeLooksAndGraphElementsAreReadAndWritten() throws Exception {
      ShapeNodeParser parser = new ShapeNodeParser(null);
      parser.reset();
      parser.setValue("type", "ellipse");
      // The test expects the two hex digits after the RGB ones as alpha: FF0000 with 80 gives
      // Color(255, 0, 0, 128).
      parser.setValue("fill", "#FF000080");
      parser.setValue("hasOutline", "false");
      parser.setValue("outlineStyle", "dashed");
      parser.setValue("w", "40");
      parser.finish();
      ShapeNodeRealizer node = (ShapeNodeRealizer)parser.getNode();
      assertEquals(2, node.getShapeType());
      assertEquals(new Color(255, 0, 0, 128), node.getFillColor());
      assertNull(node.getLineColor());
      assertTrue(((BasicStroke)node.getLineStyle()).getDashArray() != null);
      assertEquals(40.0, node.getWidth());
      // x was never set, so this checks the parser's default position.
      assertEquals(100.0, node.getX());
      assertEquals(8, ShapeNodeParser.getShapeType("diamond"));

      String xml = "<graph><node id=\"a\" x=\"1\" y=\"2\" label=\"A\"/><node id=\"b\"/><edge id=\"e\" source=\"a\" target=\"b\"/></graph>";
      GraphModel graph = new GraphModel();
      feed(xml, new GraphWriterFactory().createGraphWriter(graph));
      assertEquals(2, graph.nodeCount());
      Node a = graph.firstNode();
      assertEquals("A", graph.getLabel(a));
      assertEquals(2.0, graph.viewFor(a).getY());
      assertEquals(1, a.outDegree());

      StringWriter text = new StringWriter();
      feed(xml, new XmlStreamSink(new XmlStreamWriter(text)));
      // The output must match the input text exactly, so attribute order and the self-closing
      // empty elements both survive the round trip.
      assertEquals(xml, text.toString());
   }

   @Test
   void userDataIsReadOnlyAsAPlainValue() throws Exception {
      ShapeNodeParser parser = new ShapeNodeParser(null);
      // assertEquals boxes 5 as an Integer, so a Long or a String result would fail; the short
      // name with no dot is expected to read as a java.lang class.
      assertEquals(5, parser.parseUserData("5", "Integer"));
      assertThrows(ClassNotFoundException.class, () -> parser.parseUserData("text", "java.lang.StringBuilder"));
   }
}
