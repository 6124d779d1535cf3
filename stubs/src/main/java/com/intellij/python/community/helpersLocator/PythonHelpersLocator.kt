// Stand-in for the Python plug-in: where its helper scripts lie (`python.helpers.path`, else `helpers`).
package com.intellij.python.community.helpersLocator

import java.nio.file.Path

object PythonHelpersLocator {
  @JvmStatic
  fun getHelpersRoots(): List<Path> = listOf(Path.of(System.getProperty("python.helpers.path", "helpers")))
}
