package com.intellij.scientific.py.tables.providers

import com.intellij.scientific.py.tables.api.PyDevdID
import com.intellij.scientific.tables.api.DSTableDataType

/** The pandas data frames. */
class PyPandasTableDataProvider : PyTableDataAbstractProvider() {
  override val type: DSTableDataType = DSTableDataType.PANDAS_DATA_FRAME
  override val pydevdId: PyDevdID = PyDevdID.PANDAS
}
