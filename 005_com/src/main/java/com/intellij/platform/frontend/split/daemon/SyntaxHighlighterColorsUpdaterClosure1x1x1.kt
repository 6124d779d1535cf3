package com.intellij.platform.frontend.split.daemon

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes highlighting in all editors of the given updater.
 */
internal class SyntaxHighlighterColorsUpdaterClosure1x1x1(
  private val updater: SyntaxHighlighterColorsUpdater
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    updater.updateAllEditors()
  }
}
