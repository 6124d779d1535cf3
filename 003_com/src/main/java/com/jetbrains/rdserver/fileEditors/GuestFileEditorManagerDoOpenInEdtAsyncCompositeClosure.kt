/*
 * A suspending function object that waits for an existing editor composite to become available and
 * then, through the session's backend file editor host, asks the client to open that composite
 * using the stored open options.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import kotlinx.coroutines.CoroutineScope

internal class GuestFileEditorManagerDoOpenInEdtAsyncCompositeClosure(
    private val existingComposite: EditorComposite, 
    private val guestFileEditorManager: GuestFileEditorManager, 
    private val options: FileEditorOpenOptions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call is awaited first, so the client request below is only sent after it returns.
        existingComposite.waitForAvailable()

        // Ask the client side to open the editor for the existing composite
        val backendHost = BackendFileEditorHost.getInstance(guestFileEditorManager.session)
        backendHost.requestEditorOpeningOnClientAsync(existingComposite, options)
    }
}
