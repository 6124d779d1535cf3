// Stand-in for the rd platform: a service with a lifetime that ends when it is disposed.
package com.jetbrains.rd.platform.util.idea

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService : Disposable {
  val serviceLifetime: LifetimeDefinition = LifetimeDefinition()

  override fun dispose() {
    serviceLifetime.terminate()
  }
}
