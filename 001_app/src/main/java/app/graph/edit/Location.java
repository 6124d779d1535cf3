package app.graph.edit;

/**
 * The input mode a hot spot or an edge segment is painted for.
 */
public class Location {
}
