// Stand-in for the host platform: one step of a popup; a chosen value may open the next step.
package com.intellij.openapi.ui.popup

interface PopupStep<T> {
  fun onChosen(selectedValue: T?, finalChoice: Boolean): PopupStep<*>?

  companion object {
    @JvmField val FINAL_CHOICE: PopupStep<*>? = null
  }
}
