/*
 * Hosts plot figures as tabs inside the "Plots" tool window, one instance per project. A figure
 * enters through addFigure, either directly, from addExternalImage, or from a drop on
 * MyDockContainer. It is paired with a PyPlotInfo in tabToPlotInfo, and the tab change is applied
 * later on the event thread. The tabs listener ties the parts together: selecting a tab runs
 * addInteractivePlot, which keeps the interactive component budget, and removing a tab in any way
 * runs disposeTab. init(toolWindow) attaches the panel. If figures arrive before init, the
 * one-time resize is deferred to it.
 */
package com.intellij.python.scientific.ui

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.actions.RevealFileAction
import com.intellij.notification.NotificationAction
import com.intellij.notification.NotificationGroupManager
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionPlaces
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.CustomShortcutSet
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.KeyboardShortcut
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.Service
import com.intellij.openapi.diagnostic.thisLogger
import com.intellij.openapi.fileChooser.FileChooserFactory
import com.intellij.openapi.fileChooser.FileSaverDescriptor
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageType
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.python.scientific.PySciApplicationComponent
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.actions.CloseAllPlotsAction
import com.intellij.python.scientific.actions.ClosePlotAction
import com.intellij.python.scientific.actions.SaveAllPlotsAction
import com.intellij.python.scientific.actions.SaveAsHtmlAction
import com.intellij.python.scientific.actions.SaveAsImageAction
import com.intellij.python.scientific.figures.DockableContentFigureFactory
import com.intellij.python.scientific.figures.PyPlotInfo
import com.intellij.python.scientific.figures.WithDockableContent
import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.python.scientific.figures.base.FigureContentPanelBase
import com.intellij.python.scientific.figures.image.ImageDockableContentFigureFactory
import com.intellij.python.scientific.figures.image.ImageFigure
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.awt.RelativeRectangle
import com.intellij.ui.content.ContentFactory
import com.intellij.ui.docking.DockContainer
import com.intellij.ui.docking.DockManager
import com.intellij.ui.docking.DockableContent
import com.intellij.ui.docking.DragSession
import com.intellij.ui.tabs.JBTabsPosition
import com.intellij.ui.tabs.TabInfo
import com.intellij.ui.tabs.TabsListener
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.python.psi.PyUtil
import java.awt.BorderLayout
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.KeyStroke
import kotlin.jvm.JvmStatic
import org.jetbrains.annotations.TestOnly

@Service(Service.Level.PROJECT)
class PyPlotToolWindow(private val myProject: Project) : JPanel(BorderLayout()), DumbAware, Disposable {
  /**
   * Number of interactive plots whose component is currently live. It rises on a first selection
   * or a re-creation, and falls when a plot is evicted or when a live plot's tab is removed.
   */
  private var interactivePlotCount = 0
  /**
   * mutableMapOf keeps insertion order, so eviction in addInteractivePlot and lookup in
   * findTabInfo both scan from the oldest entry.
   */
  private val tabToPlotInfo = mutableMapOf<TabInfo, PyPlotInfo>()
  internal val tabs = PyPlotsTabs(myProject)
  /**
   * Stays null until init is called, and addFigure checks it to decide whether to resize now or
   * defer.
   */
  private var myToolWindow: ToolWindow? = null
  private val myDockableContentFigureFactories = ArrayList<DockableContentFigureFactory>()

  /**
   * Counts tabs added as new plots; replacements through a search key and removals do not change
   * it.
   */
  var lastPlotIndex = 0
    private set

  /**
   * Created at most once, in the first init call, and registered with the DockManager for the
   * lifetime of that tool window's disposable.
   */
  private var myDockContainer: MyDockContainer? = null

  /**
   * Together with shouldResizeInInit, this makes the tool window resize happen at most once per
   * instance, whether in addFigure or in a deferred init.
   */
  private var wasResized: Boolean = false
  private var shouldResizeInInit = false

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PyPlotToolWindow = project.getService(PyPlotToolWindow::class.java)

    /**
     * Returns the component only when project and info are both non-null and the component is a
     * FigureContentPanelBase; project is checked but not otherwise used.
     */
    internal fun getTabContent(project: Project?, info: TabInfo?): FigureContentPanelBase? {
      val component = info?.component
      if (info != null && project != null && component is FigureContentPanelBase) {
        return component
      }
      return null
    }

    const val PREVIEW_SIZE = 80

    /**
     * addInteractivePlot disposes the oldest live interactive component whenever more than this
     * many are live.
     */
    private const val MAX_INTERACTIVE_PLOTS = 2
    /**
     * The tool window is only grown toward these sizes, never shrunk.
     */
    private const val PREFERED_WIDTH = 750
    private const val PREFERED_HEIGHT = 550

    /**
     * Logs an error and returns if bytes is null. The dialog opens at the project base directory
     * with "myplot" as the default name. If the user cancels, nothing is written. An IOException
     * during the write is only logged as a warning.
     */
    internal fun saveAsFile(bytes: ByteArray?, project: Project?, format: String) {
      if (bytes == null) {
        thisLogger().error("Can't obtain image content")
        return
      }
      val descriptor =
        FileSaverDescriptor(PyScientificBundle.message("plots.select.file.to.save.plot"), "", format)
      val wrapper = FileChooserFactory.getInstance().createSaveFileDialog(descriptor, project).save(
        project?.basePath?.let { VirtualFileManager.getInstance().findFileByUrl(it) },
        "myplot"
      )
      if (wrapper != null) {
        PyUtil.runWithProgress(project, PyScientificBundle.message("python.sci.view.saving.as.file.action"), false, true) {
          @Suppress("GrazieInspection")
          try {
            Files.write(wrapper.file.toPath(), bytes)
          }
          catch (e: IOException) {
            thisLogger().warn("Failed to save image", e)
          }

        }
      }
    }

    /**
     * Only ToolWindowEx can be stretched. For example, a width of 500 against 750 stretches by
     * 250, and a height already at 600 is left alone.
     */
    private fun resizeToolWindow(toolWindow: ToolWindow) {
      if (toolWindow is ToolWindowEx) {
        val current_width = toolWindow.component.getWidth()
        val current_height = toolWindow.component.getHeight()

        if (current_width < PREFERED_WIDTH) stretch(toolWindow, true, PREFERED_WIDTH - current_width)
        if (current_height < PREFERED_HEIGHT) stretch(toolWindow, false, PREFERED_HEIGHT - current_height)
      }
    }

    private fun stretch(window: ToolWindow, isHorizontalStretching: Boolean, value: Int) {
      val anchor = window.anchor
      // Width is stretched only for windows docked left or right, and height only for top or
      // bottom ones. RIGHT and BOTTOM get the value negated.
      if (isHorizontalStretching && !anchor.isHorizontal) {
        val positive = anchor == ToolWindowAnchor.LEFT
        (window as ToolWindowEx).stretchWidth(if (positive) value else -value)
      }
      else if (!isHorizontalStretching && anchor.isHorizontal) {
        val positive = anchor == ToolWindowAnchor.TOP
        (window as ToolWindowEx).stretchHeight(if (positive) value else -value)
      }
    }

    /**
     * Shows an info notification in the "Plots" group with an action that opens the given
     * directory.
     */
    internal fun notifyFinish(project: Project?, path: Path) {
      NotificationGroupManager.getInstance().getNotificationGroup("Plots")
        .createNotification(PyScientificBundle.message("notification.save.all.is.finished"), MessageType.INFO)
        .setDisplayId("all.plots.are.saved")
        .addAction(NotificationAction.createSimple(RevealFileAction.getActionName()) { RevealFileAction.openDirectory(path) })
        .notify(project)
    }
  }

  init {
    // Tabs are laid out on the right; the popup group offers image and HTML save for a plot, plus
    // save-all and close-all.
    tabs.presentation.setTabsPosition(JBTabsPosition.right)
    val saveAllAction = SaveAllPlotsAction(this)
    val closeAllPlotsAction = CloseAllPlotsAction(this)
    // Alt+Delete closes all plots while the tabs component has focus.
    closeAllPlotsAction.registerCustomShortcutSet(CustomShortcutSet.fromString("alt DELETE"), tabs.component)
    val actionGroup = DefaultActionGroup(
      SaveAsImageAction(this),
      SaveAsHtmlAction(this),
      Separator.create(),
      saveAllAction,
      closeAllPlotsAction)
    tabs.setPopupGroup(actionGroup, "popup", true)
    tabs.presentation.setTabDraggingEnabled(true)
    // Every removeTab path runs through tabRemoved: the close action, Delete, eviction by the plot
    // cap, replacement through a search key and drag-out. This keeps tabToPlotInfo and
    // interactivePlotCount in step with the tabs.
    tabs.addListener(object : TabsListener {
      override fun selectionChanged(oldSelection: TabInfo?, newSelection: TabInfo?) {
        if (newSelection != null) {
          addInteractivePlot(newSelection)
        }
      }

      override fun tabRemoved(tabToRemove: TabInfo) {
        disposeTab(tabToRemove)
      }
    })
    tabs.presentation.setEmptyText(PyScientificBundle.message("plots.empty.window"))
    add(tabs.component)
    addDockableContentFigureFactory(ImageDockableContentFigureFactory(myProject))

    DumbAwareAction.create {
      // Down or Right selects the next tab, clamped at the last one. For example, with 3 tabs and
      // index 2 selected, index 3 is clamped back to 2.
      val tabIndexToSelect = (tabs.getIndexOf(tabs.selectedInfo!!) + 1).coerceAtMost(tabs.tabCount - 1)
      tabs.select(tabs.getTabAt(tabIndexToSelect), false)
    }.registerCustomShortcutSet(CustomShortcutSet(
      KeyboardShortcut(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), null),
      KeyboardShortcut(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), null)),
                                tabs as JComponent)

    DumbAwareAction.create {
      // Up or Left selects the previous tab, clamped at index 0.
      val tabIndexToSelect = (tabs.getIndexOf(tabs.selectedInfo!!) - 1).coerceAtLeast(0)
      tabs.select(tabs.getTabAt(tabIndexToSelect), false)
    }.registerCustomShortcutSet(CustomShortcutSet(
      KeyboardShortcut(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), null),
      KeyboardShortcut(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), null)),
                                tabs)
    // Delete removes the selected tab, and the listener then disposes it.
    DumbAwareAction.create { tabs.removeTab(tabs.selectedInfo) }.registerCustomShortcutSet(CommonShortcuts.getDelete(), tabs)
  }

  fun init(toolWindow: ToolWindow) {
    toolWindow.setHelpId("reference.toolWindows.PyDataView")
    val contentFactory = ContentFactory.getInstance()
    // The whole panel becomes a single non-closeable content of the tool window.
    val content = contentFactory.createContent(this, null, false)
    content.isCloseable = false
    toolWindow.contentManager.addContent(content)
    myToolWindow = toolWindow
    // Performs the resize that addFigure deferred because the tool window did not exist yet.
    if (shouldResizeInInit && !wasResized) {
      resizeToolWindow(myToolWindow!!)
      shouldResizeInInit = false
      wasResized = true
    }

    if (myDockContainer == null) {
      myDockContainer = MyDockContainer(toolWindow)
      val dockManager = DockManager.getInstance(myProject)
      dockManager.register(myDockContainer!!, toolWindow.disposable)
    }
  }

  private fun addDockableContentFigureFactory(factory: DockableContentFigureFactory) {
    myDockableContentFigureFactories.add(factory)
  }

  /**
   * Wraps the image as a default image figure, adds it, then brings the Plots tool window to the
   * front.
   */
  fun addExternalImage(image: BufferedImage) {
    val figure = ImageFigure.createDefault(image, myProject, null)
    addFigure(figure)
    focusLastFigure()
  }

  fun addFigure(figure: FigureBase) {
    val tabInfo = figure.tabInfo
    val plotInfo = PyPlotInfo(figure)
    if (myToolWindow == null) {
      shouldResizeInInit = true
    }
    else if (!wasResized) {
      resizeToolWindow(myToolWindow!!)
      wasResized = true
    }
    // A per-tab close action is attached to the label. Figures with dockable content can also be
    // dragged out of the strip.
    tabInfo!!.setTabLabelActions(DefaultActionGroup(ClosePlotAction(this, tabInfo)), ActionPlaces.UNKNOWN)
    if (figure is WithDockableContent) {
      tabInfo.setDragOutDelegate(MyDragOutDelegate(figure))
    }

    // A non-null search key lets a new figure replace the tab holding an equal key, at the same
    // index, instead of adding a tab.
    val searchKey = plotInfo.searchKey
    // The tab change is deferred with invokeLater, so the map and tabs are only touched on the
    // event thread, after addFigure has returned.
    ApplicationManager.getApplication().invokeLater(Runnable {
      var toUpdate: TabInfo? = null
      if (searchKey != null) {
        toUpdate = findTabInfo(searchKey)
      }
      // The mapping is stored before the tab is added, so selecting the new tab already finds its
      // PyPlotInfo.
      tabToPlotInfo[tabInfo] = plotInfo
      if (toUpdate == null) {
        tabs.addTab(tabInfo)
        lastPlotIndex++
        val maxPlotsCount = PySciApplicationComponent.getInstance().maxPlotsCount
        if (tabs.tabCount > maxPlotsCount) {
          // Tabs beyond the application-wide cap are removed from the front, oldest first. For
          // example, with a cap of 10 and 12 tabs, the first 2 are removed and disposed through
          // the listener.
          val forRemove = tabs.tabs.take(tabs.tabCount - maxPlotsCount)
          forRemove.forEach {
            tabs.removeTab(it)
          }
        }
      }
      else {
        val tabIndex = tabs.getIndexOf(toUpdate)
        // Removing the old tab fires tabRemoved, which drops its mapping and disposes its
        // component before the new tab takes its index.
        tabs.removeTab(toUpdate)
        tabs.addTab(tabInfo, tabIndex)
      }
      // Selecting the tab fires selectionChanged, which passes the new plot through
      // addInteractivePlot.
      tabs.select(tabInfo, false)
    })
  }

  internal fun addInteractivePlot(tabInfo: TabInfo) {
    // Tabs without a PyPlotInfo, and non-interactive plots, do not take part in the interactive
    // budget.
    val plotInfo = tabToPlotInfo[tabInfo] ?: return
    if (!plotInfo.isInteractive) {
      return
    }
    if (!plotInfo.wasSelected) {
      interactivePlotCount++
      plotInfo.wasSelected = true
    }
    else {
      if (plotInfo.isEditorHidden) {
        // Removing the entry and putting it back moves it to the end of the insertion order, so
        // the just re-created plot is scanned last for eviction.
        tabToPlotInfo.remove(tabInfo)
        plotInfo.reinitComponent()
        tabToPlotInfo[tabInfo] = plotInfo
        // the component was re-created, so it counts again
        interactivePlotCount++
      }
    }

    // if count is more than 2 - dispose the first plot whose editor is not hidden
    if (interactivePlotCount > MAX_INTERACTIVE_PLOTS) {
      // At most one component is disposed per call. For example, selecting a third interactive
      // plot raises the count to 3, the first live one in map order is disposed, and the count
      // returns to 2.
      for (entry in tabToPlotInfo.entries) {
        val targetToDispose = entry.value
        if (targetToDispose.isInteractive && !targetToDispose.isEditorHidden) {
          targetToDispose.disposeComponent()
          interactivePlotCount--
          break
        }
      }
    }
  }

  private fun removeInteractivePlot(tabInfo: TabInfo) {
    val plotInfo = tabToPlotInfo[tabInfo]
    // Only plots whose component is still live were counted, so only those decrement the count.
    if (plotInfo != null && plotInfo.isInteractive && !plotInfo.isEditorHidden) {
      interactivePlotCount--
    }
    tabToPlotInfo.remove(tabInfo)
  }

  private fun findTabInfo(searchKey: Any): TabInfo? {
    // Linear scan that returns the first tab, in insertion order, whose key equals searchKey.
    for ((key, value) in tabToPlotInfo) {
      val tabInfoSearchKey = value.searchKey
      if (tabInfoSearchKey != null && tabInfoSearchKey == searchKey) {
        return key
      }
    }
    return null
  }

  override fun dispose() {
    // The keys are copied because disposeTab removes entries from tabToPlotInfo while this loop
    // runs.
    val infos = HashSet(tabToPlotInfo.keys)
    for (info in infos) {
      disposeTab(info)
    }
  }

  /**
   * Called by the tabRemoved listener and by dispose; it updates the interactive count and the
   * map, then disposes the component if it is Disposable.
   */
  internal fun disposeTab(tabInfo: TabInfo) {
    removeInteractivePlot(tabInfo)
    val component = tabInfo.component
    if (component is Disposable) {
      Disposer.dispose(component)
    }
  }

  internal fun getContentPanel(project: Project?): FigureContentPanelBase? {
    val info = tabs.selectedInfo
    return getTabContent(project, info)
  }

  fun focusLastFigure() {
    // Runs as the controller client when exactly one controller session exists; singleOrNull
    // passes null otherwise. It must be called on the event thread, and it returns quietly if no
    // "Plots" tool window is registered.
    ClientId.withClientId(ClientSessionsManager.getAppSessions(ClientKind.CONTROLLER).singleOrNull()?.clientId) {
      ThreadingAssertions.assertEventDispatchThread()
      val toolWindow = ToolWindowManager.getInstance(myProject).getToolWindow("Plots") ?: return@withClientId
      toolWindow.setAvailable(true)
      toolWindow.show(null)
      // The content at index 1 is selected only if the content manager has one.
      val plotsTab = toolWindow.contentManager.getContent(1)
      if (plotsTab != null) {
        toolWindow.contentManager.setSelectedContent(plotsTab)
      }
    }
  }

  @get:TestOnly
  val selectedInfo: TabInfo
    get() {
      // Falls back to the first tab when none is selected.
      val selected = tabs.selectedInfo
      val first = tabs.getTabAt(0)
      return selected ?: first
    }

  /**
   * While a tab is dragged out, it is hidden and the previous selection is restored. The figure's
   * dockable content then travels in a DockManager drag session.
   */
  private inner class MyDragOutDelegate(private val myContentFactory: WithDockableContent) : TabInfo.DragOutDelegate {
    private var session: DragSession? = null

    override fun dragOutStarted(mouseEvent: MouseEvent, info: TabInfo) {
      val previousSelection = info.previousSelection
      info.isHidden = true
      if (previousSelection != null) {
        tabs.select(previousSelection, true)
      }
      session = dockManager.createDragSession(mouseEvent, myContentFactory.createDockableContent())
    }

    private val dockManager: DockManager
      get() = DockManager.getInstance(myProject)

    override fun processDragOut(event: MouseEvent, source: TabInfo) {
      session!!.process(event)
    }

    override fun dragOutFinished(event: MouseEvent, source: TabInfo) {
      // The finished drag first removes the tab, which disposes it through the listener, and then
      // lets the session deliver the drop.
      tabs.removeTab(source)
      session!!.process(event)
      session = null
    }

    override fun dragOutCancelled(source: TabInfo) {
      // A cancelled drag un-hides the tab. The session may still be null if cancellation comes
      // before dragOutStarted created it.
      source.isHidden = false
      if (session != null) {
        session!!.cancel()
      }
      session = null
    }
  }

  /**
   * Lets dockable content dropped anywhere on the tool window component become a new plot tab,
   * routed through addFigure.
   */
  private inner class MyDockContainer(private val myToolWindow: ToolWindow) : DockContainer {
    override fun getAcceptArea(): RelativeRectangle {
      return RelativeRectangle(myToolWindow.component)
    }

    override fun getContentResponse(content: DockableContent<*>, point: RelativePoint): DockContainer.ContentResponse {
      // Moves are accepted only for content that some registered factory can turn into a figure.
      return if (findApplicableFigureFactory(content) != null) DockContainer.ContentResponse.ACCEPT_MOVE else DockContainer.ContentResponse.DENY
    }

    override fun getContainerComponent(): JComponent {
      return myToolWindow.component
    }

    override fun add(content: DockableContent<*>, dropTarget: RelativePoint?) {
      // Relies on getContentResponse having accepted only content for which a factory exists.
      val factory = findApplicableFigureFactory(content)!!
      val figure = factory.createFigure(content)
      // Factory results that are not FigureBase are dropped without effect.
      if (figure is FigureBase) {
        addFigure(figure)
      }
    }

    override fun isEmpty(): Boolean {
      // The container always reports itself as non-empty and is never disposed for being empty, so
      // it stays registered while the tool window lives.
      return false
    }

    override fun isDisposeWhenEmpty(): Boolean {
      return false
    }

    private fun findApplicableFigureFactory(content: DockableContent<*>): DockableContentFigureFactory? {
      // Returns the first applicable factory in registration order; the init block registers only
      // the image factory.
      for (factory in myDockableContentFigureFactories) {
        if (factory.isApplicable(content)) {
          return factory
        }
      }
      return null
    }
  }
}
