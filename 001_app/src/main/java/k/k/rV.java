package k.k;

/**
 * The key under which a node configuration keeps its NodeView part.
 */
public interface rV extends app.graph.edit.NodeView {
}
