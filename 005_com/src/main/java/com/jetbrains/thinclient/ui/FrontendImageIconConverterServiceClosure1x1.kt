/*
 * Suspend callback that ignores its Unit argument and asks its owning service to repaint
 * everything.
 */
package com.jetbrains.thinclient.ui

internal class FrontendImageIconConverterServiceClosure1x1(
  private val owner: FrontendImageIconConverterService,
) : suspend (Unit) -> Unit {
  override suspend fun invoke(value: Unit) {
    owner.repaintEverything()
  }
}
