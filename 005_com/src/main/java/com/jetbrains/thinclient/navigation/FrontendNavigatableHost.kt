/*
 * Forwards a navigation request, given as an integer id and a focus flag, to NavigatableApi on a
 * coroutine launched in the injected scope.
 */
package com.jetbrains.thinclient.navigation

import com.intellij.openapi.components.Service
import com.jetbrains.rd.platform.codeWithMe.navigation.NavigatableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Service
internal class FrontendNavigatableHost(private val scope: CoroutineScope) {
    fun navigate(id: Int, requestFocus: Boolean) {
        // Returns at once; the API is fetched and called later inside the coroutine, so callers
        // never see its outcome.
        scope.launch {
            val api = NavigatableApi.getInstance()
            api.navigate(id, requestFocus)
        }
    }
}
