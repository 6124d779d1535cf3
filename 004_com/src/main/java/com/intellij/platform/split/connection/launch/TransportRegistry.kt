/*
 * Describes a registry of Transport2 instances. Creators can be added one at a time or as a list,
 * looked up by TransportType, and turned into a nullable TransportInfo under a Lifetime.
 */
package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

internal interface TransportRegistry {
  val transports: List<Transport2>

  fun addCreator(creator: Transport2)

  fun addCreators(creators: List<Transport2>)

  fun findCreatorsByTransport(transportType: TransportType): List<Transport2>

  suspend fun createTransports(lifetime: Lifetime): TransportInfo?
}
