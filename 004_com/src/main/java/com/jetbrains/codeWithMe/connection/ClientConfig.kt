/*
 * Holds one client's configuration as a serializable data record: its id and name, client build
 * and URLs, capabilities, and optional endpoints, vendor and description.
 */
package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * The two deprecated URL fields stay in the serialized form, but their ERROR level makes any
 * Kotlin code that reads them fail to compile.
 */
@Serializable
data class ClientConfig(
  val id: String,
  val name: String,
  @Deprecated(
    message = "Do not use, only compatibleClientUrl defines a unique ID for client",
    level = DeprecationLevel.ERROR
  )
  val clientUrl: String,
  val clientBuild: String?,
  @Deprecated(
    message = "Do not use, only compatibleJreUrl defines a unique ID for jre",
    level = DeprecationLevel.ERROR
  )
  val jreUrl: String?,
  val capabilities: Set<Capability>,
  val endpoints: List<Endpoint>? = null,
  val vendor: String? = null,
  val description: String? = null,
)
