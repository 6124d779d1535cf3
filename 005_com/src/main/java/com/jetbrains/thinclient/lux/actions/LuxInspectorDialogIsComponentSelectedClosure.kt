/*
 * Reports whether the inspector dialog has a selected component, and on every selection change
 * passes the recomputed value to the registered listener.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class LuxInspectorDialogIsComponentSelectedClosure internal constructor(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
  override fun addListener(listener: (Boolean) -> Unit) {
    dialog.selectedComponent.afterChange {
      listener.invoke(invoke())
    }
  }

  override fun invoke(): Boolean = dialog.selectedComponent.get() != null
}
