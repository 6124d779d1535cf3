package k.a.r;

/**
 * What describes a graph element: its id.
 */
public class kv {
   /**
    * Fixed at construction; k() gives it back as given, null included.
    */
   private final Object id;

   public kv(Object id) {
      this.id = id;
   }

   public Object k() {
      return this.id;
   }
}
