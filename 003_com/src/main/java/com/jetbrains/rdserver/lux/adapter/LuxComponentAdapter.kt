/*
 * Connects a backend AWT Window to a remote LxPanel model, in both directions. Position, size,
 * visibility, input events and graphics configuration that arrive through the model are applied to
 * the window. The window's own position, size and visibility are written back into the model.
 * Painting goes through a LuxGraphicsAdapter that bindTo obtains from a LuxHostConnection; until
 * then, graphics calls fall back to a 1×1 image or do nothing. A boolean guard wraps each transfer
 * so a change echoed back through the model is not reapplied while it is still in progress. The
 * adapter lifetime owns the subscriptions, the host registration and focus tracking, and a nested
 * binding lifetime owns the graphics adapter.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // java.desktop's internal packages: exported to the program at run time (--add-exports)

package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import sun.awt.AWTAccessor
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import kotlin.reflect.KMutableProperty0

/**
 * Base for adapters that drive one Window per LxPanel model. Subclasses can override
 * runWithKeyEventCatching, receiveSize and sendSizeToClientIfNeeded. Everything else is wired up
 * in the constructor, so the model must be ready to advise when an instance is created.
 */
@Suppress("LiftReturnOrAssignment", "unused")
abstract class LuxComponentAdapter protected constructor(
    outerLifetime: Lifetime,
    protected val model: LxPanel,
    val window: Window
) {
    /**
     * State shared by all adapters: the id counter for local components and the string tables used
     * for log and toString text.
     */
    companion object {
        /**
         * Shared by every instance, so a local component id is never handed out twice by this
         * class, whichever adapter asks for it.
         */
        private var localComponentCounter = 0

        // Strings are kept encoded and decoded on first use
        private val encodedStrings: Array<String?>
        /**
         * Cache filled lazily by decodeString, one slot per entry of encodedStrings, so each entry
         * is decoded at most once.
         */
        private val decodedStrings: Array<String?>

        /**
         * Fills encodedStrings by walking two blocks of length-prefixed chunks. Each character is
         * XORed with the block seed XOR a mask chosen by the character's position modulo 7. The
         * first chunk of a block has a fixed length. After each chunk, the character at pos gives
         * the next chunk's length, and the loop's pos++ then steps over that prefix. When the
         * first block runs out, the loop restarts on the second block with its own first length
         * and seed, and it stops when the second block runs out.
         */
        init {
            val strings = arrayOfNulls<String>(51)
            var count = 0
            // Two blocks of length-prefixed chunks, each decoded with its own seed
            var data = ""
            var length = data.length
            var chunkLength = 13
            var seed = 92
            // Starts at -1 because the loop increments pos before each substring, so the first
            // chunk begins at index 0.
            var pos = -1
            var secondBlock = false
            while (true) {
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    val mask = when (j % 7) {
                        0 -> 111
                        1 -> 82
                        2 -> 7
                        3 -> 50
                        4 -> 94
                        5 -> 46
                        else -> 94
                    }
                    chars[j] = (chars[j].code xor (seed xor mask)).toChar()
                    j++
                } while (j < chars.size)
                // Entries are stored in the order they are read, so the slot numbers seen by
                // decodeString follow that order.
                strings[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < length) {
                    chunkLength = data[pos].code
                    continue
                }
                if (secondBlock) break
                secondBlock = true
                data = ""
                length = data.length
                chunkLength = 15
                seed = 73
                pos = -1
            }
            encodedStrings = strings
            // Same size as encodedStrings, so any index that is valid for one table is valid for
            // the other.
            decodedStrings = arrayOfNulls(51)
        }

        /**
         * Returns the cached text for a slot, decoding it on first request. The slot comes from id
         * and key, and the starting masks come from seed and key, so one call site always reaches
         * the same slot with the same masks.
         */
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits select the slot. The result must fall in 0..50, or the array
            // access throws.
            val index = (id xor key xor 0xffff9551.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // A byte-to-byte lookup keyed by the low byte of the first encoded character. It
                // gives the offset that is subtracted from both starting masks.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 123
                    1 -> 182
                    2 -> 237
                    3 -> 190
                    4 -> 57
                    5 -> 134
                    6 -> 236
                    7 -> 130
                    8 -> 71
                    9 -> 193
                    10 -> 63
                    11 -> 108
                    12 -> 121
                    13 -> 80
                    14 -> 26
                    15 -> 240
                    16 -> 207
                    17 -> 32
                    18 -> 140
                    19 -> 220
                    20 -> 89
                    21 -> 194
                    22 -> 5
                    23 -> 83
                    24 -> 12
                    25 -> 162
                    26 -> 145
                    27 -> 1
                    28 -> 43
                    29 -> 27
                    30 -> 50
                    31 -> 59
                    32 -> 156
                    33 -> 217
                    34 -> 10
                    35 -> 210
                    36 -> 253
                    37 -> 97
                    38 -> 142
                    39 -> 177
                    40 -> 70
                    41 -> 113
                    42 -> 189
                    43 -> 110
                    44 -> 203
                    45 -> 78
                    46 -> 180
                    47 -> 131
                    48 -> 55
                    49 -> 224
                    50 -> 13
                    51 -> 86
                    52 -> 185
                    53 -> 28
                    54 -> 137
                    55 -> 211
                    56 -> 166
                    57 -> 195
                    58 -> 41
                    59 -> 66
                    60 -> 35
                    61 -> 21
                    62 -> 126
                    63 -> 88
                    64 -> 117
                    65 -> 45
                    66 -> 9
                    67 -> 37
                    68 -> 205
                    69 -> 221
                    70 -> 92
                    71 -> 201
                    72 -> 251
                    73 -> 76
                    74 -> 0
                    75 -> 184
                    76 -> 82
                    77 -> 74
                    78 -> 147
                    79 -> 11
                    80 -> 42
                    81 -> 112
                    82 -> 60
                    83 -> 216
                    84 -> 165
                    85 -> 8
                    86 -> 191
                    87 -> 175
                    88 -> 65
                    89 -> 202
                    90 -> 136
                    91 -> 49
                    92 -> 151
                    93 -> 75
                    94 -> 150
                    95 -> 53
                    96 -> 91
                    97 -> 179
                    98 -> 67
                    99 -> 56
                    100 -> 6
                    101 -> 141
                    102 -> 239
                    103 -> 23
                    104 -> 100
                    105 -> 109
                    106 -> 31
                    107 -> 15
                    108 -> 187
                    109 -> 38
                    110 -> 25
                    111 -> 174
                    112 -> 160
                    113 -> 103
                    114 -> 46
                    115 -> 250
                    116 -> 54
                    117 -> 40
                    118 -> 2
                    119 -> 149
                    120 -> 215
                    121 -> 115
                    122 -> 79
                    123 -> 170
                    124 -> 72
                    125 -> 252
                    126 -> 19
                    127 -> 255
                    128 -> 171
                    129 -> 64
                    130 -> 3
                    131 -> 90
                    132 -> 197
                    133 -> 227
                    134 -> 188
                    135 -> 155
                    136 -> 218
                    137 -> 93
                    138 -> 104
                    139 -> 77
                    140 -> 22
                    141 -> 212
                    142 -> 219
                    143 -> 106
                    144 -> 223
                    145 -> 68
                    146 -> 163
                    147 -> 36
                    148 -> 226
                    149 -> 85
                    150 -> 125
                    151 -> 167
                    152 -> 99
                    153 -> 18
                    154 -> 17
                    155 -> 127
                    156 -> 48
                    157 -> 254
                    158 -> 198
                    159 -> 135
                    160 -> 183
                    161 -> 244
                    162 -> 51
                    163 -> 241
                    164 -> 238
                    165 -> 39
                    166 -> 58
                    167 -> 96
                    168 -> 119
                    169 -> 116
                    170 -> 129
                    171 -> 152
                    172 -> 246
                    173 -> 199
                    174 -> 107
                    175 -> 148
                    176 -> 225
                    177 -> 7
                    178 -> 81
                    179 -> 229
                    180 -> 235
                    181 -> 157
                    182 -> 206
                    183 -> 169
                    184 -> 111
                    185 -> 208
                    186 -> 98
                    187 -> 154
                    188 -> 228
                    189 -> 16
                    190 -> 233
                    191 -> 230
                    192 -> 196
                    193 -> 146
                    194 -> 94
                    195 -> 186
                    196 -> 102
                    197 -> 4
                    198 -> 178
                    199 -> 20
                    200 -> 192
                    201 -> 176
                    202 -> 30
                    203 -> 105
                    204 -> 214
                    205 -> 231
                    206 -> 247
                    207 -> 118
                    208 -> 143
                    209 -> 213
                    210 -> 248
                    211 -> 232
                    212 -> 47
                    213 -> 44
                    214 -> 52
                    215 -> 164
                    216 -> 204
                    217 -> 69
                    218 -> 114
                    219 -> 245
                    220 -> 133
                    221 -> 181
                    222 -> 144
                    223 -> 61
                    224 -> 34
                    225 -> 122
                    226 -> 161
                    227 -> 33
                    228 -> 209
                    229 -> 249
                    230 -> 139
                    231 -> 73
                    232 -> 243
                    233 -> 173
                    234 -> 87
                    235 -> 132
                    236 -> 168
                    237 -> 158
                    238 -> 95
                    239 -> 138
                    240 -> 14
                    241 -> 159
                    242 -> 101
                    243 -> 153
                    244 -> 84
                    245 -> 124
                    246 -> 128
                    247 -> 29
                    248 -> 120
                    249 -> 62
                    250 -> 200
                    251 -> 242
                    252 -> 24
                    253 -> 234
                    254 -> 222
                    else -> 172
                }
                val mixed = seed xor key
                // Offsets wrap into 0..255. For example, a low byte of 10 with an offset of 40
                // gives -30, which becomes 226.
                var evenMask = (mixed and 0xff) - shift
                if (evenMask < 0) {
                    evenMask += 256
                }
                var oddMask = ((mixed and 0xffff) ushr 8) - shift
                if (oddMask < 0) {
                    oddMask += 256
                }
                // Even and odd positions use separate running masks. After each character, its
                // mask is rotated right by 3 within 8 bits and XORed with the decoded character,
                // so every step depends on the text decoded so far.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenMask).toChar()
                        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddMask).toChar()
                        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same slot return the same instance
                // without decoding again.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }

    protected val logger: Logger = Logger.getInstance(LuxComponentAdapter::class.java)

    /**
     * Separate logger category built from a decoded prefix plus the class name. When its trace
     * level is on, the methods below log a Throwable, which records the call stack of each state
     * change.
     */
    protected val paranoidLogger: Logger =
        Logger.getInstance(
            decodeString(-1956481890 - 28810, -1956481890 - 15465, 41783398338881L.toInt()) +
                LuxComponentAdapter::class.java.name
        )

    /**
     * Set between notifyLayoutStarts and notifyLayoutFinish. While it is set, repaint does nothing
     * and runOrQueueAfterLayout defers its work.
     */
    private var isInLayout = false

    /**
     * Actions deferred during layout. They run in insertion order and are cleared in
     * notifyLayoutFinish.
     */
    private val afterLayoutActions = ArrayList<() -> Unit>()

    @JvmField
    internal var reenterLock = false

    /**
     * Child of the caller's lifetime. Terminating it ends every model subscription, the host
     * registration, focus tracking and any active binding.
     */
    val lifetime: LifetimeDefinition = outerLifetime.createNested()
    /**
     * Non-null only while a binding is active. The binding's termination handler sets it back to
     * null.
     */
    private var bindingLifetime: LifetimeDefinition? = null
    val disposable: Disposable = lifetime.createNestedDisposable()
    /**
     * Registered with the host service for as long as the adapter lifetime lasts, and used as the
     * adapter's id in toString.
     */
    val luxId: Int = LuxHostService.instance.register(lifetime, this)

    /**
     * The remote drawing target. It is non-null exactly when the adapter counts as bound, and most
     * graphics methods become no-ops when it is null.
     */
    private var graphicsAdapter: LuxGraphicsAdapter? = null

    /**
     * Most recent MOUSE_PRESSED event that was dispatched. It is passed along with later drag
     * events.
     */
    private var lastMousePressedEvent: MouseEvent? = null

    /**
     * Subscribes to model changes for the adapter lifetime. Each incoming value is logged at trace
     * level and then handed to the matching receive method, which applies it to the window.
     */
    init {
        val key = 41783398338881L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-1956481890 - 28808, 1956481890 + 25798, key) + this)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        // Routes an outside termination of the lifetime into dispose, so focus is restored however
        // the adapter ends.
        lifetime.onTermination { dispose() }
        model.position.advise(lifetime) {
            val lambdaKey = 17475421806710L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(800051280 + 58555, 800051280 + 59596, lambdaKey) + it +
                        decodeString(800051280 + 58599, 800051280 + 46272, lambdaKey) + model.location
                )
            }
            // Converts the model's position into an AWT Point before applying it.
            receivePosition(it.fromLxInt())
        }
        model.size.advise(lifetime) {
            val lambdaKey = 31182289562705L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(-826920630 - 47132, 827051700 - 62256, lambdaKey) + it +
                        decodeString(-826920630 - 47162, -826920630 - 59411, lambdaKey) + model.location
                )
            }
            receiveSize(it.width, it.height)
        }
        model.events.advise(lifetime) {
            val lambdaKey = 70636647237174L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(-1615044540 - 36092, 1615044540 + 54129, lambdaKey) + it +
                        decodeString(-1615044540 - 36045, -1615044540 - 31988, lambdaKey) + model.location
                )
            }
            receiveEvent(it)
        }
        model.visible.advise(lifetime) {
            val lambdaKey = 79432164742256L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(-1039647240 + 49945, -1039516170 - 51342, lambdaKey) + it +
                        decodeString(-1039647240 + 49977, -1039647240 + 62238, lambdaKey) + model.location
                )
            }
            receiveVisibilityChange(it)
        }
        // The model value is converted with fromModel. setGraphicsConfiguration ignores it unless
        // it is a LuxGraphicsConfiguration and the adapter is bound.
        model.graphicsConfiguration.advise(lifetime) {
            setGraphicsConfiguration(fromModel(it))
        }
        // Lets the other side ask for a full repaint. The request goes through repaint, so it is
        // dropped while unbound or during layout.
        model.requestRepaint.set {
            val lambdaKey = 55704111746891L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(1613995980 + 64095, 1614127050 - 62104, lambdaKey))
            }
            repaint()
        }
        // Starts focus tracking here so it is tied to the adapter lifetime from the start.
        trackInputLocation()
    }

    /**
     * Null while unbound. receiveEvent depends on this to find the client that events belong to.
     */
    val session: ClientAppSession?
        get() = graphicsAdapter?.connection?.session

    val isBound: Boolean
        get() = graphicsAdapter != null

    /**
     * Applies a visibility change from the model to the window. When the window becomes visible
     * and a binding exists, it is repainted so the client gets content at once.
     */
    private fun receiveVisibilityChange(v: Boolean) {
        // Skip the update while the same kind of change is already in progress
        val guard = LuxComponentAdapterReceiveVisibilityChangeClosure(this) as KMutableProperty0<Boolean>
        // The guard object is used only as a boolean flag. Set it before the change and clear it
        // in finally, so an exception cannot leave it stuck on.
        if (guard.get()) return
        guard.set(true)
        try {
            window.isVisible = v // deliver to awt
            if (v && isBound) {
                window.repaint()
            }
        } finally {
            guard.set(false)
        }
    }

    /**
     * Runs the dispatch. A true result means a key event should also be reported as unprocessed.
     * The base version always returns false; subclasses may override it.
     */
    protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
        action()
        return false
    }

    /**
     * Converts a model event into an AWT event and dispatches it on behalf of the owning client.
     */
    private fun receiveEvent(event: LxEvent) {
        val session = session
        // An event cannot be attributed to a client without a binding, so it is logged as an error
        // and dropped.
        if (session == null) {
            val key = 37538797310805L.toInt()
            logger.error(
                decodeString(-783143250 - -5982, -783143250 - -8470, key) + event +
                    decodeString(-783143250 - -5983, 783143250 - 12150, key) + this
            )
            return
        }
        var eventDuplicated = runWithKeyEventCatching {
            // Drags are paired with the last press so the converted drag event can be related to
            // where it started.
            val drag = event is LxMouseEvent && event.type == LxMouseEventType.Dragged
            // Dispatch runs under the session's client id so that code handling the event sees
            // that client. The result is the converted AWT event, which shadows the model event
            // inside this block.
            val event = ClientId.withClientId(session.clientId) {
                UnattendedHostEventHelper.convertAndDispatchLxEvent(
                    session,
                    event,
                    window,
                    if (drag) lastMousePressedEvent else null
                )
            }
            // Only presses are remembered. Other event kinds leave the stored press unchanged, so
            // a drag refers to the latest press.
            if (event?.id == MouseEvent.MOUSE_PRESSED) {
                lastMousePressedEvent = event as MouseEvent
            }
        }
        if (eventDuplicated && event is LxKeyEvent) {
            model.unprocessedKeyEvents.fire(event)
        }
    }

    /**
     * Moves the window to a position that came from the model.
     */
    private fun receivePosition(p: Point) {
        // The early return happens before the guard, so a value echoed back by
        // sendPositionToClientIfNeeded ends here when the window is already at that spot.
        if (window.isShowing) {
            if (window.getLocation() == p) return
        }
        val guard = LuxComponentAdapterReceivePositionClosure(this) as KMutableProperty0<Boolean>
        if (guard.get()) return
        guard.set(true)
        try {
            window.setLocation(p) // deliver to awt

            // A hidden window still takes the new location, but no move event or repaint is
            // issued.
            if (!window.isShowing) return
            // Posts COMPONENT_MOVED through the IDE event queue so listeners learn the window
            // moved at the model's request.
            val event = ComponentEvent(
                window, ComponentEvent.COMPONENT_MOVED
            )
            IdeEventQueue.getInstance().dispatchEvent(event)
            window.repaint()
        } finally {
            guard.set(false)
        }
    }

    /**
     * Resizes the window from a model size. The content pane, the window's preferred size and the
     * window size all get the same value, followed by validate and repaint.
     */
    protected open fun receiveSize(width: Int, height: Int) {
        // Ignore any in-the-middle updates
        if (width <= 0 || height <= 0) return
        val newSize = Dimension(width, height)
        // Compares against the content pane, not the window. For example, if the content pane is
        // already 800×600, a model size of 800×600 changes nothing.
        if (contentPane.size == newSize) return
        val guard = LuxComponentAdapterReceiveSizeClosure(this) as KMutableProperty0<Boolean>
        if (guard.get()) return
        guard.set(true)
        try {
            contentPane.preferredSize = newSize
            window.preferredSize = newSize
            window.size = newSize
            window.validate()
            window.repaint()
        } finally {
            guard.set(false)
        }
    }

    /**
     * Writes the window's current location into the model. Nothing is sent for a hidden window,
     * and a nested call during the send is skipped.
     */
    fun sendPositionToClientIfNeeded() {
        val guard = LuxComponentAdapterSendPositionToClientIfNeededClosure(this) as KMutableProperty0<Boolean>
        if (guard.get()) return
        guard.set(true)
        try {
            if (!window.isShowing) return
            val p = window.getLocation()
            val lxp = p.toLx()
            val key = 85422726182686L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(-121632960 - -23300, -121632960 - -26820, key) + model.position.valueOrNull +
                        decodeString(-121632960 - -23299, -121632960 - -28837, key) + lxp +
                        decodeString(-121632960 - -23298, -121632960 - -23161, key) + model.location
                )
            }
            if (paranoidLogger.isTraceEnabled) {
                paranoidLogger.trace(Throwable())
            }
            // receivePosition can receive this value back. When it matches the window's location,
            // it returns without moving anything.
            model.position.set(lxp) // sending model -> proto
        } finally {
            guard.set(false)
        }
    }

    /**
     * Publishes a size to model.preferredSize, using initialSize when given and the content pane's
     * size otherwise.
     */
    open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
        val guard = LuxComponentAdapterSendSizeToClientIfNeededClosure(this) as KMutableProperty0<Boolean>
        if (guard.get()) return
        guard.set(true)
        try {
            val s1 = model.size.valueOrNull
            val s2 = initialSize ?: contentPane.size
            // The comparison is against model.size, the value last received, and not against
            // preferredSize. A missing model size always counts as a change: null versus 640×480
            // sends; 640×480 versus 640×480 returns.
            val changed = s1 == null || s1.width != s2.width || s1.height != s2.height
            if (!changed) return // avoid spam
            // Revalidates a shown window before publishing so its layout matches the size being
            // sent.
            if (window.isShowing) {
                window.revalidate()
            }

            val key = 136596344598138L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(
                    decodeString(795332760 - 21875, 795332760 - 46598, key) + model.preferredSize.valueOrNull +
                        decodeString(795332760 - 21876, -795332760 - -28883, key) + s2.toLx() +
                        decodeString(795332760 - 21853, 795332760 - 34172, key) + model.location
                )
            }
            if (paranoidLogger.isTraceEnabled) {
                paranoidLogger.trace(Throwable())
            }

            // Size model -> proto
            val preferredSize = model.preferredSize
            preferredSize.set(s2.toLx())
        } finally {
            guard.set(false)
        }
    }

    /**
     * Attaches the adapter to a host connection and sets up remote drawing for as long as both the
     * adapter and the connection live.
     */
    fun bindTo(connection: LuxHostConnection) {
        val key = 1931721382806L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(1013826450 + 52035, -1013826450 - 58193, key) + this +
                    decodeString(1013826450 + 52034, -1013957520 + 63589, key) + connection
            )
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        // A second bind while bound only logs a warning, so the first connection stays in place.
        if (isBound) {
            logger.warn(decodeString(1013826450 + 52033, 1013826450 + 63886, key))
            return
        }
        // Position and size are pushed before the graphics adapter exists. Neither send method
        // checks for a binding.
        if (window.isShowing) {
            // Initial properties propagation
            sendPositionToClientIfNeeded()
            sendSizeToClientIfNeeded(window.size)
        }
        // The intersection ends when either the adapter lifetime or the connection lifetime ends,
        // which also ends the binding.
        val bindingLifetime = LifetimeDefinition(lifetime.intersect(connection.lifetime))
        // The first block creates the graphics adapter and the local component bindings under the
        // binding lifetime. The second block runs when that lifetime terminates and returns the
        // adapter to the unbound state.
        bindingLifetime.bracketIfAlive({
            graphicsAdapter = connection.bindAdapter(
                bindingLifetime,
                this,
                model
            )

            // Create remote-aware component instances binding
            LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(bindingLifetime, this)
        }, {
            graphicsAdapter?.dispose()
            graphicsAdapter = null
            this.bindingLifetime = null
        })
        // Stored after the bracket is set up so unbind can terminate it.
        this.bindingLifetime = bindingLifetime
        // Runs after binding because setGraphicsConfiguration does nothing while graphicsAdapter
        // is null.
        guessInitialGraphicsConfiguration()

        // Show any data
        repaint()
    }

    /**
     * Ends the current binding by terminating its lifetime. The termination handler in bindTo then
     * disposes the graphics adapter and clears the fields.
     */
    fun unbind() {
        val key = 67513135128687L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-544202640 - -21691, 544202640 + 1260, key) + this)
        }
        if (!isBound) {
            logger.warn(decodeString(-544202640 - -21688, -544202640 - 6525, key))
            return
        }
        bindingLifetime?.terminate()
    }

    /**
     * The remote back buffer while bound, otherwise a new 1×1 placeholder image on every access.
     */
    val imageProxy: Image
        get() {
            return graphicsAdapter?.backBuffer ?: createMockBuffer()
        }

    val graphicsConfiguration
        get() = window.graphicsConfiguration

    val colorModel: ColorModel
        get() = window.graphicsConfiguration.colorModel

    /**
     * Always returns usable graphics. It falls back to the placeholder image when there is no
     * binding or when the adapter cannot create graphics.
     */
    fun getGraphics(): Graphics2D {
        val graphicsAdapter = graphicsAdapter ?: return createMockBuffer().createGraphics()

        return graphicsAdapter.createGraphics() ?: createMockBuffer().createGraphics()
    }

    /**
     * Null while unbound, so callers must handle a missing metrics object.
     */
    fun getFontMetrics(font: Font): FontMetrics? {
        val graphicsAdapter = graphicsAdapter ?: return null
        return graphicsAdapter.getFontMetrics(font)
    }

    /**
     * Foreground, background and font are forwarded only while bound; otherwise they are dropped
     * and not kept for later.
     */
    fun setForeground(c: Color) {
        val graphicsAdapter = graphicsAdapter ?: return
        graphicsAdapter.setColor(c)
    }

    fun setBackground(c: Color) {
        val graphicsAdapter = graphicsAdapter ?: return
        graphicsAdapter.setBackground(c)
    }

    fun setFont(f: Font) {
        val graphicsAdapter = graphicsAdapter ?: return
        graphicsAdapter.setFont(f)
    }

    /**
     * Terminates the adapter lifetime, which ends subscriptions, the binding and focus tracking,
     * and then hands focus back.
     */
    fun dispose() {
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-2023065450 - 14417, 2023065450 + 19478, 54634007090446L.toInt()) + this)
        }
        lifetime.terminate()

        restoreFocus()
    }

    /**
     * Requests default focus if the window itself has focus or if the current focus owner sits
     * somewhere inside it. Focus elsewhere is left alone.
     */
    private fun restoreFocus() {
        val focusManager = IdeFocusManager.getGlobalInstance()
        if (!window.isFocusOwner) {
            val prevOwner = focusManager.focusOwner

            // Only restore focus if the current focus owner lies inside this window
            if (prevOwner?.pathToRoot()?.any { it == window } != true) return
        }

        focusManager.requestDefaultFocus(false)
    }

    /**
     * Picks the graphics configuration that matches the window's bounds at its current location.
     */
    private fun guessInitialGraphicsConfiguration() {
        val bounds = window.bounds
        // locationOnScreen is the window's own location, so the lookup uses the same coordinates
        // the window is placed at.
        bounds.location = locationOnScreen
        val gc =
            IdeGraphicsEnvironment.getInstance().findGraphicsConfigurationFor(bounds)
        setGraphicsConfiguration(gc)
    }

    /**
     * Switches the window and the graphics adapter to a new configuration. Nothing happens when
     * unbound, when given null or a non-Lux configuration, or when the configuration is already in
     * use.
     */
    fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
        val graphicsAdapter = graphicsAdapter ?: return false
        gc ?: return false
        if (gc !is LuxGraphicsConfiguration) return false
        if (gc == window.graphicsConfiguration) return false
        val key = 103638829753545L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(-1268888670 - -9698, -1268888670 - 15679, key) + this +
                    decodeString(-1268888670 - -9699, 1268888670 - 782, key) + gc
            )
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        // The window's configuration is set through the AWT internal accessor, so AWT and the
        // adapter stay on the same configuration.
        AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
        graphicsAdapter.setGraphicsConfiguration(gc)
        val visible = window.isVisible
        if (visible) {
            window.repaint()
        }
        repaint()
        return false
    }

    /**
     * Shows or hides the window and writes the new state into model.visible.
     */
    fun setVisible(v: Boolean) {
        // Showing an unbound adapter first asks the host service to bind it, so the repaint below
        // can reach a client.
        if (v && !isBound) {
            LuxHostService.instance.bindIfPossible(this)
        }
        // Returns only when both the window and the model already match v. A missing model value
        // counts as false.
        if (v == window.isVisible) {
            if (v == model.visible.valueOrDefault(false)) return
        }
        val key = 82346404276910L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(1003734060 - 17483, 1003734060 - 25913, key) + model.visible.valueOrNull +
                    decodeString(1003734060 - 17468, -1003734060 - -26907, key) + v +
                    decodeString(1003734060 - 17469, 1003734060 - 29796, key) + model.location
            )
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        window.isVisible = v
        // Guards the model write so a nested call to setVisible during the write does not write
        // again.
        val guard = LuxComponentAdapterSetVisibleClosure3(this) as KMutableProperty0<Boolean>
        if (!guard.get()) {
            guard.set(true)
            try {
                model.visible.set(v)
            } finally {
                guard.set(false)
            }
        }

        if (v) {
            repaint()
        }
    }

    /**
     * Moves keyboard focus to a child of this window through the IDE focus peer.
     */
    fun requestFocus(
        lightweightChild: Component, temporary: Boolean,
        focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause
    ): Boolean {
        val global = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
        // Reports success at once when the child already has focus, without delivering focus
        // again.
        if (global == lightweightChild) return true
        return IdeKeyboardFocusManagerPeer.deliverFocus(
            global, lightweightChild, window,
            temporary, focusedWindowChangeAllowed, time, cause
        )
    }

    fun flush() {
        val graphicsAdapter: LuxGraphicsAdapter = graphicsAdapter ?: return
        graphicsAdapter.flush()
    }

    /**
     * Paints the whole window into fresh graphics from the adapter and flushes the result to the
     * client.
     */
    fun repaint() {
        // Requests made during layout are dropped, not queued. notifyLayoutFinish instead repaints
        // the window itself.
        if (isInLayout) return
        if (!isBound) return

        // Synchronize graphics
        val g: Graphics2D? = graphicsAdapter?.createGraphics()
        paint(g)
        graphicsAdapter?.flush()
    }

    /**
     * Sends the cursor of the component under the mouse to the model, or the default cursor when
     * there is no component or no cursor.
     */
    fun updateCursor() {
        val awtCursor = IdeMouseInfoPeer.getComponentUnderCursor()?.cursor ?: Cursor.getDefaultCursor()
        model.cursor.set(awtCursor.toLx())
    }

    fun paint(g: Graphics?) {
        window.paint(g)
    }

    fun print(g: Graphics?) {
        window.print(g)
    }

    /**
     * Returns the window's location as is. guessInitialGraphicsConfiguration relies on it.
     */
    val locationOnScreen
        get() = window.location

    /**
     * Returns the current window size, not a computed minimum.
     */
    val minimumSize
        get() = window.size

    fun notifyLayoutStarts() {
        isInLayout = true
    }

    /**
     * Runs the deferred actions in insertion order, then clears them. The window is repainted only
     * if it is visible.
     */
    fun notifyLayoutFinish() {
        isInLayout = false
        afterLayoutActions.forEach { r -> r() }
        afterLayoutActions.clear()
        if (!window.isVisible) return
        window.repaint()
    }

    /**
     * Runs the action at once outside layout. During layout it is deferred to notifyLayoutFinish.
     */
    fun runOrQueueAfterLayout(runnable: () -> Unit) {
        if (!isInLayout) {
            runnable()
        } else {
            afterLayoutActions.add(runnable)
        }
    }

    /**
     * Adds a local component to the model under a new id that is tied to the given lifetime, and
     * returns that id.
     */
    fun addLocalComponent(
        lifetime: Lifetime,
        localComponentModel: LxLocalComponent
    ): LxLocalComponentId {
        // The counter lives in the companion object, so ids keep increasing across all adapters.
        val lxid = LxLocalComponentId(localComponentCounter++)
        model.localComponents.addUnique(lifetime, lxid, localComponentModel)
        if (logger.isTraceEnabled) {
            val key = 87048126235015L.toInt()
            logger.trace(
                decodeString(-2024114010 + 40012, 2024114010 - 45995, key) + localComponentModel.javaClass.name +
                    decodeString(-2024114010 + 40013, -2024114010 + 39810, key) + lxid +
                    decodeString(-2024114010 + 39973, 2024114010 - 45884, key) + this
            )
        }
        return lxid
    }

    /**
     * Reports the focused component inside this window to the unshown closure for as long as the
     * adapter lives.
     */
    private fun trackInputLocation() {
        trackFocusedComponentInWindow(
            window,
            lifetime,
            LuxComponentAdapterTrackInputLocationClosure(this)
        )
    }

    /**
     * Adds a property-change listener to the current keyboard focus manager. The listener passes
     * focus changes for this window to the consumer.
     */
    private fun trackFocusedComponentInWindow(
        window: Window,
        lifetime: Lifetime,
        listener: Consumer<Component?>
    ) {
        val focusSupport: KeyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager()
        val kfmListener = LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(
            focusSupport,
            window,
            listener
        )
        // The listener is added only if the lifetime is still alive. On termination it is removed
        // and the consumer receives null, so nothing keeps the last focused component.
        lifetime.bracketIfAlive({
            focusSupport.addPropertyChangeListener(kfmListener)
        }) {
            focusSupport.removePropertyChangeListener(kfmListener)
            listener.accept(null)
        }
    }

    /**
     * Zero while unbound. Otherwise it is the count reported by the graphics adapter.
     */
    fun drawOperationsCollected(): Int {
        val graphicsAdapter = graphicsAdapter
        return graphicsAdapter?.drawOperationsCollected() ?: 0
    }

    /**
     * Null means there was no binding and nothing was cleared; Unit means the adapter's operations
     * were cleared.
     */
    fun clearDrawOperations(): Unit? {
        val graphicsAdapter = graphicsAdapter ?: return null
        graphicsAdapter.clear()
        return Unit
    }

    /**
     * The root pane's content pane when the window has one, otherwise the window itself. Size
     * checks and preferred sizes are based on it.
     */
    protected val contentPane: Container
        get() {
            val rc = window as? RootPaneContainer
            return rc?.contentPane ?: window
        }

    /**
     * 1×1 image built for the window's current graphics configuration. It is used as the fallback
     * drawing target while unbound.
     */
    private fun createMockBuffer(): BufferedImage {
        return ImageUtil.createImage(graphicsConfiguration, 1, 1, 1)
    }

    /**
     * Builds a description from the adapter class name, a bound-state text, luxId and the window's
     * class name, with decoded separators between them.
     */
    override fun toString(): String {
        val key = 40198550074279L.toInt()
        val boundState = if (isBound) {
            decodeString(-1951108020 - 52603, 1951108020 + 49911, key)
        } else {
            decodeString(-1951108020 - 52590, -1951108020 - 44672, key)
        }
        val className = javaClass.simpleName
        val windowClassName = window.javaClass.simpleName

        return className + "" + boundState + decodeString(-1951108020 - 52589, 1951108020 + 59053, key) + luxId +
            decodeString(-1951108020 - 52592, -1951108020 - 46953, key) + windowClassName + ""
    }
}
