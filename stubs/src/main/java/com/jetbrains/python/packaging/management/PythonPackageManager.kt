// Stand-in for the host platform: the packages installed in an SDK (the stand-in reads them from the SDK's site-packages *.dist-info folders).
package com.jetbrains.python.packaging.management

import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.roots.OrderRootType
import com.jetbrains.python.packaging.common.PythonPackage

class PythonPackageManager(project: Project, private val sdk: Sdk) {
  /** Name-version pairs of the dist-info folders under the SDK's class roots. */
  val installedPackages: List<PythonPackage>
    get() = sdk.rootProvider.getFiles(OrderRootType.CLASSES).flatMap { root -> root.children.toList() }
      .filter { it.isDirectory && it.name.endsWith(".dist-info") }
      .map { it.name.removeSuffix(".dist-info") }
      .map { PythonPackage(it.substringBefore('-'), it.substringAfter('-', "")) }

  companion object {
    fun forSdk(project: Project, sdk: Sdk): PythonPackageManager = PythonPackageManager(project, sdk)
  }
}
