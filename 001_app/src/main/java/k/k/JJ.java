package k.k;

/**
 * The key under which a node configuration keeps its HotSpotLocator part.
 */
public interface JJ extends app.graph.edit.HotSpotLocator {
}
