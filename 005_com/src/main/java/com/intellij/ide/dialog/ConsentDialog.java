/*
 * A modal, IDE-wide consent dialog built on DialogWrapper that shows a ProxyPanel in its center
 * and a proxy-settings link plus a status label beside its buttons. Every way of closing the
 * dialog (the OK button, the hidden cancel action and the window close box) ends in doOKAction.
 * That method stores either an accepted or a declined result through DialogSupport, applies it,
 * flushes the EventRecorder and always tells the presenter that the dialog closed. The controller
 * callbacks hideDialog, setButtonEnabled and showMessage let the panel show the dialog, switch the
 * OK mode and set the status text. Many calls take a long key that is XORed with a constant and
 * split into a short, an int and an int before being passed on.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.J.view.EventRecorder;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ConsentDialog extends DialogWrapper implements DialogController {

  /**
   * Center component; it is created with this dialog as its controller and is disposed together
   * with the dialog.
   */
  private final ProxyPanel contentPanel;
  /**
   * Gray status line in the south panel, written only by showMessage.
   */
  private final JLabel messageLabel;
  /**
   * Shared with contentPanel, DialogBundle and DialogSupport; it receives the close notification
   * from doOKAction.
   */
  private final PluginListModel presenter;
  /**
   * Selects the accepted path (no validation, saveAccepted) or the declined path (validation,
   * saveDeclined) in doOKAction, and also picks the OK button text.
   */
  private boolean accepted;
  /**
   * Set once setButtonEnabled(false) has been called. Nothing shown here clears it again, so it
   * only changes which message id is used after accepted becomes true again.
   */
  private boolean busy;
  /**
   * Filled exactly once by the static initializer, with eight entries.
   */
  private static String[] encodedStrings;
  /**
   * Lazy cache with the same length as encodedStrings; a null entry means the slot has not been
   * decoded yet.
   */
  private static String[] decodedStrings;

  // Fills the encoded string table; entries are decoded on first use by decodeString.
  static {
    // Holds the chunks of both data passes, counted by count.
    String[] strings = new String[8];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // Length of the first chunk; each later chunk length is read from the data character that
    // follows the previous chunk.
    char chunkLength = '\f';
    // Starts at -1 because the loop increments position before each substring, which also skips
    // over the length character.
    int position = -1;
    int seed = 113;
    boolean secondPart = false;
    while (true) {
      position++;
      String chunk = data.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        // The XOR key for each character is the pass seed combined with one of seven masks, chosen
        // by the character's position modulo seven.
        switch (index % 7) {
          case 0:
            mask = 16;
            break;
          case 1:
            mask = 76;
            break;
          case 2:
            mask = 33;
            break;
          case 3:
            mask = 70;
            break;
          case 4:
            mask = 14;
            break;
          case 5:
            mask = 41;
            break;
          default:
            mask = 39;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interned, so equal results share one String instance.
      strings[count++] = new String(chars).intern();
      // Moves position onto the next length character; while data remains, that character becomes
      // the next chunkLength.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The second pass has just used up its data, so both tables are published and the loop ends.
      if (secondPart) {
        encodedStrings = strings;
        decodedStrings = new String[8];
        break;
      }
      // Switches to the second data pass with its own first chunk length and seed, and marks it so
      // the next time the data runs out the loop finishes.
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0012';
      position = -1;
      seed = 103;
      secondPart = true;
    }
  }

  /**
   * Every key derived here is the caller's key XORed with a fixed constant, so each callee gets a
   * different value from the same input.
   */
  ConsentDialog(long key, PluginListModel presenter) {
    super(null, true, IdeModalityType.IDE);
    long panelKey = key ^ 0x4850b1bed2f4L;
    long messageKey = key ^ 0x739aa6bc62b1L;
    long textKey = key ^ 0x30edc813cfb2L;
    this.accepted = true;
    this.busy = false;
    this.messageLabel = new JLabel();
    messageLabel.setForeground(JBColor.GRAY);
    this.presenter = presenter;
    this.contentPanel = new ProxyPanel(presenter, panelKey, this);
    contentPanel.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));

    // accepted was set to true just above, so the DialogBundle.message branch is always the one
    // taken here. Each key is split into its top 16 bits, middle 32 bits and low 16 bits; for
    // example, 0x0001_00000002_0003 becomes 1, 2 and 3.
    String text = accepted
                  ? DialogBundle.message((short) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
                                         (int) (messageKey << 48 >>> 48),
                                         decodeString(1753847670 + 5163, 1753847670 + 14514, (int) key), new Object[0])
                  : DialogBundle.actionText((short) (textKey >>> 48), (int) (textKey << 16 >>> 32), presenter,
                                            (int) (textKey << 48 >>> 48));
    setOKButtonText(text);
    // Disabling the action alone would leave a greyed-out button on screen, so after init() has
    // created the buttons the cancel button is also hidden.
    getCancelAction().setEnabled(false);
    init();
    getButton(getCancelAction()).setVisible(false);
    // Ties the panel's lifetime to this dialog, so disposing the dialog also disposes
    // contentPanel.
    Disposer.register(getDisposable(), contentPanel);
  }

  /**
   * Builds the south-panel link; clicking it runs openProxySettings.
   */
  private JComponent createLinkComponent(long key) {
    long messageKey = key ^ 0x166dac892aa4L;
    String text = DialogBundle.message((short) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
                                       (int) (messageKey << 48 >>> 48),
                                       decodeString(1656593730 - (char) -18035, 1656593730 - (char) -4408, (int) key),
                                       new Object[0]);
    return new ActionLink(text, this::openProxySettings);
  }

  /**
   * Passes straight through to the content panel with a re-keyed value.
   */
  ActionItem buildPanel(long key, ChangeEvent event) {
    return contentPanel.buildPanel(event, key ^ 0x1837826c8813L);
  }

  @Override
  public @Nullable JComponent getPreferredFocusedComponent() {
    // Uses a fixed base key because the override has no key parameter; if the panel reports no
    // component, focus falls back to the default choice.
    long key = 115291048586236L;
    var componentToFocus = contentPanel.getPreferredFocusedComponent(key ^ 0x1a1721fcad2bL);
    if (componentToFocus != null) return componentToFocus;
    return super.getPreferredFocusedComponent();
  }

  @Override
  protected JComponent createCenterPanel() {
    return contentPanel;
  }

  @Override
  protected @Nullable Border createContentPaneBorder() {
    // Returning null removes the default padding around the content pane, so the panel's bottom
    // border line reaches the edges of the dialog.
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    JComponent panel = super.createSouthPanel();
    // The border is set here because the content-pane border that would normally pad the buttons
    // was removed above.
    panel.setBorder(createDefaultBorder());
    return panel;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    // Turns off automatic size adjustment once the default actions exist.
    setAutoAdjustable(false);
  }

  @Override
  protected @NotNull ActionListener createCancelAction() {
    // The cancel listener loops back through onHelpClicked into doCancelAction(), so even this
    // action ends in doOKAction.
    return this::onHelpClicked;
  }

  @Override
  public void doCancelAction(AWTEvent source) {
    // Only a window-closing event is redirected into the OK path; any other event source keeps the
    // base-class cancel handling.
    if (source instanceof WindowEvent && source.getID() == WindowEvent.WINDOW_CLOSING) {
      doCancelAction();
    } else {
      super.doCancelAction(source);
    }
  }

  @Override
  public void doCancelAction() {
    // Cancelling is treated as confirming: the current accepted/declined state is saved exactly as
    // if OK had been pressed.
    doOKAction();
  }

  @Override
  protected void doOKAction() {
    long key = 102332389710038L;
    long validationKey = key ^ 0x32b16f735d55L;
    long recorderKey = key ^ 0x260a6b9562a8L;
    long acceptedKey = key ^ 0x7235376e5559L;
    long declinedKey = key ^ 0x743db86a3deL;
    long applyKey = key ^ 0x2c1c085a62ddL;
    long sendKey = key ^ 0x5ec59f8256adL;
    long closeKey = key ^ 0x3928a1ee36cdL;
    // On the accepted path no validation runs and closure is taken as granted.
    boolean requestedClosure = accepted;
    if (!accepted) {
      // When validation fails the method returns before the try block, so the dialog stays open
      // and onDialogClosed is not called.
      requestedClosure = DialogValidation.validate((short) (validationKey >>> 48), (int) (validationKey << 16 >>> 32),
                                                   (int) (validationKey << 48 >>> 48), getContentPane());
      if (!requestedClosure) {
        return;
      }
    }
    try {
      // The recorder is looked up before anything is saved, so the events it holds can be sent
      // once the result has been stored and applied.
      EventRecorder eventRecorder = EventRecorder.getInstance(recorderKey);
      if (accepted) {
        DialogSupport.saveAccepted(presenter, acceptedKey, DialogSupport.DEFAULT_SETTINGS, null);
      } else {
        DialogSupport.saveDeclined(declinedKey, presenter, DialogSupport.DEFAULT_SETTINGS);
      }
      DialogSupport.apply((short) (applyKey >>> 48), (int) (applyKey << 16 >>> 32), (int) (applyKey << 48 >>> 48),
                          presenter);
      eventRecorder.sendEvents(sendKey);
      // Closes the dialog only after the result has been saved, applied and sent; if any of those
      // steps throws, the dialog stays open.
      super.doOKAction();
    } finally {
      // Runs even when a step above throws, so the presenter always learns the outcome, passed as
      // the inverse of accepted.
      presenter.onDialogClosed(!accepted, closeKey);
    }
  }

  @Override
  public void hideDialog(long key) {
    // The splash screen is hidden before the modal show() so it cannot cover the dialog. show()
    // blocks until the dialog closes.
    SplashManagerKt.hideSplashBeforeShow(getWindow());
    DialogSupport.beforeShow(presenter, key ^ 0x33aad0529671L);
    show();
  }

  @Override
  public void setButtonEnabled(long key, boolean enabled) {
    // The enabled flag becomes the accepted state, which switches doOKAction between its two paths
    // and also changes the button label.
    accepted = enabled;
    if (!enabled) {
      busy = true;
    }
    updateOkButtonText(key ^ 0x5577f419065fL);
  }

  /**
   * Called after each accepted change so the OK label always matches the path that doOKAction will
   * take.
   */
  private void updateOkButtonText(long key) {
    long messageKey = key ^ 0x38e84f1036a8L;
    long textKey = key ^ 0x7b9f21bf9babL;
    String text;
    if (accepted) {
      // When accepted, busy chooses between two message ids; when not accepted, the presenter
      // supplies the label text instead.
      String messageId = busy
                         ? decodeString(-2128183590 - 32544, 2128183590 + (char) -20939, (int) key)
                         : decodeString(-2128183590 - 32543, 2128183590 + (char) -23475, (int) key);
      text = DialogBundle.message((short) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
                                  (int) (messageKey << 48 >>> 48), messageId, new Object[0]);
    } else {
      text = DialogBundle.actionText((short) (textKey >>> 48), (int) (textKey << 16 >>> 32), presenter,
                                     (int) (textKey << 48 >>> 48));
    }
    setOKButtonText(text);
  }

  @Override
  public void showMessage(long key, @Nullable String message) {
    // A null message clears the label rather than leaving the old text in place; the key is not
    // used.
    messageLabel.setText(message != null ? message: "");
  }

  @Override
  protected @NotNull JPanel createSouthAdditionalPanel() {
    long key = 108814674879253L;
    JPanel panel = new JPanel(new FlowLayout());
    panel.add(createLinkComponent(key ^ 0x39d1f9498d07L));
    // A fixed 20-pixel gap separates the proxy link from the status label.
    panel.add(Box.createHorizontalStrut(20));
    panel.add(messageLabel);
    return panel;
  }

  @Override
  public JButton getDefaultButton() {
    // Makes the OK button the default button, so pressing Enter triggers it.
    return getButton(getOKAction());
  }

  private void onHelpClicked(ActionEvent __) {
    // Routes through doCancelAction(), which ends in doOKAction.
    doCancelAction();
  }

  private void openProxySettings(ActionEvent __) {
    long key = 84471000360011L;
    // Records the proxy-settings event before opening the editor, so the event is counted even if
    // the user then cancels the settings editor.
    EventRecorder.getInstance(key ^ 0x37cb19d1de35L)
      .record(key ^ 0x53fc0735f30eL, EventRecorder.PROXY_SETTINGS_EVENT);
    // The proxy settings editor is parented to this dialog's content panel.
    HttpConfigurable.editConfigurable(getContentPanel());
  }

  /**
   * Returns a cached string when there is one; otherwise it decodes the slot once, caches the
   * result and returns it.
   */
  private static String decodeString(int index, int seed, int key) {
    // index, key and a constant are XORed together and the result is kept to 16 bits to choose the
    // slot, so the same index with a different key selects a different slot.
    int slot = (index ^ key ^ 0xffff8da6) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character selects a shift value from a fixed table of
      // 256 entries.
      switch (chars[0] & 0xff) {
        case 0: shift = 195; break;
        case 1: shift = 90; break;
        case 2: shift = 149; break;
        case 3: shift = 194; break;
        case 4: shift = 174; break;
        case 5: shift = 229; break;
        case 6: shift = 95; break;
        case 7: shift = 33; break;
        case 8: shift = 117; break;
        case 9: shift = 136; break;
        case 10: shift = 221; break;
        case 11: shift = 100; break;
        case 12: shift = 99; break;
        case 13: shift = 135; break;
        case 14: shift = 175; break;
        case 15: shift = 233; break;
        case 16: shift = 31; break;
        case 17: shift = 65; break;
        case 18: shift = 37; break;
        case 19: shift = 48; break;
        case 20: shift = 7; break;
        case 21: shift = 54; break;
        case 22: shift = 253; break;
        case 23: shift = 30; break;
        case 24: shift = 177; break;
        case 25: shift = 49; break;
        case 26: shift = 87; break;
        case 27: shift = 217; break;
        case 28: shift = 144; break;
        case 29: shift = 41; break;
        case 30: shift = 145; break;
        case 31: shift = 109; break;
        case 32: shift = 4; break;
        case 33: shift = 79; break;
        case 34: shift = 214; break;
        case 35: shift = 17; break;
        case 36: shift = 187; break;
        case 37: shift = 171; break;
        case 38: shift = 134; break;
        case 39: shift = 56; break;
        case 40: shift = 235; break;
        case 41: shift = 6; break;
        case 42: shift = 130; break;
        case 43: shift = 188; break;
        case 44: shift = 85; break;
        case 45: shift = 42; break;
        case 46: shift = 44; break;
        case 47: shift = 38; break;
        case 48: shift = 220; break;
        case 49: shift = 26; break;
        case 50: shift = 73; break;
        case 51: shift = 227; break;
        case 52: shift = 45; break;
        case 53: shift = 212; break;
        case 54: shift = 118; break;
        case 55: shift = 121; break;
        case 56: shift = 252; break;
        case 57: shift = 168; break;
        case 58: shift = 139; break;
        case 59: shift = 97; break;
        case 60: shift = 40; break;
        case 61: shift = 47; break;
        case 62: shift = 51; break;
        case 63: shift = 201; break;
        case 64: shift = 239; break;
        case 65: shift = 203; break;
        case 66: shift = 98; break;
        case 67: shift = 198; break;
        case 68: shift = 131; break;
        case 69: shift = 60; break;
        case 70: shift = 230; break;
        case 71: shift = 208; break;
        case 72: shift = 5; break;
        case 73: shift = 241; break;
        case 74: shift = 206; break;
        case 75: shift = 176; break;
        case 76: shift = 25; break;
        case 77: shift = 84; break;
        case 78: shift = 219; break;
        case 79: shift = 147; break;
        case 80: shift = 3; break;
        case 81: shift = 234; break;
        case 82: shift = 163; break;
        case 83: shift = 224; break;
        case 84: shift = 249; break;
        case 85: shift = 2; break;
        case 86: shift = 86; break;
        case 87: shift = 122; break;
        case 88: shift = 184; break;
        case 89: shift = 12; break;
        case 90: shift = 242; break;
        case 91: shift = 124; break;
        case 92: shift = 161; break;
        case 93: shift = 179; break;
        case 94: shift = 226; break;
        case 95: shift = 143; break;
        case 96: shift = 202; break;
        case 97: shift = 238; break;
        case 98: shift = 59; break;
        case 99: shift = 146; break;
        case 100: shift = 129; break;
        case 101: shift = 11; break;
        case 102: shift = 116; break;
        case 103: shift = 46; break;
        case 104: shift = 156; break;
        case 105: shift = 94; break;
        case 106: shift = 96; break;
        case 107: shift = 189; break;
        case 108: shift = 205; break;
        case 109: shift = 142; break;
        case 110: shift = 106; break;
        case 111: shift = 67; break;
        case 112: shift = 186; break;
        case 113: shift = 57; break;
        case 114: shift = 199; break;
        case 115: shift = 191; break;
        case 116: shift = 207; break;
        case 117: shift = 23; break;
        case 118: shift = 140; break;
        case 119: shift = 167; break;
        case 120: shift = 128; break;
        case 121: shift = 126; break;
        case 122: shift = 172; break;
        case 123: shift = 80; break;
        case 124: shift = 132; break;
        case 125: shift = 173; break;
        case 126: shift = 113; break;
        case 127: shift = 169; break;
        case 128: shift = 111; break;
        case 129: shift = 215; break;
        case 130: shift = 154; break;
        case 131: shift = 180; break;
        case 132: shift = 244; break;
        case 133: shift = 13; break;
        case 134: shift = 246; break;
        case 135: shift = 209; break;
        case 136: shift = 105; break;
        case 137: shift = 89; break;
        case 138: shift = 92; break;
        case 139: shift = 153; break;
        case 140: shift = 196; break;
        case 141: shift = 160; break;
        case 142: shift = 240; break;
        case 143: shift = 107; break;
        case 144: shift = 20; break;
        case 145: shift = 9; break;
        case 146: shift = 192; break;
        case 147: shift = 250; break;
        case 148: shift = 66; break;
        case 149: shift = 61; break;
        case 150: shift = 190; break;
        case 151: shift = 29; break;
        case 152: shift = 55; break;
        case 153: shift = 138; break;
        case 154: shift = 157; break;
        case 155: shift = 237; break;
        case 156: shift = 204; break;
        case 157: shift = 8; break;
        case 158: shift = 78; break;
        case 159: shift = 104; break;
        case 160: shift = 110; break;
        case 161: shift = 103; break;
        case 162: shift = 39; break;
        case 163: shift = 178; break;
        case 164: shift = 19; break;
        case 165: shift = 218; break;
        case 166: shift = 35; break;
        case 167: shift = 148; break;
        case 168: shift = 36; break;
        case 169: shift = 137; break;
        case 170: shift = 83; break;
        case 171: shift = 159; break;
        case 172: shift = 248; break;
        case 173: shift = 22; break;
        case 174: shift = 228; break;
        case 175: shift = 10; break;
        case 176: shift = 112; break;
        case 177: shift = 125; break;
        case 178: shift = 88; break;
        case 179: shift = 251; break;
        case 180: shift = 133; break;
        case 181: shift = 119; break;
        case 182: shift = 225; break;
        case 183: shift = 70; break;
        case 184: shift = 62; break;
        case 185: shift = 141; break;
        case 186: shift = 182; break;
        case 187: shift = 211; break;
        case 188: shift = 72; break;
        case 189: shift = 236; break;
        case 190: shift = 68; break;
        case 191: shift = 101; break;
        case 192: shift = 50; break;
        case 193: shift = 231; break;
        case 194: shift = 165; break;
        case 195: shift = 102; break;
        case 196: shift = 91; break;
        case 197: shift = 15; break;
        case 198: shift = 210; break;
        case 199: shift = 158; break;
        case 200: shift = 200; break;
        case 201: shift = 52; break;
        case 202: shift = 166; break;
        case 203: shift = 254; break;
        case 204: shift = 127; break;
        case 205: shift = 71; break;
        case 206: shift = 197; break;
        case 207: shift = 27; break;
        case 208: shift = 115; break;
        case 209: shift = 151; break;
        case 210: shift = 170; break;
        case 211: shift = 181; break;
        case 212: shift = 69; break;
        case 213: shift = 34; break;
        case 214: shift = 216; break;
        case 215: shift = 247; break;
        case 216: shift = 183; break;
        case 217: shift = 28; break;
        case 218: shift = 243; break;
        case 219: shift = 213; break;
        case 220: shift = 120; break;
        case 221: shift = 77; break;
        case 222: shift = 64; break;
        case 223: shift = 114; break;
        case 224: shift = 32; break;
        case 225: shift = 255; break;
        case 226: shift = 81; break;
        case 227: shift = 1; break;
        case 228: shift = 232; break;
        case 229: shift = 123; break;
        case 230: shift = 0; break;
        case 231: shift = 152; break;
        case 232: shift = 75; break;
        case 233: shift = 150; break;
        case 234: shift = 74; break;
        case 235: shift = 18; break;
        case 236: shift = 16; break;
        case 237: shift = 58; break;
        case 238: shift = 245; break;
        case 239: shift = 155; break;
        case 240: shift = 82; break;
        case 241: shift = 43; break;
        case 242: shift = 223; break;
        case 243: shift = 14; break;
        case 244: shift = 193; break;
        case 245: shift = 108; break;
        case 246: shift = 185; break;
        case 247: shift = 24; break;
        case 248: shift = 222; break;
        case 249: shift = 76; break;
        case 250: shift = 21; break;
        case 251: shift = 162; break;
        case 252: shift = 93; break;
        case 253: shift = 164; break;
        case 254: shift = 63; break;
        default: shift = 53; break;
      }
      int mixed = seed ^ key;
      // The low byte of seed ^ key minus the shift, wrapped into 0..255. For example, with a low
      // byte of 10 and a shift of 30, the result is -20 + 256 = 236.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte of seed ^ key gives the starting key for odd positions, wrapped into the
      // same range.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys fed by the decoded characters
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The even key is rotated right by 3 within 8 bits and then mixed with the decoded
          // character. For example, 0x01 rotates to 0x20 before the XOR, so every character
          // depends on all earlier characters at even positions.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls with any inputs that map to the same
      // slot return this instance without decoding again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }
}
