package k.a.A;

import k.a.kx;

/**
 * A tree layouter: it reads the placer of each node from the data provider under <code>I</code>, and the stage that
 * set them up under <code>Q</code>. Placing the nodes is the core's own work, which this part does not hold: it places
 * nothing.
 */
public class V {
   public static final Object I = "k.a.A.V.I";
   public static final Object Q = "k.a.A.V.Q";
   private Jd defaultPlacer;

   /** The placer of nodes that were given none. */
   public void J(Jd placer) {
      this.defaultPlacer = placer;
   }


   /**
    * Places nothing; the placer set by J is only stored.
    */
   public void doLayout(kx graph) {
   }
}
