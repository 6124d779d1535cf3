/*
 * An ArrayList of edges that can be walked through an edge cursor.
 */
package app.reflect;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList {
   public EdgeCursor edges() {
      return new k.graph.EdgeCursor(this);
   }

   public void append(Edge edge) {
      this.add(edge);
   }
}
