package k.a;

/**
 * The layout graph under the name the platform graph bridge unwraps to.
 */
public class kx extends app.layout.LayoutGraph2 implements k.A.F {
   /** A new map of values per node. */
   public k.A.T J_22() {
      return new k.A.T();
   }

   public void J(k.A.T map) {
      this.disposeNodeMap(map);
   }

   /** Registers a data provider under the key. */
   public void J(Object key, Object provider) {
      this.addDataLookup(key, (app.reflect.DataLookup)provider);
   }

   public void k_11(Object key) {
      this.removeDataLookup(key);
   }

   /** The number of nodes. */
   public int p() {
      return this.nodeCount();
   }

   /** The data provider registered under the key, or null. */
   public k.A.k_2 J(Object key) {
      // A provider under the key that is not a k_2 throws ClassCastException here.
      return (k.A.k_2)this.lookup(key);
   }

   /** A cursor over the graph's edges as they are now. */
   public k.A.b J_20() {
      // The edges are gathered into a local list first, so edges added or removed later do not
      // reach the cursor.
      java.util.List edges = new java.util.ArrayList();
      for (k.graph.EdgeCursor cursor = this.edges(); cursor.ok(); cursor.next()) {
         edges.add(cursor.edge());
      }
      return new k.A.b(edges);
   }
}
