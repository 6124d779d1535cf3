/*
 * Table column that shows the name of each forwarded port's type as text.
 */
package com.intellij.cwm.plugin.ports

import com.intellij.util.ui.ColumnInfo

class CodeWithMePortsTableModel3(name: String) : ColumnInfo<UiForwardedPort, String>(name) {
    override fun valueOf(item: UiForwardedPort): String = item.type.name
}
