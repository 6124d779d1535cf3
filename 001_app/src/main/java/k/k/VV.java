package k.k;

/**
 * The key under which a node configuration keeps its SnapFilter part.
 */
public interface VV extends app.graph.edit.SnapFilter {
}
