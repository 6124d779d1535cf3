// Stand-in for the host platform: runs code under the read lock (the stand-in has no locks).
package com.intellij.openapi.application

fun <T> runReadAction(runnable: () -> T): T = runnable()
