package k.a;

/**
 * The layout graph under the name the platform graph bridge unwraps to.
 */
public class kx extends app.layout.LayoutGraph2 {
}
