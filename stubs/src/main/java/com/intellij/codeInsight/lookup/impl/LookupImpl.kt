// Stand-in for the host platform: a completion list.
package com.intellij.codeInsight.lookup.impl

import com.intellij.codeInsight.lookup.LookupElement

open class LookupImpl(val items: List<LookupElement>)
