package app.graph.edit;

/**
 * The part of a node configuration that paints the node's selection.
 */
public interface RulerPainter {
}
