// Stand-in for the host platform: a component manager whose services can be awaited.
package com.intellij.openapi.components

interface ComponentManagerEx {
  suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T

  fun getCoroutineScope(): kotlinx.coroutines.CoroutineScope
}
