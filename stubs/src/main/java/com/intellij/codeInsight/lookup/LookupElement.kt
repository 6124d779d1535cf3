// Stand-in for the host platform: an item of a completion list.
package com.intellij.codeInsight.lookup

open class LookupElement(val lookupString: String)
