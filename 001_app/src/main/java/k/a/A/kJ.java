package k.a.A;

/**
 * Places the children of a node along a path.
 */
public class kJ implements Jd {
}
