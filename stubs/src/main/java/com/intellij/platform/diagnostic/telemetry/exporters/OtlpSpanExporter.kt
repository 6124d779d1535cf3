// Stand-in for the host platform: the exporter that posts OTLP span data to a collector endpoint.
package com.intellij.platform.diagnostic.telemetry.exporters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

object OtlpSpanExporter {
  suspend fun exportBackendData(endpoint: String, data: ByteArray): Unit = withContext(Dispatchers.IO) {
    val request = HttpRequest.newBuilder(URI.create(endpoint)).header("Content-Type", "application/x-protobuf")
      .POST(HttpRequest.BodyPublishers.ofByteArray(data)).build()
    HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding())
  }
}
