// Stand-in for the host platform's utilities: a vector clock in the form sent along with a call, with its serializer.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class CompressedVectorClock(val clock: Map<String, Long>) {
  companion object {
    fun serializer(): KSerializer<CompressedVectorClock> = Serializer
  }

  private object Serializer : KSerializer<CompressedVectorClock> {
    private val map = MapSerializer(String.serializer(), Long.serializer())
    override val descriptor: SerialDescriptor get() = map.descriptor
    override fun serialize(encoder: Encoder, value: CompressedVectorClock) = map.serialize(encoder, value.clock)
    override fun deserialize(decoder: Decoder): CompressedVectorClock = CompressedVectorClock(map.deserialize(decoder))
  }
}
