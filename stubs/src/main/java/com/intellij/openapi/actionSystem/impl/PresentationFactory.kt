// Stand-in for the host platform: the presentations of actions during an update, one per action.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

class PresentationFactory {
  private val presentations = java.util.WeakHashMap<AnAction, Presentation>()
  fun getPresentation(action: AnAction): Presentation = synchronized(presentations) { presentations.getOrPut(action) { Presentation() } }
}
