package k.k;

/**
 * The key under which a node configuration keeps its UndoManager part.
 */
public interface j6 extends app.graph.edit.UndoManager {
}
