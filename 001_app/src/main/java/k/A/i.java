package k.A;

/**
 * An edge under the name the platform graph bridge unwraps to.
 */
public interface i {
}
