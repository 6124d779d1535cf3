package k.k;

/**
 * The key under which a node configuration keeps its GridPainter part.
 */
public interface GV extends app.graph.edit.GridPainter {
}
