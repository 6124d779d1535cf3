// Stand-in for the host platform: an extension point; its extensions are those the plug-in descriptors register under its name.
package com.intellij.openapi.extensions

import com.intellij.openapi.application.ApplicationManager

class ExtensionPointName<T : Any>(val name: String) {
  /** The first extension that meets the condition; extensions that fail are skipped. */
  fun findFirstSafe(condition: (T) -> Boolean): T? = extensionList.firstOrNull { runCatching { condition(it) }.getOrDefault(false) }

  companion object {
    @JvmStatic fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }

  @Suppress("UNCHECKED_CAST")
  val extensionList: List<T>
    get() {
      val app = ApplicationManager.getApplication()
      return app.extensionBeans(name).map { app.extension(it) as T }
    }
}
