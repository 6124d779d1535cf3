// Stand-in for the host platform: the backend text control an editor is bound to (the binding a caller made, while its lifetime lives).
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.WeakHashMap

internal val textControlBindings = WeakHashMap<Editor, Pair<Lifetime, TextControlModel>>()

/** Binds the editor to [model] until [lifetime] ends, as the frontend does when the backend opens the editor's text control. */
fun Editor.bindTextControlModel(lifetime: Lifetime, model: TextControlModel) {
  synchronized(textControlBindings) { textControlBindings[this] = lifetime to model }
  lifetime.onTermination { synchronized(textControlBindings) { textControlBindings.remove(this) } }
}

fun Editor.getTextControlModel(): TextControlModel? = synchronized(textControlBindings) { textControlBindings[this]?.second }
