// Stand-in for the host platform: a completion list; refreshing its UI tells its listeners.
package com.intellij.codeInsight.lookup.impl

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupListener
import java.util.concurrent.CopyOnWriteArrayList

open class LookupImpl(val items: List<LookupElement>) : Lookup {
  private val listeners = CopyOnWriteArrayList<LookupListener>()

  override fun addLookupListener(listener: LookupListener) {
    listeners.add(listener)
  }

  fun refreshUi() = listeners.forEach { it.uiRefreshed() }
}
