package app.reflect;

/**
 * Walks the nodes of a list: next() gives the current node, advance() moves on.
 */
public interface Cursor {
   boolean hasMore();

   void advance();

   /**
    * Gives the current node without moving; call advance to step on.
    */
   Node next();
}
