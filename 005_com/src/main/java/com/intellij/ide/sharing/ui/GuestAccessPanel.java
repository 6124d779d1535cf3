/*
 * Builds a banner panel for a share session, stacking an HTML description, an empty panel, an
 * options card with checkbox rows, and a footer card that holds a button row and a warning label
 * driven by the session's link state. Nearly every helper step is a call through invoke, to a
 * method or field that ReflectionLookup resolves from a numeric id and a 48-bit key. Each method
 * rebuilds that key from a short, an int and an int argument, XORs it with fixed constants, and
 * splits the results back into the same three parts for the next call. Display text comes from
 * decodeString, which decodes entries of a table filled by the static initializer and caches them.
 * Checked throwables from these calls are rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.sharing.ui;

import com.intellij.ide.coroutines.CodeWithMeUtil;
import com.intellij.ide.dialog.AsyncLinkAction;
import com.intellij.ide.remote.session.ConsentProperty;
import com.intellij.ide.remote.session.LinkState;
import com.intellij.ide.sharing.ui.model.SessionModel;
import com.intellij.ide.remote.session.ShareSession;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Banner for a ShareSession; the content is built by createContent, and every method below reaches
 * its collaborators through resolved reflective calls rather than direct references.
 */
class GuestAccessPanel extends BannerPanel<ShareSession> {

  /**
   * Passes the superclass clock XOR a constant, the session, and a component from
   * CodeWithMeUtil.createUi. createUi receives clock XOR a second constant split into three parts:
   * bits 48–63 as a short (x>>>48), bits 16–47 as an int (x<<16>>>32) and bits 0–15 as an int
   * (x<<48>>>48), plus a decoded string and an empty argument array.
   */
  GuestAccessPanel(@NotNull long clock, @NotNull ShareSession session) {
    super(clock
            ^ 0x4497f6dd3c78L,
            session,
            CodeWithMeUtil.createUi((short)((clock
                                     ^ 0x1cdbf6db2933L)>>>48),(int)((clock
                                                                     ^ 0x1cdbf6db2933L)<<16>>>32),(int)((clock
                                                                                                         ^ 0x1cdbf6db2933L)<<48>>>48),decodeString(955107090 + (char) -9484, 955238160 - (char) -2787,(int)clock),new Object[0]));
  }

  @Override
  @NotNull JPanel createContent(short clock, int swap, int ival) {
    try {
      // Reassembles the 48-bit key, with the short in bits 48–63, swap in bits 16–47 and the low
      // 16 bits of ival in bits 0–15. For example, clock 1, swap 2 and ival 3 give
      // 0x0001_0000_0002_0003, and splitting that value as in the constructor returns 1, 2 and 3.
      // The left shift by 48 drops the sign extension of a negative short.
      long key = (long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48;
      // Each clockN is the key XOR a fixed constant. Values split into three parts feed resolved
      // calls that take (short, int, int) arguments, and the rest are passed whole as longs.
      long clock1 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x479d8c2259cL;
      long clock2 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x1a2728cbcefdL;
      int loadSlot = (int)(clock2>>>48);
      int literalLength = (int)(clock2<<16>>>32);
      int leafSpan = (int)(clock2<<48>>>48);
      long clock3 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x7a2e4a26349eL;
      int buttonKeyHigh = (int)(clock3>>>48);
      int traversalSpan = (int)(clock3<<16>>>32);
      int headEnvelope = (int)(clock3<<48>>>48);
      long clock4 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x135f025c33cL;
      int kind = (int)(clock4>>>48);
      int id = (int)(clock4<<16>>>32);
      int initialLeafSpan = (int)(clock4<<48>>>48);
      long clock5 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x62db834c7770L;
      long clock6 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x755f4a4e6b13L;
      int childCount = (int)(clock6>>>48);
      int index = (int)(clock6<<16>>>32);
      int unitSpan = (int)(clock6<<48>>>48);
      long clock7 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x788a05581eb0L;
      int count = (int)(clock7>>>48);
      int replacementLength = (int)(clock7<<16>>>32);
      int startIdx = (int)(clock7<<48>>>48);
      long clock8 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x6be609499015L;
      long clock9 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x525485db80fL;
      int startIndex = (int)(clock9>>>48);
      int length = (int)(clock9<<16>>>32);
      int hashLength = (int)(clock9<<48>>>48);
      long clock10 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x2914ff1cdfb3L;
      long clock11 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x7d7012448e82L;

      // A null invoke target means the resolved method must be static, because Method.invoke needs
      // an instance for instance methods. The returned JBPanel is the root that collects every row
      // below.
      JBPanel panel = (JBPanel) invoke(ReflectionLookup.pack(new GridBagLayout(), clock1),
                                       ReflectionLookup.resolveMethod(-8587365504226116445L, key), null);
      // With fill BOTH, anchor NORTHWEST and weightx 1, each cell stretches to the full width and
      // sits in the top-left corner unless a later constraint overrides this.
      GridBag constraints = new GridBag()
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1D);

      // The title string comes from a static call that takes the same short/int/int split of
      // clock2 plus a decoded string and an empty argument array. The same call shape fetches the
      // HTML text, the warning and the footer strings further down.
      Object title = invoke(ReflectionLookup.pack((short)loadSlot,literalLength,leafSpan,decodeString(-419555070 - -11463,-419555070 - -13400,(int)key),new Object[0]),
                            ReflectionLookup.resolveMethod(-8417462299927578110L, key), null);

      // The session is read reflectively from a field of this object. The same field id is read
      // again later and cast to SessionModel.
      ShareSession session = (ShareSession) ReflectionLookup.resolveField(-8587238732127032480L, key).get(this);
      invoke(ReflectionLookup.pack(session), ReflectionLookup.resolveMethod(-8589575668118661371L, key), null);

      // The button's action calls session.performAction on the session read above. Because the
      // target is this, the resolved method is an instance method.
      JButton gotItButton = (JButton) invoke(ReflectionLookup.pack(title, (Runnable) () -> session.performAction(), (short)buttonKeyHigh,traversalSpan,headEnvelope),
                                             ReflectionLookup.resolveMethod(-8553644861002623160L, key), this);

      JEditorPane htmlPane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet css = StyleSheetUtil.getDefaultStyleSheet();
      // The two extra stylesheets are layered onto the default sheet before the kit is built, so
      // their rules add to the defaults.
      css.addStyleSheet(
        StyleSheetUtil.loadStyleSheet(decodeString(-419555070 - -11464,-419555070 - -1155,(int)key)));
      css.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-419555070 - -11465,-419555070 - -9566,(int)key)));
      HTMLEditorKit kit = new HTMLEditorKitBuilder().withStyleSheet(css).build();
      // The kit must be installed before setText. JEditorPane.setEditorKit replaces the document,
      // so text set earlier would be discarded and would not use this stylesheet.
      htmlPane.setEditorKit(kit);

      String text = (String) invoke(ReflectionLookup.pack((short)loadSlot,literalLength,leafSpan,decodeString(-419555070 - -11466,-419555070 - -16008,(int)key),new Object[0]),
                                    ReflectionLookup.resolveMethod(-8417462299927578110L, key), null);
      htmlPane.setText(text);

      // Clicked hyperlinks in the HTML are passed to BrowserHyperlinkListener to open outside the
      // IDE.
      htmlPane.addHyperlinkListener(new BrowserHyperlinkListener());

      JPanel emptyPanel = (JPanel) invoke(ReflectionLookup.pack((short)kind,id,initialLeafSpan),
                                          ReflectionLookup.resolveMethod(-8192528842952042654L, key), this);

      String warning = (String) invoke(ReflectionLookup.pack((short)loadSlot,literalLength,leafSpan,decodeString(-419555070 - -11467,-419555070 - 2119,(int)key),new Object[0]),
                                       ReflectionLookup.resolveMethod(-8417462299927578110L, key), null);
      // The warning uses the default animated icon on the leading side and a 14-pixel top border.
      // It starts hidden until a link-state update arrives.
      JLabel warningText = new JLabel(warning, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      warningText.setBorder(JBUI.Borders.emptyTop(14));
      warningText.setVisible(false);

      // the label follows the session's link state
      ShareSession linkSession = (ShareSession) ReflectionLookup.resolveField(-8587238732127032480L, key).get(this);
      // Subscribes a Consumer<LinkState> on the session; the subscription is keyed by clock5 and
      // by a static field value. The label becomes visible only when the state is non-null and a
      // boolean query on the state returns true. The null check comes first, so the query never
      // runs on a null state.
      invoke(ReflectionLookup.pack(clock5, ReflectionLookup.resolveField(-8636572455768494574L, key).get(null), (Consumer<LinkState>) (linkState) -> {
            try {
              // A fixed key is used because the lambda is not given the method's arguments. Its
              // XOR with a constant is the query's only argument.
              long stateKey = 132792240845866L;
              warningText.setVisible(linkState != null
                                     && (Boolean) invoke(ReflectionLookup.pack(stateKey ^ 0x7da687f25c7fL),
                                                         ReflectionLookup.resolveMethod(3916926938130136080L, stateKey), linkState));
            } catch (Throwable thrown) {
              // A Consumer cannot declare checked exceptions, so anything thrown by the reflective
              // query is rethrown unchanged through sneakyThrow.
              throw sneakyThrow(thrown);
            }
          }
        ), ReflectionLookup.resolveMethod(-8634505883642276782L, key), linkSession);

      // The row holds exactly two buttons: the got-it button first, then a button created by an
      // instance method from the childCount/index/unitSpan split.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = gotItButton;
      buttons[1] = (JButton) invoke(ReflectionLookup.pack((short)childCount,index,unitSpan),
                                    ReflectionLookup.resolveMethod(-8597106226630030962L, key), this);
      Object buttonRow = invoke(ReflectionLookup.pack((short)count,replacementLength,startIdx,buttons),
                                ReflectionLookup.resolveMethod(-8580290406735792071L, key), null);
      // Combines the button row and the warning label into one panel, which later becomes the
      // content of the footer card.
      JPanel buttonPanel = (JPanel) invoke(ReflectionLookup.pack(buttonRow, warningText, clock8),
                                           ReflectionLookup.resolveMethod(-8192547825597298901L, key), null);

      Object owner = ReflectionLookup.resolveField(-8587925659313167526L, key).get(this);
      SessionModel sessionModel = (SessionModel) ReflectionLookup.resolveField(-8587238732127032480L, key).get(this);
      JBPanel optionsPanel = new JBPanel();
      // The argument order (short, session, int, int, button) is the same as the parameter list of
      // createButtonRow. The got-it button is passed so that its enabled state can follow the
      // session.
      Object optionRows = invoke(ReflectionLookup.pack((short)startIndex,
                                                       (ShareSession) ReflectionLookup.resolveField(-8587238732127032480L, key).get(this),
                                                       length, hashLength, gotItButton),
                                 ReflectionLookup.resolveMethod(-8192390771560834890L, key), this);
      // Wraps the option rows in a card built from the owner, the session model and a fresh
      // JBPanel. The last three arguments are null, null and false.
      CardPanel optionsCard = (CardPanel) invoke(ReflectionLookup.pack(owner, sessionModel, optionsPanel, clock10, optionRows, null, null, false),
                                                 ReflectionLookup.resolveMethod(-8524477717399637427L, key), null);

      // Each nextLine().next() starts a new row in its first cell. coverLine makes the HTML pane
      // and the empty panel span the whole line, while the options card takes a single cell.
      panel.add(htmlPane, constraints.nextLine().next().coverLine());
      panel.add(emptyPanel, constraints.nextLine().next().coverLine());
      panel.add(optionsCard, constraints.nextLine().next());

      SessionModel footerSessionModel = (SessionModel) ReflectionLookup.resolveField(-8587238732127032480L, key).get(this);
      Object footerTitle = invoke(ReflectionLookup.pack((short)loadSlot,literalLength,leafSpan,decodeString(-419555070 - -11468,-419555070 - -10916,(int)key),new Object[0]),
                                  ReflectionLookup.resolveMethod(-8417462299927578110L, key), null);
      Object footerText = invoke(ReflectionLookup.pack((short)loadSlot,literalLength,leafSpan,decodeString(-419555070 - -11469,-419555070 - -19167,(int)key),new Object[0]),
                                 ReflectionLookup.resolveMethod(-8417462299927578110L, key), null);
      // The footer card receives the button panel, a title and a body text, each followed by true,
      // and ends with null and false. It is created by an instance method on this.
      CardPanel footer = (CardPanel) invoke(ReflectionLookup.pack(footerSessionModel, buttonPanel, clock11, footerTitle, true, footerText, true, null, false),
                                            ReflectionLookup.resolveMethod(-8588115025740662664L, key), this);
      // The footer gets a 16-pixel top inset and weighty 1, so it absorbs all extra vertical space
      // and pushes the rows above it to the top.
      panel.add(footer, constraints.nextLine().next().coverLine().insetTop(16).weighty(1D));

      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates a panel with a GroupLayout whose horizontal group is an empty sequence and whose
   * vertical group is an empty baseline-aligned parallel group. No components are added here.
   */
  @NotNull
  private JPanel createEmptyPanel(short clock, int swap, int ival) {
    try {
      // Rebuilds the 48-bit key from the three arguments, as in createContent. The panel factory
      // receives the key XOR a constant.
      long clock5 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48);
      JBPanel panel = (JBPanel) invoke(ReflectionLookup.pack(clock5^0x436330b33520L),
                                       ReflectionLookup.resolveMethod(5471096317991085628L, clock5), null);
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stacks panel above editorComponent in a new panel, both left-aligned. GroupLayout requires
   * every component to appear in both the horizontal and the vertical group, which is why each one
   * is added twice.
   */
  @NotNull
  private static JPanel layoutComponents(@NotNull JComponent panel, @NotNull JComponent editorComponent, long ival) {
    try {
      JBPanel result = (JBPanel) invoke(ReflectionLookup.pack(ival ^ 0x29b0c9df6609L),
                                        ReflectionLookup.resolveMethod(1784647898053621013L, ival), null);
      GroupLayout layout = new GroupLayout(result);
      result.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup.addComponent(panel)
        .addComponent(editorComponent);
      // The trailing gap has minimum and preferred size 0 and maximum Short.MAX_VALUE, so it takes
      // any extra height and the two components stay at the top.
      verticalGroup.addComponent(panel)
        .addComponent(editorComponent)
        .addGap(0, 0, Short.MAX_VALUE);
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a panel whose rows are stacked vertically and aligned on the leading edge. The
   * option-row helpers append to its horizontal and vertical groups rather than to the panel
   * itself.
   */
  @NotNull
  private JComponent createButtonRow(@NotNull short clock, @NotNull ShareSession session, int swap, int ival, @NotNull JButton gotItButton) {
    try {
      long key = (long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48;
      long clock6 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x477388cb4e13L;
      long clock7 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x67fecb11cf7fL;
      long clock8 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x188c51604810L;
      long clock9 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x515e6fef4593L;
      long clock10 = ((long)clock<<48|(long)swap<<32>>>16|(long)ival<<48>>>48)^0x69a04a0481c3L;

      JBPanel panel = (JBPanel) invoke(ReflectionLookup.pack(clock6),
                                       ReflectionLookup.resolveMethod(3521314689025187087L, key), null);
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      panel.setLayout(layout);

      // Subscribes a Consumer<Boolean> on the session so that the got-it button's enabled state
      // follows the session value named by the static field.
      invoke(ReflectionLookup.pack(clock7, ReflectionLookup.resolveField(3576910219837002532L, key).get(null),
                                   (Consumer<Boolean>) (enabled) -> gotItButton.setEnabled(enabled)),
             ReflectionLookup.resolveMethod(3468641977370078301L, key), session);

      // The argument order (session, layout, horizontal group, vertical group, long) is the same
      // as addOptionRow's parameter list. This call adds the first row.
      invoke(ReflectionLookup.pack(session, layout, horizontalGroup, verticalGroup, clock8),
             ReflectionLookup.resolveMethod(3909812026731098836L, key), this);

      // The property read here is cast and may be null; the null check below depends on that.
      Object property = invoke(ReflectionLookup.pack(clock9, ReflectionLookup.resolveField(3579407387328443549L, key).get(null)),
                               ReflectionLookup.resolveMethod(3467979154745336735L, key), session);
      ConsentProperty consentProperty = (ConsentProperty) property;

      // The test uses the raw ival argument, not the key. The key keeps only the low 16 bits of
      // ival, but here the whole int must be positive. For example, ival 0 or any negative value
      // skips the second row even when the property exists.
      if (ival > 0 && consentProperty != null) {
        // The argument order matches addSecondaryOptionRow's parameters. The null target fits that
        // method being static.
        invoke(ReflectionLookup.pack(clock10, session, layout, horizontalGroup, verticalGroup, consentProperty),
               ReflectionLookup.resolveMethod(3909694525313859792L, key), null);
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Appends one row to the shared layout: a checkbox kept in sync with a session value in both
   * directions, next to a link action built from a second session property. A 14-pixel scaled gap
   * precedes the row.
   */
  private void addOptionRow(@NotNull ShareSession session, @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup horizontalGroup,
                            @NotNull GroupLayout.SequentialGroup verticalGroup, long ival) {
    try {
      // The (short, int, int) split of ival XOR a constant selects the arguments for the checkbox
      // text lookup.
      int clock2 = (int)((ival^0x78e31f63ee2L)>>>48);
      int clock3 = (int)((ival^0x78e31f63ee2L)<<16>>>32);
      int clock4 = (int)((ival^0x78e31f63ee2L)<<48>>>48);
      long clock5 = ival^0x2148f6cca5e8L;
      long clock6 = ival^0x7f729a71876fL;
      long clock7 = ival^0x41f44ada1933L;
      long clock8 = ival^0x49d23e8f0d83L;
      long clock9 = ival^0x4c266acc6238L;

      String screenShareCheckboxText = (String) invoke(ReflectionLookup.pack((short)clock2,clock3,clock4,decodeString(-3932100 - 19037,-3932100 - 32173,(int)ival),new Object[0]),
                                                       ReflectionLookup.resolveMethod(8876655389684206109L, ival), null);
      // Concatenating with "" yields a String even if the lookup returned null, in which case the
      // text is "null".
      JCheckBox screenShareCheckbox = (JCheckBox) invoke(ReflectionLookup.pack(screenShareCheckboxText+"", clock5),
                                                         ReflectionLookup.resolveMethod(8715262345630065825L, ival), null);
      // Session updates call setSelected. AbstractButton.setSelected fires no ActionEvent, so
      // these updates do not trigger the listener below and are not written back to the session.
      invoke(ReflectionLookup.pack(clock6, ReflectionLookup.resolveField(8769533668549532468L, ival).get(null), (Consumer<Boolean>)(value) -> {
            screenShareCheckbox.setSelected(value);
            }
          ), ReflectionLookup.resolveMethod(8661283054243193933L, ival), session);
      // User clicks write the new selection back to the session as a Boolean, through a resolved
      // method keyed by a static field.
      screenShareCheckbox.addActionListener((event) -> {
        try {
          long listenerKey = 7066943884366L;
          // optionKey is split into a short, an int and an int, placed around the field value and
          // the Boolean in the argument list.
          long optionKey = listenerKey ^ 0x1426d4623047L;
          invoke(ReflectionLookup.pack((short)(int)(optionKey>>>48),
                                       ReflectionLookup.resolveField(1128689097010539822L, listenerKey).get(null),
                                       (int)(optionKey<<16>>>32), Boolean.valueOf(screenShareCheckbox.isSelected()),
                                       (int)(optionKey<<48>>>48)),
                 ReflectionLookup.resolveMethod(1019713502202219181L, listenerKey), session);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
        });
      invoke(ReflectionLookup.pack(screenShareCheckbox, clock7), ReflectionLookup.resolveMethod(8695232932166630131L, ival), this);

      Object linkProperty = invoke(ReflectionLookup.pack(clock8, ReflectionLookup.resolveField(8771955946948584903L, ival).get(null)),
                                   ReflectionLookup.resolveMethod(8660602569072995215L, ival), session);
      AsyncLinkAction revokeLinkAction = new AsyncLinkAction(clock9, (ConsentProperty) linkProperty);
      // Horizontally the checkbox and the link sit side by side; vertically they share a baseline.
      // JBUI.scale adjusts the 14-pixel gap for the current screen scale.
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(screenShareCheckbox).addComponent(revokeLinkAction));
      verticalGroup.addGap(JBUI.scale(14)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(screenShareCheckbox).addComponent(revokeLinkAction));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same row shape as addOptionRow, but static, with a 3-pixel scaled gap, and with the link built
   * on the consentProperty passed in by the caller. It has no extra instance call after the
   * checkbox is created.
   */
  private static void addSecondaryOptionRow(@NotNull long ival, @NotNull ShareSession session, @NotNull GroupLayout layout,
                                            @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
                                            @NotNull ConsentProperty consentProperty) {
    try {
      int clock2 = (int)((ival^0x76a22a92f731L)>>>48);
      int clock3 = (int)((ival^0x76a22a92f731L)<<16>>>32);
      int clock4 = (int)((ival^0x76a22a92f731L)<<48>>>48);
      long clock5 = ival^0x5064eda86c3bL;
      long clock6 = ival^0xe5e81154ebcL;
      long clock7 = ival^0x3d0a71a8abebL;

      String cameraCheckboxText = (String) invoke(ReflectionLookup.pack((short)clock2,clock3,clock4,decodeString(-458745000 + -(char) -24757,-458745000 + -(char) -10330,(int)ival),new Object[0]),
                                                  ReflectionLookup.resolveMethod(-5556520378625702962L, ival), null);
      JCheckBox cameraCheckbox = (JCheckBox) invoke(ReflectionLookup.pack(cameraCheckboxText+"", clock5),
                                                    ReflectionLookup.resolveMethod(-5683079003985220238L, ival), null);
      // As in addOptionRow, session updates only set the selection, and the action listener below
      // handles user clicks alone.
      invoke(ReflectionLookup.pack(clock6, ReflectionLookup.resolveField(-5733166036695100927L, ival).get(null), (Consumer<Boolean>)(value) -> {
            cameraCheckbox.setSelected(value);
            }
          ), ReflectionLookup.resolveMethod(-5629360856293544546L, ival), session);

      cameraCheckbox.addActionListener((event) -> {
        try {
          long listenerKey = 127188577640956L;
          long optionKey = listenerKey ^ 0x61e6d7315df5L;
          invoke(ReflectionLookup.pack((short)(int)(optionKey>>>48),
                                       ReflectionLookup.resolveField(7067550354074861690L, listenerKey).get(null),
                                       (int)(optionKey<<16>>>32), Boolean.valueOf(cameraCheckbox.isSelected()),
                                       (int)(optionKey<<48>>>48)),
                 ReflectionLookup.resolveMethod(7175559972816529183L, listenerKey), session);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
        });

      AsyncLinkAction declineLinkAction = new AsyncLinkAction(clock7, consentProperty);
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(cameraCheckbox).addComponent(declineLinkAction));
      verticalGroup.addGap(JBUI.scale(3)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cameraCheckbox).addComponent(declineLinkAction));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Unpacks the length-prefixed chunks of two packed blocks into the encoded string table.
  static {
    // position starts at -1 and is incremented at the top of the loop, so the first chunk begins
    // at index 0. For example, with a first chunkLength of 3, the chunk is chars 0–2 and position
    // moves to 3, where the next chunk's length char sits. The next pass then skips that char by
    // incrementing to 4.
    String[] data = new String[31];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001f';
    int position = -1;
    int seed = 67;
    boolean secondBlock = false;

    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int n = 0;
      do {
        // The mask cycles through seven values by n % 7, and each is XORed with the block's seed.
        // The two blocks therefore use different keys because their seeds differ.
        int mask = switch (n % 7) {
          case 0 -> 58;
          case 1 -> 33;
          case 2 -> 82;
          case 3 -> 4;
          case 4 -> 123;
          case 5 -> 35;
          default -> 94;
        };
        chars[n] = (char)(chars[n] ^ (seed ^ mask));
        n++;
      } while (n < chars.length);
      // Interning lets equal decoded entries share one String instance.
      data[count++] = new String(chars).intern();

      position += chunkLength;
      // While characters remain, the char at position is the next chunk's length. When a block is
      // exhausted, the loop either ends after the second block or resets every cursor for it.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001a';
      position = -1;
      seed = 16;
      secondBlock = true;
    }
    // decodedStrings has the same 31 slots as encodedStrings and starts empty. decodeString fills
    // it lazily.
    encodedStrings = data;
    decodedStrings = new String[31];
  }

  // Decodes and caches the table entry selected by the given keys.
  private static String decodeString(int clock, int sharedSeed, int clock2) {
    // Only the low 16 bits of clock ^ clock2 ^ -12413 are kept as the table index. Callers must
    // choose keys that land in 0–30, or the array access throws.
    int clock3 = (clock ^ clock2 ^ -12413)&'\uffff';
    // Decoding runs only on the first request for a slot. Later calls return the cached String
    // whatever seeds they pass.
    if (decodedStrings[clock3] == null) {
      char[] encStr = encodedStrings[clock3].toCharArray();
      // The salt is picked by the low byte of the entry's first char through a fixed 256-entry
      // table.
      int salt = switch (encStr[0] & 255) {
        case 0 -> 99;
        case 1 -> 215;
        case 2 -> 181;
        case 3 -> 110;
        case 4 -> 1;
        case 5 -> 82;
        case 6 -> 198;
        case 7 -> 209;
        case 8 -> 223;
        case 9 -> 52;
        case 10 -> 61;
        case 11 -> 116;
        case 12 -> 153;
        case 13 -> 22;
        case 14 -> 12;
        case 15 -> 236;
        case 16 -> 50;
        case 17 -> 183;
        case 18 -> 207;
        case 19 -> 123;
        case 20 -> 91;
        case 21 -> 113;
        case 22 -> 155;
        case 23 -> 26;
        case 24 -> 220;
        case 25 -> 64;
        case 26 -> 173;
        case 27 -> 201;
        case 28 -> 75;
        case 29 -> 53;
        case 30 -> 136;
        case 31 -> 203;
        case 32 -> 23;
        case 33 -> 188;
        case 34 -> 163;
        case 35 -> 19;
        case 36 -> 115;
        case 37 -> 95;
        case 38 -> 144;
        case 39 -> 62;
        case 40 -> 205;
        case 41 -> 241;
        case 42 -> 192;
        case 43 -> 31;
        case 44 -> 233;
        case 45 -> 44;
        case 46 -> 30;
        case 47 -> 6;
        case 48 -> 227;
        case 49 -> 126;
        case 50 -> 152;
        case 51 -> 210;
        case 52 -> 176;
        case 53 -> 128;
        case 54 -> 55;
        case 55 -> 213;
        case 56 -> 119;
        case 57 -> 151;
        case 58 -> 87;
        case 59 -> 98;
        case 60 -> 66;
        case 61 -> 20;
        case 62 -> 226;
        case 63 -> 38;
        case 64 -> 74;
        case 65 -> 180;
        case 66 -> 8;
        case 67 -> 243;
        case 68 -> 15;
        case 69 -> 17;
        case 70 -> 121;
        case 71 -> 111;
        case 72 -> 217;
        case 73 -> 254;
        case 74 -> 196;
        case 75 -> 204;
        case 76 -> 129;
        case 77 -> 86;
        case 78 -> 5;
        case 79 -> 132;
        case 80 -> 49;
        case 81 -> 65;
        case 82 -> 77;
        case 83 -> 159;
        case 84 -> 45;
        case 85 -> 225;
        case 86 -> 94;
        case 87 -> 122;
        case 88 -> 117;
        case 89 -> 24;
        case 90 -> 34;
        case 91 -> 158;
        case 92 -> 63;
        case 93 -> 160;
        case 94 -> 218;
        case 95 -> 150;
        case 96 -> 175;
        case 97 -> 39;
        case 98 -> 100;
        case 99 -> 179;
        case 100 -> 165;
        case 101 -> 11;
        case 102 -> 46;
        case 103 -> 79;
        case 104 -> 106;
        case 105 -> 90;
        case 106 -> 249;
        case 107 -> 69;
        case 108 -> 145;
        case 109 -> 219;
        case 110 -> 178;
        case 111 -> 18;
        case 112 -> 71;
        case 113 -> 182;
        case 114 -> 214;
        case 115 -> 73;
        case 116 -> 189;
        case 117 -> 186;
        case 118 -> 13;
        case 119 -> 78;
        case 120 -> 16;
        case 121 -> 36;
        case 122 -> 146;
        case 123 -> 97;
        case 124 -> 85;
        case 125 -> 177;
        case 126 -> 120;
        case 127 -> 7;
        case 128 -> 190;
        case 129 -> 140;
        case 130 -> 147;
        case 131 -> 0;
        case 132 -> 168;
        case 133 -> 184;
        case 134 -> 72;
        case 135 -> 88;
        case 136 -> 238;
        case 137 -> 193;
        case 138 -> 248;
        case 139 -> 252;
        case 140 -> 41;
        case 141 -> 2;
        case 142 -> 141;
        case 143 -> 200;
        case 144 -> 240;
        case 145 -> 130;
        case 146 -> 37;
        case 147 -> 105;
        case 148 -> 172;
        case 149 -> 244;
        case 150 -> 247;
        case 151 -> 235;
        case 152 -> 156;
        case 153 -> 171;
        case 154 -> 59;
        case 155 -> 187;
        case 156 -> 206;
        case 157 -> 103;
        case 158 -> 104;
        case 159 -> 101;
        case 160 -> 27;
        case 161 -> 32;
        case 162 -> 102;
        case 163 -> 191;
        case 164 -> 142;
        case 165 -> 222;
        case 166 -> 164;
        case 167 -> 40;
        case 168 -> 42;
        case 169 -> 194;
        case 170 -> 3;
        case 171 -> 57;
        case 172 -> 14;
        case 173 -> 96;
        case 174 -> 81;
        case 175 -> 169;
        case 176 -> 239;
        case 177 -> 76;
        case 178 -> 137;
        case 179 -> 224;
        case 180 -> 138;
        case 181 -> 242;
        case 182 -> 211;
        case 183 -> 58;
        case 184 -> 131;
        case 185 -> 250;
        case 186 -> 135;
        case 187 -> 161;
        case 188 -> 93;
        case 189 -> 229;
        case 190 -> 251;
        case 191 -> 4;
        case 192 -> 25;
        case 193 -> 212;
        case 194 -> 228;
        case 195 -> 127;
        case 196 -> 162;
        case 197 -> 67;
        case 198 -> 149;
        case 199 -> 108;
        case 200 -> 231;
        case 201 -> 70;
        case 202 -> 195;
        case 203 -> 51;
        case 204 -> 216;
        case 205 -> 124;
        case 206 -> 60;
        case 207 -> 114;
        case 208 -> 208;
        case 209 -> 118;
        case 210 -> 28;
        case 211 -> 197;
        case 212 -> 21;
        case 213 -> 234;
        case 214 -> 199;
        case 215 -> 125;
        case 216 -> 167;
        case 217 -> 107;
        case 218 -> 89;
        case 219 -> 10;
        case 220 -> 54;
        case 221 -> 255;
        case 222 -> 47;
        case 223 -> 48;
        case 224 -> 237;
        case 225 -> 139;
        case 226 -> 221;
        case 227 -> 230;
        case 228 -> 134;
        case 229 -> 80;
        case 230 -> 84;
        case 231 -> 56;
        case 232 -> 148;
        case 233 -> 35;
        case 234 -> 109;
        case 235 -> 174;
        case 236 -> 68;
        case 237 -> 112;
        case 238 -> 232;
        case 239 -> 157;
        case 240 -> 9;
        case 241 -> 185;
        case 242 -> 83;
        case 243 -> 133;
        case 244 -> 170;
        case 245 -> 245;
        case 246 -> 253;
        case 247 -> 29;
        case 248 -> 92;
        case 249 -> 166;
        case 250 -> 33;
        case 251 -> 43;
        case 252 -> 143;
        case 253 -> 154;
        case 254 -> 202;
        default -> 246;
      };

      int sharedSeedXor = sharedSeed ^ clock2;
      // The two starting keys are the low byte and the second byte of sharedSeed ^ clock2, each
      // minus the salt modulo 256. For example, 0x1234 with salt 0x10 gives 0x24 and 0x02. Adding
      // 256 keeps the result non-negative, so byte 0x05 with salt 0x10 gives 0xF5.
      int lowCharCode = ((sharedSeedXor & 0x000000FF) - salt + 256) & 0x000000FF;
      int highCharCode = (((sharedSeedXor & 0x0000FFFF) >>> 8) - salt + 256) & 0x000000FF;

      // Even and odd positions use separate keys. After each char, its key is rotated within 8
      // bits ((k<<5)|(k>>>3)) and XORed with the decoded char. Each step therefore depends on the
      // previous output, and decoding must run in order from index 0.
      for (int i = 0; i < encStr.length; i++) {
        if ((i % 2) == 0) {
          encStr[i] = (char)((int)encStr[i] ^ lowCharCode);
          lowCharCode = (((lowCharCode << 5) | (lowCharCode >>> 3)) ^ (int)encStr[i]) & 0xFF;
        } else {
          encStr[i] = (char)((int)encStr[i] ^ highCharCode);
          highCharCode = (((highCharCode << 5) | (highCharCode >>> 3)) ^ (int)encStr[i]) & 0xFF;
        }
      }
      decodedStrings[clock3] = new String(encStr).intern();
    }
    return decodedStrings[clock3];
  }

  // Calls the resolved method and rethrows whatever the target itself threw.
  private static Object invoke(Object[] args, Method method, Object target) throws Throwable {
    try {
      // The array elements become the method's parameters. A null target is valid only for static
      // methods.
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwrapping InvocationTargetException lets callers see the exception the target actually
      // threw. Access and argument errors from Method.invoke propagate as they are.
      throw e.getTargetException();
    }
  }

  /**
   * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without being
   * declared. The method never returns normally. Its RuntimeException return type lets callers
   * write throw sneakyThrow(...) so the compiler treats the branch as ending there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * encodedStrings is filled once by the static initializer. decodedStrings holds lazily decoded
   * copies, indexed the same way.
   */
  private static final String[] encodedStrings, decodedStrings;

}
