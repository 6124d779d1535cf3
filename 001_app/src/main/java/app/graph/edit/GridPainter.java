package app.graph.edit;

/**
 * The part of a node configuration that paints the node's border.
 */
public interface GridPainter {
}
