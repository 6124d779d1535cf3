// Stand-in for the rd protocol models: an empty border.
package com.jetbrains.ide.model.uiautomation

class BeEmptyBorder : BeBorder()
