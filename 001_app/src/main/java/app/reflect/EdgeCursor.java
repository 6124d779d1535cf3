package app.reflect;

/**
 * Walks a list of edges: edge() gives the current edge, next() moves on.
 */
public interface EdgeCursor {
   boolean ok();

   /**
    * Gives the current edge; check ok before calling it.
    */
   Edge edge();

   void next();
}
