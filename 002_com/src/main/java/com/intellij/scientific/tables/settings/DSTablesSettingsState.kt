package com.intellij.scientific.tables.settings

import com.intellij.openapi.application.ApplicationManager

/** The settings of the data-frame tables (an application service). */
class DSTablesSettingsState {
  /** Whether NumPy arrays and Torch/TensorFlow tensors are shown as tables. */
  var numpyTorchTensorflowDisplayAsTable: Boolean = true

  /** Whether the inspections of a table run as soon as the table is created. */
  var runInspectionRightAfterTableCreation: Boolean = false

  companion object {
    /**
     * Static for Java callers. It throws a NullPointerException when the service is not
     * registered.
     */
    @JvmStatic
    fun getInstance(): DSTablesSettingsState = ApplicationManager.getApplication().getService(DSTablesSettingsState::class.java)!!
  }
}
