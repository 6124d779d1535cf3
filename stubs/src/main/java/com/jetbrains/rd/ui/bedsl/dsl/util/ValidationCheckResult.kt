// Stand-in for the host platform: the result of a BeDSL validation rule (nothing is shown, so nothing reads it back).
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(
  message: String?,
  tooltip: String? = null,
  state: ValidationStates = ValidationStates.validationError,
)
