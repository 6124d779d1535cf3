package k.k;

/**
 * An arrow at an edge end: <code>S</code> is none, <code>m</code> the plain arrow.
 */
public final class vP {
   public static final vP S = new vP();
   public static final vP m = new vP();

   /**
    * The constructor is private, so S and m are the only arrows; compare them by identity.
    */
   private vP() {
   }
}
