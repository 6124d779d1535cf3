/*
 * Deletes the PSI elements found in the data context, all together inside one write command on the
 * first element's project.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.command.WriteCommandAction

/** Deletes the files and directories of a client's project-view selection. */
internal object BackendProjectViewDeleteElementProvider : DeleteProvider {
  override fun canDeleteElement(dataContext: DataContext): Boolean = !dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY).isNullOrEmpty()

  override fun deleteElement(dataContext: DataContext) {
    // Missing data means there is nothing to delete.
    val elements = dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY) ?: return
    // An empty array gives no project to run the command on, so the call just returns.
    val project = elements.firstOrNull()?.project ?: return
    WriteCommandAction.writeCommandAction(project).run<RuntimeException> { elements.forEach { it.delete() } }
  }
}
