// Stand-in for the Python plug-in: the rows and format of a table slice sent to pydevd.
package com.jetbrains.python.debugger.pydev.tables

import com.jetbrains.python.tables.TableCommandParameters

data class PyDevCommandParameters(val start: Int, val end: Int, val format: String?) : TableCommandParameters
