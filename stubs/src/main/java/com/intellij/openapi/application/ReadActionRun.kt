// Stand-in for the host platform: runs an action under the read lock (the stand-in has no locks).
package com.intellij.openapi.application

suspend fun <T> readAction(action: () -> T): T = action()
