package k.a.A;

/**
 * Which way a placer turns its children: <code>a</code> to the left side, <code>G</code> as a split of both sides.
 */
public final class JT {
   public static final JT a = new JT();
   public static final JT G = new JT();

   /**
    * Only a and G exist, so they can be compared by identity.
    */
   private JT() {
   }
}
