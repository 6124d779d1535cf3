/*
 * Shows a dialog asking the user how to answer an SSH authentication request from a local process,
 * and writes the choices into an AuthDialogState. The constructor builds the content panel,
 * buttons and title. UI DSL bindings tie the forwarding radio buttons, the key path field and the
 * access combo box to state properties, and applyChangesToState pushes the edited values into
 * them. A shared AtomicProperty drives a collapsible read-only view of the requester's process
 * tree or command line, relabelling the toggle link and showing or hiding the text area. All
 * user-visible text comes from PlatformFrontendSplitBundle keys returned by decodeString, which
 * decodes entries from the companion's table once and caches them.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built on DialogBuilder, so the caller shows it. coroutineScope runs the background block
 * launched while the panel is built, and requesterProcess is read only during construction.
 */
internal class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {

    /**
     * Shared by the link and the scroll pane: the link flips it, and afterChange listeners relabel
     * the link and show or hide the command-line area. It starts false, so the area starts hidden.
     */
    private val commandLineVisible = AtomicProperty(false)

    /**
     * This is the inner DSL panel, not the BorderLayout wrapper given to setCenterPanel. It is
     * kept so applyChangesToState can run its bindings.
     */
    private val dialogPanel: DialogPanel

    init {
        // The panel must exist before setCenterPanel. The returned pair splits the wrapper from
        // the DialogPanel.
        val (panel, dlg) = createAuthRequestPanel(authDialogState, requesterProcess)
        dialogPanel = dlg
        setCenterPanel(panel)

        // The cancel and OK labels and the title are bundle messages whose keys come from
        // decodeString.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(
            decodeString(802803750 + (-31280).toChar().code, -802803750 - 18199, 116871157924448L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(
            decodeString(802803750 + (-31285).toChar().code, -802803750 + -(-23481).toChar().code, 116871157924448L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(
            decodeString(802803750 + (-31286).toChar().code, 802803750 + 31973, 116871157924448L.toInt())))
    }

    /**
     * Copies the component values into the bound properties: forwarding type, key path and access
     * type. Until this runs, edits stay in the Swing components and authDialogState is unchanged.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }

    /**
     * Returns the authentication panel along with its DialogPanel
     */
    private fun createAuthRequestPanel(authDialogState: AuthDialogState, requesterProcess: SshRequesterProcessInfo): Pair<JPanel, DialogPanel> {
        // Rows appear top to bottom as a heading, the requester's PID and executable, the
        // forwarding-type radio group, the access combo box and the command-line toggle link.
        val dialogPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(
                    decodeString(-2098823910 - 20653, -2098823910 - 23912, 63370143611895L.toInt())))
            }
            panel {
                // The PID and executable rows sit in a nested panel with their own spacing
                // configuration. Each row pairs a comment-style caption with a plain label.
                customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(
                            decodeString(1929481470 - (-20063).toChar().code, -1929481470 - -(-28604).toChar().code, 140722237918427L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(
                            decodeString(-831901290 - -31701, -831901290 - -(-25225).toChar().code, 54682691746538L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }

            // The group's bind call below ties the selected radio button to a ForwardingType
            // property. Each radioButton carries the enum value it stands for, so selecting one
            // writes that value on apply.
            buttonsGroup("") {

                row {
                    radioButton(PlatformFrontendSplitBundle.message(
                        decodeString(1651219860 - 4241, 1651219860 + 3420, 66590824176256L.toInt()))
                                    ,ForwardingType.LocalAgent).gap(RightGap.SMALL)
                    icon(AllIcons.General.ContextHelp).applyToComponent {
                        toolTipText = PlatformFrontendSplitBundle.message(
                            decodeString(1019200320 - 13872, 1019200320 - 8844, 9316803254940L.toInt()))
                    }
                }
                row {
                    // The radio button is kept so that the text field's onChanged handler can
                    // select it.
                    val radioBtn = radioButton(PlatformFrontendSplitBundle.message(
                        decodeString(-1973258850 - -29093, -1973258850 - -25890, 37866753421516L.toInt())), ForwardingType.SpecifiedKey).gap(RightGap.SMALL)
                    // Any edit to the path selects the SpecifiedKey radio button, so typing a path
                    // implies choosing that option.
                    val textField = textFieldWithBrowseButton(
                        PlatformFrontendSplitBundle.message(
                            decodeString(-1973258850 - -29092, -1973258850 - -29350, 37866753421516L.toInt())),
                    )
                        .align(AlignX.FILL)
                        .onChanged { radioBtn.selected(true) }
                        .validationOnApply {
                            // Checks the forwarding type stored in the state, not the radio
                            // currently shown. When the type is anything other than SpecifiedKey,
                            // it returns null and no error appears.
                            if (authDialogState.connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
                                validateKeyPathInput(it.text, authDialogState.connectionParams.autodetectedKeyPath)
                            } else {
                                null
                            }
                        }
                        .bindText(SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams) as KMutableProperty0<String>)

                    // Hands the state and the text field to a block on the IO dispatcher. launch
                    // returns at once, so panel construction does not wait for it.
                    coroutineScope.launch(Dispatchers.IO, block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, textField))

                }
            }.bind((SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams) as KMutableProperty0<ForwardingType>).toMutableProperty())

            // The combo box lists every ProvideAccessType entry. toNullableProperty adapts the
            // non-null state property to the combo box's nullable selected item.
            row(PlatformFrontendSplitBundle.message(
                decodeString(-1612816350 - -5692, 1612816350 - 7868, 21211230659014L.toInt()))) {
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem((SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState) as KMutableProperty0<ProvideAccessType>).toNullableProperty())
            }.topGap(TopGap.SMALL)

            row {
                // The label is computed once at build time. The afterChange listener refreshes it
                // after every toggle, so it always matches the area's visibility.
                link(getLinkText()) {
                    commandLineVisible.set(!commandLineVisible.get())
                }.applyToComponent {
                    commandLineVisible.afterChange {
                        text = getLinkText()
                    }
                }
            }
        }

        // Text wraps only when there is no process tree. A single command line wraps by word with
        // no horizontal scrollbar. A process tree keeps its own lines and gets a horizontal
        // scrollbar when needed.
        val shouldWrap = requesterProcess.processTree == null
        return JPanel(BorderLayout()).apply {
            // The DSL panel goes into the BorderLayout wrapper under a constraint string from
            // decodeString.
            add(dialogPanel, decodeString(1719900540 - (-14289).toChar().code, 1719900540 - (-2829).toChar().code, 39854721386206L.toInt()))
            // Shows the process tree when present and falls back to the full command line.
            val commandLine = requesterProcess.processTree ?: requesterProcess.fullCommandLine
            // The text area is read-only and five rows tall, so long text scrolls inside the pane.
            val textArea = JTextArea(commandLine).apply {
                lineWrap = shouldWrap
                wrapStyleWord = shouldWrap
                rows = 5
                isEditable = false
            }
            val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true).apply {
                // Initial visibility follows the property's current value.
                isVisible = commandLineVisible.get()
                commandLineVisible.afterChange { visible ->
                    val window = SwingUtilities.windowForComponent(this) ?: return@afterChange
                    if (window.isShowing) {
                        isVisible = visible
                        revalidate()
                        window.revalidate()
                        window.setSize(window.width, window.preferredSize.height)
                    }
                }
                horizontalScrollBarPolicy = if (shouldWrap) JScrollPane.HORIZONTAL_SCROLLBAR_NEVER else JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                verticalScrollBarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
            }

            // The scroll pane goes into the wrapper under a second constraint string.
            add(scrollPane, decodeString(1719900540 - (-14279).toChar().code, -1719900540 - -(-4117).toChar().code, 39854721386206L.toInt()))
            // Sets a minimum width of 450. A height of -1 is passed as given.
            minimumSize = Dimension(450, -1)
        } to dialogPanel
    }

    // An empty path is accepted when an auto-detected key file exists
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
            return null
        }
        // Otherwise the text must be non-empty and name a path that exists. For example, an empty
        // field with no auto-detected path returns the error, and an empty field whose
        // auto-detected file is missing also returns it.
        val isKeyPathExist = text.isNotEmpty() && Files.exists(Path.of(text))

        if (!isKeyPathExist) {
            return ValidationInfo(PlatformFrontendSplitBundle.message(
                decodeString(-1718065560 - -22216, 1718065560 - 16612, 91923466988206L.toInt())))
        }
        return null
    }

    /**
     * Chooses one of two bundle messages by current visibility. getLinkText is called at build
     * time and from the afterChange listener.
     */
    private fun getLinkText(): String {
        return if (commandLineVisible.get()) {
            PlatformFrontendSplitBundle.message(
                decodeString(1672453200 + (-29874).toChar().code, 1672453200 + (-12140).toChar().code, 99271251603499L.toInt()))
        } else {
            PlatformFrontendSplitBundle.message(
                decodeString(1672453200 + (-29873).toChar().code, 1672453200 + (-29784).toChar().code, 99271251603499L.toInt()))
        }
    }

    companion object {
        /**
         * Filled once when the class initializes, with the 35 masked entries in read order.
         * decodeString indexes it.
         */
        private val encodedStrings: Array<String?>
        /**
         * Caches decoded results at the same index as encodedStrings. A null slot means the entry
         * has not been decoded yet.
         */
        private val decodedStrings: Array<String?>

        init {
            // Each block holds length-prefixed entries, masked with a per-block key
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var data = ""
            var length = data.length
            var chunkLength = 14
            var key = 62
            var position = -1
            var lastBlock = false
            while (true) {
                // position starts at -1, so for the first entry it lands on 0. For later entries,
                // the increment steps past the length character read at the end of the previous
                // entry.
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                for (index in chars.indices) {
                    // The mask repeats every seven characters. For example, character 8 uses the
                    // same mask as character 1.
                    val mask = when (index % 7) {
                        0 -> 37
                        1 -> 100
                        2 -> 17
                        3 -> 23
                        4 -> 9
                        5 -> 60
                        else -> 80
                    }
                    // Each character is XORed with the block key combined with the positional
                    // mask.
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                }
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < length) {
                    // The character right after an entry gives the length of the next entry.
                    chunkLength = data[position].code
                    continue
                }
                // When the first block ends, the second block is loaded with its own key and first
                // length. lastBlock then ends the loop after that block.
                if (lastBlock) {
                    break
                }
                data = ""
                length = data.length
                chunkLength = 57
                key = 60
                position = -1
                lastBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(35)
        }

        // Decodes an entry on first use and caches the result
        private fun decodeString(id: Int, seed: Int, salt: Int): String {
            // The slot comes from id, salt and a fixed constant, reduced to 16 bits. The seed
            // argument plays no part in choosing the slot.
            val index = (id xor salt xor 0x1795) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // A lookup on the low byte of the entry's first character picks the shift used to
                // derive both starting keys.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 24; 1 -> 179; 2 -> 134; 3 -> 175; 4 -> 206; 5 -> 96; 6 -> 238; 7 -> 157
                    8 -> 46; 9 -> 6; 10 -> 36; 11 -> 249; 12 -> 193; 13 -> 170; 14 -> 17; 15 -> 146
                    16 -> 216; 17 -> 109; 18 -> 201; 19 -> 20; 20 -> 177; 21 -> 39; 22 -> 234; 23 -> 73
                    24 -> 187; 25 -> 2; 26 -> 1; 27 -> 25; 28 -> 95; 29 -> 54; 30 -> 131; 31 -> 139
                    32 -> 182; 33 -> 105; 34 -> 158; 35 -> 42; 36 -> 224; 37 -> 118; 38 -> 149; 39 -> 8
                    40 -> 16; 41 -> 173; 42 -> 202; 43 -> 164; 44 -> 14; 45 -> 138; 46 -> 141; 47 -> 163
                    48 -> 223; 49 -> 129; 50 -> 185; 51 -> 198; 52 -> 98; 53 -> 48; 54 -> 89; 55 -> 107
                    56 -> 227; 57 -> 84; 58 -> 154; 59 -> 240; 60 -> 210; 61 -> 51; 62 -> 207; 63 -> 60
                    64 -> 235; 65 -> 19; 66 -> 43; 67 -> 18; 68 -> 176; 69 -> 200; 70 -> 142; 71 -> 248
                    72 -> 53; 73 -> 148; 74 -> 145; 75 -> 121; 76 -> 126; 77 -> 37; 78 -> 34; 79 -> 151
                    80 -> 132; 81 -> 236; 82 -> 23; 83 -> 255; 84 -> 10; 85 -> 91; 86 -> 63; 87 -> 189
                    88 -> 106; 89 -> 156; 90 -> 218; 91 -> 30; 92 -> 181; 93 -> 217; 94 -> 82; 95 -> 102
                    96 -> 140; 97 -> 62; 98 -> 40; 99 -> 93; 100 -> 5; 101 -> 243; 102 -> 122; 103 -> 205
                    104 -> 184; 105 -> 87; 106 -> 225; 107 -> 99; 108 -> 172; 109 -> 237; 110 -> 226; 111 -> 113
                    112 -> 65; 113 -> 143; 114 -> 144; 115 -> 21; 116 -> 115; 117 -> 242; 118 -> 180; 119 -> 44
                    120 -> 81; 121 -> 27; 122 -> 196; 123 -> 167; 124 -> 38; 125 -> 66; 126 -> 123; 127 -> 231
                    128 -> 137; 129 -> 228; 130 -> 219; 131 -> 80; 132 -> 69; 133 -> 214; 134 -> 75; 135 -> 22
                    136 -> 203; 137 -> 125; 138 -> 230; 139 -> 103; 140 -> 204; 141 -> 233; 142 -> 104; 143 -> 161
                    144 -> 0; 145 -> 168; 146 -> 71; 147 -> 47; 148 -> 239; 149 -> 90; 150 -> 215; 151 -> 221
                    152 -> 77; 153 -> 41; 154 -> 117; 155 -> 56; 156 -> 232; 157 -> 76; 158 -> 191; 159 -> 252
                    160 -> 208; 161 -> 244; 162 -> 85; 163 -> 116; 164 -> 169; 165 -> 241; 166 -> 57; 167 -> 114
                    168 -> 119; 169 -> 124; 170 -> 15; 171 -> 130; 172 -> 67; 173 -> 197; 174 -> 171; 175 -> 35
                    176 -> 101; 177 -> 32; 178 -> 159; 179 -> 251; 180 -> 83; 181 -> 58; 182 -> 250; 183 -> 29
                    184 -> 70; 185 -> 128; 186 -> 9; 187 -> 127; 188 -> 45; 189 -> 150; 190 -> 155; 191 -> 100
                    192 -> 199; 193 -> 190; 194 -> 178; 195 -> 112; 196 -> 79; 197 -> 246; 198 -> 13; 199 -> 55
                    200 -> 209; 201 -> 160; 202 -> 88; 203 -> 28; 204 -> 152; 205 -> 162; 206 -> 86; 207 -> 220
                    208 -> 133; 209 -> 153; 210 -> 3; 211 -> 110; 212 -> 52; 213 -> 72; 214 -> 59; 215 -> 108
                    216 -> 4; 217 -> 74; 218 -> 97; 219 -> 136; 220 -> 166; 221 -> 68; 222 -> 183; 223 -> 165
                    224 -> 212; 225 -> 174; 226 -> 26; 227 -> 33; 228 -> 147; 229 -> 31; 230 -> 194; 231 -> 120
                    232 -> 64; 233 -> 186; 234 -> 78; 235 -> 211; 236 -> 254; 237 -> 247; 238 -> 49; 239 -> 92
                    240 -> 94; 241 -> 11; 242 -> 195; 243 -> 192; 244 -> 253; 245 -> 188; 246 -> 61; 247 -> 229
                    248 -> 12; 249 -> 222; 250 -> 50; 251 -> 111; 252 -> 213; 253 -> 135; 254 -> 7
                    else -> 245
                }
                val mixed = seed xor salt
                // The even-position key starts as the low byte of seed xor salt, minus the shift,
                // wrapped into 0..255. For example, a low byte of 10 with a shift of 20 gives 246.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key does the same with the second byte of seed xor salt.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys. After each character, its key is
                // rotated right by 3 within 8 bits and XORed with the decoded character, so each
                // output depends on the earlier characters of the same parity. For example, key 1
                // rotates to 32 before the XOR.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // The decoded entry is interned and cached, so later calls with the same slot skip
                // decoding and return the cached string.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
