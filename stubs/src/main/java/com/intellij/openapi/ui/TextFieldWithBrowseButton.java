// Stand-in for the host platform: a text field with a button that opens a file chooser.
package com.intellij.openapi.ui;

import com.intellij.openapi.fileChooser.FileChooserDescriptor;
import com.intellij.openapi.project.Project;
import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TextFieldWithBrowseButton extends JPanel {
  private final JTextField myTextField = new JTextField();

  public TextFieldWithBrowseButton() {
    super(new BorderLayout());
    add(myTextField, BorderLayout.CENTER);
  }

  public JTextField getTextField() {
    return myTextField;
  }

  public String getText() {
    return myTextField.getText();
  }

  public void setText(String text) {
    myTextField.setText(text);
  }

  public void setEditable(boolean editable) {
    myTextField.setEditable(editable);
  }

  /** The stand-in opens no chooser: the field is edited through its accessor by code. */
  public void addBrowseFolderListener(Project project, FileChooserDescriptor descriptor, TextComponentAccessor<? super JTextField> accessor) {
  }
}
