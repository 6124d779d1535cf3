package k.k;

/**
 * The key under which a node configuration keeps its UserDataHandler part.
 */
public interface a2 extends app.graph.edit.UserDataHandler {
}
