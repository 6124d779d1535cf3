// Stand-in for the host platform: hears of a hint being hidden.
package com.intellij.ui

import java.util.EventListener
import java.util.EventObject

interface HintListener : EventListener {
  fun hintHidden(event: EventObject)
}
