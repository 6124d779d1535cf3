// Stand-in for the rd protocol models: output of a terminal shown on the client.
package com.jetbrains.codeWithMe.model

data class BeTerminalWidgetOutput(val text: String)
