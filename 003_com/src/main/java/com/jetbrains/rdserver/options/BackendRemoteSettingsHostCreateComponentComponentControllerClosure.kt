/*
 * Adapts a page's top-component controller to the client model. A left component becomes a
 * transfer control tied to this lifetime and the host's session, and the progress flag is copied
 * as is.
 */
package com.jetbrains.rdserver.options

import com.intellij.openapi.options.Configurable
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import java.awt.Component

/** Passes what a page's top component asks for on to the client. */
internal class BackendRemoteSettingsHostCreateComponentComponentControllerClosure(
  private val model: TopComponentControllerModel,
  private val lifetime: Lifetime,
  private val host: BackendRemoteSettingsHost,
) : Configurable.TopComponentController {
  override fun setLeftComponent(component: Component?) {
    // A null component clears the client's left component.
    model.leftComponent.set(component?.let { createDirectTransferComponent(lifetime, host.session, it) })
  }

  override fun showProgress(start: Boolean) {
    model.progress.set(start)
  }
}
