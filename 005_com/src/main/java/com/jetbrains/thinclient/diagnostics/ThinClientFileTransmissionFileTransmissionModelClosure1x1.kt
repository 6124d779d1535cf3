/*
 * Registry listener that, after a value changes, reapplies registry settings to the captured file
 * transmission model through ThinClientFileTransmission.setValuesFromRegistry.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.jetbrains.rd.ide.model.FileTransmissionModel

class ThinClientFileTransmissionFileTransmissionModelClosure1x1 internal constructor(private val model: FileTransmissionModel) : RegistryValueListener {

    override fun afterValueChanged(value: RegistryValue) {
        ThinClientFileTransmission.setValuesFromRegistry(model)
    }
}
