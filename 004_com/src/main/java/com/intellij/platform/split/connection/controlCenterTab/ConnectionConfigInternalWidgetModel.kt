/*
 * Backs a connection settings widget with reactive properties for ping readouts, injected ping
 * delays, connection timing settings and the wire connection state. Subclasses supply the
 * persisted state, the wire storage and the ping sources, and the base `init` calls all of them
 * before any subclass constructor code runs. In `init`, properties are built, loaded from
 * `componentState` and then subscribed, so later edits are written back into that state. A direct
 * ping delay becomes a one-side transport delay pushed to wires, a UI ping delay goes to a
 * UI-thread delay processor, and the enabled flag, mirrored into the widget service, decides
 * whether transport delays are applied.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.config.timing.ConnectionTimings
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.observable.ConnectingConnectionState
import com.intellij.platform.split.connection.core.storage.wires.WireStorage
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Every subscription, UI mapping and coroutine started here is bound to `lifetime`, so terminating
 * it stops all of them.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(protected val lifetime: Lifetime, private val project: Project) {
  /**
   * Read in `applyValuesFromState` to seed the duration properties, then written on every later
   * change; it must already be usable when the base `init` runs.
   */
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Called from the base `init`, so implementations must not depend on subclass fields set in the
   * subclass constructor.
   */
  abstract fun getWireStorage(): WireStorage
  abstract fun getDirectPings(project: Project): IPropertyView<Int>
  abstract fun getUiPings(project: Project): IPropertyView<Int>

  private val enabledProperty: IProperty<Boolean>
  private val pingsDirectProperty: IPropertyView<String>
  private val pingUiProperty: IPropertyView<String>
  /**
   * Derived from the direct ping delay by `toTransportDelay`; starts at zero, so a wire that
   * connects before any delay is set gets zero from here.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)
  private val delayPingDirectProperty: ConnectionConfigDurationProperty
  private val delayPingUiProperty: ConnectionConfigDurationProperty
  /**
   * Kept apart from the timing properties but joined with them in `_allConfigProperties`, so
   * `resetConfiguration` covers both groups.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>>
  private val transportSpeedStateProperty: IProperty<String>
  private val wireConnectionStateProperty: IPropertyView<String>

  /**
   * Lazy, but first touched in `init` when `_connectionConfigProperties` is built; when an entry
   * yields no duration, the timing setting is left unchanged.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, ConnectionTimings.instance.connectionIdleTimeoutKey()) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimings.instance.setConnectionIdleTimeout(it) }
    }
  }
  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, ConnectionTimings.instance.pingsIntervalKey()) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimings.instance.setPingsInterval(it) }
    }
  }
  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, ConnectionTimings.instance.transportLifetimeTerminationDelayKey()) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimings.instance.setTransportLifetimeTerminationDelay(it) }
    }
  }

  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>>

  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor

  init {
    // Key shared by the `decodeString` calls in this block; the same key is used with different
    // index and seed pairs.
    val stringKey = 46710323126725L.toInt()

    enabledProperty = Property(service<ConnectionConfigurationWidgetService>().isEnabled)
    // Ping counts are turned into padded display text by `delayPresentation` and updated on the UI
    // side under `lifetime`.
    pingsDirectProperty = getDirectPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }
    pingUiProperty = getUiPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }

    // Entries are in milliseconds; a valid duration is converted to a one-side delay, which the
    // advise below pushes to the current wire.
    delayPingDirectProperty = ConnectionPropertyFactory.createDurationProperty(lifetime, decodeString(-1741181702, 1741175867, stringKey),
                                                                               unit = DurationUnit.MILLISECONDS) { entry ->
      entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) }
    }
    delayPingUiProperty = ConnectionPropertyFactory.createDurationProperty(lifetime, decodeString(-1741181703, -1741187101, stringKey),
                                                                           unit = DurationUnit.MILLISECONDS) { entry ->
      entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) }
    }

    _pingDelayProperties = arrayOf(delayPingDirectProperty, delayPingUiProperty)

    transportSpeedStateProperty = Property("")

    // If the current client has no wire entry, an error is logged and a fixed connecting-state
    // text is used that never changes afterwards, and no wire gets the connect-time advise.
    wireConnectionStateProperty = run {
      val wireStorage = getWireStorage()
      val currentEntry = wireStorage.findEntryByClientId(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (currentEntry == null) {
        logger.error(decodeString(-1741181704, -1741176404, stringKey))
        Property(ConnectingConnectionState.toString())
      }
      else {
        // Advises every stored entry, not only the current client's, so any wire that connects
        // later receives the current one-side delay if the widget is enabled.
        wireStorage.getAllEntries().forEach { entry ->
          // Applies the one-side direct ping delay to a wire once it is connected
          entry.client.transport.connected.advise(lifetime) { connected ->
            if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
              entry.client.transport.wire?.delayInjector?.setDelay(delayPingDirectOneSideProperty.value)
            }
          }
        }

        // Only the current client's connection state is shown, as its `toString` text.
        currentEntry.client.transport.connectionState.mapIntoUiProperty(lifetime) { connectionState ->
          connectionState.toString()
        }
      }
    }

    // Building this array is what first creates the three lazy timing properties.
    _connectionConfigProperties = arrayOf(connectionIdleTimeoutProperty,
                                          pingsIntervalProperty,
                                          transportLifetimeTerminationDelayProperty)

    // Runs on the coroutine scope of `lifetime`, so it stops with the model.
    uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

    // State is applied before subscribing, so loading the stored values is not written straight
    // back into `componentState`.
    applyValuesFromState()
    subscribeStateOnPropertiesChange()

    uiThreadDelayProcessor.launchUiDelaysProcessor()

    // The service flag set here is the one checked before any delay is injected into a wire.
    enabledProperty.adviseNotNull(lifetime) { enabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = enabled
    }

    // Only the current client's wire is updated here; other wires pick the value up when they
    // connect, through the advise above.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val wire = getWireStorage().findWireByClientId(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (wire == null) {
        logger.info(decodeString(1235136559, 1235126432, 133901135559949L.toInt()))
        return@advise
      }
      if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        wire.delayInjector.setDelay(delay)
      }
    }
  }

  /**
   * Relays the message bus topic into `enabledProperty`, whose advise then updates the service
   * flag.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    val messageBus = application.messageBus
    messageBus.subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC, object: ConnectionConfigurationWidgetInternalListener {
      override fun onStateChanged(state: Boolean) {
        logger.trace { "$proxyStateTracePrefix$state" }
        getEnabledProperty().set(state)
      }
    })
  }

  /**
   * Each cycle starts a UI child running the closure and waits 500 ms without waiting for that
   * child, so the loop ends only when the coroutine is cancelled by `lifetime`.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      // Runs the stats update on the UI thread every 500 ms while active
      while (isActive) {
        launchChildOnUi(action = ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(this@ConnectionConfigInternalWidgetModel))
        delay(500L)
      }
    }
  }

  /**
   * Only properties not already at their default are reset; this includes properties a subclass
   * adds by overriding `getConnectionConfigProperties`.
   */
  open fun resetConfiguration() {
    for (property in _allConfigProperties) {
      if (!property.isDefault) property.reset()
    }
  }

  fun getEnabledProperty(): IProperty<Boolean> {
    return enabledProperty
  }

  fun getPingsDirectProperty(): IPropertyView<String> {
    return pingsDirectProperty
  }

  fun getPingUiProperty(): IPropertyView<String> {
    return pingUiProperty
  }

  fun getDelayPingDirectProperty(): ConnectionConfigDurationProperty {
    return delayPingDirectProperty
  }

  fun getDelayPingUiProperty(): ConnectionConfigDurationProperty {
    return delayPingUiProperty
  }

  fun getTransportSpeedStateProperty(): IProperty<String> {
    return transportSpeedStateProperty
  }

  fun getWireConnectionStateProperty(): IPropertyView<String> {
    return wireConnectionStateProperty
  }

  /**
   * Open so subclasses can expose extra settings; the reset path reads this method, not the field.
   */
  open fun getConnectionConfigProperties(): Array<ConnectionConfigProperty<*>> {
    return _connectionConfigProperties
  }

  /**
   * Recomputed on each access so a subclass override of `getConnectionConfigProperties` is always
   * included.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + getConnectionConfigProperties()

  /**
   * Pairs each of the five properties with its field in `componentState`; any property added here
   * also needs a matching line in `applyValuesFromState`.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)

    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)

    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  /**
   * The entered delay is converted by `toTransportDelay` before it is stored as the one-side
   * value.
   */
  private fun onDirectPingDelayChanged(duration: Duration) {
    delayPingDirectOneSideProperty.set(duration.toTransportDelay())
  }

  private fun onUiPingDelayChanged(duration: Duration) {
    uiThreadDelayProcessor.setDelay(duration)
  }

  /**
   * Values of 1000 or more are shown in seconds, for example 1500 gives 1.5 to the format, padded
   * to width 5; smaller values stay whole, for example 250 becomes " 250".
   */
  private fun delayPresentation(value: Int): String {
    val stringKey = 132090048756505L.toInt()
    return if (value >= 1000) decodeString(-1670433240, -1670426283, stringKey).format(value / 1000.0).padStart(5) +
                              decodeString(-1670433234, 1670420377, stringKey)
    else value.toString().padStart(4) + decodeString(-1670433239, 1670424328, stringKey)
  }

  /**
   * The stored number is copied as text, since the property holds its value as a string.
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  /**
   * A value that does not parse as a Long is stored as 0, for example "abc" saves 0 with the
   * current unit.
   */
  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(lifetime: Lifetime,
                                                                             stateProperty: ConnectionConfigDurationStateProperty) {
    this.subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
      stateProperty.unit = durationEntry.unit
    }
  }

  companion object {
    // Strings of this class are stored encoded and decoded on first use
    private val tableMasks = intArrayOf(46, 40, 78, 44, 73, 11, 102)

    /**
     * Each blob is read as entries: the first has the given length, and every later one is
     * preceded by a single char whose code is its length; each entry is unmasked with the blob key
     * and stored in the next slot.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(27).also { strings ->
      var count = 0
      for ((blob, firstLength, blobKey) in listOf(Triple("", 8, 117), Triple("", 13, 58))) {
        var start = 0
        var length = firstLength
        while (true) {
          strings[count++] = unmaskChars(blob.substring(start, start + length), blobKey, tableMasks)
          start += length
          if (start >= blob.length) break
          length = blob[start].code
          start++
        }
      }
    }

    /**
     * Per-slot cache filled on first use by `decodeString`.
     */
    private val decodedStrings = arrayOfNulls<String>(27)

    /**
     * Indexed by the low 8 bits of an encoded string's first char to get a shift taken off both
     * starting keys.
     */
    private val decodeShifts = intArrayOf(
      47, 33, 1, 126, 221, 163, 4, 42, 81, 141,
      60, 179, 202, 252, 106, 171, 46, 115, 167, 131,
      93, 231, 102, 27, 107, 194, 183, 61, 210, 172,
      16, 198, 227, 68, 123, 224, 173, 229, 90, 70,
      201, 112, 114, 10, 191, 148, 63, 40, 225, 64,
      247, 77, 8, 136, 156, 129, 185, 223, 45, 130,
      23, 80, 157, 119, 31, 62, 234, 104, 101, 9,
      91, 12, 190, 206, 160, 139, 96, 162, 150, 103,
      110, 182, 37, 209, 26, 67, 204, 255, 144, 94,
      168, 215, 146, 151, 41, 232, 35, 170, 245, 184,
      205, 2, 214, 88, 178, 117, 199, 19, 50, 248,
      235, 243, 158, 51, 56, 249, 84, 39, 113, 20,
      69, 164, 254, 53, 228, 230, 127, 212, 195, 233,
      174, 120, 220, 73, 125, 95, 193, 169, 32, 147,
      203, 189, 66, 159, 133, 121, 22, 78, 3, 108,
      211, 98, 143, 207, 15, 166, 87, 86, 154, 222,
      124, 244, 65, 241, 177, 253, 44, 54, 21, 242,
      100, 89, 28, 153, 76, 140, 217, 30, 72, 187,
      236, 219, 251, 239, 118, 92, 49, 71, 11, 175,
      36, 138, 75, 186, 82, 176, 116, 135, 145, 161,
      122, 25, 218, 6, 240, 57, 18, 128, 99, 109,
      149, 196, 97, 59, 55, 155, 192, 152, 250, 48,
      181, 5, 7, 17, 134, 216, 132, 0, 24, 58,
      74, 180, 197, 83, 111, 208, 105, 200, 14, 142,
      29, 43, 188, 237, 213, 13, 246, 38, 34, 238,
      79, 137, 165, 52, 85, 226)

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    /**
     * Units offered for duration entries; nanoseconds and microseconds are left out.
     */
    val durationUnitValues: List<DurationUnit> =
      DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    /**
     * Built only when the first trace message in `subscribeOnProxyState` is actually produced.
     */
    private val proxyStateTracePrefix: String by lazy {
      unmaskChars("", 21, intArrayOf(100, 89, 29, 58, 26, 124, 104))
    }

    /**
     * Each char is XORed with `key xor masks[i % 7]`, so the mask cycles every 7 chars and `masks`
     * must have at least 7 entries.
     */
    private fun unmaskChars(text: String, key: Int, masks: IntArray): String {
      val chars = text.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (key xor masks[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    /**
     * The slot comes from the low 16 bits of `index xor key xor 0xd3a` and must fall below 27;
     * once a slot is cached, later calls return it whatever seed they pass.
     */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xd3a) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = decodeShifts[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtracting the shift can go negative; adding 256 wraps the key back into 0 to 255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          // Even and odd positions use separate running keys, so each half of the string depends
          // only on its own earlier chars.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by 3 within one byte, for example 0x01 becomes 0x20, then
            // mixes in the decoded char so the next key depends on it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
