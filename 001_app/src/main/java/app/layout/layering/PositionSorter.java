package app.layout.layering;

import java.util.List;

/**
 * Sorts edges by the positions of their end nodes within their layers.
 */
class PositionSorter {

   /** By the position of each edge's target. */
   void sortByTarget(List edges, int[] nodePos) {
      // Sorts the list in place; List.sort is stable, so edges with equal positions keep their
      // order.
      edges.sort(new NodePosComparator(this, nodePos));
   }
}
