/*
 * Walks a copy of the given edges by index, so the source list can change during a walk. ok and
 * next are aliases of hasNext and advance, and current and edge read the edge at the index without
 * moving.
 */
package k.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cursor over a snapshot of edges.
 */
public class EdgeCursor implements app.reflect.EdgeCursor {
   private final List edges;
   private int position;

   public EdgeCursor(Collection edges) {
      this.edges = new ArrayList(edges);
   }

   public boolean hasNext() {
      return this.position < this.edges.size();
   }

   public void advance() {
      this.position++;
   }

   public boolean ok() {
      return this.hasNext();
   }

   public void next() {
      this.advance();
   }

   public app.reflect.Edge edge() {
      return (app.reflect.Edge)this.current();
   }

   public Object current() {
      return this.edges.get(this.position);
   }
}
