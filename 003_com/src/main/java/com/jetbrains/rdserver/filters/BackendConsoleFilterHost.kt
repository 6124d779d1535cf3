/*
 * Answers console-filter requests that arrive over the protocol model for one client project
 * session. Once running on the UI thread, it registers two handlers. applyFilter runs the chosen
 * filters over the submitted text in a non-blocking read action and returns highlighter or
 * hyperlink models, each with a fresh id. navigate reruns the same filters over the same text,
 * finds the item whose rebuilt model equals the clicked hyperlink, and navigates to it on the UI
 * thread. Both paths share calculateItems and createModel, so a match needs the same text and
 * filter kind as the original applyFilter call.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

internal class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {
  init {
    // Binding happens on the UI thread under the service lifetime, and the navigate subscription
    // is tied to that same lifetime.
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val filterModel = session.protocolModel.filterProviderModel
    filterModel.navigate.advise(serviceLifetime) { context ->
      ReadAction
        .nonBlocking<Filter.ResultItem?> {
          // Each candidate is rebuilt with the received hyperlink's own id, so equality can hold
          // even though applyFilter gave it a different id. The first match wins. The result is
          // null when nothing matches, for example when the filters yield different items for this
          // text. Items with no hyperlink and no recoverable key produce a null model and never
          // match.
          calculateItems(context.text, context.filterKind).firstOrNull { createModel(it, context.hyperlink.id) == context.hyperlink }
        }
        .expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .finishOnUiThread(ModalityState.any()) { hoveredItem ->
          hoveredItem?.hyperlinkInfo?.navigate(session.project)
        }
        .submit(AppExecutorUtil.getAppExecutorService())
    }

    // The RdTask is returned at once and completed later by the background read action.
    filterModel.applyFilter.set { _, context ->
      val result = RdTask<List<FilterHighlighterModelBase>>()
      ReadAction
        .nonBlocking {
          // Filter failures are logged and reported as an empty list, so the caller still gets an
          // answer.
          val results = runCatching {
            calculateItems(context.text, context.filterKind)
              .mapNotNull { item ->
                createModel(item, idCounter++)
              }
          }.getOrLogException(LOG)
          result.set(results ?: emptyList())
        }
        .expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .submit(AppExecutorUtil.getAppExecutorService())
      result
    }
  }

  /**
   * Source of model ids for applyFilter, starting at 0. Only applyFilter advances it; navigate
   * supplies its own id.
   */
  private var idCounter = 0L

  /**
   * Wraps the text in a read-only document and runs the composite filter one line at a time. If
   * the filter asks for it, a heavy pass then runs over the whole document. Heavy results are
   * appended after the line results.
   */
  private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
    val document = DocumentImpl(text, true).apply { setReadOnly(true) }
    val filter = createFilter(filterKind)
    val items = mutableListOf<Filter.ResultItem>()
    var i = 0
    while (i < document.lineCount) {
      val lineStart = document.getLineStartOffset(i)
      val lineText = EditorHyperlinkSupport.getLineText(document, i, true)
      // The second argument is the document offset just past this line's text, so filters can turn
      // line-relative positions into document offsets. For lines "ab" and "cd", the second line
      // starts at 3 and passes 3 plus its text length.
      val result = filter.applyFilter(lineText, lineStart + lineText.length)
      if (result != null) items.addAll(result.resultItems)
      i++
    }

    if (!filter.shouldRunHeavy()) return items

    filter.applyHeavyFilter(document, 0, 0) { item ->
      items.addAll(item.resultItems)
    }

    return items
  }

  /**
   * StackTrace adds only the analyze-stacktrace extensions, Console adds only each provider's
   * default filters, and All adds both. A kind matching neither condition yields an empty
   * composite.
   */
  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project
    val allFilters = mutableListOf<Filter>()
    val addStack = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val addConsole = filterKind == FilterKind.Console || filterKind == FilterKind.All

    if (addStack) {
    AnalyzeStacktraceUtil.EP_NAME.getExtensions(project).forEach { filter -> allFilters.add(filter) }
    }

    if (addConsole) {
      for (provider in ConsoleFilterProvider.FILTER_PROVIDERS.extensionList) {
        allFilters.addAll(provider.getDefaultFilters(project))
      }
    }

    return CompositeFilter(project, allFilters)
  }

  private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val registry = EditorColorsManager.getInstance().globalScheme
    // Followed-hyperlink attributes take priority. Otherwise tryRecoverKey maps the highlight
    // attributes to a key using the global scheme, and it may find none.
    val key = when {
      item.followedHyperlinkAttributes != null -> CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
      else -> tryRecoverKey(registry, item.highlightAttributes)
    }

    val hyperlinkInfo = item.hyperlinkInfo
    // A plain highlight without a hyperlink has only its key to describe its look. Without a key
    // it is dropped with a warning that includes the raw attributes.
    if (hyperlinkInfo == null) {
      if (key == null) {
        LOG.warn(
          decryptString(2085149606, 2085129885, 74734516107819L.toInt()) + item.highlightAttributes)
        return null
      }
      val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(key)
      return FilterHighlighterModel(
        key.toModel(),
        id,
        properties,
        item.highlightStartOffset,
        item.highlightEndOffset
      )
    }

    // Whether the hyperlink takes part in occurrence navigation is sent as the hover flag.
    val hasHover = hyperlinkInfo.includeInOccurenceNavigation()
    // A hyperlink with no recovered key falls back to the standard hyperlink attributes.
    val actualKey = key ?: CodeInsightColors.HYPERLINK_ATTRIBUTES

    return FilterHyperlinkModel(
      hasHover,
      actualKey.toModel(),
      id,
      BackendHighlighterRegistrationsHost.createDefaultProperties(actualKey),
      item.highlightStartOffset,
      item.highlightEndOffset
    )
  }

  companion object {
    /**
     * The table is unpacked once, when the companion is initialised. The cache has the same 11
     * slots as the table and fills on first use.
     */
    private val encryptedStrings = decodeStringTable()
    private val decryptedStrings = arrayOfNulls<String>(11)
    private val LOG = logger<BackendConsoleFilterHost>()

    // Unpacks the string table; in each blob a chunk's length is stored in the char before it.
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(11)
      val count = decodeBlob("", 7, 124, table, 0)
      decodeBlob("", 19, 51, table, count)
      return table
    }

    /**
     * The first chunk's length is passed in; after that, each length is read from the char just
     * before its chunk. Every char is XORed with key combined with a salt, and the salt cycles
     * through seven values by position within the chunk. The return value is the next free table
     * index, so the second call continues where the first stopped.
     */
    private fun decodeBlob(blob: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          val salt = when (j % 7) {
            0 -> 11
            1 -> 112
            2 -> 83
            3 -> 5
            4 -> 112
            5 -> 18
            else -> 125
          }
          chars[j] = (chars[j].code xor (key xor salt)).toChar()
        }
        table[count++] = String(chars).intern()
        position += length
        // Decoding stops only when a chunk ends at or past the end of the blob, so the blob must
        // end on a chunk boundary.
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    // Decrypts an entry of the string table and caches the result.
    private fun decryptString(index: Int, keySeed: Int, salt: Int): String {
      // The slot comes from XORing index, salt and a constant, masked to 16 bits. It must land
      // inside the 11-entry table.
      val slot = (index xor salt xor 0x2188) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the stored string's first char selects the starting shift for both keys.
      val shift = when (chars[0].code and 0xff) {
        0 -> 179; 1 -> 195; 2 -> 141; 3 -> 146; 4 -> 113; 5 -> 196; 6 -> 1; 7 -> 181; 8 -> 133; 9 -> 163
        10 -> 168; 11 -> 73; 12 -> 99; 13 -> 250; 14 -> 232; 15 -> 78; 16 -> 159; 17 -> 200; 18 -> 110; 19 -> 88
        20 -> 55; 21 -> 81; 22 -> 23; 23 -> 108; 24 -> 154; 25 -> 174; 26 -> 167; 27 -> 222; 28 -> 211; 29 -> 66
        30 -> 101; 31 -> 97; 32 -> 199; 33 -> 22; 34 -> 65; 35 -> 119; 36 -> 138; 37 -> 226; 38 -> 236; 39 -> 139
        40 -> 62; 41 -> 177; 42 -> 130; 43 -> 157; 44 -> 12; 45 -> 10; 46 -> 238; 47 -> 96; 48 -> 128; 49 -> 246
        50 -> 166; 51 -> 245; 52 -> 29; 53 -> 0; 54 -> 193; 55 -> 233; 56 -> 21; 57 -> 194; 58 -> 213; 59 -> 39
        60 -> 58; 61 -> 152; 62 -> 109; 63 -> 106; 64 -> 172; 65 -> 45; 66 -> 187; 67 -> 237; 68 -> 37; 69 -> 5
        70 -> 54; 71 -> 150; 72 -> 31; 73 -> 43; 74 -> 220; 75 -> 131; 76 -> 212; 77 -> 74; 78 -> 34; 79 -> 32
        80 -> 76; 81 -> 121; 82 -> 125; 83 -> 83; 84 -> 235; 85 -> 33; 86 -> 247; 87 -> 210; 88 -> 85; 89 -> 95
        90 -> 70; 91 -> 17; 92 -> 205; 93 -> 9; 94 -> 214; 95 -> 60; 96 -> 114; 97 -> 251; 98 -> 105; 99 -> 44
        100 -> 134; 101 -> 89; 102 -> 118; 103 -> 104; 104 -> 49; 105 -> 215; 106 -> 230; 107 -> 244; 108 -> 27; 109 -> 82
        110 -> 218; 111 -> 42; 112 -> 254; 113 -> 207; 114 -> 137; 115 -> 216; 116 -> 161; 117 -> 142; 118 -> 92; 119 -> 228
        120 -> 129; 121 -> 229; 122 -> 6; 123 -> 11; 124 -> 153; 125 -> 231; 126 -> 87; 127 -> 63; 128 -> 158; 129 -> 13
        130 -> 61; 131 -> 68; 132 -> 241; 133 -> 135; 134 -> 38; 135 -> 240; 136 -> 115; 137 -> 40; 138 -> 2; 139 -> 164
        140 -> 103; 141 -> 197; 142 -> 80; 143 -> 116; 144 -> 132; 145 -> 112; 146 -> 243; 147 -> 223; 148 -> 93; 149 -> 190
        150 -> 248; 151 -> 35; 152 -> 7; 153 -> 234; 154 -> 173; 155 -> 124; 156 -> 51; 157 -> 18; 158 -> 79; 159 -> 91
        160 -> 77; 161 -> 178; 162 -> 67; 163 -> 169; 164 -> 188; 165 -> 225; 166 -> 143; 167 -> 117; 168 -> 56; 169 -> 72
        170 -> 242; 171 -> 162; 172 -> 41; 173 -> 253; 174 -> 183; 175 -> 170; 176 -> 48; 177 -> 180; 178 -> 57; 179 -> 151
        180 -> 175; 181 -> 148; 182 -> 171; 183 -> 189; 184 -> 217; 185 -> 120; 186 -> 53; 187 -> 255; 188 -> 206; 189 -> 111
        190 -> 107; 191 -> 182; 192 -> 86; 193 -> 191; 194 -> 84; 195 -> 249; 196 -> 20; 197 -> 136; 198 -> 149; 199 -> 36
        200 -> 156; 201 -> 30; 202 -> 26; 203 -> 176; 204 -> 50; 205 -> 185; 206 -> 204; 207 -> 198; 208 -> 201; 209 -> 126
        210 -> 98; 211 -> 123; 212 -> 202; 213 -> 227; 214 -> 102; 215 -> 28; 216 -> 186; 217 -> 69; 218 -> 184; 219 -> 19
        220 -> 140; 221 -> 59; 222 -> 25; 223 -> 127; 224 -> 3; 225 -> 4; 226 -> 145; 227 -> 75; 228 -> 15; 229 -> 16
        230 -> 147; 231 -> 155; 232 -> 224; 233 -> 192; 234 -> 64; 235 -> 144; 236 -> 94; 237 -> 90; 238 -> 52; 239 -> 71
        240 -> 221; 241 -> 122; 242 -> 47; 243 -> 208; 244 -> 165; 245 -> 239; 246 -> 8; 247 -> 252; 248 -> 219; 249 -> 14
        250 -> 100; 251 -> 209; 252 -> 24; 253 -> 203; 254 -> 160
        else -> 46
      }
      val mixed = keySeed xor salt
      // Two byte keys come from the low and second bytes of keySeed xor salt, each reduced by the
      // shift and wrapped into 0..255. A byte of 10 with a shift of 30 gives -20, which becomes
      // 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by 3
      // within eight bits and XORed with the decrypted char, so each output depends on earlier
      // chars of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      // The decrypted string is cached so later calls for the same slot skip decryption.
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }
}
