// Stand-in for the rd protocol models: an icon, by its id.
package com.jetbrains.rd.ide.model

data class IconModel(val iconId: String)
