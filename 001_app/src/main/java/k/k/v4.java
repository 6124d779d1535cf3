package k.k;

/**
 * A label of a graph element, which can be selected.
 */
public abstract class v4 {
   /**
    * False when made; J_13 only reads it and never changes it.
    */
   private boolean selected;

   public boolean J_13() {
      return this.selected;
   }
}
