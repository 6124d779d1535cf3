package k.A;

/**
 * A node under the name the platform graph bridge unwraps to.
 */
public interface e {
}
