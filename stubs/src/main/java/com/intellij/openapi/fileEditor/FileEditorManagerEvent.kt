// Stand-in for the host platform: a change of the selected file editor.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider

class FileEditorManagerEvent(val manager: FileEditorManager, val oldEditorWithProvider: FileEditorWithProvider?, val newEditorWithProvider: FileEditorWithProvider?)
