// Stand-in for the host platform: the base path of a module (its first content root).
package com.jetbrains.python.sdk

import com.intellij.openapi.module.Module
import com.intellij.openapi.roots.ModuleRootManager

val Module.basePath: String? get() = ModuleRootManager.getInstance(this).contentRoots.firstOrNull()?.path
