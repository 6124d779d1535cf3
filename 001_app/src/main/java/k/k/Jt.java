package k.k;

/**
 * The key under which a node configuration keeps its NodeLayer part.
 */
public interface Jt extends app.graph.edit.NodeLayer {
}
