/*
 * Checks that a start with the "command-line" id forwards the remaining arguments to the starter
 * they name. It also checks that start returns only after that starter has finished.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.ide.CliResult
import com.intellij.idea.Main
import com.intellij.openapi.application.ApplicationStarter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlinx.coroutines.delay
import java.util.concurrent.CompletableFuture

/** A starter that takes a second command line and keeps its arguments, a while after it is handed them. */
class TestCliStarter : ApplicationStarter {
  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // If start did not wait, getNow in the test would see an incomplete future and give null.
    delay(200)
    received.complete(args)
    return CliResult.OK
  }

  companion object {
    /**
     * Shared across instances, so the test reads the arguments whichever instance start creates;
     * it can be completed only once per run.
     */
    val received = CompletableFuture<List<String>>()
  }
}

class CommandLineStarterTest {
  @Test
  fun `the command-line starter hands the arguments after its id to the starter they name, and the start waits for it`() {
    // Start returns 0 and hands over "test-cli" and what follows, without "command-line".
    assertEquals(0, Main.start(listOf("command-line", "test-cli", "open", "x.txt")))
    assertEquals(listOf("test-cli", "open", "x.txt"), TestCliStarter.received.getNow(null))
  }
}
