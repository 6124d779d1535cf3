// Stand-in for the rd protocol models: how a status-bar widget shows on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

abstract class WidgetPresentationModel {
  val tooltip: Property<String?> = Property(null)
  val shortcut: Property<String?> = Property(null)
}

class TextWidgetPresentationModel : WidgetPresentationModel() {
  val text: Property<String> = Property("")
}

class IconWidgetPresentationModel : WidgetPresentationModel() {
  val icon: Property<IconModel?> = Property(null)
}
