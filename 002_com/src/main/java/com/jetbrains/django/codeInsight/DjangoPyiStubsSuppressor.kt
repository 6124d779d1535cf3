/*
 * Hides pyi stubs whose file path contains a django-stubs directory, unless the registry enables
 * them. Files with no virtual file are never hidden.
 */
package com.jetbrains.django.codeInsight

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.python.pyi.PyiFile
import com.jetbrains.python.pyi.PyiStubSuppressor

class DjangoPyiStubsSuppressor : PyiStubSuppressor {
  override fun isIgnoredStub(file: PyiFile): Boolean {
    if (Registry.`is`("django.enable.pyi.stubs")) {
      return false
    }
    val vFile = file.virtualFile ?: return false
    // This is a plain substring test on a forward-slash path.
    return vFile.path.contains("/django-stubs/")
  }
}
