package k.a;

/**
 * A layouter under the name the platform graph bridge unwraps to.
 */
public interface Ja extends app.layout.EdgeRouter {
}
