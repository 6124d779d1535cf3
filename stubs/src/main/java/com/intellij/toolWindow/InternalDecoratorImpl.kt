// Stand-in for the host platform: the frame of a tool window, with an optional header above its content.
package com.intellij.toolWindow

import javax.swing.JComponent
import com.intellij.openapi.wm.impl.InternalDecorator

open class InternalDecoratorImpl : InternalDecorator() {
  var headerComponent: JComponent? = null
}
