// Stand-in for the host platform: a completion list shown in an editor.
package com.intellij.codeInsight.lookup

interface Lookup {
  fun addLookupListener(listener: LookupListener)
}
