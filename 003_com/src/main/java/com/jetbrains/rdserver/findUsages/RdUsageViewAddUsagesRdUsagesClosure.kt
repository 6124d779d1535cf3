package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.jetbrains.rd.ide.model.RdUsageBase
import kotlinx.coroutines.CoroutineScope

// Converts each new usage into its protocol model, keeping the original order.
internal class RdUsageViewAddUsagesRdUsagesClosure(
    private val newUsages: Collection<Usage>,
    private val view: RdUsageView
) : suspend (CoroutineScope) -> Map<Usage, RdUsageBase> {
    override suspend operator fun invoke(scope: CoroutineScope): Map<Usage, RdUsageBase> {
        return newUsages.associateWith { view.convertUsage(it) }
    }
}
