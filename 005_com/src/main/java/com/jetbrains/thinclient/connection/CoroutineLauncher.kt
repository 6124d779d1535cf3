/*
 * Adapts a scope, context and suspend block to the Z interface: J launches the block as a new
 * coroutine, while J_3 returns the application's coroutine scope instead of the stored one.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.J.Z
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches [function] in [scope] with [context] and exposes the application coroutine scope.
 */
internal class CoroutineLauncher(private val scope: CoroutineScope,
                                 private val context: CoroutineContext,
                                 private val function: suspend CoroutineScope.() -> Any?) : Z {

  override fun J_3(): CoroutineScope {
    return (ApplicationManager.getApplication() as ComponentManagerEx).getCoroutineScope()
  }

  override fun J() {
    // Returns at once; the launched Job is not kept.
    scope.launch(context) {
      function()
    }
  }
}
