// Stand-in for the host platform: a status-bar widget that shows an icon.
package com.intellij.openapi.wm

import javax.swing.Icon
import kotlinx.coroutines.flow.Flow

interface IconWidgetPresentation : WidgetPresentation {
  fun icon(): Flow<Icon?>
}
