package k.k;

/**
 * The key under which a node configuration keeps its BoundsVisitor part.
 */
public interface G3 extends app.graph.edit.BoundsVisitor {
}
