// Stand-in for the rd protocol models: how a balloon looks on the client.
package com.jetbrains.rd.ide.model

data class BeBalloonSettings(val title: String?)
