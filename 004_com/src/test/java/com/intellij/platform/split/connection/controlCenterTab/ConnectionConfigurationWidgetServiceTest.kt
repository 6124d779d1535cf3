package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ConnectionConfigurationWidgetServiceTest {
  @Test
  fun `switching the widget tells the topic once per change`() {
    val application = ApplicationManager.getApplication()
    val service = application.getService(ConnectionConfigurationWidgetService::class.java)!!
    assertSame(service, application.getService(ConnectionConfigurationWidgetService::class.java))
    val heard = ArrayList<Boolean>()
    val connection = application.messageBus.connect()
    connection.subscribe(ConnectionConfigurationWidgetInternalListener.TOPIC, object : ConnectionConfigurationWidgetInternalListener {
      override fun onStateChanged(state: Boolean) {
        heard.add(state)
      }
    })
    try {
      service.isEnabled = true
      service.isEnabled = true
      service.isEnabled = false
    }
    finally {
      connection.dispose()
    }
    assertEquals(listOf(true, false), heard)
  }
}
