/*
 * Measures whether ThinClientTabIconHolder shows its loading spinner for an editor composite that
 * becomes available after a given time. The registry sets the spinner delay to 50 ms for the test
 * and back to 300 ms afterwards.
 */
package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.LocalFileSystem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientTabIconHolderTest {
  @AfterEach
  fun tearDown() = Registry.set("thin.client.tab.icon.spinner.delay", "300")

  /**
   * Launches setAvailable after availableAfterMillis, waits for the icon, then reads the spinner
   * flag; runBlocking also waits for the launched child before it returns.
   */
  private fun spinnerShown(availableAfterMillis: Long): Boolean = runBlocking {
    Registry.set("thin.client.tab.icon.spinner.delay", "50")
    val composite = EditorComposite(LocalFileSystem.getInstance().findFileByPath("/")!!, emptyList())
    val holder = ThinClientTabIconHolder()
    launch { delay(availableAfterMillis); composite.setAvailable() }
    holder.waitForIcon(composite)
    holder.showsLoadingSpinner
  }

  @Test
  fun `a tab shows the spinner only when its editor takes longer than the delay`() {
    // 0 ms is under the 50 ms delay, so no spinner shows; 300 ms is over it, so the spinner shows.
    assertEquals(listOf(false, true), listOf(spinnerShown(0), spinnerShown(300)))
  }
}
