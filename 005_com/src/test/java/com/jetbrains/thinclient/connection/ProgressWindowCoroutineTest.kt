/*
 * Runs ProgressWindowCoroutine against a stub window whose isCancelled flow the test flips by
 * hand. It checks that the coroutine shows the window and stays suspended until cancellation
 * arrives. After that it must fail with FlowAbortedException, and its Deferred must end cancelled.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connection.errors.FlowAbortedException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProgressWindowCoroutineTest {
  /**
   * Records whether show was called; isCancelled starts false, so at first the coroutine has
   * nothing to abort.
   */
  private class Window : ConnectionProgressWindow {
    override val isCancelled = MutableStateFlow(false)
    var shown = false

    override fun show() {
      shown = true
    }
  }

  @Test
  fun `the progress window shows and its cancellation aborts the connection's progress`() = runBlocking<Unit> {
    val window = Window()
    val progress = async { ProgressWindowCoroutine(showProgress = false, progressWindow = window).run() }
    while (!window.shown) yield()
    // One more yield lets the coroutine run past show and suspend, so the completion check is not
    // made too early.
    yield()
    assertFalse(progress.isCompleted)
    window.isCancelled.value = true
    assertThrows(FlowAbortedException::class.java) { runBlocking { progress.await() } }
    assertTrue(progress.isCancelled)
  }
}
