/*
 * Points the home path at a temp dir and sets the remote-dev host flag, then checks that the
 * memory settings service treats bin/idea.vmoptions under that home as its user options file.
 * Saving a 2048 heap size must rewrite only the -Xmx line there and leave -Xms128m as it was.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.diagnostic.EditMemorySettingsServiceImpl
import com.intellij.diagnostic.VMOptions
import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class EditMemorySettingsTest {
  @Test
  fun `on a remote-development host the heap size goes into the bundled options file`(@TempDir home: Path) {
    // Both properties are set before the service is looked up, so it resolves its file against
    // this home and this flag.
    System.setProperty("idea.home.path", home.toString())
    System.setProperty("idea.remote.dev.host", "true")
    val bundled = Files.createDirectories(home.resolve("bin")).resolve("idea.vmoptions")
    Files.write(bundled, listOf("-Xms128m", "-Xmx750m"))
    val service = ApplicationManager.getApplication().getService(EditMemorySettingsServiceImpl::class.java)!!
    assertEquals(bundled, service.getUserOptionsFile())
    // HEAP with 2048 turns -Xmx750m into -Xmx2048m; comparing whole lists also shows that no line
    // was added, dropped or reordered.
    service.save(VMOptions.MemoryKind.HEAP, 2048)
    assertEquals(listOf("-Xms128m", "-Xmx2048m"), Files.readAllLines(bundled))
  }
}
