/*
 * Binds a Swing LuxFrontendPanel to a remote LxPanel model, so that each side mirrors the other.
 * Model properties such as the size limits, preferred size, cursor, graphics settings and local
 * components are watched and applied to the panel. Panel changes go the other way: visibility,
 * screen position, size and graphics configuration are written into the model. Size updates are
 * either sent right away or merged through a timed queue and then run on the EDT. Every signal
 * sent or received is also reported to the registered signal listeners, and all subscriptions end
 * with the constructor lifetime.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.statistics.CountingMode
import com.intellij.platform.split.connection.statistics.EntityTraffic
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import java.util.ArrayList
import javax.swing.SwingUtilities

/**
 * One adapter per panel and model pair. Every advise, listener and coroutine it creates is bound
 * to the constructor lifetime, so terminating that lifetime detaches it.
 */
@Suppress("LocalVariableName", "PrivatePropertyName")
class LuxFrontendPanelAdapter(
    private val lifetime: Lifetime,
    private val panel: LuxFrontendPanel,
    private  val model: LxPanel
    ) {
    @Suppress("PrivatePropertyName")
    private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
    /**
     * A second logger whose name is a table prefix plus the class name. When its trace level is
     * on, each model write logs a Throwable, which records the calling stack.
     */
    private val paranoidLogger = Logger.getInstance(
        decode(-1760270100 - 55717, 1760270100 + 32039, 92795303080729L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

    private val clientService: LuxClientService
        get() = LuxClientService.getInstance()

    /**
     * This registry value is the merge window for resize updates. Zero turns merging off in
     * updateSizeForModel, and the listener registered in init keeps the queue's window in step
     * with it.
     */
    private val resizingTimespan = Registry.get(decode(-1760270100 - 55719, 1760270100 + 45206, 92795303080729L.toInt()))
    /**
     * The queue is created active and is not tied to any component's showing state, so queued
     * resizes run even when the panel is hidden.
     */
    private val resizingQueue =  MergingUpdateQueue(
        decode(-1760270100 - 55720, 1760270100 + 32822, 92795303080729L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT);


    private val renderer: LuxRenderer = LuxRenderer(lifetime, panel, model.graphics)

    /**
     * A plain unsynchronized list, walked on every notification. Changing it while a notification
     * is being sent would break the walk.
     */
    val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = ArrayList()

    val isVisible: Boolean get() = model.visible.valueOrDefault(false)

    private fun notifyListenersReceived(name: String, value: Any?) {
        for (listener in signalListeners) {
            listener.signalReceived(name, value)
        }
    }


    private fun notifyListenersSent(name: String, value: Any?) {
        for (listener in signalListeners) {
            listener.signalSent(name, value)
        }
    }


    /**
     * Adds the listener for as long as the given lifetime lasts. addUnique rejects a listener that
     * is already present.
     */
    fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
        renderer.listeners.addUnique(lifetime,  listener)
    }

    /**
     * Each instance gets a fresh Object identity, so no two are equal. canEat then lets a queued
     * ResizeUpdate absorb any other ResizeUpdate, so a burst of resizes within the merge window
     * becomes one size push.
     */
    private inner class ResizeUpdate : Update(Object()) {
        override fun run() {
            // The merged update is sent back through launchOnEDT. doUpdateSizeForModel reads Swing
            // state, so it runs on the EDT under any modality, and it stops once the lifetime
            // ends.
            launchOnEDT {
                doUpdateSizeForModel()
            }
        }

        override fun canEat(update: Update): Boolean {
            return (update is ResizeUpdate)
        }
    }

    init {
        // Each size-limit advise copies the model value onto the panel and revalidates, so the
        // Swing layout picks up the new limit.
        model.minimumSize.advise(lifetime) {
            val seed = 52301669944000L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(1853198730 - 6917, -1853198730 + 18609, seed) + it + decode(1853198730 - 6912, -1853198730 + 35281, seed) + model.location)
            notifyListenersReceived(decode(1853198730 - 6864, 1853198730 - 18018, seed), it)
            panel.minimumSize = it.fromLx()
            panel.revalidate()
        }
        model.maximumSize.advise(lifetime) {
            val seed = 78343833161446L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(-665311320 + 35574, -665311320 + 54147, seed) + it + decode(-665311320 + 35588, 665311320 - 39927, seed) + model.location)
            notifyListenersReceived(decode(-665311320 + 35575, -665311320 + 26823, seed), it)
            panel.maximumSize = it.fromLx()
            panel.revalidate()
        }
        model.preferredSize.advise(lifetime) {
            val seed = 30533751223747L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(828755610 - 50397, -828755610 + 22618, seed) + it + decode(828755610 - 50449, -828755610 + 21982, seed) + model.location)
            notifyListenersReceived(decode(828755610 - 50398, -828755610 + 36310, seed), it)
            panel.preferredSize =  it.fromLx()
            panel.revalidate()
            panel.repaint()
            // Only a model that is an LxWindow resizes its top-level window. The window is packed
            // to the new preferred size, then its bounds are clamped in place by fitToScreen and
            // written back, so the window is not pushed off screen.
            if (model is LxWindow) {
                val window = SwingUtilities.windowForComponent(panel)
                window?.pack()
                window?.bounds?.let {
                    ScreenUtil.fitToScreen(it)
                    window?.bounds = it
                }
            }
        }
        model.cursor.advise(lifetime) {
            notifyListenersReceived(decode(-1717279140 + 56490, -1717279140 + 59815, 137763653779322L.toInt()), it)
            UIUtil.setCursor(panel, it.fromLx())
        }

        panel.addComponentListener(LuxPanelResizeListener(panel))
        panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

        resizingTimespan.addListener(object : RegistryValueListener{
            override fun afterValueChanged(value: RegistryValue) {
                resizingQueue.mergingTimeSpan = value.asInteger()
            }

        }, lifetime.createNestedDisposable())

        // view calls bindLocalComponent with a lifetime for each local component entry. That
        // lifetime ends when the entry is removed, which undoes that component's binding.
        model.localComponents.view(lifetime){lf, lcId, lcModel ->
            bindLocalComponent(lf, lcModel)
        }
        panel.addHierarchyListener {
            // The renderer is refreshed only when the showing flag changed and the panel is now
            // showing. Becoming hidden does nothing here.
            if ((it.changeFlags.toInt() and HierarchyEvent.SHOWING_CHANGED) != 0 && panel.isShowing) {
                updateRenderer()
            }
        }
        // Only new values that really are a GraphicsConfiguration are forwarded. A null or other
        // value is ignored by the safe cast.
        panel.addPropertyChangeListener(decode(-1760270100 - 55713, 1760270100 + 27462, 92795303080729L.toInt())) { e ->
            (e.newValue as? GraphicsConfiguration)?.let {
                val seed = 108991510496145L.toInt()
                val cfg = it.toModel()
                if (logger.isTraceEnabled) logger.trace(decode(-1874563140 + 4133, 1874563140 + 9184, seed) + model + decode(-1874563140 + 4132, -1874563140 - 18677, seed) + cfg)
                model.graphicsConfiguration.set(cfg)
            }
        }
        addDisplayChangeListener(lifetime) {
            // Display changes may be reported off the EDT, so the panel's configuration is read on
            // the EDT. A panel with no configuration (not yet displayable) sends nothing.
            UIUtil.invokeLaterIfNeeded {
                panel.graphicsConfiguration?.let {
                    val seed = 56784991188476L.toInt()
                    val cfg = it.toModel()
                    if (logger.isTraceEnabled) logger.trace(decode(1228519110 + 37572, 1228519110 + 49126, seed) + model + decode(1228519110 + 37573, -1228519110 - 36526, seed) + cfg)
                    model.graphicsConfiguration.set(cfg)
                }
            }
        }
        // Every configuration written to the model, whether from the property listener or the
        // display listener, comes back here and refreshes the renderer.
        model.graphicsConfiguration.advise(lifetime) {
            updateRenderer()
        }
    }

    /**
     * Binds one local component for the given entry lifetime. Only the first registered binder
     * whose accept returns true is used. If none accepts, the method returns early: nothing is
     * added and no advise is made.
     */
    private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
        val seed = 119774918325775L.toInt()
        if (logger.isTraceEnabled) logger.trace(decode(1165343370 - 12332, -1165343370 - 1948, seed) + lcModel::class.simpleName + decode(1165343370 - 12337, 1165343370 - 14943, seed) + model.location)
        notifyListenersReceived(decode(1165343370 - 12338, -1165343370 - 12614, seed), lcModel)

        val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find {binder ->
            binder.accept(lcModel)
        } ?: return
        val component = binder.bind(lifetime, lcModel, panel)

        // Bounds and visibility are subscribed before the component is added, so model values that
        // arrive early are not lost.
        lcModel.bounds.advise(lifetime){
            val boundsSeed = 59003842274946L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(-418375440 - 65017, -418506510 + 62806, boundsSeed) + it + decode(-418375440 - 65064, 418375440 + 44277, boundsSeed) + lcModel.location)
            notifyListenersReceived(decode(-418375440 - 65032, 418375440 + 52027, boundsSeed) + lcModel.location + decode(-418375440 - 65031, 418506510 - 63270, boundsSeed), it)
            component.bounds = it.fromLx()
            component.revalidate()
        }

        lcModel.visible.advise(lifetime){
            val visibleSeed = 135559346474062L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(1588699470 - 12584, -1588699470 + 21604, visibleSeed) + it + decode(1588699470 - 12618, -1588699470 + 40983, visibleSeed) + lcModel.location)
            notifyListenersReceived(decode(1588699470 - 12583, -1588699470 + 33599, visibleSeed) + lcModel.location + decode(1588699470 - 12590, 1588699470 - 40101, visibleSeed), it)
            component.isVisible = it
        }


        // bracketIfAlive adds the component only if the lifetime is still alive, and removes it
        // from the panel when that lifetime ends. A component is therefore never left behind after
        // its model entry goes away.
        lifetime.bracketIfAlive(
            {
                panel.add(component)
            },
            {
                panel.remove(component)
            }
        )
    }

    /**
     * When the panel becomes visible, the renderer is refreshed before the model flag is set.
     * Hiding only writes the flag and leaves the renderer as it is.
     */
    fun setVisible(v: Boolean) {
        val seed = 11483003861000L.toInt()
        if (logger.isTraceEnabled) logger.trace(decode(-1738643550 - 58182, -1738643550 - 41549, seed) + model.visible.valueOrNull + decode(-1738643550 - 58181, -1738643550 - 31741, seed) + v + decode(-1738643550 - 58208, 1738643550 + 29233, seed) + model.location)
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

        notifyListenersSent(decode(-1738643550 - 58207, -1738643550 - 51790, seed), v)
        if (v) {
            updateRenderer()
        }
        model.visible.set(v)
    }

    var statisticsData: EntityTraffic? = null
        private set

    /**
     * Needs wire stats in per-entity counting mode. A missing wireStats also fails the check,
     * because null is not PerEntity, and throws IllegalArgumentException. On success, the traffic
     * entry for this model's rdid is stored in statisticsData.
     */
    fun enableStatisticsGathering() {
        val wireStats = clientService.wireStats
        if (wireStats?.countingMode() != CountingMode.PerEntity) {
            throw IllegalArgumentException(decode(134608890 - 58550, 134608890 - 62741, 17819953868556L.toInt()))
        } else {
            statisticsData = clientService.wireStats!!.entity(model.rdid)
        }
    }

    /**
     * Sends the panel's on-screen location to the model. AWT's locationOnScreen throws
     * IllegalComponentStateException if the panel is not showing, so callers must only use this
     * for a showing panel.
     */
    fun updatePositionForModel() {
        val seed = 73168301328052L.toInt()
        val pp = panel.locationOnScreen
        notifyListenersSent(decode(-761516700 + 3481, 761516700 - 136, seed), pp.toLx())

        if (logger.isTraceEnabled) logger.trace(decode(-761516700 + 3478, -761516700 + 10680, seed) + model.position.valueOrNull + decode(-761516700 + 3479, 761516700 + 8494, seed) + pp.toLx() + decode(-761516700 + 3482, 761516700 - 7785, seed) + model.location)
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.position.set(pp.toLx())
    }

    fun updateSizeForModel() {
        val s = panel.size.toLx()
        // An unchanged size is dropped before anything else happens, so repeated resize events to
        // the same size send nothing.
        if (s == model.size.valueOrNull) return
        val initial = model.size.valueOrNull == null
        val isFrontend = model.layoutSource == LuxLayoutSource.Frontend
        // With frontend layout, the first real size also makes the panel visible in the model,
        // through setVisible, before the size is sent.
        if (isFrontend) {
            if (!isVisible) {
                setVisible(true)
            }
        }
        // The first size is sent at once, so the host gets a size without delay. A zero window
        // (registry 0) also sends at once. For example, with a window of 200 ms and a size already
        // set, the update is queued and merged with any other resize in that window.
        if (initial || resizingTimespan.asInteger() == 0) {
            doUpdateSizeForModel()
        } else {
            resizingQueue.queue(ResizeUpdate())
        }
    }

    /**
     * The panel size is read again when this runs, not taken from the queued request, so a merged
     * update sends the latest size.
     */
    private fun doUpdateSizeForModel() {
        // Degenerate sizes are not reported to the model
        val seed = 25260334061438L.toInt()
        val s = panel.size
        // For example, 1×300 or 300×0 is skipped, and the model keeps its previous size.
        if (s.width <= 1) {
            return
        }
        if (s.height <= 1) {
            return
        }

        notifyListenersSent(decode(1631428290 - 29583, 1631428290 - 31609, seed), s.toLx())
        if (logger.isTraceEnabled) logger.trace(decode(1631428290 - 29574, -1631428290 + 15511, seed) + model.size.valueOrNull + decode(1631428290 - 29585, -1631428290 + 32962, seed) + s.toLx() + decode(1631428290 - 29582, -1631428290 + 17595, seed) + model.location)
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.size.set(s.let { it.toLx() })
    }

    /**
     * Does nothing once the lifetime has ended, so late Swing or model events cannot reach a
     * renderer whose lifetime is over.
     */
    fun updateRenderer() {
        lifetime.executeIfAlive {
            renderer.updateRenderer()
        }
    }

    /**
     * Assumes the Swing paint passes a Graphics2D. Any other Graphics subtype throws
     * ClassCastException.
     */
    fun paintComponent(g: Graphics) {
        renderer.draw(g as Graphics2D)
    }


    /**
     * Runs in the lifetime's coroutine scope on the EDT dispatcher. ModalityState.any lets the
     * block run even while a modal dialog is open.
     */
    protected fun launchOnEDT(runnable: () -> Unit): Job =
        lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement(),
            block = LuxFrontendPanelAdapterLaunchOnEDTClosure(runnable))


    /**
     * Sends a repaint request to the model's call. The optional callback runs only when the call
     * succeeds.
     */
    internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
        val seed = 48389301413391L.toInt()
        notifyListenersSent(decode(-2095153950 + 40300, -2095153950 + 64778, seed), null)
        if (logger.isTraceEnabled) logger.trace(decode(-2095153950 + 40295, -2095153950 + 63777, seed) + model.location)
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.requestRepaint.startAndAdviseSuccess(Unit) {
            val callbackSeed = 45615141939588L.toInt()
            if (logger.isTraceEnabled) logger.trace(decode(-1705744980 + 28735, 1705744980 - 21470, callbackSeed) + model.location)
            repaintFinishCb?.let {
               // A registry flag decides whether the finish callback is posted to the EDT with
               // invokeLater or called directly in the success handler.
               if (Registry.`is`(decode(-1705744980 + 28732, 1705744980 - 34917, callbackSeed))) {
                   SwingUtilities.invokeLater {
                       it()
                   }
               } else {
                   it()
               }
            }
        }
    }

    internal val bitmapSizeInBytes: Long get() {
        return renderer.bitmapSizeInBytes
    }

    /**
     * Gives the class simple name, then a table string used as a separator, then the panel's
     * luxId.
     */
    override fun toString(): String =
        "${this::class.simpleName}${decode(-1858441530 - 36018, -1858441530 - 44041, 126832820739667L.toInt())}${panel.luxId}"

    private companion object {
        // String table unpacked once from the masked blocks below; entries are decoded lazily
        private val packedStrings: Array<String?> = unpackStrings()
        /**
         * Holds one cached slot per packed entry, with 55 entries in both arrays. decode fills a
         * slot the first time its index is used.
         */
        private val decodedStrings = arrayOfNulls<String>(55)

        private fun unpackStrings(): Array<String?> {
            val result = arrayOfNulls<String>(55)
            var count = 0
            // Each block: first entry has a fixed length, every next one is prefixed by its length char
            for ((block, firstLength, blockKey) in listOf(Triple("", 8, 38), Triple("", 29, 26))) {
                var pos = -1
                var length = firstLength
                while (true) {
                    // Starting pos at -1 makes the first entry begin at 0. On later passes, the
                    // increment steps over the length character read at the end of the loop.
                    pos++
                    val chars = block.substring(pos, pos + length).toCharArray()
                    for (i in chars.indices) {
                        // The mask repeats every 7 characters and is XORed with the block key. For
                        // example, at index 8 (8 % 7 = 1) with block key 38, the character is
                        // XORed with 38 xor 97.
                        val mask = when (i % 7) {
                            0 -> 31
                            1 -> 97
                            2 -> 32
                            3 -> 54
                            4 -> 29
                            5 -> 111
                            else -> 44
                        }
                        chars[i] = (chars[i].code xor (blockKey xor mask)).toChar()
                    }
                    // count is not bounds-checked. More than 55 entries across the blocks would
                    // throw ArrayIndexOutOfBoundsException.
                    result[count++] = String(chars).intern()
                    pos += length
                    if (pos >= block.length) break
                    length = block[pos].code
                }
            }
            return result
        }

        /**
         * Maps a call-site key and seed to a table index with (key xor seed xor 0x3c5a) and
         * 0xffff. It returns the cached string when present and otherwise decodes the packed entry
         * once. An index of 55 or more, or an empty slot, throws.
         */
        private fun decode(key: Int, salt: Int, seed: Int): String {
            val index = (key xor seed xor 0x3c5a) and 0xffff
            decodedStrings[index]?.let { return it }
            val chars = packedStrings[index]!!.toCharArray()
            // The low byte of the first packed character picks a start offset from startKey. That
            // offset is subtracted from both running keys.
            val start = startKey(chars[0].code and 0xff)
            val mixed = salt xor seed
            // The two keys are bytes of salt xor seed: the low byte for even positions and the
            // second byte for odd ones. Each is reduced mod 256 by hand. For example, a low byte
            // of 10 with start 27 gives -17, which becomes 239.
            var evenKey = (mixed and 0xff) - start
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - start
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // After each character, the key is rotated right by 3 within 8 bits and XORed
                    // with the decoded character, so each key depends on all earlier characters at
                    // the same parity. For example, key 1 rotates to 32.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // The result is interned and cached, so later calls with the same index return the
            // same instance without decoding again.
            val decoded = String(chars).intern()
            decodedStrings[index] = decoded
            return decoded
        }

        /**
         * A fixed lookup from a byte to a start offset. Values 0 to 254 are listed, and every
         * other input, 255 included, gives 160.
         */
        private fun startKey(value: Int): Int = when (value) {
            0 -> 27; 1 -> 231; 2 -> 51; 3 -> 110; 4 -> 70; 5 -> 147; 6 -> 145; 7 -> 136
            8 -> 108; 9 -> 157; 10 -> 214; 11 -> 131; 12 -> 30; 13 -> 41; 14 -> 75; 15 -> 133
            16 -> 74; 17 -> 47; 18 -> 222; 19 -> 246; 20 -> 52; 21 -> 229; 22 -> 137; 23 -> 97
            24 -> 190; 25 -> 206; 26 -> 32; 27 -> 72; 28 -> 21; 29 -> 186; 30 -> 244; 31 -> 64
            32 -> 121; 33 -> 164; 34 -> 239; 35 -> 57; 36 -> 148; 37 -> 209; 38 -> 34; 39 -> 198
            40 -> 167; 41 -> 82; 42 -> 128; 43 -> 248; 44 -> 191; 45 -> 73; 46 -> 252; 47 -> 46
            48 -> 63; 49 -> 173; 50 -> 193; 51 -> 16; 52 -> 25; 53 -> 77; 54 -> 9; 55 -> 101
            56 -> 5; 57 -> 79; 58 -> 132; 59 -> 215; 60 -> 194; 61 -> 161; 62 -> 141; 63 -> 155
            64 -> 204; 65 -> 212; 66 -> 158; 67 -> 208; 68 -> 223; 69 -> 86; 70 -> 19; 71 -> 139
            72 -> 254; 73 -> 0; 74 -> 126; 75 -> 107; 76 -> 17; 77 -> 42; 78 -> 4; 79 -> 20
            80 -> 226; 81 -> 237; 82 -> 195; 83 -> 89; 84 -> 83; 85 -> 81; 86 -> 67; 87 -> 162
            88 -> 142; 89 -> 109; 90 -> 203; 91 -> 84; 92 -> 227; 93 -> 125; 94 -> 61; 95 -> 189
            96 -> 80; 97 -> 99; 98 -> 11; 99 -> 68; 100 -> 205; 101 -> 242; 102 -> 130; 103 -> 13
            104 -> 113; 105 -> 221; 106 -> 235; 107 -> 37; 108 -> 14; 109 -> 112; 110 -> 151; 111 -> 111
            112 -> 138; 113 -> 172; 114 -> 234; 115 -> 118; 116 -> 48; 117 -> 217; 118 -> 92; 119 -> 39
            120 -> 201; 121 -> 65; 122 -> 188; 123 -> 243; 124 -> 36; 125 -> 124; 126 -> 90; 127 -> 43
            128 -> 122; 129 -> 22; 130 -> 7; 131 -> 170; 132 -> 219; 133 -> 76; 134 -> 171; 135 -> 154
            136 -> 144; 137 -> 179; 138 -> 159; 139 -> 180; 140 -> 140; 141 -> 119; 142 -> 2; 143 -> 93
            144 -> 143; 145 -> 45; 146 -> 69; 147 -> 6; 148 -> 96; 149 -> 240; 150 -> 94; 151 -> 29
            152 -> 55; 153 -> 224; 154 -> 15; 155 -> 28; 156 -> 196; 157 -> 18; 158 -> 134; 159 -> 10
            160 -> 78; 161 -> 146; 162 -> 87; 163 -> 236; 164 -> 116; 165 -> 26; 166 -> 216; 167 -> 100
            168 -> 251; 169 -> 31; 170 -> 184; 171 -> 3; 172 -> 210; 173 -> 53; 174 -> 218; 175 -> 168
            176 -> 199; 177 -> 127; 178 -> 250; 179 -> 228; 180 -> 220; 181 -> 38; 182 -> 35; 183 -> 165
            184 -> 12; 185 -> 200; 186 -> 71; 187 -> 66; 188 -> 175; 189 -> 120; 190 -> 59; 191 -> 241
            192 -> 249; 193 -> 211; 194 -> 103; 195 -> 98; 196 -> 232; 197 -> 102; 198 -> 187; 199 -> 255
            200 -> 197; 201 -> 149; 202 -> 23; 203 -> 1; 204 -> 8; 205 -> 54; 206 -> 238; 207 -> 62
            208 -> 150; 209 -> 225; 210 -> 114; 211 -> 56; 212 -> 40; 213 -> 178; 214 -> 58; 215 -> 129
            216 -> 182; 217 -> 181; 218 -> 123; 219 -> 207; 220 -> 50; 221 -> 233; 222 -> 91; 223 -> 105
            224 -> 24; 225 -> 152; 226 -> 88; 227 -> 230; 228 -> 163; 229 -> 177; 230 -> 245; 231 -> 176
            232 -> 247; 233 -> 166; 234 -> 153; 235 -> 95; 236 -> 185; 237 -> 117; 238 -> 104; 239 -> 106
            240 -> 60; 241 -> 49; 242 -> 169; 243 -> 33; 244 -> 213; 245 -> 183; 246 -> 85; 247 -> 174
            248 -> 44; 249 -> 202; 250 -> 253; 251 -> 135; 252 -> 156; 253 -> 192; 254 -> 115
            else -> 160
        }
    }
}
