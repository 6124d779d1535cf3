package app.graph.edit;

/**
 * The role of an edge strategy that handles the edge's bend creation.
 */
public interface VL {
}
