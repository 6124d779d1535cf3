// Stand-in for the host platform: a dialog; no window is drawn, show() returns at once and the dialog keeps its buttons' actions.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.Border;

/**
 * Unlike the platform dialog, no window ever appears here: constructor arguments and resizing are
 * ignored, and OK and Cancel only record an exit code, which getExitCode reads back and which is
 * -1 until the first close.
 */
public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  private final Disposable disposable = () -> {};
  private final JRootPane rootPane = new JRootPane();
  private final JPanel contentPanel = new JPanel();
  private final Map<Action, JButton> buttons = new HashMap<>();
  private final Action okAction = new DialogAction("OK", OK_EXIT_CODE);
  private final Action cancelAction = new DialogAction("Cancel", CANCEL_EXIT_CODE);
  private String title;
  private int exitCode = -1;

  protected DialogWrapper(boolean canBeParent) {
  }

  protected DialogWrapper(Project project) {
  }

  public void setCancelButtonText(String text) {
    cancelAction.putValue(Action.NAME, text);
  }

  protected void setOKActionEnabled(boolean enabled) {
    okAction.setEnabled(enabled);
  }

  protected String getHelpId() {
    return null;
  }

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modality) {
  }

  public static DialogWrapper findInstanceFromFocus() {
    return null;
  }

  protected abstract JComponent createCenterPanel();

  protected void init() {
    createDefaultActions();
    contentPanel.add(createCenterPanel());
  }

  protected void createDefaultActions() {
  }

  /**
   * Returns at once without showing anything, where the platform shows the dialog and, when it is
   * modal, waits until it closes.
   */
  public void show() {
  }

  public void setSize(int width, int height) {
    rootPane.setSize(width, height);
  }

  public void setResizable(boolean resizable) {
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  protected JButton getButton(Action action) {
    return buttons.computeIfAbsent(action, JButton::new);
  }

  public JRootPane getRootPane() {
    return rootPane;
  }

  public Container getContentPane() {
    return rootPane.getContentPane();
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public Disposable getDisposable() {
    return disposable;
  }

  /**
   * Always null here because no window exists, while the platform returns the dialog's window.
   */
  public Window getWindow() {
    return null;
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  protected JComponent createSouthPanel() {
    return createSouthPanel(List.of(), List.of(getButton(okAction), getButton(cancelAction)), false);
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftSideButtons, List<? extends JButton> rightSideButtons, boolean addHelpToLeftSide) {
    JPanel panel = new JPanel();
    leftSideButtons.forEach(panel::add);
    panel.add(createSouthAdditionalPanel());
    rightSideButtons.forEach(panel::add);
    return panel;
  }

  protected JPanel createSouthAdditionalPanel() {
    return new JPanel();
  }

  protected ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected void setAutoAdjustable(boolean autoAdjustable) {
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
  }

  public void close(int exitCode, boolean isOk) {
    close(exitCode);
  }

  public int getExitCode() {
    return exitCode;
  }

  private final class DialogAction extends AbstractAction {
    private final int code;

    DialogAction(String name, int code) {
      super(name);
      this.code = code;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      if (code == OK_EXIT_CODE) doOKAction(); else doCancelAction();
    }
  }
}
