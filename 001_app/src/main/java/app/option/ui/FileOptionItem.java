/*
 * Shows the value as text beside a browse button that is wired to FileChooserAction with this
 * editor. The text field is the only store of the value: getValue returns its text, so the value
 * is always a String, and a null value reads as empty text.
 */
package app.option.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * Edits a file name in a text field, with a button that opens a file chooser.
 */
class FileOptionItem extends OptionEditor {
   final String chooserKey;
   final FileFilter chooserFilter;
   final JTextField textField = new JTextField();
   private final JPanel panel = new JPanel(new BorderLayout());
   private boolean nullSelected;

   FileOptionItem(OptionSource source, String chooserKey, FileFilter chooserFilter) {
      super(source);
      this.chooserKey = chooserKey;
      this.chooserFilter = chooserFilter;
      JButton browse = new JButton("...");
      browse.addActionListener(new FileChooserAction(this));
      this.panel.add(this.textField, BorderLayout.CENTER);
      this.panel.add(browse, BorderLayout.EAST);
      Object value = source.getValue();
      // A null source value starts as an empty field.
      this.textField.setText(value != null ? value.toString() : "");
   }

   public Object getValue() {
      return this.textField.getText();
   }

   public void setValue(Object value) {
      Object oldValue = this.getValue();
      this.textField.setText(value != null ? value.toString() : "");
      // PropertyChangeSupport skips the event when the old and new text are equal.
      this.fireValueChanged(oldValue, this.getValue());
   }

   public JComponent getComponent() {
      return this.panel;
   }

   public boolean isNullSelected() {
      return this.nullSelected;
   }

   /**
    * Keeps the flag itself and fires the null property from the old state to the new one.
    */
   public void setNullSelected(boolean selected) {
      boolean wasSelected = this.nullSelected;
      this.nullSelected = selected;
      this.fireNullChanged(wasSelected, selected);
   }

   public void setEnabledState(boolean enabled) {
      this.textField.setEnabled(enabled);
   }
}
