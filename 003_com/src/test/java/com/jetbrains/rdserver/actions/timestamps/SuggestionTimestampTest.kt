package com.jetbrains.rdserver.actions.timestamps

import com.jetbrains.codeWithMe.model.PortForwardingSuggestion
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils
import com.jetbrains.rdserver.portForwarding.utils.SuggestionHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.UUID

class SuggestionTimestampTest {
  @Test
  fun `a suggestion timestamp rebuilds the port suggestion its model names`() {
    val id = UUID.randomUUID()
    val suggestion = SuggestionHolder(PortForwardingSuggestion(8080))
    PortForwardingSessionUtils.sessionsMap[id] = suggestion
    val timestamp = SuggestionTimestamp(id)
    assertEquals(id, timestamp.model.suggestionId)
    assertEquals(8080, timestamp.getData()?.getSuggestedHostPort())
    assertNull(SuggestionTimestamp(UUID.randomUUID()).getData())
  }
}
