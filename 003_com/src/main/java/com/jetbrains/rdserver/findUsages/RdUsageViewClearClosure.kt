/*
 * Clears the view's own usage collection and then the usage items held by its session, ignoring
 * the coroutine scope it receives.
 */
package com.jetbrains.rdserver.findUsages

import kotlinx.coroutines.CoroutineScope

internal class RdUsageViewClearClosure(
    private val view: RdUsageView
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        view.usages.clear()
        view.usageSession.usages.items.clear()
    }
}
