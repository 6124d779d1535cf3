/*
 * Builds the Swing content for a banner tied to a Host: a status area centered above an action
 * area, both filled later by callbacks the host fires. createContent makes the outer panel and
 * calls the status and button builders. Each builder creates an empty panel and registers a
 * callback on the host. The String callback redraws an icon, message and hint; the List callback
 * rebuilds one fixed-size button per Participant plus a cancel button. Keys travel either as one
 * long or split into short/int/int parts, and each builder derives its own subkeys by XOR before
 * resolving members through ReflectionLookup. Text comes from decodeString, which reads the tables
 * the static initializer fills during class initialization, before any method can run.
 */
package com.intellij.ide.sharing.ui;

import com.intellij.ide.remote.session.Host;
import com.intellij.ide.remote.session.Participant;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

// Most calls go through ReflectionHelper, which resolves members and fields from hashed keys.
class JoinPanel extends BannerPanel<Host> {
  /**
   * Holds the segments the static initializer unpacks, indexed by the slot that decodeString
   * computes. It is assigned once, when the initializer reaches the end of its source, and has ten
   * entries.
   */
  private static final String[] encodedStrings;
  /**
   * Per-slot cache for decodeString, created with ten null entries at the same moment as
   * encodedStrings. A slot stays null until its first lookup; after that the same interned String
   * is returned each time.
   */
  private static final String[] decodedStrings;

  // The three key parts are packed into one 64-bit key.
  JoinPanel(@NotNull short keyHigh, @NotNull Host participant, int keyMiddle, int keyLow) {
    // The parts are joined the way the other methods join them. keyHigh fills bits 48–63,
    // sign-extended, so a negative short sets all of them. keyMiddle is shifted left 32 and then
    // unsigned right 16, which places it in bits 16–47. Only the low 16 bits of keyLow fill bits
    // 0–15. For keyHigh 1, keyMiddle 2 and keyLow 3 the joined value is 0x0001000000020003, which
    // is then XORed with a constant for the base constructor. requireHost runs first, so a null
    // host fails before the base class sees it.
    super(requireHost(participant),
          ((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x4ae9fb45ef5L);
  }

  /**
   * Returns the host unchanged. For null it calls throwBadArgument with index 0, which takes the
   * default branches and throws an IllegalArgumentException, so the return is never reached in
   * that case.
   */
  private static Host requireHost(Host host) {
    if (host == null) {
      throwBadArgument(0);
    }
    return host;
  }

  /**
   * Always true, so this banner always asks its base class for the header.
   */
  @Override
  protected boolean shouldShowHeader() {
    return true;
  }

  /**
   * Builds the outer content: a panel from a static factory, then the status and button components
   * from instance methods of this object, centered on both axes. The incoming parts are joined
   * into one key with the constructor's bit layout and XORed with three different constants,
   * giving separate subkeys for the panel, status and button factories.
   */
  @Override
  @NotNull
  JPanel createContent(short keyHigh, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x4256c096f61cL;
      long statusKey = key ^ 0x3b5ebdcecbd8L;
      // statusKey is split back into the short/int/int form the status factory takes: its top 16
      // bits, bits 16–47 and bottom 16 bits. Joining them again with the same shifts reproduces
      // statusKey exactly.
      int statusHigh = (int) (statusKey >>> 48);
      int statusMiddle = (int) (statusKey << 16 >>> 32);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long buttonKey = key ^ 0x15972a1c2589L;
      // The panel factory is static, so it is invoked with a null receiver and gets only panelKey.
      Object[] panelArgs = ReflectionLookup.pack(panelKey);
      Method panelFactory = ReflectionLookup.resolveMethod(-8588016868601912064L, key);
      JBPanel panel;
      // Reflection wraps any exception the target throws in InvocationTargetException. Unwrapping
      // it lets the factory's own exception propagate unchanged, and every reflective call in this
      // class follows the same pattern.
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The layout is bound to the panel it manages. Both groups are installed before any
      // component is added, and components are placed only through those groups.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      Object[] statusArgs = ReflectionLookup.pack((short) statusHigh, statusMiddle, statusLow);
      Method statusFactory = ReflectionLookup.resolveMethod(-8571926438734655045L, key);
      JComponent statusPanel;
      try {
        // The status and button factories are invoked on this, unlike the static panel factory, so
        // they run against this banner instance.
        statusPanel = (JComponent) statusFactory.invoke(this, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonArgs = ReflectionLookup.pack(buttonKey);
      Method buttonFactory = ReflectionLookup.resolveMethod(-8572010013939018831L, key);
      JComponent buttonPanel;
      try {
        buttonPanel = (JComponent) buttonFactory.invoke(this, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Horizontally, the two flexible gaps (minimum and preferred 0, maximum Short.MAX_VALUE)
      // take up leftover width on either side. The CENTER-aligned parallel group keeps the status
      // and button components on one shared vertical axis.
      horizontal
        .addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
          .addComponent(statusPanel)
          .addComponent(buttonPanel))
        .addGap(0, 0, Short.MAX_VALUE);
      // Vertically, the same flexible gaps above and below center the stack. Fixed gaps of 40
      // scaled pixels separate status from buttons, with 14 below the buttons. JBUI.scale adapts
      // these base sizes to the UI scale, so 40 becomes 80 at a 2x scale.
      vertical
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(statusPanel)
        .addGap(JBUI.scale(40))
        .addComponent(buttonPanel)
        .addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);
      if (keyLow > 0 && panel == null) {
        Object[] reportArgs = ReflectionLookup.pack(1);
        Method reportMethod = ReflectionLookup.resolveMethod(-8571567776693662153L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns 0 for every key, so this banner requests no gap through getGap.
   */
  @Override
  int getGap(long key) {
    return 0;
  }

  /**
   * Creates the status area: a panel that starts empty and is rebuilt each time the host reports a
   * String to the registered callback. The host is read from an instance field of this object. The
   * callback is registered by a method invoked on that host, together with listenerKey and a value
   * read from a static field.
   */
  @NotNull
  private JComponent createStatusPanel(short keyHigh, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x79087d583dc4L;
      long listenerKey = key ^ 0x59853e82bca8L;
      Object[] panelArgs = ReflectionLookup.pack(panelKey);
      Method panelFactory = ReflectionLookup.resolveMethod(4830400280734822104L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The host comes from a field read reflectively on this object; the static value passed next
      // is read with a null receiver.
      Host host = (Host) ReflectionLookup.resolveField(4831171081330581688L, key).get(this);
      Object[] listenerArgs = ReflectionLookup.pack(listenerKey,
        ReflectionLookup.resolveField(4830863554906939903L, key).get(null),
        (Consumer<String>) error -> {
          try {
            long lambdaKey = 3634682762595L;
            long hintKey = lambdaKey ^ 0x4e057233d1d5L;
            int hintHigh = (int) (hintKey >>> 48);
            int hintMiddle = (int) (hintKey << 16 >>> 32);
            int hintLow = (int) (hintKey << 48 >>> 48);
            // Removing the children first means each call starts from an empty panel, so a second
            // report replaces the first view instead of adding to it.
            panel.removeAll();
            String[] texts = StringTable.flags();

            // A fresh GroupLayout with new, empty groups is installed on every call, so no group
            // from an earlier call is reused.
            GroupLayout layout = new GroupLayout(panel);
            String[] texts1 = texts;
            panel.setLayout(layout);
            GroupLayout.ParallelGroup group = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup group1 = layout.createSequentialGroup();
            layout.setHorizontalGroup(group);
            layout.setVerticalGroup(group1);
            // When StringTable.flags() returns null, the callback stops here, after clearing the
            // panel and installing the empty layout but before revalidate and repaint.
            if (texts1 == null) {
              return;
            }
            // A null error leaves the panel empty, which the revalidate below then shows. A
            // non-null error shows three centered labels: the application icon at size 48 for the
            // panel's ScaleContext, the error text, and a hint.
            if (error != null) {
              JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
              JLabel messageLabel = new JLabel(error);
              // The hint text comes from a static method. It receives the hint key split into
              // short/int/int parts, a string from decodeString and an empty argument array.
              // decodeString takes two computed ints and the low 32 bits of lambdaKey.
              Object[] hintArgs = ReflectionLookup.pack((short) hintHigh, hintMiddle, hintLow,
                decodeString(-1140440070 - 17327, -1140440070 - -10264, (int) lambdaKey), new Object[0]);
              Method hintMethod = ReflectionLookup.resolveMethod(-7780110740414077654L, lambdaKey);
              String hint;
              try {
                hint = (String) hintMethod.invoke(null, hintArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              JLabel hintLabel = new JLabel(hint);
              // The message gets a bold font enlarged by biggerOn(17f) from the regular one, which
              // sets it apart from the hint below.
              messageLabel.setFont(JBFont.regular().biggerOn(17f).asBold());
              group.addComponent(iconLabel).addComponent(messageLabel).addComponent(hintLabel);
              // Top to bottom: 8 scaled pixels, the icon, 14, the message, 6, the hint.
              // Horizontally all three share the CENTER parallel group.
              group1.addGap(JBUI.scale(8))
                .addComponent(iconLabel)
                .addGap(JBUI.scale(14))
                .addComponent(messageLabel)
                .addGap(JBUI.scale(6))
                .addComponent(hintLabel);
            }
            // Children changed after the panel was shown, so revalidate recomputes the layout and
            // repaint redraws it; without both, the old view can stay on screen.
            panel.revalidate();
            panel.repaint();
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
      // The registration method is invoked on the host instance, so the callback is attached to
      // that host.
      Method listenerMethod = ReflectionLookup.resolveMethod(4896584856222670730L, key);
      try {
        listenerMethod.invoke(host, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyMiddle > 0 && panel == null) {
        Object[] reportArgs = ReflectionLookup.pack(2);
        Method reportMethod = ReflectionLookup.resolveMethod(4815359396935861743L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates the action area: an empty panel that the host refills through a List callback with one
   * fixed-size button per participant and then a cancel button. Unlike the status builder, it
   * takes the whole 64-bit key directly and XORs it into its two subkeys.
   */
  @NotNull
  private JComponent createButtonPanel(long key) {
    try {
      long panelKey = key ^ 0x57c1ea8ad395L;
      long listenerKey = key ^ 0x774ca95052f9L;
      Object[] panelArgs = ReflectionLookup.pack(panelKey);
      Method panelFactory = ReflectionLookup.resolveMethod(-5955964602856013687L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same pattern as the status area: the host comes from an instance field and the
      // registration value from a static field, each resolved with this method's own key.
      Host host = (Host) ReflectionLookup.resolveField(-5955189954231693591L, key).get(this);
      Object[] listenerArgs = ReflectionLookup.pack(listenerKey,
        ReflectionLookup.resolveField(-5957291647273804380L, key).get(null),
        (Consumer<List>) devices -> {
          try {
            long lambdaKey = 103514053463231L;
            long titleKey = lambdaKey ^ 0x1c0dcaa7846dL;
            long qualityKey = lambdaKey ^ 0x374c821286b3L;
            long buttonKey = lambdaKey ^ 0x4ed18802fd6cL;
            long primaryStyleKey = lambdaKey ^ 0x38b2ea3fd537L;
            // The primary style key is split into short/int/int parts with the same shifts used
            // elsewhere, so the style method can rebuild it.
            int primaryHigh = (int) (primaryStyleKey >>> 48);
            int primaryMiddle = (int) (primaryStyleKey << 16 >>> 32);
            int primaryLow = (int) (primaryStyleKey << 48 >>> 48);
            long primaryButtonKey = lambdaKey ^ 0x55147484afd8L;
            long cancelKey = lambdaKey ^ 0x676d2ff0f97eL;
            String[] texts = StringTable.flags();
            panel.removeAll();
            String[] texts1 = texts;
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup group = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup group1 = layout.createSequentialGroup();
            layout.setHorizontalGroup(group);
            layout.setVerticalGroup(group1);
            // Collects every participant button so their widths can be linked at the end; the
            // cancel button is never added to it.
            List<JButton> buttons = new ArrayList<>();
            if (texts1 == null) {
              return;
            }
            // With a null list, no participant buttons, cancel button or trailing gaps are added.
            // The code still reaches the linkSize, revalidate and repaint steps with an empty
            // button list.
            if (devices != null) {
              int i = 0;
              // The count is fetched again on every pass, so the comparison uses the list's
              // current size. The loop handles one element per pass and leaves through the break
              // after the final gap.
              while (true) {
                Object[] sizeArgs = ReflectionLookup.packEmpty();
                Method sizeMethod = ReflectionLookup.resolveMethod(-3559801965602685315L, lambdaKey);
                int size;
                try {
                  size = (Integer) sizeMethod.invoke(devices, sizeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (i < size) {
                  Object[] elementArgs = ReflectionLookup.pack(i);
                  Method elementMethod = ReflectionLookup.resolveMethod(-3559707795398887388L, lambdaKey);
                  Object element;
                  try {
                    element = elementMethod.invoke(devices, elementArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Participant device = (Participant) element;
                  Object[] titleArgs = ReflectionLookup.pack(titleKey);
                  // Title and quality are two strings read from the participant with different
                  // subkeys. Both become text arguments of that participant's button.
                  Method titleMethod = ReflectionLookup.resolveMethod(-3459039352931612698L, lambdaKey);
                  String deviceTitle;
                  try {
                    deviceTitle = (String) titleMethod.invoke(device, titleArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] qualityArgs = ReflectionLookup.pack(qualityKey);
                  Method qualityMethod = ReflectionLookup.resolveMethod(-3458799061133433263L, lambdaKey);
                  String quality;
                  try {
                    quality = (String) qualityMethod.invoke(device, qualityArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // A static method receives each participant before its button is built.
                  Object[] deviceArgs = ReflectionLookup.pack(device);
                  Method deviceMethod = ReflectionLookup.resolveMethod(-3584940923314662927L, lambdaKey);
                  try {
                    deviceMethod.invoke(null, deviceArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // The Supplier defers device.connect(): building the buttons calls nothing on
                  // the connection, and connect runs only if and when the supplier is invoked.
                  // Each Supplier captures its own participant, because device is a new local on
                  // every pass.
                  Object[] buttonArgs = ReflectionLookup.pack(deviceTitle, quality, buttonKey,
                    (Supplier<CompletionStage>) () -> device.connect());
                  Method buttonMethod = ReflectionLookup.resolveMethod(-3494349420849559360L, lambdaKey);
                  JButton button;
                  try {
                    button = (JButton) buttonMethod.invoke(this, buttonArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (texts1 == null) {
                    break;
                  }
                  // width briefly holds the index so the first-button test below can read it. It
                  // is then overwritten with the fixed width of 286 scaled pixels.
                  int width = i;
                  if (texts1 != null) {
                    // only the first button gets the extra setup
                    if (width == 0) {
                      // For index 0 only, two calls run on this object: one with the button and
                      // the split primary style key, then one with the button and
                      // primaryButtonKey.
                      Object[] styleArgs = ReflectionLookup.pack(button, (short) primaryHigh,
                        primaryMiddle, primaryLow);
                      Method styleMethod = ReflectionLookup.resolveMethod(-3595875907299551050L, lambdaKey);
                      try {
                        styleMethod.invoke(this, styleArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] primaryArgs = ReflectionLookup.pack(button, primaryButtonKey);
                      Method primaryMethod = ReflectionLookup.resolveMethod(-3584662269825430504L, lambdaKey);
                      try {
                        primaryMethod.invoke(this, primaryArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    // Adds the button to the list that linkSize uses later.
                    Object[] addArgs = ReflectionLookup.pack(button);
                    Method addMethod = ReflectionLookup.resolveMethod(-3558220453681283036L, lambdaKey);
                    try {
                      addMethod.invoke(buttons, addArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    width = JBUI.scale(286);
                  }
                  // Each button gets minimum DEFAULT_SIZE, with preferred and maximum both fixed
                  // at 286 by 46 scaled pixels, so extra space never stretches it.
                  int height = JBUI.scale(46);
                  group.addComponent(button, GroupLayout.DEFAULT_SIZE, width, width);
                  group1.addComponent(button, GroupLayout.DEFAULT_SIZE, height, height);
                  if (texts1 != null) {
                    Object[] countArgs = ReflectionLookup.packEmpty();
                    Method countMethod = ReflectionLookup.resolveMethod(-3559801965602685315L, lambdaKey);
                    int count;
                    try {
                      count = (Integer) countMethod.invoke(devices, countArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // A 6-pixel gap follows every button except the last. For three participants
                    // the vertical sequence is: button, 6, button, 6, button, then the 24 gap
                    // added once the index reaches the count.
                    if (i < count - 1) {
                      group1.addGap(JBUI.scale(6));
                    }
                    i++;
                  }
                  if (texts1 != null) {
                    continue;
                  }
                }
                // Reached once i equals the count, which happens at once for an empty list. A
                // 24-pixel gap separates the participant buttons from the cancel button.
                group1.addGap(JBUI.scale(24));
                break;
              }
              // The cancel button comes from a static factory and sits in the same centered
              // column, with 8 scaled pixels below it. It is left out of the linked-width set.
              Object[] cancelArgs = ReflectionLookup.pack(cancelKey);
              Method cancelMethod = ReflectionLookup.resolveMethod(-3493784261286282324L, lambdaKey);
              JButton cancelItem;
              try {
                cancelItem = (JButton) cancelMethod.invoke(null, cancelArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              group.addComponent(cancelItem);
              group1.addComponent(cancelItem);
              group1.addGap(JBUI.scale(8));
            }
            // toArray with an empty JButton[0] yields a JButton array holding the list's buttons,
            // which linkSize takes as its Component array.
            Object[] toArrayArgs = ReflectionLookup.pack(new JButton[0]);
            Method toArrayMethod = ReflectionLookup.resolveMethod(-3494149899847917380L, lambdaKey);
            Object buttonArray;
            try {
              buttonArray = toArrayMethod.invoke(buttons, toArrayArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // linkSize on the horizontal axis forces every participant button to one common width.
            layout.linkSize(SwingConstants.HORIZONTAL, (Component[]) buttonArray);
            panel.revalidate();
            panel.repaint();
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
      Method listenerMethod = ReflectionLookup.resolveMethod(-5934329021312044581L, key);
      try {
        listenerMethod.invoke(host, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && panel == null) {
        Object[] reportArgs = ReflectionLookup.pack(3);
        Method reportMethod = ReflectionLookup.resolveMethod(-6016042664047055938L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds and throws the error for a bad argument or state. Indexes 1 to 3 give an
   * IllegalStateException from a two-argument format; any other index gives an
   * IllegalArgumentException from a three-argument format. The format and each argument come from
   * decodeString with fixed ids and the low 32 bits of a fixed key. The method never returns
   * normally.
   */
  private static void throwBadArgument(int argumentIndex) {
    long key = 111623256646766L;
    String[] texts = StringTable.flags();
    String format;
    switch (argumentIndex) {
      case 1:
      case 2:
      case 3:
        format = decodeString(-1351593840 - 8012, 1351593840 + 13763, (int) key);
        break;
      default:
        format = decodeString(-1351593840 - 8009, -1351593840 - 11456, (int) key);
    }
    // With the flag table present, size is the argument count: 2 for indexes 1 to 3 and 3 for any
    // other index.
    int size = argumentIndex;
    if (texts != null) {
      switch (argumentIndex) {
        case 1:
        case 2:
        case 3:
          size = 2;
          break;
        default:
          size = 3;
      }
    }
    final Object[] args = new Object[size];
    if (texts != null) {
      switch (argumentIndex) {
        case 1:
        case 2:
        case 3:
          args[0] = decodeString(-1351593840 - 8014, 1351593840 + 14979, (int) key);
          break;
        default:
          args[0] = decodeString(-1351593840 - 8011, -1351593840 - -7019, (int) key);
      }
    }
    // the cases fall through only when the flag table is missing
    switch (argumentIndex) {
      // With the table present, each case writes args[1] once and breaks: index 0 takes the
      // default string, and 1 to 3 each take their own.
      default:
        args[1] = decodeString(-1351593840 - 8013, 1351593840 + 9762, (int) key);
        if (texts != null) {
          break;
        }
      case 1:
        args[1] = decodeString(-1351593840 - 8016, -1351593840 - 10706, (int) key);
        if (texts != null) {
          break;
        }
      case 2:
        args[1] = decodeString(-1351593840 - 8015, -1351593840 - 890, (int) key);
        if (texts != null) {
          break;
        }
      case 3:
        args[1] = decodeString(-1351593840 - 8002, 1351593840 + 17774, (int) key);
    }
    // Only the default branch fills args[2], matching its three-slot array; indexes 1 to 3 stop at
    // two arguments.
    switch (argumentIndex) {
      case 1:
      case 2:
      case 3:
        break;
      default:
        args[2] = decodeString(-1351593840 - 8001, -1351593840 - 3666, (int) key);
    }
    // String.format fills the decoded format with the arguments. The exception type chosen next
    // depends only on the index.
    final String msg = String.format(format, args);
    RuntimeException r;
    switch (argumentIndex) {
      case 1:
      case 2:
      case 3:
        r = new IllegalStateException(msg);
        break;
      default:
        r = new IllegalArgumentException(msg);
    }
    throw r;
  }

  /**
   * Returns the string for a slot and decodes it only when the cache slot is still null. The slot
   * is (id ^ key ^ constant) masked to 16 bits. It must land in 0 to 9, the size of both tables,
   * or the array access throws ArrayIndexOutOfBoundsException.
   */
  private static String decodeString(final int id, final int seed, final int key) {
    int slot = (id ^ key ^ 0xffff9528) & 0xffff;
    if (decodedStrings[slot] == null) {
      final char[] value = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the stored string's first char selects one of 256 fixed shifts: cases 0 to
      // 254 are listed, and 255 falls to the default.
      switch (value[0] & 0xff) {
        case 0:
          shift = 196;
          break;
        case 1:
          shift = 84;
          break;
        case 2:
          shift = 43;
          break;
        case 3:
          shift = 90;
          break;
        case 4:
          shift = 216;
          break;
        case 5:
          shift = 99;
          break;
        case 6:
          shift = 83;
          break;
        case 7:
          shift = 95;
          break;
        case 8:
          shift = 64;
          break;
        case 9:
          shift = 102;
          break;
        case 10:
          shift = 78;
          break;
        case 11:
          shift = 116;
          break;
        case 12:
          shift = 162;
          break;
        case 13:
          shift = 118;
          break;
        case 14:
          shift = 38;
          break;
        case 15:
          shift = 186;
          break;
        case 16:
          shift = 26;
          break;
        case 17:
          shift = 62;
          break;
        case 18:
          shift = 14;
          break;
        case 19:
          shift = 103;
          break;
        case 20:
          shift = 54;
          break;
        case 21:
          shift = 125;
          break;
        case 22:
          shift = 67;
          break;
        case 23:
          shift = 1;
          break;
        case 24:
          shift = 126;
          break;
        case 25:
          shift = 94;
          break;
        case 26:
          shift = 48;
          break;
        case 27:
          shift = 55;
          break;
        case 28:
          shift = 100;
          break;
        case 29:
          shift = 195;
          break;
        case 30:
          shift = 79;
          break;
        case 31:
          shift = 252;
          break;
        case 32:
          shift = 202;
          break;
        case 33:
          shift = 139;
          break;
        case 34:
          shift = 77;
          break;
        case 35:
          shift = 251;
          break;
        case 36:
          shift = 185;
          break;
        case 37:
          shift = 197;
          break;
        case 38:
          shift = 244;
          break;
        case 39:
          shift = 71;
          break;
        case 40:
          shift = 246;
          break;
        case 41:
          shift = 164;
          break;
        case 42:
          shift = 150;
          break;
        case 43:
          shift = 57;
          break;
        case 44:
          shift = 180;
          break;
        case 45:
          shift = 52;
          break;
        case 46:
          shift = 157;
          break;
        case 47:
          shift = 72;
          break;
        case 48:
          shift = 46;
          break;
        case 49:
          shift = 87;
          break;
        case 50:
          shift = 207;
          break;
        case 51:
          shift = 194;
          break;
        case 52:
          shift = 183;
          break;
        case 53:
          shift = 166;
          break;
        case 54:
          shift = 131;
          break;
        case 55:
          shift = 59;
          break;
        case 56:
          shift = 110;
          break;
        case 57:
          shift = 238;
          break;
        case 58:
          shift = 168;
          break;
        case 59:
          shift = 156;
          break;
        case 60:
          shift = 40;
          break;
        case 61:
          shift = 231;
          break;
        case 62:
          shift = 98;
          break;
        case 63:
          shift = 182;
          break;
        case 64:
          shift = 253;
          break;
        case 65:
          shift = 96;
          break;
        case 66:
          shift = 91;
          break;
        case 67:
          shift = 237;
          break;
        case 68:
          shift = 28;
          break;
        case 69:
          shift = 236;
          break;
        case 70:
          shift = 144;
          break;
        case 71:
          shift = 159;
          break;
        case 72:
          shift = 23;
          break;
        case 73:
          shift = 200;
          break;
        case 74:
          shift = 121;
          break;
        case 75:
          shift = 181;
          break;
        case 76:
          shift = 140;
          break;
        case 77:
          shift = 129;
          break;
        case 78:
          shift = 49;
          break;
        case 79:
          shift = 41;
          break;
        case 80:
          shift = 206;
          break;
        case 81:
          shift = 137;
          break;
        case 82:
          shift = 53;
          break;
        case 83:
          shift = 115;
          break;
        case 84:
          shift = 74;
          break;
        case 85:
          shift = 19;
          break;
        case 86:
          shift = 93;
          break;
        case 87:
          shift = 60;
          break;
        case 88:
          shift = 141;
          break;
        case 89:
          shift = 160;
          break;
        case 90:
          shift = 113;
          break;
        case 91:
          shift = 82;
          break;
        case 92:
          shift = 146;
          break;
        case 93:
          shift = 25;
          break;
        case 94:
          shift = 167;
          break;
        case 95:
          shift = 97;
          break;
        case 96:
          shift = 10;
          break;
        case 97:
          shift = 169;
          break;
        case 98:
          shift = 8;
          break;
        case 99:
          shift = 249;
          break;
        case 100:
          shift = 133;
          break;
        case 101:
          shift = 109;
          break;
        case 102:
          shift = 69;
          break;
        case 103:
          shift = 212;
          break;
        case 104:
          shift = 15;
          break;
        case 105:
          shift = 75;
          break;
        case 106:
          shift = 247;
          break;
        case 107:
          shift = 214;
          break;
        case 108:
          shift = 22;
          break;
        case 109:
          shift = 80;
          break;
        case 110:
          shift = 245;
          break;
        case 111:
          shift = 63;
          break;
        case 112:
          shift = 70;
          break;
        case 113:
          shift = 124;
          break;
        case 114:
          shift = 235;
          break;
        case 115:
          shift = 147;
          break;
        case 116:
          shift = 132;
          break;
        case 117:
          shift = 211;
          break;
        case 118:
          shift = 128;
          break;
        case 119:
          shift = 205;
          break;
        case 120:
          shift = 225;
          break;
        case 121:
          shift = 254;
          break;
        case 122:
          shift = 47;
          break;
        case 123:
          shift = 241;
          break;
        case 124:
          shift = 155;
          break;
        case 125:
          shift = 36;
          break;
        case 126:
          shift = 135;
          break;
        case 127:
          shift = 145;
          break;
        case 128:
          shift = 255;
          break;
        case 129:
          shift = 2;
          break;
        case 130:
          shift = 130;
          break;
        case 131:
          shift = 173;
          break;
        case 132:
          shift = 0;
          break;
        case 133:
          shift = 5;
          break;
        case 134:
          shift = 215;
          break;
        case 135:
          shift = 192;
          break;
        case 136:
          shift = 4;
          break;
        case 137:
          shift = 9;
          break;
        case 138:
          shift = 179;
          break;
        case 139:
          shift = 198;
          break;
        case 140:
          shift = 81;
          break;
        case 141:
          shift = 31;
          break;
        case 142:
          shift = 34;
          break;
        case 143:
          shift = 171;
          break;
        case 144:
          shift = 222;
          break;
        case 145:
          shift = 134;
          break;
        case 146:
          shift = 153;
          break;
        case 147:
          shift = 123;
          break;
        case 148:
          shift = 217;
          break;
        case 149:
          shift = 187;
          break;
        case 150:
          shift = 117;
          break;
        case 151:
          shift = 56;
          break;
        case 152:
          shift = 204;
          break;
        case 153:
          shift = 239;
          break;
        case 154:
          shift = 27;
          break;
        case 155:
          shift = 17;
          break;
        case 156:
          shift = 229;
          break;
        case 157:
          shift = 250;
          break;
        case 158:
          shift = 88;
          break;
        case 159:
          shift = 119;
          break;
        case 160:
          shift = 30;
          break;
        case 161:
          shift = 39;
          break;
        case 162:
          shift = 92;
          break;
        case 163:
          shift = 106;
          break;
        case 164:
          shift = 190;
          break;
        case 165:
          shift = 154;
          break;
        case 166:
          shift = 50;
          break;
        case 167:
          shift = 105;
          break;
        case 168:
          shift = 13;
          break;
        case 169:
          shift = 85;
          break;
        case 170:
          shift = 127;
          break;
        case 171:
          shift = 7;
          break;
        case 172:
          shift = 149;
          break;
        case 173:
          shift = 184;
          break;
        case 174:
          shift = 66;
          break;
        case 175:
          shift = 208;
          break;
        case 176:
          shift = 219;
          break;
        case 177:
          shift = 223;
          break;
        case 178:
          shift = 224;
          break;
        case 179:
          shift = 233;
          break;
        case 180:
          shift = 209;
          break;
        case 181:
          shift = 189;
          break;
        case 182:
          shift = 243;
          break;
        case 183:
          shift = 188;
          break;
        case 184:
          shift = 107;
          break;
        case 185:
          shift = 73;
          break;
        case 186:
          shift = 203;
          break;
        case 187:
          shift = 226;
          break;
        case 188:
          shift = 16;
          break;
        case 189:
          shift = 58;
          break;
        case 190:
          shift = 158;
          break;
        case 191:
          shift = 201;
          break;
        case 192:
          shift = 240;
          break;
        case 193:
          shift = 213;
          break;
        case 194:
          shift = 148;
          break;
        case 195:
          shift = 177;
          break;
        case 196:
          shift = 227;
          break;
        case 197:
          shift = 220;
          break;
        case 198:
          shift = 18;
          break;
        case 199:
          shift = 61;
          break;
        case 200:
          shift = 21;
          break;
        case 201:
          shift = 221;
          break;
        case 202:
          shift = 152;
          break;
        case 203:
          shift = 120;
          break;
        case 204:
          shift = 172;
          break;
        case 205:
          shift = 151;
          break;
        case 206:
          shift = 11;
          break;
        case 207:
          shift = 170;
          break;
        case 208:
          shift = 12;
          break;
        case 209:
          shift = 122;
          break;
        case 210:
          shift = 191;
          break;
        case 211:
          shift = 176;
          break;
        case 212:
          shift = 86;
          break;
        case 213:
          shift = 199;
          break;
        case 214:
          shift = 32;
          break;
        case 215:
          shift = 76;
          break;
        case 216:
          shift = 45;
          break;
        case 217:
          shift = 161;
          break;
        case 218:
          shift = 65;
          break;
        case 219:
          shift = 138;
          break;
        case 220:
          shift = 228;
          break;
        case 221:
          shift = 111;
          break;
        case 222:
          shift = 136;
          break;
        case 223:
          shift = 6;
          break;
        case 224:
          shift = 37;
          break;
        case 225:
          shift = 3;
          break;
        case 226:
          shift = 234;
          break;
        case 227:
          shift = 101;
          break;
        case 228:
          shift = 210;
          break;
        case 229:
          shift = 230;
          break;
        case 230:
          shift = 33;
          break;
        case 231:
          shift = 68;
          break;
        case 232:
          shift = 104;
          break;
        case 233:
          shift = 193;
          break;
        case 234:
          shift = 143;
          break;
        case 235:
          shift = 165;
          break;
        case 236:
          shift = 24;
          break;
        case 237:
          shift = 44;
          break;
        case 238:
          shift = 35;
          break;
        case 239:
          shift = 29;
          break;
        case 240:
          shift = 114;
          break;
        case 241:
          shift = 242;
          break;
        case 242:
          shift = 178;
          break;
        case 243:
          shift = 51;
          break;
        case 244:
          shift = 108;
          break;
        case 245:
          shift = 175;
          break;
        case 246:
          shift = 89;
          break;
        case 247:
          shift = 112;
          break;
        case 248:
          shift = 142;
          break;
        case 249:
          shift = 174;
          break;
        case 250:
          shift = 248;
          break;
        case 251:
          shift = 163;
          break;
        case 252:
          shift = 42;
          break;
        case 253:
          shift = 232;
          break;
        case 254:
          shift = 218;
          break;
        default:
          shift = 20;
      }
      // seed and key are XORed. The low byte of the result, minus the shift, starts the key for
      // even positions; the next byte, minus the shift, starts the key for odd positions. For
      // example, a low byte of 10 with a shift of 20 gives -10, which the wrap below turns into
      // 246.
      final int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      // Adding 256 once is enough, because both operands are within 0 to 255, so the difference is
      // never below -255.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use independent running keys. Each char is XORed with its key. The
      // key is then rotated right by 3 within 8 bits, XORed with the char just produced and masked
      // to a byte, so each output depends on every earlier output of the same parity. Rotation
      // example: a key of 1 becomes 0 | 32, which is 32.
      for (int index = 0; index < value.length; ++index) {
        if (index % 2 == 0) {
          value[index] = (char) (value[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ value[index]) & 0xff;
        }
        else {
          value[index] = (char) (value[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ value[index]) & 0xff;
        }
      }
      // Interned and cached, so later calls for this slot return the same instance without
      // decoding again.
      decodedStrings[slot] = new String(value).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Rethrows any Throwable without wrapping or declaring it. T is inferred as RuntimeException at
   * each call site and the erased cast checks nothing at run time, so checked exceptions pass
   * through. Callers write throw sneakyThrow(...) so the compiler treats the path as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the encoded string table.
  static {
    // Fills a ten-slot table from length-prefixed segments. delta is the length of the current
    // segment, ibase tracks its start, and the char right after a segment gives the next length.
    // More than ten segments would overflow the table.
    final String[] table = new String[10];
    int end = 0;
    String str = "";
    int len = "".length();
    char delta = '\u0015';
    int ibase = -1;
    // The outer loop handles the first source in mode -1 with offset 123. When that source runs
    // out, str, len, delta and ibase are reset for a second source, which the inner loop handles
    // in mode 0 with offset 57.
    outer:
    while (true) {
      int offset = 123;
      // Incrementing before substring skips the length char. Starting ibase at -1 makes the first
      // segment begin at 0, with delta as its length: 21 for the first source and 18 for the
      // second.
      ++ibase;
      String t = str.substring(ibase, ibase + delta);
      int mode = -1;
      while (true) {
        final char[] value = t.toCharArray();
        int x = 0;
        do {
          int mask;
          // Each char is XORed with offset ^ mask, where mask cycles through seven fixed values by
          // position. For example, position 8 uses mask 18 because 8 % 7 is 1, so with offset 123
          // the XOR value is 123 ^ 18 = 105.
          switch (x % 7) {
            case 0:
              mask = 54;
              break;
            case 1:
              mask = 18;
              break;
            case 2:
              mask = 37;
              break;
            case 3:
              mask = 93;
              break;
            case 4:
              mask = 101;
              break;
            case 5:
              mask = 32;
              break;
            default:
              mask = 57;
          }
          value[x] = (char) (value[x] ^ (offset ^ mask));
          ++x;
        } while (x < value.length);
        String tmp = new String(value).intern();
        // In mode 0, reaching the end publishes the table as encodedStrings, creates the ten-slot
        // decodedStrings cache and leaves both loops; this is the loop's only exit.
        if (mode == 0) {
          table[end++] = tmp;
          if ((ibase += delta) >= len) {
            encodedStrings = table;
            decodedStrings = new String[10];
            break outer;
          }
          delta = str.charAt(ibase);
        }
        else {
          // In mode -1, a remaining segment sends control back to the outer loop, which resets
          // offset to 123. Otherwise the second source is set up below.
          table[end++] = tmp;
          if ((ibase += delta) < len) {
            delta = str.charAt(ibase);
            continue outer;
          }
          str = "";
          len = "".length();
          delta = '\u0012';
          ibase = -1;
        }
        // From here on every segment uses offset 57 and mode 0 until the second source is used up.
        offset = 57;
        ++ibase;
        t = str.substring(ibase, ibase + delta);
        mode = 0;
      }
    }
  }
}
