// Stand-in for the host platform: hears a completion list's changes.
package com.intellij.codeInsight.lookup

interface LookupListener {
  fun uiRefreshed() {}
}
