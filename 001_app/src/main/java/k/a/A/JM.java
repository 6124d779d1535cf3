package k.a.A;

/**
 * Where a placer puts a child relative to its parent; <code>J</code> is below it.
 */
public final class JM {
   public static final JM J = new JM();

   /**
    * J is the only instance, so it can be compared by identity.
    */
   private JM() {
   }
}
