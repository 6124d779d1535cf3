// Stand-in for the host platform: what a Python run configuration targets (a file path or a module name).
package com.jetbrains.python.run.targetBasedConfiguration

enum class PyRunTargetVariant { PATH, PYTHON }
