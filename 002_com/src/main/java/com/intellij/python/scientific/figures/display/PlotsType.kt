package com.intellij.python.scientific.figures.display

/** The kinds of plot display messages, by the type id the Python side sends. */
enum class PlotsType(val id: String) {
  /**
   * The id must match the type the Python side sends.
   */
  ALTAIR("altair")
}
