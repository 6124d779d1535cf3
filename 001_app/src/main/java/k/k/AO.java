package k.k;

/**
 * The look of an edge drawn as a polyline through its bends.
 */
public class AO extends Gx {
}
