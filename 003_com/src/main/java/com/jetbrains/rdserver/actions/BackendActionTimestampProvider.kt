/*
 * Declares an extension point whose implementations build an ActionTimestampSet, either from an
 * IDE data context or from a received ActionTimestampSetModel.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampSetModel

interface BackendActionTimestampProvider {
  fun createSet(dataContext: DataContext): ActionTimestampSet

  fun createSet(setModel: ActionTimestampSetModel): ActionTimestampSet

  companion object {
    val EP: ExtensionPointName<BackendActionTimestampProvider> = ExtensionPointName("com.intellij.backendActionTimestampProvider")
  }
}
