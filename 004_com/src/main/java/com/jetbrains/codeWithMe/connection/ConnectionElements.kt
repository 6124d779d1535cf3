/*
 * Serializable value types for connection and client descriptions, plus a serializer that stores a
 * URI as its string. Fields with defaults are optional when decoding, so their keys may be absent.
 */
package com.jetbrains.codeWithMe.connection

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Element types of the connection and client descriptions.

@Serializable
data class Capability(val name: String)

/**
 * A set keeps capabilities unique, and since Capability is a data class, two entries with the same
 * name count as one.
 */
@Serializable
data class Capabilities(val items: Set<Capability> = emptySet())

@Serializable
data class CodeWithMePlugin(val id: String, val version: String? = null)

@Serializable
data class Credentials(val user: String? = null, val token: String? = null)

@Serializable
data class DownloadInfo(val url: String, val checksum: String? = null)

@Serializable
data class Endpoint(val host: String, val port: Int? = null)

@Serializable
data class FeatureFlags(val flags: Map<String, Boolean> = emptyMap())

@Serializable
data class JbrInfo(val version: String, val download: DownloadInfo? = null)

@Serializable
data class RuntimeInfo(val version: String, val vendor: String? = null)

/**
 * Encoded by constant name by default, so renaming a constant changes the serialized form.
 */
@Serializable
enum class TransportType { TCP, WEB_SOCKET, QUIC, TURN }

/** Writes a [URI] as its string form. */
object UriSerializer : KSerializer<URI> {
  /**
   * A primitive string descriptor makes formats such as JSON write a bare string rather than a
   * nested object.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)
  override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())
  /**
   * The URI constructor parses strictly and throws URISyntaxException on a malformed string, so
   * decoding fails rather than producing a partial value.
   */
  override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}
