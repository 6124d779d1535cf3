package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI

class ConnectionDtoTest {
  @Test
  fun `connection details go to JSON and back, the URIs as strings`() {
    val details = ConnectionDetails(
      name = "session",
      serverUri = URI("tcp://127.0.0.1:5990"),
      relayUri = URI("wss://127.0.0.1:8443/relay?x=1"),
      auth = Credentials(token = "t"),
      capabilities = setOf(Capability("ping")),
      participants = listOf(Endpoint("127.0.0.1", 5990)),
      settings = FeatureFlags(mapOf("tls" to true)),
    )
    val json = Json.encodeToString(ConnectionDetails.serializer(), details)

    assertTrue("\"serverUri\":\"tcp://127.0.0.1:5990\"" in json, json)
    assertFalse("description" in json, json)
    assertEquals(details, Json.decodeFromString(ConnectionDetails.serializer(), json))
  }

  @Test
  fun `connection params and client distribution info round-trip and take the defaults of absent fields`() {
    val params = ConnectionParams(clientId = "c", serverId = "s", transport = TransportType.QUIC,
                                  localDesc = FeatureFlags(), remoteDesc = FeatureFlags(mapOf("x" to false)),
                                  properties = mapOf("k" to "v"))
    assertEquals(params, Json.decodeFromString(ConnectionParams.serializer(), Json.encodeToString(ConnectionParams.serializer(), params)))

    val info = Json.decodeFromString(ClientDistributionInfo.serializer(), """
      {"clientId":"id","clientName":"client","clientRelativePath":"bin","compatibleClientUrl":"u","clientBuildNumber":null,
       "compatibleJreUrl":null,"clientArtifacts":[{"url":"a"}],"plugins":[{"id":"p"}]}
    """)
    assertEquals(listOf(DownloadInfo("a")), info.clientArtifacts)
    assertNull(info.jbrInfo)
    assertEquals(info, Json.decodeFromString(ClientDistributionInfo.serializer(), Json.encodeToString(ClientDistributionInfo.serializer(), info)))
  }

  @Test
  fun `a client config without a required field is refused`() {
    assertThrows(SerializationException::class.java) {
      Json.decodeFromString(ClientConfig.serializer(), """{"id":"id","name":"n","clientBuild":null,"jreUrl":null,"capabilities":[]}""")
    }
  }
}
