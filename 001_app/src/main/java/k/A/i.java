package k.A;

/**
 * An edge under the name the platform graph bridge unwraps to.
 */
public interface i {
   /** The source node. */
   e k_4();

   /** The target node. */
   e J_6();

   /** Whether the edge starts and ends at one node. */
   boolean J_7();

   /** The next edge out of the same source, or null. */
   i k_5();
}
