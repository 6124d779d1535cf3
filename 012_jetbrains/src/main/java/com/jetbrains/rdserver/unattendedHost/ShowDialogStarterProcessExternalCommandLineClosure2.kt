/*
 * Runs one requested dialog or action when called as a suspending function and reports the outcome
 * as a CliResult. The when in invoke compares the requested string with entries that decodeString
 * produces. A match opens the settings dialog, opens the plugin configurable, or passes another
 * decoded string to starter.invokeAction. Any other value, null included, shows an error dialog
 * and returns exit code 1. The companion builds the string table once when the class loads.
 * decodeString then decodes each entry lazily, and cached results are reused on later calls.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend (CoroutineScope) -> CliResult function type, so an instance can be passed
 * wherever such a suspending lambda is expected; the scope argument is not used.
 */
internal class ShowDialogStarterProcessExternalCommandLineClosure2(
    private val requestedDialog: String?,
    private val starter: ShowDialogStarter
) : suspend (CoroutineScope) -> CliResult {
    /**
     * Every matched branch falls through to CliResult.OK, so only the else branch returns a
     * failure code; because decodeString returns a non-null String, a null requestedDialog never
     * matches a branch and always lands in else.
     */
    override suspend fun invoke(scope: CoroutineScope): CliResult {
        // Long.toInt keeps only the low 32 bits; the same key goes to every decodeString call in
        // this method.
        val stringKey = 69080554862675L.toInt()
        when (requestedDialog) {
            decodeString(300805650 + (-25456).toChar().code, 300805650 + (-12995).toChar().code, stringKey) -> {
                // getServiceAsync is a suspending call, which is one reason invoke must be
                // suspend; the dialog is opened against the default project, not any open project.
                val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
                val ultimateProject = projectManager.defaultProject
                val showSettingsUtil = ShowSettingsUtil.getInstance()
                val dialogGroups = ShowSettingsUtilImpl.getConfigurableGroups(ultimateProject, true)
                // The spread operator passes the fetched groups as the vararg of
                // showSettingsDialog.
                showSettingsUtil.showSettingsDialog(ultimateProject, *dialogGroups)
            }

            decodeString(300805650 + (-25455).toChar().code, -300936720 - -(-1326).toChar().code, stringKey) -> {
                val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
                val ultimateProject = projectManager.defaultProject
                // A fresh configurable is created per request and is not shared between calls.
                val configurable = PluginManagerConfigurable()
                try {
                    ShowSettingsUtil.getInstance().editConfigurable(ultimateProject, configurable)
                } finally {
                    // Runs even if editConfigurable throws, so the UI resources the configurable
                    // created are always released.
                    configurable.disposeUIResources()
                }
            }

            decodeString(300805650 + (-25458).toChar().code, 300936720 - (-1790).toChar().code, stringKey) -> {
                // This branch and the two below differ only in the decoded string handed to
                // starter.invokeAction.
                starter.invokeAction(
                    decodeString(300805650 + (-25447).toChar().code, -300805650 + -(-16700).toChar().code, stringKey)
                )
            }

            decodeString(300805650 + (-25457).toChar().code, 300936720 - (-2567).toChar().code, stringKey) -> {
                starter.invokeAction(
                    decodeString(300805650 + (-25450).toChar().code, -300805650 + -(-1756).toChar().code, stringKey)
                )
            }

            decodeString(300805650 + (-25452).toChar().code, -300936720 - -(-1683).toChar().code, stringKey) -> {
                starter.invokeAction(
                    decodeString(300805650 + (-25449).toChar().code, -300805650 + -(-3093).toChar().code, stringKey)
                )
            }

            else -> {
                // A null request falls back to a decoded default, so the message always gets a
                // non-null argument.
                val contextName: String = requestedDialog
                    ?: decodeString(300805650 + (-25443).toChar().code, -300805650 + -(-27658).toChar().code, stringKey)
                val message = CodeWithMeUnattendedHostBundle.message(
                    decodeString(300805650 + (-25444).toChar().code, -300936720 - -(-2874).toChar().code, stringKey),
                    contextName
                )
                // The error dialog's title comes from CommonBundle, while its text comes from the
                // plugin's own bundle.
                Messages.showErrorDialog(
                    message,
                    CommonBundle.message(
                        decodeString(300805650 + (-25446).toChar().code, 300805650 + (-12052).toChar().code, stringKey)
                    )
                )
                // The same message goes back to the command-line caller with exit code 1, so the
                // failure is reported in two places.
                return CliResult(1, message)
            }
        }
        return CliResult.OK
    }

    companion object {
        /**
         * Raw entries filled by the init block; a slot's index is the same here and in
         * decodedStrings.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Parallel cache of decoded entries, empty at start and filled one slot at a time by
         * decodeString.
         */
        private val decodedStrings: Array<String?>

        // Unpacks the encoded string table: length-prefixed chunks in two packed parts.
        init {
            // Holds 17 slots; count rises once per chunk, so more than 17 chunks across both parts
            // would throw ArrayIndexOutOfBoundsException.
            val table = arrayOfNulls<String>(17)
            var count = 0
            var packed = ""
            var packedLength = packed.length
            var chunkLength = 8
            // Starts at -1 because each pass increments position first, which also steps over the
            // length character read at the end of the last pass.
            var position = -1
            var chunkKey = 25
            var secondPart = false
            while (true) {
                position++
                val chars = packed.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with the part key combined with a salt that cycles
                    // every 7 positions.
                    chars[index] = (chars[index].code xor (chunkKey xor chunkSalt(index % 7))).toChar()
                    index++
                } while (index < chars.size)
                table[count++] = String(chars).intern()
                // After this step position points at the length character of the next chunk, if
                // there is one.
                position += chunkLength
                if (position < packedLength) {
                    chunkLength = packed[position].code
                    continue
                }
                // The first time the end of the packed data is reached, the loop resets for the
                // second part, which uses chunk length 2 and key 4; the second time, it stops.
                if (secondPart) break
                packed = ""
                packedLength = packed.length
                chunkLength = 2
                position = -1
                chunkKey = 4
                secondPart = true
            }
            encryptedStrings = table
            decodedStrings = arrayOfNulls(17)
        }

        /**
         * Called only with index % 7, so slots 0 to 5 take their listed values and slot 6 falls to
         * the else value.
         */
        private fun chunkSalt(slot: Int): Int = when (slot) {
            0 -> 56
            1 -> 8
            2 -> 104
            3 -> 86
            4 -> 61
            5 -> 94
            else -> 70
        }

        // Decodes one entry of the string table and caches the result.
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // XORs the id with the key and a fixed constant, then masks the result to 16 bits; the
            // result must fall in 0..16, or the array access throws.
            val index = (id xor key xor 0x72f1) and 0xffff
            // The cache is keyed only by index, so a later call with a different seed for the same
            // index gets the first decoded result.
            decodedStrings[index]?.let { return it }
            // The !! throws NullPointerException if the init block never filled this slot.
            val chars = encryptedStrings[index]!!.toCharArray()
            // Only the low byte of the first character picks the shift, so substitute always
            // receives a value from 0 to 255.
            val shift = substitute(chars[0].code and 0xff)
            val mixed = seed xor key
            // The even-position key is the low byte of seed XOR key, minus the shift and wrapped
            // into 0..255; for example, a low byte of 10 with a shift of 30 gives -20, then 236.
            var even = (mixed and 0xff) - shift
            if (even < 0) {
                even += 256
            }
            // The odd-position key is the second byte of seed XOR key, with the same
            // subtract-and-wrap.
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) {
                odd += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor even).toChar()
                    // Rotates the 8-bit key right by 3 and XORs in the character just decoded, so
                    // each character depends on all earlier ones of the same parity; with even = 1
                    // the rotation gives 32, which is then XORed with the decoded character.
                    even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor odd).toChar()
                    // Same update as for even positions, but on the odd-position key.
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            // Storing the interned string means later lookups skip decoding and return the same
            // instance.
            decodedStrings[index] = decoded
            return decoded
        }

        /**
         * Maps inputs 0 to 254 through the table; any other value, which after the caller's 0xff
         * mask can only be 255, maps to 192.
         */
        private fun substitute(value: Int): Int = when (value) {
            0 -> 86
            1 -> 100
            2 -> 217
            3 -> 27
            4 -> 196
            5 -> 23
            6 -> 126
            7 -> 113
            8 -> 122
            9 -> 67
            10 -> 157
            11 -> 60
            12 -> 134
            13 -> 55
            14 -> 203
            15 -> 118
            16 -> 199
            17 -> 57
            18 -> 175
            19 -> 202
            20 -> 25
            21 -> 251
            22 -> 36
            23 -> 169
            24 -> 225
            25 -> 224
            26 -> 136
            27 -> 9
            28 -> 98
            29 -> 59
            30 -> 84
            31 -> 200
            32 -> 201
            33 -> 64
            34 -> 138
            35 -> 168
            36 -> 34
            37 -> 241
            38 -> 79
            39 -> 15
            40 -> 107
            41 -> 227
            42 -> 230
            43 -> 71
            44 -> 176
            45 -> 73
            46 -> 22
            47 -> 50
            48 -> 13
            49 -> 191
            50 -> 12
            51 -> 205
            52 -> 147
            53 -> 233
            54 -> 165
            55 -> 250
            56 -> 245
            57 -> 92
            58 -> 221
            59 -> 77
            60 -> 49
            61 -> 91
            62 -> 83
            63 -> 130
            64 -> 21
            65 -> 120
            66 -> 24
            67 -> 6
            68 -> 158
            69 -> 243
            70 -> 181
            71 -> 30
            72 -> 74
            73 -> 16
            74 -> 70
            75 -> 219
            76 -> 63
            77 -> 54
            78 -> 137
            79 -> 247
            80 -> 125
            81 -> 89
            82 -> 93
            83 -> 179
            84 -> 189
            85 -> 236
            86 -> 214
            87 -> 155
            88 -> 139
            89 -> 129
            90 -> 11
            91 -> 87
            92 -> 31
            93 -> 144
            94 -> 171
            95 -> 38
            96 -> 40
            97 -> 206
            98 -> 66
            99 -> 68
            100 -> 128
            101 -> 148
            102 -> 170
            103 -> 162
            104 -> 37
            105 -> 88
            106 -> 80
            107 -> 186
            108 -> 76
            109 -> 115
            110 -> 187
            111 -> 97
            112 -> 1
            113 -> 255
            114 -> 133
            115 -> 252
            116 -> 72
            117 -> 7
            118 -> 26
            119 -> 149
            120 -> 151
            121 -> 18
            122 -> 141
            123 -> 124
            124 -> 178
            125 -> 110
            126 -> 45
            127 -> 75
            128 -> 167
            129 -> 150
            130 -> 248
            131 -> 183
            132 -> 17
            133 -> 213
            134 -> 112
            135 -> 135
            136 -> 106
            137 -> 114
            138 -> 220
            139 -> 94
            140 -> 29
            141 -> 146
            142 -> 42
            143 -> 195
            144 -> 53
            145 -> 121
            146 -> 105
            147 -> 41
            148 -> 218
            149 -> 182
            150 -> 82
            151 -> 8
            152 -> 116
            153 -> 109
            154 -> 198
            155 -> 44
            156 -> 131
            157 -> 246
            158 -> 61
            159 -> 20
            160 -> 85
            161 -> 235
            162 -> 51
            163 -> 0
            164 -> 244
            165 -> 153
            166 -> 254
            167 -> 231
            168 -> 108
            169 -> 103
            170 -> 173
            171 -> 172
            172 -> 52
            173 -> 164
            174 -> 180
            175 -> 35
            176 -> 190
            177 -> 204
            178 -> 104
            179 -> 174
            180 -> 140
            181 -> 207
            182 -> 242
            183 -> 4
            184 -> 102
            185 -> 194
            186 -> 228
            187 -> 81
            188 -> 223
            189 -> 19
            190 -> 99
            191 -> 69
            192 -> 95
            193 -> 226
            194 -> 240
            195 -> 2
            196 -> 111
            197 -> 239
            198 -> 193
            199 -> 154
            200 -> 234
            201 -> 166
            202 -> 161
            203 -> 237
            204 -> 10
            205 -> 177
            206 -> 216
            207 -> 48
            208 -> 56
            209 -> 197
            210 -> 119
            211 -> 145
            212 -> 212
            213 -> 188
            214 -> 210
            215 -> 46
            216 -> 229
            217 -> 238
            218 -> 33
            219 -> 253
            220 -> 43
            221 -> 127
            222 -> 215
            223 -> 152
            224 -> 14
            225 -> 184
            226 -> 62
            227 -> 232
            228 -> 117
            229 -> 222
            230 -> 143
            231 -> 32
            232 -> 96
            233 -> 123
            234 -> 185
            235 -> 156
            236 -> 160
            237 -> 47
            238 -> 208
            239 -> 163
            240 -> 101
            241 -> 65
            242 -> 39
            243 -> 132
            244 -> 3
            245 -> 209
            246 -> 249
            247 -> 211
            248 -> 90
            249 -> 5
            250 -> 159
            251 -> 78
            252 -> 28
            253 -> 142
            254 -> 58
            else -> 192
        }
    }
}
