// Stand-in for the host platform: a Python run of a module (`python -m <module>`).
package com.jetbrains.python.run

class PythonModuleExecution : PythonExecution() {
  var moduleName: String? = null
}
