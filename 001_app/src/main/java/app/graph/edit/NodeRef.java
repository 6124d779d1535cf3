package app.graph.edit;

/**
 * A reference to a node in a selection.
 */
public interface NodeRef {
}
