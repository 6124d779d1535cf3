package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

import graph.base.Edit;

/**
 * The undo history of a graph: the recorded edits and the place in them; its redo action is
 * enabled while there is something to redo.
 */
public class GraphUndoManager {
   private final List edits = new ArrayList();
   private int position;
   private final RedoAction redoAction = new RedoAction(this);

   /** Records a done edit; the edits after the current place are dropped. */
   public void addEdit(Edit edit) {
      // Drops the undone edits. With 5 edits at place 3, adding one gives 4 edits at place 4.
      while (this.edits.size() > this.position) {
         this.edits.remove(this.edits.size() - 1);
      }
      this.edits.add(edit);
      this.position++;
      updateActions(this);
   }

   public boolean canUndo() {
      return this.position > 0;
   }

   public boolean canRedo() {
      return this.position < this.edits.size();
   }

   public void undo() {
      if (this.canUndo()) {
         ((Edit)this.edits.get(--this.position)).undo();
         updateActions(this);
      }
   }

   public void redo() {
      if (this.canRedo()) {
         ((Edit)this.edits.get(this.position++)).redo();
      }
   }

   public RedoAction getRedoAction() {
      return this.redoAction;
   }

   static void updateActions(GraphUndoManager manager) {
      // Must run after each change of place or history, or the redo action's enabled state goes
      // stale.
      manager.redoAction.setEnabled(manager.canRedo());
   }
}
