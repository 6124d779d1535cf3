// Stand-in for the host platform: message dialogs; no dialog is drawn, the text goes to stderr.
package com.intellij.openapi.ui

object Messages {
  const val OK: Int = 0

  /**
   * The platform's CANCEL is 1, so code that tests the number itself reads differently here.
   */
  const val CANCEL: Int = 2

  @JvmStatic fun getWarningIcon(): javax.swing.Icon? = null

  @JvmStatic fun getErrorIcon(): javax.swing.Icon? = null

  @JvmStatic fun showMessageDialog(project: com.intellij.openapi.project.Project?, message: String, title: String, icon: javax.swing.Icon?) {
    System.err.println("$title: $message")
  }

  /** No dialog can be shown here: the answer is Cancel. */
  @JvmStatic fun showOkCancelDialog(project: com.intellij.openapi.project.Project?, message: String, title: String, okText: String,
                                    cancelText: String, icon: javax.swing.Icon?): Int {
    System.err.println("$title: $message")
    return CANCEL
  }

  @JvmStatic fun showErrorDialog(message: String?, title: String?) {
    System.err.println("$title: $message")
  }

  /** No dialog is drawn: the message goes to stderr and the dialog counts as closed (-1). */
  @JvmStatic fun showDialog(parent: java.awt.Component?, message: String?, title: String?, options: Array<String>, defaultOptionIndex: Int, icon: javax.swing.Icon?): Int {
    System.err.println("$title: $message ${options.joinToString("/", "[", "]")}")
    return -1
  }

  @JvmStatic fun showMessageDialog(parent: java.awt.Component?, message: String?, title: String?, icon: javax.swing.Icon?) {
    System.err.println("$title: $message")
  }
}
