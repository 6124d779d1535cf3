package app.graph.edit;

/**
 * What an edge path is painted in: the edge's view and its state.
 */
public interface EdgeContext {
}
