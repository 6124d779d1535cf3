// Stand-in for the rd protocol models: the quick documentation of an element.
package com.jetbrains.rd.ide.model

class QuickDocElementInfo(val title: String, val hint: String?)
