package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewSelectByFileId
import com.jetbrains.codeWithMe.model.RdProjectViewSelectByPath
import com.jetbrains.codeWithMe.model.RdProjectViewSelectFromFrontend
import kotlinx.coroutines.CoroutineScope

// Handles a selection request sent by the frontend, either by file id or by path.
internal class BackendProjectViewPaneBindingClosure8x1(
  private val binding: BackendProjectViewPaneBinding,
  private val request: RdProjectViewSelectFromFrontend,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    binding.selectFromFrontend((request as? RdProjectViewSelectByFileId)?.fileId, (request as? RdProjectViewSelectByPath)?.path, request.requestFocus)
  }
}
