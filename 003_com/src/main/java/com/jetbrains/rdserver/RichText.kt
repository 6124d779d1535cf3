package com.jetbrains.rdserver

import com.jetbrains.rd.ide.model.RdRichText
import java.awt.Color

/** This text as the client's rich text, in [foreground] when it is set. */
fun String.toRichText(foreground: Color?): RdRichText = RdRichText(this, foreground?.rgb)
