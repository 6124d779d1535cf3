// Stand-in for the host platform: the modules of a project.
package com.intellij.openapi.project

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager

val Project.modules: Array<Module> get() = ModuleManager.getInstance(this).modules
