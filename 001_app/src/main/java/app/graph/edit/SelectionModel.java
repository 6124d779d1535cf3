package app.graph.edit;

/**
 * The painter part of a node configuration, as the registry keeps it.
 */
public interface SelectionModel extends De {
}
