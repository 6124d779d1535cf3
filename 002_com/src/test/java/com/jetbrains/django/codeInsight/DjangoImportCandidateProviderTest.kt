/*
 * Checks the registered import candidate provider against a Django package in the SDK. A class
 * defined in django.core.paginator and imported by django.core is offered only from django.core,
 * and only while the django.separate.imports registry key is on.
 */
package com.jetbrains.django.codeInsight

import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.roots.OrderRootType
import com.intellij.openapi.roots.RootProvider
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.cls
import com.jetbrains.django.fromImport
import com.jetbrains.django.ref
import com.jetbrains.django.statement
import com.jetbrains.python.codeInsight.imports.AutoImportQuickFix
import com.jetbrains.python.codeInsight.imports.PyImportCandidateProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoImportCandidateProviderTest {
  @Test
  fun `a Django class is offered for import by the package that imports it, when the registry key is set`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val sitePackages = site.dir("python/site-packages")
    // The SDK's only class root is site-packages; every other root type gets no folders.
    ModuleRootManager.getInstance(site.module).setSdk(object : Sdk {
      override fun getName() = "Python"
      override fun getHomePath() = root.resolve("python").toString()
      override fun getRootProvider() = RootProvider { type -> if (type == OrderRootType.CLASSES) arrayOf(sitePackages) else VirtualFile.EMPTY_ARRAY }
    })
    site.file("python/site-packages/django/__init__.py", "django")
    // django.core brings Paginator into its namespace with a from-import.
    site.file("python/site-packages/django/core/__init__.py", "django.core", fromImport("django.core.paginator", "Paginator"))
    site.file("python/site-packages/django/core/paginator.py", "django.core.paginator", cls("Paginator"))
    // An unresolved name used in a project file, whose reference the provider is asked about.
    val usage = ref("Paginator")
    site.file("blog/views.py", "blog.views", statement(usage))
    // single() fails the test unless exactly one provider is registered.
    val provider = PyImportCandidateProvider.EP_NAME.extensionList.single()

    val withoutKey = AutoImportQuickFix()
    provider.addImportCandidates(usage.reference, "Paginator", withoutKey)
    // With the key off, the provider adds no candidates.
    assertEquals(emptyList<String>(), withoutKey.candidates)

    Registry.set("django.separate.imports", "true")
    // try/finally turns the key off again even when the assertion fails, so other tests start with
    // it off.
    try {
      val quickFix = AutoImportQuickFix()
      provider.addImportCandidates(usage.reference, "Paginator", quickFix)
      // Only the importing package is offered, not django.core.paginator where the class is
      // defined.
      assertEquals(listOf("django.core"), quickFix.candidates)
    }
    finally {
      Registry.set("django.separate.imports", "false")
    }
  }
}
