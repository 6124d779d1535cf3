package app.reflect;

/**
 * A graph as the hierarchy and ranking classes see it: its nodes.
 */
public abstract class Graph2 {
   /**
    * Hierarchy and ranking code walk the graph's nodes through this cursor.
    */
   public abstract NodeCursor nodes();

   public abstract int nodeCount();

   public abstract Node firstNode();
}
