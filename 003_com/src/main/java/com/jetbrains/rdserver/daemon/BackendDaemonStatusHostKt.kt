/*
 * Converts a heavy-process latch type into the model enum constant of the same kind, one for each
 * of the three types.
 */
@file:JvmName("BackendDaemonStatusHostKt")

package com.jetbrains.rdserver.daemon

import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel

/**
 * With no else branch, a new latch type stops this from compiling until it gets a mapping.
 */
internal fun HeavyProcessLatch.Type.toModel(): HeavyProcessTypeModel = when (this) {
  HeavyProcessLatch.Type.Indexing -> HeavyProcessTypeModel.INDEXING
  HeavyProcessLatch.Type.Syncing -> HeavyProcessTypeModel.SYNCING
  HeavyProcessLatch.Type.Processing -> HeavyProcessTypeModel.PROCESSING
}
