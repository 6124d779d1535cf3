package k.k;

/**
 * The key under which a node configuration keeps its HotSpotPainter part.
 */
public interface Jp extends app.graph.edit.HotSpotPainter {
}
