/*
 * Holds the settings for one client-to-server connection as an immutable value that
 * kotlinx.serialization can encode and decode. Only the two ids, the transport and both flag
 * descriptions are required; other fields have defaults, mostly null.
 */
package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionParams(
    val clientId: String,
    val serverId: String,
    val transport: TransportType,
    val token: String? = null,
    val hostUrl: String? = null,
    val localDesc: FeatureFlags,
    val remoteDesc: FeatureFlags,
    val isHost: Boolean = false,
    val items: List<FeatureFlags>? = null,
    val extra: FeatureFlags? = null,
    val capabilities: Capabilities? = null,
    val flags: Set<Capability>? = null,
    val enabled: Boolean? = null,
    val label: String? = null,
    val properties: Map<String, String>? = null,
    val secret: String? = null,
    val verbose: Boolean? = null,
) {
    /**
     * The serialization plugin attaches serializer() to this companion, which also lets callers
     * add extension functions on ConnectionParams.
     */
    companion object
}
