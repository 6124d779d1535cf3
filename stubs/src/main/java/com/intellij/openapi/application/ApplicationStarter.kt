// Stand-in for the host platform: an application starter (registered as <appStarter id=… implementation=…/>), and its coroutine form.
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  val requiredModality: Int get() = NOT_IN_EDT
  val isHeadless: Boolean get() = true

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("Class ${javaClass.name} must implement `processExternalCommandLine()`")

  companion object {
    const val NON_MODAL: Int = 1
    const val ANY_MODALITY: Int = 2
    const val NOT_IN_EDT: Int = 3
    const val EP_NAME: String = "com.intellij.appStarter"

    /** The starter registered under [id], or null. */
    fun findStarter(id: String): ApplicationStarter? {
      val app = ApplicationManager.getApplication()
      return app.extensionBeans(EP_NAME).firstOrNull { it.attributes["id"] == id }?.let { app.extension(it) as ApplicationStarter }
    }
  }
}

abstract class ModernApplicationStarter : ApplicationStarter {
  final override val requiredModality: Int get() = ApplicationStarter.NOT_IN_EDT

  abstract suspend fun start(args: List<String>)

  final override fun main(args: List<String>) {
    throw UnsupportedOperationException("Use start(args)")
  }
}
