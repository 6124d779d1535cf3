package k.k;

/**
 * The key under which a node configuration keeps its NodeVisitor part.
 */
public interface Du extends app.graph.edit.NodeVisitor {
}
