package app.graphml.io;

/**
 * Creates the graph elements for nodes, groups, labels and edges.
 */
public interface ElementFactory {
    GraphElement createNode();

    /**
     * The argument is the element asking for the new one.
     */
    GraphElement createGroup(GraphElement descriptor);

    GraphElement createLabel(GraphElement descriptor);

    GraphElement createEdge(GraphElement descriptor);
}
