package app.layout.layering;

import java.util.List;

import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.reflect.DataLookup;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Sorts the edges at a node around it: by the value of their far ends, then by port side and point.
 */
class PortSideSorter {
   /**
    * Stands in for edges without a constraint: side 0, not strong, so callers never get null.
    */
   private static final PortConstraint ANY_SIDE = new PortConstraint(0, false);
   private final LayoutGraph graph;
   private final DataLookup sourceConstraints;
   private final DataLookup targetConstraints;
   private final SideComparator comparator;

   PortSideSorter(LayoutGraph graph, DataProvider values, DataLookup sourceConstraints, DataLookup targetConstraints) {
      this.graph = graph;
      this.sourceConstraints = sourceConstraints;
      this.targetConstraints = targetConstraints;
      this.comparator = new SideComparator(this, values);
   }

   /** Sorts the edges at <code>anchor</code> for the given side (0 to 11). */
   void sortAt(Node anchor, int side, List edges) {
      // The single comparator is shared, so it is configured first with the anchor and side that
      // this sort compares by.
      this.comparator.configure(anchor, side);
      edges.sort(this.comparator);
   }

   PortConstraint getSourceConstraint(Edge edge) {
      // A missing constraint reads as ANY_SIDE.
      PortConstraint constraint = (PortConstraint)this.sourceConstraints.get(edge);
      return constraint == null ? ANY_SIDE : constraint;
   }

   PortConstraint getTargetConstraint(Edge edge) {
      PortConstraint constraint = (PortConstraint)this.targetConstraints.get(edge);
      return constraint == null ? ANY_SIDE : constraint;
   }

   static LayoutGraph graphOf(PortSideSorter sorter) {
      return sorter.graph;
   }
}
