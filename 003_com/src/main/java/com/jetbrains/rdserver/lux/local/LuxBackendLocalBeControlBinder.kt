/*
 * Decides which Swing components are handed to the backend as one BE model control rather than
 * traversed further, and binds the accepted ones. accept sorts a component into one of two
 * outcomes: accept it and skip its subtree (BE-controlizable components, allowed consoles and
 * editors, JCEF browser panels), or decline it. bind converts the component to a BE model tied to
 * the given lifetime and suppresses its local painting for that same lifetime. It also reports a
 * host component, which for editors is the editor's scroll pane.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Component
import java.awt.Dialog
import java.awt.Window
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.AcceptBehavior {
    // Checked first, so a component passing this is accepted even if it is a console or editor
    // that the later checks would reject.
    if (RemoteTransferUIManager.isWellBeControlizable(component)) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    if (component is ConsoleViewImpl) {
      if (!shouldAcceptComponent(component)) return LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    if (component is EditorComponentImpl) {
      if (!shouldAcceptEditor(component, adapter)) return LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    // Browser panels are accepted without further checks, and bind applies no painting suppression
    // to them.
    if (component is JBCefBrowser.MyPanel) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    return LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
  }

  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.BindingInfo? {
    val session = adapter.session
    // Without a session no TrackOptions can be built, so no binding is returned.
    if (session == null) {
      logger.error("Session is null for $adapter")
      return null
    }
    val be = component.toBeModel(TrackOptions(session, context = BeConversionContext.LUX), lifetime)
    // Suppression uses the binding lifetime, so local painting resumes when that lifetime ends.
    suppressPainting(component, lifetime)
    return LuxBackendLocalBinder.BindingInfo(
      LxLocalBeControl(be),
      hostComponent = getHostComponent(component),
    )
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean {
    return !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)
  }

  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor = component.editor
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) return false
    if (editor.editorKind == EditorKind.DIFF) return false
    // editors inside a window marked as the remote settings host are not accepted
    if (adapter.window.let { it is RootPaneContainer && it.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true }) return false
    // Editors in a modal dialog, or in any window owned by one, are rejected.
    if (isWindowOrItsAncestorModal(adapter.window)) return false
    // editors placed inside a scroll pane are not accepted
    val editorComponent = component.editor.component
    // The test starts from the editor's own component, not from the EditorComponentImpl passed in.
    return !isInsideScrollPane(editorComponent)
  }

  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    return when {
      component is EditorComponentImpl -> suppressEditorPainting(component.editor, lifetime)
      // Both editors of a language console are suppressed; the casts throw ClassCastException if
      // either editor is not an EditorImpl.
      component is LanguageConsoleImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      component is ConsoleViewImpl -> suppressEditorPainting(component.editor as EditorImpl, lifetime)
      component is JBCefBrowser.MyPanel -> {}
      // Components reported as painted quickly need no suppression; any other kind only logs a
      // warning, and binding still proceeds.
      RemoteTransferUIManager.isPaintedQuickly(component) -> {}
      else -> logger.warn("Ignored suppressPainting for $component")
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // Suppression is switched on only if the lifetime is still alive, and is switched off again
    // when it terminates.
    lifetime.bracketIfAlive({ editor.suppressPainting(true) }, { editor.suppressPainting(false) })
  }

  private fun getHostComponent(component: JComponent): JComponent {
    return if (component is EditorComponentImpl) {
      // For editors the host is the surrounding scroll pane rather than the inner content
      // component.
      return component.editor.scrollPane
    }
    else {
      component
    }
  }

  /**
   * Follows owners upward: a non-modal dialog owned by a modal dialog yields true, while a frame
   * with no owner yields false.
   */
  private fun isWindowOrItsAncestorModal(window: Window?): Boolean = when (window) {
    is Dialog -> window.isModal || isWindowOrItsAncestorModal(window.owner)
    null -> false
    else -> isWindowOrItsAncestorModal(window.owner)
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    // Walks parent links toward the root and stops at the first JScrollPane found.
    return TreeTraverse.pathToRoot(component) { it.parent }.any { it is JScrollPane }
  }

  companion object {
    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)
  }
}
