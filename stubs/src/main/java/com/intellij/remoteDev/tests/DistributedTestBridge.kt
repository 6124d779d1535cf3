// Stand-in for the host platform: lets distributed tests wait for the protocols to settle.
package com.intellij.remoteDev.tests

interface DistributedTestBridge {
  suspend fun syncProtocolEvents()
}
