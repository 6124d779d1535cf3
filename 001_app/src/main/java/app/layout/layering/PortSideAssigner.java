package app.layout.layering;

import java.util.Comparator;

import app.layout.PortConstraint;
import app.reflect.DataLookup;
import app.reflect.Edge;

/**
 * Knows the port constraint of each edge, and turns port sides.
 */
class PortSideAssigner {
   private final DataLookup constraints;

   PortSideAssigner(DataLookup constraints) {
      this.constraints = constraints;
   }

   PortConstraint getPortConstraint(Edge edge) {
      return (PortConstraint)this.constraints.get(edge);
   }

   /** Edges with a strong constraint first, each group in the order of its own comparator. */
   Comparator strongFirst(Comparator unflagged, Comparator flagged) {
      return new FlaggedComparator(this, unflagged, flagged);
   }

   /** The side <code>offset</code> quarter turns on, clockwise. */
   static int rotateSide(int side, int offset) {
      // Example: side 3 turned one quarter gives (3 + 1) % 4 = 0, which is the top again.
      return (side + offset) % 4;
   }
}
