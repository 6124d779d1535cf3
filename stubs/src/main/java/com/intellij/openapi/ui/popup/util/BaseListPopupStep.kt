// Stand-in for the host platform: a popup step listing values under a title.
package com.intellij.openapi.ui.popup.util

import com.intellij.openapi.ui.popup.PopupStep

open class BaseListPopupStep<T>(val title: String?, val values: List<T>) : PopupStep<T> {
  override fun onChosen(selectedValue: T?, finalChoice: Boolean): PopupStep<*>? = PopupStep.FINAL_CHOICE
}
