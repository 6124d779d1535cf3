package app.graph.edit;

/**
 * A surface that renderers paint on.
 */
public interface Canvas {
}
