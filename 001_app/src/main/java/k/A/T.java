package k.A;

/**
 * Values kept per node, under the name the bus stages use.
 */
public class T extends app.reflect.NodeMap implements k_2 {
}
