/*
 * Keeps a thread-safe list of transport creators and, on request, races them in parallel
 * coroutines to get one connected transport. createTransports snapshots the creators and gives
 * each one its own lifetime, nested under the registry's lifetime. Each coroutine connects, waits
 * for a ready acknowledgement and, on success, sends the decoded payload frame and completes a
 * shared future. Creators that fail or never become ready bump a shared counter, and when the
 * counter reaches the creator count the future fails with ConnectionError. Log and error texts
 * come from a string table in the companion that is decoded lazily.
 */
package com.intellij.platform.split.connection.launch

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.client.ClientContext
import com.intellij.platform.split.connection.errors.ConnectionError
import com.intellij.platform.split.connection.flow.frame.FrameDecoder
import com.intellij.platform.split.connection.flow.frame.ReadyFrame
import com.intellij.platform.split.connection.settings.ConnectionSettings
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration

/**
 * The constructor lifetime is the parent of every creation attempt, so terminating it ends all
 * creator lifetimes started by this registry.
 */
internal class TransportCreatorRegistry(private val lifetime: Lifetime) : TransportRegistry {
    /**
     * A concurrent list, so creators can be added while createTransports is iterating a snapshot
     * of it.
     */
    private val creators: ConcurrentList<TransportCreator> = ContainerUtil.createConcurrentList()

    /**
     * Returns a copy, so callers never see later additions or mutate the registry through it.
     */
    override val transports: List<TransportCreator> get() = creators.toList()

    override fun addCreator(creator: TransportCreator) {
        creators.add(creator)
    }

    /**
     * The parameter shadows the field, so forEach walks the passed list and each element goes
     * through addCreator.
     */
    override fun addCreators(creators: List<TransportCreator>) {
        creators.forEach { addCreator(it) }
    }

    /**
     * Keeps insertion order, and returns an empty list when no creator has that type.
     */
    override fun findCreatorsByTransport(transportType: TransportType): List<TransportCreator> {
        return creators.filter { it.type == transportType }
    }

    override suspend fun createTransports(lifetime: Lifetime): TransportInfo {
        // toInt keeps only the low 32 bits of the literal. The result is passed to decrypt to
        // select and unmask table entries.
        val key = 5165746937969L.toInt()
        log.info(decrypt(1098738405, 1098736607, key) + creators.size)
        // Fails fast: with no creators, nothing would ever complete the future, and the wait would
        // only end at the timeout.
        if (creators.isEmpty()) {
            throw ConnectionError(decrypt(1098738406, -1098716846, key))
        }

        // Only the first complete call on this future takes effect, so the first creator that
        // becomes ready wins the race.
        val creationFuture = CompletableFuture<TransportInfo>()
        // Nested under the registry's lifetime rather than the parameter, which is only used for
        // the termination log below.
        val creationLifetime = this.lifetime.createNested()
        // The counter lives in the companion, so attempt ids increase across every registry
        // instance.
        val attemptId = sequence.getAndIncrement()
        val attemptName = decrypt(1098738407, 1098730259, key) + attemptId
        lifetime.onTermination {
            logDebugMessage(attemptName)
        }
        // Shared by all creator coroutines of this attempt. onCreatorFinished compares it with the
        // creator count to decide when every creator has failed.
        val errorCount = AtomicInteger(0)
        // Iterates a snapshot, so creators added during the attempt are not launched.
        for (creator in creators.toList()) {
            val creatorName = decrypt(1098738408, -1098711585, key) + creator.type.stringId +
                decrypt(1098738409, 1098738264, key) + attemptId
            val logger = log
            logger.debug { creatorName + decrypt(1098738410, -1098729609, key) + creator.name }
            // A per-creator child lifetime, so one failed creator can be terminated without
            // affecting the others.
            val creatorLifetime = creationLifetime.createNested()

            // Launch returns immediately, so all creators connect concurrently, and this loop
            // never waits on any of them.
            ClientContext.getInstance().getScope().launch(ClientContext.getCoroutineContext()) {
                val transportInfo = creator.connect(creatorLifetime)
                // A null result from connect and a failed ready check both take the failure
                // branch.
                if (transportInfo != null && awaitTransportReady(creatorName, transportInfo)) {
                    attachTransport(creatorName, transportInfo)
                    // The payload frame is sent before the future is completed, so the caller
                    // receives a transport that has already been attached.
                    creationFuture.complete(transportInfo)
                } else {
                    onCreatorFinished(
                        errorCount,
                        this@TransportCreatorRegistry,
                        creationFuture,
                        attemptName,
                        attemptId,
                        creatorName,
                        creator,
                        creatorLifetime
                    )
                }
            }
        }

        val timeout: Duration = ConnectionSettings.getCreationTimeout().getValue()
        log.info(
            attemptName + decrypt(1098738411, 1098727229, key) + timeout + decrypt(1098738412, -1098737488, key)
        )

        // If the future was completed exceptionally, await rethrows that ConnectionError here.
        // Only an expired timeout yields null.
        val transportInfo = withTimeoutOrNull(timeout) {
            creationFuture.await()
        }

        if (transportInfo != null) {
            log.info(attemptName + decrypt(1098738414, -1098721178, key) + transportInfo.name)
            return transportInfo
        } else {
            // error throws IllegalStateException, so the timeout case surfaces as a different
            // exception type than the all-failed case.
            error(decrypt(1098738413, -1098720657, key) + timeout)
        }
    }

    private fun attachTransport(creatorName: String, transportInfo: TransportInfo) {
        val key = 45422920569074L.toInt()
        log.info(creatorName + decrypt(653531763, 653555362, key) + transportInfo.name)
        // Decodes the transport's own payload into a frame and sends it through that transport's
        // sender.
        val frame = FrameDecoder.decode(transportInfo.payload())
        transportInfo.sender().send(frame)
    }

    /**
     * Returns true only when the ack is a ReadyFrame whose isReady is set.
     */
    private suspend fun awaitTransportReady(creatorName: String, transportInfo: TransportInfo): Boolean {
        val key = 87965366693129L.toInt()
        val timeout: Duration = ConnectionSettings.getReadyTimeout().getValue()
        log.info(
            creatorName + decrypt(-141514871, -141505908, key) + transportInfo.name +
                decrypt(-141514870, -141519286, key) + timeout
        )

        // A timeout and an ack call that itself returns null both end up as null here, and both
        // are treated as not ready.
        val ack = withTimeoutOrNull(timeout) {
            transportInfo.ack()
        }

        if (ack == null) {
            log.debug { creatorName + decrypt(-141514869, -141501768, key) + timeout }
            return false
        }

        // Any other frame type counts as not ready and is logged as a warning with its value.
        return when (ack) {
            is ReadyFrame -> ack.isReady
            else -> {
                log.warn(creatorName + decrypt(-141514868, -141496193, key) + ack)
                false
            }
        }
    }

    /**
     * Returns the id the next attempt will receive, which equals the number of attempts started so
     * far.
     */
    fun getSequenceValue(): Int {
        return sequence.get()
    }

    companion object {
        // Per-character offsets for decoding entries of the string table.
        private val SHIFT_TABLE = intArrayOf(
            188, 102, 143, 195, 15, 105, 50, 26, 224, 23, 144, 176, 33, 217, 153, 100,
            7, 202, 156, 174, 27, 135, 29, 107, 68, 55, 34, 253, 47, 181, 89, 96,
            79, 178, 198, 139, 106, 147, 2, 83, 173, 64, 191, 70, 12, 120, 215, 16,
            205, 255, 4, 244, 213, 61, 237, 219, 239, 149, 159, 246, 111, 10, 209, 192,
            95, 58, 104, 182, 59, 56, 84, 254, 114, 123, 85, 225, 54, 235, 82, 8,
            115, 74, 65, 248, 38, 154, 57, 222, 150, 31, 216, 208, 243, 90, 117, 250,
            11, 214, 72, 24, 163, 238, 175, 158, 119, 145, 6, 13, 236, 138, 168, 48,
            227, 30, 22, 177, 118, 193, 53, 234, 137, 62, 210, 97, 134, 128, 194, 122,
            125, 88, 132, 71, 91, 110, 200, 179, 160, 60, 162, 247, 251, 43, 36, 69,
            86, 211, 37, 131, 28, 249, 242, 204, 240, 49, 52, 187, 112, 218, 233, 232,
            223, 103, 46, 252, 92, 229, 141, 172, 32, 199, 109, 20, 3, 113, 169, 18,
            180, 35, 101, 44, 75, 221, 228, 1, 220, 99, 167, 196, 161, 108, 39, 241,
            0, 17, 166, 170, 186, 94, 230, 207, 66, 42, 81, 126, 231, 164, 9, 19,
            80, 93, 14, 116, 5, 157, 201, 127, 130, 152, 78, 98, 67, 121, 212, 165,
            21, 136, 197, 189, 206, 142, 41, 185, 151, 203, 25, 63, 40, 245, 51, 133,
            146, 73, 76, 45, 124, 87, 171, 183, 77, 226, 184, 155, 190, 148, 140, 129
        )

        /**
         * Filled once when the companion initializes. Entries are addressed by the index computed
         * in decrypt.
         */
        private val encodedStrings: Array<String?> = unpackStrings()
        /**
         * Cache of plaintexts, with the same size and indexing as encodedStrings.
         */
        private val decodedStrings = arrayOfNulls<String>(27)
        /**
         * Shared by every registry instance, which is why createTransports reads it through the
         * companion.
         */
        private val sequence = AtomicInteger(0)

        /**
         * Two blocks are unpacked into one array, and the second starts at the slot count returned
         * by the first.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(27)
            val count = unpackBlock("", 85, strings, 0)
            unpackBlock("", 81, strings, count)
            return strings
        }

        // Splits a packed block into length-prefixed chunks and unmasks each one.
        private fun unpackBlock(packed: String, mask: Int, target: Array<String?>, start: Int): Int {
            // Each character is XORed with the block mask combined with one of these seven values,
            // chosen by its position modulo 7.
            val positionMasks = intArrayOf(8, 110, 93, 80, 59, 83, 23)
            var count = start
            // The first chunk has a fixed length of 21. Each later chunk's length is stored in the
            // character just before it.
            var length = '\u0015'.code
            var offset = -1
            while (true) {
                // Skips the length character that precedes every chunk after the first one (offset
                // starts at -1 for the first).
                offset++
                val chars = packed.substring(offset, offset + length).toCharArray()
                for (index in chars.indices) {
                    chars[index] = (chars[index].code xor (mask xor positionMasks[index % 7])).toChar()
                }
                target[count++] = String(chars).intern()
                // After this step, offset points at the next chunk's length character, or past the
                // end of the block.
                offset += length
                if (offset >= packed.length) {
                    return count
                }
                length = packed[offset].code
            }
        }

        // Decodes an entry of the string table on first use and caches it.
        private fun decrypt(id: Int, seed: Int, key: Int): String {
            // The low 16 bits of the mixed id select the table slot, so one entry can be reached
            // from several call sites with different id and key pairs.
            val index = (id xor key xor 0xffff8a91.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The first stored character's low byte indexes the 256-entry table, so the lookup
                // is always within bounds.
                val shift = SHIFT_TABLE[chars[0].code and 0xff]
                // The seed and key together give two starting bytes: the low byte for even
                // positions and the next byte for odd ones.
                val mixed = seed xor key
                // Subtraction wraps into 0..255, for example 10 minus 30 gives 236.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (index2 in chars.indices) {
                    if (index2 % 2 == 0) {
                        chars[index2] = (chars[index2].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and then mixes in the decoded
                        // character. For example, a key of 1 becomes 32 before the XOR, so each
                        // output depends on all earlier characters at the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index2].code) and 0xff
                    } else {
                        chars[index2] = (chars[index2].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index2].code) and 0xff
                    }
                }
                // Caching means each entry is decoded only once. Later calls just return the
                // stored string.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }

        /**
         * Runs for each creator that fails, in its own coroutine, so the counter is atomic.
         */
        private fun onCreatorFinished(
            errorCount: AtomicInteger,
            registry: TransportCreatorRegistry,
            creationFuture: CompletableFuture<TransportInfo>,
            attemptName: String,
            attemptId: Int,
            creatorName: String,
            creator: TransportCreator,
            creatorLifetime: LifetimeDefinition
        ) {
            val key = 68854757394586L.toInt()
            val logger = log
            logger.debug { creatorName + decrypt(-2136702436, 2136696852, key) + creator.name }

            val currentErrorCount = errorCount.incrementAndGet()
            // Ends the failed creator's lifetime so any resources bound to it are released.
            creatorLifetime.terminate(true)

            // Compared against the registry's current creator count. Only the failure that brings
            // the counter level with it fails the future.
            if (currentErrorCount == registry.creators.size) {
                creationFuture.completeExceptionally(
                    ConnectionError(
                        attemptName + decrypt(-2136702445, 2136673243, key) + registry.creators.size +
                            decrypt(-2136702446, -2136698137, key) + attemptId +
                            decrypt(-2136702447, 2136691453, key)
                    )
                )
            }
        }

        /**
         * Registered on the caller's lifetime, so it logs when that lifetime terminates, whether
         * the attempt succeeded or not.
         */
        private fun logDebugMessage(attemptName: String) {
            val key = 126091624559497L.toInt()
            log.debug { attemptName + decrypt(25311502, -25319584, key) }
        }
    }
}
