package graph.base;

/**
 * A recorded change that can be undone and done again.
 */
public interface Edit {
   void undo();

   void redo();

   void execute();
}
