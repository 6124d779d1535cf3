/*
 * Playback command that gives the project's first module a Python SDK built from the first
 * environment detected for it, then registers that SDK and marks it ready to use. Detection and
 * setup both run on the calling coroutine, and only the registration step is handed to the event
 * dispatch thread.
 */
package com.intellij.python.performanceTesting

import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.modules
import com.intellij.openapi.projectRoots.impl.SdkConfigurationUtil
import com.intellij.openapi.ui.playback.PlaybackContext
import com.intellij.openapi.ui.playback.commands.PlaybackCommandCoroutineAdapter
import com.intellij.openapi.util.UserDataHolderBase
import com.jetbrains.python.orLogException
import com.jetbrains.python.sdk.configuration.PyProjectSdkConfiguration
import com.jetbrains.python.sdk.detectAssociatedEnvironments
import com.jetbrains.python.sdk.getBasePath
import com.jetbrains.python.sdk.setupAssociated

@Suppress("UnstableApiUsage")
class ConfigureVirtualEnvSdk(text: String, line: Int) : PlaybackCommandCoroutineAdapter(text, line) {
   override suspend fun doExecute(context: PlaybackContext) {
      val project = context.project
      // first() throws when the project has no modules, so the command assumes at least one
      // exists.
      val module = project.modules.first()
      // Only the first detected environment is tried; the chain yields null when nothing is
      // detected or setup produces nothing.
      val sdk = detectAssociatedEnvironments(module, listOf(), UserDataHolderBase()).firstOrNull()?.let {
         setupAssociated(it, emptyList(), getBasePath(module), true)?.orLogException(LOG)
      }
      // A missing SDK is logged as an error and the command returns without touching project
      // settings.
      if (sdk == null) {
         LOG.error("Cannot configure sdk for module " + module.name)
         return
      }
      // runInEdt may queue the registration, so it can complete after the ready-to-use call below
      // when this runs off the event thread.
      runInEdt { SdkConfigurationUtil.addSdk(sdk) }
      PyProjectSdkConfiguration.setReadyToUseSdk(module.project, module, sdk)
   }

   companion object {
      const val PREFIX: String = "%configureVirtualEnvSdk"
      private val LOG = Logger.getInstance(ConfigureVirtualEnvSdk::class.java)
   }
}
