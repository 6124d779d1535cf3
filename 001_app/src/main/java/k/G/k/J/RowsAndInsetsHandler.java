/*
 * Visits a row's child elements during parsing. An Insets element sets the row's insets, and a
 * Rows element is handed to LabelParsingHelper.parseRows with the same helper, row and context.
 */
package k.G.k.J;

import k.G.k.input.GraphContext;
import k.k.table.RowDescriptor;

import org.w3c.dom.Node;

class RowsAndInsetsHandler implements NodeChildVisitor {
   private final RowDescriptor row;
   private final GraphContext context;
   private final LabelParsingHelper helper;

   RowsAndInsetsHandler(LabelParsingHelper helper, RowDescriptor row, GraphContext context) {
      this.helper = helper;
      this.row = row;
      this.context = context;
   }

   public boolean handleChild(Node node) {
      String localName = node.getLocalName();
      if ("Insets".equals(localName)) {
         this.row.setInsets(LabelParsingHelper.parseInsets(node));
         // Both paths end by returning true, so the visit goes on to the next child.
         if (!NodeRealizerSerializer.flag) {
            return true;
         }
      }

      if ("Rows".equals(localName)) {
         LabelParsingHelper.parseRows(this.helper, this.row, node, this.context);
      }

      return true;
   }
}
