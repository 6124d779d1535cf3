// Stand-in for the Python plug-in: makes a configured interpreter the module's SDK.
package com.jetbrains.python.sdk.configuration

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.roots.ModuleRootManager

object PyProjectSdkConfiguration {
  @JvmStatic
  fun setReadyToUseSdk(project: Project, module: Module, sdk: Sdk) {
    ModuleRootManager.getInstance(module).setSdk(sdk)
  }
}
