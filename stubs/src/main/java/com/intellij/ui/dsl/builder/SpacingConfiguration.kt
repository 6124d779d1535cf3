// Stand-in for the host platform: the gaps a settings panel puts between its rows and cells.
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val horizontalSmallGap: Int
  val verticalComponentGap: Int
}
