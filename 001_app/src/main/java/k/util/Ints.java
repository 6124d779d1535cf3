package k.util;

/**
 * The sorting and comparing helpers under the name the cost entries use.
 */
public final class Ints extends app.util.Ints {
   /**
    * Never made; the class only lends the inherited members its name.
    */
   private Ints() {
   }
}
