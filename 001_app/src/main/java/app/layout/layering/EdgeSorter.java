package app.layout.layering;

import java.util.List;

/**
 * Sorts edges by the levels of their end nodes, then port order, flags, weights and spans (indexed by edge index).
 */
class EdgeSorter {
   final int[] nodeLevels;
   final int[] portOrder;
   final int[] flags;
   final int[] weights;
   final int[] spans;

   /**
    * The arrays are kept, not copied; all of them are indexed by edge index.
    */
   EdgeSorter(int[] nodeLevels, int[] portOrder, int[] flags, int[] weights, int[] spans) {
      this.nodeLevels = nodeLevels;
      this.portOrder = portOrder;
      this.flags = flags;
      this.weights = weights;
      this.spans = spans;
   }

   void sort(List edges) {
      // Sorts in place; List.sort is stable, so edges that compare equal keep their order.
      edges.sort(new LayerComparator(this));
   }
}
