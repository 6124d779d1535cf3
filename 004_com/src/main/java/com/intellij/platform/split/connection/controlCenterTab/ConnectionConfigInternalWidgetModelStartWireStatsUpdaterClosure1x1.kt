/*
 * A suspend lambda object that formats the registry's registered wires into presentable text and
 * stores it in the model's transport speed property.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import kotlinx.coroutines.CoroutineScope

internal class ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(
  private val model: ConnectionConfigInternalWidgetModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each invocation looks up the registry again and overwrites the property with a fresh
    // snapshot.
    model.getTransportSpeedStateProperty().set(
      WireStatsPresentationUtil.getWireStatsPresentableText(
        WireStatsRegistryService.getInstance().registeredWires,
      )
    )
  }
}
