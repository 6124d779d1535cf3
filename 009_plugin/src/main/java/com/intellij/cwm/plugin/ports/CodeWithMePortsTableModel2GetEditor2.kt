/*
 * Focus listener for a port cell editor: when focus leaves the field, the typed text goes through
 * the model's checkPort, and if that reports an error, the row whose port number matches the
 * edited port is removed.
 */
package com.intellij.cwm.plugin.ports

import com.intellij.ui.components.fields.ExtendableTextField
import java.awt.event.FocusEvent
import java.awt.event.FocusListener

class CodeWithMePortsTableModel2GetEditor2(private val model: CodeWithMePortsTableModel,
                                           private val port: UiForwardedPort,
                                           private val cellEditor: ExtendableTextField) : FocusListener {
    override fun focusGained(e: FocusEvent?) {
    }

    override fun focusLost(e: FocusEvent?) {
        // Both sides are parsed to numbers, so an unparsable port matches the first unparsable
        // item, because null equals null.
        val previous = model.items.firstOrNull { item -> item.port.toIntOrNull() == port.port.toIntOrNull() }
        // An invalid port left in the editor drops the matching row
        if (model.checkPort(port, cellEditor.text, cellEditor) != null && previous != null) {
            model.removeRow(model.indexOf(previous))
        }
    }

}
