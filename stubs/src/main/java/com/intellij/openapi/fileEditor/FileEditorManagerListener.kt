// Stand-in for the host platform: told of selection changes.
package com.intellij.openapi.fileEditor

import com.intellij.util.messages.Topic

interface FileEditorManagerListener {
  fun selectionChanged(event: FileEditorManagerEvent) {}

  companion object {
    @JvmField val FILE_EDITOR_MANAGER: Topic<FileEditorManagerListener> = Topic(FileEditorManagerListener::class.java)
  }
}
