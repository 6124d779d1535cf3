/*
 * Caches one FileSelector per key in a static map, so repeated calls with the same key reuse one
 * chooser and its current directory.
 */
package app.option.ui;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.filechooser.FileFilter;

final class FileChooserUtil {
   private static final Map selectors = new HashMap();

   private FileChooserUtil() {
   }

   static FileSelector createSelector(String key, FileFilter filter) {
      FileSelector selector = (FileSelector)selectors.get(key);
      if (selector == null) {
         selector = new FileSelector();
         selectors.put(key, selector);
      }
      // The filter is replaced on each call, whether the selector was cached or new.
      selector.chooser.setFileFilter(filter);
      return selector;
   }

   static void setCurrentDirectory(FileSelector selector, File directory) {
      selector.chooser.setCurrentDirectory(directory);
   }
}
