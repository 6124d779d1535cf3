package app.option.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser kept per key, so that each kind of file option reopens in its last directory.
 */
class FileSelector {
   final JFileChooser chooser = new JFileChooser();

   File chooseFile(Component parent) {
      // Null when the dialog is cancelled or closed.
      return this.chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? this.chooser.getSelectedFile() : null;
   }
}
