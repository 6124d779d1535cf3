package k.a.A;

/**
 * Places the children of a node in layers: where each goes and how many layers they take.
 */
public class kw implements Jd {
   private JM placement;
   /**
    * Zero until the int form of J sets it.
    */
   private int layers;

   public void J(JM placement) {
      this.placement = placement;
   }

   public void J(int layers) {
      this.layers = layers;
   }


}
