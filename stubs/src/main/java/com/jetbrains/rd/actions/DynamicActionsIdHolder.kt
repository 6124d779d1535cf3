// Stand-in for the rd platform: ids given to actions that have none, kept per session.
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import java.util.WeakHashMap

class DynamicActionsIdHolder {
  private val ids = WeakHashMap<AnAction, String>()
  private var next = 0

  fun getOrCreateId(action: AnAction): String = synchronized(ids) { ids.getOrPut(action) { "dynamic." + (next++) } }
}
