// Stand-in for the host platform: the editor implementation, with its user data and position mapping.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.Point

/**
 * Abstract here, unlike the platform's concrete EditorImpl: subclasses supply position mapping,
 * components and painting control.
 */
abstract class EditorImpl : UserDataHolderBase(), EditorEx {
  abstract fun visualToLogicalPosition(visiblePos: VisualPosition): LogicalPosition

  abstract fun xyToLogicalPosition(point: Point): LogicalPosition

  abstract val editorKind: com.intellij.openapi.editor.EditorKind

  abstract val component: javax.swing.JComponent

  abstract val scrollPane: javax.swing.JScrollPane

  abstract val selectionModel: com.intellij.openapi.editor.SelectionModel

  abstract fun suppressPainting(suppress: Boolean)
}
