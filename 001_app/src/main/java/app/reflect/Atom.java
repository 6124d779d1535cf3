package app.reflect;

/**
 * An element of a graph that a view can be made for.
 */
public abstract class Atom {
}
