package com.intellij.python.scientific.figures.base

import com.intellij.openapi.Disposable
import com.intellij.openapi.fileEditor.FileEditor
import java.awt.BorderLayout
import javax.swing.JPanel

/** The panel of a figure's tab: the editor of the figure's file, the format it is saved in, and whether a PNG of it is at hand. */
abstract class FigureContentPanelBase(val editor: FileEditor, val format: String) : JPanel(BorderLayout()), Disposable {
  abstract val isPngAvailable: Boolean

  /**
   * There is nothing to free here; the interactive panel overrides this to drop its editor view.
   */
  override fun dispose() {}
}
