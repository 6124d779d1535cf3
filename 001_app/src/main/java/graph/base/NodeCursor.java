package graph.base;

import app.reflect.Node;

/**
 * Walks the nodes of a graph: current() gives the node, next() moves on.
 */
public interface NodeCursor {
   /**
    * Check before current(); the walk ends when this turns false.
    */
   boolean isValid();

   void next();

   Node current();
}
