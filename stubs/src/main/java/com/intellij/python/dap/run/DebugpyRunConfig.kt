// Stand-in for the Python plug-in's debugger: the launch configuration handed to debugpy.
package com.intellij.python.dap.run

class DebugpyRunConfig {
  var target: String? = null
  var justMyCode: Boolean = true
  var subProcess: Boolean = false
  var redirectOutput: Boolean = false
  var cwd: String? = null
  val args: MutableList<String> = ArrayList()
  val env: MutableMap<String, String> = LinkedHashMap()
  val debugOptions: MutableList<String> = ArrayList()
}
