// Stand-in for the rd protocol models: the popups and balloons a client shows, by id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class BePopupUiModel {
  val bePopups: ViewableMap<Int, BePopup> = ViewableMap()
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
}
