package com.jetbrains.rdserver.vfs

import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.rd.ide.model.IconModel
import kotlinx.coroutines.CoroutineScope

/** Computes the icon of the file the client asks about. */
internal class BackendVirtualFileSystemHostBindToModelClosure5x1(
  private val host: BackendVirtualFileSystemHost,
  private val params: RdFileIconParams,
) : suspend (CoroutineScope) -> IconModel {
  /**
   * The icon depends only on params.
   */
  override suspend fun invoke(scope: CoroutineScope): IconModel = host.computeIcon(params)
}
