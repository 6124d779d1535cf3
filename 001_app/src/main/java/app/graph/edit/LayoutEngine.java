package app.graph.edit;

/**
 * The part of a node configuration that bounds the node's size.
 */
public interface LayoutEngine {
}
