package app.graph.edit;

/**
 * The role of an edge strategy that writes, reads and copies the edge's user data.
 */
public interface G5 extends ValueCodec {
}
