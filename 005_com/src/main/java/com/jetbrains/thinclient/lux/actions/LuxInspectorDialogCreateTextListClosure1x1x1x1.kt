/*
 * Builds a Swing list of the non-blank strings the renderer draws. A renderer listener is
 * registered under a fresh lifetime, then the host is asked to repaint. Each text command applied
 * to the buffer is trimmed, and blank results are skipped. The rest are appended in arrival order,
 * and the lifetime given with the listener is ended inside the repaint callback.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxInspectorDialogCreateTextListClosure1x1x1x1 internal constructor(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText = mutableListOf<String>()

  init {
    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val textCommand = operation.command as? LxDrawTextCommand ?: return
        val text = textCommand.text.trim()
        if (text.isEmpty()) return

        allText.add(text)
        // Announces a single new row at the last index; after the third string, for example, both
        // bounds are 2.
        fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    }

    val townLT = LifetimeDefinition()
    holder.panel.addRendererListener(townLT, listener)
    holder.panel.forceHostToRepaint {
      townLT.terminate()
    }
  }

  override fun getSize(): Int = allText.size

  override fun getElementAt(index: Int): String = allText[index]
}
