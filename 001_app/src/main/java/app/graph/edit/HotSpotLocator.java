package app.graph.edit;

/**
 * The part of a node configuration that places the resize handles.
 */
public interface HotSpotLocator {
}
