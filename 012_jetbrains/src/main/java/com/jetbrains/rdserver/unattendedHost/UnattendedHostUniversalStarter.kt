/*
 * Starts an application by first running unattended-host setup through UnattendedStarterUtil, then
 * handing a cleaned argument list to another ApplicationStarter named by the first remaining
 * argument, or to IdeStarter when no name is given or no starter is found. Both premain and start
 * rebuild the cleaned list and the delegate themselves, so the delegate never sees the leading
 * command name. External command lines are cleaned the same way before CommandLineProcessor
 * handles them.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.Endpoint
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

  /**
   * Endpoint passed to UnattendedStarterUtil.start; subclasses can override it.
   */
  open val defaultPort: Endpoint = DefaultPorts.UNATTENDED_HOST

  /**
   * Drops the command name and strips the remote development arguments.
   */
  private fun getCleanedArguments(args: List<String>): List<String> =
    UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()

  private fun getDelegateStarter(args: List<String>): ApplicationStarter {
    // For cleaned arguments ["foo", "a"] the starter "foo" is looked up, and the delegate still
    // receives "foo" as its first argument.
    val delegateStarterName = args.getOrNull(0)
    return delegateStarterName?.let { ApplicationStarter.findStarter(it) } ?: IdeStarter()
  }

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()

    val remainingArguments = getCleanedArguments(args)
    getDelegateStarter(remainingArguments).premain(remainingArguments)
  }

  // hook for subclasses, called before the delegate starter is run
  open suspend fun beforeDelegatingInStart(args: List<String>) {

  }

  override suspend fun start(args: List<String>) {
    // Setup receives the arguments minus only the command name, before the remote development
    // arguments are stripped.
    UnattendedStarterUtil.start(defaultPort, args.drop(1))

    val remainingArguments = getCleanedArguments(args)
    beforeDelegatingInStart(remainingArguments)
    val delegate = getDelegateStarter(remainingArguments)
    // Modern starters are awaited directly, while other starters run main in a context chosen from
    // their required modality.
    if (delegate is ModernApplicationStarter) {
      delegate.start(remainingArguments)
    }
    else {
      // NOT_IN_EDT keeps the caller's context, ANY_MODALITY runs on the EDT with any modality, and
      // every other value runs on the EDT.
      val context = when (delegate.requiredModality) {
        ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
        ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
        else -> Dispatchers.EDT
      }
      withContext(context) {
        delegate.main(remainingArguments)
      }
    }
  }

  override val isHeadless: Boolean = false

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // Awaiting the future suspends this call rather than blocking until the processor finishes.
    return CommandLineProcessor.processExternalCommandLine(getCleanedArguments(args), currentDirectory).future.await()
  }
}
