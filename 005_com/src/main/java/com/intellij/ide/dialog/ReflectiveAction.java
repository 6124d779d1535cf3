/*
 * A Swing action whose display name comes from a localized-message lookup keyed by bits of a
 * constructor argument, and whose click handler runs two reflectively resolved methods in turn.
 * Both calls use as their target whatever a field of this instance holds at click time. The first
 * gets arguments built from a static field, the second a pack of a derived key and false. Any
 * failure is unwrapped and rethrown unchecked through sneakyThrow.
 */
package com.intellij.ide.dialog;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.intellij.ide.common.LocalizedMessages;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import javax.swing.AbstractAction;

final class ReflectiveAction extends AbstractAction {
  /**
   * The item this action stands for, fixed once in the constructor.
   */
  final ActionItem actionItem;

  /**
   * After XOR with one mask, the top 16 bits become the short, bits 16 to 47 the first int and the
   * low 16 bits the second int.
   */
  ReflectiveAction(ActionItem actionItem, long key) {
    // the key packs a short and two ints that select the localized name
    super(LocalizedMessages.localize((short) ((key ^ 0x10017f6bcba2L) >>> 48),
        (int) ((key ^ 0x10017f6bcba2L) << 16 >>> 32),
        (int) ((key ^ 0x10017f6bcba2L) << 48 >>> 48),
        lookupKey, new Object[0]));
    this.actionItem = actionItem;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      long key = 3413860777304L;
      // Every lookup gets the same key, while the two derived values only feed the argument packs.
      long argsKey = key ^ 0x23f99e4fb1d1L;
      long flagKey = key ^ 0x1bd45e20410L;
      // both calls go through fields and methods resolved by reflection
      Object target = ReflectionLookup.resolveField(8669445498622155445L, key).get(this);
      Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(9159228468285992114L, key)
          .get(null), argsKey);
      Method method = ReflectionLookup.resolveMethod(9184820852802760426L, key);
      try {
        // Runs only after target, arguments and method have all resolved; a failed lookup skips
        // both calls.
        method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        // Unwraps the reflection wrapper so callers see the invoked method's own exception.
        throw ex.getTargetException();
      }
      // The same field identifier is read again, so a value changed by the first call is seen
      // here.
      Object secondTarget = ReflectionLookup.resolveField(8669445498622155445L, key).get(this);
      Object[] secondArgs = ReflectionLookup.pack(flagKey, false);
      Method secondMethod = ReflectionLookup.resolveMethod(9180188902528163875L, key);
      try {
        secondMethod.invoke(secondTarget, secondArgs);
        // Returns only when both calls succeed.
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw exists only to satisfy the compiler.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable escapes unchanged and
    // unwrapped.
    throw (T) thrown;
  }

    /**
     * Built once at class load and passed to every localized-name lookup.
     */
    private static final String lookupKey;
    static {
        char[] lookupKey$chars = "".toCharArray();
        int lookupKey$i = 0;
        // the first character is decoded before the length is checked
        do {
            int mask;
            // The mask repeats every seven characters.
            switch (lookupKey$i % 7) {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 10;
                    break;
                case 2:
                    mask = 39;
                    break;
                case 3:
                    mask = 115;
                    break;
                case 4:
                    mask = 54;
                    break;
                case 5:
                    mask = 15;
                    break;
                default:
                    mask = 24;
                    break;
            }
            // Each character is XORed with the position mask combined with '.'.
            lookupKey$chars[lookupKey$i] = (char) (lookupKey$chars[lookupKey$i] ^ ('.' ^ mask));
            lookupKey$i++;
        } while (lookupKey$i < lookupKey$chars.length);
        // Interning makes every instance share one canonical copy.
        lookupKey = new String(lookupKey$chars).intern();
    }
}
