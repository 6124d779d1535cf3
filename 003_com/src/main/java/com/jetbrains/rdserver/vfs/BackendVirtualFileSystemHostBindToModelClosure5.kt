/*
 * Serves as a suspend function that turns a lifetime and file-icon parameters into an icon model
 * by passing the host and those parameters to a separate block.
 */
package com.jetbrains.rdserver.vfs

import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the host so that each call can pass it, with that call's parameters, to the block that
 * builds the result.
 */
internal class BackendVirtualFileSystemHostBindToModelClosure5(
    private val host: BackendVirtualFileSystemHost,
) : suspend (Lifetime, RdFileIconParams) -> IconModel {
    // Computes the icon model for the given parameters on the default dispatcher.
    override suspend operator fun invoke(lifetime: Lifetime, params: RdFileIconParams): IconModel =
        withContext(Dispatchers.Default, BackendVirtualFileSystemHostBindToModelClosure5x1(host, params))
}
