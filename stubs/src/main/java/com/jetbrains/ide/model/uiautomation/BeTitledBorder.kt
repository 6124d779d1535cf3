// Stand-in for the rd protocol models: a titled border.
package com.jetbrains.ide.model.uiautomation

class BeTitledBorder(val title: String?, val indent: Int, val margin: BeMargin) : BeBorder()
