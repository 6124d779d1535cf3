// Stand-in for the host platform: the backend text control id of an editor (the stand-in binds none).
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId

@Suppress("UnusedReceiverParameter")
val Editor.textControlId: TextControlId? get() = null
