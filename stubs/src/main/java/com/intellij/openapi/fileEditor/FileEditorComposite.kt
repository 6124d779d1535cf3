// Stand-in for the host platform: the editors of one file, shown together.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider

interface FileEditorComposite {
  val allEditorsWithProviders: List<FileEditorWithProvider>
}
