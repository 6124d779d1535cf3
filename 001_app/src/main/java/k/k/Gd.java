package k.k;

/**
 * The key under which a node configuration keeps its RulerPainter part.
 */
public interface Gd extends app.graph.edit.RulerPainter {
}
