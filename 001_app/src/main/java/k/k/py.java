package k.k;

/**
 * The key under which a node configuration keeps its DrawSurface part.
 */
public interface py extends app.graph.edit.DrawSurface {
}
