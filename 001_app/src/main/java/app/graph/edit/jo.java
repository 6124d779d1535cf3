package app.graph.edit;

/**
 * The role of an edge strategy that computes the edge's path.
 */
public interface jo {
}
