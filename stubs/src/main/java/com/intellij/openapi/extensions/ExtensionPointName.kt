// Stand-in for the host platform: an extension point, listing the extensions the plug-in descriptors register under its name.
package com.intellij.openapi.extensions

import com.intellij.openapi.application.ApplicationManager

class ExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  val extensionList: List<T> get() = ApplicationManager.getApplication().extensions(name) as List<T>
  val extensions: List<T> get() = extensionList

  companion object {
    @JvmStatic fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
