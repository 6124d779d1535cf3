package app.option.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import app.util.Log;

class FileChooserAction implements ActionListener {
   private final FileOptionItem owner;

   FileChooserAction(FileOptionItem owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      FileSelector selector = FileChooserUtil.createSelector(this.owner.chooserKey, this.owner.chooserFilter);
      this.updateDirectory(selector);
      File file = selector.chooseFile(this.owner.getComponent());
      if (file != null) {
         try {
            // A chosen path that does not exist is replaced by its parent directory before it is
            // stored.
            if (!file.exists()) {
               file = file.getParentFile();
            }

            this.owner.setValue((Object)this.addFileProtocol(file.getCanonicalPath()));
            this.owner.setNullSelected(false);
            this.owner.textField.requestFocus();
         } catch (IOException e) {
            Log.warn("file problem: " + e);
         }

      }
   }

   String addFileProtocol(String path) {
      if (Boolean.TRUE.equals(this.owner.getSource().getProperty("FileOptionItem.prefixFileProtocol")) && !path.startsWith("file://") && path.trim().length() > 0) {
         path = "file://" + path;
      }

      return path;
   }

   String stripFileProtocol(String path) {
      return Boolean.TRUE.equals(this.owner.getSource().getProperty("FileOptionItem.prefixFileProtocol")) && path.startsWith("file://") ? path.substring(7) : path;
   }

   private void updateDirectory(FileSelector selector) {
      String path = this.stripFileProtocol(this.owner.textField.getText());
      if (path.length() > 0) {
         File directory = new File(path);
         // A path to a file is reduced to its parent, so the chooser opens in the folder that
         // holds that file.
         if (!directory.isDirectory()) {
            directory = directory.getParentFile();
         }

         FileChooserUtil.setCurrentDirectory(selector, directory);
      }
   }
}
