/*
 * Decides whether the current IntelliJ platform installation holds a license for any of the
 * entries returned by AuthCoordinator.getEntries. Every platform call goes through
 * ReflectionLookup: methods and fields are resolved from numeric ids, paired with STAMP_KEY in
 * hasValidLicense and with ACTIVE_KEY everywhere else, and are run by invokeUnwrapped.
 * hasValidLicense only asks LicensingFacade whether an entry has a stamp, while isLicenseActive
 * also passes each stamp to checkEntry, which picks one of three checks by the stamp's prefix. The
 * init block fills encodedTable, and decodeString turns its entries into cached plain strings,
 * such as the registry key read by isRegistryFlagSet.
 */
package com.intellij.cwm.auth.logging

import com.intellij.cwm.split.action.CwmConfig
import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.security.CertificateChain
import com.jetbrains.codeWithMe.security.TokenWrapper
import com.jetbrains.codeWithMe.model.ReflectionLookup
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date

/**
 * Утилита для проверки лицензии IntelliJ платформы.
 */
object LicenseVerifier {

    /**
     * Passed as the second argument to every ReflectionLookup resolution made by hasValidLicense.
     */
    private const val STAMP_KEY = 140043898839746L
    /**
     * Passed as the second argument to every resolution made by isLicenseActive, checkEntry and
     * the lookup helpers. It is also the base that checkEntry XORs with fixed constants to get the
     * keys for its prefix and root strings.
     */
    private const val ACTIVE_KEY = 118356091979806L
    /**
     * Field id read before each step of isLicenseActive and checkEntry, always paired with
     * ACTIVE_KEY.
     */
    private const val CONFIG_FIELD_ID = -3832346727071709710L

    /**
     * Holds nine still-encoded strings built by the init block. decodeString reads this table and
     * never changes it.
     */
    private val encodedTable: Array<String?>
    /**
     * Filled lazily by decodeString with the decoded form of the same slot in encodedTable, so
     * each slot is decoded at most once.
     */
    private val decodedCache: Array<String?>

    // Таблица строк раскодируется из двух сегментов: [длина][символы]...
    init {
        // The nine slots must cover every chunk that both segments produce, or the write at
        // table[count++] goes out of range.
        val table = arrayOfNulls<String>(9)
        var count = 0
        var data = ""
        var dataLength = data.length
        // Only the first chunk of each segment has a fixed length. After that, the character just
        // before each chunk gives its length.
        var chunkLength = 24
        var index = -1
        // The per-character XOR uses this segment key combined with a mask that repeats every
        // seven positions. For example, position 8 uses mask 88, since 8 % 7 is 1.
        var xorKey = 124
        var secondSegment = false
        while (true) {
            index++
            val chars = data.substring(index, index + chunkLength).toCharArray()
            var pos = 0
            do {
                val mask = when (pos % 7) {
                    0 -> 26
                    1 -> 88
                    2 -> 98
                    3 -> 27
                    4 -> 9
                    5 -> 96
                    else -> 31
                }
                chars[pos] = (chars[pos].code xor (xorKey xor mask)).toChar()
                pos++
            } while (pos < chars.size)
            // Interning makes equal decoded strings share one instance.
            table[count++] = String(chars).intern()
            index += chunkLength
            // A length character follows, so the loop reads it and goes on with the next chunk in
            // the same segment.
            if (index < dataLength) {
                chunkLength = data[index].code
                continue
            }
            // Ends the loop after the second segment is used up. After the first segment, the
            // steps below reset the position, chunk length and key for the second.
            if (secondSegment) {
                break
            }
            data = ""
            dataLength = data.length
            chunkLength = 11
            index = -1
            xorKey = 74
            secondSegment = true
        }
        encodedTable = table
        decodedCache = arrayOfNulls(9)
    }

    /**
     * Проверяет, включён ли ключ реестра.
     */
    fun isRegistryFlagSet(): Boolean {
        // The arithmetic yields the id, key and seed that decodeString needs, and the decoded
        // string is used as the name of the registry flag.
        return Registry.`is`(decodeString(-916965720 - -(-17546).toChar().code, 916965720 - 21997, 125061774652662L.toInt()))
    }

    /**
     * Возвращает список лицензионных записей.
     */
    fun getLicenseEntries(): List<String> {
        // Both license checks loop over this list, so an empty list makes each of them return
        // false.
        return AuthCoordinator.getEntries()
    }

    /**
     * Проверяет, есть ли у LicensingFacade штамп хотя бы для одной записи.
     */
    fun hasValidLicense(): Boolean {
        // When there are no flow markers, every entry gets a null stamp and the result is false.
        // Unlike isLicenseActive, this method does not catch exceptions from the reflective calls,
        // so they reach the caller.
        val flowMarkers = AuthCoordinator.getFlowMarkers()
        val entries = getLicenseEntries()
        return entries.any { entry ->
            ReflectionLookup.resolveField(-2302236547811594450L, STAMP_KEY).get(null) as CwmConfig
            val stamp = if (flowMarkers != null) {
                // A static method, called with a null receiver and no arguments, gives the facade.
                // If the facade is null, the entry counts as having no stamp.
                val facade = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-2302457854851955564L, STAMP_KEY), null, ReflectionLookup.packEmpty()
                ) as LicensingFacade?
                if (facade != null) {
                    // A method on the facade is called with the entry and returns its stamp. Here,
                    // any non-null stamp counts, without checking its contents.
                    invokeUnwrapped(
                        ReflectionLookup.resolveMethod(-2302254786140717981L, STAMP_KEY), facade, ReflectionLookup.pack(entry)
                    ) as String?
                } else {
                    null
                }
            } else {
                null
            }
            stamp != null
        }
    }

    /**
     * Проверяет, действует ли лицензия хотя бы для одной записи.
     */
    fun isLicenseActive(): Boolean {
        val flowMarkers = AuthCoordinator.getFlowMarkers()
        val entries = getLicenseEntries()

        // The loop stops at the first entry that passes. runCatching maps any exception for one
        // entry to false, so a failure on one entry does not stop the checks on the others.
        return entries.any { entry ->
            ReflectionLookup.resolveField(CONFIG_FIELD_ID, ACTIVE_KEY).get(null) as CwmConfig
            runCatching {
                // The return@runCatching statements leave only the lambda and give false for this
                // entry, not for the whole method.
                if (flowMarkers == null) return@runCatching false
                val facade = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832543226380947896L, ACTIVE_KEY), null, ReflectionLookup.packEmpty()
                ) as LicensingFacade? ?: return@runCatching false
                val stamp = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832374707393030465L, ACTIVE_KEY), facade, ReflectionLookup.pack(entry)
                ) as String? ?: return@runCatching false
                // The entry passes only if its stamp is non-null and also passes the check that
                // matches its prefix.
                checkEntry(entry, stamp)
            }.getOrElse { false }
        }
    }

    /**
     * Проверяет штамп лицензии записи; способ проверки выбирается по префиксу штампа.
     */
    private fun checkEntry(entry: String, stamp: String): Boolean {
        // Six keys come from ACTIVE_KEY XOR a fixed constant. Each one is the argument for the
        // lookup of one prefix or root string.
        val tokenKey = ACTIVE_KEY xor 0x2ec50b8e6c27L
        val signedKey = ACTIVE_KEY xor 0x16a21b955f67L
        val firstRootKey = ACTIVE_KEY xor 0x53ab4a425385L
        val secondRootKey = ACTIVE_KEY xor 0x6d4f710a806cL
        val toleranceKey = ACTIVE_KEY xor 0x1f208532447fL
        val eapKey = ACTIVE_KEY xor 0x1473c1e5a455L

        // The prefixes are tested in a fixed order: token, then signed, then EAP. A stamp that
        // matches an earlier prefix never reaches a later test.
        if (stamp.startsWith(lookupSplitString(-3832186505626921673L, tokenKey))) {
            ReflectionLookup.resolveField(CONFIG_FIELD_ID, ACTIVE_KEY).get(null) as CwmConfig
            val rest = stamp.substring(lookupSplitString(-3832186505626921673L, tokenKey).length)
            return runCatching {
                val token = TokenWrapper(rest)
                // The result of the token method is negated, so the entry passes only when that
                // call returns false. Any exception, including a failure in the TokenWrapper
                // constructor, gives false.
                !(invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832215411553803542L, ACTIVE_KEY), token, ReflectionLookup.pack(entry)
                ) as Boolean)
            }.getOrElse { false }
        }

        if (stamp.startsWith(lookupString(-3832001013720749599L, signedKey))) {
            ReflectionLookup.resolveField(CONFIG_FIELD_ID, ACTIVE_KEY).get(null) as CwmConfig
            val withoutPrefix = stamp.substring(lookupString(-3832001013720749599L, signedKey).length)
            return runCatching {
                // The code after this line expects at least six parts: name, timestamp, signed
                // name, algorithm, Base64 signature and Base64 certificate. Any later parts are
                // intermediate certificates, and too few parts throw an exception, which gives
                // false.
                val parts = withoutPrefix.split("")
                val decoder = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832079463094930685L, ACTIVE_KEY), null, ReflectionLookup.packEmpty()
                ) as Base64.Decoder

                // Парсим части токена
                val tokenName = parts[0]
                // This must be a decimal Long. It is the value signed together with the name, and
                // the tolerance check below compares it with the current time.
                val timestamp = parts[1].toLong()
                val signedName = parts[2]
                val algorithm = parts[3]

                // Декодируем подпись, сертификат и промежуточные сертификаты
                val signatureBytes = decoder.decode(parts[4].toByteArray(StandardCharsets.UTF_8))
                val certificateBytes = decoder.decode(parts[5].toByteArray(StandardCharsets.UTF_8))
                val certs = ArrayList<ByteArray>()
                // The parts from index 6 on are decoded in order, and the CertificateChain method
                // below receives them as the intermediate certificate list.
                for (i in 6 until parts.size) {
                    certs.add(decoder.decode(parts[i].toByteArray(StandardCharsets.UTF_8)))
                }

                // Создаем подпись
                val signature = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3833055443350804124L, ACTIVE_KEY), null, ReflectionLookup.pack(algorithm)
                ) as Signature

                ReflectionLookup.resolveField(CONFIG_FIELD_ID, ACTIVE_KEY).get(null) as CwmConfig
                val firstRoot = lookupString(-3833069910735298027L, firstRootKey)
                val secondRoot = lookupSplitString(-3832879684190388603L, secondRootKey)
                // The chain is built from two root strings as UTF-8 bytes. The leaf certificate
                // and its intermediates are then checked against this chain.
                val chain = CertificateChain(
                    listOf(
                        firstRoot.toByteArray(StandardCharsets.UTF_8),
                        secondRoot.toByteArray(StandardCharsets.UTF_8)
                    )
                )
                // This call passes the leaf bytes, the intermediates and a true flag. The
                // X509Certificate read from its result is what the signature object receives next.
                val validated = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832959825631997610L, ACTIVE_KEY), chain,
                    ReflectionLookup.pack(certificateBytes, certs, true)
                )
                val certificate = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832706860296503124L, ACTIVE_KEY), validated, ReflectionLookup.packEmpty()
                ) as X509Certificate
                invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832794622599641384L, ACTIVE_KEY), signature,
                    ReflectionLookup.pack(certificate as Certificate)
                )

                // Подписаны время и имя из токена
                val signedText = timestamp.toString() + signedName
                invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832611418993780761L, ACTIVE_KEY), signature,
                    ReflectionLookup.pack(signedText.toByteArray(StandardCharsets.UTF_8))
                )
                val verified = invokeUnwrapped(
                    ReflectionLookup.resolveMethod(-3832653671702909036L, ACTIVE_KEY), signature,
                    ReflectionLookup.pack(signatureBytes)
                ) as Boolean
                // Both conditions must hold: the signature has to verify, and the name in part 0
                // must equal the signed name in part 2, so a token carrying a valid signature for
                // a different name fails.
                if (!verified || tokenName != signedName) {
                    false
                } else {
                    val now = invokeUnwrapped(
                        ReflectionLookup.resolveMethod(-3921978325566808109L, ACTIVE_KEY), null, ReflectionLookup.packEmpty()
                    ) as Long
                    // The tolerance comes from a static method that receives a derived key, not a
                    // fixed number in this code.
                    val tolerance = invokeUnwrapped(
                        ReflectionLookup.resolveMethod(-3833578405784085908L, ACTIVE_KEY), null, ReflectionLookup.pack(toleranceKey)
                    ) as Long
                    // The check is strict and works in both directions. For example, with now
                    // 1000, timestamp 900 and tolerance 200, the gap of 100 passes, while a gap of
                    // exactly 200 fails.
                    Math.abs(now - timestamp) < tolerance
                }
            }.getOrElse { false }
        }

        // A stamp that matches none of the three prefixes is rejected.
        if (!stamp.startsWith(lookupString(-3833658771056448061L, eapKey))) return false
        // The EAP form is accepted only while the running application reports itself as an EAP
        // build.
        if (!ApplicationInfoImpl.getShadowInstance().isEAP) return false

        ReflectionLookup.resolveField(CONFIG_FIELD_ID, ACTIVE_KEY).get(null) as CwmConfig
        val rest = stamp.substring(lookupString(-3833658771056448061L, eapKey).length)
        return runCatching {
            // The rest of the stamp is read as epoch milliseconds, and the license counts as
            // active only while the current time is before it. For example, a rest of "1000" is
            // already in the past. Text that is not a number fails toLong, which gives false.
            Date().before(Date(rest.toLong()))
        }.getOrElse { false }
    }

    /**
     * Calls a static method with one Long argument and casts its result to String. Any failure
     * propagates to the caller's runCatching.
     */
    private fun lookupString(methodId: Long, argument: Long): String =
        invokeUnwrapped(ReflectionLookup.resolveMethod(methodId, ACTIVE_KEY), null, ReflectionLookup.pack(argument)) as String

    // Аргумент делится на старшие 16, средние 32 и младшие 16 бит
    private fun lookupSplitString(methodId: Long, argument: Long): String =
        invokeUnwrapped(
            ReflectionLookup.resolveMethod(methodId, ACTIVE_KEY), null,
            ReflectionLookup.pack(
                (argument ushr 48).toInt().toShort(),
                (argument shl 16 ushr 32).toInt(),
                (argument shl 48 ushr 48).toInt()
            )
        ) as String

    /**
     * When the called method throws, the exception arrives wrapped in InvocationTargetException.
     * Rethrowing the original lets callers see the real exception. Other reflection exceptions
     * pass through unchanged.
     */
    private fun invokeUnwrapped(method: Method, receiver: Any?, args: Array<Any?>): Any? =
        try {
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    private fun decodeString(id: Int, key: Int, seed: Int): String {
        // Only the low 16 bits of the mixed value are kept. The result must fall in 0..8, the size
        // of both tables, or the array access throws.
        val index: Int = (id xor seed xor 0xffffc6e8L.toInt()) and 65535
        if (decodedCache[index] == null) {
            val charArray: CharArray = encodedTable[index]!!.toCharArray()
            // The low byte of the first encoded character selects a shift from a fixed table with
            // one value for each byte from 0 to 255.
            val shift = when (charArray[0].code and 255) {
                0 -> 95
                1 -> 182
                2 -> 8
                3 -> 201
                4 -> 159
                5 -> 252
                6 -> 34
                7 -> 253
                8 -> 114
                9 -> 130
                10 -> 71
                11 -> 106
                12 -> 0
                13 -> 174
                14 -> 55
                15 -> 125
                16 -> 196
                17 -> 202
                18 -> 87
                19 -> 164
                20 -> 150
                21 -> 178
                22 -> 41
                23 -> 23
                24 -> 116
                25 -> 148
                26 -> 60
                27 -> 56
                28 -> 104
                29 -> 89
                30 -> 78
                31 -> 245
                32 -> 74
                33 -> 111
                34 -> 137
                35 -> 127
                36 -> 36
                37 -> 219
                38 -> 217
                39 -> 20
                40 -> 247
                41 -> 122
                42 -> 255
                43 -> 192
                44 -> 165
                45 -> 63
                46 -> 244
                47 -> 183
                48 -> 180
                49 -> 77
                50 -> 233
                51 -> 193
                52 -> 222
                53 -> 72
                54 -> 134
                55 -> 208
                56 -> 92
                57 -> 119
                58 -> 243
                59 -> 25
                60 -> 24
                61 -> 225
                62 -> 37
                63 -> 166
                64 -> 6
                65 -> 195
                66 -> 115
                67 -> 142
                68 -> 39
                69 -> 98
                70 -> 94
                71 -> 224
                72 -> 33
                73 -> 220
                74 -> 28
                75 -> 205
                76 -> 143
                77 -> 17
                78 -> 157
                79 -> 194
                80 -> 35
                81 -> 171
                82 -> 80
                83 -> 4
                84 -> 7
                85 -> 140
                86 -> 190
                87 -> 155
                88 -> 160
                89 -> 158
                90 -> 69
                91 -> 73
                92 -> 67
                93 -> 169
                94 -> 75
                95 -> 168
                96 -> 153
                97 -> 238
                98 -> 177
                99 -> 64
                100 -> 79
                101 -> 12
                102 -> 100
                103 -> 152
                104 -> 81
                105 -> 30
                106 -> 211
                107 -> 93
                108 -> 221
                109 -> 53
                110 -> 118
                111 -> 58
                112 -> 48
                113 -> 197
                114 -> 149
                115 -> 90
                116 -> 241
                117 -> 173
                118 -> 151
                119 -> 237
                120 -> 138
                121 -> 88
                122 -> 113
                123 -> 31
                124 -> 250
                125 -> 120
                126 -> 51
                127 -> 161
                128 -> 186
                129 -> 26
                130 -> 179
                131 -> 13
                132 -> 66
                133 -> 42
                134 -> 38
                135 -> 223
                136 -> 15
                137 -> 181
                138 -> 240
                139 -> 129
                140 -> 2
                141 -> 18
                142 -> 215
                143 -> 84
                144 -> 170
                145 -> 112
                146 -> 16
                147 -> 97
                148 -> 235
                149 -> 209
                150 -> 117
                151 -> 83
                152 -> 59
                153 -> 62
                154 -> 199
                155 -> 226
                156 -> 61
                157 -> 203
                158 -> 228
                159 -> 147
                160 -> 103
                161 -> 231
                162 -> 82
                163 -> 172
                164 -> 44
                165 -> 101
                166 -> 212
                167 -> 227
                168 -> 32
                169 -> 216
                170 -> 187
                171 -> 191
                172 -> 176
                173 -> 50
                174 -> 184
                175 -> 121
                176 -> 124
                177 -> 210
                178 -> 167
                179 -> 162
                180 -> 76
                181 -> 206
                182 -> 5
                183 -> 204
                184 -> 123
                185 -> 163
                186 -> 65
                187 -> 57
                188 -> 46
                189 -> 126
                190 -> 54
                191 -> 239
                192 -> 128
                193 -> 108
                194 -> 146
                195 -> 236
                196 -> 107
                197 -> 47
                198 -> 248
                199 -> 156
                200 -> 85
                201 -> 133
                202 -> 43
                203 -> 49
                204 -> 175
                205 -> 234
                206 -> 14
                207 -> 135
                208 -> 40
                209 -> 105
                210 -> 91
                211 -> 207
                212 -> 29
                213 -> 96
                214 -> 22
                215 -> 154
                216 -> 102
                217 -> 189
                218 -> 242
                219 -> 198
                220 -> 214
                221 -> 52
                222 -> 110
                223 -> 109
                224 -> 249
                225 -> 3
                226 -> 99
                227 -> 230
                228 -> 136
                229 -> 213
                230 -> 68
                231 -> 251
                232 -> 246
                233 -> 218
                234 -> 188
                235 -> 229
                236 -> 11
                237 -> 10
                238 -> 45
                239 -> 254
                240 -> 70
                241 -> 9
                242 -> 21
                243 -> 19
                244 -> 139
                245 -> 27
                246 -> 132
                247 -> 232
                248 -> 86
                249 -> 1
                250 -> 144
                251 -> 185
                252 -> 141
                253 -> 145
                254 -> 200
                else -> 131
            }
            // The low byte of key XOR seed starts the key for even positions, and the next byte
            // starts the key for odd positions. Each has the shift subtracted and is wrapped into
            // 0..255. For example, a low byte of 10 with shift 30 gives -20, which becomes 236.
            val mixed = key xor seed
            var evenKey: Int = (mixed and 255) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey: Int = (mixed and 65535).ushr(8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            var pos = 0
            val length: Int = charArray.size
            while (pos < length) {
                if (pos % 2 == 0) {
                    charArray[pos] = (charArray[pos].code xor evenKey).toChar()
                    // After each character, its key is rotated right by 3 within 8 bits and XORed
                    // with the decoded character. For example, key 1 rotates to 32. Each output
                    // character therefore depends on the earlier characters at positions of the
                    // same parity.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor charArray[pos].code) and 255
                } else {
                    charArray[pos] = (charArray[pos].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor charArray[pos].code) and 255
                }
                pos++
            }
            // Interning and caching mean that repeated calls with the same index return the same
            // instance without decoding again.
            decodedCache[index] = String(charArray).intern()
        }
        return decodedCache[index]!!
    }
}
