package com.jetbrains.clones.structures

import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile

/** A range of a file that takes part in a clone. */
data class TextFragment(val file: VirtualFile, val range: TextRange)
