// Stand-in for the Python plug-in: an interpreter found on disk, by its path.
package com.jetbrains.python.sdk

import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.roots.RootProvider

class PyDetectedSdk(private val homePath: String) : Sdk {
  override fun getName(): String = homePath

  override fun getHomePath(): String = homePath

  override fun getRootProvider(): RootProvider = RootProvider { emptyArray() }
}
