// Stand-in for the host platform: whether an editor was opened for the backend (the stand-in opens none).
package com.intellij.ide.rpc

import com.intellij.openapi.editor.Editor

@Suppress("UnusedReceiverParameter")
fun Editor.shouldBindToBackend(): Boolean = false
