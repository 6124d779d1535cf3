package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.util.function.Consumer

/** Follows the component of the adapter's window that takes keyboard input: the cursor shown follows it. */
internal class LuxComponentAdapterTrackInputLocationClosure(private val adapter: LuxComponentAdapter) : Consumer<Component?> {
  override fun accept(component: Component?) {
    // Ignored until the adapter is bound; the update runs now or after layout.
    if (adapter.isBound) adapter.runOrQueueAfterLayout { adapter.updateCursor() }
  }
}
