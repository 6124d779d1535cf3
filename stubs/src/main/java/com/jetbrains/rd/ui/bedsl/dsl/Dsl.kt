// Stand-in for the host platform: the BeDSL builders (panels, grids, labels, boxes) of UI-automation controls.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView

class VerticalGridBuilder {
  internal val rows = ArrayList<BeControl>()

  fun row(content: () -> BeControl) {
    rows.add(content())
  }
}

class SpanGridBuilder {
  internal val cells = ArrayList<BeControl>()

  fun newRowChild(width: BeSizingType, height: BeSizingType, span: Int, content: () -> BeControl) {
    cells.add(content())
  }

  fun existingRowChild(width: BeSizingType, span: Int, content: () -> BeControl) {
    cells.add(content())
  }
}

fun verticalGrid(content: VerticalGridBuilder.() -> Unit): BeControl = BeGrid(VerticalGridBuilder().apply(content).rows)

fun verticalGrid(id: String, content: SpanGridBuilder.() -> Unit): BeControl = BeGrid(SpanGridBuilder().apply(content).cells)

fun scrollablePanel(verticalScrollbar: BeScrollbarPolicy, content: () -> BeControl): BeControl = BeGrid(listOf(content()))

/**
 * In this stub the text is ignored and an empty control is returned, whereas the platform's label
 * shows the text.
 */
fun label(text: String): BeControl = BeControl()

fun label(text: IPropertyView<String>, lifetime: Lifetime): BeControl = BeControl()

fun checkbox(text: String, property: IProperty<Boolean>, lifetime: Lifetime): BeControl = BeControl()

fun textBox(property: IProperty<String>, lifetime: Lifetime): BeControl = BeControl()

fun <T> combobox(property: IProperty<T>, lifetime: Lifetime, values: List<T>, presentation: (T) -> BeControl): BeControl =
  BeGrid(values.map(presentation))

/**
 * In this stub the control comes back unchanged and the margins are ignored, unlike the platform,
 * which applies them; the helpers below do the same.
 */
fun <T : BeControl> T.withMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): T = this

fun <T : BeControl> T.withMinSize(width: Int): T = this

fun <T : BeControl> T.withMaxSize(width: Int): T = this

fun <T : BeControl> T.withCustomTextStyle(style: BeFontStyle): T = this

fun <T : BeControl> T.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): T = this
