package k.a.A;

/**
 * The two looks a bus router gives an edge: <code>s</code> for the selected edges, <code>L</code> for the others.
 */
public final class X {
   public static final X s = new X();
   public static final X L = new X();

   /**
    * Only s and L exist, so they can be compared by identity.
    */
   private X() {
   }
}
