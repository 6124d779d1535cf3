// Stand-in for the rd protocol models: the validation state of a UI-automation control.
package com.jetbrains.ide.model.uiautomation

class ValidationResult(val state: ValidationStates)
