/*
 * Defines the refresh request the frontend submits; each createModel call builds a new
 * RdRefreshRequest as the model that is sent.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendRefreshRequest : FrontendSimpleRequest() {

  override fun createModel(): RdRequest = RdRefreshRequest()
  override fun debugDescription() = REQUEST_DEBUG_LABEL

  companion object {

    private val REQUEST_DEBUG_LABEL = """""".trimIndent()
  }
}
