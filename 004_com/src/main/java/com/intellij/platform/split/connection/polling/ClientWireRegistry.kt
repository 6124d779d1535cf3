/*
 * Keeps a concurrent map from client id to wire entry, and ties each entry's presence to its
 * connection's protocol lifetime: register adds the entry while that lifetime is alive and drops
 * it when the lifetime ends. Entries carry a millisecond stamp that stampEntry sets and clearStamp
 * clears. Two optional loops, started in the constructor on the IO dispatcher, scan the map. One
 * drops entries whose stamp plus timeout has passed; the other drops stamped entries whose
 * connection byte count exceeds the memory limit. Every removal goes through removeAndNotify,
 * which takes the entry out of the map and then closes its connection on the EDT. Log text and the
 * time pattern come from packed string entries that the companion decodes on first use and caches.
 */
package com.intellij.platform.split.connection.polling

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.config.wire.defaults.WireSettings
import com.intellij.platform.split.connection.launch.TransportInfo
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.TestOnly

/**
 * A null timeout makes isExpired report false, but with trackingEnabled the constructor fails
 * through requireTimeout. A null expiry or memoryLimit falls back to the WireSettings value, which
 * is read again on every call.
 */
class ClientWireRegistry(
    internal val lifetime: Lifetime,
    private val expiryEnabled: Boolean = true,
    private val trackingEnabled: Boolean = false,
    private val timeout: Duration? = null,
    private val expiry: Duration? = null,
    private val memoryLimit: Long? = null,
) {

    companion object {
        private val lgr = logger<ClientWireRegistry>()

        internal val holder: ClientWireRegistry? = null

        /**
         * Seven masks, applied cyclically by character position (i % 7) in unpackStrings.
         */
        private val stringMasks = intArrayOf(106, 42, 84, 117, 59, 85, 33)

        /**
         * 256 entries, indexed by the low byte of a packed entry's first character; the result is
         * subtracted from both key bytes in decrypt.
         */
        private val charOffsets = intArrayOf(
            112, 81, 175, 185, 225, 19, 0, 246, 190, 120, 59, 48, 28, 245, 12, 80,
            160, 248, 174, 193, 249, 179, 62, 4, 73, 194, 158, 71, 226, 110, 221, 209,
            96, 196, 25, 33, 167, 171, 205, 213, 144, 163, 40, 150, 115, 72, 253, 170,
            117, 240, 136, 87, 247, 242, 51, 208, 214, 61, 100, 154, 126, 238, 85, 165,
            132, 143, 182, 118, 186, 35, 138, 219, 237, 54, 68, 103, 9, 90, 20, 83,
            38, 82, 177, 89, 133, 173, 145, 220, 36, 191, 98, 111, 18, 108, 142, 161,
            156, 129, 239, 47, 42, 64, 251, 172, 65, 31, 99, 123, 176, 146, 211, 39,
            124, 139, 241, 109, 119, 3, 140, 212, 210, 148, 55, 113, 181, 67, 134, 135,
            235, 137, 254, 149, 11, 10, 7, 46, 234, 217, 130, 155, 13, 192, 2, 153,
            105, 227, 6, 70, 91, 97, 84, 95, 229, 41, 106, 93, 232, 250, 215, 8,
            122, 162, 203, 198, 195, 200, 27, 17, 206, 32, 23, 218, 231, 228, 16, 183,
            207, 102, 233, 131, 21, 86, 189, 125, 116, 184, 168, 88, 43, 127, 78, 74,
            114, 24, 15, 243, 152, 94, 29, 22, 57, 60, 236, 169, 201, 159, 92, 63,
            56, 197, 53, 244, 69, 14, 128, 164, 30, 77, 101, 76, 255, 37, 202, 79,
            187, 26, 222, 216, 151, 223, 50, 66, 141, 45, 44, 121, 147, 157, 252, 75,
            1, 230, 34, 178, 224, 58, 180, 104, 52, 199, 49, 107, 188, 166, 5, 204,
        )

        private val packedStrings: Array<String?> = unpackStrings()

        /**
         * Same 82 slots as the unpacked table; decrypt indexes both arrays with the same index, so
         * an index above 81 throws.
         */
        private val stringCache = arrayOfNulls<String>(82)

        /**
         * Companion initializers run in declaration order, so packedStrings and stringCache must
         * be declared above this line, because decrypt reads both.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern(decrypt(-1574077034, -1574083657, 23599271188071L.toInt()))

        // Each blob holds consecutive entries; every entry after the first is prefixed by its length.
        private fun unpackStrings(): Array<String?> {
            val table = arrayOfNulls<String>(82)
            var count = 0
            // Each triple gives a blob, the length of its first entry (which has no prefix) and a
            // per-blob mask.
            for ((blob, firstLength, mask) in listOf(Triple("", 8, 81), Triple("", 26, 43))) {
                var length = firstLength
                // Starts at -1 because the loop increments first: the first pass reads from 0, and
                // later passes step over the length character. With firstLength 8, entry one is
                // chars 0..7, the length sits at index 8, and the next entry starts at 9.
                var offset = -1
                while (true) {
                    offset++
                    val chars = blob.substring(offset, offset + length).toCharArray()
                    var i = 0
                    do {
                        // The effective key per character is mask xor stringMasks[i % 7], so the
                        // key pattern repeats every seven characters.
                        chars[i] = (chars[i].code xor (mask xor stringMasks[i % 7])).toChar()
                        i++
                    } while (i < chars.size)
                    // count is not reset between blobs, so the second blob's entries follow the
                    // first's; together they must fit the 82 slots.
                    table[count++] = String(chars).intern()
                    offset += length
                    // Stops once the next read position reaches the blob end, so no length is read
                    // past the last entry.
                    if (offset >= blob.length) break
                    length = blob[offset].code
                }
            }
            return table
        }

        // Decodes a packed string entry once and caches the result.
        private fun decrypt(id: Int, key: Int, seed: Int): String {
            // Only the low 16 bits are kept; for example, if id xor seed equals 0x6ba5, the index
            // is 5.
            val index = (id xor seed xor 0x6ba0) and 0xffff
            if (stringCache[index] == null) {
                val chars = packedStrings[index]!!.toCharArray()
                val offset = charOffsets[chars[0].code and 0xff]
                // Two key bytes come from key xor seed: the low byte for even positions and the
                // second byte for odd ones. Each is reduced by the table offset and wrapped into
                // 0..255; for example, byte 10 with offset 30 gives 236.
                val mixed = key xor seed
                var even = (mixed and 0xff) - offset
                if (even < 0) even += 256
                var odd = ((mixed and 0xffff) ushr 8) - offset
                if (odd < 0) odd += 256
                // Even and odd positions keep separate running keys. After each character is
                // decoded, its key is rotated right by 3 within 8 bits and XORed with that decoded
                // character, so every character depends on the earlier ones of the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor even).toChar()
                        even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor odd).toChar()
                        odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Later calls with the same index return this cached string without decoding
                // again.
                stringCache[index] = String(chars).intern()
            }
            return stringCache[index]!!
        }

        // Invokes a method looked up by key; its result is used as epoch millis.
        private fun readMillis(methodKey: Long, key: Long): Long {
            // Resolves a static method from the two keys and invokes it with an empty argument
            // array; its result must be a Long or the cast throws ClassCastException.
            val args = ReflectionLookup.packEmpty()
            val method = ReflectionLookup.resolveMethod(methodKey, key)
            return try {
                method.invoke(null, *args) as Long
            } catch (ex: InvocationTargetException) {
                // Unwraps the reflective wrapper so callers see the method's own exception.
                throw ex.targetException
            }
        }
    }

    /**
     * Entries are added only in register's acquire step and removed by its release step or by
     * removeAndNotify.
     */
    private val entries = ConcurrentHashMap<ClientId, WireEntry>()

    init {
        logConfiguration()
        lifetime.onTermination { logTermination() }
        // The timeout check runs before the loop starts, so a tracking registry without a timeout
        // fails at construction with IllegalStateException.
        if (trackingEnabled) {
            requireTimeout()
            // Both loops run under the registry lifetime and stop once it is terminated;
            // checkInterval sets their period.
            lifetime.launch(Dispatchers.IO) {
                runStaleCleanupLoop(lifetime, checkInterval())
            }
        }
        if (expiryEnabled) {
            lifetime.launch(Dispatchers.IO) {
                runExpiryLoop(lifetime, checkInterval())
            }
        }
    }

    private fun requireTimeout(): Duration {
        return timeout ?: error(decrypt(49163923, -49183553, 97590296069429L.toInt()))
    }

    /**
     * expiry serves only as the polling period of both loops; the staleness threshold is timeout.
     */
    internal fun checkInterval(): Duration {
        return expiry ?: WireSettings.pollInterval().value.toJavaDuration()
    }

    private fun memoryLimitBytes(): Long {
        return memoryLimit ?: WireSettings.memoryLimit().value
    }

    fun entryCount(): Int = entries.size

    fun containsClient(clientId: ClientId): Boolean {
        val seed = 41210006686989L.toInt()
        val contains = entries.containsKey(clientId)
        lgr.info(decrypt(-204527964, -204529613, seed) + clientId.value + decrypt(-204527961, -204522030, seed) + contains)
        return contains
    }

    /**
     * Throws IllegalStateException for an unknown id, where findEntry returns null.
     */
    fun getEntry(clientId: ClientId): WireEntry {
        val seed = 36857220273307L.toInt()
        return findEntry(clientId) ?: error(decrypt(2105933623, 2105914924, seed) + clientId.value + decrypt(2105933622, -2105927923, seed))
    }

    fun findEntry(clientId: ClientId): WireEntry? {
        val seed = 7582215943716L.toInt()
        val entry = entries[clientId]
        lgr.info(decrypt(1598676362, -1598674500, seed) + clientId.value + decrypt(1598676363, 1598660281, seed) + entry)
        return entry
    }

    /**
     * ConcurrentHashMap iteration is weakly consistent, so the snapshot may miss entries added or
     * removed during filtering.
     */
    fun filterEntries(filter: (ClientId, WireEntry) -> Boolean): List<WireEntry> {
        return entries.filter { (id, entry) -> filter(id, entry) }.values.toList()
    }

    /**
     * Returns null both when no entry exists and when the entry's connection state has no
     * transport info yet; each case is logged.
     */
    fun getSessionOf(clientId: ClientId): TransportInfo? {
        val seed = 28030741117074L.toInt()
        lgr.info(decrypt(1784517411, -1784529740, seed) + clientId.value)
        val entry = findEntry(clientId)
        return when {
            entry == null -> {
                lgr.info(decrypt(1784517408, -1784539568, seed) + clientId.value + decrypt(1784517409, -1784522230, seed))
                null
            }
            else -> {
                val transport = entry.connection.connectionState.transportInfo
                when {
                    transport == null -> {
                        lgr.info(decrypt(1784517414, 1784537377, seed) + entry.connection.connectionState.name)
                        null
                    }
                    else -> {
                        lgr.info(decrypt(1784517415, 1784534189, seed) + clientId.value)
                        transport
                    }
                }
            }
        }
    }

    /**
     * Lookup and register are separate steps: if another caller registers the same id in between,
     * register's acquire step throws IllegalStateException.
     */
    fun getOrCreate(clientId: ClientId, creator: () -> WireEntry): WireEntry {
        return findEntry(clientId) ?: creator().also { register(clientId, it) }
    }

    fun getAllEntries(): List<WireEntry> = entries.values.toList()

    fun register(clientId: ClientId, wireEntry: WireEntry) {
        val seed = 111992721873972L.toInt()
        val name = wireEntry.connection.connectionState.presentableName
        lgr.info(decrypt(1449654157, -1449645117, seed) + name + decrypt(1449654158, 1449639350, seed) + clientId.value + decrypt(1449654159, 1449640329, seed))
        // Per rd's bracketIfAlive, the acquire block runs only if the protocol lifetime is still
        // alive, and the release block runs when that lifetime terminates; on an
        // already-terminated lifetime the entry is never stored.
        wireEntry.connection.protocol.lifetime.bracketIfAlive(
            {
                val acquireSeed = 140447827677976L.toInt()
                // putIfAbsent keeps the first registration; a duplicate id throws and leaves the
                // existing entry in place.
                val existing = entries.putIfAbsent(clientId, wireEntry)
                if (existing != null) {
                    throw IllegalStateException(
                        decrypt(-1897875211, 1897882673, acquireSeed) + clientId.value +
                                decrypt(-1897875210, 1897888357, acquireSeed) + existing.connection.connectionState.presentableName +
                                decrypt(-1897875209, 1897887812, acquireSeed)
                    )
                }
            },
            {
                val releaseSeed = 54316981102651L.toInt()
                // Removes whatever entry is mapped under clientId at termination; if
                // removeAndNotify already removed it, this is a no-op.
                entries.remove(clientId)
                lgr.info(decrypt(-1470282857, -1470297460, releaseSeed) + clientId.value + decrypt(-1470282805, -1470267585, releaseSeed))
            },
        )
        lgr.info(decrypt(1449654152, -1449637136, seed) + name + decrypt(1449654153, 1449637285, seed) + clientId.value + decrypt(1449654154, -1449654480, seed))
    }

    /**
     * Unlike removeClient, a missing id throws here through getEntry.
     */
    fun unregister(id: ClientId) {
        lgr.info(decrypt(-1326207746, 1326206202, 129904254633793L.toInt()) + id.value)
        val entry = getEntry(id)
        removeAndNotify(entry)
    }

    private fun removeAndNotify(entry: WireEntry) {
        val seed = 96676096486674L.toInt()
        val connection = entry.connection
        // Removes by the connection state's id rather than a caller-supplied key; removed is
        // non-null only for the call that actually took the entry out.
        val removed = entries.remove(connection.connectionState.id)

        lgr.info(decrypt(677627538, -677641278, seed) + connection.connectionState.presentableName + decrypt(677627539, 677636381, seed) + entry.connection.connectionState.id.value)
        // Closes on the EDT with ModalityState.any(), so the close is not held back by a modal
        // dialog. The removed check ensures that only the call that removed the entry closes the
        // connection, so concurrent removals close it once.
        lifetime.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            if (removed != null) {
                connection.close()
            }
        }
    }

    /**
     * Missing ids are logged and ignored.
     */
    fun removeClient(clientId: ClientId) {
        val seed = 114281177681940L.toInt()
        lgr.info(decrypt(687897495, -687866625, seed) + clientId.value)
        val entry = findEntry(clientId)
        lgr.info(decrypt(687897528, 687878819, seed) + clientId.value + decrypt(687897488, 687877361, seed) + (entry != null))
        entry?.let {
            removeAndNotify(it)
        }
    }

    fun stampClient(id: ClientId) {
        val seed = 55338248163297L.toInt()
        lgr.info(decrypt(1889510500, 1889511675, seed) + id.value + decrypt(1889510503, -1889510056, seed))
        // An unknown id returns after logging, without stamping anything.
        val entry = findEntry(id) ?: run {
            lgr.info(decrypt(1889510477, 1889529174, seed) + id.value + decrypt(1889510502, -1889522621, seed))
            return
        }
        stampEntry(entry)
    }

    fun stampEntry(wireEntry: WireEntry) {
        val key = 115531755695719L
        val seed = key.toInt()
        // The millisecond value comes from the reflectively resolved method; the stored stamp is
        // the raw value, and the system-default-zone formatting is used only for the log.
        val ms = readMillis(3452950063169206698L, key)
        val formatted = timeFormatter.withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(ms))
        lgr.info(decrypt(1430406638, -1430413502, seed) + wireEntry.connection.connectionState.presentableName + decrypt(1430406637, -1430401835, seed) + formatted + decrypt(1430406636, -1430390463, seed) + ms)
        wireEntry.stampMillis = ms
    }

    fun expireStaleEntries() {
        lgr.debug { decrypt(-753317036, -753318597, 95051167899852L.toInt()) + entries.size }
        // Removals made by expireIfStale while iterating are allowed by the concurrent map's
        // weakly consistent iteration.
        entries.values.forEach { entry -> expireIfStale(entry) }
    }

    private fun expireOverdueEntries() {
        lgr.debug { decrypt(-542950207, -542935608, 123028795250523L.toInt()) + entries.size }
        // Uses the same iteration pattern as expireStaleEntries, but checks the size limit instead
        // of age.
        entries.values.forEach { entry -> expireIfOverdue(entry) }
    }

    fun clearClientStamp(id: ClientId) {
        findEntry(id)?.let { clearStamp(it) }
    }

    /**
     * A null stamp exempts the entry from both checks: isExpired returns false, and
     * expireIfOverdue returns early.
     */
    fun clearStamp(wireEntry: WireEntry) {
        val seed = 23668335321209L.toInt()
        lgr.info(decrypt(-1229435913, -1229441336, seed) + wireEntry.connection.connectionState.presentableName + decrypt(-1229435934, 1229451972, seed))
        wireEntry.stampMillis = null
    }

    @TestOnly
    fun isExpiredForTest(clientId: ClientId): Boolean = isClientExpired(clientId)

    private fun isClientExpired(id: ClientId): Boolean = isExpired(getEntry(id))

    private fun isExpired(wireEntry: WireEntry): Boolean {
        val key = 2679254071194L
        val seed = key.toInt()
        val name = wireEntry.connection.connectionState.presentableName
        lgr.debug { decrypt(-805512172, -805527253, seed) + name + decrypt(-805512186, -805507137, seed) }
        // Without a timeout nothing ever expires; this also makes requireTimeout below safe to
        // call.
        if (timeout == null) {
            lgr.debug { decrypt(-805512172, -805527253, seed) + name + decrypt(-805512185, -805512899, seed) }
            return false
        }

        val stamp = wireEntry.stampMillis
        val expired = when {
            stamp == null -> {
                lgr.info(decrypt(-805512172, -805527253, seed) + name + decrypt(-805512188, -805510808, seed))
                false
            }
            else -> {
                // Worked example: a stamp of 1_000_000 with a 30 s timeout gives a deadline of
                // 1_030_000; a current time of exactly 1_030_000 already counts as expired,
                // because the check is >=.
                val deadline = stamp + requireTimeout().toMillis()
                val nowMs = readMillis(-5326002760479252393L, key)
                when {
                    nowMs >= deadline -> {
                        lgr.info(decrypt(-805512172, -805527253, seed) + name + decrypt(-805512072, 805507990, seed) + wireEntry)
                        true
                    }
                    else -> {
                        // Integer division truncates: 125_500 ms remaining logs as 125 seconds and
                        // 2 minutes.
                        val deltaSeconds = ((deadline - nowMs)) / 1000
                        val deltaMinutes = deltaSeconds / 60
                        lgr.debug {
                            decrypt(-805512172, -805527253, seed) + name +
                                    decrypt(-805512187, -805533389, seed) + deltaSeconds +
                                    decrypt(-805512070, 805525100, seed) + deltaMinutes +
                                    decrypt(-805512069, -805530492, seed)
                        }
                        false
                    }

                }
            }
        }
        return expired
    }

    internal suspend fun runStaleCleanupLoop(lifetime: Lifetime, delay: Duration = checkInterval()) {
        runPeriodically(lifetime, delay, decrypt(674619108, -674601203, 23103303693575L.toInt())) { expireStaleEntries() }
    }

    internal suspend fun runExpiryLoop(lifetime: Lifetime, delay: Duration = checkInterval()) {
        runPeriodically(lifetime, delay, decrypt(238306883, -238309185, 28828058791335L.toInt())) { expireOverdueEntries() }
    }

    /**
     * The action runs first and the delay follows, so the first check happens immediately at
     * startup. The loop ends when the lifetime terminates or the coroutine is cancelled.
     */
    private suspend fun runPeriodically(lifetime: Lifetime, delay: Duration, moniker: String, action: () -> Unit) {
        val seed = 25409540145380L.toInt()
        lgr.info(decrypt(513616641, -513621214, seed) + moniker + decrypt(513616642, -513623482, seed) + delay)
        while (lifetime.isAlive && coroutineContext.isActive) {
            try {
                action()
            }
            catch (ex: CancellationException) {
                throw ex
            }
            catch (ex: Throwable) {
                lgr.error(decrypt(513616643, 513626638, seed) + moniker + decrypt(513616652, 513632307, seed) + ex.message, ex)
            }
            // Cancellable suspension; it accepts a java.time.Duration directly.
            kotlinx.coroutines.time.delay(delay)
        }
    }

    /**
     * Truncating division: 5_000_000 bytes gives 4882 KB and then 4 MB.
     */
    private fun toMegabytes(bytes: Long): Long = bytes / 1024 / 1024

    private fun formatBytes(bytesSize: Long): String {
        val seed = 48076896101221L.toInt()
        val mb = toMegabytes(bytesSize)
        return "$bytesSize${decrypt(-967833457, -967822607, seed)}$mb${decrypt(-967833458, -967822866, seed)}"
    }

    private fun logConfiguration() {
        val seed = 9668118878272L.toInt()
        // The lambda is evaluated only when debug logging is enabled; a null timeout or expiry
        // appears as null.
        lgr.debug {
            decrypt(147518432, 147493316, seed) + expiryEnabled +
                    decrypt(147518434, -147521319, seed) + trackingEnabled +
                    decrypt(147518435, -147489186, seed) + timeout?.let { Formats.formatDuration(it) } +
                    decrypt(147518436, -147519354, seed) + expiry?.let { Formats.formatDuration(it) } +
                    decrypt(147518437, -147516316, seed) + memoryLimit
        }
    }

    private fun logTermination() {
        lgr.info(decrypt(1615805132, 1615820287, 39528199835936L.toInt()))
    }

    private fun expireIfOverdue(wireEntry: WireEntry) {
        val seed = 38589263631754L.toInt()
        val name = wireEntry.connection.connectionState.presentableName
        lgr.debug { decrypt(-1017528828, -1017527493, seed) + name + decrypt(-1017528808, -1017524038, seed) }
        // Unstamped entries are never removed for size.
        if (wireEntry.stampMillis == null) {
            lgr.debug { decrypt(-1017528828, -1017527493, seed) + name + decrypt(-1017528807, -1017513775, seed) }
            return
        }
        val entryBytesSize = wireEntry.connection.connectionState.byteCount
        // The comparison is strict, so an entry whose byte count equals the limit is kept. The
        // limit is re-read from WireSettings when memoryLimit is null.
        if (entryBytesSize > memoryLimitBytes()) {
            lgr.info(
                decrypt(-1017528828, -1017527493, seed) + name +
                        decrypt(-1017528804, -1017542980, seed) + formatBytes(entryBytesSize) +
                        decrypt(-1017528803, 1017516731, seed) + formatBytes(memoryLimitBytes())
            )
            removeAndNotify(wireEntry)
        } else {
            lgr.debug {
                decrypt(-1017528828, -1017527493, seed) + name +
                        decrypt(-1017528802, 1017514117, seed) + formatBytes(entryBytesSize) +
                        decrypt(-1017528801, -1017517814, seed) + formatBytes(memoryLimitBytes())
            }
        }
    }

    private fun expireIfStale(wireEntry: WireEntry) {
        val seed = 50570419035548L.toInt()
        val name = wireEntry.connection.connectionState.presentableName
        lgr.debug { decrypt(1474082320, -1474091442, seed) + name + decrypt(1474082321, 1474085289, seed) }
        if (!isExpired(wireEntry)) {
            lgr.debug { decrypt(1474082322, 1474087725, seed) + name + decrypt(1474082323, 1474099264, seed) }
            return
        }
        // requireTimeout cannot throw here, because isExpired returns true only when timeout is
        // non-null.
        lgr.info(decrypt(1474082322, 1474087725, seed) + name + decrypt(1474082316, -1474072684, seed) + Formats.formatDuration(requireTimeout()) + decrypt(1474082317, 1474090473, seed))
        removeAndNotify(wireEntry)
    }
}
