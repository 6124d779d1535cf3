// Stand-in for the host platform: runs on the UI thread, at once when already there.
package com.intellij.openapi.application

fun runInEdt(action: () -> Unit) {
  if (EdtExecutor.isEdt()) action() else EdtExecutor.execute(action)
}
