/*
 * Finds the single command provider whose commands include ConfigureVirtualEnvSdk.PREFIX, builds
 * that command and runs it twice on a fresh project. With no virtual environment present, the
 * module is left without an SDK. Once .venv is laid out, the module's SDK points at its
 * interpreter.
 */
package com.intellij.python.performanceTesting

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.projectRoots.impl.SdkConfigurationUtil
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.ui.playback.PlaybackContext
import com.jetbrains.django.DjangoProject
import com.jetbrains.performancePlugin.CommandProvider
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class ConfigureVirtualEnvSdkTest {
  @Test
  fun `the configureVirtualEnvSdk command makes the module's virtualenv its SDK`(@TempDir root: Path) = runBlocking {
    val application = ApplicationManager.getApplication()
    val provider = application.extensionBeans("com.jetbrains.performancePlugin.commandProvider").map { application.extension(it) }
      .filterIsInstance<CommandProvider>().single { ConfigureVirtualEnvSdk.PREFIX in it.getCommands() }
    val command = provider.getCommands().getValue(ConfigureVirtualEnvSdk.PREFIX).invoke(ConfigureVirtualEnvSdk.PREFIX, 1)
    val site = DjangoProject(root)

    command.execute(PlaybackContext(site.project))
    assertNull(ModuleRootManager.getInstance(site.module).sdk)

    // The layout is a pyvenv.cfg with a home line and an empty bin/python file, which is enough
    // for the command to pick it up.
    Files.createDirectories(root.resolve(".venv/bin"))
    Files.writeString(root.resolve(".venv/pyvenv.cfg"), "home = /usr/bin\n")
    val python = Files.createFile(root.resolve(".venv/bin/python"))
    command.execute(PlaybackContext(site.project))
    assertEquals(python.toString(), ModuleRootManager.getInstance(site.module).sdk.homePath)
    // The new SDK is also the last of all registered SDKs, so the command registers it as well as
    // setting it on the module.
    assertEquals(python.toString(), SdkConfigurationUtil.allSdks.last().homePath)
  }
}
