package k.k;

/**
 * What lies under a point of a view graph: <code>J_6</code> the topmost node there, or null.
 */
public class NodeHit {
   private final k.A.e node;

   NodeHit(k.A.e node) {
      this.node = node;
   }

   /**
    * Null when no view holds the point.
    */
   public k.A.e J_6() {
      return this.node;
   }
}
