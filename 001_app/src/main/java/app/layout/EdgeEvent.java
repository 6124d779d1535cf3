package app.layout;

import app.reflect.Edge;

/**
 * An edge opening or closing at a position along a sweep segment.
 */
class EdgeEvent {
   final Edge edge;
   final double position;
   final byte type;
   final boolean opening;

   /**
    * opening tells a start from an end at the position; type is kept unchanged.
    */
   EdgeEvent(Edge edge, double position, byte type, boolean opening) {
      this.edge = edge;
      this.position = position;
      this.type = type;
      this.opening = opening;
   }
}
