// Stand-in for the rd protocol models: a screen of the unattended host's machine.
package com.jetbrains.codeWithMe.model

data class RemoteGraphicsDeviceModel(val id: String, val width: Int, val height: Int)
