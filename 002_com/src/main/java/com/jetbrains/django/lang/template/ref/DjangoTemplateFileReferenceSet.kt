/*
 * Resolves template file paths written in Django templates, picking where to search by whether the
 * path starts with ".". Paths that don't start with "." use the superclass's contexts. For paths
 * that do, the search starts in the matching directory under each Django templates root.
 * Completion can hide the template being edited.
 */
package com.jetbrains.django.lang.template.ref

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.util.Condition
import com.intellij.openapi.util.Conditions
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem
import com.intellij.template.lang.core.templateLanguages.TemplateFileReferenceSet
import com.jetbrains.django.model.DjangoTemplateManager

class DjangoTemplateFileReferenceSet(element: PsiElement, private val myExcludeCurrentFileFromCompletion: Boolean) : TemplateFileReferenceSet(element, null) {
  
  /**
   * "./base.html" or "../x.html" counts as relative, while "base.html" counts as absolute.
   */
  override fun isAbsolutePathReference(): Boolean = !pathString.startsWith(".")

  override fun computeDefaultContexts(): MutableCollection<PsiFileSystemItem> {
    if (isAbsolutePathReference) {
      return super.computeDefaultContexts()
    }

    val module = ModuleUtilCore.findModuleForPsiElement(element) ?: return super.computeDefaultContexts()
    val containingFile = element.containingFile ?: return super.computeDefaultContexts()
    val containingDirectory = containingFile.containingDirectory ?: return super.computeDefaultContexts()
    val containingDirectoryName = containingDirectory.name ?: return super.computeDefaultContexts()

    // For a template in a directory named "blog", each templates root contributes its "blog"
    // subdirectory; roots without one are dropped, so the list can be empty.
    return getRoots(module)
      .filterNotNull()
      .mapNotNull { getPsiDirectory(module, it) as? PsiDirectory }
      .mapNotNull { it.findSubdirectory(containingDirectoryName) }
      .toMutableList()
  }

  override fun getRoots(module: Module): List<VirtualFile?> =
    DjangoTemplateManager.getInstance(module).getTemplatesFolderList(false, null, false)

  override fun getReferenceCompletionFilter(): Condition<PsiFileSystemItem?> =
    if (myExcludeCurrentFileFromCompletion)  Condition { it != element.containingFile.originalFile }
    else Conditions.alwaysTrue()

  companion object {
    // String literals always exclude the current file from completion.
    fun fromQuotedStringLiteral(stringLiteral: PsiElement) = DjangoTemplateFileReferenceSet(stringLiteral, true)
  }
}
