package app.reflect;

/**
 * A graph as the hierarchy classes see it: its nodes.
 */
public abstract class Graph2 {
   public abstract Cursor nodes();
}
