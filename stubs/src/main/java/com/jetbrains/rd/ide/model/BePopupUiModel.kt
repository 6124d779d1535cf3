// Stand-in for the rd protocol models: the balloons a client shows, by id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class BePopupUiModel {
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
}
