package app.graph.edit;

/**
 * The part of a node configuration that paints the node's ports.
 */
public interface DrawSurface {
}
