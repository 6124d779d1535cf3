package k.k;

/**
 * The key under which a node configuration keeps its EditorTool part.
 */
public interface To extends app.graph.edit.EditorTool {
}
