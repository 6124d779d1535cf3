package k.a.A;

/**
 * How a tree layouter places the children of a node.
 */
public interface Jd {
}
