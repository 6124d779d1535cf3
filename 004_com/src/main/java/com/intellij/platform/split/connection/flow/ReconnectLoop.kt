/*
 * Pumps frames through a FrameChannel: each frame read from it is passed straight to sendFrame
 * until the coroutine is cancelled, the socket closes, a read yields null, or an exception ends
 * the loop. Every log message appends a text taken from a small table that is decoded at runtime
 * and cached per slot. Any exception ends the loop, and only some are forwarded through sendError.
 * Afterwards the socket, the outgoing channel and the error channel are closed in that order, each
 * attempt separate and silent on failure.
 */
package com.intellij.platform.split.connection.flow

import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException

private val logger = connectionLogger()

/**
 * Per-position mask values for decryptPiece, reused cyclically by index modulo their count.
 */
private val KEYS = intArrayOf(0x60, 0x39, 0x7E, 0x75, 0x69, 0x34, 0x1B)

/**
 * Filled once at class initialisation, so buildEncryptedStrings and decryptPiece must be able to
 * run before reconnectLoop is first called.
 */
private val encryptedStrings: Array<String?> = buildEncryptedStrings()

/**
 * Lazy cache of decoded texts, indexed by the same slot as encryptedStrings; an entry stays null
 * until decodeString first asks for it.
 */
private val decryptedStrings = arrayOfNulls<String>(16)

// Removes the per-position XOR mask from one packed piece.
private fun decryptPiece(raw: String): String {
    val chars = raw.toCharArray()
    // Each char is XORed with 5 and with the key at position j modulo the key count, so the mask
    // repeats every seven chars.
    for (j in chars.indices) { chars[j] = (chars[j].code xor (5 xor KEYS[j % KEYS.size])).toChar() }
    return chars.concatToString().intern()
}

// Splits both packed sources into their length-prefixed pieces, in order.
private fun buildEncryptedStrings(): Array<String?> {
    val arr = arrayOfNulls<String>(16)
    var idx = 0
    // Each source is a run of pieces where every piece after the first is preceded by one char
    // whose code is its length; the first length is supplied separately.
    for ((src, firstLength) in arrayOf("" to '+'.code, "" to '3'.code)) {
        var i = -1
        val n = src.length
        var xv = firstLength
        while (true) {
            i++
            val raw = src.substring(i, i + xv)
            arr[idx++] = decryptPiece(raw)
            i += xv
            if (i < n) {
                xv = src[i].code
            } else {
                break
            }
        }
    }
    return arr
}

// Decodes the table entry chosen by salt and seed once and caches it.
private fun decodeString(salt: Int, xorKey: Int, seed: Int): String {
    // Only the low 16 bits of the three XORed values are kept, and the result must fall in 0..15
    // to index the two arrays.
    val slot = (salt xor seed xor 0xffffa2ba.toInt()) and 0xFFFF
    if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val idx0 = chars[0].code and 0xFF
        // The first encoded char's low byte picks a table entry, with a fixed value used when that
        // byte is 255.
        val b0 = if (idx0 < 255) DECODE_TABLE[idx0] else 0xBC
        val mixedKey = xorKey xor seed
        // accA starts from the low byte of the mixed key and accB from the next byte, each minus
        // b0 and wrapped back into 0..255.
        var accA = (mixedKey and 0xFF) - b0
        if (accA < 0) accA += 0x100
        var accB = ((mixedKey and 0xFFFF) ushr 8) - b0
        if (accB < 0) accB += 0x100

        for (j in chars.indices) {
            val c = chars[j]
            // Even positions use accA and odd positions use accB, so the two streams are
            // independent.
            if (j % 2 == 0) {
                chars[j] = (c.code xor accA).toChar()
                // Each accumulator rotates right by three within a byte, then absorbs the decoded
                // char; every later char therefore depends on all earlier ones, and decoding must
                // run front to back.
                accA = (accA ushr 3) or (accA shl 5)
                accA = (accA xor chars[j].code) and 0xFF
            } else {
                chars[j] = (c.code xor accB).toChar()
                accB = (accB ushr 3) or (accB shl 5)
                accB = (accB xor chars[j].code) and 0xFF
            }
        }
        decryptedStrings[slot] = chars.concatToString().intern()
    }
    val result = decryptedStrings[slot]!!
    return result
}

private val DECODE_TABLE = intArrayOf(
    0xD9, 0x5D, 0xA3, 0xC4, 0x88, 0x68, 0xB1, 0x23,
    0x5E, 0x17, 0xB5, 0x0D, 0x2A, 0xC6, 0x33, 0xFF,
    0x66, 0xAD, 0x2F, 0x6F, 0x20, 0xCE, 0x37, 0xB9,
    0xC7, 0x4B, 0xB6, 0x8B, 0x41, 0xBD, 0x9F, 0xAB,
    0x7A, 0xA2, 0x5F, 0xA1, 0xAA, 0x5B, 0xFB, 0xE6,
    0x28, 0xA0, 0x3C, 0x9A, 0xD8, 0x7E, 0xD0, 0xED,
    0x77, 0x09, 0xB0, 0x0E, 0xC1, 0xD5, 0x75, 0x52,
    0x1C, 0x5C, 0x30, 0x57, 0xDC, 0xA7, 0xF0, 0x73, 0x0F,
    0x61, 0x08, 0x00, 0x3D, 0x39, 0x05, 0x9B, 0x98,
    0xC2, 0xBA, 0xEE, 0x7C, 0xC0, 0x65, 0xEA, 0x7D,
    0x1B, 0x26, 0x8D, 0x55, 0x83, 0xF9, 0xDA, 0x3F,
    0x1A, 0xEF, 0x1D, 0x10, 0x38, 0xB2, 0xDB, 0xFA,
    0x44, 0x58, 0x02, 0x6E, 0xB8, 0xDF, 0xD3, 0x6B,
    0x22, 0x48, 0xE1, 0x4D, 0xDD, 0xF4, 0x8A, 0x4F,
    0x01, 0x06, 0xCA, 0x18, 0x3A, 0x9C, 0xEC, 0xC3,
    0x8F, 0xFE, 0xF2, 0xD1, 0x32, 0xF6, 0x24, 0x74,
    0xE2, 0xBB, 0x69, 0xBE, 0xF8, 0x03, 0x21, 0xD4,
    0x87, 0xD6, 0xE0, 0x11, 0x64, 0x90, 0x35, 0x51,
    0x84, 0x85, 0xF5, 0xFD, 0x14, 0x63, 0x1F, 0xE5,
    0x4E, 0x92, 0xF7, 0x0A, 0x94, 0x93, 0x96, 0x16,
    0xB7, 0x5A, 0xEB, 0x59, 0x40, 0x8E, 0xBF, 0x78,
    0xCB, 0x76, 0xA9, 0xE3, 0x91, 0x0C, 0x49, 0x07,
    0x8C, 0xA6, 0x81, 0x9D, 0xA5, 0x1E, 0xB4, 0x12,
    0x27, 0xC8, 0x50, 0x56, 0x45, 0x79, 0x0B, 0xCF,
    0x29, 0xA8, 0x53, 0x3B, 0xAE, 0x62, 0x47, 0x19,
    0xE9, 0xD2, 0x25, 0xE7, 0xC9, 0x3E, 0x4A, 0x2E,
    0x72, 0xAF, 0x2D, 0x7F, 0x54, 0xFC, 0x89, 0x80,
    0xF1, 0xF3, 0x9E, 0x31, 0x7B, 0x82, 0xB3, 0xCD,
    0x42, 0x71, 0x36, 0x67, 0x4C, 0xAC, 0x99, 0xCC,
    0x6C, 0x43, 0x70, 0x6D, 0xE4, 0x2C, 0xA4, 0xE8,
    0x2B, 0x97, 0x04, 0xDE, 0x34, 0x15, 0x13, 0x6A,
    0x95, 0x60, 0x46, 0xD7, 0x86, 0xC5,
)

/**
 * Runs until the scope is inactive, the socket is closed, readFrame returns null, or a Throwable
 * escapes. ClosedByInterruptException is caught before ClosedChannelException because it is a
 * subclass, and the specific handlers only log. Channels are closed afterwards whichever way the
 * loop ends.
 */
internal suspend fun CoroutineScope.reconnectLoop(frameChannel: FrameChannel) {
    // Only the low 32 bits of the literal are kept as the seed passed to every decodeString call.
    val stringSeed = 86458915848636L.toInt()
    logger.info(frameChannel.name + decodeString(-1224193800 - 9714, 1224193800 + 5869, stringSeed))
    try {
        while (isActive) {
            val socketChannel = frameChannel.socketChannel
            // Checked before each read, so a socket closed elsewhere stops the loop without an
            // exception.
            if (!socketChannel.isOpen) break
            val frame = frameChannel.readFrame()
            if (frame == null) {
                logger.info(frameChannel.name + decodeString(-1224193800 - 9713, -1224193800 - 18144, stringSeed))
                break
            }
            frameChannel.sendFrame(frame)
        }
    } catch (e: CancellationException) {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9716, -1224193800 - -10435, stringSeed))
    } catch (e: ClosedByInterruptException) {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9715, 1224193800 - 6519, stringSeed))
    } catch (e: InterruptedException) {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9718, 1224193800 - 5243, stringSeed))
    } catch (e: ClosedChannelException) {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9717, 1224193800 + 4707, stringSeed))
    } catch (e: NeedsReadException) {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9720, -1224193800 - -5914, stringSeed))
    } catch (e: Throwable) {
        val msg = e.message
        logger.info(frameChannel.name + decodeString(-1224193800 - 9719, 1224193800 - 3322, stringSeed) + msg)
        val shouldReconnect = run {
            // A null message, or one containing the decoded marker text, suppresses forwarding.
            if (msg == null || msg.contains(decodeString(-1224193800 - 9706, 1224193800 + 134, stringSeed))) {
                return@run false
            }
            true
        }
        if (shouldReconnect) {
            // Exceptions that are not IOExceptions are also logged as errors with their stack
            // trace.
            if (e !is IOException) {
                logger.error(frameChannel.name + decodeString(-1224193800 - 9705, 1224193800 - 4906, stringSeed) + msg, e)
            }
            logger.info(frameChannel.name + decodeString(-1224193800 - 9708, 1224193800 - 8696, stringSeed) + msg)
            frameChannel.sendError(e)
        }
    }
    // Each close has its own try, so a failure closing the socket does not keep the outgoing or
    // error channel open.
    try {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9707, 1224193800 - 13539, stringSeed) + frameChannel.socketChannel.hashCode() + decodeString(-1224193800 - 9710, 1224193800 + 15039, stringSeed) + frameChannel.socketChannel.isOpen + "")
        frameChannel.socketChannel.close()
    } catch (e: Throwable) { }
    try {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9709, 1224193800 + 5618, stringSeed))
        frameChannel.outgoing.channel.close()
    } catch (e: Throwable) { }
    try {
        logger.info(frameChannel.name + decodeString(-1224193800 - 9712, -1224193800 - 4298, stringSeed))
        frameChannel.errorChannel.channel.close()
    } catch (e: Throwable) { }
}
