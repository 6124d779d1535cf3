package app.graph.edit;

/**
 * The part of a node configuration that reacts to the view's zoom.
 */
public interface ZoomHandler {
}
