// Stand-in for the host platform: the result of a command-line run, and the processor of a second command line handed to the running IDE.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import kotlinx.coroutines.future.future
import java.util.concurrent.CompletableFuture

data class CliResult(val exitCode: Int, val message: String?) {
  companion object {
    @JvmField val OK: CliResult = CliResult(0, null)
  }
}

class CommandLineProcessorResult(val future: CompletableFuture<CliResult>)

object CommandLineProcessor {
  /** Hands [args] to the starter whose id is their first item, when it takes external command lines. */
  @JvmStatic fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    if (starter == null || !starter.canProcessExternalCommandLine()) {
      return CommandLineProcessorResult(CompletableFuture.completedFuture(CliResult(1, "Cannot process command line: $args")))
    }
    return CommandLineProcessorResult(ApplicationManager.getApplication().coroutineScope.future {
      starter.processExternalCommandLine(args, currentDirectory)
    })
  }
}
