// Stand-in for the host platform: the table of the SDKs known to the application.
package com.intellij.openapi.projectRoots.impl

import com.intellij.openapi.projectRoots.Sdk
import java.util.concurrent.CopyOnWriteArrayList

object SdkConfigurationUtil {
  val allSdks: MutableList<Sdk> = CopyOnWriteArrayList()

  @JvmStatic
  fun addSdk(sdk: Sdk) {
    allSdks.add(sdk)
  }
}
