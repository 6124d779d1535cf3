/*
 * Decides which IDE actions a client session routes to the backend, what access requirements and
 * call strategy each one gets, and which actions or shortcuts are blocked. Every decision reads
 * the fixed tables in the companion object; here those tables are empty, so results come from an
 * action's declared remote behavior, the shortcut letter checks and the running-from-sources
 * branch. When trace logging is on, isBlackListed also fills the public maps in the companion and
 * builds its log text with decodeString. The lateinit arrays that decodeString reads must be
 * assigned before any such call.
 */
package com.jetbrains.rdserver.actions

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.Shortcut
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.actions.isSingleFirstLetter
import com.jetbrains.rd.actions.isUpperLetter
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import org.intellij.lang.annotations.Language

/**
 * Holds the action id maps used by the backend-delegating logic. String constants are stored
 * obfuscated inside [encryptedStrings] and are only decoded at runtime through [decodeString]
 * on first access.
 */
class DefaultBackendDelegatingActionIdsProvider : BackendDelegatingActionIdsProvider {
  /**
   * State shared by all instances: the read-only lookup tables, the trace-only recording maps and
   * the string cache used by decodeString.
   */
  companion object {
    /**
     * The five maps below are written only by isBlackListed while trace logging is on. Each is
     * keyed by action id, and each value is the first matching entry of BLACK_LISTED_SUBSTRINGS,
     * or null when no entry matched.
     */
    val blackListByWords: MutableMap<String, String?> = mutableMapOf()
    val blackListByInterface: MutableMap<String, String?> = mutableMapOf()
    val whiteListByInterface: MutableMap<String, String?> = mutableMapOf()
    /**
     * Ids that a substring would block but whose declared behavior does not.
     */
    val actionChangedFrontendToBackend: MutableMap<String, String?> = mutableMapOf()
    /**
     * Ids blocked by declared behavior that no substring matched, so the stored value is always
     * null.
     */
    val actionChangedBackendToFrontend: MutableMap<String, String?> = mutableMapOf()

    /**
     * Whether this logger has trace enabled decides if isBlackListed records into the maps above
     * and writes its trace lines.
     */
    private val logger: Logger = logger<DefaultBackendDelegatingActionIdsProvider>()

    /**
     * Third source of access requirements after ACTION_IDS and the debugger ids. Ids here get
     * FrontendFirst unless ACTION_TO_STRATEGY already names a strategy.
     */
    @Language("devkit-action-id")
    private val EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS: Map<String, AccessRequirements.Listed> =
      emptyMap()

    /**
     * Keys are always in getActionIds and always pass isWhiteListed. Its value is checked first in
     * getAccessRequirements.
     */
    @Language("devkit-action-id")
    private val ACTION_IDS: Map<String, AccessRequirements> =
      emptyMap()

    /**
     * Exact id matches. Together with declared behavior, this set decides the result of
     * isBlackListed.
     */
    @Language("devkit-action-id")
    private val BLACK_LISTED_ACTION_IDS: Set<String> =
      emptySet()

    /**
     * Substring matches. They only feed the trace recording and log text, and never change what
     * isBlackListed returns.
     */
    private val BLACK_LISTED_SUBSTRINGS: Set<String> =
      emptySet()

    /**
     * Used only when BackendDebuggerHost.useLuxDebugger is true for the session. isBlackListed
     * also checks it directly, without that condition.
     */
    @Language("devkit-action-id")
    private val DEBUGGER_WHITE_LISTED_IDS: Map<String, AccessRequirements.Listed> =
      emptyMap()

    /**
     * This set and the next three exempt a word-matched id from being recorded in
     * blackListByWords: by exact id, by id prefix ignoring case, or by action class name prefix
     * ignoring case.
     */
    private val WERE_BLACK_LISTED_BY_WORD_SHOULD_BE: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_PREFIXES: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_BY_PACKAGE_PREFIXES: Set<String> = emptySet()

    /**
     * Entries with Backend or BackendWhenAvailableByHint count as backend actions in getActionIds
     * and isWhiteListed. Any entry here overrides the editor default in getCallStrategy.
     */
    private val ACTION_TO_STRATEGY: Map<String, ActionCallStrategyKind> = mapOf()

    /**
     * Maps a shortcut to the one action id that may still use it. Every other action with that
     * shortcut is blocked.
     */
    private val BLACK_LISTED_SHORTCUTS: Map<Shortcut, String> = mapOf()

    // Decodes and caches an obfuscated string; the start key comes from a fixed table indexed by the first char.
    private fun decodeString(obfStringId: Int, seed: Int, r: Int): String {
      // The mask keeps the index within 0..65535. An index beyond the size of encryptedStrings
      // throws.
      val id = (obfStringId xor r xor -0x9aa) and 0xFFFF
      // A cached result is returned directly, so each id is decoded at most once while
      // decodedStrings keeps its entry.
      return decodedStrings[id] ?: run {
        // Works on a copy of the characters. An entry with no characters would fail at chars[0].
        val chars = encryptedStrings[id].toCharArray()
        // The low byte of the first character picks the start offset s. Values 0 to 254 are looked
        // up in the table and 255 falls to else.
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
        // Both rolling keys come from this combined value: the even key from bits 0 to 7 and the
        // odd key from bits 8 to 15.
        val key = seed xor r
        // Separate rolling keys for even and odd positions.
        var evenKey = ((key and 0xFF) - s).let {
          // Subtracting s can go negative, so 256 is added to bring it back into 0..255. For
          // example, a low byte of 10 with s = 50 gives -40, which wraps to 216.
          if (it < 0) it + 256 else it
        }
        // The same wrap is applied to the second byte of the key.
        var oddKey = (((key and 0xFFFF) ushr 8) - s).let {
          if (it < 0) it + 256 else it
        }
        // Each character is XORed with the key for its parity. That key is then rotated right by 3
        // within one byte and mixed with the character just produced, so every output depends on
        // all earlier outputs of the same parity. For example, a key of 1 rotates to 32. The XOR
        // changes only the low 8 bits of each character.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].toInt() xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].toInt()) and 0xFF
          } else {
            chars[i] = (chars[i].toInt() xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].toInt()) and 0xFF
          }
        }
        // Interned and cached, so later calls with the same id return the same String instance.
        return String(chars).intern().also { decodedStrings[id] = it }
      }
    }

    /**
     * Indexed in parallel with encryptedStrings. A null entry means that id has not been decoded
     * yet.
     */
    private lateinit var decodedStrings: Array<kotlin.String?>
    private lateinit var encryptedStrings: Array<String>
  }

  /** White-listed action ids used during debugging only */
  private fun getConditionallyWhiteListedIds(session: ClientAppSession): Map<String, AccessRequirements> =
    if (BackendDebuggerHost.useLuxDebugger(session))
      /**
       * Outside the debugger mode these ids give no access requirements, are not listed and are
       * not white-listed.
       */
      DEBUGGER_WHITE_LISTED_IDS
    else emptyMap()

  /**
   * Returns the union of the listed ids, the session's debugger ids and the ids whose strategy
   * sends them to the backend. Editor ids are not included.
   */
  override fun getActionIds(session: ClientAppSession): Set<String> {
    val functionIds = ACTION_IDS.keys + getConditionallyWhiteListedIds(session).keys
    val fallbackActions = ACTION_TO_STRATEGY
      .filter { (_, strategy) ->
        strategy == ActionCallStrategyKind.Backend ||
        strategy == ActionCallStrategyKind.BackendWhenAvailableByHint
      }.keys
    return functionIds + fallbackActions
  }

  /**
   * Lookup order is ACTION_IDS, then the debugger ids, then the editor ids. The first non-null
   * value wins, and null means the id is in none of them.
   */
  override fun getAccessRequirements(actionId: String, session: ClientAppSession): AccessRequirements? =
    ACTION_IDS[actionId] ?: getConditionallyWhiteListedIds(session)[actionId] ?: EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS[actionId]

  /**
   * An explicit ACTION_TO_STRATEGY entry wins. Editor ids otherwise get FrontendFirst, and any
   * other id gets null.
   */
  override fun getCallStrategy(actionId: String, session: ClientAppSession): ActionCallStrategyKind? = ACTION_TO_STRATEGY[actionId]
                                                                                                       ?: if (actionId in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS) ActionCallStrategyKind.FrontendFirst else null


  override fun isBlackListed(actionId: String, session: ClientAppSession): Boolean {
    // toInt keeps only the low 32 bits of this constant. The result is passed as r to every
    // decodeString call below.
    val stringKey = 85840722520529L
    val inBlackListBySetValue = actionId in BLACK_LISTED_ACTION_IDS
    // Takes the first matching substring, or null when none matches. This value is what the trace
    // maps store.
    val substring = BLACK_LISTED_SUBSTRINGS.firstOrNull { actionId.contains(it) }
    val inBlackListByWords = substring != null
    // An id the ActionManager does not know returns false before any tracing, so such ids are
    // never recorded.
    val action = ActionManager.getInstance().getAction(actionId) ?: return false
    // A declared behavior of FrontendOnly or Disabled blocks the action.
    val typeInBlackList = when (ActionRemoteBehaviorSpecification.getActionDeclaredBehavior(action)) {
      ActionRemoteBehavior.FrontendOnly, ActionRemoteBehavior.Disabled -> true
      else -> false
    }
    // The result combines only the exact-id set and the declared behavior.
    val inBlackList = inBlackListBySetValue || typeInBlackList
    // With trace off, the method returns here and none of the shared maps is changed.
    if (!logger.isTraceEnabled) {
      return inBlackList
    }
    // With tracing on, record where word matching and declared behavior disagree
    else if (inBlackListByWords && !typeInBlackList) {
      // The substring would block this action, but its declared behavior lets it through.
      actionChangedFrontendToBackend[actionId] = substring
    }
    else if (!inBlackListByWords && typeInBlackList) {
      // The substring is always null here because no word matched.
      actionChangedBackendToFrontend[actionId] = substring
    }
    // A BackendOnly declaration is recorded in whiteListByInterface, but it does not change the
    // result.
    val actionInWhiteList = ActionRemoteBehaviorSpecification.getActionDeclaredBehavior(action) == ActionRemoteBehavior.BackendOnly
    if (typeInBlackList) {
      blackListByInterface[actionId] = substring
    }
    if (actionInWhiteList) {
      whiteListByInterface[actionId] = substring
    }
    if (inBlackListByWords) {
      // A word-matched id goes into blackListByWords only if its behavior is neither blocking nor
      // BackendOnly, and no exemption set or known id table covers it.
      if (!typeInBlackList && !actionInWhiteList && !(actionId in WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE || actionId in WERE_BLACK_LISTED_BY_WORD_SHOULD_BE)) {
        if (WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_PREFIXES.none { actionId.startsWith(it, true) }
            && WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_BY_PACKAGE_PREFIXES.none { action.javaClass.name.startsWith(it, true) }
            && actionId !in DEBUGGER_WHITE_LISTED_IDS
            && actionId !in ACTION_IDS
            && actionId !in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS) {
          blackListByWords[actionId] = substring
        }
      }
    }
    // Ids that are not blocked return before any trace line is written.
    if (!inBlackList) {
      return inBlackList
    }
    else if (logger.isTraceEnabled) logger.trace(decodeString(-1506125370 - 14916, -1506125370 - 21343, stringKey.toInt()) + actionId +
                                                 decodeString(-1506125370 - 14917, -1506125370 - -9600, stringKey.toInt()) + inBlackListBySetValue +
                                                 decodeString(-1506125370 - 14918, 1506125370 - 8616, stringKey.toInt()) + inBlackListByWords +
                                                 decodeString(-1506125370 - 14903, 1506125370 - 7054, stringKey.toInt()) + substring)
    // Whether the id is a group only adds one more trace line. The result is the same either way.
    val isGroup = ActionManager.getInstance().isGroup(actionId)
    if (!isGroup) {
      return inBlackList
    }
    else if (logger.isTraceEnabled) logger.trace(decodeString(-1506125370 - 14904, -1506125370 - 473, stringKey.toInt()) + actionId +
                                                 decodeString(-1506125370 - 14905, -1506125370 - -8453, stringKey.toInt()))
    return inBlackList
  }

  /**
   * A shortcut is blocked for an action id if:
   * 1. It is an upper-case letter shortcut
   * 2. It is a single first-letter shortcut
   * 3. It is in [BLACK_LISTED_SHORTCUTS] and the action id differs from the shortcut's black-listed action id
   */
  override fun isBlackListed(actionId: String, shortcut: Shortcut, session: ClientAppSession): Boolean {
    // Checks run in order, and the first two block the shortcut whatever the action id is.
    return if (shortcut.isUpperLetter()) {
      true
    } else if (shortcut.isSingleFirstLetter()) {
      true
    } else {
      // For example, if a shortcut maps to "A", then action "A" keeps it and returns false while
      // "B" returns true. A shortcut with no entry returns false.
      val blackListedActionId = BLACK_LISTED_SHORTCUTS[shortcut]
      if (blackListedActionId == null) {
        false
      } else {
        actionId != blackListedActionId
      }
    }
  }

  /**
   * An action id is allowed if:
   * 1. It is in [ACTION_IDS]
   * 2. It is in the conditionally white-listed ids of the session
   * 3. Its strategy in [ACTION_TO_STRATEGY] is Backend or BackendWhenAvailableByHint
   * 4. It is in the duplicated action ids of the session
   * 5. It is in [EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS]
   */
  override fun isWhiteListed(actionId: String, session: ClientAppSession): Boolean {
    // Cases are tried in order and the first true one wins, so getDuplicatedActionIds runs only if
    // the earlier checks fail.
    return when {
      actionId in ACTION_IDS -> true
      actionId in getConditionallyWhiteListedIds(session) -> true
      // An id with no strategy gives null, which matches neither kind.
      ACTION_TO_STRATEGY[actionId].let {
        it == ActionCallStrategyKind.Backend || it == ActionCallStrategyKind.BackendWhenAvailableByHint
      } -> true
      actionId in getDuplicatedActionIds(session) -> true
      actionId in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS -> true
      else -> false
    }
  }

  /**
   * Returns one decoded id when running from sources, and an empty list otherwise.
   */
  override fun getDuplicatedActionIds(session: ClientAppSession): Collection<String> {
    // As in isBlackListed, only the low 32 bits of this key reach decodeString.
    val key = 60347942058705L
    return if (PluginManagerCore.isRunningFromSources()) {
      listOf(
        decodeString(643422630 - 3355, -643422630 - 4367, key.toInt()),
      )
    } else {
      // In normal runs no action counts as duplicated, so isWhiteListed skips this case.
      emptyList()
    }
  }
}
