/*
 * Swing panel that edits a Django facet configuration: project root folder, settings file, manage
 * script, test-runner flag, manage.py environment variables and a file-tracking pattern. The
 * constructor builds the form through $$$setupUI$$$, wires the browse buttons and registers
 * validators. Each edit of the root text resolves it to a VirtualFile, stores it in the shared
 * path accessor, and auto-fills settings.py and manage.py paths relative to it. reset loads a
 * configuration into the fields, isModified compares the fields with it, and apply writes them
 * back; reset sets the root first so the relative paths can resolve against it.
 */
package com.jetbrains.django.facet;

import com.intellij.DynamicBundle;
import com.intellij.facet.impl.ui.FacetErrorPanel;
import com.intellij.facet.ui.FacetEditorValidator;
import com.intellij.facet.ui.ValidationResult;
import com.intellij.openapi.fileChooser.FileChooserDescriptor;
import com.intellij.openapi.fileChooser.FileChooserDescriptorFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.TextComponentAccessor;
import com.intellij.openapi.ui.TextFieldWithBrowseButton;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.ui.TitledSeparator;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBTextField;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.intellij.util.ui.UI;
import com.jetbrains.django.ui.DjangoBundle;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.django.util.VirtualFileUtil;
import com.jetbrains.python.PythonFileType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoSettingsPanel extends JPanel {
  private JPanel myPanel;
  private TextFieldWithBrowseButton myProjectRootFolder;
  private TextFieldWithBrowseButton mySettingsFileField;
  private TextFieldWithBrowseButton myManageFileField;
  private JPanel myErrorPanel;
  private ManagePyEnvironmentVariablesComponent myVariablesComponent;
  private JBCheckBox myDoNotUseTestRunner;
  /**
   * Empty GridBag host created by $$$setupUI$$$; the constructor places the track-pattern field in
   * it.
   */
  private JPanel myPlaceForFilesPattern;

  /**
   * Not form-bound, so it is created after $$$setupUI$$$ and added by hand.
   */
  private final JBTextField myJBTrackFilePattern;

  private final FileChooserDescriptor mySettingsFileDescriptor;
  private final FileChooserDescriptor myManageFileDescriptor;
  /**
   * Shared by the settings and manage fields, so both show paths relative to the same root once
   * the root listener has set it.
   */
  private final TextFieldRootRelativePathAccessor textFieldAccessor;

  public DjangoSettingsPanel(Project project) {
    super(new BorderLayout());
    // Must run first: it assigns myPanel, myProjectRootFolder and the other form fields used
    // below, which are null until then.
    $$$setupUI$$$();
    myJBTrackFilePattern = new JBTextField();
    this.textFieldAccessor = new TextFieldRootRelativePathAccessor();


    FileChooserDescriptor rootDescriptor = FileChooserDescriptorFactory.createSingleFolderDescriptor()
      .withTitle(DjangoBundle.message("select-root-folder-title"))
      .withDescription(DjangoBundle.message("select-root-folder-desc"));
    // The root field uses the whole-text accessor, so it holds the absolute path chosen in the
    // dialog.
    myProjectRootFolder.addBrowseFolderListener(project, rootDescriptor, TextComponentAccessor.TEXT_FIELD_WHOLE_TEXT);
    mySettingsFileDescriptor =
      FileChooserDescriptorFactory.createSingleFileOrFolderDescriptor().withTitle(DjangoBundle.message("django.select.settings.file"));

    mySettingsFileField.addBrowseFolderListener(project, mySettingsFileDescriptor, textFieldAccessor);
    // Read-only; the text changes only through the browse dialog or the code below.
    mySettingsFileField.setEditable(false);

    myManageFileDescriptor =
      FileChooserDescriptorFactory.createSingleFileDescriptor(PythonFileType.INSTANCE).withTitle(DjangoBundle.message("django.select.manage.script"));
    myManageFileField.addBrowseFolderListener(project, myManageFileDescriptor, textFieldAccessor);
    myManageFileField.setEditable(false);
    // Every insert, remove or change in the root text re-resolves the root and may overwrite the
    // settings and manage fields.
    myProjectRootFolder.getTextField().getDocument().addDocumentListener(createProjectRootDocumentListener());

    // Needs myErrorPanel from $$$setupUI$$$ to host the error component.
    initErrorValidation();
    add(myPanel, BorderLayout.CENTER);


    final JPanel trackFilesPanel = UI.PanelFactory.panel(myJBTrackFilePattern)
                                    .withComment(DjangoBundle.message("settings.file-tracking.comment"))
                                    .createPanel();

    // gridx 0 with horizontal fill and weightx 1 lets the pattern field stretch across its cell.
    GridBagConstraints cons = new GridBagConstraints();
    cons.fill = GridBagConstraints.HORIZONTAL;
    cons.weightx = 1;
    cons.gridx = 0;
    myPlaceForFilesPattern.add(trackFilesPanel, cons);
  }

  /**
   * Each validator is bound to the component it checks; the final validate() runs them all once,
   * so errors show as soon as the panel opens.
   */
  private void initErrorValidation() {
    FacetErrorPanel errorPanel = new FacetErrorPanel();
    myErrorPanel.add(errorPanel.getComponent(), BorderLayout.CENTER);
    errorPanel.getValidatorsManager().registerValidator(new FacetEditorValidator() {
      @Override
      @NotNull
      public ValidationResult check() {
        String projectRootFolderPathName = myProjectRootFolder.getText();
        return validateProjectRoot(projectRootFolderPathName);
      }
    }, myProjectRootFolder);

    errorPanel.getValidatorsManager().registerValidator(new FacetEditorValidator() {
      @NotNull
      @Override
      public ValidationResult check() {
        // The key string is passed into the message as its argument.
        return validateSettings("settings file", mySettingsFileField.getText());
      }
    }, mySettingsFileField.getTextField());
    errorPanel.getValidatorsManager().registerValidator(new FacetEditorValidator() {
      @NotNull
      @Override
      public ValidationResult check() {
        return validateManage("manage script", myManageFileField.getText());
      }
    }, myManageFileField.getTextField());
    errorPanel.getValidatorsManager().validate();
  }

  private ValidationResult validateSettings(String key, String text) {
    if (StringUtil.isEmpty(text)) {
      return new ValidationResult(DjangoBundle.message("settings.no.value.validation.error.message", key));
    }
    return ValidationResult.OK;
  }

  private static ValidationResult validateManage(String key, String text) {
    if (StringUtil.isEmpty(text)) {
      return new ValidationResult(DjangoBundle.message("settings.no.manage.value.validation.error.message", key));
    }
    return ValidationResult.OK;
  }

  /**
   * Checks run in order (empty, missing, not a directory) and the first failure is returned; for
   * example, a path naming an existing file passes exists() and fails isDirectory(), giving the
   * third message.
   */
  private static ValidationResult validateProjectRoot(@Nullable String projectRootFolderPathName) {
    if (StringUtil.isEmpty(projectRootFolderPathName)) {
      return new ValidationResult(DjangoBundle.message("settings.project.root.validation.error.message"));
    }
    File projectRootFolder = new File(projectRootFolderPathName);
    if (!projectRootFolder.exists()) {
      return new ValidationResult(DjangoBundle.message("settings.no.project.root.dir.validation.error.message"));
    }
    if (!projectRootFolder.isDirectory()) {
      return new ValidationResult(DjangoBundle.message("settings.project.root.dir.validation.error.message"));
    }
    return ValidationResult.OK;
  }

  private DocumentListener createProjectRootDocumentListener() {
    return new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        update();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        update();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        update();
      }

      // A text that does not resolve changes nothing, so the accessor keeps the last root that did
      // resolve.
      private void update() {
        String text = myProjectRootFolder.getText();
        VirtualFile rootFile = VirtualFileUtil.findFile(text);
        if (rootFile != null) {
          textFieldAccessor.setRoot(rootFile);
          updateSettingsFile(rootFile);
          updateManageFile(rootFile);
        }
      }
    };
  }

  private void updateSettingsFile(@NotNull VirtualFile rootFile) {
    // Only the settings chooser is limited to the root; the manage chooser is not.
    mySettingsFileDescriptor.setRoots(rootFile);
    updateDescriptorAndField(mySettingsFileDescriptor, mySettingsFileField, textFieldAccessor, "settings.py", rootFile);
  }

  private void updateManageFile(@NotNull VirtualFile rootFile) {
    updateDescriptorAndField(myManageFileDescriptor, myManageFileField, textFieldAccessor, "manage.py", rootFile);
  }

  /**
   * getExistingFileForName yields a path relative to rootFile or null; on null the field is left
   * as it was. The path is written through the accessor, which re-expresses it relative to the
   * accessor's root in system-dependent form.
   */
  private static void updateDescriptorAndField(
    FileChooserDescriptor descriptor,
    TextFieldWithBrowseButton textField,
    TextFieldRootRelativePathAccessor textFieldAccessor,
    String name,
    @NotNull VirtualFile rootFile
  ) {
    String fileRelativePath = DjangoCoreUtil.getExistingFileForName(rootFile, name);
    if (fileRelativePath != null) {
      VirtualFile manageFile = rootFile.findFileByRelativePath(FileUtil.toSystemIndependentName(fileRelativePath));
      descriptor.getFileToSelect(manageFile);
      textFieldAccessor.setText(textField.getTextField(), fileRelativePath);
    }
  }

  public void setProjectRootFolder(String projectPath) {
    // Null becomes an empty string. Setting the text fires the root listener, which may auto-fill
    // the settings and manage fields.
    myProjectRootFolder.setText(projectPath != null ? FileUtil.toSystemDependentName(projectPath) : "");
  }

  @Nullable
  private String getSettingsModule() {
    String settingsFilePath = mySettingsFileField.getText();
    return getPathRelativeToDjangoRoot(settingsFilePath);
  }

  @Nullable
  private String getManageScript() {
    String manageScript = myManageFileField.getText();
    return getPathRelativeToDjangoRoot(manageScript);
  }

  /**
   * Only turns separators into '/'; nothing is resolved against the root here, so the result is
   * the field text as displayed.
   */
  @NotNull
  private static String getPathRelativeToDjangoRoot(String fieldPath) {
    return FileUtil.toSystemIndependentName(fieldPath);
  }

  public void setSettingsModule(@Nullable String pathRelativeToDjangoRoot) {
    setRelativePathToField(mySettingsFileField, pathRelativeToDjangoRoot);
  }

  public void setManageScript(@Nullable String pathRelativeToDjangoRoot) {
    setRelativePathToField(myManageFileField, pathRelativeToDjangoRoot);
  }

  public void setTrackFilePattern(@NotNull String trackFilePattern) {
    myJBTrackFilePattern.setText(trackFilePattern);
  }

  @NotNull
  public String getTrackFilePattern() {
    return myJBTrackFilePattern.getText();
  }

  /**
   * First tries the path relative to the current root; if found, the absolute path goes through
   * the accessor, which makes it root-relative again. For example, with root /p set in the
   * accessor and "mysite/settings.py" present, the field shows mysite/settings.py in
   * system-dependent form. Otherwise the path is tried on its own: kept as given if it resolves,
   * else the field is cleared.
   */
  public void setRelativePathToField(@NotNull TextFieldWithBrowseButton field, @Nullable @NlsSafe String pathRelToDjangoRoot) {
    VirtualFile root = VirtualFileUtil.findFile(myProjectRootFolder.getText());
    if (root != null && pathRelToDjangoRoot != null) {
      VirtualFile file = root.findFileByRelativePath(FileUtil.toSystemIndependentName(pathRelToDjangoRoot));
      if (file != null) {
        textFieldAccessor.setText(field.getTextField(), FileUtil.toSystemDependentName(file.getPath()));
        return;
      }
    }
    VirtualFile file = VirtualFileUtil.findFile(pathRelToDjangoRoot);
    if (file != null) {
      field.setText(pathRelToDjangoRoot);
    }
    else {
      field.setText("");
    }
  }

  /**
   * A null configuration leaves the fields untouched. The root is set before the two paths because
   * setRelativePathToField resolves them against the root text.
   */
  public void reset(DjangoFacetConfiguration configuration) {
    if (configuration != null) {
      VirtualFile rootFolderFile = configuration.getProjectRootFolderFile();
      setProjectRootFolder(rootFolderFile != null ? rootFolderFile.getPath() : "");
      setSettingsModule(configuration.getSettingsFilePath());
      setManageScript(configuration.getManageFilePath());
      setTrackFilePattern(configuration.getTrackFilePattern());
      myVariablesComponent.setEnvs(configuration.getEnvVariables());
      myDoNotUseTestRunner.getModel().setSelected(configuration.doNotUseTestRunner());
    }
  }

  /**
   * The root is compared as the VirtualFile resolved from the text, so a path that does not
   * resolve counts as null.
   */
  public boolean isModified(DjangoFacetConfiguration configuration) {
    return
      !Objects.equals(getSettingsModule(), configuration.getSettingsFilePath())
      || !Objects.equals(getManageScript(), configuration.getManageFilePath())
      || !Objects.equals(getTrackFilePattern(), configuration.getTrackFilePattern())
      || myDoNotUseTestRunner.getModel().isSelected() != configuration.doNotUseTestRunner()
      || !Comparing.equal(getProjectRootFolder(), configuration.getProjectRootFolderFile())
      || !Comparing.equal(myVariablesComponent.getEnvs(), configuration.getEnvVariables());
  }

  @Nullable
  private VirtualFile getProjectRootFolder() {
    // Returns null when the text does not resolve, and apply then stores that null.
    VirtualFile root = VirtualFileUtil.findFile(myProjectRootFolder.getText());
    return root;
  }

  /**
   * Stores the settings and manage paths as the field text with '/' separators, not resolved
   * against the root.
   */
  public void apply(DjangoFacetConfiguration configuration) {
    configuration.setSettingsFilePath(getSettingsModule());
    configuration.setManageFilePath(getManageScript());
    configuration.setTrackFilePattern(getTrackFilePattern());
    configuration.setProjectRootFolderFile(getProjectRootFolder());
    configuration.setEnvVariables(myVariablesComponent.getEnvs());
    configuration.setDoNotUseTestRunner(myDoNotUseTestRunner.getModel().isSelected());
  }

  // Builds the form layout and creates the form-bound components.
  private void $$$setupUI$$$() {
    JPanel panel = new JPanel();
    myPanel = panel;
    // 9 rows by 3 columns; column 0 holds only the separator and the error panel, which span all
    // three.
    panel.setLayout(new GridLayoutManager(9, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
    JLabel label = new JLabel();
    $$$loadLabelText$$$(label,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class)
                          .getString("django-root-folder"));
    // GridConstraints arguments are row, column, rowSpan, colSpan, anchor, fill, horizontal and
    // vertical size policy, then minimum, preferred and maximum size.
    panel.add(label, new GridConstraints(0, 1, 1, 1, 8, 0, 0, 0, null, new Dimension(193, 14), null));
    TextFieldWithBrowseButton button = new TextFieldWithBrowseButton();
    myProjectRootFolder = button;
    panel.add(button, new GridConstraints(0, 2, 1, 1, 0, 1, 6, 0, null, null, null));
    TextFieldWithBrowseButton button1 = new TextFieldWithBrowseButton();
    mySettingsFileField = button1;
    panel.add(button1, new GridConstraints(1, 2, 1, 1, 0, 1, 6, 0, null, null, null));
    TextFieldWithBrowseButton button2 = new TextFieldWithBrowseButton();
    myManageFileField = button2;
    panel.add(button2, new GridConstraints(4, 2, 1, 1, 0, 1, 6, 0, null, null, null));
    JLabel label1 = new JLabel();
    $$$loadLabelText$$$(label1,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class).getString("settings-module"));
    panel.add(label1, new GridConstraints(1, 1, 1, 1, 8, 0, 0, 0, null, new Dimension(193, 14), null));
    JLabel label2 = new JLabel();
    $$$loadLabelText$$$(label2,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class).getString("manage-script"));
    panel.add(label2, new GridConstraints(4, 1, 1, 1, 8, 0, 0, 0, null, new Dimension(193, 14), null));
    panel.add(new Spacer(), new GridConstraints(8, 2, 1, 1, 0, 2, 1, 6, null, null, null));
    ManagePyEnvironmentVariablesComponent component = new ManagePyEnvironmentVariablesComponent();
    myVariablesComponent = component;
    panel.add(component, new GridConstraints(5, 2, 1, 1, 0, 1, 7, 0, null, null, null));
    JLabel label3 = new JLabel();
    $$$loadLabelText$$$(label3,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class)
                          .getString("django.manage.py.env.settings"));
    panel.add(label3, new GridConstraints(5, 1, 1, 1, 8, 0, 0, 0, null, new Dimension(193, 14), null));
    TitledSeparator separator = new TitledSeparator();
    separator.setText(DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class)
                        .getString("django.manage.py"));
    panel.add(separator, new GridConstraints(3, 0, 1, 3, 0, 1, 7, 0, null, null, null));
    JPanel panel1 = new JPanel();
    myErrorPanel = panel1;
    panel1.setLayout(new BorderLayout(0, 0));
    // Row 7, spanning all columns; initErrorValidation puts the FacetErrorPanel component here.
    panel.add(panel1, new GridConstraints(7, 0, 1, 3, 0, 3, 3, 3, null, null, null));
    JBLabel label4 = new JBLabel();
    $$$loadLabelText$$$(label4,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class)
                          .getString("django.settings.dont.use.testrunner"));
    panel.add(label4, new GridConstraints(2, 1, 1, 1, 8, 0, 0, 0, null, null, null));
    JBCheckBox box = new JBCheckBox();
    myDoNotUseTestRunner = box;
    panel.add(box, new GridConstraints(2, 2, 1, 1, 8, 0, 0, 0, null, null, null));
    JBLabel label5 = new JBLabel();
    $$$loadLabelText$$$(label5,
                        DynamicBundle.getBundle("messages/DjangoBundle", DjangoSettingsPanel.class)
                          .getString("django.settings.folder.pattern"));
    panel.add(label5, new GridConstraints(6, 1, 1, 1, 8, 0, 0, 0, null, null, null));
    JPanel panel2 = new JPanel();
    myPlaceForFilesPattern = panel2;
    panel2.setLayout(new GridBagLayout());
    // Row 6, next to the pattern label; the constructor adds the track-pattern panel here.
    panel.add(panel2, new GridConstraints(6, 2, 1, 1, 0, 3, 3, 3, null, null, null));
  }

  /**
   * The same panel the constructor adds to this component's centre.
   */
  public JComponent $$$getRootComponent$$$() {
    return myPanel;
  }

  // Sets the label text; the first single '&' marks the mnemonic character, "&&" is a literal '&'.
  private void $$$loadLabelText$$$(JLabel label, String text) {
    // Trace for "&Root && dir": the first '&' skips to 'R', records mnemonic 'R' at index 0 and
    // appends it; "&&" skips to the second '&', which is appended as text, giving "Root & dir". A
    // lone trailing '&' is dropped by the break.
    StringBuffer buffer = new StringBuffer();
    int haveMnemonic = 0;
    char mnemonic = '\0';
    int mnemonicIndex = -1;
    for (int index = 0; index < text.length(); index++) {
      if (text.charAt(index) == '&') {
        index++;
        if (index == text.length()) {
          break;
        }
        if (haveMnemonic == 0 && text.charAt(index) != '&') {
          haveMnemonic = 1;
          mnemonic = text.charAt(index);
          mnemonicIndex = buffer.length();
        }
      }
      buffer.append(text.charAt(index));
    }
    label.setText(buffer.toString());
    if (haveMnemonic != 0) {
      label.setDisplayedMnemonic(mnemonic);
      label.setDisplayedMnemonicIndex(mnemonicIndex);
    }
  }


  /**
   * Converts between the root-relative text shown in a field and the absolute path the file
   * chooser uses. Until setRoot is called both directions pass the text through unchanged; the
   * root is only ever replaced, never cleared.
   */
  static class TextFieldRootRelativePathAccessor implements TextComponentAccessor<JTextField> {

    private VirtualFile myRoot;

    public void setRoot(@NotNull VirtualFile root) {
      myRoot = root;
    }

    @Override
    public String getText(JTextField component) {
      // Gives the chooser an absolute path built from the root and the field's relative text.
      return myRoot == null ? component.getText() : VirtualFileUtil.getAbsolutePath(myRoot, component.getText());
    }

    @Override
    public void setText(JTextField component, @NotNull String text) {
      String result = myRoot == null ? text : VirtualFileUtil.getRelativePath(myRoot, text);

      // Stored with system-dependent separators, whether or not it was made relative.
      component.setText(FileUtil.toSystemDependentName(result));
    }
  }
}
