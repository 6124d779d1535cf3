/*
 * An editor colour listener that, on each global scheme change, launches work on the EDT in the
 * scope it was given. updateAllEditors re-initialises the settings of every open EditorEx so that
 * their highlighting picks up the new colours.
 */
package com.intellij.platform.frontend.split.daemon

import com.intellij.openapi.application.EDT
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.ex.EditorEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Colours the syntax highlighting of the open editors again when the global colour scheme changes. */
class SyntaxHighlighterColorsUpdater(private val scope: CoroutineScope) : EditorColorsListener {
  override fun globalSchemeChange(scheme: EditorColorsScheme?) {
    // The listener returns at once; the launched work runs later on the EDT, where editor UI state
    // may be touched.
    scope.launch(Dispatchers.EDT, block = SyntaxHighlighterColorsUpdaterClosure1x1x1(this))
  }

  fun updateAllEditors() {
    // Editors that are not EditorEx make the as? cast yield null and are skipped.
    for (editor in EditorFactory.getInstance().allEditors) {
      (editor as? EditorEx)?.reinitSettings()
    }
  }
}
