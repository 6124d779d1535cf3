package app.graph.edit;

/**
 * The painter part of a node configuration.
 */
public interface De {
}
