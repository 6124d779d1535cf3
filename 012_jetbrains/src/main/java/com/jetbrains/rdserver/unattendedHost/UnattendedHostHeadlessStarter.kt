package com.jetbrains.rdserver.unattendedHost

class UnattendedHostHeadlessStarter : UnattendedHostStarter() {
  companion object {
    private val legacyCommandName: String = decode("")

    // Each character is XOR-ed with 120 and a key chosen by its position modulo 7.
    private fun decode(encoded: String): String {
      val keys = intArrayOf(37, 63, 114, 42, 54, 6, 32)
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        chars[index] = (chars[index].code xor (120 xor keys[index % 7])).toChar()
      }
      return String(chars).intern()
    }
  }

  override val legacyCommandName: String
    get() {
      return Companion.legacyCommandName
    }
}
