// Stand-in for the host platform: the result of a BeDSL validation rule.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(
  val message: String?,
  val tooltip: String? = null,
  val state: ValidationStates = ValidationStates.validationError,
)
