/*
 * Round-trips a shape node through ShapeNodeSerializer and then parses label model elements. The
 * shape's fields are written inside a ShapeNode element; the writer's text is parsed into a DOM
 * and read into a second realizer from the same serializer, and the test checks that the fields
 * survive. For label models, a column is registered with the context's J4 instance before a column
 * label model is parsed. Leaving out offset makes parsing throw IllegalArgumentException, and
 * SmartNodeLabelModelHandler reads nodeRatioX but gives -1.0 for the non-numeric upY "x".
 */
package k.G.k.J;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import app.graph.edit.GraphModel;
import app.graph.edit.LabelLayoutCollection;
import app.graph.edit.SmartLabelModelParameter;
import app.graph.edit.vm;
import k.G.k.input.GraphContext;
import k.G.k.input.ParseContext;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;
import k.k.table.ColumnDescriptor;
import k.k.table.ColumnPosition;

class GraphmlSerializersTest {
   private static Document parse(String xml) throws Exception {
      // Namespace awareness keeps each element's namespace URI, which the written element and
      // every test string declare as the default namespace.
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
   }

   @Test
   void shapeNodesAndLabelModelsAreWrittenAndReadBack() throws Exception {
      ShapeNodeSerializer serializer = new ShapeNodeSerializer();
      GraphContext context = new GraphContext(new GraphModel());
      vm shape = (vm)serializer.createRealizer(null, context);
      shape.setBounds(1, 2, 30, 40);
      shape.setShape((byte)8);
      // The shadow color carries alpha 128 and is expected back unchanged, so the written form
      // must keep alpha.
      shape.setDropShadowColor(new Color(0, 0, 255, 128));
      shape.setDropShadowOffsetX((byte)3);
      GraphmlWriter writer = new GraphmlWriter();
      // writeRealizer writes between startElement and endElement, and the element is closed before
      // toString.
      writer.startElement("ShapeNode", "http://www.yworks.com/xml/graphml");
      serializer.writeRealizer(shape, writer, new WriteContext());
      writer.endElement();

      vm copy = (vm)serializer.createRealizer(null, context);
      // The document element is the ShapeNode written above.
      serializer.readRealizer(copy, parse(writer.toString()).getDocumentElement(), context);
      assertEquals(8, copy.getShape());
      assertEquals(new Color(0, 0, 255, 128), copy.getDropShadowColor());
      assertEquals(3, copy.getDropShadowOffsetX());
      // The height from setBounds(1, 2, 30, 40) comes back as 40.0.
      assertEquals(40.0, copy.getHeight());

      ColumnDescriptor column = new ColumnDescriptor("c1");
      ((J4)context.getInstance(J4.class)).putColumn("c1", column);
      // The supplier creates an empty LabelLayoutCollection on each call.
      LabelModelParameterSerializer labels = new LabelModelParameterSerializer(() -> new LabelLayoutCollection("", 0, 0));
      String model = "<LabelModel xmlns=\"http://www.yworks.com/xml/graphml\"><ColumnNodeLabelModel offset=\"4\"/>"
            + "<ColumnNodeLabelModelParameter id=\"c1\" inside=\"true\" verticalPosition=\"0.5\"/></LabelModel>";
      labels.parseLabelModel(context, parse(model).getDocumentElement());
      // Removes only the offset attribute from the model element, and that alone makes parsing
      // fail.
      String broken = model.replace(" offset=\"4\"", "");
      assertThrows(IllegalArgumentException.class, () -> labels.parseLabelModel(context, parse(broken).getDocumentElement()));

      ParseContext parameters = new ParseContext(context, parse("<SmartNodeLabelModelParameter xmlns=\"http://www.yworks.com/xml/graphml\" nodeRatioX=\"0.5\" upY=\"x\"/>").getDocumentElement());
      // handleElement adds its result to the ParseContext's parameters list, so entry 0 is the
      // smart parameter.
      new SmartNodeLabelModelHandler().handleElement(parameters);
      SmartLabelModelParameter smart = (SmartLabelModelParameter)parameters.getParameters().get(0);
      assertEquals(0.5, smart.getNodeRatioX());
      assertEquals(-1.0, smart.getUpY());
   }
}
