// Stand-in for the host platform: the file editors of a project.
package com.intellij.openapi.fileEditor

abstract class FileEditorManager
