// Stand-in for the host platform: the frame of a tool window, with an optional header above its content.
package com.intellij.toolWindow

import javax.swing.JComponent
import javax.swing.JPanel

open class InternalDecoratorImpl : JPanel() {
  var headerComponent: JComponent? = null
}
