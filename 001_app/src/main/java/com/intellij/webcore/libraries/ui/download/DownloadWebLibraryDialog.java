/*
 * A modal dialog that lists downloadable web libraries in a single-selection table and remembers
 * the row the user picked. The constructor builds the Swing components. If
 * AdditionalDownloadableLibraryProvider supplies a source, it shows that source's name and calls
 * populate. populate shows a placeholder "fetching" model, runs prepareTableModel on a pooled
 * thread, and lets the provider filter the results there. The sorted MyLibraryTableModel is then
 * installed on the event thread. A selection listener enables OK and stores the picked description
 * only once that real model is in place, and getSelection returns it after the dialog closes.
 */
package com.intellij.webcore.libraries.ui.download;

import com.intellij.DynamicBundle;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.SpeedSearchComparator;
import com.intellij.ui.TableSpeedSearch;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.table.JBTable;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.util.download.DownloadableFileSetVersions;
import com.intellij.webcore.WebCoreBundle;
import com.intellij.webcore.libraries.LangScriptingContextProvider;

import java.awt.Insets;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DownloadWebLibraryDialog extends DialogWrapper {
  private JPanel contentPane;
  JBTable myLibraryTable;
  private JLabel myLibrariesTitle;
  /**
   * Written by the selection listener and read by getSelection. It stays null until a row of the
   * loaded model is selected.
   */
  private DownloadableFileSetDescriptionWithUrl myLastSelectedElement;

  public DownloadWebLibraryDialog(@NotNull Project project, final LangScriptingContextProvider provider) {
    super(project);
    initComponents();
    setTitle(WebCoreBundle.message("library.download.dialog.title"));
    setOKButtonText(WebCoreBundle.message("library.download.dialog.ok.text"));
    setCancelButtonText(WebCoreBundle.message("library.download.dialog.cancel.text"));

    // OK stays disabled until the user selects a row of the loaded library model.
    setOKActionEnabled(false);
    myLibraryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    DefaultComboBoxModel<DownloadableWebLibrariesSource> model = new DefaultComboBoxModel<>();

    model.addElement(new DefaultDownloadableWebLibrariesSource(project, provider));

    // With no additional source, the title keeps the no-libraries text set in initComponents and
    // nothing is fetched.
    DownloadableWebLibrariesSource librariesSource = AdditionalDownloadableLibraryProvider.getLibrary(project);
    if (librariesSource != null) {
      myLibrariesTitle.setText(librariesSource.getName());
      populate(project, librariesSource, provider);
    }
    // The DialogWrapper init runs after the components exist, because it builds the dialog around
    // the panel that createCenterPanel returns.
    init();

    final TableColumnModel model1 = myLibraryTable.getColumnModel();
    // Preferred widths for the name, version and URL columns. The loop only covers the columns of
    // the model installed at this moment.
    int[] widthArray = {100, 20, 300};
    for (int i = 0; i < model1.getColumnCount(); i++) {
      model1.getColumn(i).setPreferredWidth(widthArray[i]);
    }
    TableSpeedSearch.installOn(myLibraryTable).setComparator(new SpeedSearchComparator(true));

    myLibraryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        TableModel m = myLibraryTable.getModel();
        // The instanceof check means selections in the placeholder "fetching" model neither enable
        // OK nor record an element.
        if (m instanceof MyLibraryTableModel) {
          setOKActionEnabled(true);
          // If the selection is cleared, getSelectedRow gives -1, getDescriptionAt returns null,
          // and the stored element becomes null.
          myLastSelectedElement = ((MyLibraryTableModel)m).getDescriptionAt(myLibraryTable.getSelectedRow());
        }
      }
    });
  }

  private void populate(@NotNull final Project project, @NotNull final DownloadableWebLibrariesSource librariesSource,
                        @NotNull final LangScriptingContextProvider provider) {
    // The placeholder model has one read-only column, and its header carries the fetching message.
    DefaultTableModel model = new DefaultTableModel(new Object[]{WebCoreBundle.message("library.download.dialog.fetching.text")}, 1) {
      @Override
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    setOKActionEnabled(false);
    myLibraryTable.setModel(model);
    // Fifteen blank rows give the table visible body rows while the fetch runs.
    model.setRowCount(15);

    // The fetch runs on a pooled background thread, so the dialog's event thread is not blocked
    // while libraries are retrieved.
    ApplicationManager.getApplication().executeOnPooledThread(() -> {
      librariesSource.prepareTableModel(new DownloadableFileSetVersions.FileSetVersionsCallback<DownloadableFileSetDescriptionWithUrl>() {
        @Override
        public void onSuccess(@NotNull List<? extends DownloadableFileSetDescriptionWithUrl> versions) {
          // An empty result leaves the placeholder and its fetching header in place, and OK stays
          // disabled.
          if (!versions.isEmpty()) {
            // The provider works on the list on the background thread, before the list reaches the
            // table model.
            provider.filterExistingLibraries(project, versions);
            // Swapping the table model must happen on the Swing event thread. ModalityState.any()
            // lets the swap run while this modal dialog is open.
            ApplicationManager.getApplication().invokeLater(() -> {
              // The constructor sorts versions in place, so the list handed over must be mutable.
              MyLibraryTableModel model1 = new MyLibraryTableModel(versions, librariesSource.includeVersionColumn());
              myLibraryTable.setModel(model1);
            }, ModalityState.any());
          }
        }

        @Override
        public void onError(@NotNull final String errorMessage) {
          ApplicationManager.getApplication().invokeLater(() -> {
            // On error, only the placeholder's header text changes to show the message. Its blank
            // rows stay.
            model.setColumnIdentifiers(new Object[]{"Error while fetching list of libraries: " + errorMessage});
          }, ModalityState.any());
        }
      });
    });
  }

  @Override
  @Nullable
  protected String getHelpId() {
    return "JavaScript.Libraries";
  }

  @Override
  protected JComponent createCenterPanel() {
    return contentPane;
  }

  @Override
  @Nullable
  public JComponent getPreferredFocusedComponent() {
    return contentPane;
  }

  @Nullable
  public DownloadableFileSetDescriptionWithUrl getSelection() {
    return myLastSelectedElement;
  }

  /**
   * Read-only table model over the fetched descriptions. It has either two or three columns,
   * depending on the source's includeVersionColumn flag.
   */
  static class MyLibraryTableModel extends AbstractTableModel {
    private final int NAME_COL;
    private final int VERSION_COL;
    private final int URL_COL;
    private final List<? extends DownloadableFileSetDescriptionWithUrl> myDescriptions;
    private final boolean myIncludeVersionColumn;

    @Contract(mutates = "param1")
    MyLibraryTableModel(List<? extends DownloadableFileSetDescriptionWithUrl> descriptions, boolean includeVersionColumn) {
      myDescriptions = descriptions;
      myIncludeVersionColumn = includeVersionColumn;
      NAME_COL = 0;
      // Without a version column, VERSION_COL is -1, which matches no real column index. The URL
      // column then moves from 2 to 1.
      VERSION_COL = myIncludeVersionColumn ? 1 : -1;
      URL_COL = myIncludeVersionColumn ? 2 : 1;
      // Entries with exactly equal names are ordered by their version string, compared character
      // by character, so "1.10" comes before "1.9". Other entries are ordered by name, ignoring
      // case.
      myDescriptions.sort((o1, o2) -> {
        if (o1.getName().equals(o2.getName())) {
          return o1.getVersionString().compareTo(o2.getVersionString());
        }
        else {
          return o1.getName().compareToIgnoreCase(o2.getName());
        }
      });
    }

    public int getRowCount() {
      return myDescriptions.size();
    }

    public int getColumnCount() {
      return myIncludeVersionColumn ? 3 : 2;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
      DownloadableFileSetDescriptionWithUrl description = myDescriptions.get(rowIndex);
      if (columnIndex == NAME_COL) return description.getName();
      if (columnIndex == VERSION_COL) return description.getVersionString();
      if (columnIndex == URL_COL) return description.getUrl();
      // Any column index the model does not define yields null.
      return null;
    }

    @Override
    public String getColumnName(int column) {
      if (column == NAME_COL) return WebCoreBundle.message("library.download.dialog.table.name_column.label");
      if (column == VERSION_COL) return WebCoreBundle.message("library.download.dialog.table.version_column.label");
      if (column == URL_COL) return WebCoreBundle.message("library.download.dialog.table.url_column.label");
      return "";
    }

    @Nullable
    public DownloadableFileSetDescriptionWithUrl getDescriptionAt(int rowIndex) {
      // A bounds check covers -1 (no selection) and any index beyond the list, returning null
      // instead of throwing.
      if (rowIndex >= 0 && rowIndex < myDescriptions.size()) {
        return myDescriptions.get(rowIndex);
      }
      return null;
    }
  }

  /**
   * Lays out a root panel with one cell holding an inner panel of two rows. The title label is in
   * row 0 and the scrolling library table in row 1, which fills the remaining space.
   */
  private void initComponents() {
    contentPane = new JPanel();
    JPanel panel1 = new JPanel();
    JScrollPane scrollPane1 = new JBScrollPane();
    myLibraryTable = new JBTable();
    myLibrariesTitle = new JLabel();

    //======== contentPane ========
    {
      contentPane.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));

      //======== panel1 ========
      {
        panel1.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1));

        //======== scrollPane1 ========
        {

          //---- myLibraryTable ----
          myLibraryTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
          myLibraryTable.setStriped(true);
          scrollPane1.setViewportView(myLibraryTable);
        }
        panel1.add(scrollPane1, new GridConstraints(1, 0, 1, 1,
                                                    GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH,
                                                    3, 3,
                                                    null, null, null));

        //---- myLibrariesTitle ----
        setTextWithMnemonic(myLibrariesTitle, DynamicBundle.getBundle("messages/WebCoreBundle",
                                                         DownloadWebLibraryDialog.class).getString("library.download.no_libraries_available.text"));
        // The label starts with the bundle's no-libraries text, parsed for a mnemonic, and sits in
        // row 0 at a fixed size, anchored to the left.
        panel1.add(myLibrariesTitle, new GridConstraints(0, 0, 1, 1,
                                                         GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE,
                                                         GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED,
                                                         null, null, null));
      }
      contentPane.add(panel1, new GridConstraints(0, 0, 1, 1,
                                                  GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH,
                                                  GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW,
                                                  null, null, null));
    }
  }

  /**
   * Returns the same root panel that createCenterPanel hands to the dialog.
   */
  public JComponent $$$getRootComponent$$$() {
    return contentPane;
  }

  // The first single '&' marks the mnemonic character; "&&" stands for a literal '&'.
  private void setTextWithMnemonic(final JLabel label, String text) {
    // Collects the visible text with the ampersand markers removed.
    StringBuffer result = new StringBuffer();
    boolean haveMnemonic = false;
    char mnemonic = '\0';
    int mnemonicIndex = -1;
    for(int i=0; i<text.length(); i++) {
      if (text.charAt(i) == '&') {
        // Skips the '&' and examines the next character. A lone trailing '&' is dropped, and the
        // loop ends.
        i++;
        if (i == text.length()) {
          break;
        }
        // Only the first single '&' sets the mnemonic, and its index is the character's position
        // in the cleaned text. For "No &libraries", the text becomes "No libraries" with 'l' at
        // index 3. For "A&&B", the second '&' is appended, giving "A&B" with no mnemonic.
        if (!haveMnemonic && text.charAt(i) != '&') {
          haveMnemonic = true;
          mnemonic = text.charAt(i);
          mnemonicIndex = result.length();
        }
      }
      result.append(text.charAt(i));
    }
    label.setText(result.toString());
    // Text without a single '&' leaves the label's mnemonic settings untouched.
    if (haveMnemonic) {
      label.setDisplayedMnemonic(mnemonic);
      label.setDisplayedMnemonicIndex(mnemonicIndex);
    }
  }
}
