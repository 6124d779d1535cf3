package com.jetbrains.rdserver.actions

/**
 * Holds the action id maps used by the backend-delegating logic. String constants are stored
 * obfuscated inside [encryptedStrings] and are only decoded at runtime through [decodeString]
 * on first access.
 */
class DefaultBackendDelegatingActionIdsProvider : BackendDelegatingActionIdsProvider {
  companion object {
    /**
     * This throws until it is assigned; only code inside this class can set it.
     */
    lateinit var blackListByWords: Map<String, String>
      private set
    lateinit var blackListByInterface: Map<String, String>
      private set
    lateinit var whiteListByInterface: Map<String, String>
      private set
    lateinit var actionChangedFrontendToBackend: Map<String, String>
      private set
    lateinit var actionChangedBackendToFrontend: Map<String, String>
      private set

    // Decodes and caches an obfuscated string; the start key comes from a fixed table indexed by the first char.
    private fun decodeString(obfStringId: Int, seed: Int, r: Int): String {
      // Only the low 16 bits are kept, so the index lies in 0..65535 and must fall inside both
      // arrays or the lookup throws.
      val id = (obfStringId xor r xor -0x9aa) and 0xFFFF
      // A cached result is returned as is; the decoding below runs at most once per id unless two
      // threads race on the same slot.
      return decodedStrings[id] ?: run {
        // The char array is a private copy, so decoding in place leaves the stored text untouched.
        val chars = encryptedStrings[id].toCharArray()
        // An empty stored entry makes this read throw. Only the low byte of the first char selects
        // the start value, and any byte with no listed case falls to the else branch.
        val s = when (chars[0].toInt() and 0xFF) {
          0 -> 50
          1 -> 212
          2 -> 76
          3 -> 64
          4 -> 57
          5 -> 155
          6 -> 220
          7 -> 7
          8 -> 224
          9 -> 34
          10 -> 136
          11 -> 46
          12 -> 250
          13 -> 51
          14 -> 171
          15 -> 10
          16 -> 229
          17 -> 19
          18 -> 5
          19 -> 21
          20 -> 108
          21 -> 55
          22 -> 72
          23 -> 66
          24 -> 1
          25 -> 184
          26 -> 130
          27 -> 74
          28 -> 153
          29 -> 156
          30 -> 228
          31 -> 25
          32 -> 27
          33 -> 230
          34 -> 226
          35 -> 106
          36 -> 174
          37 -> 182
          38 -> 128
          39 -> 138
          40 -> 233
          41 -> 56
          42 -> 47
          43 -> 239
          44 -> 207
          45 -> 68
          46 -> 181
          47 -> 12
          48 -> 42
          49 -> 235
          50 -> 151
          51 -> 134
          52 -> 231
          53 -> 95
          54 -> 126
          55 -> 62
          56 -> 112
          57 -> 3
          58 -> 93
          59 -> 139
          60 -> 119
          61 -> 165
          62 -> 222
          63 -> 252
          64 -> 198
          65 -> 203
          66 -> 225
          67 -> 59
          68 -> 61
          69 -> 121
          70 -> 122
          71 -> 251
          72 -> 114
          73 -> 143
          74 -> 98
          75 -> 248
          76 -> 160
          77 -> 32
          78 -> 103
          79 -> 65
          80 -> 11
          81 -> 172
          82 -> 240
          83 -> 245
          84 -> 221
          85 -> 177
          86 -> 67
          87 -> 73
          88 -> 4
          89 -> 215
          90 -> 186
          91 -> 180
          92 -> 237
          93 -> 90
          94 -> 169
          95 -> 107
          96 -> 175
          97 -> 157
          98 -> 58
          99 -> 124
          100 -> 109
          101 -> 52
          102 -> 115
          103 -> 194
          104 -> 152
          105 -> 123
          106 -> 23
          107 -> 192
          108 -> 241
          109 -> 69
          110 -> 129
          111 -> 100
          112 -> 167
          113 -> 0
          114 -> 44
          115 -> 201
          116 -> 236
          117 -> 145
          118 -> 190
          119 -> 185
          120 -> 142
          121 -> 242
          122 -> 196
          123 -> 91
          124 -> 202
          125 -> 84
          126 -> 188
          127 -> 189
          128 -> 211
          129 -> 54
          130 -> 8
          131 -> 255
          132 -> 199
          133 -> 219
          134 -> 14
          135 -> 205
          136 -> 83
          137 -> 39
          138 -> 213
          139 -> 244
          140 -> 178
          141 -> 82
          142 -> 148
          143 -> 16
          144 -> 30
          145 -> 6
          146 -> 60
          147 -> 161
          148 -> 154
          149 -> 254
          150 -> 118
          151 -> 173
          152 -> 35
          153 -> 227
          154 -> 17
          155 -> 116
          156 -> 232
          157 -> 102
          158 -> 40
          159 -> 183
          160 -> 179
          161 -> 214
          162 -> 187
          163 -> 234
          164 -> 217
          165 -> 110
          166 -> 193
          167 -> 200
          168 -> 166
          169 -> 249
          170 -> 79
          171 -> 70
          172 -> 77
          173 -> 37
          174 -> 24
          175 -> 243
          176 -> 85
          177 -> 38
          178 -> 140
          179 -> 210
          180 -> 94
          181 -> 149
          182 -> 20
          183 -> 197
          184 -> 92
          185 -> 31
          186 -> 191
          187 -> 117
          188 -> 125
          189 -> 33
          190 -> 146
          191 -> 133
          192 -> 253
          193 -> 43
          194 -> 29
          195 -> 141
          196 -> 104
          197 -> 97
          198 -> 89
          199 -> 101
          200 -> 49
          201 -> 131
          202 -> 111
          203 -> 18
          204 -> 113
          205 -> 170
          206 -> 159
          207 -> 87
          208 -> 204
          209 -> 13
          210 -> 164
          211 -> 15
          212 -> 80
          213 -> 75
          214 -> 71
          215 -> 53
          216 -> 48
          217 -> 45
          218 -> 127
          219 -> 163
          220 -> 168
          221 -> 2
          222 -> 63
          223 -> 137
          224 -> 218
          225 -> 26
          226 -> 22
          227 -> 41
          228 -> 150
          229 -> 132
          230 -> 216
          231 -> 96
          232 -> 88
          233 -> 162
          234 -> 81
          235 -> 144
          236 -> 120
          237 -> 195
          238 -> 135
          239 -> 105
          240 -> 176
          241 -> 206
          242 -> 78
          243 -> 147
          244 -> 223
          245 -> 28
          246 -> 99
          247 -> 246
          248 -> 36
          249 -> 238
          250 -> 208
          251 -> 209
          252 -> 158
          253 -> 9
          254 -> 86
          else -> 247
          }
        // Both rolling keys come from this one value; changing seed or r changes every decoded
        // char.
        val key = seed xor r
        // Separate rolling keys for even and odd positions.
        var evenKey = ((key and 0xFF) - s).let {
          if (it < 0) it + 256 else it
        }
        // This uses bits 8..15 of the key, wrapped into 0..255 the same way as the even key.
        var oddKey = (((key and 0xFFFF) ushr 8) - s).let {
          if (it < 0) it + 256 else it
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].toInt() xor evenKey).toChar()
            // The key advances from the char just decoded, not the stored one, so each step needs
            // the one before it. Reordering these two lines or decoding positions out of order
            // gives wrong text. The shift pair rotates the byte right by 3, so 0x01 becomes 0x20.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].toInt()) and 0xFF
          } else {
            chars[i] = (chars[i].toInt() xor oddKey).toChar()
            // This follows the same rule as the even branch, but only for odd positions, so the
            // two key chains never mix.
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].toInt()) and 0xFF
          }
        }
        // The result is interned so equal strings share one instance, then cached under the masked
        // id.
        return String(chars).intern().also { decodedStrings[id] = it }
      }
    }

    /**
     * Both arrays must be set before the first decode, or the lateinit read throws. The cache is
     * indexed by the same masked id as the stored strings.
     */
    private lateinit var decodedStrings: Array<kotlin.String?>
    private lateinit var encryptedStrings: Array<String>
  }
}
