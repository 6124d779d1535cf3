// Stand-in for the host platform: the code vision settings an editor shows with.
package com.intellij.codeInsight.codeVision

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap

/**
 * Defaults held in memory only; the platform's model loads and saves the user's settings.
 */
class CodeVisionSettingsLiveModel {
  val isEnabled: IProperty<Boolean> = Property(true)
  val defaultPosition: IProperty<CodeVisionAnchorKind> = Property(CodeVisionAnchorKind.Top)
  val visibleMetricsAboveDeclarationCount: IProperty<Int> = Property(5)
  val visibleMetricsNextToDeclarationCount: IProperty<Int> = Property(5)
  val disabledCodeVisionProviderIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
  val codeVisionGroupToPosition: MutableMap<String, CodeVisionAnchorKind> = ConcurrentHashMap()
}
