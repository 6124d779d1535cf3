// Stand-in for the host platform: extra per-file data a client mirrors (registered extensions).
package com.intellij.openapi.vfs

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import kotlinx.coroutines.flow.Flow

interface VirtualFileCustomDataProvider<T : Any> {
  val id: String

  /** The file's data as bytes, each time it changes. */
  fun getValues(project: Project, virtualFile: VirtualFile): Flow<ByteArray>

  companion object {
    val EP_NAME: ExtensionPointName<VirtualFileCustomDataProvider<*>> = ExtensionPointName("com.intellij.virtualFileCustomDataProvider")

    fun getPsiFileSafe(virtualFile: VirtualFile, project: Project): PsiFile? = PsiManager.getInstance(project).findFile(virtualFile)
  }
}
