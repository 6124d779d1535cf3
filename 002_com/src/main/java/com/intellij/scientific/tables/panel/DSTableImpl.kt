package com.intellij.scientific.tables.panel

import com.intellij.database.datagrid.DataGrid
import com.intellij.scientific.tables.api.DSDataFrameInfo
import javax.swing.JComponent

/** A data-frame table on screen: its component, the grid it sits in, and the shape of the data it shows. */
class DSTableImpl(val component: JComponent, val grid: DataGrid, val dataFrameInfo: DSDataFrameInfo)
