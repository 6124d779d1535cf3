package app.graph.edit;

/**
 * The kept state of a view, made by an element factory.
 */
public interface ElementShape {
}
