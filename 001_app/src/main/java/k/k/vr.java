package k.k;

/**
 * A label of a node; <code>v_5</code> is its placement, 1 for a label inside its node.
 */
public class vr extends v4 {
   private final k.A.e node;
   /**
    * Kept as given; values other than 1 are not checked.
    */
   private final int placement;

   public vr(k.A.e node, int placement) {
      this.node = node;
      this.placement = placement;
   }

   public k.A.e J_26() {
      return this.node;
   }

   public int v_5() {
      return this.placement;
   }
}
