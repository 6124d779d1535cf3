/*
 * Returns the same highlighter singleton for every project and file, even when either is null,
 * because highlighting uses no project or file state.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.fileTypes.SyntaxHighlighter
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class DjangoUrlPathSyntaxHighlighterFactory : SyntaxHighlighterFactory() {
  override fun getSyntaxHighlighter(project: Project?, virtualFile: VirtualFile?): SyntaxHighlighter = DjangoUrlPathSyntaxHighlighter
}
