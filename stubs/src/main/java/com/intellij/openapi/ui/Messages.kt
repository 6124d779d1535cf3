// Stand-in for the host platform: message dialogs; no dialog is drawn, the text goes to stderr.
package com.intellij.openapi.ui

object Messages {
  @JvmStatic fun showErrorDialog(message: String?, title: String?) {
    System.err.println("$title: $message")
  }
}
