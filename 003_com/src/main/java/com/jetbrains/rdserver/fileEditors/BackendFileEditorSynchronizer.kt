package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime

/** Keeps one host file editor in step with its model on the client while [lifetime] lives. */
class BackendFileEditorSynchronizer(val session: ClientProjectSession, val fileEditor: FileEditor, val id: RdFileEditorId,
                                    val model: FileEditorModel, val lifetime: Lifetime)
