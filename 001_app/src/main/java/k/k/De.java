package k.k;

/**
 * The key under which a node configuration keeps its SelectionModel part.
 */
public interface De extends app.graph.edit.SelectionModel {
}
