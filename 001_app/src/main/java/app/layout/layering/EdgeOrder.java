package app.layout.layering;

import app.layout.LayoutGraph;

/**
 * The orders, given per edge and per node, that the edge comparators sort the edges of a layout graph by.
 */
class EdgeOrder {
   final LayoutGraph graph;
   /**
    * The arrays are kept, not copied, so later changes to them show in every comparison.
    */
   final int[] primaryOrder;
   final int[] leadingOrder;
   final int[] nodeOrder;
   final int[] secondaryOrder;
   final int[] trailingOrder;

   /** The orders are indexed by edge index, <code>nodeOrder</code> by node index. */
   EdgeOrder(LayoutGraph graph, int[] primaryOrder, int[] leadingOrder, int[] nodeOrder, int[] secondaryOrder, int[] trailingOrder) {
      this.graph = graph;
      this.primaryOrder = primaryOrder;
      this.leadingOrder = leadingOrder;
      this.nodeOrder = nodeOrder;
      this.secondaryOrder = secondaryOrder;
      this.trailingOrder = trailingOrder;
   }
}
