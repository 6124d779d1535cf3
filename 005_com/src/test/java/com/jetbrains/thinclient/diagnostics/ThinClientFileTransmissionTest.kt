/*
 * Checks that fileTransmissionModel ties the model's chunk size to a registry key for as long as
 * the given disposable lives. The size starts at 1 shl 20 (1048576) and follows a change to 4096.
 * After disposal it ignores a change to 8192.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientFileTransmissionTest {
  @Test
  fun `the model follows the registry's chunk size until its disposable is disposed`() {
    val model = FileTransmissionModel()
    val disposable = Disposable {}
    ThinClientFileTransmission.fileTransmissionModel(model, disposable)
    assertEquals(1 shl 20, model.chunkSize.value)
    Registry.set("thin.client.file.transmission.chunk.size", "4096")
    assertEquals(4096, model.chunkSize.value)
    Disposer.dispose(disposable)
    Registry.set("thin.client.file.transmission.chunk.size", "8192")
    assertEquals(4096, model.chunkSize.value)
  }
}
