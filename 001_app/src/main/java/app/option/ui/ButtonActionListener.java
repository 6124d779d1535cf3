/*
 * Reads the editor's value before changing the selection, so the fired event carries the old value
 * and the new choice at this button's index. A click also clears the editor's null selection.
 */
package app.option.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the choice of its button in the editor and fires the change.
 */
class ButtonActionListener implements ActionListener {
   private final RadioGroupEditor editor;
   private final int index;

   ButtonActionListener(RadioGroupEditor editor, int index) {
      this.editor = editor;
      this.index = index;
   }

   public void actionPerformed(ActionEvent event) {
      Object oldValue = this.editor.getValue();
      RadioGroupEditor.setSelectedIndex(this.editor, this.index);
      this.editor.setNullSelected(false);
      this.editor.fireValueChanged(oldValue, RadioGroupEditor.getOptionModel(this.editor).getChoice(this.index));
   }
}
