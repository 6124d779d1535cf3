package k.A;

/**
 * Values kept per node, under the name the bus stages use.
 */
public class T extends app.reflect.NodeMap implements k_2 {
   /**
    * Stores the value for the node, the same as set.
    */
   public void J(Object node, Object value) {
      this.set(node, value);
   }
}
