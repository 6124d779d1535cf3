package app.reflect;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList {
   public EdgeCursor edges() {
      return new k.graph.EdgeCursor(this);
   }

   public void reverse() {
      Collections.reverse(this);
   }
}
