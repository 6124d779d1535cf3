/*
 * Checks that the completion latency service records one latency for each lookup that shows items.
 * An empty lookup adds none, and a filled one adds exactly one even when its UI is refreshed
 * twice. Counts are compared with the size taken beforehand, because the service is shared across
 * the application.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.components.service
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientCompletionLatencyListenerServiceTest {
  @Test
  fun `a completion's latency is measured once its list first shows items`() {
    val service = service<ThinClientCompletionLatencyListenerService>()
    val before = service.latenciesMillis.size
    val empty = LookupImpl(emptyList())
    service.activeLookupChanged(empty)
    empty.refreshUi()
    assertEquals(before, service.latenciesMillis.size)
    val filled = LookupImpl(listOf(LookupElement("item")))
    service.activeLookupChanged(filled)
    filled.refreshUi()
    filled.refreshUi()
    assertEquals(before + 1, service.latenciesMillis.size)
  }
}
