package k.k;

/**
 * The key under which a node configuration keeps its LayoutEngine part.
 */
public interface aX extends app.graph.edit.LayoutEngine {
}
