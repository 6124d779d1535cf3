package k.a;

/**
 * A port constraint under the name the bus stages use; <code>J(side)</code> makes a weak one on the given side.
 */
public class kh extends app.layout.PortConstraint {
   private kh(int side) {
      super(side, false);
   }

   /**
    * The byte side widens to int, and each call makes a new constraint.
    */
   public static kh J(byte side) {
      return new kh(side);
   }
}
