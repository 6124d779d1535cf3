// Stand-in for the rd protocol models: the editors of an open file on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class FileEditorCompositeModel(val fileId: RdFileId, val editors: List<FileEditorIdAndModel>) {
  val openWithFocus: Property<OpenWithFocusRequest?> = Property(null)
}
