// Stand-in for the rd platform: the last client request queued before a coroutine started, kept in its context.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PatchEngineSynchronizationData(val lastQueuedRequest: Long) : AbstractCoroutineContextElement(Key) {
  companion object Key : CoroutineContext.Key<PatchEngineSynchronizationData> {
    /** Sent along with a call: the request's number. */
    fun serializer(): KSerializer<PatchEngineSynchronizationData> = Serializer
  }

  private object Serializer : KSerializer<PatchEngineSynchronizationData> {
    override val descriptor: SerialDescriptor get() = Long.serializer().descriptor
    override fun serialize(encoder: Encoder, value: PatchEngineSynchronizationData) = encoder.encodeLong(value.lastQueuedRequest)
    override fun deserialize(decoder: Decoder): PatchEngineSynchronizationData = PatchEngineSynchronizationData(decoder.decodeLong())
  }
}

fun getPatchEngineSynchronizationData(context: CoroutineContext): PatchEngineSynchronizationData? = context[PatchEngineSynchronizationData]
