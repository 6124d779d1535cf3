/*
 * Builds and updates a movable, resizable popup that shows an inspections tree under a header,
 * which switches between a running state with a stop action and a finished state with a settings
 * menu and a hide action. createPopUp puts together the header, a scrollable tree with a comment
 * above it, and a bottom area for quick fixes. It keeps the popup so later state changes can
 * rebuild the header in place. setCompletedState adds a quick-fix button only if setOnQuickFix was
 * called before it. Drag listeners on the header are tracked in a list so they can be removed when
 * the header is rebuilt or the popup closes.
 */
package com.intellij.scientific.py.tables.inspections

import com.intellij.icons.AllIcons
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.ToggleAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.NlsContexts
import com.intellij.scientific.py.tables.PyTablesBundle
import com.intellij.scientific.py.tables.inspections.tree.InspectionsTreeComponent
import com.intellij.scientific.tables.panel.defaultStyle
import com.intellij.scientific.tables.settings.DSTablesSettingsState
import com.intellij.ui.WindowMoveListener
import com.intellij.ui.components.JBScrollPane
import com.intellij.ui.dsl.builder.AlignY
import com.intellij.ui.dsl.builder.BottomGap
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.JBFont
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel

import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.MouseListener
import java.awt.event.MouseMotionListener

import javax.swing.BorderFactory
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

/**
 * Holds one popup at a time in popUp; the header and quick-fix panels are fields that outlive each
 * popup and are emptied or filled again on each build.
 */
class InspectionPopupBuilder(
  val project: Project,
  val tree: InspectionsTreeComponent,
  val stopComputationAction: () -> Unit,
) : Disposable.Default {

  private var popUp: JBPopup? = null

  private val headerInsets = JBUI.CurrentTheme.Popup.headerInsets()
  private val headerComponent = BorderLayoutPanel()
  private val quickFixesComponent = BorderLayoutPanel()
  /**
   * Each entry stores the same WindowMoveListener in both slots, because one object serves as both
   * the mouse listener and the motion listener.
   */
  private val currentHeaderListeners: MutableList<Pair<MouseListener, MouseMotionListener>> = mutableListOf()
  /**
   * Stays null until setOnQuickFix runs; while either this or onQuickFix is null,
   * addQuickFixesComponent adds nothing.
   */
  private var quickFixButtonLabel: @NlsContexts.Button String? = null
  private var onQuickFix: (() -> Unit)? = null
  /**
   * Null until the completed state builds the button, so setOnQuickFixEnabled does nothing before
   * then.
   */
  private var quickFixButton: JButton? = null

  fun createPopUp(isRunning: Boolean): JBPopup {
    val mainPopupPanel = BorderLayoutPanel()
    // headerComponent is reused across builds, so the previous header must be cleared or two
    // headers would stack.
    headerComponent.removeAll()
    headerComponent.addToCenter(createPopupHeader(isRunning))
    headerComponent.border = JBUI.Borders.empty()
    // The comment row sits above the tree inside the scrolled content, and the horizontal
    // scrollbar is turned off so the popup grows in width rather than scrolling sideways.
    val scrollPane = JBScrollPane(BorderLayoutPanel().apply {
      addToTop(createComponentWithComment())
      addToLeft(tree)
    }, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER)
    scrollPane.border = JBUI.Borders.empty(0, headerInsets.left)
    quickFixesComponent.border = JBUI.Borders.empty(0, headerInsets.left)
    tree.border = JBUI.Borders.empty()
    mainPopupPanel.addToTop(headerComponent)
    mainPopupPanel.addToCenter(scrollPane)
    mainPopupPanel.addToBottom(quickFixesComponent)
    val mainPopup = JBPopupFactory.getInstance()
      .createComponentPopupBuilder(mainPopupPanel, null)
      .setProject(project)
      .setRequestFocus(true)
      .setResizable(true)
      .setMovable(true)
      .setCancelOnClickOutside(true)
      .setMinSize(computeMinSizePopup(scrollPane))
      .setLocateWithinScreenBounds(false)
      .createPopup()
      .also { it.canClose() }
      .also {
        // Drag listeners need the popup's window, which exists only once the popup is shown, so
        // they are attached from the beforeShown callback.
        makeHeaderDraggable(headerComponent, it)
      }
    popUp = mainPopup
    // Opens at the panel's preferred size; the minimum size from computeMinSizePopup still limits
    // how small it can be resized.
    mainPopup.setSize(mainPopupPanel.preferredSize)
    return mainPopup
  }

  fun setRunningState() {
    updateHeader(true)
  }

  fun setCompletedState() {
    updateHeader(false)
    // Runs after the header update, so the finished title is in place before the button area is
    // added.
    addQuickFixesComponent()
  }

  fun setOnQuickFix(onQuickFixCallback: () -> Unit, buttonLabel: @NlsContexts.Button String) {
    onQuickFix = onQuickFixCallback
    quickFixButtonLabel = buttonLabel
  }

  fun setOnQuickFixEnabled(isEnabled: Boolean) {
    quickFixButton?.let { it.isEnabled = isEnabled }
  }

  private fun createComponentWithComment(): Component {
    return panel {
      row {
        comment(PyTablesBundle.message("popup.inspections.finished.comment"))
      }
    }.apply {
      border = JBUI.Borders.empty()
    }
  }

  private fun updateHeader(isRunning: Boolean) {
    // The drag listeners live on headerComponent, which is not replaced here, so they are removed
    // first to keep them from piling up.
    removeHeaderListeners()
    headerComponent.removeAll()
    headerComponent.addToCenter(createPopupHeader(isRunning))
    popUp?.let { makeHeaderDraggable(headerComponent, it) }
    headerComponent.revalidate()
    headerComponent.repaint()
  }

  private fun createPopupHeader(isRunning: Boolean): JComponent {
    val headerPanel = BorderLayoutPanel()

    val titleMessage = if (isRunning) PyTablesBundle.message("popup.inspections.running.title")
    else PyTablesBundle.message("popup.inspections.finished.title")
    val titleLabel = JLabel(titleMessage).apply {
      font = JBFont.label().deriveFont(Font.BOLD)
      border = BorderFactory.createEmptyBorder(headerInsets.top, headerInsets.left, headerInsets.bottom, 0)
    }
    headerPanel.addToLeft(titleLabel)

    val actionGroup = if (isRunning) {
      DefaultActionGroup(StopExecutionAction())
    }
    else {
      val popupGroup = DefaultActionGroup.createPopupGroup { PyTablesBundle.message("popup.inspections.header.setting.popup.group.text") }.apply {
        templatePresentation.icon = AllIcons.General.GearPlain
        add(SetUpAutoStartToggleAction())
      }
      DefaultActionGroup(popupGroup, HidePopupAction())
    }

    val headerToolbar = ActionManager.getInstance()
      .createActionToolbar(if (isRunning) "InspectionsHeaderToolbarRunning" else "InspectionsHeaderToolbarFinished", actionGroup, true)
      .also { toolbar ->
        toolbar.component.border = BorderFactory.createEmptyBorder(headerInsets.top, 0, headerInsets.bottom, headerInsets.right)
        toolbar.component.background = JBUI.CurrentTheme.Popup.headerBackground(true)
        // Actions in the toolbar take their data context from the header panel.
        toolbar.targetComponent = headerPanel
      }

    headerPanel.addToRight(headerToolbar.component)
    headerPanel.background = JBUI.CurrentTheme.Popup.headerBackground(true)
    headerPanel.border = JBUI.Borders.customLine(JBUI.CurrentTheme.Popup.separatorColor(), 0, 0, 1, 0)

    return headerPanel
  }

  private fun makeHeaderDraggable(headerComponent: JComponent, popup: JBPopup) {
    popup.addListener(object : JBPopupListener {
      override fun beforeShown(event: LightweightWindowEvent) {
        addDragListeners(headerComponent)
      }

      override fun onClosed(event: LightweightWindowEvent) {
        removeHeaderListeners()
        // The listener removes itself after closing, so a closed popup keeps no reference back to
        // this builder.
        event.asPopup().removeListener(this)
      }
    })
  }

  private fun addDragListeners(headerComponent: JComponent) {
    // Returns without adding anything while the header is not yet inside a window.
    val window = SwingUtilities.getWindowAncestor(headerComponent) ?: return
    val moveListener = WindowMoveListener(window)
    headerComponent.addMouseListener(moveListener)
    headerComponent.addMouseMotionListener(moveListener)
    currentHeaderListeners.add(Pair(moveListener, moveListener))
  }

  private fun removeHeaderListeners() {
    currentHeaderListeners.forEach { (mouseListener, mouseMotionListener) ->
      headerComponent.removeMouseListener(mouseListener)
      headerComponent.removeMouseMotionListener(mouseMotionListener)
    }
    currentHeaderListeners.clear()
  }

  private fun computeMinSizePopup(scrollPane: Component): Dimension {
    // Height is derived from the new width, not from the scroll pane's height: a preferred width
    // of 300 gives a width of 360 and a height of 432.
    val widthCoefficient = 1.2
    val heightCoefficient = 1.2
    val newWidth = (scrollPane.preferredSize.width * widthCoefficient).toInt()
    val newHeight = (newWidth * heightCoefficient).toInt()
    return Dimension(newWidth, newHeight)
  }

  fun closePopUp() {
    // Setting the field to null after cancel makes a second call a no-op and stops updateHeader
    // from attaching listeners to a closed popup.
    popUp?.cancel()
    popUp = null
  }

  inner class HidePopupAction : AnAction(
    PyTablesBundle.message("popup.inspections.hide.popup.action.text"),
    PyTablesBundle.message("popup.inspections.hide.popup.action.description"),
    AllIcons.General.HideToolWindow,
  ) {
    override fun actionPerformed(e: AnActionEvent) {
      closePopUp()
    }
  }

  inner class StopExecutionAction : AnAction(
    PyTablesBundle.message("popup.inspections.stop.computation.action.text"),
    PyTablesBundle.message("popup.inspections.stop.computation.action.description"),
    AllIcons.Run.Stop,
  ) {
    override fun actionPerformed(e: AnActionEvent) {
      stopComputationAction()
    }
  }

  private fun addQuickFixesComponent() {
    val onQuickFixCallback = onQuickFix ?: return
    val buttonLabel = quickFixButtonLabel ?: return
    quickFixesComponent.addToBottom(panel {
      row {
        // Clicking runs the stored callback and then closes the popup, so the quick fix is applied
        // only once from this button.
        quickFixButton = button(buttonLabel) {
          onQuickFixCallback()
          closePopUp()
        }.component.apply {
          defaultStyle(this)
          // Starts disabled; the caller enables it through setOnQuickFixEnabled.
          isEnabled = false
        }
      }.bottomGap(BottomGap.NONE)
      row {
        comment(PyTablesBundle.message("popup.inspections.quick.fix.button.comment"))
          .applyToComponent {
            font = JBFont.small()
            alignmentY = Component.TOP_ALIGNMENT
          }
          .align(AlignY.TOP)
      }
    })
  }

  class SetUpAutoStartToggleAction : ToggleAction(
    { PyTablesBundle.message("popup.inspections.auto.run.action.text") },
    AllIcons.General.GearPlain
  ) {
    // Only reads and writes the settings state, so the update can run on a background thread.
    override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

    override fun isSelected(e: AnActionEvent): Boolean {
      // The checked state mirrors the global setting that decides whether inspections start right
      // after a table is created.
      return DSTablesSettingsState.getInstance().runInspectionRightAfterTableCreation
    }

    override fun setSelected(e: AnActionEvent, state: Boolean) {
      DSTablesSettingsState.getInstance().runInspectionRightAfterTableCreation = state
    }
  }
}
