/*
 * Caches one workspace symbol result, keyed by project, query and PSI modification count. update
 * stores a result, get returns it only while all three still match, and clearCache forgets it.
 * Every method synchronizes on the instance.
 */
package com.intellij.platform.lsp.impl.workspaceSymbol

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiManager
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.WorkspaceSymbol
import org.eclipse.lsp4j.jsonrpc.messages.Either

/**
 * Keeps the workspace symbols of the last query while the PSI of the project is unchanged: symbol search repeats
 * the same query as the popup redraws.
 */
internal class LspWorkspaceSymbolCache {
  private var lastProject: Project? = null
  private var lastQuery: String? = null
  /**
   * -1 when empty; the null lastProject already keeps get from matching then.
   */
  private var lastPsiModificationCount: Long = -1
  private var lastResult: Either<List<SymbolInformation>, List<WorkspaceSymbol>>? = null

  @Synchronized
  fun get(project: Project, query: String): Either<List<SymbolInformation>, List<WorkspaceSymbol>>? {
    val psiModificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
    // Any change of project, query or PSI count, e.g. the count moving from 5 to 6 after an edit,
    // yields null even though a result is stored.
    return if (lastProject == project && lastQuery == query && lastPsiModificationCount == psiModificationCount) lastResult else null
  }

  @Synchronized
  fun update(project: Project, query: String, result: Either<List<SymbolInformation>, List<WorkspaceSymbol>>) {
    lastProject = project
    lastQuery = query
    // The count is read here, when the result is stored.
    lastPsiModificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
    lastResult = result
  }

  @Synchronized
  fun clearCache() {
    lastProject = null
    lastQuery = null
    lastPsiModificationCount = -1
    lastResult = null
  }
}
