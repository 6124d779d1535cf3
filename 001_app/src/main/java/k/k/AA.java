package k.k;

/**
 * The layout graph a router works on for a graph view.
 */
public class AA extends k.a.kx {
}
