package com.jetbrains.clones.configuration

/**
 * The options of a language's duplicates index.
 */
interface DuplicateIndexConfiguration {
  var windowSize: Int
  var isEnabled: Boolean
}
