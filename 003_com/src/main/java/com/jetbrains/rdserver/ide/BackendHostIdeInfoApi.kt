/*
 * Returns the host IDE's product code, read from the running application's build information.
 */
package com.jetbrains.rdserver.ide

import com.intellij.openapi.application.ApplicationInfo
import com.jetbrains.rd.platform.codeWithMe.rpc.HostIdeInfoApi

class BackendHostIdeInfoApi : HostIdeInfoApi {
  override suspend fun getHostProductCode(): String {
    return ApplicationInfo.getInstance().build.productCode
  }
}
