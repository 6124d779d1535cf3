/*
 * Builds a scrollable settings tab for a split-mode connection: an enable checkbox with a reset
 * link, ping rows, transport and wire state rows with drop buttons, and one editable row per
 * connection config property. getControl first asks the subclass for a model through the abstract
 * getModel(lifetime, project) and keeps it in _model for that lifetime. Every builder helper then
 * reads the model through the parameterless getModel(). Reactive properties of the model drive
 * which panels and the reset link are visible, and each collapsible panel writes its expand state
 * back into componentState. Grid names, message keys and error texts come from decodeString, which
 * reads a table filled in the companion's init block.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigIntProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit
import org.jetbrains.annotations.ApiStatus

/**
 * Base for the tab: subclasses supply the model, the two drop actions and optionally extra panels;
 * this class wires them into the control tree.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab: ConnectionConfigInternalWidgetCustomizationSingleSide {
  companion object {
    /**
     * Left margin for the name labels of nested rows, applied through withSubItemMargin.
     */
    private const val SUB_ITEM_MARGIN_LEFT: Int = 20

    /**
     * Left margin of the label shown while the feature is not enabled.
     */
    private const val DISABLED_LABEL_MARGIN_LEFT: Int = 27

    // Encoded string table, filled once when the class is loaded
    private val encodedStrings: Array<String?>

    // Decoded strings, filled on first use
    private val decodedStrings: Array<String?>

    /**
     * Fills a 44-slot table by reading chunks of text in sequence and transforming each character;
     * the second part restarts with its own key and starting chunk length.
     */
    init {
      val strings = arrayOfNulls<String>(44)
      val charKeys = intArrayOf(77, 66, 10, 10, 111, 13, 80)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = '\u0011'.code
      var position = -1
      var key = 27
      var lastPart = false
      // Each chunk is preceded by its length, except the first one of each part
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the part key combined with one of seven rotating values,
          // so index 7 reuses charKeys[0].
          chars[index] = (chars[index].code xor (key xor charKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        // count is not reset between parts, so both parts fill the same 44-slot array one after
        // the other.
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // The loop switches data, key and starting length exactly once; after the second part runs
        // out, lastPart stops it.
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 'I'.code
        position = -1
        key = 64
        lastPart = true
      }
      encodedStrings = strings
      // Same size as the encoded table; a null slot means that entry has not been decoded yet.
      decodedStrings = arrayOfNulls(44)
    }

    /**
     * 256-entry table indexed by the low byte of an encoded entry's first character; the value
     * found is subtracted from both per-entry keys.
     */
    private val stringKeyOffsets = intArrayOf(
      165, 3, 20, 174, 106, 179, 153, 124, 164, 93, 50, 235, 185, 58, 62, 137,
      223, 238, 248, 77, 105, 175, 147, 82, 239, 205, 117, 86, 13, 2, 94, 224,
      7, 28, 130, 73, 122, 37, 110, 55, 146, 172, 120, 211, 236, 202, 98, 177,
      91, 180, 107, 56, 32, 163, 250, 243, 197, 26, 193, 118, 42, 230, 156, 43,
      157, 52, 96, 65, 244, 31, 108, 237, 126, 61, 214, 181, 15, 253, 87, 226,
      40, 8, 9, 129, 79, 12, 196, 97, 241, 45, 222, 17, 121, 95, 159, 81,
      231, 200, 178, 247, 47, 104, 89, 160, 21, 204, 168, 187, 198, 33, 23, 41,
      57, 115, 173, 212, 14, 70, 136, 254, 1, 64, 35, 19, 0, 80, 206, 240,
      221, 133, 148, 162, 199, 90, 123, 63, 54, 255, 232, 109, 245, 190, 60, 138,
      102, 203, 151, 176, 76, 161, 99, 34, 83, 46, 25, 18, 75, 66, 84, 209,
      74, 51, 246, 16, 195, 182, 184, 154, 210, 167, 215, 30, 208, 192, 113, 116,
      39, 219, 135, 171, 225, 251, 100, 53, 59, 69, 216, 127, 152, 68, 11, 4,
      119, 234, 6, 78, 150, 158, 252, 144, 220, 22, 242, 143, 111, 92, 183, 131,
      166, 125, 218, 194, 188, 191, 213, 169, 186, 207, 170, 103, 5, 10, 145, 134,
      140, 189, 38, 48, 142, 67, 36, 132, 112, 88, 227, 24, 128, 217, 139, 228,
      249, 85, 72, 27, 155, 141, 71, 233, 229, 49, 201, 44, 114, 29, 149, 101,
    )

    // Decodes an entry of the string table and caches the result
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot comes from index, key and a fixed constant XORed together and masked to 16 bits;
      // it must land in 0..43 or the array access throws.
      val slot = (index xor key xor -0x16fc) and 0xffff
      // A cached result is returned at once without decoding the entry again.
      decodedStrings[slot]?.let { return it }
      // The !! throws if the chosen slot was never filled.
      val chars = encodedStrings[slot]!!.toCharArray()
      // The offset is read from the first character before any character is changed.
      val offset = stringKeyOffsets[chars[0].code and 0xff]
      val mixed = seed xor key
      // Key for even positions: low byte of seed xor key minus the offset, wrapped into 0..255;
      // for example, low byte 10 and offset 165 give 10 - 165 + 256 = 101.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // Key for odd positions, taken the same way from the second byte of seed xor key.
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each decoded character the key is rotated right by 3 within 8 bits and XORed
          // with that character, so decoding has to run from index 0 upward; for example, key 101
          // rotates to 172 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The result is interned and cached, so later calls for the same slot return the same
      // instance.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }

  /**
   * Model for the lifetime passed to getControl; null before that and again once the lifetime
   * ends.
   */
  private var _model: ConnectionConfigInternalWidgetModel? = null

  // Names of properties left out when checking whether anything can be reset
  private val propertiesExpandState = arrayOf(
    decodeString(1317515640 + 751, 1317515640 - 5624, 12106195295587L.toInt()),
    decodeString(1317515640 + 750, 1317515640 + 5110, 12106195295587L.toInt()),
    decodeString(1317515640 + 749, 1317515640 + 16747, 12106195295587L.toInt()),
    decodeString(1317515640 + 748, 1317515640 - 2527, 12106195295587L.toInt()),
  )

  /**
   * Availability comes from the application-level widget service, so the project argument does not
   * affect it.
   */
  override fun isAvailable(project: Project): Boolean =
    service<ConnectionConfigurationWidgetService>().isAvailable

  /**
   * Supplies the model for one getControl call; the returned model is then subscribed and started
   * on the same lifetime.
   */
  abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel

  /**
   * Called by the transport row's drop button.
   */
  abstract fun dropTransport(project: Project)

  /**
   * Called by the wire row's drop button.
   */
  abstract fun dropWire(project: Project)

  /**
   * Used by every builder helper; it throws IllegalStateException when called before getControl
   * has stored a model or after its lifetime has ended.
   */
  protected fun getModel(): ConnectionConfigInternalWidgetModel =
    _model ?: error(decodeString(31063590 - 23097, 31063590 - 13618, 30528596495073L.toInt()))

  override fun getControl(lifetime: Lifetime, project: Project): BeControl {
    // Must run before any panel is built, because every builder reads the model through
    // getModel(); the closing action clears _model when the lifetime terminates.
    lifetime.bracketIfAlive({
      val model = getModel(lifetime, project).also {
        it.subscribeOnProxyState(lifetime)
        it.startWireStatsUpdater(lifetime)
      }
      // The model is stored only after its proxy-state subscription and wire statistics updater
      // are started.
      _model = model
    }, {
      _model = null
    })

    // The three panels are built first, their visibility is wired next, and then they are placed
    // top to bottom: toggle, disabled text, connection.
    return scrollablePanel(verticalScrollbar = BeScrollbarPolicy.VERTICAL) {
      val enableTogglePanel = verticalGrid {
        enableTogglePanel(lifetime)
      }
      val disabledTextPanel = verticalGrid {
        disabledTextPanel()
      }
      val connectionPanel = verticalGrid {
        pingPanel(lifetime)
        connectionStatePanel(lifetime, project)
        connectionConfigPanel(lifetime)
        addAdditionalPanels(this, lifetime, project)
      }

      // The enabled property is a nullable Boolean: null or false shows the disabled text and
      // hides the connection panel, and only true shows the connection panel.
      getModel().getEnabledProperty().advise(lifetime) { enable ->
        disabledTextPanel.setVisibility(enable == null || enable == false)
        connectionPanel.setVisibility(enable == true)

      }
      verticalGrid {
        row {
          enableTogglePanel as BeControl
        }

        row {
          disabledTextPanel as BeControl
        }

        row {
          connectionPanel as BeControl
        }
      }.withMargin(15, 20, 20, 20)
    }
  }

  /**
   * Hook called inside the connection panel's grid after the standard panels; the default adds
   * nothing, and anything added here is hidden along with the connection panel.
   */
  open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {

  }

  /**
   * Puts the enabled checkbox and the reset link in the same row of a named grid.
   */
  private fun VerticalGridBuilder.enableTogglePanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-261091440 - 13466, -261091440 - 14120, 36778066064363L.toInt())) {
        newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1) {
          checkbox(PlatformSplitBundle.message(decodeString(718394670 + 59027, 718525740 - 59093, 123518246015711L.toInt())), getModel().getEnabledProperty(), lifetime)
        }
        existingRowChild(BeSizingType.Fit, 1) {
          createResetButton(lifetime)
        }
      }
    }
  }

  /**
   * True only when the widget service is enabled and some stored property of componentState, other
   * than those named in propertiesExpandState, differs from its default.
   */
  private fun requireReset(): Boolean {
    val widgetService = service<ConnectionConfigurationWidgetService>()
    if (!widgetService.isEnabled) return false

    // The expand states of the panels are not compared
    return !getModel().componentState.isEqualToDefault {
      // Keeps only properties whose name is not in the excluded list.
      it.name !in propertiesExpandState
    }
  }

  /**
   * Filters the stored properties, then requires every remaining one to equal its default; if the
   * filter leaves nothing, all returns true and no reset is needed.
   */
  private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any>) -> Boolean = { true }): Boolean =
    __getProperties().filter(filter).all { property -> property.isEqualToDefault() }

  /**
   * Only content of the panel shown while the feature is not enabled.
   */
  private fun VerticalGridBuilder.disabledTextPanel() {
    row {
      label(PlatformSplitBundle.message(decodeString(-1974700620 + 21102, -1974700620 + 25209, 123224586395963L.toInt()))).withMargin(DISABLED_LABEL_MARGIN_LEFT)
    }
  }

  /**
   * Several handlers below set the link's visibility, and the most recent change decides whether
   * it shows.
   */
  private fun createResetButton(lifetime: Lifetime): BeLink {
    val resetLink = link(PlatformSplitBundle.message(decodeString(-1294185180 + 31207, 1294185180 - 36165, 21411706121758L.toInt())), lifetime) {
      getModel().resetConfiguration()
    }

    // Turning the feature off hides the link regardless of the stored state.
    getModel().getEnabledProperty().advise(lifetime) { enable ->
      resetLink.setVisibility(if (enable == true) requireReset() else false)
    }
    // Also show the link when a delay is empty
    getModel().getDelayPingDirectProperty().subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(if (durationEntry.value.isEmpty()) true else requireReset())
    }
    // Same rule for the UI ping delay: an empty value shows the link even when the feature is off.
    getModel().getDelayPingUiProperty().subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(if (durationEntry.value.isEmpty()) true else requireReset())
    }
    // Only show the link when there is anything to reset
    getModel().getConnectionConfigProperties().forEach { property ->
      property.subscribeOnChange(lifetime) {
        // Any config property change recomputes visibility from requireReset.
        resetLink.setVisibility(requireReset())
      }
    }

    // Sets the starting visibility before any change arrives.
    resetLink.setVisibility(requireReset())
    return resetLink
  }

  /**
   * The panel opens with the expand state stored in componentState.pingPanelExpanded.
   */
  private fun VerticalGridBuilder.pingPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(1175960040 + 39126, -1175960040 - 18262, 89389978336154L.toInt())) {
        createPingRow(lifetime, PingKind.DIRECT)
        createPingRow(lifetime, PingKind.UI)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(1175960040 + 39127, 1175960040 + 32876, 89389978336154L.toInt())),
        getModel().componentState.pingPanelExpanded,
      ).also {
        // Writes each expand or collapse back into componentState.
        it.isExpanded.advise(lifetime) { value ->
          getModel().componentState.pingPanelExpanded = value
        }
      }
    }
  }

  /**
   * Builds one row for a ping kind: name, live ping state, a label, the delay text box and its
   * unit.
   */
  private fun SpanGridBuilder.createPingRow(lifetime: Lifetime, kind: PingKind) {
    val pingStateProperty = when (kind) {
      PingKind.DIRECT -> getModel().getPingsDirectProperty()
      PingKind.UI -> getModel().getPingUiProperty()
    }
    val delayProperty = when (kind) {
      PingKind.DIRECT -> getModel().getDelayPingDirectProperty()
      PingKind.UI -> getModel().getDelayPingUiProperty()
    }.also { property ->
      if (property.value.value.toLongOrNull() == null) {
        property.value.set("")
      }
    }
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1) {
      // Label text comes from the kind's own description.
      label(kind.description).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit, 1) {
      // Live label bound to the ping state property; the monospace style and minimum width keep
      // the column steady as the value changes.
      label(pingStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
        .withMinSize(50)
        .withMargin(20)
    }
    existingRowChild(BeSizingType.Fit, 1) {
      label(PlatformSplitBundle.message(decodeString(262533210 - 35861, -262533210 + 29172, 6394943802723L.toInt()))).withMargin(25)
    }
    existingRowChild(BeSizingType.Fit, 1) {
      // The text box edits the delay text directly, and intValueTextBoxValidationRule checks every
      // value.
      textBox(delayProperty.value, lifetime)
        .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
        .withMargin(5)
    }
    existingRowChild(BeSizingType.Fit, 1) {
      // Unit chooser bound to the delay property's unit.
      durationUnitComboBox(lifetime, delayProperty)
    }
  }

  /**
   * The collapsible panel holds the transport row and the wire row, and its expand state is kept
   * in componentState.connectionStatePanelExpanded.
   */
  private fun VerticalGridBuilder.connectionStatePanel(lifetime: Lifetime, project: Project) {
    row {
      verticalGrid(decodeString(-1894092570 + 22536, 1894092570 - 15338, 98837681480137L.toInt())) {
        transportPanel(lifetime, project)
        wirePanel(lifetime, project)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(-1894092570 + 22531, 1894092570 - 11312, 98837681480137L.toInt())),
        getModel().componentState.connectionStatePanelExpanded,
      ).also {
        // Writes each expand or collapse back into componentState.
        it.isExpanded.advise(lifetime) { value ->
          getModel().componentState.connectionStatePanelExpanded = value
        }
      }
    }
  }

  /**
   * The speed label is sized Fill, so it takes the space left between the name and the drop
   * button.
   */
  private fun SpanGridBuilder.transportPanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1) {
      label(PlatformSplitBundle.message(decodeString(-1786353030 - 28512, 1786353030 + 33135, 18148023210555L.toInt()))).withSubItemMargin()
    }

    existingRowChild(BeSizingType.Fill, 1) {
      label(getModel().getTransportSpeedStateProperty(), lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }

    existingRowChild(BeSizingType.Fit, 1) {
      button(PlatformSplitBundle.message(decodeString(1859490090 - 54793, 1859359020 + 61240, 14386281009667L.toInt())), lifetime) {
        dropTransport(project)
      }.withMargin(20)
    }
  }

  /**
   * Same layout as the transport row, but the state label is sized Fit.
   */
  private fun SpanGridBuilder.wirePanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1) {
      label(PlatformSplitBundle.message(decodeString(-899795550 - 39306, 899795550 + 36523, 20706937173307L.toInt()))).withSubItemMargin()
    }

    existingRowChild(BeSizingType.Fit, 1) {
      label(getModel().getWireConnectionStateProperty(), lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }

    existingRowChild(BeSizingType.Fit, 1) {
      button(PlatformSplitBundle.message(decodeString(-2003536020 - 2830, 2003536020 + 6052, 125372098905458L.toInt())), lifetime) {
        dropWire(project)
      }.withMargin(20)
    }
  }

  /**
   * The collapsible panel's expand state is kept in componentState.connectionConfigPanelExpanded.
   */
  private fun VerticalGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(868994100 + 62551, -869125170 + 64667, 74357899733414L.toInt())) {
        connectionControlPanel(lifetime)
      }.inCollapsiblePanel(
        PlatformSplitBundle.message(decodeString(868994100 + 62548, -868994100 - 64693, 74357899733414L.toInt())),
        getModel().componentState.connectionConfigPanelExpanded
      ).also {
        it.isExpanded.advise(lifetime) { value ->
          getModel().componentState.connectionConfigPanelExpanded = value
        }
      }
    }
  }

  /**
   * The call resolves to the SpanGridBuilder overload of connectionConfigPanel, not back to the
   * VerticalGridBuilder one.
   */
  private fun SpanGridBuilder.connectionControlPanel(lifetime: Lifetime) {
    connectionConfigPanel(lifetime)
  }

  /**
   * Rows appear in the order the model lists its config properties.
   */
  private fun SpanGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    getModel().getConnectionConfigProperties().forEach { configProperty ->
      addConnectionConfigProperty(lifetime, configProperty)
    }
  }

  /**
   * One row per property: name label, value text box, then a suffix control chosen by the property
   * type.
   */
  private fun SpanGridBuilder.addConnectionConfigProperty(lifetime: Lifetime, property: ConnectionConfigProperty<*>) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1) {
      label(property.name).withSubItemMargin()
    }

    // Uses the same rule as the ping delays, so the text box never opens on non-numeric text.
    if (property.value.value.toLongOrNull() == null) {
      // Replace any non-numeric value with an empty string.
      property.value.set("")
    }

    existingRowChild(BeSizingType.Fit, 1) {
      textBox(property.value, lifetime)
        .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
        .withMargin(10)
    }

    // Duration properties get a unit combobox, int properties get a fixed suffix label, and any
    // other subtype makes building the tab throw IllegalStateException.
    val suffixView = when (property) {
      is ConnectionConfigDurationProperty -> {
        durationUnitComboBox(lifetime, property)
      }

      is ConnectionConfigIntProperty -> {
        // The suffix is wrapped in a new Property, so the label keeps the value read here.
        label(Property(property.suffix), lifetime)
      }

      else -> error(decodeString(189265080 + 22334, -189265080 - 13003, 3285460689632L.toInt()))
    }
    existingRowChild(BeSizingType.Fit, 1) {
      suffixView.withMargin(5)
    }
  }

  /**
   * Accepts only text that parses as an Int and is not negative: "7" passes, "-1" gets the second
   * error, and non-numeric text or "2147483648", which overflows Int, gets the first.
   */
  internal fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult {
    val value = valueString.toIntOrNull()
      ?: return ValidationCheckResult(decodeString(-616684350 + 17741, -616684350 + 21829, 93283011363608L.toInt()))
    return when {
      value < 0 -> ValidationCheckResult(decodeString(-616684350 + 17734, 616684350 - 18204, 93283011363608L.toInt()))
      else -> ValidationCheckResult(null, null, ValidationStates.validationPassed)
    }
  }

  /**
   * Options come from the model's durationUnitValues, and each one is shown through shorten.
   */
  private fun durationUnitComboBox(
    lifetime: Lifetime,
    property: ConnectionConfigDurationProperty
  ): BeControl =
    combobox<DurationUnit>(property.unit, lifetime, ConnectionConfigInternalWidgetModel.durationUnitValues) {
      // Each option is rendered as a label with the shortened unit name.
      label(it.shorten())
    }.withMargin(5).withMaxSize(150)

  /**
   * Applies the left margin of [SUB_ITEM_MARGIN_LEFT] used for sub-items.
   */
  protected fun BeControl.withSubItemMargin(): BeControl =
    withMargin(SUB_ITEM_MARGIN_LEFT)

  /**
   * Milliseconds get a decoded short label, and every other unit shows its enum name, for example
   * SECONDS.
   */
  @NlsSafe
  private fun DurationUnit.shorten() =
    when (this) {
      DurationUnit.MILLISECONDS -> decodeString(1396157640 + 52944, 1396157640 + 46580, 41290419376778L.toInt())
      else -> name
    }
}
