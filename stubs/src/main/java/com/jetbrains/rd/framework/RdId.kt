// Stand-in for the rd protocol library: the id of an rd entity.
package com.jetbrains.rd.framework

data class RdId(val hash: Long)
