/*
 * Checks that navigate on FrontendNavigatableHost reaches the registered NavigatableApi with its
 * id and focus flag.
 */
package com.jetbrains.thinclient.navigation

import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.navigation.NavigatableApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * Completes its deferred with the first request only, since complete on an already completed
 * CompletableDeferred leaves the value unchanged.
 */
class RecordingNavigatableApi : NavigatableApi {
  val request = CompletableDeferred<Pair<Int, Boolean>>()

  override suspend fun navigate(id: Int, requestFocus: Boolean) {
    request.complete(id to requestFocus)
  }
}

class FrontendNavigatableHostTest {
  @Test
  fun `a navigation request reaches the backend's navigation API`() = runBlocking {
    service<FrontendNavigatableHost>().navigate(42, true)
    // The cast expects this recording class to be the registered NavigatableApi instance; the
    // await below gives up after 5000 ms.
    val api = NavigatableApi.getInstance() as RecordingNavigatableApi
    assertEquals(42 to true, withTimeout(5000) { api.request.await() })
  }
}
