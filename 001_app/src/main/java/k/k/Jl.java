package k.k;

/**
 * The key under which a node configuration keeps its ZoomHandler part.
 */
public interface Jl extends app.graph.edit.ZoomHandler {
}
