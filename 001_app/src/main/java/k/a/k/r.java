package k.a.k;

/**
 * The keys of the data providers the bus router reads.
 */
public final class r {
   /** Which edges are selected for routing. */
   public static final Object t = "k.a.k.r.t";

   private r() {
   }
}
