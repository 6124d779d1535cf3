package k.A;

/**
 * A node under the name the platform graph bridge unwraps to.
 */
public interface e {
   /** The first outgoing edge, or null. */
   i J_6();

   /** The number of outgoing edges. */
   int k_4();

   /** The graph the node is in. */
   Object J_5();
}
