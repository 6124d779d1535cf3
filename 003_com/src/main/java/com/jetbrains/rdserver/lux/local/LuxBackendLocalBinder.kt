/*
 * The binding manager asks each registered binder, through accept, whether a component is its own,
 * then calls bind to make the client-side model; binders are found through the extension point
 * name.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

/** Picks components of a Lux window that the client shows natively, and makes their models. */
interface LuxBackendLocalBinder {
  /**
   * ACCEPT_SKIP_SUBTREE also stops the manager from visiting the component's children once the
   * component is bound.
   */
  enum class AcceptBehavior { DO_NOT_ACCEPT, ACCEPT, ACCEPT_SKIP_SUBTREE }

  class BindingInfo(val localComponent: LxLocalComponent, val hostComponent: JComponent)

  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?

  companion object {
    @JvmField val EP_NAME: ExtensionPointName<LuxBackendLocalBinder> = ExtensionPointName("com.intellij.luxBackendLocalBinder")
  }
}
