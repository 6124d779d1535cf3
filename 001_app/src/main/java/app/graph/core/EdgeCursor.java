package app.graph.core;

import app.reflect.Edge;

/**
 * Walks a list of edges both ways: edge() gives the current edge.
 */
public interface EdgeCursor {
   /**
    * edge may be read only while valid is true; prev and toLast let a caller walk backwards.
    */
   boolean valid();

   Edge edge();

   void next();

   void prev();

   void toLast();
}
