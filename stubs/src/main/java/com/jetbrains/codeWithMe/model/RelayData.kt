// Stand-in for the rd protocol models: the relay server a guest reaches the host through.
package com.jetbrains.codeWithMe.model

data class RelayData(val host: String, val port: Int)
