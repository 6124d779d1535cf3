package k.A;

/**
 * A node list under the name the platform graph bridge unwraps to.
 */
public interface W {
}
