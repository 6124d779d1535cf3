package app.graph.edit;

/**
 * An element of the model whose values are serialized.
 */
public interface ModelItem {
}
