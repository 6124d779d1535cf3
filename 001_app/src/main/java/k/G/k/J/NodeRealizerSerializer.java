package k.G.k.J;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.graph.edit.ItemView;
import k.G.k.input.GraphContext;
import k.G.k.input.ParseException;
import k.G.k.output.GraphmlWriteException;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;

/**
 * Reads and writes a node view as a GraphML element: its geometry ("Geometry" x, y, width,
 * height) and its fill ("Fill" color), then what the kind of view adds.
 */
public abstract class NodeRealizerSerializer {
   /** Flow flag of the library's branches; always false. */
   static final boolean flag = false;
   static final String NS = "http://www.yworks.com/xml/graphml";

   public abstract String getName();

   public abstract String getNamespaceUri();

   public abstract Class getRealizerClass();

   /** A new view of the serializer's class. */
   public ItemView createRealizer(Node node, GraphContext context) throws ParseException {
      try {
         return (ItemView)this.getRealizerClass().getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException | NullPointerException e) {
         throw new ParseException("cannot make a view for " + node.getLocalName());
      }
   }

   public void readRealizer(ItemView realizer, Node node, GraphContext context) throws ParseException {
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
         if (child.getNodeType() != Node.ELEMENT_NODE) {
            continue;
         }
         NamedNodeMap attributes = child.getAttributes();
         if ("Geometry".equals(child.getLocalName())) {
            realizer.setBounds(number(attributes, "x"), number(attributes, "y"), number(attributes, "width"), number(attributes, "height"));
         } else if ("Fill".equals(child.getLocalName()) && attributes.getNamedItem("color") != null) {
            realizer.setFillColor(SerializationUtil.parseColor(attributes.getNamedItem("color").getNodeValue()));
         }
      }
   }

   public void writeRealizer(ItemView realizer, GraphmlWriter writer, WriteContext context) throws GraphmlWriteException {
      writer.startElement("Geometry", NS).attribute("x", realizer.getX()).attribute("y", realizer.getY())
            .attribute("width", realizer.getWidth()).attribute("height", realizer.getHeight()).endElement();
      if (realizer.getFillColor() != null) {
         writer.startElement("Fill", NS);
         SerializationUtil.writeColor(writer, "color", realizer.getFillColor());
         writer.endElement();
      }
      this.writeContent(realizer, writer);
   }

   /** Writes the labels of the view. */
   protected void writeContent(ItemView realizer, GraphmlWriter writer) {
      for (int i = 0; i < realizer.getLabelCount(); i++) {
         writer.startElement("NodeLabel", NS).endElement();
      }
   }

   /** Whether views this serializer does not know are left out: they are written. */
   public boolean ignoresUnknownRealizers(ItemView realizer, WriteContext context) {
      return false;
   }

   private static double number(NamedNodeMap attributes, String name) {
      Node attribute = attributes.getNamedItem(name);
      return attribute == null ? 0.0 : Double.parseDouble(attribute.getNodeValue());
   }
}
