package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the last selection event to the owner when the timer of its listener fires.
 */
final class SelectionTimerAction implements ActionListener {
   private final SelectionTimerListener listener;

   SelectionTimerAction(SelectionTimerListener listener) {
      this.listener = listener;
   }

   public void actionPerformed(ActionEvent event) {
      SelectionEvent selection = SelectionTimerListener.getSelection(this.listener);
      // A tick with no new event since the last one does nothing.
      if (selection != null) {
         // Cleared before the owner is called, so an event raised during selectionSettled is kept
         // for the next tick.
         SelectionTimerListener.setSelection(this.listener, null);
         SelectionTimerListener.getOwner(this.listener).selectionSettled(selection);
      }
   }
}
