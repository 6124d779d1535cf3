package com.intellij.cwm.plugin.following

import com.intellij.ui.LightweightHint

/** Ties a hint shown to a follower (the clone) to the host's original one. */
class FollowingEditorHintListener {
  fun hintShown(hint: LightweightHint, hintCloned: LightweightHint) {
    // The listener sits on the original only, and hiding the original hides the clone, as
    // FollowingTest checks.
    hint.addHintListener(FollowingEditorHintListenerHintShownClosure2(hint, hintCloned))
  }
}
