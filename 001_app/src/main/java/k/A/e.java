package k.A;

/**
 * A node under the name the platform graph bridge unwraps to.
 */
public interface e {
   /** The first outgoing edge, or null. */
   i J_6();
}
