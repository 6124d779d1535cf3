/*
 * Checks the registered type hint provider and stub suppressor against django-stubs files. The
 * first test resolves the _User placeholder in the auth stub to the model named by AUTH_USER_MODEL
 * in the settings. The second checks that stubs under django-stubs are ignored unless a registry
 * key allows them.
 */
package com.jetbrains.django.codeInsight

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.LocalFileSystem
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.cls
import com.jetbrains.django.fromImport
import com.jetbrains.django.ref
import com.jetbrains.django.statement
import com.jetbrains.django.str
import com.jetbrains.python.codeInsight.typing.PyTypeHintProvider
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.TypeEvalContext
import com.jetbrains.python.pyi.PyiFile
import com.jetbrains.python.pyi.PyiStubSuppressor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class DjangoStubsTest {
  /**
   * Creates an empty .pyi file and its PSI; Files.createFile throws if the path exists, so each
   * path is used once per test.
   */
  private fun pyi(site: DjangoProject, relativePath: String, moduleName: String): PyiFile {
    val path = site.root.resolve(relativePath)
    Files.createDirectories(path.parent)
    Files.createFile(path)
    return PyiFile(site.project, LocalFileSystem.getInstance().findFileByPath(path.toString())!!, moduleName)
  }

  @Test
  fun `the _User placeholder of the auth stubs stands for the AUTH_USER_MODEL of the settings`(@TempDir root: Path) {
    val site = DjangoProject(root)
    site.file("blog/models.py", "blog.models", fromImport("django.db.models.base", "Model"), cls("Author", ref("Model")))
    // "blog.Author" names app blog and model Author, which resolves to blog.models.Author.
    site.file("site/settings.py", "site.settings", assign("AUTH_USER_MODEL", str("blog.Author")))
    // The default settings path is site/settings.py, the file written just above.
    site.addDjangoFacet()
    val stub = pyi(site, "django-stubs/contrib/auth/models.pyi", "django.contrib.auth.models")
    val placeholder = ref("_User")
    // The placeholder reference is put into the stub's PSI, so the hint is parsed within the auth
    // stub module.
    stub.addChild(statement(placeholder))

    val hint = PyTypeHintProvider.EP_NAME.extensionList.single()
      .parseTypeHint(placeholder, null, placeholder, TypeEvalContext.codeAnalysis(site.project, stub))
    // The hint's value is the model class, not the placeholder.
    assertEquals("blog.models.Author", (hint!!.get() as PyClassType).classQName)
  }

  @Test
  fun `django-stubs files are suppressed unless the registry key enables them`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val suppressor = PyiStubSuppressor.EP_NAME.extensionList.single()
    // A path through django-stubs is ignored; the same file name in another folder is not.
    assertTrue(suppressor.isIgnoredStub(pyi(site, "lib/django-stubs/db/models.pyi", "django.db.models")))
    assertFalse(suppressor.isIgnoredStub(pyi(site, "lib/other/models.pyi", "other.models")))
    Registry.set("django.enable.pyi.stubs", "true")
    try {
      // A new path is used here because createFile would throw on the file made above.
      assertFalse(suppressor.isIgnoredStub(pyi(site, "lib/django-stubs/db/fields.pyi", "django.db.fields")))
    }
    finally {
      // Turned off in finally so a failed assertion does not leave stubs enabled for other tests.
      Registry.set("django.enable.pyi.stubs", "false")
    }
  }
}
