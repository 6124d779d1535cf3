package app.layout;

import app.geom.LineSegment;
import app.reflect.Edge;

/**
 * The port rules at an edge's own end nodes. With no port constraints, an end segment leaves its node
 * where it must: it is never blocked, and there is no other free port to move it to.
 */
class PortChecker {
   boolean isBlocked(Edge edge, LineSegment line, boolean atSource) {
      return false;
   }

   /**
    * Always false, so callers never find another port to move an end to.
    */
   boolean isFree(Edge edge, boolean atSource) {
      return false;
   }
}
