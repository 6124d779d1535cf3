package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EdtExecutor
import com.intellij.openapi.application.ModernApplicationStarter

/** A delegate for the unattended host: records what it is handed. */
class TestDelegateStarter : ModernApplicationStarter() {
  /**
   * The fields are static, so each run overwrites the last. They are volatile because the starter
   * and the test may run on different threads.
   */
  override fun premain(args: List<String>) { premainArgs = args }
  override suspend fun start(args: List<String>) { startArgs = args }
  override fun canProcessExternalCommandLine(): Boolean = true
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    externalArgs = args
    // Echoes the directory as the message, so a test can check that it was passed through.
    return CliResult(0, currentDirectory)
  }

  companion object {
    @Volatile var premainArgs: List<String>? = null
    @Volatile var startArgs: List<String>? = null
    @Volatile var externalArgs: List<String>? = null
  }
}

/** A classic (main) delegate whose modality the test chooses; records its arguments and whether main ran on the EDT. */
class TestClassicStarter : ApplicationStarter {
  /**
   * Read on every access, so a test can change the modality between runs.
   */
  override val requiredModality: Int get() = modality
  override fun main(args: List<String>) {
    mainArgs = args
    // Records the thread that main actually ran on.
    ranOnEdt = EdtExecutor.isEdt()
  }

  companion object {
    @Volatile var modality: Int = ApplicationStarter.NOT_IN_EDT
    @Volatile var mainArgs: List<String>? = null
    @Volatile var ranOnEdt: Boolean? = null
  }
}
