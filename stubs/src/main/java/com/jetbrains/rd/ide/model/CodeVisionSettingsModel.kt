// Stand-in for the rd protocol models: the backend's code vision settings.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet

class CodeVisionSettingsModel {
  val providersLoaded: IProperty<Boolean> = Property(false)
  val disabledProviderIds: ViewableSet<String> = ViewableSet()
  val codeVisionGroupToPosition: IViewableMap<String, CodeVisionAnchorKindModel> = ViewableMap()
  val visibleMetricsAboveDeclarationCount: IProperty<Int> = Property(5)
  val visibleMetricsNextToDeclarationCount: IProperty<Int> = Property(5)
  val defaultPosition: IProperty<CodeVisionAnchorKindModel> = Property(CodeVisionAnchorKindModel.Top)
  val codeVisionEnabled: IProperty<Boolean> = Property(true)
}

val IProtocol.codeVisionSettingsModel: CodeVisionSettingsModel
  get() = getOrCreateExtension(CodeVisionSettingsModel::class) { CodeVisionSettingsModel() }
