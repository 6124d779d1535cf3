// Stand-in for the rd protocol models: the id of a project on the wire.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)
