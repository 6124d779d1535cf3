// Stand-in for the host platform: the remote API that navigates to a backend navigatable by its id (the backend's implementation is the application service registered for it).
package com.jetbrains.rd.platform.codeWithMe.navigation

import com.intellij.openapi.application.ApplicationManager

interface NavigatableApi {
  suspend fun navigate(id: Int, requestFocus: Boolean)

  companion object {
    suspend fun getInstance(): NavigatableApi = ApplicationManager.getApplication().getServiceAsync(NavigatableApi::class.java)
  }
}
