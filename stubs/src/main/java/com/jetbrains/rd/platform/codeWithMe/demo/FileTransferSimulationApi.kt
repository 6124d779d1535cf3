// Stand-in for the rd platform: the demo of a file transfer between client and host.
package com.jetbrains.rd.platform.codeWithMe.demo

interface FileTransferSimulationApi {
  suspend fun launchTransfer(front2Back: Boolean, name: String, size: Long)
}
