// Stand-in for the host platform: the command group of a document change.
package com.intellij.openapi.editor.actionSystem

class DocCommandGroupId(val document: com.intellij.openapi.editor.Document)
