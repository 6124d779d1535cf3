package k.G.k.J;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.graph.edit.ItemView;
import app.graph.edit.LabelLayoutCollection;
import k.G.k.input.GraphContext;
import k.G.k.input.ParseContext;
import k.G.k.input.ParseException;
import k.G.k.input.XmlNodeUtil;
import k.G.k.output.GraphmlWriteException;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;
import k.k.table.RowDescriptor;

/**
 * Reads and writes a node view as a GraphML element: its geometry ("Geometry" x, y, width,
 * height) and its fill ("Fill" color), then what the kind of view adds. Reading also takes the
 * labels with their custom label models ("NodeLabel"), placed by the rows of a table ("Table").
 */
public abstract class NodeRealizerSerializer {
   /** Flow flag of the library's branches; always false. */
   static final boolean flag = false;
   /**
    * Table and LabelModel are found only in this namespace, while the child loop below matches
    * local names only.
    */
   static final String NS = "http://www.yworks.com/xml/graphml";
   private static final SmartNodeLabelModelHandler SMART_LABELS = new SmartNodeLabelModelHandler();
   /**
    * Table labels start from an empty default layout at 0, 0.
    */
   private static final LabelModelParameterSerializer TABLE_LABELS = new LabelModelParameterSerializer(() -> new LabelLayoutCollection("", 0.0, 0.0));

   public abstract String getName();

   public abstract String getNamespaceUri();

   public abstract Class getRealizerClass();

   /** A new view of the serializer's class. */
   public ItemView createRealizer(Node node, GraphContext context) throws ParseException {
      try {
         // The view class needs a constructor without arguments.
         return (ItemView)this.getRealizerClass().getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException | NullPointerException e) {
         throw new ParseException("cannot make a view for " + node.getLocalName());
      }
   }

   public void readRealizer(ItemView realizer, Node node, GraphContext context) throws ParseException {
      Node table = XmlNodeUtil.findChild(node, "Table", NS);
      if (table != null) {
         // the rows of a table, kept by id in the context before the labels placed in them are read
         LabelParsingHelper.visitChildren(table, new RowsAndInsetsHandler(null, new RowDescriptor(null), context));
      }
      // Children are read in document order: a later Geometry overrides an earlier one, and each
      // NodeLabel adds a label.
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
         if (child.getNodeType() != Node.ELEMENT_NODE) {
            continue;
         }
         NamedNodeMap attributes = child.getAttributes();
         if ("Geometry".equals(child.getLocalName())) {
            // Missing geometry attributes read as 0.0.
            realizer.setBounds(number(attributes, "x"), number(attributes, "y"), number(attributes, "width"), number(attributes, "height"));
         } else if ("Fill".equals(child.getLocalName()) && attributes.getNamedItem("color") != null) {
            realizer.setFillColor(SerializationUtil.parseColor(attributes.getNamedItem("color").getNodeValue()));
         } else if ("NodeLabel".equals(child.getLocalName())) {
            realizer.addLabel(readLabel(child, context));
         }
      }
   }

   public void writeRealizer(ItemView realizer, GraphmlWriter writer, WriteContext context) throws GraphmlWriteException {
      // Geometry is always written; Fill only when the color is not null.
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
         // Each label is written as one empty NodeLabel element.
         writer.startElement("NodeLabel", NS).endElement();
      }
   }

   /** Whether views this serializer does not know are left out: they are written. */
   public boolean ignoresUnknownRealizers(ItemView realizer, WriteContext context) {
      return false;
   }

   /** A label with the parameter of its custom label model: a smart one, or one of table rows and columns. */
   private static LabelLayoutCollection readLabel(Node label, GraphContext context) throws ParseException {
      if (!LabelModelParameterSerializer.isCustomLabelModel(label)) {
         // A label without a custom label model gets an empty default layout.
         return new LabelLayoutCollection("", 0.0, 0.0);
      }
      Node model = XmlNodeUtil.findChild(label, "LabelModel", NS);
      // A LabelModel without a SmartNodeLabelModel child goes to the table label reader.
      if (XmlNodeUtil.findChild(model, "SmartNodeLabelModel", NS) == null) {
         return TABLE_LABELS.parseLabelModel(context, model);
      }
      List parameters = new ArrayList();
      // Every child, text nodes included, is handed to the smart label handler.
      for (Node child = model.getFirstChild(); child != null; child = child.getNextSibling()) {
         ParseContext element = new ParseContext(context, child);
         SMART_LABELS.handleElement(element);
         parameters.addAll(element.getParameters());
      }
      LabelLayoutCollection layout = new LabelLayoutCollection("", 0.0, 0.0);
      // Only exactly two parameters are taken, as key and value; any other count leaves the layout
      // empty.
      if (parameters.size() == 2) {
         layout.put(parameters.get(0), parameters.get(1));
      }
      return layout;
   }

   private static double number(NamedNodeMap attributes, String name) {
      Node attribute = attributes.getNamedItem(name);
      // A non-numeric value throws NumberFormatException, which is not caught here.
      return attribute == null ? 0.0 : Double.parseDouble(attribute.getNodeValue());
   }
}
