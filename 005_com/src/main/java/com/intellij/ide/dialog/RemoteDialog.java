package com.intellij.ide.dialog;

import com.intellij.ide.remote.session.LicenseActionHandler;
import com.intellij.ide.sharing.ui.ComponentBuilder;
import com.intellij.ide.J.view.ActionState;
import com.intellij.ide.coroutines.dialog.PluginListModel;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every reflective call below follows one shape: resolve a Method or Field from a numeric id and
 * the current method's key, invoke it, unwrap InvocationTargetException, and hand any Throwable to
 * rethrow. Method.invoke or Field.get with a null receiver means the resolved member is expected
 * to be static.
 */
public class RemoteDialog extends DialogWrapper {
  /**
   * The three references are final and assigned exactly once, in the four-argument constructor,
   * after the title has been set and before its closing reflective call on this; presenter is
   * either supplied directly or built by createContext.
   */
  private final LicenseActionHandler session;
  private final PluginListModel context;
  private final LicenseContext presenter;

  /**
   * Pool of 13 encoded strings filled by the static initializer; decodeString reads it by slot and
   * never writes to it.
   */
  private static final String[] encodedStrings;
  /**
   * Per-slot cache, the same size as the pool; a null entry means that slot has not been decoded
   * yet, and decodeString fills it on first use and returns the stored value afterwards.
   */
  private static final String[] decodedStrings;

  /** Decodes the encoded string pool; the decoded values are cached lazily in {@link #decodedStrings}. */
  static {
    // Thirteen entries, the same size as the cache allocated when the last chunk is stored.
    String[] pool = new String[13];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Length of the first chunk. Every later chunk length is read from the character that follows
    // the previous chunk, and that length character is then skipped.
    char chunkLength = '!';
    int position = -1;
    // Each pass of this labelled loop starts a chunk from the first source with seed 111; a
    // finished chunk that has a successor restarts it directly.
    nextChunk: while (true) {
      int seed = 111;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      // Phase -1 marks chunks from the first source. When that source runs out, the code switches
      // to a second source and sets phase 0, and chunks decoded in phase 0 use seed 109.
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        int savedPhase = phase;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] buffer = chars;
        int seedValue = seed;
        int ready;
        // ready selects the next step of the loop below: 0 means decode the character at
        // charIndex, 1 means check whether every character is done. A chunk of one character goes
        // straight to decoding.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedCopy = seedValue;
            limit = limitCopy;
            // All characters are decoded once charIndex reaches the chunk length. The interned
            // result is appended to the pool, and position jumps past the chunk to its length
            // prefix.
            if (limitCopy <= charIndex) {
              String decoded = new String(buffer).intern();
              int limitSaved = limit;
              // The phase decides what follows the store. In phase -1 a further chunk restarts the
              // outer loop, and when the first source is used up the second source is loaded with
              // a first chunk length of 16. In phase 0 a further chunk is decoded here, and when
              // the second source is used up the pool is published and the whole loop ends.
              switch (currentPhase) {
                case 0:
                  pool[count++] = decoded;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // Publishing happens only after the final chunk, so both static arrays are
                  // assigned together when the initializer completes.
                  encodedStrings = pool;
                  decodedStrings = new String[13];
                  break nextChunk;
                default:
                  pool[count++] = decoded;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0010';
                  position = -1;
                  break;
              }
              // Reached when moving to the next chunk of the second source or when entering it;
              // position++ either skips the length character or moves from -1 to 0 for the new
              // source.
              seed = 109;
              position++;
              chunk = data.substring(position, position + chunkLength);
              phase = 0;
              break;
            }
            ready = 0;
            continue;
          }
          // Each character is XORed with seed ^ salt, where salt cycles through seven values by
          // charIndex % 7. For example, with seed 111 the character at index 0 is XORed with 111 ^
          // 58 = 85, and so is the one at index 7; with seed 109, index 0 uses 109 ^ 58 = 87.
          int mask = seedValue;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] targetCopy = target;
            int indexCopy = targetIndex;
            int maskCopy = mask;
            char original = target[targetIndex];
            int salt;
            switch (charIndex % 7) {
              case 0:
                salt = 58;
                break;
              case 1:
                salt = 38;
                break;
              case 2:
                salt = 39;
                break;
              case 3:
                salt = 56;
                break;
              case 4:
                salt = 103;
                break;
              case 5:
                salt = 55;
                break;
              default:
                salt = 120;
                break;
            }
            targetCopy[indexCopy] = (char) (original ^ (maskCopy ^ salt));
            charIndex++;
            // Both seeds are nonzero, so each decoded character hands control back to the
            // completion check.
            if (seedValue != 0) {
              ready = 1;
              break;
            }
            mask = seedValue;
            target = buffer;
            targetIndex = seedValue;
          }
        }
      }
    }
  }

  /**
   * The key arrives split into a short and two ints and is rejoined by packKey. Two different XOR
   * constants then derive the key for the main constructor and the key for the LicenseContext
   * built by createContext, so one caller-supplied key feeds both.
   */
  RemoteDialog(short keyHigh, int keyMiddle, LicenseActionHandler session, PluginListModel context, int keyLow) {
    this(session, packKey(keyHigh, keyMiddle, keyLow) ^ 0x187b44c1c88fL, context,
        createContext(packKey(keyHigh, keyMiddle, keyLow) ^ 0x13c79a884356L, context));
  }

  /**
   * The title is computed before any field is assigned. A static method resolved through
   * ReflectionLookup returns an object, a no-argument method on that object returns a Boolean, and
   * the flag picks one of two pooled strings, which a third static method turns into the title.
   */
  RemoteDialog(LicenseActionHandler session, long key, PluginListModel context, LicenseContext presenter) {
    // super(true) asks DialogWrapper for a dialog that can act as the parent of other dialogs.
    super(true);
    // Each derived key is the constructor key XOR a fixed constant, split into 16-bit high, 32-bit
    // middle and 16-bit low parts, the exact inverse of packKey. argsKey feeds the first call and
    // titleKey the title lookup.
    long argsKey = key ^ 0x1d11efaee130L;
    int argsHigh = (int) (argsKey >>> 48);
    int argsMiddle = (int) (argsKey << 16 >>> 32);
    int argsLow = (int) (argsKey << 48 >>> 48);
    long titleKey = key ^ 0x6e1d697de65fL;
    int titleHigh = (int) (titleKey >>> 48);
    int titleMiddle = (int) (titleKey << 16 >>> 32);
    int titleLow = (int) (titleKey << 48 >>> 48);
    try {
      Object[] args = ReflectionLookup.pack((short) argsHigh, argsMiddle, argsLow);
      Method method = ReflectionLookup.resolveMethod(-6657397856834121375L, key);
      Object target;
      // Method.invoke wraps anything the target throws in InvocationTargetException. Unwrapping it
      // here lets callers see the original exception type, and the outer catch rethrows it without
      // checked-exception declarations.
      try {
        target = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] checkArgs = ReflectionLookup.packEmpty();
      Method checkMethod = ReflectionLookup.resolveMethod(-6878291227082162773L, key);
      boolean enabled;
      try {
        // The cast unboxes a Boolean, so a null result raises NullPointerException, which also
        // leaves through rethrow.
        enabled = (Boolean) checkMethod.invoke(target, checkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String title;
      // The two branches differ only in the pooled string they pass; the split titleKey and the
      // empty Object[] of format arguments are the same in both.
      if (enabled) {
        Object[] titleArgs = ReflectionLookup.pack((short) titleHigh, titleMiddle, titleLow,
            decodeString(-1488430920 - -8797, 1488430920 + 5667, (int) key), new Object[0]);
        Method titleMethod = ReflectionLookup.resolveMethod(-6661564264615718240L, key);
        try {
          title = (String) titleMethod.invoke(null, titleArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } else {
        Object[] titleArgs = ReflectionLookup.pack((short) titleHigh, titleMiddle, titleLow,
            decodeString(-1488430920 - -8796, 1488430920 + 9765, (int) key), new Object[0]);
        Method titleMethod = ReflectionLookup.resolveMethod(-6661564264615718240L, key);
        try {
          title = (String) titleMethod.invoke(null, titleArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // The fields are stored only after setTitle, so nothing earlier in the constructor can use
      // them.
      setTitle(title);
      this.session = session;
      this.context = context;
      this.presenter = presenter;
      // Cancel is disabled here and its button is hidden later in init. doCancelAction is still
      // overridden and routes through the decision path if something calls it.
      getCancelAction().setEnabled(false);
      Object[] initArgs = ReflectionLookup.packEmpty();
      // This last call on this runs with all three fields assigned. An exception from it escapes
      // the constructor, so no dialog instance is returned.
      Method initMethod = ReflectionLookup.resolveMethod(-6878245886765324459L, key);
      try {
        initMethod.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Joins the three key parts into one 64-bit key. */
  private static long packKey(short high, int middle, int low) {
    // high fills bits 63-48, middle bits 47-16 and the low 16 bits of low fill bits 15-0; any sign
    // extension of high and middle is shifted away. Example: high 1, middle 2 and low 3 give
    // 0x0001_0000_0002_0003, and the split used elsewhere (key >>> 48, key << 16 >>> 32, key << 48
    // >>> 48) returns 1, 2 and 3.
    return (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
  }

  /**
   * Builds the presenter for the main constructor by splitting contextKey into the same three
   * parts and passing them, together with the model, to LicenseContextImpl.
   */
  private static LicenseContext createContext(long contextKey, PluginListModel context) {
    return new LicenseContextImpl((short) (int) (contextKey >>> 48), context, (int) (contextKey << 16 >>> 32),
        (int) (contextKey << 48 >>> 48));
  }

  /**
   * super.init() must run first because it creates the center and south panels and their buttons.
   * Before that point getButton(getCancelAction()) would find no button to hide.
   */
  @Override
  protected void init() {
    try {
      long key = 33074071241183L;
      long argsKey = key ^ 0x2ba332097ce4L;
      super.init();
      // An object read from a field of this receives argsKey, a static field value and
      // updateOkText as a Consumer<Boolean>, so that object can call back to relabel the OK
      // button.
      Object target = ReflectionLookup.resolveField(-8953565403318574533L, key).get(this);
      Object[] args = ReflectionLookup.pack(argsKey,
          ReflectionLookup.resolveField(-8954737293241675627L, key).get(null), (Consumer<Boolean>) this::updateOkText);
      Method method = ReflectionLookup.resolveMethod(-8955306850870468666L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Hides the button of the cancel action that the constructor disabled.
      getButton(getCancelAction()).setVisible(false);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Before the base show() runs, a static method receives a derived key and an instance field
   * value. An exception there keeps the dialog from being shown.
   */
  @Override
  public void show() {
    try {
      long key = 59310406320864L;
      Object[] args = ReflectionLookup.pack(key ^ 0x68fc3b11590aL,
          ReflectionLookup.resolveField(4648685953836272727L, key).get(this));
      Method method = ReflectionLookup.resolveMethod(4649337961723586712L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      super.show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Unlike the other methods, this one takes its key from the caller. The same key resolves the
   * field and method and also derives argsKey. A null Boolean result fails on unboxing.
   */
  public boolean isReady(long key) {
    try {
      long argsKey = key ^ 0x2aa131423a00L;
      Object target = ReflectionLookup.resolveField(5743985179619094067L, key).get(this);
      Object[] args = ReflectionLookup.pack(argsKey,
          ReflectionLookup.resolveField(5742747320157920413L, key).get(null));
      Method method = ReflectionLookup.resolveMethod(5743153120291281932L, key);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returning null means DialogWrapper puts no border around the content pane; the south panel
   * receives its own default border in createSouthPanel.
   */
  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    return null;
  }

  /**
   * Routes cancel through a resolved instance method, passing 1 (the value of
   * DialogWrapper.CANCEL_EXIT_CODE) followed by the split decisionKey. The base implementation,
   * which would close the dialog itself, is never called.
   */
  @Override
  public void doCancelAction() {
    try {
      long key = 53624962966764L;
      long decisionKey = key ^ 0x58985d018bbdL;
      Object[] args = ReflectionLookup.pack(1, (short) (int) (decisionKey >>> 48),
          (int) (decisionKey << 16 >>> 32), (int) (decisionKey << 48 >>> 48));
      Method method = ReflectionLookup.resolveMethod(7387041275939745818L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes 0, the value of DialogWrapper.OK_EXIT_CODE, instead of calling super.doOKAction().
   * Whether the dialog closes is left to the called method.
   */
  @Override
  protected void doOKAction() {
    try {
      long key = 140311269290536L;
      long decisionKey = key ^ 0x17c11682dd79L;
      Object[] args = ReflectionLookup.pack(0, (short) (int) (decisionKey >>> 48),
          (int) (decisionKey << 16 >>> 32), (int) (decisionKey << 48 >>> 48));
      Method method = ReflectionLookup.resolveMethod(3476855601958102750L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Validates both button lists and lets DialogWrapper build its default south panel. It then
   * empties that panel and refills it with a ConsentFormPanel and a horizontal box holding the
   * options component, a 20-pixel strut and each right-side button in list order. Left-side
   * buttons are checked but never placed. The two layout constraints are pooled strings passed to
   * panel.add, so they must suit the layout manager of the panel returned by super.
   */
  @Override
  @NotNull
  protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftSideButtons,
      @NotNull List<? extends JButton> rightSideButtons, boolean addHelpToLeftSide) {
    try {
      long key = 75155340587538L;
      long optionsKey = key ^ 0x1a14fafb2fd6L;
      long panelKey = key ^ 0x45766e860040L;
      int panelHigh = (int) (panelKey >>> 48);
      int panelMiddle = (int) (panelKey << 16 >>> 32);
      int panelLow = (int) (panelKey << 48 >>> 48);
      // Several branches below test whether this value is null. The null checks on the arguments
      // run in full only when it is null.
      String[] cachedStrings = NotificationHelper.getCachedStrings();
      List checked;
      verified: {
        checkRight: {
          IllegalArgumentException failure;
          try {
            // The left list is checked with index 0, the right list with index 1 and the result
            // with index 2, the numbering reportNull documents. A check call that returns normally
            // lets the method continue.
            checked = leftSideButtons;
            if (cachedStrings != null) {
              break verified;
            }
            if (checked != null) {
              break checkRight;
            }
          } catch (IllegalArgumentException error) {
            try {
              throw passThrough(error);
            } catch (IllegalArgumentException problem) {
              failure = problem;
              throw passThrough(failure);
            }
          }
          try {
            Object[] args = ReflectionLookup.pack(0);
            Method method = ReflectionLookup.resolveMethod(-1120375975256230734L, key);
            try {
              method.invoke(null, args);
              break checkRight;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (IllegalArgumentException error) {
            failure = error;
          }
          throw passThrough(failure);
        }
        checked = rightSideButtons;
      }
      try {
        if (checked == null) {
          Object[] args = ReflectionLookup.pack(1);
          Method method = ReflectionLookup.resolveMethod(-1120375975256230734L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalArgumentException failure) {
        throw passThrough(failure);
      }
      // Swing's add removes a component from its previous parent, so putting the right-side
      // buttons into the box takes them out of the base panel's layout before removeAll discards
      // the rest.
      JPanel panel = super.createSouthPanel(leftSideButtons, rightSideButtons, addHelpToLeftSide);
      JBBox box = JBBox.createHorizontalBox();
      Object[] optionsArgs = ReflectionLookup.pack(optionsKey);
      // The options component comes from a resolved method on this, called with optionsKey; its
      // shape matches createOptionsPanel(long), whose result is a ComponentBuilder.
      Method optionsMethod = ReflectionLookup.resolveMethod(-1121262670574090374L, key);
      JComponent component;
      try {
        component = (JComponent) optionsMethod.invoke(this, optionsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      box.add(component);
      // A fixed 20-pixel gap separates the options component from the buttons.
      box.add(Box.createHorizontalStrut(20));
      Object[] iteratorArgs = ReflectionLookup.packEmpty();
      // The iterator, hasNext and next are themselves reflective calls on the list, and hasNext
      // and next are resolved again on every pass. Each element is cast to JButton, so any other
      // element type fails with ClassCastException.
      Method iteratorMethod = ReflectionLookup.resolveMethod(-917384199519717835L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(rightSideButtons, iteratorArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ReflectionLookup.packEmpty();
        Method hasNextMethod = ReflectionLookup.resolveMethod(-916567744015172278L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        if (hasNext) {
          Object[] nextArgs = ReflectionLookup.packEmpty();
          Method nextMethod = ReflectionLookup.resolveMethod(-917532049431357656L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          JButton button = (JButton) next;
          try {
            box.add(button);
            if (cachedStrings != null) {
              break;
            }
            if (cachedStrings == null) {
              continue;
            }
          } catch (IllegalArgumentException failure) {
            throw passThrough(failure);
          }
        }
        // Reached once iteration ends. The base panel is cleared and given two children: the
        // consent form, built from a LicenseActionHandler read from a field of this and the split
        // panelKey, and the button box, each under its own pooled constraint string. The default
        // border is then applied.
        panel.removeAll();
        panel.add(new ConsentFormPanel((LicenseActionHandler) ReflectionLookup.resolveField(-1120321006404349450L,
            key).get(this), (short) panelHigh, panelMiddle, panelLow),
            decodeString(-2002880670 - -(char) -19318, -2002880670 - -(char) -10638, (int) key));
        panel.add(box, decodeString(-2002880670 - -(char) -19317, 2002880670 - (char) -2063, (int) key));
        panel.setBorder(createDefaultBorder());
        break;
      }
      try {
        // panel is the value built by super and is not reassigned afterwards; here it is checked
        // with index 2 before being returned.
        if (panel == null) {
          Object[] args = ReflectionLookup.pack(2);
          Method method = ReflectionLookup.resolveMethod(-1120375975256230734L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException failure) {
        throw passThrough(failure);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The center content is produced entirely by a static method that receives three values read
   * from fields of this and a derived key. The JPanel cast fails with ClassCastException if that
   * method returns any other type.
   */
  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    try {
      long key = 35606542908891L;
      Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(9203868636650659391L, key)
          .get(this), key ^ 0x52e278c0db1aL,
          ReflectionLookup.resolveField(9203218735138501484L, key).get(this),
          ReflectionLookup.resolveField(9204382711751078670L, key).get(this));
      Method method = ReflectionLookup.resolveMethod(9204462639184770819L, key);
      try {
        return (JPanel) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the options component in four steps, each with its own key derived from the argument. A
   * method on a field of this creates an OptionsPanel; the panel is given a static value and a
   * Supplier for the refresh runnable; a static method wraps it in a ComponentBuilder; and the
   * builder receives registerListeners as a Runnable. Returning the builder as a JComponent
   * compiles only because ComponentBuilder is a JComponent.
   */
  private JComponent createOptionsPanel(long key) {
    try {
      long panelKey = key ^ 0x5d59b328aa13L;
      long presenterKey = key ^ 0x1ceae5583200L;
      long builderKey = key ^ 0xfe864fd101dL;
      long listenerKey = key ^ 0x7e0868229edfL;
      Object source = ReflectionLookup.resolveField(-2331233009029120480L, key).get(this);
      Object[] args = ReflectionLookup.pack(panelKey,
          ReflectionLookup.resolveField(-2332229037677653768L, key).get(null));
      Method method = ReflectionLookup.resolveMethod(-2332670349435876321L, key);
      Object result;
      try {
        result = method.invoke(source, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      OptionsPanel panel = (OptionsPanel) result;
      Object[] presenterArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-2332300307060314213L,
          key).get(null), presenterKey, (Supplier<Runnable>) this::createRefreshRunnable);
      Method presenterMethod = ReflectionLookup.resolveMethod(-2332037816836152730L, key);
      try {
        presenterMethod.invoke(panel, presenterArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] builderArgs = ReflectionLookup.pack(builderKey, panel);
      Method builderMethod = ReflectionLookup.resolveMethod(-2332155158224230894L, key);
      ComponentBuilder created;
      try {
        created = (ComponentBuilder) builderMethod.invoke(null, builderArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      ComponentBuilder builder = created;
      // registerListeners is passed as a callback, so its reflective work runs when the builder
      // invokes it.
      Object[] listenerArgs = ReflectionLookup.pack((Runnable) this::registerListeners, listenerKey);
      Method listenerMethod = ReflectionLookup.resolveMethod(-2331888975239513954L, key);
      try {
        listenerMethod.invoke(builder, listenerArgs);
        return builder;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds the key from its three parts and derives six working keys. It then follows one of
   * several paths through the labelled blocks, each of which either runs an ActionState handler or
   * a call with resolveKey. Most paths finish with a tracking call before close(exitCode); one
   * check can return early and leave the dialog open.
   */
  private void handleDecision(int exitCode, short keyHigh, int keyMiddle, int keyLow) {
    try {
      // Same bit layout as packKey: keyHigh fills bits 63-48, keyMiddle bits 47-16 and the low 16
      // bits of keyLow bits 15-0.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0x6b4aeb6c9886L;
      long confirmKey = key ^ 0x744b11718d2eL;
      long checkKey = key ^ 0x3a7b865ad407L;
      long decisionKey = key ^ 0x477aff0d62deL;
      long resolveKey = key ^ 0x320c13e59459L;
      long trackKey = key ^ 0xf6f59a2ba81L;
      // The labelled blocks form the decision tree. The steps traced below assume this value is
      // null, the case in which every check runs.
      String[] cachedStrings = NotificationHelper.getCachedStrings();
      done: {
        track: {
          RemoteDialog dialog;
          fallback: {
            IllegalArgumentException failure;
            useFallback: {
              IllegalArgumentException error;
              IllegalArgumentException problem;
              failed: {
                try {
                  dialog = this;
                  if (cachedStrings != null) {
                    break fallback;
                  }
                  // First check: a method on a field of this, given stateKey and a static field
                  // value, returns a Boolean. True jumps past the tree to the ActionState path,
                  // with dialog set to this.
                  Object owner = ReflectionLookup.resolveField(-1355304223287063371L, key).get(dialog);
                  Object[] args = ReflectionLookup.pack(stateKey,
                      ReflectionLookup.resolveField(-1354431572258292197L, key).get(null));
                  Method method = ReflectionLookup.resolveMethod(-1354027961219678582L, key);
                  Object state;
                  try {
                    state = method.invoke(owner, args);
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                  if ((Boolean) state) {
                    break useFallback;
                  }
                } catch (IllegalArgumentException caught) {
                  try {
                    throw passThrough(caught);
                  } catch (IllegalArgumentException inner) {
                    error = inner;
                    break failed;
                  }
                }
                PluginListModel target;
                Object argument;
                resolve: {
                  loadTarget: {
                    boolean allowed;
                    checked: {
                      try {
                        try {
                          // Second check: a static method receives the PluginListModel field, the
                          // root pane and confirmKey. A false answer returns at once, so close is
                          // not called and the dialog stays open.
                          Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(-1354969331864247834L,
                              key).get(this), getRootPane(), confirmKey);
                          Method method = ReflectionLookup.resolveMethod(-1354357754891088052L,
                              key);
                          try {
                            allowed = (Boolean) method.invoke(null, args);
                          } catch (InvocationTargetException caught) {
                            throw caught.getTargetException();
                          }
                          if (cachedStrings != null) {
                            break checked;
                          }
                        } catch (IllegalArgumentException caught) {
                          error = caught;
                          break failed;
                        }
                        if (!allowed) {
                          return;
                        }
                      } catch (IllegalArgumentException caught) {
                        problem = caught;
                        throw passThrough(problem);
                      }
                      // Once that check passes, the model decides: its method called with checkKey
                      // returns the flag that picks between the ActionState path and the
                      // resolveKey step. A negative keyLow skips that call and goes to the
                      // resolveKey step with argument still holding cachedStrings.
                      try {
                        target = (PluginListModel) ReflectionLookup.resolveField(-1354969331864247834L, key)
                            .get(this);
                        argument = cachedStrings;
                        if (keyLow < 0) {
                          break resolve;
                        }
                        if (argument != null) {
                          break loadTarget;
                        }
                        Object[] args = ReflectionLookup.pack(checkKey);
                        Method method = ReflectionLookup.resolveMethod(-1354889427360456008L,
                            key);
                        PluginListModel receiver = target;
                        try {
                          allowed = (Boolean) method.invoke(receiver, args);
                        } catch (InvocationTargetException caught) {
                          throw caught.getTargetException();
                        }
                      } catch (IllegalArgumentException caught) {
                        throw passThrough(caught);
                      }
                    }
                    IllegalArgumentException caught;
                    try {
                      // True flag: the state method is called again, this time with a different
                      // static field, to obtain an ActionState. A static handler then receives the
                      // model, decisionKey, a static value and that state. A negative keyMiddle
                      // closes without the tracking call; otherwise the tracking call runs first.
                      if (allowed) {
                        Object contextValue = ReflectionLookup.resolveField(-1354969331864247834L, key)
                            .get(this);
                        Object staticValue = ReflectionLookup.resolveField(-1368051243859946944L, key)
                            .get(null);
                        Object stateOwner = ReflectionLookup.resolveField(-1355304223287063371L, key)
                            .get(this);
                        Object[] args = ReflectionLookup.pack(stateKey,
                            ReflectionLookup.resolveField(-1354216069505969157L, key)
                            .get(null));
                        Method method = ReflectionLookup.resolveMethod(-1354027961219678582L,
                            key);
                        Object stateValue;
                        try {
                          stateValue = method.invoke(stateOwner, args);
                        } catch (InvocationTargetException inner) {
                          throw inner.getTargetException();
                        }
                        Object[] resolveArgs = ReflectionLookup.pack(contextValue, decisionKey, staticValue,
                            (ActionState) stateValue);
                        Method resolveMethod = ReflectionLookup.resolveMethod(-1354134507432592214L,
                            key);
                        try {
                          resolveMethod.invoke(null, resolveArgs);
                        } catch (InvocationTargetException inner) {
                          throw inner.getTargetException();
                        }
                        if (keyMiddle < 0) {
                          break done;
                        }
                        if (cachedStrings == null) {
                          break track;
                        }
                      }
                    } catch (IllegalArgumentException inner) {
                      try {
                        throw passThrough(inner);
                      } catch (IllegalArgumentException nested) {
                        caught = nested;
                        throw passThrough(caught);
                      }
                    }
                    // False flag: the model is read again, and the resolveKey step receives it
                    // with a static field value as its argument.
                    try {
                      target = (PluginListModel) ReflectionLookup.resolveField(-1354969331864247834L, key)
                          .get(this);
                      break loadTarget;
                    } catch (IllegalArgumentException inner) {
                      caught = inner;
                    }
                    throw passThrough(caught);
                  }
                  try {
                    argument = ReflectionLookup.resolveField(-1368051243859946944L, key).get(null);
                  } catch (IllegalArgumentException caught) {
                    failure = caught;
                    throw passThrough(failure);
                  }
                }
                try {
                  // resolveKey step: a static call with the key, the model and the argument. A
                  // non-negative keyHigh goes on to the tracking call; a negative one closes
                  // directly.
                  Object[] args = ReflectionLookup.pack(resolveKey, target, argument);
                  Method method = ReflectionLookup.resolveMethod(-1353947483657924806L, key);
                  try {
                    method.invoke(null, args);
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                  if (keyHigh >= 0) {
                    if (cachedStrings != null) {
                      break useFallback;
                    }
                    break track;
                  }
                  break done;
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  throw passThrough(failure);
                }
              }
              try {
                throw passThrough(error);
              } catch (IllegalArgumentException caught) {
                problem = caught;
              }
              throw passThrough(problem);
            }
            try {
              dialog = this;
              break fallback;
            } catch (IllegalArgumentException error) {
              failure = error;
            }
            throw passThrough(failure);
          }
          // ActionState path for a true first check. It is the same sequence as inside the tree,
          // except that the model is read through dialog, which holds this.
          Object contextValue = ReflectionLookup.resolveField(-1354969331864247834L, key).get(dialog);
          Object staticValue = ReflectionLookup.resolveField(-1368051243859946944L, key).get(null);
          Object stateOwner = ReflectionLookup.resolveField(-1355304223287063371L, key).get(this);
          Object[] args = ReflectionLookup.pack(stateKey,
              ReflectionLookup.resolveField(-1354216069505969157L, key).get(null));
          Method method = ReflectionLookup.resolveMethod(-1354027961219678582L, key);
          Object stateValue;
          try {
            stateValue = method.invoke(stateOwner, args);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          Object[] resolveArgs = ReflectionLookup.pack(contextValue, decisionKey, staticValue,
              (ActionState) stateValue);
          Method resolveMethod = ReflectionLookup.resolveMethod(-1354134507432592214L, key);
          try {
            resolveMethod.invoke(null, resolveArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        // Tracking call: a static method given the model and trackKey. It runs before close on
        // every path that leaves the track block.
        Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(-1354969331864247834L,
            key).get(this), trackKey);
        Method method = ReflectionLookup.resolveMethod(-1354063371626718332L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      // close(exitCode) ends the dialog with the code passed in. The early return after the second
      // check is the only normal path that skips it.
      close(exitCode);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Obtains a receiver from a static method, and a value from another static method given valueKey
   * and a field of this. It then calls a method on the receiver with a static field value,
   * listenerKey and that value. createOptionsPanel hands this method to the builder as a Runnable.
   */
  private void registerListeners() {
    try {
      long key = 73864628294880L;
      long receiverKey = key ^ 0x383584c7ee9eL;
      long valueKey = key ^ 0x142aa0ba3e99L;
      long listenerKey = key ^ 0xde5c71fb8L;
      Object[] receiverArgs = ReflectionLookup.pack(receiverKey);
      Method receiverMethod = ReflectionLookup.resolveMethod(6144790864675888840L, key);
      Object receiver;
      try {
        receiver = receiverMethod.invoke(null, receiverArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object staticValue = ReflectionLookup.resolveField(6247231367877487089L, key).get(null);
      Object[] valueArgs = ReflectionLookup.pack(valueKey,
          ReflectionLookup.resolveField(6233499262472353540L, key).get(this));
      Method valueMethod = ReflectionLookup.resolveMethod(6234038776766436922L, key);
      Object value;
      try {
        value = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] listenerArgs = ReflectionLookup.pack(staticValue, listenerKey, value);
      Method listenerMethod = ReflectionLookup.resolveMethod(6234021562956461000L, key);
      try {
        listenerMethod.invoke(receiver, listenerArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Supplies refresh as a Runnable bound to this dialog; createOptionsPanel passes this method as
   * a Supplier<Runnable> to the options panel.
   */
  private Runnable createRefreshRunnable()
  {
    return this::refresh;
  }

  /**
   * Makes the same kind of call as doOKAction, with 0 (DialogWrapper.OK_EXIT_CODE) and its own
   * decisionKey, through a separately resolved method.
   */
  private void refresh()
  {
    try {
      long key = 65392026256279L;
      long decisionKey = key ^ 0x532491a0ecc6L;
      Object[] args = ReflectionLookup.pack(0, (short) (int) (decisionKey >>> 48),
          (int) (decisionKey << 16 >>> 32), (int) (decisionKey << 48 >>> 48));
      Method method = ReflectionLookup.resolveMethod(143835200049649505L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses the OK button label. If the flag passed in is true, or it is false but the
   * PluginListModel field then reports true for checkKey, the label comes from a static message
   * lookup using the split messageKey and a fixed pooled string. Otherwise a static method derives
   * the label from the model and textKey. init passes this method on as a Consumer<Boolean>.
   */
  private void updateOkText(Boolean isActive) {
    try {
      long key = 91562898742291L;
      long checkKey = key ^ 0x160f588e745L;
      long messageKey = key ^ 0x1e0d97c798a5L;
      int messageHigh = (int) (messageKey >>> 48);
      int messageMiddle = (int) (messageKey << 16 >>> 32);
      int messageLow = (int) (messageKey << 48 >>> 48);
      long textKey = key ^ 0x4e56bcde5787L;
      String[] cachedStrings = NotificationHelper.getCachedStrings();
      String okButtonText;
      chosen: {
        PluginListModel target;
        fromContext: {
          IllegalArgumentException failure;
          fromBundle: {
            boolean active;
            decided: {
              IllegalArgumentException error;
              IllegalArgumentException problem;
              failed: {
                try {
                  // Unboxing a null isActive throws NullPointerException. It is not an
                  // IllegalArgumentException, so it reaches the outer catch and leaves through
                  // rethrow.
                  active = isActive;
                  if (cachedStrings != null) {
                    break decided;
                  }
                  if (active) {
                    break fromBundle;
                  }
                } catch (IllegalArgumentException caught) {
                  try {
                    throw passThrough(caught);
                  } catch (IllegalArgumentException inner) {
                    error = inner;
                    break failed;
                  }
                }
                try {
                  try {
                    target = (PluginListModel) ReflectionLookup.resolveField(-2418409321080761692L, key).get(this);
                    if (cachedStrings != null) {
                      break fromContext;
                    }
                  } catch (IllegalArgumentException caught) {
                    error = caught;
                    break failed;
                  }
                  Object[] args = ReflectionLookup.pack(checkKey);
                  Method method = ReflectionLookup.resolveMethod(-2418349273806712326L, key);
                  PluginListModel receiver = target;
                  try {
                    active = (Boolean) method.invoke(receiver, args);
                    break decided;
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                } catch (IllegalArgumentException caught) {
                  problem = caught;
                  throw passThrough(problem);
                }
              }
              try {
                throw passThrough(error);
              } catch (IllegalArgumentException caught) {
                problem = caught;
              }
              throw passThrough(problem);
            }
            try {
              if (active) {
                break fromBundle;
              }
            } catch (IllegalArgumentException error) {
              failure = error;
              throw passThrough(failure);
            }
            target = (PluginListModel) ReflectionLookup.resolveField(-2418409321080761692L, key).get(this);
            break fromContext;
          }
          try {
            // Same message lookup shape as the title in the constructor: the split key, a pooled
            // string and an empty array of format arguments.
            Object[] args = ReflectionLookup.pack((short) messageHigh, messageMiddle, messageLow,
                decodeString(1509008910 + 24541, -1509008910 - 32448, (int) key), new Object[0]);
            Method method = ReflectionLookup.resolveMethod(-2488469105408037798L, key);
            try {
              okButtonText = (String) method.invoke(null, args);
              break chosen;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (IllegalArgumentException error) {
            failure = error;
          }
          throw passThrough(failure);
        }
        Object[] args = ReflectionLookup.pack(target, textKey);
        Method method = ReflectionLookup.resolveMethod(-2417974910636458335L, key);
        try {
          okButtonText = (String) method.invoke(null, args);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      // Every path that reaches this point applies the chosen text through
      // DialogWrapper.setOKButtonText.
      setOKButtonText(okButtonText);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Throws for a null argument (index 0 or 1) or a null result (index 2). */
  private static void reportNull(int index) {
    // Builds a message from a format string and its arguments, then throws. Index 2 selects a
    // different format, a two-element argument array and IllegalStateException. Indices 0 and 1
    // share a format and a three-element array, differ only in args[0], and end in
    // IllegalArgumentException. For example, index 1 takes the firstParam branch: args[0] gets its
    // own pooled string, while args[1] and args[2] get the shared ones.
    long key = 43579932832027L;
    String[] cachedStrings = NotificationHelper.getCachedStrings();
    String format;
    formatChosen: {
      try {
        switch (index) {
          case 2:
            break;
          default:
            format = decodeString(1100332650 - 5512, 1100332650 - 7681, (int) key);
            break formatChosen;
        }
      } catch (IllegalArgumentException failure) {
        throw passThrough(failure);
      }
      format = decodeString(1100332650 - 5513, 1100332650 - 12059, (int) key);
    }
    int size;
    sized: {
      IllegalArgumentException failure;
      try {
        // size is 2 for the result check and 3 for an argument check, the number of values the
        // chosen format receives.
        size = index;
        if (cachedStrings != null) {
          break sized;
        }
        switch (size) {
          case 2:
            size = 2;
            break sized;
          default:
            break;
        }
      } catch (IllegalArgumentException error) {
        try {
          throw passThrough(error);
        } catch (IllegalArgumentException problem) {
          failure = problem;
          throw passThrough(failure);
        }
      }
      try {
        size = 3;
        break sized;
      } catch (IllegalArgumentException error) {
        failure = error;
      }
      throw passThrough(failure);
    }
    Object[] args;
    filledFirst: {
      IllegalArgumentException failure;
      secondParam: {
        IllegalArgumentException error;
        rethrowError: {
          firstParam: {
            IllegalArgumentException problem;
            rethrowProblem: {
              try {
                args = new Object[size];
                if (cachedStrings != null) {
                  break filledFirst;
                }
                switch (index) {
                  case 1:
                    break firstParam;
                  case 2:
                    break secondParam;
                  default:
                    break;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalArgumentException inner) {
                  problem = inner;
                  break rethrowProblem;
                }
              }
              try {
                try {
                  args[0] = decodeString(1100332650 - 5514, -1100332650 - 6848, (int) key);
                  if (cachedStrings != null) {
                    break firstParam;
                  }
                  break filledFirst;
                } catch (IllegalArgumentException caught) {
                  problem = caught;
                }
              } catch (IllegalArgumentException caught) {
                error = caught;
                break rethrowError;
              }
            }
            try {
              throw passThrough(problem);
            } catch (IllegalArgumentException caught) {
              error = caught;
              break rethrowError;
            }
          }
          try {
            try {
              args[0] = decodeString(1100332650 - 5499, 1100332650 + 7161, (int) key);
              if (cachedStrings != null) {
                break secondParam;
              }
              break filledFirst;
            } catch (IllegalArgumentException problem) {
              error = problem;
            }
          } catch (IllegalArgumentException problem) {
            failure = problem;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(error);
        } catch (IllegalArgumentException problem) {
          failure = problem;
          throw passThrough(failure);
        }
      }
      try {
        args[0] = decodeString(1100332650 - 5500, 1100332650 - 13566, (int) key);
        break filledFirst;
      } catch (IllegalArgumentException error) {
        failure = error;
      }
      throw passThrough(failure);
    }
    filledSecond: {
      IllegalArgumentException failure;
      try {
        switch (index) {
          case 2:
            break;
          default:
            args[1] = decodeString(1100332650 - 5501, 1100332650 - 11002, (int) key);
            if (cachedStrings != null) {
              break;
            }
            break filledSecond;
        }
      } catch (IllegalArgumentException error) {
        try {
          throw passThrough(error);
        } catch (IllegalArgumentException problem) {
          failure = problem;
          throw passThrough(failure);
        }
      }
      try {
        args[1] = decodeString(1100332650 - 5502, 1100332650 - 5339, (int) key);
        break filledSecond;
      } catch (IllegalArgumentException error) {
        failure = error;
      }
      throw passThrough(failure);
    }
    try {
      switch (index) {
        case 2:
          break;
        default:
          args[2] = decodeString(1100332650 - 5503, -1100332650 - -13063, (int) key);
          break;
      }
    } catch (IllegalArgumentException failure) {
      try {
        throw passThrough(failure);
      } catch (IllegalArgumentException error) {
        throw passThrough(error);
      }
    }
    RuntimeException exception;
    created: {
      String message;
      try {
        // String.format fills the chosen format from the assembled array; the exception type then
        // separates null arguments from a null result.
        message = String.format(format, args);
        switch (index) {
          case 2:
            break;
          default:
            exception = new IllegalArgumentException(message);
            break created;
        }
      } catch (IllegalArgumentException error) {
        throw passThrough(error);
      }
      exception = new IllegalStateException(message);
    }
    // Every call that gets this far ends in this throw; the method has no normal return.
    throw exception;
  }

  /**
   * Returns its argument unchanged, so throw passThrough(e) rethrows the very same exception.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException cause) { return cause; }

  /** Decodes the pooled string selected by {@code index} and {@code key} and caches it. */
  private static String decodeString(int index, int mask, int key) {
   // The slot is the low 16 bits of index ^ key ^ 0xffffd9fc. It must fall inside the 13-entry
   // arrays, or the access throws ArrayIndexOutOfBoundsException. Callers pass their own method
   // key, so one index maps to one slot only together with that key.
   int __slot = (index ^ key ^ 0xffffd9fc) & 0xffff;
   // The cache is keyed by slot alone. The mask and key of the first call decide the text stored
   // for that slot, and later calls return it without decoding again.
   if (decodedStrings[__slot] == null) {
       final char[] chars = encodedStrings[__slot].toCharArray();
       int keyVal;
       // The low byte of the first encoded character selects keyVal from a fixed 256-way table.
       // That character is still decoded in the loop like all the others.
       switch (chars[0] & 0xff) {
           case 0: keyVal = 242; break;
           case 1: keyVal = 152; break;
           case 2: keyVal = 120; break;
           case 3: keyVal = 64; break;
           case 4: keyVal = 234; break;
           case 5: keyVal = 39; break;
           case 6: keyVal = 247; break;
           case 7: keyVal = 141; break;
           case 8: keyVal = 155; break;
           case 9: keyVal = 109; break;
           case 10: keyVal = 69; break;
           case 11: keyVal = 122; break;
           case 12: keyVal = 94; break;
           case 13: keyVal = 185; break;
           case 14: keyVal = 44; break;
           case 15: keyVal = 154; break;
           case 16: keyVal = 237; break;
           case 17: keyVal = 20; break;
           case 18: keyVal = 12; break;
           case 19: keyVal = 113; break;
           case 20: keyVal = 62; break;
           case 21: keyVal = 211; break;
           case 22: keyVal = 182; break;
           case 23: keyVal = 36; break;
           case 24: keyVal = 147; break;
           case 25: keyVal = 184; break;
           case 26: keyVal = 83; break;
           case 27: keyVal = 193; break;
           case 28: keyVal = 37; break;
           case 29: keyVal = 215; break;
           case 30: keyVal = 172; break;
           case 31: keyVal = 218; break;
           case 32: keyVal = 59; break;
           case 33: keyVal = 243; break;
           case 34: keyVal = 56; break;
           case 35: keyVal = 198; break;
           case 36: keyVal = 68; break;
           case 37: keyVal = 127; break;
           case 38: keyVal = 156; break;
           case 39: keyVal = 227; break;
           case 40: keyVal = 212; break;
           case 41: keyVal = 165; break;
           case 42: keyVal = 179; break;
           case 43: keyVal = 9; break;
           case 44: keyVal = 197; break;
           case 45: keyVal = 89; break;
           case 46: keyVal = 2; break;
           case 47: keyVal = 213; break;
           case 48: keyVal = 195; break;
           case 49: keyVal = 112; break;
           case 50: keyVal = 186; break;
           case 51: keyVal = 10; break;
           case 52: keyVal = 32; break;
           case 53: keyVal = 230; break;
           case 54: keyVal = 134; break;
           case 55: keyVal = 27; break;
           case 56: keyVal = 79; break;
           case 57: keyVal = 251; break;
           case 58: keyVal = 161; break;
           case 59: keyVal = 31; break;
           case 60: keyVal = 67; break;
           case 61: keyVal = 206; break;
           case 62: keyVal = 103; break;
           case 63: keyVal = 225; break;
           case 64: keyVal = 126; break;
           case 65: keyVal = 175; break;
           case 66: keyVal = 107; break;
           case 67: keyVal = 30; break;
           case 68: keyVal = 162; break;
           case 69: keyVal = 58; break;
           case 70: keyVal = 48; break;
           case 71: keyVal = 167; break;
           case 72: keyVal = 29; break;
           case 73: keyVal = 144; break;
           case 74: keyVal = 222; break;
           case 75: keyVal = 85; break;
           case 76: keyVal = 205; break;
           case 77: keyVal = 49; break;
           case 78: keyVal = 158; break;
           case 79: keyVal = 180; break;
           case 80: keyVal = 54; break;
           case 81: keyVal = 3; break;
           case 82: keyVal = 135; break;
           case 83: keyVal = 129; break;
           case 84: keyVal = 8; break;
           case 85: keyVal = 164; break;
           case 86: keyVal = 192; break;
           case 87: keyVal = 153; break;
           case 88: keyVal = 174; break;
           case 89: keyVal = 223; break;
           case 90: keyVal = 93; break;
           case 91: keyVal = 95; break;
           case 92: keyVal = 217; break;
           case 93: keyVal = 73; break;
           case 94: keyVal = 74; break;
           case 95: keyVal = 145; break;
           case 96: keyVal = 220; break;
           case 97: keyVal = 255; break;
           case 98: keyVal = 171; break;
           case 99: keyVal = 245; break;
           case 100: keyVal = 238; break;
           case 101: keyVal = 6; break;
           case 102: keyVal = 130; break;
           case 103: keyVal = 21; break;
           case 104: keyVal = 55; break;
           case 105: keyVal = 104; break;
           case 106: keyVal = 188; break;
           case 107: keyVal = 117; break;
           case 108: keyVal = 160; break;
           case 109: keyVal = 200; break;
           case 110: keyVal = 108; break;
           case 111: keyVal = 138; break;
           case 112: keyVal = 136; break;
           case 113: keyVal = 232; break;
           case 114: keyVal = 14; break;
           case 115: keyVal = 77; break;
           case 116: keyVal = 244; break;
           case 117: keyVal = 0; break;
           case 118: keyVal = 233; break;
           case 119: keyVal = 132; break;
           case 120: keyVal = 110; break;
           case 121: keyVal = 50; break;
           case 122: keyVal = 170; break;
           case 123: keyVal = 111; break;
           case 124: keyVal = 15; break;
           case 125: keyVal = 183; break;
           case 126: keyVal = 78; break;
           case 127: keyVal = 240; break;
           case 128: keyVal = 140; break;
           case 129: keyVal = 63; break;
           case 130: keyVal = 71; break;
           case 131: keyVal = 133; break;
           case 132: keyVal = 91; break;
           case 133: keyVal = 57; break;
           case 134: keyVal = 13; break;
           case 135: keyVal = 19; break;
           case 136: keyVal = 115; break;
           case 137: keyVal = 236; break;
           case 138: keyVal = 76; break;
           case 139: keyVal = 194; break;
           case 140: keyVal = 250; break;
           case 141: keyVal = 26; break;
           case 142: keyVal = 231; break;
           case 143: keyVal = 241; break;
           case 144: keyVal = 151; break;
           case 145: keyVal = 105; break;
           case 146: keyVal = 53; break;
           case 147: keyVal = 60; break;
           case 148: keyVal = 116; break;
           case 149: keyVal = 92; break;
           case 150: keyVal = 41; break;
           case 151: keyVal = 25; break;
           case 152: keyVal = 176; break;
           case 153: keyVal = 169; break;
           case 154: keyVal = 207; break;
           case 155: keyVal = 146; break;
           case 156: keyVal = 38; break;
           case 157: keyVal = 24; break;
           case 158: keyVal = 177; break;
           case 159: keyVal = 157; break;
           case 160: keyVal = 45; break;
           case 161: keyVal = 70; break;
           case 162: keyVal = 178; break;
           case 163: keyVal = 86; break;
           case 164: keyVal = 239; break;
           case 165: keyVal = 202; break;
           case 166: keyVal = 81; break;
           case 167: keyVal = 40; break;
           case 168: keyVal = 210; break;
           case 169: keyVal = 235; break;
           case 170: keyVal = 228; break;
           case 171: keyVal = 65; break;
           case 172: keyVal = 43; break;
           case 173: keyVal = 82; break;
           case 174: keyVal = 148; break;
           case 175: keyVal = 72; break;
           case 176: keyVal = 18; break;
           case 177: keyVal = 219; break;
           case 178: keyVal = 252; break;
           case 179: keyVal = 253; break;
           case 180: keyVal = 246; break;
           case 181: keyVal = 100; break;
           case 182: keyVal = 229; break;
           case 183: keyVal = 204; break;
           case 184: keyVal = 33; break;
           case 185: keyVal = 166; break;
           case 186: keyVal = 46; break;
           case 187: keyVal = 226; break;
           case 188: keyVal = 139; break;
           case 189: keyVal = 249; break;
           case 190: keyVal = 190; break;
           case 191: keyVal = 98; break;
           case 192: keyVal = 106; break;
           case 193: keyVal = 128; break;
           case 194: keyVal = 75; break;
           case 195: keyVal = 66; break;
           case 196: keyVal = 123; break;
           case 197: keyVal = 47; break;
           case 198: keyVal = 52; break;
           case 199: keyVal = 87; break;
           case 200: keyVal = 248; break;
           case 201: keyVal = 121; break;
           case 202: keyVal = 189; break;
           case 203: keyVal = 199; break;
           case 204: keyVal = 254; break;
           case 205: keyVal = 5; break;
           case 206: keyVal = 97; break;
           case 207: keyVal = 150; break;
           case 208: keyVal = 196; break;
           case 209: keyVal = 131; break;
           case 210: keyVal = 61; break;
           case 211: keyVal = 90; break;
           case 212: keyVal = 221; break;
           case 213: keyVal = 209; break;
           case 214: keyVal = 99; break;
           case 215: keyVal = 173; break;
           case 216: keyVal = 203; break;
           case 217: keyVal = 1; break;
           case 218: keyVal = 142; break;
           case 219: keyVal = 102; break;
           case 220: keyVal = 118; break;
           case 221: keyVal = 119; break;
           case 222: keyVal = 181; break;
           case 223: keyVal = 143; break;
           case 224: keyVal = 34; break;
           case 225: keyVal = 137; break;
           case 226: keyVal = 4; break;
           case 227: keyVal = 224; break;
           case 228: keyVal = 125; break;
           case 229: keyVal = 80; break;
           case 230: keyVal = 7; break;
           case 231: keyVal = 163; break;
           case 232: keyVal = 149; break;
           case 233: keyVal = 191; break;
           case 234: keyVal = 114; break;
           case 235: keyVal = 88; break;
           case 236: keyVal = 51; break;
           case 237: keyVal = 84; break;
           case 238: keyVal = 201; break;
           case 239: keyVal = 216; break;
           case 240: keyVal = 16; break;
           case 241: keyVal = 187; break;
           case 242: keyVal = 22; break;
           case 243: keyVal = 23; break;
           case 244: keyVal = 168; break;
           case 245: keyVal = 101; break;
           case 246: keyVal = 214; break;
           case 247: keyVal = 124; break;
           case 248: keyVal = 28; break;
           case 249: keyVal = 42; break;
           case 250: keyVal = 96; break;
           case 251: keyVal = 208; break;
           case 252: keyVal = 159; break;
           case 253: keyVal = 11; break;
           case 254: keyVal = 35; break;
           default:  keyVal = 17; break;
       }
       // Two 8-bit states come from mask ^ key minus keyVal, wrapped into 0..255: mix from the low
       // byte and seed from the next byte. For example, a low byte of 5 with keyVal 17 gives -12,
       // which wraps to 244.
       int tgt = keyVal,
        mix = ((mask ^ key)) & 0xff;
       mix = (mix - tgt);
       if (mix < 0) mix += 256;
       int seed = (((mask ^ key) & 0xffff) >>> 8) - tgt;
       if (seed < 0) seed += 256;
       // Even positions use mix and odd positions use seed. After the XOR, the state is rotated
       // right by 3 within 8 bits and XORed with the decoded character, keeping only the low byte.
       // With mix 16 and decoded 'A' (65): 16 >>> 3 | 16 << 5 is 514, 514 ^ 65 is 579, and 579 &
       // 0xff is 67.
       for (int i = 0; i < chars.length; i++) {
           int mod = i % 2;
           if (mod == 0) {
               chars[i] ^= mix;
               mix = (mix >>> 3 | mix << 5) ^ chars[i];
                mix = (int) (mix &0xff);
           } else {
               chars[i] ^= seed;
               seed = (seed >>> 3 | seed << 5) ^ chars[i];
                seed = (int) (seed &0xff);
           }
       }
       // Interning lets equal decoded strings share one instance.
       decodedStrings[__slot] = new String(chars).intern();
   }
   return decodedStrings[__slot];
 }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
    // clause, while the erased cast lets the original Throwable, checked or not, propagate
    // unchanged. The RuntimeException return type lets callers write throw rethrow(x), so the
    // compiler treats that branch as ending.
    throw (T) thrown;
  }
}
