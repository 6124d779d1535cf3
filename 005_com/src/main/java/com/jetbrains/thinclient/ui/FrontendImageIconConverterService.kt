package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.awt.Window

/** Turns the backend's image icons into frontend icons; when the backend's icons change (a theme or scale change), all windows repaint. */
@Service(Service.Level.APP)
class FrontendImageIconConverterService(cs: CoroutineScope) {
  /**
   * With one buffered slot, tryEmit never suspends. While one signal still waits for the
   * collector, further signals are dropped, so a burst collapses into fewer repaints.
   */
  private val iconsChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  init {
    cs.launch {
      val repaint = FrontendImageIconConverterServiceClosure1x1(this@FrontendImageIconConverterService)
      iconsChanged.collect { repaint(it) }
    }
  }

  fun iconsChanged() {
    // Callable from any thread without suspending. The result of tryEmit is ignored.
    iconsChanged.tryEmit(Unit)
  }

  fun repaintEverything() {
    Window.getWindows().forEach { it.repaint() }
  }
}
