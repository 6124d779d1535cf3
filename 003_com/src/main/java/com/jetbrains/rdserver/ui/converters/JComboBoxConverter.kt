/*
 * Builds a remote UI model for a Swing combo box and keeps the two sides in step. `convert` picks
 * an editable or non-editable model and copies the enabled flag. It then maps a client property
 * onto the model's validation state and may wrap the model in an empty border. For the
 * non-editable model, selections made on the backend are written to the Swing component, and a
 * list data listener is attached for the given lifetime. Property names come from `decodeString`,
 * which reads a string table that the companion's `init` fills before first use.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import javax.swing.JComboBox
import javax.swing.JList

/**
 * Converts any `JComboBox<T>`, and the item type is only passed through to the renderer. Every
 * item is shown as a converted renderer cell, never as a raw value.
 */
class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {

    override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
        // An editable box keeps its editor component as a live control. A non-editable box becomes
        // a plain list of rendered cells.
        val beModel: BeControlWithValidationOnProperty = if (!component.isEditable) {
            getNonEditable(component, lifetime, trackOptions)
        } else {
            getEditable(component, lifetime, trackOptions)
        }
        // Copies the enabled state as it is at conversion time.
        beModel.enabled.set(component.isEnabled)

        ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, beModel, lifetime)
        // The callback gets the value of the named client property. Two string values map to error
        // and warning, and null maps to passed. Any other value matches no branch, so the previous
        // validation result stays.
        ComponentPropertiesTrackerUtil.trackComponentNamedProperty(
            component,
            decodeString(1601020050 - 15775, 1601020050 - 8502, 45752685613146L.toInt()),
            trackOptions,
            lifetime
        ) { validationResult ->
            when (validationResult) {
                decodeString(-408938400 - 55213, 408938400 + 53101, 20478813073950L.toInt()) ->
                    beModel.validationResult.set(ValidationResult(ValidationStates.validationError))
                decodeString(-408938400 - 55204, -408938400 - 43951, 20478813073950L.toInt()) ->
                    beModel.validationResult.set(ValidationResult(ValidationStates.validationWarning))
                null -> { beModel.validationResult.set(ValidationResult(ValidationStates.validationPassed)) }
            }
        }
        // The test is `== true`, so only a Boolean true adds the empty border. A missing property,
        // false, or any other value returns the model unwrapped.
        return if (component.getClientProperty(
                decodeString(1601020050 - 15774, -1601020050 + 26840, 45752685613146L.toInt())
            ) == true
        ) {
            beModel.withBorder(BeEmptyBorder())
        } else {
            beModel
        }
    }

    /**
     * Returns an editor combo box whose text area is the converted editor component and whose list
     * is the converted item cells.
     */
    private fun getEditable(
        component: JComboBox<T>,
        lifetime: Lifetime,
        trackOptions: TrackOptions
    ): BeEditorComboBox {
        val values = component.convertEditableItems(trackOptions, lifetime)
        // The editor component gets the caller's full track options. The item cells get only the
        // session.
        val simpleControl = component.editor.editorComponent.toBeModel(trackOptions, lifetime)
        return BeEditorComboBox(simpleControl).apply {
            this.values.addAll(values)
            // Validation state is shown as a border.
            validationStyle.set(ValidationStyle.Border)
            // Every backend index change is written to the Swing box between the before and after
            // hooks, without checking `modelChangeTrack`. This differs from the non-editable path.
            selectedIndex.change.advise(lifetime) { newIndex ->
                trackOptions.beforeModelChange?.invoke()
                component.selectedIndex = newIndex
                trackOptions.afterModelChange?.invoke()
            }
        }
    }

    /**
     * Builds a selectable list of rendered cells. When tracking is on, it wires changes in both
     * directions.
     */
    private fun getNonEditable(
        component: JComboBox<T>,
        lifetime: Lifetime,
        trackOptions: TrackOptions
    ): BeComboBox {
        // The cells are in model index order, which is why `indexOf` later gives a valid Swing
        // index.
        val values = component.convertNonEditableItems(trackOptions, lifetime)
        // Falls back to the first item, then to the renderer's empty cell
        val selectedItem = values.getOrNull(component.selectedIndex)
            ?: values.firstOrNull()
            ?: component.renderer.getListCellRendererComponent(JList(), null, 0, false, false).toBeModel(
                trackOptions,
                lifetime
            )

        // The backend selection callback only writes to Swing when `modelChangeTrack` is set.
        return combobox(
            lifetime = lifetime,
            values = values,
            selectedItem = selectedItem,
            coerceBy = "",
            onBackendSelectedItemChanged = { newElement ->
                if (trackOptions.modelChangeTrack) {
                    trackOptions.beforeModelChange?.invoke()
                    // Prefer the component supplied by the provider when it is a combo box
                    val rdComponent = trackOptions.modelChangeComponentProvider?.invoke()
                    // If the provider returns something that is not a combo box, or returns null,
                    // the converted component is used.
                    val target = rdComponent as? JComboBox<*> ?: component
                    // `indexOf` uses equality against the cells built at conversion time. An
                    // element that is not in the list gives -1, and Swing treats that as clearing
                    // the selection.
                    target.selectedIndex = values.indexOf(newElement)
                    trackOptions.afterModelChange?.invoke()
                }
            },
            onBackendSelectedItemProvided = { it },
        ).also { control ->
            if (trackOptions.componentChangeTrack) {
                // Holds the new control, this converter, the component and the options so it can
                // react to changes in the Swing model.
                val listener = JComboBoxConverterGetNonEditableDataListenerClosure(
                    control, this@JComboBoxConverter, component, trackOptions, lifetime
                )
                // The listener is added only if the lifetime is still alive, and it is removed
                // when the lifetime ends. Without the removal, the Swing model would keep the
                // listener after the remote control is gone.
                lifetime.bracketIfAlive(
                    { component.model.addListDataListener(listener) },
                    { component.model.removeListDataListener(listener) }
                )
            }
        }
    }

    /**
     * Calls the converter once per model index from 0 to `size - 1` and keeps the results in that
     * order. An empty model gives an empty list.
     */
    private fun <R> JComboBox<T>.convertItems(
        itemConverter: (T, Int) -> R
    ): List<R> = List(model.size) { index ->
        itemConverter(model.getElementAt(index), index)
    }

    // Item renderers are converted with fresh track options that keep only the session
    private fun JComboBox<T>.convertEditableItems(
        trackOptions: TrackOptions,
        lifetime: Lifetime
    ): List<BeControl> = convertItems { obj, index ->
        renderer.getListCellRendererComponent(JList(), obj, index, false, false)!!
            .toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }

    // Item renderers are converted with fresh track options that keep only the session
    internal fun JComboBox<T>.convertNonEditableItems(
        trackOptions: TrackOptions,
        lifetime: Lifetime
    ): List<BeControl> = convertItems { obj, index ->
        renderer.getListCellRendererComponent(JList(), obj, index, false, false)!!
            .toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }

    /**
     * The properties are assigned in `init`, so both arrays are filled before `decodeString` can
     * run.
     */
    companion object {
        /**
         * Holds the raw chunks produced by `init`, in the order they were read.
         */
        private val encodedStrings: Array<String?>
        /**
         * A lazy cache that has the same slots as `encodedStrings`. A null slot means the string
         * has not been decoded yet.
         */
        private val decodedStrings: Array<String?>

        // Decodes one packed string on first use and caches it
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // Mixes the id with the key and a constant and keeps the low 16 bits. Callers must
            // land on an index from 0 to 10, or the array access throws.
            val index = (id xor key xor 0xffffb2aa.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                // The slot must have been filled by `init`, otherwise this throws.
                val chars = encodedStrings[index]!!.toCharArray()
                // The low byte of the first encoded char picks a shift from a fixed 256-entry
                // table.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 83; 1 -> 113; 2 -> 146; 3 -> 90; 4 -> 70; 5 -> 237; 6 -> 68; 7 -> 77
                    8 -> 215; 9 -> 190; 10 -> 3; 11 -> 67; 12 -> 164; 13 -> 69; 14 -> 185; 15 -> 234
                    16 -> 210; 17 -> 59; 18 -> 42; 19 -> 179; 20 -> 112; 21 -> 239; 22 -> 198; 23 -> 13
                    24 -> 127; 25 -> 201; 26 -> 206; 27 -> 233; 28 -> 211; 29 -> 86; 30 -> 0; 31 -> 87
                    32 -> 100; 33 -> 204; 34 -> 10; 35 -> 238; 36 -> 21; 37 -> 166; 38 -> 183; 39 -> 45
                    40 -> 50; 41 -> 72; 42 -> 253; 43 -> 252; 44 -> 232; 45 -> 85; 46 -> 1; 47 -> 141
                    48 -> 245; 49 -> 124; 50 -> 8; 51 -> 180; 52 -> 29; 53 -> 14; 54 -> 163; 55 -> 152
                    56 -> 39; 57 -> 243; 58 -> 79; 59 -> 170; 60 -> 16; 61 -> 202; 62 -> 76; 63 -> 17
                    64 -> 160; 65 -> 149; 66 -> 137; 67 -> 19; 68 -> 94; 69 -> 55; 70 -> 173; 71 -> 129
                    72 -> 120; 73 -> 154; 74 -> 213; 75 -> 126; 76 -> 145; 77 -> 107; 78 -> 24; 79 -> 40
                    80 -> 143; 81 -> 99; 82 -> 81; 83 -> 134; 84 -> 161; 85 -> 207; 86 -> 228; 87 -> 96
                    88 -> 229; 89 -> 66; 90 -> 51; 91 -> 128; 92 -> 65; 93 -> 199; 94 -> 108; 95 -> 32
                    96 -> 171; 97 -> 75; 98 -> 11; 99 -> 176; 100 -> 12; 101 -> 49; 102 -> 122; 103 -> 175
                    104 -> 208; 105 -> 9; 106 -> 54; 107 -> 110; 108 -> 212; 109 -> 244; 110 -> 167; 111 -> 224
                    112 -> 43; 113 -> 192; 114 -> 205; 115 -> 36; 116 -> 195; 117 -> 33; 118 -> 249; 119 -> 88
                    120 -> 2; 121 -> 130; 122 -> 187; 123 -> 226; 124 -> 219; 125 -> 136; 126 -> 242; 127 -> 235
                    128 -> 209; 129 -> 80; 130 -> 240; 131 -> 153; 132 -> 82; 133 -> 231; 134 -> 203; 135 -> 251
                    136 -> 241; 137 -> 44; 138 -> 172; 139 -> 159; 140 -> 227; 141 -> 61; 142 -> 25; 143 -> 106
                    144 -> 74; 145 -> 62; 146 -> 225; 147 -> 22; 148 -> 247; 149 -> 38; 150 -> 248; 151 -> 184
                    152 -> 58; 153 -> 193; 154 -> 28; 155 -> 174; 156 -> 169; 157 -> 191; 158 -> 103; 159 -> 220
                    160 -> 47; 161 -> 250; 162 -> 18; 163 -> 98; 164 -> 197; 165 -> 217; 166 -> 254; 167 -> 222
                    168 -> 135; 169 -> 121; 170 -> 189; 171 -> 37; 172 -> 30; 173 -> 194; 174 -> 111; 175 -> 165
                    176 -> 73; 177 -> 236; 178 -> 162; 179 -> 71; 180 -> 139; 181 -> 60; 182 -> 223; 183 -> 56
                    184 -> 125; 185 -> 200; 186 -> 221; 187 -> 7; 188 -> 178; 189 -> 119; 190 -> 6; 191 -> 132
                    192 -> 117; 193 -> 116; 194 -> 177; 195 -> 95; 196 -> 188; 197 -> 131; 198 -> 230; 199 -> 63
                    200 -> 15; 201 -> 20; 202 -> 186; 203 -> 93; 204 -> 155; 205 -> 5; 206 -> 4; 207 -> 218
                    208 -> 52; 209 -> 46; 210 -> 84; 211 -> 255; 212 -> 196; 213 -> 48; 214 -> 35; 215 -> 101
                    216 -> 147; 217 -> 115; 218 -> 23; 219 -> 114; 220 -> 182; 221 -> 41; 222 -> 97; 223 -> 123
                    224 -> 142; 225 -> 118; 226 -> 31; 227 -> 57; 228 -> 105; 229 -> 156; 230 -> 26; 231 -> 109
                    232 -> 133; 233 -> 148; 234 -> 27; 235 -> 102; 236 -> 138; 237 -> 53; 238 -> 91; 239 -> 140
                    240 -> 181; 241 -> 89; 242 -> 34; 243 -> 144; 244 -> 216; 245 -> 92; 246 -> 158; 247 -> 151
                    248 -> 150; 249 -> 104; 250 -> 64; 251 -> 168; 252 -> 246; 253 -> 78; 254 -> 214
                    else -> 157
                }
                // Each key is one byte of `seed xor key` minus the shift, wrapped back into
                // 0..255. For example, a byte of 10 with a shift of 20 gives -10, which becomes
                // 246.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }

                // Chars at even positions use `evenKey` and chars at odd positions use `oddKey`.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        // The key is rotated right by 3 within 8 bits and then mixed with the char
                        // that was just decoded, so each output depends on the chars before it at
                        // the same parity.
                        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }

                // Interning means repeated lookups return the same String instance.
                decodedStrings[index] = String(chars).intern()
            }

            return decodedStrings[index]!!
        }

        // Unpacks the length-prefixed chunks of both packed sources into the string table
        init {
            // The table has exactly 11 slots. A twelfth chunk would overflow `count`.
            val strings = arrayOfNulls<String>(11)
            var count = 0
            var source = ""
            var sourceLength = source.length
            // The first chunk's length is fixed at 9, because the first source has no prefix char
            // before it.
            var chunkLength = '\t'.code
            // Starting at -1 lets the `offset++` at the top of the loop both reach position 0 and
            // skip each later length prefix.
            var offset = -1
            var seed = 50
            var lastSource = false
            while (true) {
                offset++
                val chars = source.substring(offset, offset + chunkLength).toCharArray()

                for (position in chars.indices) {
                    // Each char is masked with the source's seed combined with a value that
                    // repeats every 7 positions.
                    chars[position] = (chars[position].code xor (seed xor when (position % 7) {
                        0 -> 24
                        1 -> 110
                        2 -> 74
                        3 -> 120
                        4 -> 18
                        5 -> 38
                        else -> 10
                    })).toChar()
                }

                strings[count++] = String(chars).intern()
                offset += chunkLength
                // If more chars remain, the char at `offset` is the next chunk's length, and the
                // next pass skips over it.
                if (offset < sourceLength) {
                    chunkLength = source[offset].code
                    continue
                }
                if (lastSource) {
                    break
                }
                // After the first source, reading switches once to a second source with its own
                // first length and seed. The loop ends after that second source.
                source = ""
                sourceLength = source.length
                chunkLength = 2
                offset = -1
                seed = 104
                lastSource = true
            }
            // Both arrays have the same size, so every index that `decodeString` accepts is valid
            // in each.
            encodedStrings = strings
            decodedStrings = arrayOfNulls(11)
        }
    }
}
