/*
 * Walks an adapter's window depth-first and offers each Swing component to the registered binders
 * in order. The first binder that accepts and returns binding info adds a local component to the
 * adapter under the given lifetime.
 */
package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import javax.swing.JComponent

/** Binds the components of an adapter's window that a registered binder accepts as local components of its panel. */
object LuxBackendLocalBindingManager {
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    if (binders.isEmpty()) return
    bindTree(lifetime, adapter.window, adapter, binders)
  }

  private fun bindTree(lifetime: Lifetime, container: Container, adapter: LuxComponentAdapter, binders: List<LuxBackendLocalBinder>) {
    for (child in container.components) {
      if (child is JComponent) {
        var skipSubtree = false
        for (binder in binders) {
          val behavior = binder.accept(child, adapter)
          if (behavior == LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT) continue
          // A binder that accepts but binds nothing (null) does not end the search; the next
          // binder is tried.
          val info = binder.bind(lifetime, child, adapter) ?: continue
          adapter.addLocalComponent(lifetime, info.localComponent)
          skipSubtree = behavior == LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
          break
        }
        // Only a bound component whose binder said ACCEPT_SKIP_SUBTREE hides its children;
        // otherwise the walk goes on into them.
        if (skipSubtree) continue
      }
      if (child is Container) bindTree(lifetime, child, adapter, binders)
    }
  }
}
