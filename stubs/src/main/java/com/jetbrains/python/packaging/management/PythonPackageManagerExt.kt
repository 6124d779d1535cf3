// Stand-in for the host platform: looks up an installed package by name.
package com.jetbrains.python.packaging.management

import com.jetbrains.python.packaging.common.PythonPackage

fun PythonPackageManager.getInstalledPackageSnapshot(name: String): PythonPackage? =
  installedPackages.firstOrNull { it.name.equals(name, ignoreCase = true) }
