package app.graphml.io;

/**
 * A described element of a graph document: a node, a group, an edge or a label, with the parts
 * the element factories give it.
 */
public abstract class GraphElement {
}
