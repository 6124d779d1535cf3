// Stand-in for the host platform: a usage found by a search.
package com.intellij.usages

interface Usage {
  val text: String
}
