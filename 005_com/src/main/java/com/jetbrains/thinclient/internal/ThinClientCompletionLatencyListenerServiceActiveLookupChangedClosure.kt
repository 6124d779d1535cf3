/*
 * Stops the latency service's current watch when the lookup it was built for refreshes its UI with
 * at least one item.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupListener
import com.intellij.codeInsight.lookup.impl.LookupImpl

internal class ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure(
  private val newLookup: Lookup, private val service: ThinClientCompletionLatencyListenerService,
) : LookupListener {
  override fun uiRefreshed() {
    val itemsList = (newLookup as LookupImpl).items
    // Refreshes that show no items leave the watch running, so timing ends at the first refresh
    // with items.
    if (itemsList.isNotEmpty()) {
      service.stopCurrentWatch()
    }
  }
}
