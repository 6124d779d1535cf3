package app.graph.edit;

/**
 * The part of a node configuration that shapes the node's outline.
 */
public interface NodeView {
}
