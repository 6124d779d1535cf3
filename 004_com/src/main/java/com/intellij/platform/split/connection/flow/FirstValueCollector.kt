/*
 * Suspends until the adapted state flow yields one value.
 */
package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.flow.first

internal suspend fun firstValue(owner: FeatureFlags) {
    val flow = owner.stateFlow
    BooleanFlowAdapter(flow).first()
}
