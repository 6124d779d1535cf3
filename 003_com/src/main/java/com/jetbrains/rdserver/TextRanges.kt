/*
 * Copies a text range's start and end offsets into the wire model.
 */
package com.jetbrains.rdserver

import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.RdTextRange

fun TextRange.toRdTextRange(): RdTextRange = RdTextRange(startOffset, endOffset)
