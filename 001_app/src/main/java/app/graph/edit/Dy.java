package app.graph.edit;

/**
 * The role of an edge strategy that maps the edge to a shape.
 */
public interface Dy extends NodeMapper {
}
