// Stand-in for the host platform: the start. Creates the application (which reads every META-INF/plugin.xml on the class path)
// and runs the application starter whose id is the first argument: premain, then start (modern starter) or main, then waits for the
// work the starter left on the application's coroutine scope.
package com.intellij.idea

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

object Main {
  @JvmStatic fun main(args: Array<String>) {
    val exitCode = start(args.toList())
    if (exitCode != 0) exitProcess(exitCode)
  }

  /** Runs the starter named by `args[0]` (the IDE's own starter when there is none); returns the exit code. */
  @JvmStatic fun start(args: List<String>): Int {
    ApplicationManager.getApplication()
    val starter = if (args.isEmpty()) IdeStarter() else ApplicationStarter.findStarter(args[0])
    if (starter == null) {
      System.err.println("Unknown command: ${args[0]}")
      return 1
    }
    starter.premain(args)
    runBlocking {
      if (starter is ModernApplicationStarter) starter.start(args) else starter.main(args)
      do {
        val left = ApplicationManager.getApplication().coroutineScope.coroutineContext.job.children.toList()
        left.joinAll()
      } while (left.isNotEmpty())
    }
    return 0
  }
}
