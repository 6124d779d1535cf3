/*
 * Runs a reconnection loop that keeps trying to connect to whatever endpoint connectionState
 * currently holds, until an attempt succeeds or a failure ends the loop. Each attempt runs under
 * its own lifetime, nested in one lifetime taken for the whole call, while a background job
 * watches the endpoint seen at the start. Failures are reported to the lifecycle statistics. Two
 * exception kinds stop the loop unless the endpoint changed in the meantime; any other failure
 * waits a delay from ClientIds and retries. Log texts come from a packed string table in the
 * companion object, which is decoded on demand and cached by index.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.k.J.J
import com.intellij.platform.split.connection.k.J.p
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.errors.FatalConnectionException
import com.jetbrains.thinclient.connection.ClientIds
import com.jetbrains.thinclient.connection2.StateReporter
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Reads endpoints from the state flow and hands connecting, logging and lifetime creation to the
 * owning manager.
 */
internal class ReconnectLoop(
    private val connectionState: StateFlow<ClientEndpoint>,
    private val owner: ClientConnectionManager,
) {

    /**
     * Returns normally only after a successful connectFor; cancellation and the two non-retried
     * exception kinds propagate out of it.
     */
    suspend fun run(processScope: CoroutineScope) {
        // Converted to Int and passed as the flag of every decodeString call in this method.
        val stringKey = 46394322172091L
        val currentEndpoint = connectionState.value
        owner.logProgress(
            ClientConnectionManager.logger,
            decodeString(85457640 - 3648, 85457640 - 852, stringKey.toInt()) + currentEndpoint.uri()
        )

        // Runs in parallel with the loop on Dispatchers.Default and watches only the endpoint
        // captured before the loop, not any later one.
        val collectJob = processScope.launch(Dispatchers.Default) {
            endpointWatch(currentEndpoint, processScope)
        }

        // Every attempt nests its lifetime under this one, so a single parent spans the whole
        // reconnection.
        val reconnectionLifetime = owner.lifetimeBase().next()
        var activeEndpoint = connectionState.value

        // A monotonic mark, so the elapsed time is not affected by changes to the wall clock.
        val startTime = TimeSource.Monotonic.markNow()
        while (true) {
            // Throws CancellationException once processScope is cancelled, so no new attempt
            // starts after that.
            processScope.ensureActive()
            // Reread on each pass, so a changed endpoint is used by the very next attempt.
            activeEndpoint = connectionState.value

            StateReporter.instance.report(ConnectionStateKind.Connecting)

            val connectionLifetime = reconnectionLifetime.createNested()
            // This try is an expression: success leaves the loop through break, and any
            // non-cancellation throwable becomes lastException.
            val lastException = try {
                owner.connectFor(
                    connectionLifetime.lifetime,
                    activeEndpoint
                )
                break
            } catch (e: CancellationException) {
                // The attempt's lifetime is ended before the rethrow, and cancellation is not
                // counted as a failed reconnection.
                connectionLifetime.terminate()
                throw e
            } catch (e: Throwable) {
                e
            }

            // The failed attempt's lifetime is ended before reporting and retrying; the next pass
            // creates a fresh one.
            connectionLifetime.terminate()
            CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                owner.context().sessionInfo().lifecycle(),
                true,
                owner.context().sessionInfo().lifecycleType(),
                owner.context().pingMonitor().pingDirect.value,
                owner.context().pingMonitor().pingUiThread.value
            )

            // These failures are not retried unless the target endpoint has changed meanwhile
            if (lastException is p || lastException is FatalConnectionException) {
                // URIs are compared rather than endpoint objects. For example, if an attempt on A
                // fails this way after the state moved to B, the loop logs and retries with B at
                // once.
                val newUri = connectionState.value.uri()
                if (activeEndpoint.uri() != newUri) {
                    owner.logProgress(
                        ClientConnectionManager.logger,
                        decodeString(85457640 - 3647, 85457640 - 878, stringKey.toInt()) + newUri +
                            decodeString(85457640 - 3646, 85457640 - 19721, stringKey.toInt()) + activeEndpoint.uri() +
                            decodeString(85457640 - 3645, 85457640 - 5109, stringKey.toInt())
                    )
                    // Skips the retry delay.
                    continue
                }
                // Both branches log and then rethrow; they differ only in the decoded message
                // pair.
                if (lastException is p) {
                    owner.logFailure(
                        ClientConnectionManager.logger,
                        decodeString(85457640 - 3644, -85457640 - -18723, stringKey.toInt()) + lastException.message +
                            decodeString(85457640 - 3643, -85457640 - -6998, stringKey.toInt()),
                        lastException
                    )
                } else {
                    owner.logFailure(
                        ClientConnectionManager.logger,
                        decodeString(85457640 - 3642, -85457640 - -16622, stringKey.toInt()) + (lastException as J).message +
                            decodeString(85457640 - 3641, -85457640 - -23914, stringKey.toInt()),
                        lastException
                    )
                }
                // The original exception leaves run unchanged.
                throw lastException
            }

            // The value is logged and then passed to delay.
            val retryDelay = ClientIds.getInstance().next()
            owner.logFailure(
                ClientConnectionManager.logger,
                decodeString(85457640 - 3656, 85457640 - 29218, stringKey.toInt()) + lastException.message +
                    decodeString(85457640 - 3655, 85457640 - 8088, stringKey.toInt()) + retryDelay,
                lastException
            )

            // delay is cancellable, so cancelling processScope during the wait ends run with
            // CancellationException.
            delay(retryDelay)
        }

        // Measured before cleanup, so the time covers all attempts and waits.
        val elapsed = startTime.elapsedNow()
        collectJob.cancel()
        // If the scope was cancelled after connecting, this throws before the success is logged.
        processScope.ensureActive()
        owner.logReconnectionSucceededFor(elapsed)
        owner.logProgress(
            ClientConnectionManager.logger,
            decodeString(85457640 - 3654, 85457640 - 19356, stringKey.toInt()) + activeEndpoint.uri() +
                decodeString(85457640 - 3653, -85457640 - -28436, stringKey.toInt()) + elapsed.inWholeMilliseconds +
                decodeString(85457640 - 3652, -85457640 - -6575, stringKey.toInt())
        )
    }

    companion object {
        /**
         * Suspends for as long as endpoint.watch does, inside collectJob.
         */
        private suspend fun endpointWatch(endpoint: ClientEndpoint, coroutineScope: CoroutineScope) {
            endpoint.watch(coroutineScope)
        }

        // Per-position masks applied while unpacking the string table
        private val CHUNK_KEYS = intArrayOf(54, 13, 99, 8, 61, 38, 120)

        // Start offsets of the decoding stream, selected by the first character of an entry
        private val SHIFT_TABLE = intArrayOf(
            238, 88, 191, 24, 120, 140, 44, 55, 252, 87,
            189, 148, 214, 204, 127, 118, 70, 62, 107, 158,
            146, 242, 75, 109, 166, 60, 221, 190, 165, 169,
            162, 82, 105, 196, 100, 194, 237, 123, 4, 178,
            67, 40, 21, 79, 139, 20, 14, 2, 249, 197,
            19, 29, 77, 255, 102, 94, 202, 230, 130, 225,
            187, 81, 57, 206, 185, 111, 39, 219, 108, 211,
            59, 35, 63, 145, 22, 227, 154, 46, 38, 182,
            64, 209, 160, 43, 137, 128, 133, 126, 65, 104,
            114, 115, 95, 10, 8, 90, 212, 141, 150, 235,
            78, 124, 175, 222, 52, 42, 48, 138, 41, 152,
            149, 73, 3, 112, 170, 159, 136, 34, 31, 36,
            9, 23, 85, 132, 93, 220, 96, 91, 236, 83,
            192, 135, 156, 163, 229, 98, 131, 151, 50, 1,
            5, 186, 153, 247, 184, 71, 217, 254, 218, 37,
            33, 56, 119, 47, 106, 101, 25, 54, 45, 181,
            246, 250, 164, 224, 208, 32, 253, 243, 116, 103,
            92, 241, 72, 228, 74, 240, 7, 125, 157, 171,
            18, 226, 97, 203, 233, 99, 11, 51, 26, 251,
            200, 179, 134, 68, 53, 248, 234, 16, 245, 167,
            89, 80, 12, 30, 174, 244, 176, 147, 142, 13,
            129, 49, 168, 207, 0, 180, 223, 66, 155, 121,
            110, 188, 183, 216, 144, 177, 231, 201, 143, 198,
            28, 199, 27, 113, 195, 215, 239, 232, 172, 122,
            161, 17, 61, 193, 15, 69, 117, 213, 84, 210,
            173, 205, 58, 86, 6, 76
        )

        /**
         * Built once when the companion is initialised; its indices match those of cache.
         */
        private val encodedStrings: Array<String?> = unpackStrings()

        /**
         * Holds decoded strings by index, so each entry is decoded at most once.
         */
        private val cache = arrayOfNulls<String>(14)

        // Splits the packed blocks into length-prefixed chunks and unmasks each one
        private fun unpackStrings(): Array<String?> {
            val result = arrayOfNulls<String>(14)
            var count = 0
            var data = ""
            var length = data.length
            // The first chunk of each block has a fixed length; every later chunk's length is the
            // character just before it.
            var chunkLength = 43
            var mask = 13
            var position = -1
            var secondBlock = false
            // position is advanced past the length character, the chunk is read, and position then
            // lands on the next length character.
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var i = 0
                do {
                    // Each character is XORed with the block mask combined with CHUNK_KEYS, which
                    // cycles every 7 positions.
                    chars[i] = (chars[i].code xor (mask xor CHUNK_KEYS[i % 7])).toChar()
                    i++
                } while (i < chars.size)
                result[count++] = String(chars).intern()
                position += chunkLength
                if (position < length) {
                    chunkLength = data[position].code
                    continue
                }
                if (secondBlock) {
                    break
                }
                // Switches to the second block, whose first chunk has its own length and mask.
                secondBlock = true
                data = ""
                length = data.length
                chunkLength = 3
                mask = 127
                position = -1
            }
            return result
        }

        @JvmStatic
        private fun decodeString(arg: Int, keyTweak: Int, flag: Int): String {
            // XOR undoes itself, so an arg equal to index xor flag xor 0x5413 selects that index;
            // the result must fall inside the 14-entry table.
            val index = (arg xor flag xor 0x5413) and 0xFFFF
            cache[index]?.let { return it }
            val chars = encodedStrings[index]!!.toCharArray()
            // The low byte of the first encoded character picks the starting shift.
            val shift = SHIFT_TABLE[chars[0].code and 0xFF]
            val mixed = keyTweak xor flag
            // The low byte of mixed gives the even-position key and its second byte the
            // odd-position key, each reduced by shift and wrapped into 0..255. For example, 10
            // minus a shift of 20 gives -10, which becomes 246.
            var seed = (mixed and 0xFF) - shift
            if (seed < 0) {
                seed += 256
            }
            var mutation = ((mixed and 0xFFFF) ushr 8) - shift
            if (mutation < 0) {
                mutation += 256
            }
            // After each character, its key is rotated right by 3 within 8 bits and XORed with the
            // decoded character, so each output depends on the earlier characters of the same
            // parity. For example, a key of 1 rotates to 32.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor seed).toChar()
                    seed = (((seed ushr 3) or (seed shl 5)) xor chars[i].code) and 0xFF
                } else {
                    chars[i] = (chars[i].code xor mutation).toChar()
                    mutation = (((mutation ushr 3) or (mutation shl 5)) xor chars[i].code) and 0xFF
                }
            }
            // Interned and stored before returning, so later calls with the same index return the
            // same instance.
            return String(chars).intern().also { cache[index] = it }
        }
    }
}
