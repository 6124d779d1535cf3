/*
 * Fills the file transmission model's chunk size and parallel-chunk count from the registry. It
 * then adds one listener per key, tied to parentDisposable.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionModel

/** Gives the file transmission model the chunk sizes of the registry, and again whenever they change there. */
object ThinClientFileTransmission {
  private const val CHUNK_SIZE_KEY = "thin.client.file.transmission.chunk.size"
  private const val PARALLEL_CHUNKS_KEY = "thin.client.file.transmission.parallel.chunks"

  fun fileTransmissionModel(model: FileTransmissionModel, parentDisposable: Disposable) {
    // Sets the current values first, so the model is filled before any change arrives.
    setValuesFromRegistry(model)
    for (key in listOf(CHUNK_SIZE_KEY, PARALLEL_CHUNKS_KEY)) {
      Registry.get(key).addListener(ThinClientFileTransmissionFileTransmissionModelClosure1x1(model), parentDisposable)
    }
  }

  fun setValuesFromRegistry(model: FileTransmissionModel) {
    // Registry.intValue falls back to its default when the key gives no value: 1 shl 20 = 1048576
    // chunk size and 4 parallel chunks.
    model.chunkSize.set(Registry.intValue(CHUNK_SIZE_KEY, 1 shl 20))
    model.parallelChunks.set(Registry.intValue(PARALLEL_CHUNKS_KEY, 4))
  }
}
