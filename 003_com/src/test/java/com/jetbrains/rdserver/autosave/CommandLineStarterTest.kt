package com.jetbrains.rdserver.autosave

import com.intellij.ide.CliResult
import com.intellij.idea.Main
import com.intellij.openapi.application.ApplicationStarter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** A starter that takes a second command line and keeps its arguments. */
class TestCliStarter : ApplicationStarter {
  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    received.complete(args)
    return CliResult.OK
  }

  companion object {
    val received = CompletableFuture<List<String>>()
  }
}

class CommandLineStarterTest {
  @Test
  fun `the command-line starter hands the arguments after its id to the starter they name`() {
    assertEquals(0, Main.start(listOf("command-line", "test-cli", "open", "x.txt")))
    assertEquals(listOf("test-cli", "open", "x.txt"), TestCliStarter.received.get(10, TimeUnit.SECONDS))
  }
}
