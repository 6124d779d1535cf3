package com.intellij.python.scientific.figures.base

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.vfs.VirtualFile

/** The editor of a figure's file; an image held only in memory has no file. */
class FigureFileEditor(override val name: String, override val file: VirtualFile?) : FileEditor
