// Stand-in for the host platform: the backend text control an editor is bound to (the stand-in binds none).
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlModel

@Suppress("UnusedReceiverParameter")
fun Editor.getTextControlModel(): TextControlModel? = null
