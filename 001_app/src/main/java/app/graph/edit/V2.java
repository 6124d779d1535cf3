package app.graph.edit;

/**
 * The role of an edge strategy that handles the edge's arrow painting.
 */
public interface V2 {
}
