/*
 * Turns connection state changes for a guest client into what the user sees. Terminated states go
 * straight to dispatchExit, while declined states are first mapped to a terminated state with a
 * matching exit code and handed to the base class's processConnectionState. dispatchExit moves to
 * the event dispatch thread and picks a dialog or notification for each exit code, passing a
 * callback that reports the closed connection with the original exit code. Message texts and keys
 * come from a per-class string table that is unpacked once when the companion is initialized and
 * decoded lazily per entry, with results cached.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionExitCode
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import com.jetbrains.thinclient.connection.state.ConnectionStateHandlerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionStateHandler(scope: CoroutineScope) : ConnectionStateHandlerBase(scope)
{
    /**
     * Set once in init by joining a table entry with the current application session's client id
     * value; displayName exposes it, and it prefixes the error text for unhandled exit codes.
     */
    private val clientIdText: String

    val displayName: String
      get() = clientIdText


  /**
   * The client id is captured once at construction, so later session changes do not alter
   * displayName.
   */
  init {
      clientIdText = decrypt(-1437706830 - -5720, -1437706830 - 3630, 33149995299267L.toInt()) +
          ClientSessionsUtil.getCurrentSession(application).clientId.value + ""
    }

    /**
     * Only Terminated and Declined states are acted on here; any other state kind falls through
     * both branches and is ignored.
     */
    override suspend fun handleConnectionState(state: ConnectionStateKind) {
        if (state is ConnectionStateKind.Terminated) dispatchExit(state.exitCode, state.message)
        else if (state is ConnectionStateKind.Declined) processConnectionState(toTerminatedState(state))
    }
    /**
     * Runs on the EDT with ModalityState.any() so the dialog step is not held back by an open
     * modal dialog; the close callback receives the raw exitCode, not the mapped
     * ConnectionExitCode.
     */
    suspend fun dispatchExit(exitCode: Int, message: String?) {
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            showConnectionDialog(toConnectionCode(exitCode), message) { onConnectionClosed(exitCode) }
        }
    }

    

    /**
     * Must run on the EDT, as the assertion below checks; onClose defaults to null and is
     * forwarded to the dialogs so they can call it when closed.
     */
    private fun showConnectionDialog(connectionCode: ConnectionExitCode, message: String?, onClose: (() -> Unit)? = null) {
        val key = 5394885078346L
        ThreadingAssertions.assertEventDispatchThread()
        @Suppress("DialogTitleCapitalization")
        when (connectionCode) {
            // Normal ends and restart requests show nothing and skip onClose entirely.
            ConnectionExitCode.SUCCESS, ConnectionExitCode.RESTART_REQUESTED -> return
            // The user or another controller ended the session, so no dialog is shown and onClose
            // runs at once.
            ConnectionExitCode.EXIT_BY_USER, ConnectionExitCode.OTHER_CONTROLLER_LAUNCHED -> {
                onClose?.invoke()
            }
                

            ConnectionExitCode.GUEST_LIMIT_REACHED -> {
                GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
            }
                

            // Shows an error dialog whose text and title both come from
            // PlatformFrontendSplitBundle keys.
            ConnectionExitCode.INCOMPATIBLE_CLIENT_VERSION -> {
                Messages.showErrorDialog(
                    PlatformFrontendSplitBundle.message(
                        decrypt(-406185930 - -(-26549).toChar().code, -406185930 - -(-26536).toChar().code, key.toInt())
                    ),
                    PlatformFrontendSplitBundle.message(
                        decrypt(-406185930 - -(-26544).toChar().code, -406185930 - -30885, key.toInt())
                    )
                )
            }
                

            ConnectionExitCode.NO_RETRIES_LEFT -> {
                GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
            }
                

            ConnectionExitCode.SESSION_NOT_FOUND -> {
                // A null message here throws IllegalArgumentException before any dialog appears.
                requireNotNull(message) {
                    decrypt(-406185930 - -(-26543).toChar().code, 406185930 - (-27478).toChar().code, key.toInt())
                }
                GuestNotifications.showSessionNotFoundDialog(message, onClose)
            }
                

            ConnectionExitCode.CONNECTION_DECLINED -> {
                GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
            }
                

            ConnectionExitCode.FREE_SESSION_ENDED -> {
                GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
            }
                

            ConnectionExitCode.KICKED_BY_HOST -> {
                GuestNotifications.showKickedByHostDialog(onClose = onClose)
            }
                

            ConnectionExitCode.SESSION_ENDED_BY_HOST -> {
                GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
            }
                

            ConnectionExitCode.HOST_EXIT -> {
                GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
            }
                

            ConnectionExitCode.CONNECTION_ERROR, ConnectionExitCode.INTERNAL_ERROR -> {
                // Falls back to a CodeWithMeCommonBundle message when no message text was given.
                val connectionError = message ?: CodeWithMeCommonBundle.message(
                    decrypt(-406185930 - -(-26546).toChar().code, -406185930 - -(-17872).toChar().code, key.toInt())
                )
                GuestNotifications.showCwmErrorDialog(connectionError, onClose = onClose)
            }
                

            else -> {
                // Any code not listed above throws IllegalStateException whose text joins
                // displayName, a table entry and the code.
                error("$displayName${decrypt(-406185930 - -(-26545).toChar().code, 406185930 - (-13841).toChar().code, key.toInt())}$connectionCode")
            }
        }
    }

    // Maps a declined connection to the terminated state with the matching exit code and message
    private fun toTerminatedState(state: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
        val key = 39685899324970L
        // Each supported reason pairs an exit code with that reason's DeclineReasonMessage text;
        // any other reason throws IllegalStateException with the reason appended.
        val (customCode, message) = when (val declineReason: ConnectionDeclineReason = state.reason) {
            ConnectionDeclineReason.UserDeclined -> ConnectionExitCode.CONNECTION_DECLINED to DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).text()
            ConnectionDeclineReason.GuestLimitReached -> ConnectionExitCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).text()
            ConnectionDeclineReason.OtherControllerLaunched -> ConnectionExitCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).text()
            ConnectionDeclineReason.HostExit -> ConnectionExitCode.HOST_EXIT to DeclineReasonMessage(ConnectionDeclineReason.HostExit).text()

            else -> error(
                decrypt(-401467410 + -(-15356).toChar().code, -401467410 + -(-11707).toChar().code, key.toInt()) + declineReason
            )
        }
        // The ConnectionExitCode is turned back into its integer form for the Terminated state,
        // which then follows the same path as a directly received termination.
        return ConnectionStateKind.Terminated(customCode.toExitCode(), message)
    }

    companion object {
        // Per-position masks used while unpacking the string table
        private val chunkMasks = intArrayOf(81, 112, 58, 66, 57, 50, 58)

        // Initial key offset, chosen by the first character of a table entry
        private val keyOffsets = intArrayOf(
            141, 103, 5, 35, 12, 44, 70, 214, 124, 138,
            90, 93, 9, 202, 18, 161, 49, 180, 113, 8,
            74, 41, 238, 10, 182, 131, 125, 76, 85, 236,
            231, 253, 53, 184, 158, 71, 50, 140, 240, 83,
            175, 151, 216, 228, 242, 252, 119, 15, 172, 51,
            174, 79, 173, 220, 101, 33, 204, 91, 255, 185,
            166, 212, 17, 36, 45, 187, 177, 254, 0, 188,
            48, 206, 2, 226, 152, 154, 30, 199, 189, 28,
            62, 16, 65, 89, 128, 221, 142, 21, 114, 25,
            193, 84, 194, 73, 162, 135, 121, 24, 133, 127,
            178, 246, 34, 96, 63, 46, 75, 29, 179, 146,
            39, 82, 60, 156, 230, 105, 132, 31, 37, 157,
            4, 159, 165, 129, 181, 243, 191, 233, 249, 11,
            137, 205, 244, 211, 210, 190, 107, 250, 234, 219,
            192, 223, 81, 32, 169, 97, 61, 3, 27, 115,
            110, 47, 232, 120, 207, 38, 215, 149, 163, 196,
            100, 225, 102, 40, 209, 56, 245, 134, 69, 155,
            68, 19, 99, 59, 251, 144, 88, 80, 171, 248,
            160, 112, 54, 108, 247, 150, 109, 213, 145, 7,
            66, 168, 136, 23, 186, 95, 170, 26, 14, 139,
            130, 86, 153, 143, 22, 176, 78, 94, 203, 43,
            237, 229, 52, 167, 195, 198, 122, 117, 64, 224,
            87, 197, 67, 241, 235, 1, 183, 222, 239, 148,
            116, 227, 6, 118, 164, 201, 147, 218, 58, 72,
            20, 200, 57, 92, 123, 98, 126, 106, 55, 13,
            217, 208, 77, 111, 42, 104
        )

        /**
         * Filled eagerly when the companion is initialized; decryptedStrings has the same nine
         * slots and holds each entry's decoded form once decrypt has produced it.
         */
        private val encryptedStrings: Array<String?> = unpackStrings()
        private val decryptedStrings = arrayOfNulls<String>(9)

        // Splits the packed data into length-prefixed chunks and unmasks each one
        private fun unpackStrings(): Array<String?> {
            // The loop reads one chunk of chunkLength chars starting after pos, unmasks each char
            // with mask xor chunkMasks[j % 7], stores it interned, then reads the next chunk's
            // length from the char right after it. When a block is used up it switches once to a
            // second block with its own starting length and mask, and returns when that block
            // ends.
            val strings = arrayOfNulls<String>(9)
            var count = 0
            var data = ""
            var dataLength = "".length
            var chunkLength = 2
            var pos = -1
            var mask = 18
            var lastBlock = false
            while (true) {
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    chars[j] = (chars[j].code xor (mask xor chunkMasks[j % 7])).toChar()
                    j++
                } while (j < chars.size)
                // count is not bounds-checked, so the packed data can hold at most nine chunks in
                // total before the array index overflows.
                strings[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < dataLength) {
                    chunkLength = data[pos].code
                    continue
                }
                if (lastBlock) {
                    return strings
                }
                data = ""
                dataLength = "".length
                chunkLength = 30
                pos = -1
                mask = 98
                lastBlock = true
            }
        }

        // Decodes a table entry on first use and caches the result
        private fun decrypt(id: Int, seed: Int, key: Int): String {
            // The three arguments meet here: xoring id with key and a fixed constant and keeping
            // the low 16 bits yields the table index, which must fall in 0..8.
            val index = (id xor key xor 0xffffddc8.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the entry's first char selects the starting offset from
                // keyOffsets.
                val offset = keyOffsets[chars[0].code and 0xff]
                val mixed = seed xor key
                // The even and odd keys come from the low and second bytes of seed xor key, minus
                // the offset and wrapped into 0..255; for example a byte of 10 with offset 141
                // gives -131, which becomes 125.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys; after each char, its key is rotated
                // right by three bits within a byte and xored with the char just decoded, so each
                // output depends on all earlier chars of the same parity. For a key of 125 the
                // rotation gives 175 before the xor.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and cached, so later calls that reach the same index return the stored
                // string without decoding again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
