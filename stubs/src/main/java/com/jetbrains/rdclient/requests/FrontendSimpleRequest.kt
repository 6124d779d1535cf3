// Stand-in for the host platform: a frontend request that is sent to the backend as one rd model.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest
  abstract fun debugDescription(): String
}
