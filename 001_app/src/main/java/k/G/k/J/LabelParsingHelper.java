package k.G.k.J;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import k.G.k.input.GraphContext;
import k.geom.BoundsRect;
import k.k.table.RowDescriptor;

/**
 * Walks the child elements of GraphML elements and reads the insets and the rows of table nodes.
 */
final class LabelParsingHelper {
   /**
    * Loaded on the first parseRows call and kept for all later calls.
    */
   static Class columnRegistryClass;

   /** Hands each child element to the visitor until it says stop. */
   static void visitChildren(Node parent, NodeChildVisitor visitor) {
      for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
         // Text and comment children are skipped; a false from the visitor ends the walk.
         if (child.getNodeType() == Node.ELEMENT_NODE && !visitor.handleChild(child)) {
            return;
         }
      }
   }

   /** The insets of the top, left, bottom and right attributes (0 where missing). */
   static BoundsRect parseInsets(Node node) {
      // Argument order is top, left, bottom, right.
      return new BoundsRect(number(node, "top"), number(node, "left"), number(node, "bottom"), number(node, "right"));
   }

   /** Reads the "Row" elements of a rows element as inner rows of a row, kept by id in the context. */
   static void parseRows(LabelParsingHelper helper, RowDescriptor parent, Node rows, GraphContext context) {
      if (columnRegistryClass == null) {
         columnRegistryClass = loadClass("k.G.k.J.J4");
      }
      // One registry per context, shared by every parseRows call on that document.
      J4 registry = (J4)context.getInstance(columnRegistryClass);
      for (Node child = rows.getFirstChild(); child != null; child = child.getNextSibling()) {
         if (child.getNodeType() == Node.ELEMENT_NODE && "Row".equals(child.getLocalName())) {
            Node id = child.getAttributes().getNamedItem("id");
            // A Row without an id is still added to its parent but is not registered.
            RowDescriptor row = new RowDescriptor(id == null ? null : id.getNodeValue());
            parent.addRow(row);
            if (row.getId() != null) {
               registry.putRow(row.getId(), row);
            }
            // Rows and insets nested in this Row are read with it as their parent.
            visitChildren(child, new RowsAndInsetsHandler(helper, row, context));
         }
      }
   }

   private static double number(Node node, String name) {
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = attributes == null ? null : attributes.getNamedItem(name);
      // A missing attribute reads as 0.0; a non-numeric one throws NumberFormatException.
      return attribute == null ? 0.0 : Double.parseDouble(attribute.getNodeValue());
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class is raised as an Error, not as a checked exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
