/*
 * Asks the backend to save settings. createModel turns the two flags into the protocol model, and
 * debugDescription gives them as readable text.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveSettingsRequest(
  private val forceSavingAllSettings: Boolean,
  private val forceExecuteImmediately: Boolean,
) : FrontendSimpleRequest() {

  /**
   * The flags go in constructor order into the model's positional parameters.
   */
  override fun createModel() = RdSaveSettingsRequest(forceSavingAllSettings, forceExecuteImmediately)
  override fun debugDescription() = "save settings (all: $forceSavingAllSettings, immediately: $forceExecuteImmediately)"
}
