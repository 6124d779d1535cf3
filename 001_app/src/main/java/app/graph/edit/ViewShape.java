package app.graph.edit;

/**
 * The shape an element is mapped to.
 */
public interface ViewShape {
}
