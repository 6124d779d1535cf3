package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.diagnostic.Logger

private val decodedStrings = decodeStrings("")

private val YT_URL_TEMPLATE: String = decodedStrings[1]

internal val logger: Logger = Logger.getInstance(BackendReportIssueAction::class.java)

// The data holds XOR-encoded segments: the first one is 16 chars long, each later one is preceded by a char giving its length.
private fun decodeStrings(data: String): List<String> {
  val key = intArrayOf(110, 13, 83, 40, 119, 95, 72)
  val result = ArrayList<String>()
  var start = 0
  var length = 16
  while (true) {
    val chars = data.substring(start, start + length).toCharArray()
    var index = 0
    do {
      chars[index] = (chars[index].code xor (42 xor key[index % 7])).toChar()
      index++
    } while (index < chars.size)
    result.add(String(chars).intern())
    val next = start + length
    if (next >= data.length) {
      break
    }
    length = data[next].code
    start = next + 1
  }
  return result
}
