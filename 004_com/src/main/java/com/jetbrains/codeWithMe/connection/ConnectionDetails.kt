/*
 * Holds one serializable connection record: a named server and relay URI, capability set and
 * participant list, with optional description, credentials, project name, port and flags.
 */
package com.jetbrains.codeWithMe.connection

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent when decoding; the URIs use UriSerializer because
 * java.net.URI has no built-in kotlinx serializer.
 */
@Serializable
data class ConnectionDetails(
  val name: String,
  val description: String? = null,
  @Serializable(UriSerializer::class) val serverUri: URI,
  @Serializable(UriSerializer::class) val relayUri: URI,
  val auth: Credentials? = null,
  val capabilities: Set<Capability>,
  val projectName: String? = null,
  val participants: List<Endpoint>,
  val port: Int? = null,
  val settings: FeatureFlags? = null,
)
