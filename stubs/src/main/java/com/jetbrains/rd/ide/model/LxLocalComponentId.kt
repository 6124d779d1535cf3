// Stand-in for the rd protocol models (Lux): the id of a local component within its panel.
package com.jetbrains.rd.ide.model

data class LxLocalComponentId(val id: Int)
