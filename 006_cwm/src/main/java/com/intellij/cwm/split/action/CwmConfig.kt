package com.intellij.cwm.split.action

/** The five strings of the session configuration, kept while the IDE runs; none until saved. */
class CwmConfig private constructor() {
  companion object {
    @Volatile private var strings: Array<String?>? = null

    /**
     * Copies on load and on save, so no caller can change the kept strings through an array it
     * holds.
     */
    @JvmStatic fun loadStrings(): Array<String?>? = strings?.copyOf()

    @JvmStatic fun saveStrings(values: Array<String?>) {
      strings = values.copyOf()
    }
  }
}
