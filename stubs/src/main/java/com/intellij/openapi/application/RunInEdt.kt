// Stand-in for the host platform: runs code on the UI thread (the stand-in has none that waits: it runs the code at once).
package com.intellij.openapi.application

fun runInEdt(runnable: () -> Unit) = runnable()
