package app.graph.edit;

/**
 * The graph with views under the name the providers use.
 */
public class Graph2D extends k.graph.Graph {
}
