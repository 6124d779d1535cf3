package com.intellij.cwm.lifecycle

import com.intellij.platform.split.connection.TransportType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TransportTypeConverterTest {
  @Test
  fun `each transport maps to the protocol's transport of the same name`() {
    assertEquals(TransportType.entries.map { it.name }, TransportType.entries.map { TransportTypeConverter.convertTransportType(it).name })
  }
}
