// Stand-in for the rd protocol models: a file editor as the client shows it.
package com.jetbrains.rd.ide.model

open class FileEditorModel(val editorTypeId: String)
