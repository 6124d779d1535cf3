package app.graph.edit;

/**
 * Helpers over a graph with views.
 */
public class GraphUtilities {
}
