package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import java.util.WeakHashMap

/**
 * Weak keys let a released editor drop out. Every access locks this map because WeakHashMap is not
 * thread-safe.
 */
private val textControlIds = WeakHashMap<Editor, TextControlId>()

/** Binds the editor to the text control the client shows it in. */
fun Editor.bindTextControlId(id: TextControlId) = synchronized(textControlIds) { textControlIds[this] = id }

/** The text control the client shows this editor in, if it shows it. */
fun Editor.getTextControlId(): TextControlId? = synchronized(textControlIds) { textControlIds[this] }
