package com.intellij.cwm.plugin.following

import com.intellij.ui.HintListener
import com.intellij.ui.LightweightHint

import java.util.EventObject

// Hides the cloned hint once the original one is hidden
class FollowingEditorHintListenerHintShownClosure2 internal constructor(private val hint: LightweightHint,
                                                                        private val hintCloned: LightweightHint) : HintListener {
  override fun hintHidden(event: EventObject) {
    hint.removeHintListener(this)
    hintCloned.hide()
  }
}
