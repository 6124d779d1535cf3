/*
 * Builds a settings module with INSTALLED_APPS and ROOT_URLCONF, adds the Django facet, and reads
 * the settings back through the model API and DjangoSettingsPy. It then inserts an app and reads
 * the list again. The second test shows that without the facet no API is made.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.codeInsight.DjangoSettingsPy
import com.jetbrains.django.str
import com.jetbrains.python.Result
import com.jetbrains.python.psi.impl.PyListLiteralExpressionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoModelApiTest {
  @Test
  fun `the model API of a Django module reads its settings, and an app is inserted into INSTALLED_APPS`(@TempDir root: Path) {
    val site = DjangoProject(root)
    site.file("site/settings.py", "site.settings",
              assign("INSTALLED_APPS", PyListLiteralExpressionImpl(str("blog"))),
              assign("ROOT_URLCONF", str("site.urls")))
    site.addDjangoFacet()

    // The cast throws if create returns a Failure.
    val api = (DjangoModelApi.create(site.module) as Result.Success).result
    assertEquals(site.dir(""), api.djangoProjectRoot)
    assertEquals("site.urls", DjangoSettingsPy.getRootUrlconf(site.module))
    assertEquals(listOf("blog"), DjangoSettingsPy.getInstalledApps(site.module).map { it.name })

    DjangoSettingsPy.insertAppToInstalledApps("my_blog", site.module)
    // The new app goes after the existing one, written as its config class path: my_blog becomes
    // my_blog.apps.MyBlogConfig.
    assertEquals(listOf("blog", "my_blog.apps.MyBlogConfig"), DjangoSettingsPy.getInstalledApps(site.module).map { it.name })
  }

  @Test
  fun `a module without the Django facet has no model API`(@TempDir root: Path) {
    val site = DjangoProject(root)
    assertTrue(DjangoModelApi.create(site.module) is Result.Failure)
  }
}
