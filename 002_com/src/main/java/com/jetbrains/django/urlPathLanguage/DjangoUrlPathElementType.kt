/*
 * Element types tagged with the DjangoUrlPath language and named by a debug name.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.psi.tree.IElementType

class DjangoUrlPathElementType(debugName: String) : IElementType(debugName, DjangoUrlPathLanguage)
