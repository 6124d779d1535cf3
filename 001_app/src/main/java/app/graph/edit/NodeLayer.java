package app.graph.edit;

/**
 * The part of a node configuration that tests points against the node.
 */
public interface NodeLayer {
}
