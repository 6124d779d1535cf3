package k.A;

import java.util.Collection;

/**
 * A cursor over a snapshot of edges, under the names the bus stages walk it by.
 */
public class b extends k.graph.EdgeCursor {
   public b(Collection edges) {
      super(edges);
   }

   public boolean J_6() {
      return this.ok();
   }

   /**
    * The current edge, as the bridge edge type.
    */
   public i J_4() {
      return this.edge();
   }

   public void a() {
      this.next();
   }
}
