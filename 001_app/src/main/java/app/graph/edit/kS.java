package app.graph.edit;

/**
 * The role of an edge strategy that paints the edge's path.
 */
public interface kS extends EdgePathPainter {
}
