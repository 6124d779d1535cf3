package app.graph.edit;

/**
 * The part of a node configuration that paints the resize handles.
 */
public interface HotSpotPainter {
}
