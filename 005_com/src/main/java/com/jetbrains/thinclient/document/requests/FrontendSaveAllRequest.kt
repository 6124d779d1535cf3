/*
 * Defines the save-all request; each createModel call builds a fresh RdSaveAllRequest as its
 * model.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveAllRequest : FrontendSimpleRequest() {

  override fun createModel() = RdSaveAllRequest()
  override fun debugDescription() = REQUEST_DEBUG_LABEL

  companion object {

    private val REQUEST_DEBUG_LABEL = """""".trimIndent()
  }
}
