package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.util.registry.Registry
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The icon of an editor tab whose file the backend is still opening: after a delay without the editor becoming available,
 * the tab shows a loading spinner; once it is available, the spinner wait is cancelled.
 */
class ThinClientTabIconHolder {
  /**
   * Once set, nothing here clears it.
   */
  @Volatile var showsLoadingSpinner: Boolean = false
    private set

  fun setLoadingSpinner() {
    showsLoadingSpinner = true
  }

  /**
   * Defaults to 300 where the registry has no value.
   */
  fun getDelayFromRegistry(): Long = Registry.intValue(SPINNER_DELAY_KEY, 300).toLong()

  suspend fun waitForIcon(composite: EditorComposite) = coroutineScope {
    // The spinner wait and the editor wait run side by side. The scope returns only when both have
    // ended.
    val loadingSpinnerWaiting = launch {
      ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(this@ThinClientTabIconHolder).invoke(this)
      ThinClientTabIconHolderClosure1x1x1(this@ThinClientTabIconHolder).invoke()
    }
    // Once the editor is available, the spinner wait is cancelled, so a fast editor never gets a
    // spinner.
    launch {
      ThinClientTabIconHolderIconProcessingWaitingClosure1x1(composite).invoke(this)
      ThinClientTabIconHolderClosure1x1x2(loadingSpinnerWaiting).invoke()
    }
  }

  companion object {
    private const val ENABLED_KEY = "thin.client.tab.icon.loading"
    private const val AVAILABLE_KEY = "thin.client.tab.icon.available"
    private const val SPINNER_DELAY_KEY = "thin.client.tab.icon.spinner.delay"

    /** Whether tabs wait for their editors at all. */
    fun isEnabled(): Boolean = Registry.`is`(ENABLED_KEY, true)

    /** Whether the tab icons are already there, so that no spinner is needed. */
    fun isAvailable(): Boolean = Registry.`is`(AVAILABLE_KEY, false)
  }
}
