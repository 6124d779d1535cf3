package k.a;

/**
 * What a layout run is handed besides its graph.
 */
public class L {
}
