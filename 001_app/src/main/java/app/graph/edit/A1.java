package app.graph.edit;

/**
 * The role of an edge strategy that handles the edge's bends.
 */
public interface A1 {
}
