package com.intellij.ide.codewithme.session;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConsentFormPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.crypto.ConsentItem;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG = Logger.getInstance(ConsentPanel.class);
  private final ConnectionInfo owner;
  private SessionHandle model;
  private final ConnectionHolder status = new ConnectionHolder();
  private final String title;
  private final Runnable onClose;
  private final @Nullable ConsentController controller;
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] STRING_CACHE;

  private static final int[] CHUNK_MASK = {35, 61, 6, 42, 57, 14, 109};

  private static final int[] SUBSTITUTION = {
    114, 25, 28, 8, 43, 1, 62, 44, 208, 91, 152, 90, 222, 207, 71, 188,
    205, 50, 134, 226, 250, 51, 33, 72, 191, 14, 147, 187, 161, 163, 244, 239,
    184, 230, 109, 202, 235, 34, 124, 18, 182, 245, 204, 92, 102, 85, 16, 107,
    46, 59, 150, 178, 160, 77, 176, 198, 210, 121, 167, 151, 122, 220, 80, 133,
    105, 193, 243, 32, 24, 94, 237, 15, 196, 66, 192, 142, 104, 75, 113, 140,
    17, 12, 228, 65, 162, 58, 186, 185, 115, 213, 223, 3, 99, 127, 37, 211,
    82, 70, 252, 110, 89, 251, 67, 132, 96, 45, 95, 130, 123, 30, 189, 39,
    31, 64, 209, 154, 199, 103, 238, 57, 54, 40, 136, 246, 100, 157, 93, 69,
    61, 5, 119, 200, 36, 0, 155, 225, 175, 60, 116, 98, 21, 38, 174, 41,
    79, 35, 247, 74, 159, 84, 83, 231, 183, 206, 254, 240, 78, 180, 177, 241,
    23, 232, 218, 128, 215, 19, 143, 139, 216, 53, 229, 146, 145, 179, 42, 87,
    212, 22, 171, 26, 236, 203, 9, 76, 10, 168, 194, 68, 55, 148, 166, 224,
    234, 20, 170, 173, 73, 197, 27, 4, 111, 144, 6, 88, 131, 2, 233, 125,
    172, 253, 56, 7, 138, 181, 249, 156, 221, 120, 13, 108, 118, 47, 49, 227,
    126, 242, 255, 29, 164, 149, 106, 190, 86, 137, 48, 165, 63, 169, 153, 135,
    217, 158, 201, 117, 52, 112, 129, 248, 195, 214, 219, 101, 141, 11, 81, 97
  };

  static {
    // The string table is stored encoded in two blobs and decoded once at class load.
    String[] decoded = new String[39];
    int count = decodeTable("", '\r', 13, decoded, 0);
    decodeTable("", '\u0006', 28, decoded, count);
    ENCRYPTED_STRINGS = decoded;
    STRING_CACHE = new String[39];
  }

  public ConsentPanel(@NotNull ConnectionInfo handle, @NotNull short keyHigh, int keyMid, @NotNull @NlsSafe Runnable onClose,
                      ActionContext context, int keyLow, @NotNull @NlsSafe String title) {
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long consentKey = key ^ 0x273d23d475a0L;
    long controllerKey = key ^ 0x6aeee4c3540L;
    long listenerKey = key ^ 0x285e10dc628eL;
    long layoutKey = key ^ 0x3b680193761dL;
    this.title = title;
    owner = handle;
    this.onClose = onClose;

    Consent consent = context == ActionContext.NO_CONSENT
                      ? null
                      : ConsentDialogs.findConsent((short) (consentKey >>> 48), (int) (consentKey << 16 >>> 32),
                                                      (int) (consentKey << 48 >>> 48));
    controller = consent != null ? new ConsentController(controllerKey, consent) : null;
    owner.registerListener(new RefreshCallback(this), listenerKey);
    buildLayout(layoutKey, context);
    setBackground(JBColor.background());
    handle.registerListener(new CloseAction(this), listenerKey);
  }

  @Override
  public void dispose() {
    long key = 106328689414200L;
    long checkKey = key ^ 0x75ba5bb895cL;
    long stopKey = key ^ 0x1ca9237e8e48L;
    long closeKey = key ^ 0x1ca9237e8e48L;
    if (isAccepted((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48), status)) {
      status.stop((short) (stopKey >>> 48), (int) (stopKey << 16 >>> 32), (int) (stopKey << 48 >>> 48));
    }
    if (isAccepted((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48), model)) {
      model.close((short) (closeKey >>> 48), (int) (closeKey << 16 >>> 32), (int) (closeKey << 48 >>> 48));
    }
  }

  private void buildLayout(long key, ActionContext context) {
    long linkBoxKey = key ^ 0xa20a41c608cL;
    long titleKey = key ^ 0x69493cd0f525L;
    long changeKey = key ^ 0xede9aeda37aL;
    long linksKey = key ^ 0x7b1eea87187fL;
    long inputKey = key ^ 0x496edd74ddc6L;
    long buttonKey = key ^ 0x725a8bede419L;
    long cardKey = key ^ 0x4f3dfe841fedL;
    long subscribeKey = key ^ 0x1336114f1493L;
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.weightx = 1;
    c.insets = JBInsets.emptyInsets();
    c.fill = GridBagConstraints.HORIZONTAL;
    add(createLinkBox((short) (linkBoxKey >>> 48), (int) (linkBoxKey << 16 >>> 32), (int) (linkBoxKey << 48 >>> 48)), c);
    c.fill = GridBagConstraints.NONE;
    Icon image = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    Icon successMessageRef = AllIcons.General.SuccessLogin;

    JLabel icon = new JLabel();

    if (image != null) {
      c.gridy++;
      c.insets = JBUI.insetsBottom(24);
      icon.setIcon(image);
      add(icon, c);
    }
    c.gridy++;
    c.insets = JBInsets.emptyInsets();

    String _title = context.getTitle(title, titleKey);
    JLabel titlePanel = new JLabel(_title);
    titlePanel.setFont(JBFont.h1());
    add(titlePanel, c);

    String finalTitle = _title;
    status.onChange(changeKey, (state) -> {
      long stringKey = 100806683683802L;
      icon.setIcon(state == CardKind.Accepted ? successMessageRef : image);
      titlePanel.setText(state == CardKind.Accepted
                         ? IdeBundle.message(decrypt(493740690 - 17661, 493740690 - 15454, (int) stringKey), title)
                         : finalTitle);
    });
    c.gridy++;
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 1;
    JComponent linksPanel = createLinksPanel(linksKey);
    JComponent inputPanel = createInputPanel(inputKey);
    JComponent buttonPanel = createButtonPanel(buttonKey);

    CardLayout cards = new CardLayout();
    JPanel panel = new JPanel(cards);
    panel.setOpaque(false);
    panel.add(CardKind.Chooser.name(), linksPanel);
    panel.add(CardKind.Signin.name(), inputPanel);
    panel.add(decrypt(725210310 + (char) -31309, 725210310 + 21145, (int) key), buttonPanel);
    String itemToShow = context.getItemToShow(cardKey, status);
    cards.show(panel, itemToShow);
    if (context == ActionContext.DEFAULT) {
      status.subscribe(new StateListener(this), subscribeKey);
    } else {
      CardSwitcher switcher = new CardSwitcher(this, cards, panel);
      status.subscribe(switcher, subscribeKey);
      status.onChange(changeKey, switcher);
    }
    add(panel, c);
  }

  private JComponent createLinkBox(short keyHigh, int keyMid, int keyLow) {
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long bindingKey = key ^ 0x1916b553741fL;
    JBBox linksBox = JBBox.createHorizontalBox();
    linksBox.setMinimumSize(new Dimension(0, 75));
    linksBox.setPreferredSize(new Dimension(0, 75));
    linksBox.setOpaque(false);

    ActionLink link3 = new ActionLink(IdeBundle.message(decrypt(-1893306150 - 13798, -1893306150 - 22421, (int) key)), e -> {
      long actionKey = 48118025916222L;
      long checkKey = actionKey ^ 0x4c2c6faf165aL;
      long restartKey = actionKey ^ 0x57dee96a114eL;
      if (!isAccepted((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48), model)) return;
      model.restart((short) (restartKey >>> 48), (int) (restartKey << 16 >>> 32), (int) (restartKey << 48 >>> 48));
    });
    link3.setVisible(false);
    link3.setBorder(JBUI.Borders.empty(12));
    link3.setAlignmentX(Component.LEFT_ALIGNMENT);
    link3.setAlignmentY(Component.TOP_ALIGNMENT);
    status.subscribe(new LinkBinding(this, link3), bindingKey);

    linksBox.add(link3);
    return linksBox;
  }

  private JComponent createButtonPanel(long key) {
    long startKey = key ^ 0x4aac0335e654L;
    long formKey = key ^ 0x477645ed5846L;
    JPanel buttistPanel = new JPanel(new GridBagLayout());
    buttistPanel.setOpaque(false);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.weightx = 1;
    c.insets = JBUI.insetsTop(22);

    if (controller != null) {
      buttistPanel.add(controller, c);
    } else {
      buttistPanel.add(Box.createVerticalStrut(40), c);
    }

    c.gridy++;
    c.insets = JBUI.insetsTop(26);
    JButton startButton = SessionUi.createButton(
      IdeBundle.message(decrypt(-162657870 - -32267, -162657870 - -(char) -25900, (int) key)),
      e -> handleStart(46316005155566L ^ 0x305f5fcd36e5L), startKey);
    startButton.setPreferredSize(new JBDimension(121, 38));
    startButton.setMinimumSize(new JBDimension(121, 38));
    buttistPanel.add(startButton, c);

    c.gridy++;
    c.weighty = 1;
    c.insets = JBInsets.emptyInsets();
    buttistPanel.add(Box.createGlue(), c);
    c.gridy++;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.insets = JBUI.insets(0, 20, 20, 0);
    ConsentFormPanel form = new ConsentFormPanel(formKey, owner);
    form.setOpaque(false);
    buttistPanel.add(form, c);
    return buttistPanel;
  }

  void handleStart(long key) {
    long applyKey = key ^ 0x27fa67145786L;
    if (controller != null) {
      controller.apply(applyKey);
    }
    onClose.run();
  }

  private JComponent createInputPanel(long key) {
    long buttonKey = key ^ 0x719855acdf8bL;
    long listenerKey = key ^ 0x616c9aa2f08aL;
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag gb =
    new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1.0)
      .setDefaultInsets(JBInsets.emptyInsets());

    JEditorPane linkLabel = new JEditorPane();
    linkLabel.setEditable(false);
    linkLabel.setContentType(decrypt(-1596432600 + -(char) -24379, -1596432600 - 26886, (int) key));
    linkLabel.setOpaque(false);
    linkLabel.addHyperlinkListener(new HyperlinkHandler(this, linkLabel));
    linkLabel.setAlignmentX(0.5f);

    JBTextField textComponent = new JBTextField();
    SessionUi.installDefaults(textComponent);
    textComponent.setAlignmentX(0.5f);
    textComponent.getEmptyText().setText(IdeBundle.message(decrypt(-1596432600 + -(char) -24380, 1596432600 + 29602, (int) key)));
    textComponent.setOpaque(false);
    textComponent.addKeyListener(new FieldKeyHandler(this, textComponent));
    textComponent.getDocument().addDocumentListener(new DocumentHandler(this, textComponent));

    JButton button = SessionUi.createButton(
      IdeBundle.message(decrypt(-1596432600 + -(char) -24381, 1596432600 + (char) -22759, (int) key)), e -> {
        submitText(textComponent, 16041780888911L ^ 0x7c5e79404af8L);
      }, buttonKey);
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    status.subscribe(new SubmitHandler(this, linkLabel, textComponent, button), listenerKey);
    status.subscribe(new FieldWatcher(this, textComponent), listenerKey);
    panel.add(linkLabel, gb.nextLine().next().insets(20, 120, 0, 120));
    panel.add(textComponent, gb.nextLine().next().insets(22, 150, 0, 150));
    panel.add(button, gb.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    Component glue = Box.createVerticalGlue();
    panel.add(glue, gb.nextLine().next().weighty(1.0));
    return panel;
  }

  private void submitText(JTextComponent textComponent, long key) {
    long checkKey = key ^ 0x15264b9e16d3L;
    long labelKey = key ^ 0x297343cfc906L;
    long signInKey = key ^ 0x4ddf364a8868L;
    long serviceKey = key ^ 0x9d10bcf35c9L;
    long refreshKey = key ^ 0x1973df13be99L;
    if (!isAccepted((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48), model)) {
      setAccessibleLabel(textComponent,
                         IdeBundle.message(decrypt(-2112324120 - -(char) -1026, 2112324120 - (char) -23292, (int) key)),
                         labelKey);
      return;
    }
    model.signIn(signInKey, textComponent.getText().trim());
    SessionService.getInstance(serviceKey).refresh(refreshKey);
  }

  private static void setAccessibleLabel(JComponent component, @Nls @Nullable String text, long key) {
    component.putClientProperty(decrypt(-1042923990 - -29367, 1042923990 - 21471, (int) key),
                                text != null ? decrypt(-1042923990 - -29380, 1042923990 - (char) -23895, (int) key) : null);
    component.putClientProperty(decrypt(-1042923990 - -29381, -1042923990 - -(char) -19647, (int) key), text);
  }

  private JComponent createLinksPanel(long key) {
    long itemsKey = key ^ 0x5d1532c5b662L;
    long listenerKey = key ^ 0x6828fbc80cecL;
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag gb = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1.0)
      .setDefaultWeightX(1, 0.0)
      .setDefaultWeightX(2, 1.0)
      .setDefaultWeightY(0.0);

    JComponent modeSelector = createItemsPanel(itemsKey);
    JLabel label1 = new JLabel(IdeBundle.message(decrypt(-1044496830 + -(char) -970, 1044496830 + (char) -1063, (int) key)));
    label1.setForeground(InvitationMode.FOREGROUND);
    ActionLink label2 = new ActionLink(
      IdeBundle.message(decrypt(-1044496830 + -(char) -971, -1044627900 - -(char) -11732, (int) key)), e -> {
        AppExecutorUtil.getAppExecutorService().execute(() -> {
          long taskKey = 101469511097860L;
          try {
            String text = SessionService.createLink(taskKey ^ 0x2a44d4b9824cL);
            BrowserUtil.browse(text);
          } catch (IOException ex) {
            LOG.error(decrypt(-908708310 - 19942, 908708310 + (char) -29430, (int) taskKey), ex);
          }
        });
      });
    ActionLink label3 =
      new ActionLink(
        IdeBundle.message(decrypt(-1044496830 + -(char) -968, 1044627900 - (char) -14867, (int) key)),
        e -> BrowserUtil.browse(decrypt(2040235620 + (char) -11281, 2040235620 + (char) -18947, (int) 20012507311122L))
      );
    JLabel waitingLabel = new JLabel(
      IdeBundle.message(decrypt(-1044496830 + -(char) -969, -1044627900 - -(char) -7031, (int) key)),
      AnimatedIcon.Default.INSTANCE,
      SwingConstants.LEADING
    );
    ActionLink cancelButton = new ActionLink(
      IdeBundle.message(decrypt(-1044496830 + -(char) -966, -1044496830 + -(char) -9785, (int) key)), e -> {
        long actionKey = 7505987674126L;
        long checkKey = actionKey ^ 0x613ca9c2396aL;
        long stopKey = actionKey ^ 0x7ace2f073e7eL;
        long serviceKey = actionKey ^ 0x7dcbe9931a70L;
        long resetKey = actionKey ^ 0x3933d3ae644cL;
        long closeKey = actionKey ^ 0x3eb2af4cc17eL;
        if (isAccepted((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48), status)) {
          status.stop((short) (stopKey >>> 48), (int) (stopKey << 16 >>> 32), (int) (stopKey << 48 >>> 48));
        }
        SessionService.getInstance(serviceKey).reset(resetKey);
        owner.scheduleUpdate(true, (short) (closeKey >>> 48), (int) (closeKey << 16 >>> 32), null, (int) (closeKey << 48 >>> 48));
      });
    JBBox waitPanel = JBBox.createHorizontalBox();
    waitPanel.add(waitingLabel);
    waitPanel.add(Box.createHorizontalStrut(5));
    waitPanel.add(cancelButton);
    waitPanel.setVisible(false);

    status.subscribe(new BoxHandler(this, waitPanel), listenerKey);

    JBBox flashLabel = JBBox.createHorizontalBox();
    flashLabel.add(label1);
    flashLabel.add(Box.createHorizontalStrut(5));
    flashLabel.add(label2);
    flashLabel.setBorder(JBUI.Borders.empty());
    panel.add(Box.createHorizontalGlue(), gb.nextLine().next());
    panel.add(modeSelector, gb.next().insets(JBUI.insetsTop(32)));
    panel.add(Box.createHorizontalGlue(), gb.next());
    panel.add(flashLabel, gb.nextLine().next().coverLine(3).insetTop(22));
    panel.add(waitPanel, gb.nextLine().next().coverLine(3).insetTop(25));
    Component glue = Box.createVerticalGlue();
    panel.add(glue, gb.nextLine().next().coverLine(3).weighty(1.0));
    panel.add(label3, gb.nextLine().next().coverLine(3).insetBottom(16));
    return panel;
  }

  private static boolean isAccepted(short keyHigh, int keyMid, int keyLow, ConnectionState state) {
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long stateKey = key ^ 0x6a9cc6373e7dL;
    boolean isAccepted;
    if (state == null) {
      isAccepted = false;
    } else {
      isAccepted = !state.isAccepted(stateKey);
    }
    return isAccepted;
  }

  private @NotNull JComponent createItemsPanel(long key) {
    long buttonKey = key ^ 0x25c90603958fL;
    long loadKey = key ^ 0x73c9a62ff2baL;
    JPanel itemsPanel = new JPanel(new GridBagLayout());
    itemsPanel.setOpaque(false);
    itemsPanel.setBorder(JBUI.Borders.empty());
    GridBag gridbag = new GridBag()
      .setDefaultWeightX(1.0)
      .setDefaultFill(GridBagConstraints.HORIZONTAL)
      .setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());
    JButton label4 = SessionUi.createButton(
      IdeBundle.message(decrypt(-210236280 - -(char) -6173, -210236280 - -(char) -4196, (int) key)), e -> {
        handleAction(null, e, 79360763972908L ^ 0x531832410024L);
      }, buttonKey);
    label4.setPreferredSize(new JBDimension(230, 38));
    label4.setMinimumSize(new JBDimension(230, 38));
    itemsPanel.add(label4, gridbag.nextLine().next());

    loadAsync(loadKey, list -> {
      long itemsKey = 134634854492044L;
      if (!list.isEmpty()) {
        itemsPanel.add(createSeparator(itemsKey ^ 0x3edba5376b0dL), gridbag.nextLine().next().insets(5, 0, 5, 0));

        JBBox panelic = createEmptyBox(itemsKey ^ 0x5fc0a0bb0fe4L);
        list.forEach(it -> {
          if (panelic.getComponentCount() > 0) {
            panelic.add(Box.createHorizontalGlue());
          }
          JComponent item = createIconButton((ConsentItem) it.first, 73528750424878L ^ 0x16cc1d87987bL, (Image) it.second);
          panelic.add(item);
        });
        itemsPanel.add(panelic, gridbag.nextLine().next());
        revalidate();
      }
    });
    return itemsPanel;
  }

  private static @NotNull JBBox createEmptyBox(long key) {
    return new SpacerBox(BoxLayout.X_AXIS);
  }

  private JComponent createIconButton(ConsentItem item, long key, Image image) {
    long labelKey = key ^ 0x75ff511106d8L;
    JButton comp = new IconButton(this);
    comp.getAccessibleContext().setAccessibleName(item.getLabel(labelKey));
    Icon icon = image != null
                ? new ImageIcon(image)
                : AllIcons.General.NotificationWarning;

    comp.setIcon(icon);
    comp.setOpaque(false);
    comp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    comp.setContentAreaFilled(false);
    comp.addActionListener(e -> {
      handleAction(item, e, 23070882590301L ^ 0xfce37a6a355L);
    });
    Dimension size = comp.getPreferredSize();
    size.width = 30;
    comp.setPreferredSize(size);
    return comp;
  }

  private void loadAsync(long key, final Consumer<? super List<Pair>> consumer) {
    long requestKey = key ^ 0x192ca8d8735dL;
    CompletableFuture<List<ConsentItem>> future = owner
      .requestFuture((short) (requestKey >>> 48), (int) (requestKey << 16 >>> 32), (int) (requestKey << 48 >>> 48))
      .orTimeout(5000L, TimeUnit.MILLISECONDS);
    future.exceptionally(ex -> {
      return Collections.emptyList();
    }).thenApplyAsync((list) -> {
      List<Pair> ret = ContainerUtil.map(list, (ConsentItem given) -> {
        Image icon = loadIcon(given, 129815200332061L ^ 0x625b822341ffL);
        return new Pair(given, icon);
      });
      return ret;
    }, AppExecutorUtil.getAppExecutorService()).thenAcceptAsync(consumer, EdtExecutorService.getInstance());
  }

  private static Image loadIcon(final ConsentItem given, long key) {
    long darkKey = key ^ 0x108fa5ec4940L;
    long lightKey = key ^ 0x3542bcd7a9ccL;
    String urlString = UIUtil.isUnderDarcula()
                       ? given.getIconDark(darkKey)
                       : given.getIconLight((short) (lightKey >>> 48), (int) (lightKey << 16 >>> 32), (int) (lightKey << 48 >>> 48));
    try {
      // A known icon address is replaced by an inline SVG.
      if (urlString.equals(decrypt(-1992657210 - 10273, -1992657210 - 14750, (int) key))) {
        String svg = decrypt(-1992657210 - 10274, -1992657210 - 10581, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      return SVGLoader.load(new URL(urlString), 1.0F);
    } catch (IOException e) {
      LOG.warn(decrypt(-1992657210 - 10271, 1992657210 + 675, (int) key) + urlString, e);
    } catch (Exception e) {
      LOG.error(decrypt(-1992657210 - 10272, 1992657210 + 10943, (int) key), e);
    }
    return null;
  }

  private void handleAction(final ConsentItem item, final ActionEvent event, long key) {
    long consentKey = key ^ 0x3cc29b7c8694L;
    long idKey = key ^ 0x5ffa176916fL;
    long fusKey = key ^ 0x602dda4df776L;
    long logKey = key ^ 0x71e053fc146aL;
    owner.attach(item, consentKey);
    String itemId = item == null
                    ? decrypt(1402711140 + 3815, -1402711140 - 152, (int) key)
                    : item.getId(idKey);
    FusController.getInstance(fusKey).logItemClicked(logKey, FusController.GROUP, FusController.ITEM_CLICKED, itemId,
                                                     FusInputEvent.from(event));
  }

  private static @NotNull JComponent createSeparator(long key) {
    SeparatorWithText comp = new SeparatorWithText();
    comp.setCaption(IdeBundle.message(decrypt(1147517850 - 215, -1147517850 - -2682, (int) key)));
    comp.setCaptionCentered(true);
    comp.setFont(JBFont.regular());
    return comp;
  }

  private void showPopup(@NotNull @Nls short keyHigh, @NotNull int keyMid, int keyLow, @NotNull @Nls String tooltip,
                         @NotNull JComponent component) {
    JPanel tooltipPanel = new JPanel();
    tooltipPanel.add(new JLabel(tooltip));
    tooltipPanel.setBackground(JBColor.background());
    tooltipPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));
    Popup popup = createPopup(component, tooltipPanel);
    popup.show();
    new Alarm(this).addRequest(() -> popup.hide(), 3000);
  }

  private static Popup createPopup(JComponent button, JComponent tooltipPanel) {
    Dimension panelSize = tooltipPanel.getPreferredSize();
    int popupX = button.getSize().width / 2 - panelSize.width / 2;
    int popupY = -panelSize.height - 5;
    Point location = new Point(popupX, popupY);
    SwingUtilities.convertPointToScreen(location, button);
    return PopupFactory.getSharedInstance().getPopup(button, tooltipPanel, location.x, location.y);
  }

  // Splits an encoded blob into length-prefixed chunks and unmasks each one into the table.
  private static int decodeTable(String data, char firstLength, int mask, String[] target, int count) {
    int position = -1;
    char chunkLength = firstLength;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        chars[i] = (char) (chars[i] ^ (mask ^ CHUNK_MASK[i % 7]));
        i++;
      }
      while (i < chars.length);
      target[count++] = new String(chars).intern();
      position += chunkLength;
      if (position >= data.length()) {
        return count;
      }
      chunkLength = data.charAt(position);
    }
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff657) & 0xffff;
    if (STRING_CACHE[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int shift = SUBSTITUTION[chars[0] & 0xff];
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      STRING_CACHE[slot] = new String(chars).intern();
    }
    return STRING_CACHE[slot];
  }
}
