package app.reflect;

/**
 * Values kept per edge.
 */
public class EdgeMap extends NodeMap {
}
