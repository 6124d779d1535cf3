package k.A;

/**
 * Values kept per edge, under the name the bus stages use.
 */
public class J_2 extends app.reflect.EdgeMap implements k_2 {
}
