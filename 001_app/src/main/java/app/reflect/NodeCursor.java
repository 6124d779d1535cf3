package app.reflect;

/**
 * Walks a list of nodes both ways: node() gives the current node, next() and prev() move.
 */
public interface NodeCursor {
   boolean ok();

   Node node();

   void next();

   void prev();

   /**
    * Moves to the last node, so a walk can go backwards with prev.
    */
   void toLast();

   /** Goes back to the first node. */
   void reset();
}
