package app.graph.edit;

/**
 * The role of an edge strategy that handles the edge's selection painting.
 */
public interface r4 {
}
