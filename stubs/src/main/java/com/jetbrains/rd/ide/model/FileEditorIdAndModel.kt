// Stand-in for the rd protocol models: a file editor with its id.
package com.jetbrains.rd.ide.model

class FileEditorIdAndModel(val id: RdFileEditorId, val model: FileEditorModel)
