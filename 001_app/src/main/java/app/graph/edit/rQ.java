package app.graph.edit;

/**
 * The role of an edge strategy that handles hit tests on the edge.
 */
public interface rQ {
}
