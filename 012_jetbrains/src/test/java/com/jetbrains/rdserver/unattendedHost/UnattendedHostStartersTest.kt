/*
 * Starts the universal unattended host through Main with the recording test starters as delegates,
 * then reads back what each delegate received. The cases cover argument cleaning before premain
 * and start, the thread a classic main runs on for each modality, routing a second command line,
 * and registering a backend location.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.Main
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class UnattendedHostStartersTest {
  @Test
  fun `universal host hands the cleaned arguments to its delegate's premain and start`() {
    assertEquals(0, Main.start(listOf("unattended-host-universal", "test-delegate", "a", "--remote-dev-port=7", "b")))
    // The host's command name is dropped and the delegate's name leads; --remote-dev-port=7 is
    // removed while a and b keep their order.
    assertEquals(listOf("test-delegate", "a", "b"), TestDelegateStarter.premainArgs)
    assertEquals(listOf("test-delegate", "a", "b"), TestDelegateStarter.startArgs)
  }

  @Test
  fun `a classic delegate runs main on the EDT unless it must not`() {
    // Only NOT_IN_EDT keeps main off the EDT; both other modalities run it there.
    for ((modality, onEdt) in listOf(ApplicationStarter.NOT_IN_EDT to false, ApplicationStarter.ANY_MODALITY to true,
                                     ApplicationStarter.NON_MODAL to true)) {
      TestClassicStarter.modality = modality
      assertEquals(0, Main.start(listOf("unattended-host-universal", "test-classic", "--remote-dev-y", "z")))
      assertEquals(listOf("test-classic", "z"), TestClassicStarter.mainArgs)
      assertEquals(onEdt, TestClassicStarter.ranOnEdt, "modality $modality")
    }
  }

  @Test
  fun `a second command line goes, cleaned, to the starter it names`() {
    val host = ApplicationStarter.findStarter("unattended-host-universal")!!
    // The working directory is passed through, and the test delegate returns it as the result
    // message.
    val result = runBlocking { host.processExternalCommandLine(listOf("unattended-host-universal", "test-delegate", "--remote-dev-a", "c"), "/work") }
    assertEquals(listOf("test-delegate", "c"), TestDelegateStarter.externalArgs)
    assertEquals("/work", result.message)
  }

  @Test
  fun `registering a backend location links the IDE home into the given folder, then exits`(@TempDir dir: Path) {
    val home = Files.createDirectories(dir.resolve("ide-home"))
    // The IDE home is set through this system property, which PathManager reads, so the home is
    // the temporary folder.
    System.setProperty("idea.home.path", home.toString())
    val dist = dir.resolve("dist/backends")
    assertEquals(0, Main.start(listOf("unattended-host-universal", "unattended-register-backend-location", dist.toString())))
    // The link is named after the home folder and points at the home itself.
    assertEquals(home, Files.readSymbolicLink(dist.resolve("ide-home")))
    assertTrue(ApplicationManager.getApplication().isExitRequested)
  }
}
