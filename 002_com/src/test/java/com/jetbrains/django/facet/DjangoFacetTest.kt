/*
 * Checks the Django facet and its configuration. Adding the facet marks the module and project as
 * Django. Configuration fields written to a JDOM element are read back into a new configuration,
 * and the settings panel shows one configuration and applies it to another.
 */
package com.jetbrains.django.facet

import com.jetbrains.django.DjangoProject
import org.jdom.Element
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoFacetTest {
  @Test
  fun `the registered facet type marks a module as Django and its settings are written and read back`(@TempDir root: Path) {
    val site = DjangoProject(root)
    assertFalse(DjangoFacet.isPresent(site.module))
    // A settings path other than the default, so the read-back value shows it was stored.
    site.addDjangoFacet("mysite/settings.py")
    assertSame(DjangoFacetType.getInstance(), DjangoFacet.getInstance(site.module)!!.type)
    assertTrue(DjangoFacet.isPresentInAnyModule(site.project))

    val stored = DjangoFacet.getInstance(site.module)!!.configuration
    // Set on the facet's stored configuration after creation, so the round trip covers them too.
    stored.setEnvVariables(mapOf("DJANGO_DEBUG" to "1"))
    stored.setDoNotUseTestRunner(true)
    val element = Element("configuration")
    // Written to an XML element and read into a fresh configuration, so every field below must
    // survive the round trip.
    stored.writeExternal(element)

    val read = DjangoFacetConfiguration()
    read.readExternal(element)
    // The root folder is read back as the path of the project root folder.
    assertEquals(site.dir("").path, read.projectRootPath)
    assertEquals("mysite/settings.py", read.settingsFilePath)
    assertEquals(mapOf("DJANGO_DEBUG" to "1"), read.envVariables)
    assertTrue(read.doNotUseTestRunner())
  }

  @Test
  fun `the settings panel shows a configuration and applies its fields to another`(@TempDir root: Path) {
    val site = DjangoProject(root)
    // The settings file is created on disk before the panel shows its path.
    site.file("mysite/settings.py", "mysite.settings")
    val shown = DjangoFacetConfiguration()
    shown.setProjectRootFolderFile(site.dir(""))
    shown.setSettingsFilePath("mysite/settings.py")
    shown.setTrackFilePattern("migrations;fixtures")
    val panel = DjangoSettingsPanel(site.project)
    // reset fills the panel's fields from the configuration shown.
    panel.reset(shown)

    val target = DjangoFacetConfiguration()
    // A default configuration differs from the panel's fields until apply copies them over.
    assertTrue(panel.isModified(target))
    panel.apply(target)
    assertFalse(panel.isModified(target))
    assertEquals("mysite/settings.py", target.settingsFilePath)
    assertEquals("migrations;fixtures", target.trackFilePattern)
  }
}
