// Stand-in for the Python plug-in's debugger: what debugpy launches, a module (by name) or a program (by path).
package com.intellij.python.dap.run

sealed class ModuleOrProgram(val path: String) {
  class Module(name: String) : ModuleOrProgram(name)
  class Program(path: String) : ModuleOrProgram(path)
}
