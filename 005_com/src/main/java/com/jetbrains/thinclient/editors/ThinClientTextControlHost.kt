package com.jetbrains.thinclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.util.ThreeState
import com.jetbrains.rdclient.editors.FrontendTextControlBindingPolicy

/** Decides whether a frontend editor is bound to a backend text control: the first policy that is sure decides; else not. */
class ThinClientTextControlHost {
  fun shouldBind(editor: Editor): Boolean {
    // Policies are asked in extension order, and the first YES or NO wins, so that order settles
    // any conflict.
    for (policy in POLICY_EP.extensionList) {
      when (policy.shouldBind(editor)) {
        ThreeState.YES -> return true
        ThreeState.NO -> return false
        ThreeState.UNSURE -> logger.debug("$policy is not sure about $editor")
      }
    }
    // With no policies, or only UNSURE answers, the editor is not bound.
    return false
  }

  companion object {
    // the name is not in the code: taken from the interface's name
    val POLICY_EP: ExtensionPointName<FrontendTextControlBindingPolicy> = ExtensionPointName.create("com.intellij.frontendTextControlBindingPolicy")
  }
}
