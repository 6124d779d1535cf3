package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.EditorComposite

/** The selected composite of a guest and its selected editor. */
data class SelectionState(val composite: EditorComposite, val editorWithProvider: FileEditorWithProvider)
