package com.jetbrains.rdserver.build

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that binds the build host to the protocol model.
 * @param host The build host to bind
 */
internal class BindWithModelLambda(
  private val host: BuildHost,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    host.bindWithModel()
  }
}
