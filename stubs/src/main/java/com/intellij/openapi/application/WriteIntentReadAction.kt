// Stand-in for the host platform: runs an action under the write-intent lock (the stand-in has no locks).
package com.intellij.openapi.application

fun <T> writeIntentReadAction(action: () -> T): T = action()
