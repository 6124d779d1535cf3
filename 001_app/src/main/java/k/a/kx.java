package k.a;

/**
 * The layout graph under the name the platform graph bridge unwraps to.
 */
public class kx extends app.layout.LayoutGraph2 {
   /** The data provider registered under the key, or null. */
   public k.A.k_2 J(Object key) {
      return (k.A.k_2)this.lookup(key);
   }

   /** A cursor over the graph's edges as they are now. */
   public k.A.b J_20() {
      java.util.List edges = new java.util.ArrayList();
      for (k.graph.EdgeCursor cursor = this.edges(); cursor.ok(); cursor.next()) {
         edges.add(cursor.edge());
      }
      return new k.A.b(edges);
   }
}
