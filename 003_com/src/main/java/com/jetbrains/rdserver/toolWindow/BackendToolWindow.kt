/*
 * Implements a tool window on the server side for one client project session, backed by a
 * BeToolWindow model. Anchor, visibility, split mode, closability and stripe title are read from
 * that model. Show, hide, activate and remove are passed to the project's
 * BackendServerToolWindowManager under the session's ClientId. The optional ToolWindowFactory runs
 * lazily: init() sets availability and starts its manage coroutine, and content is created on the
 * first request for the content manager. Many layout setters do nothing, and the window always
 * reports a docked type with tabbed content.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.impl.ContentManagerWatcher
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowContentUiType
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ToolWindowType
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowEx.ToolWindowDecoration
import com.intellij.openapi.wm.impl.InternalDecorator
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.cancelOnDispose
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.toolWindows.toIdeaAnchor
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import kotlinx.coroutines.launch

import java.awt.Rectangle
import java.awt.event.InputEvent
import java.util.function.Supplier

import javax.swing.Icon
import javax.swing.JComponent

@Suppress("UnstableApiUsage")
internal class BackendToolWindow(
  private val _id: String,
  val session: ClientProjectSession,
  private val _model: BeToolWindow,
  private val toolWindowFactory: ToolWindowFactory?,
  private val lifetime: Lifetime,
) : ToolWindowEx {

  /**
   * Root disposable of the tool window. The content manager is registered under it, and the manage
   * coroutine is cancelled when it is disposed, so disposing it ends both.
   */
  private val _disposable = Disposer.newDisposable()
  private val _contentManager = BackendContentManager(this)
  private val _decorator = BackendToolwindowHeaderDecorator(this)
  /**
   * Starts as true. Only a change to false triggers a hide, in setAvailable.
   */
  private var _available = true
  private var _icon: Icon? = null
  /**
   * Cached model form of _icon. It is cleared whenever setIcon stores a different icon, and
   * rebuilt on demand by getIconModel.
   */
  private var _iconModel: IconModel? = null
  /**
   * Guard flags that make init and createContentIfNeeded run at most once. They are set even when
   * there is no factory.
   */
  private var _initialized = false
  private var _contentCreated = false
  private var additionalGearActions: ActionGroup? = null

  /**
   * Only stored here. Nothing in this class reads it.
   */
  internal var titleActions: List<AnAction>? = null

  internal val westActionGroup = DefaultActionGroup()

  /**
   * The content manager's component is put into the header decorator at construction, before any
   * content exists.
   */
  init {
    Disposer.register(_disposable, _contentManager)
    _decorator.add(component)
  }

  override fun setTitleActions(actions: List<AnAction>) {
    titleActions = actions
  }

  /**
   * Runs once. The flag is set before the null-factory check, so later calls return at once.
   * Availability is computed before factory.init, and both run under the session's client id.
   */
  internal fun init() {
    if (_initialized) return
    _initialized = true

    if (toolWindowFactory == null) return
    ClientId.withClientId(session.clientId) {
      setAvailable(toolWindowFactory.shouldBeAvailable(project))
      toolWindowFactory.init(this)

      // Runs in the session's client context and is cancelled together with the tool window
      lifetime.coroutineScope.launch(session.clientId.asContextElement()) {
        toolWindowFactory.manage(this@BackendToolWindow, ToolWindowManager.getInstance(project))
      }.cancelOnDispose(disposable)
    }
  }

  /**
   * The flag is set before the factory call, so a createToolWindowContent that throws is not
   * retried on later calls.
   */
  internal fun createContentIfNeeded() {
    if (_contentCreated) return
    _contentCreated = true

    if (toolWindowFactory == null) return
    ClientId.withClientId(session.clientId) {
      toolWindowFactory.createToolWindowContent(project, this)
    }
  }

  override fun getId(): String  = _id

  override fun getDisposable(): Disposable = _disposable

  override fun getProject(): Project = session.project

  override fun isDisposed(): Boolean = Disposer.isDisposed(_disposable)

  override fun getComponent(): JComponent = _contentManager.component

  /**
   * Reading the content manager this way builds the factory content first.
   * getContentManagerIfCreated returns null instead of triggering that.
   */
  override fun getContentManager(): ContentManager {
    createContentIfNeeded()
    return _contentManager
  }

  override fun getContentManagerIfCreated(): ContentManager? {
    if (_contentCreated) return _contentManager
    return null
  }

  override fun getDecorator(): InternalDecorator = _decorator

  override fun getDecoration(): ToolWindowDecoration = ToolWindowDecoration(_icon, additionalGearActions)

  /**
   * Goes through the contentManager property, so asking for the empty text also creates the
   * content.
   */
  override fun getEmptyText(): StatusText? {
    val component = contentManager.component
    return (component as ComponentWithEmptyText).emptyText
  }

  override fun getAnchor(): ToolWindowAnchor {
    return _model.position.toIdeaAnchor()
  }

  override fun setAnchor(anchor: ToolWindowAnchor, runnable: Runnable?) {
  }

  override fun canCloseContents(): Boolean = _model.canCloseContents

  override fun isSplitMode(): Boolean = _model.sideTool

  override fun setSplitMode(split: Boolean, runnable: Runnable?) {
  }

  override fun getReady(requestor: Any): ActionCallback = ActionCallback.DONE

  /**
   * A state that has no value counts as Hidden. Any other state counts as visible.
   */
  override fun isVisible(): Boolean = _model.state.valueOrDefault(BeToolWindowState.Hidden) != BeToolWindowState.Hidden

  override fun isActive(): Boolean {
    // The manager is only asked about the active window when the model reports the window as
    // visible.
    return isVisible && ClientId.withClientId(session.clientId) {
      toolWindowManager.isActiveToolWindow(id)
    }
  }

  /**
   * Looked up again on every access, and expected to be the backend server implementation.
   */
  private val toolWindowManager: BackendServerToolWindowManager
    get() = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager

  override fun activate(runnable: Runnable?, autoFocusContents: Boolean, forced: Boolean) {
    ClientId.withClientId(session.clientId) {
      toolWindowManager.activateToolWindow(id, runnable, autoFocusContents)
    }
  }

  /**
   * The runnable is queued with invokeLater after the show request is made. It does not wait for
   * the window to appear.
   */
  override fun show(runnable: Runnable?) {
    ClientId.withClientId(session.clientId) {
      toolWindowManager.showToolWindow(id)
    }
    callLater(runnable)
  }

  override fun hide(runnable: Runnable?) {
    ClientId.withClientId(session.clientId) {
      toolWindowManager.hideToolWindow(id, false)
    }
    callLater(runnable)
  }

  override fun remove() {
    ClientId.withClientId(session.clientId) {
      toolWindowManager.unregisterToolWindow(id)
    }
  }

  override fun isAutoHide(): Boolean {
    return false
  }

  override fun setAutoHide(value: Boolean) {
  }

  override fun getType(): ToolWindowType = ToolWindowType.DOCKED

  override fun setType(type: ToolWindowType, runnable: Runnable?) {
  }

  override fun getInternalType(): ToolWindowType = ToolWindowType.DOCKED

  override fun getIcon(): Icon? = _icon

  override fun setIcon(icon: Icon) {
    // Storing the same icon again keeps the cached model instead of rebuilding it.
    if (icon == _icon) return
    _icon = icon
    _iconModel = null
  }

  /**
   * Converts lazily and caches the result. When no icon is set it returns the cached value, which
   * is null after setIcon has never run.
   */
  fun getIconModel(): IconModel? {
    if (_iconModel != null) return _iconModel
    if (_icon == null) return _iconModel
    _iconModel = _icon?.toModel()
    return _iconModel
  }

  /**
   * The title is the display name of the selected content, or null when nothing is selected.
   * Reading it also forces content creation.
   */
  override fun getTitle(): String? {
    return contentManager.selectedContent?.displayName
  }

  override fun setTitle(title: String?) {
  }

  override fun getStripeTitle(): String {
    return _model.title.text.value
  }

  override fun getStripeTitleProvider(): Supplier<String> {
    // The supplier reads stripeTitle on each call, so it follows later title changes in the model.
    return Supplier { stripeTitle }
  }

  override fun setStripeTitle(title: String) {
  }

  override fun setStripeTitleProvider(title: Supplier<String>) {
  }

  override fun isAvailable(): Boolean  = _available

  override fun setAvailable(value: Boolean) {
    setAvailable(value, null)
  }

  /**
   * A hide is requested only when availability changes from true to false. The runnable is
   * scheduled whether or not the value changed.
   */
  override fun setAvailable(value: Boolean, runnable: Runnable?) {
    if (_available != value) {
      _available = value
      if (!_available) {
        toolWindowManager.hideToolWindow(id, false)
      }
    }

    callLater(runnable)
  }

  override fun setContentUiType(type: ToolWindowContentUiType, runnable: Runnable?) {
  }

  override fun setDefaultContentUiType(type: ToolWindowContentUiType) {
  }

  override fun getContentUiType(): ToolWindowContentUiType = ToolWindowContentUiType.TABBED

  override fun installWatcher(contentManager: ContentManager) {
    ContentManagerWatcher.watchContentManager(this, contentManager)
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    _contentManager.addContentManagerListener(listener)
  }

  override fun setDefaultState(anchor: ToolWindowAnchor?, type: ToolWindowType?, floatingBounds: Rectangle?) {
  }

  override fun setToHideOnEmptyContent(hideOnEmpty: Boolean) {
  }

  override fun isShowStripeButton(): Boolean {
    // Uses the host tool window's setting when one exists for this id, and true otherwise.
    return toolWindowManager.getHostToolWindow(id)?.isShowStripeButton ?: true
  }

  override fun setShowStripeButton(value: Boolean) {
  }

  override fun showContentPopup(inputEvent: InputEvent) {
  }

  override fun setAdditionalGearActions(additionalGearActions: ActionGroup?) {
    this.additionalGearActions = additionalGearActions
  }

  /**
   * Replaces the previous tab actions instead of adding to them. With no arguments it leaves the
   * group empty.
   */
  override fun setTabActions(vararg actions: AnAction) {
    westActionGroup.removeAll()
    westActionGroup.addAll(*actions)
  }

  override fun setTabDoubleClickActions(actions: List<AnAction>) {
  }

  override fun stretchWidth(value: Int) {
  }

  override fun stretchHeight(value: Int) {
  }

  /**
   * A null runnable is ignored. Otherwise the runnable is posted to the application's event queue,
   * so it runs after the current call returns.
   */
  private fun callLater(runnable: Runnable?) {
    runnable?.let { ApplicationManager.getApplication().invokeLater(runnable) }
  }
}
