// Stand-in for the host platform: the Python SDK of a module.
package com.jetbrains.python.sdk

import com.intellij.openapi.module.Module
import com.intellij.openapi.projectRoots.Sdk
import com.jetbrains.python.sdk.legacy.PythonSdkUtil

val Module.pythonSdk: Sdk?
  get() = PythonSdkUtil.findPythonSdk(this)
