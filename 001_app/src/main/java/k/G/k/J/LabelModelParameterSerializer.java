/*
 * Reads a table column or row label parameter from GraphML and stores it in a label layout
 * collection. applyLabelParameter uses NodeCollector to gather a model node and a parameter node.
 * It takes offset from the model node and id, inside and a position from the parameter node. It
 * then looks up the column or row descriptor by id in the J4 registry held by the graph context. A
 * missing attribute, an unknown id or a mismatched model and parameter each raise
 * IllegalArgumentException.
 */
package k.G.k.J;

import k.G.k.input.GraphContext;
import k.G.k.input.XmlNodeUtil;
import app.graph.edit.LabelLayoutCollection;
import k.k.table.ColumnDescriptor;
import k.k.table.ColumnPosition;
import k.k.table.LayoutProvider;
import k.k.table.RowDescriptor;
import k.k.table.RowPosition;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

final class LabelModelParameterSerializer extends LabelModelSerializerBase {
   private final LayoutProvider factory;

   LabelModelParameterSerializer(LayoutProvider factory) {
      this.factory = factory;
   }

   protected void applyLabelParameter(GraphContext context, Node node, LabelLayoutCollection layouts) {
      String[] names = new String[]{"ModelName", "ParameterName"};
      Node[] nodes = new Node[]{null, null};
      LabelParsingHelper.visitChildren(node, new NodeCollector(this, names, nodes));
      // The parameter name must begin with the model name. If the collector leaves both defaults,
      // "ParameterName" does not start with "ModelName" and the final branch throws.
      if (names[1].startsWith(names[0])) {
         Node attribute = nodes[0].getAttributes().getNamedItem("offset");
         if (attribute == null) {
            throw new IllegalArgumentException("Missing \"offset\" attribute for node " + names[0] + ".");
         } else {
            // Double.parseDouble throws NumberFormatException for text that is not a number, and
            // it is not caught here.
            double offset = Double.parseDouble(attribute.getNodeValue());
            NamedNodeMap attributes = nodes[1].getAttributes();
            attribute = attributes.getNamedItem("id");
            if (attribute == null) {
               throw new IllegalArgumentException("Missing \"id\" attribute for node " + names[1] + ".");
            } else {
               String id = attribute.getNodeValue();
               attribute = attributes.getNamedItem("inside");
               if (attribute == null) {
                  throw new IllegalArgumentException("Missing \"inside\" attribute for node " + names[1] + ".");
               } else {
                  // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1"
                  // count as false.
                  boolean inside = Boolean.valueOf(attribute.getNodeValue());
                  // A model name starting with "Column" selects the column branch, and every other
                  // name is treated as a row.
                  if (names[0].startsWith("Column")) {
                     Class registryClass;
                     // The registry class is loaded by name once and cached in a static field of
                     // LabelParsingHelper; the row branch below reuses that same field.
                     if ((registryClass = LabelParsingHelper.columnRegistryClass) == null) {
                        registryClass = LabelParsingHelper.columnRegistryClass = LabelParsingHelper.loadClass("k.G.k.J.J4");
                     }

                     ColumnDescriptor column = ((J4)context.getInstance(registryClass)).getColumn(id);
                     if (column == null) {
                        throw new IllegalArgumentException("Missing column for label (column id: " + id + ").");
                     }

                     attribute = attributes.getNamedItem("verticalPosition");
                     if (attribute != null) {
                        double verticalPosition = Double.parseDouble(attribute.getNodeValue());
                        // The key is built from the offset alone, while the value combines the
                        // descriptor, the inside flag and the vertical position.
                        layouts.put(new ColumnPosition(offset), ColumnPosition.of(column, inside, verticalPosition));
                        return;
                     }

                     throw new IllegalArgumentException("Missing \"verticalPosition\" attribute for node " + names[1] + ".");
                  }

                  Class registryClass;
                  if ((registryClass = LabelParsingHelper.columnRegistryClass) == null) {
                     registryClass = LabelParsingHelper.columnRegistryClass = LabelParsingHelper.loadClass("k.G.k.J.J4");
                  }

                  RowDescriptor row = ((J4)context.getInstance(registryClass)).getRow(id);
                  if (row == null) {
                     throw new IllegalArgumentException("Missing row for label (row id: " + id + ").");
                  }

                  attribute = attributes.getNamedItem("horizontalPosition");
                  if (attribute != null) {
                     double horizontalPosition = Double.parseDouble(attribute.getNodeValue());
                     layouts.put(new RowPosition(offset), RowPosition.of(row, inside, horizontalPosition));
                     return;
                  }

                  throw new IllegalArgumentException("Missing \"horizontalPosition\" attribute for node " + names[1] + ".");
               }
            }
         }
      } else {
         throw new IllegalArgumentException("Model parameter not applicable for label model.");
      }
   }

   protected LabelLayoutCollection createDefaultLayout(GraphContext context, Node node) {
      // The node and context are ignored, so every starting collection comes from the
      // LayoutProvider given at construction.
      return this.factory.createLayout();
   }

   static boolean isCustomLabelModel(Node node) {
      NamedNodeMap attributes = node.getAttributes();
      Node modelName = attributes.getNamedItem("modelName");
      // Only an element whose modelName attribute is exactly "custom" and that has a LabelModel
      // child in the GraphML namespace can yield true. The result is then the flag the callback
      // leaves in the one-element array, which stays false if it is never set.
      if (modelName != null && "custom".equals(modelName.getNodeValue())) {
         Node labelModel;
         if ((labelModel = XmlNodeUtil.findChild(node, "LabelModel", "http://www.yworks.com/xml/graphml")) != null) {
            boolean[] found = new boolean[]{false};
            LabelParsingHelper.visitChildren(labelModel, new BooleanFlagCallback(found));
            return found[0];
         }
      }

      return false;
   }
}
