/*
 * Checks the web library download dialog against a fixed provider. PROVIDER reports two versions
 * of one library through a callback it answers at once, and set builds each version from a script
 * file and its .map file. The test waits up to about five seconds for the dialog's table model to
 * become a MyLibraryTableModel, then checks three things: the rows come out sorted by version with
 * the first file's URL, selecting a row picks that version, and the plugin descriptor found beside
 * AdditionalDownloadableLibraryProvider declares the extension point TestLibraries implements.
 */
package com.intellij.webcore.libraries.ui.download;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.openapi.project.Project;
import com.intellij.util.download.DownloadableFileDescription;
import com.intellij.util.download.DownloadableFileSetDescription;
import com.intellij.util.download.DownloadableFileSetVersions;
import com.intellij.util.download.impl.DownloadableFileSetDescriptionImpl;
import com.intellij.webcore.libraries.LangScriptingContextProvider;
import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class WebLibrariesDownloadTest {
  /** The language's libraries: two versions of one library, each with its files. */
  static final LangScriptingContextProvider PROVIDER = new LangScriptingContextProvider() {
    @Override
    public DownloadableFileSetVersions<DownloadableFileSetDescription> getDownloadableLibraryDescriptors(Project project) {
      // The versions are listed with 2.0 first, but the table is expected to show 1.0 first, so
      // the ordering must come from the dialog.
      return callback -> callback.onSuccess(List.of(set("2.0", "https://example.org/lib-2.js"), set("1.0", "https://example.org/lib-1.js")));
    }

    @Override
    public void filterExistingLibraries(Project project, List<? extends DownloadableFileSetDescription> versions) {
    }

    @Override
    public void downloadLibrary(Project project, DownloadableFileSetDescription description, Component area, Runnable done) {
    }
  };

  private static DownloadableFileSetDescription set(String version, String url) {
    // Each file description is a lambda that gives only its URL; the second file's URL is the
    // first one's plus .map, e.g. lib-2.js and lib-2.js.map.
    DownloadableFileDescription file = () -> url;
    return new DownloadableFileSetDescriptionImpl<>("lib", version, List.of(file, (DownloadableFileDescription)() -> url + ".map"));
  }

  /** The further source the descriptor registers: the official libraries of the language. */
  public static final class TestLibraries implements AdditionalDownloadableLibraryProvider {
    @Override
    public DownloadableWebLibrariesSource getLibrarySource(Project project) {
      // Wraps the same PROVIDER, so this source lists the same two versions.
      return new DefaultDownloadableWebLibrariesSource(project, PROVIDER);
    }
  }

  @Test
  void theDialogListsTheFetchedLibrariesSortedWithTheirUrlsAndGivesTheChosenOne() throws Exception {
    DownloadWebLibraryDialog dialog = new DownloadWebLibraryDialog(null, PROVIDER);
    // Polls every 10 ms, at most 500 times, until the model has been replaced; the cast below
    // relies on that replacement.
    for (int i = 0; i < 500 && !(dialog.myLibraryTable.getModel() instanceof DownloadWebLibraryDialog.MyLibraryTableModel); i++) {
      Thread.sleep(10);
    }
    DownloadWebLibraryDialog.MyLibraryTableModel model = (DownloadWebLibraryDialog.MyLibraryTableModel)dialog.myLibraryTable.getModel();
    // Flattens the table row by row, so each library gives its name, version and URL in column
    // order, and two rows give six values.
    List<Object> rows = new ArrayList<>();
    for (int row = 0; row < model.getRowCount(); row++) {
      for (int column = 0; column < model.getColumnCount(); column++) {
        rows.add(model.getValueAt(row, column));
      }
    }
    assertEquals(List.of("lib", "1.0", "https://example.org/lib-1.js", "lib", "2.0", "https://example.org/lib-2.js"), rows);
    // After sorting, row 1 holds version 2.0.
    dialog.myLibraryTable.setRowSelectionInterval(1, 1);
    assertEquals("2.0", dialog.getSelection().getVersionString());
    // The selection's URL is the first file's, not the .map file's.
    assertTrue(dialog.getSelection().getUrl().endsWith("lib-2.js"));
    // the test's provider is registered on the extension point the part's own descriptor declares
    String descriptor = Files.readString(Path.of(AdditionalDownloadableLibraryProvider.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("META-INF/plugin.xml"));
    // Matches the extensionPoint element as exact text, so attribute order and quoting count; the
    // interface is taken from the class name, so a renamed class is still matched.
    assertTrue(descriptor.contains("<extensionPoint qualifiedName=\"com.intellij.webcore.additionalDownloadableLibraryProvider\" interface=\"" + AdditionalDownloadableLibraryProvider.class.getName() + "\"/>"));
  }
}
