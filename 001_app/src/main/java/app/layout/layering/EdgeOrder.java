package app.layout.layering;

import java.util.List;

import app.layout.LayoutGraph;

/**
 * Sorts the edges of a layout graph by the orders given per edge and per node, or by their end points.
 */
class EdgeOrder {
   final LayoutGraph graph;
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

   void sort(List edges) {
      edges.sort(new NodeRankComparator(this));
   }
}
