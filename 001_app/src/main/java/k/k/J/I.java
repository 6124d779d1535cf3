package k.k.J;

/**
 * The key under which a node configuration keeps its NodeBounds part.
 */
public interface I extends app.tree.NodeBounds {
}
