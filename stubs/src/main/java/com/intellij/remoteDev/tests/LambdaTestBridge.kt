// Stand-in for the host platform: lets lambda tests wait for the protocols to settle.
package com.intellij.remoteDev.tests

interface LambdaTestBridge {
  suspend fun syncProtocolEvents()
}
