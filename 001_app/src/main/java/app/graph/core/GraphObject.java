package app.graph.core;

/**
 * An element of a graph: a node or an edge.
 */
public interface GraphObject {
}
