package com.intellij.scientific.py.tables.commandCodeProviders

import com.intellij.scientific.py.tables.api.PyDevdID
import com.intellij.scientific.tables.api.commandCodeProviders.TableCommandCodeProvider

/** The code of the table commands for the pydevd table helpers of a kind of data. */
class PythonTableCommandCodeProvider(val pydevdId: PyDevdID) : TableCommandCodeProvider
