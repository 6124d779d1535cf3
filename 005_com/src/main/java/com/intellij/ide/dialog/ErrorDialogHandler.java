/*
 * Implements ErrorHandler by building error, confirmation and option dialogs and the text and
 * links they show. Each public method derives per-call keys by XOR-ing a long with fixed constants
 * and splits many of them into 16/32/16-bit parts. It passes these parts, together with strings
 * from decryptString, to methods and fields that ReflectionLookup resolves by numeric id, then
 * casts the results back and feeds them to Messages, ErrorDialog or BrowserUtil. Dialog work runs
 * through EdtInvocationManager.invokeAndWaitIfNeeded, so Swing calls happen on the event thread
 * while the caller waits. Whether FlowState.current() returns null selects many branches, and the
 * static string table must be filled before any decryptString call.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.ErrorHandler;
import com.intellij.ide.coroutines.ErrorResult;
import com.intellij.ide.coroutines.licensing.DateQuery;
import com.intellij.ide.licensing.ErrorWrapper;
import com.intellij.ide.coroutines.licensing.FlagQuery;
import com.intellij.ide.licensing.LicenseProvider;
import com.intellij.ide.coroutines.licensing.LicenseRecord;
import com.intellij.ide.coroutines.licensing.PropertyStore;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.net.session.RecordAccess;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Keeps a LinkProvider as the source of link strings. Methods get that provider through
 * ReflectionLookup.resolveField(...).get(this) rather than by naming the field. Any Throwable
 * raised inside a method leaves it unchanged through rethrow, so callers see the callee's own
 * exception type, checked or not.
 */
public class ErrorDialogHandler implements ErrorHandler {
  /**
   * The link source given to the constructor, protected so subclasses can reach it. The
   * constructor stores its argument through a resolved field instead of assigning this name
   * directly.
   */
  protected LinkProvider context;
  /**
   * Table of 48 encoded entries filled once by the static initializer. decryptString reads an
   * entry by slot and never writes to this array.
   */
  private static final String[] strings;
  /**
   * Cache parallel to strings. A slot stays null until decryptString first decodes it, and from
   * then on every call for that slot returns the same interned string.
   */
  private static final String[] stringCache;

  // Decodes the encrypted string table in two blocks with different seeds.
  static {
    // Collects every chunk decoded by both blocks, in order. count is the next free index, so the
    // two blocks together must yield at most 48 chunks, or the store throws
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[48];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk, written as a char literal. Every later chunk length is read from
    // the data itself.
    int chunkLength = '<';
    // Starts at -1 because each pass increments it first, which also steps over the length char
    // that precedes every chunk after the first. For example, the first pass reads [0, 60), the
    // next length char sits at 60, and the next chunk starts at 61.
    int position = -1;
    int seed = 51;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // Char i of the chunk is XORed with seed ^ mask(i % 7), so positions 0, 7, 14 and so on
      // share one mask. The seed differs between the two blocks.
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 59;
            break;
          case 1:
            mask = 79;
            break;
          case 2:
            mask = 56;
            break;
          case 3:
            mask = 23;
            break;
          case 4:
            mask = 101;
            break;
          case 5:
            mask = 81;
            break;
          default:
            mask = 86;
            break;
        }
        // XOR is its own inverse, so the stored char and the decoded char map onto each other
        // through the same seed ^ mask value.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interning gives one shared instance per distinct decoded value, and the chunk index in
      // decoded becomes the slot that decryptString later reads.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // More data remains in this block, so the next chunk length is read from the char right
      // after the finished chunk. The increment at the top of the loop then steps past that char.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The data of the second block is exhausted, so decoding ends here.
      if (lastBlock) {
        break;
      }
      // Switches to the second block, which has its own data, a first chunk length of 28 and seed
      // 33. lastBlock makes the next exhaustion end the loop instead of switching again.
      data = "";
      dataLength = "".length();
      chunkLength = '\u001c';
      position = -1;
      seed = 33;
      lastBlock = true;
    }
    // The table is published only after both blocks are decoded, and the cache starts with every
    // slot null.
    strings = decoded;
    stringCache = new String[48];
  }

  /**
   * Writes context into the field that ReflectionLookup.resolveField returns for the fixed id and
   * the caller's key. Any Throwable from the lookup or the set is rethrown unchanged, so
   * construction either stores the value or fails.
   */
  public ErrorDialogHandler(LinkProvider context, long key) {
    try {
      ReflectionLookup.resolveField(-2050796058736727538L, key).set(this, context);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showErrorMessage(short resKey, int param1, int param2, ChangeEvent change) {
    // Shows a modal-style error message whose text and title come from the same resolved static
    // method, fed the split key and two different decoded patterns. The body runs on the event
    // thread. Any Throwable, including one from inside the lambda, is caught by the outer catch
    // and dropped, so this method never reports a failure to its caller.
    try {
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long key = 65567587762371L;
          long messageKey = key ^ 0x76e9150d4475L;
          // Splits messageKey into bits 48-63, bits 16-47 and bits 0-15. For 0x0001_00000002_0003
          // the parts are 1, 2 and 3. The same 16/32/16 split appears throughout the class
          // wherever a key is passed as three arguments.
          int messageKeyHigh = (int) (messageKey >>> 48);
          int messageKeyMid = (int) (messageKey << 16 >>> 32);
          int messageKeyLow = (int) (messageKey << 48 >>> 48);
          Frame rootFrame = JOptionPane.getRootFrame();
          Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
              decryptString(-617077560 - -(char) -19892, -617077560 - -(char) -16511, (int) key), new Object[0]);
          // Text and title use the same method id and key. Only the decoded pattern passed inside
          // textArgs and titleArgs differs between the two calls.
          Method textMethod = ReflectionLookup.resolveMethod(119141349035634826L, key);
          String text;
          // Unwrapping InvocationTargetException lets the callee's own exception, not the
          // reflection wrapper, reach the catch that calls rethrow. Every reflective call in this
          // class follows this form.
          try {
            text = (String) textMethod.invoke(null, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
              decryptString(-617077560 - -(char) -19891, 617077560 - (char) -10251, (int) key), new Object[0]);
          Method titleMethod = ReflectionLookup.resolveMethod(119141349035634826L, key);
          String title;
          try {
            title = (String) titleMethod.invoke(null, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The shared JOptionPane root frame is the parent, so the dialog is not attached to any
          // particular window, and it uses the standard error icon.
          Messages.showMessageDialog(rootFrame, text, title, Messages.getErrorIcon());
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
    } catch (Throwable ignored) {
    }
  }

  @Override
  public void showErrorWithCause(short resKey, ChangeEvent change, ErrorWrapper exception, int code, int urlCode) {
    // Works like showErrorMessage but has no outer catch-all, so a Throwable that escapes
    // invokeAndWaitIfNeeded reaches the caller. A different key and different method id supply the
    // text and title.
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      try {
        long key = 135140793324405L;
        long messageKey = key ^ 0x37a3db3157c3L;
        int messageKeyHigh = (int) (messageKey >>> 48);
        int messageKeyMid = (int) (messageKey << 16 >>> 32);
        int messageKeyLow = (int) (messageKey << 48 >>> 48);
        String[] state = FlowState.current();
        Throwable cause = exception.getCause();
        String errorMessage;
        // With no flow state and no cause, the wrapper's own message is taken. In every other case
        // the cause's message is read instead.
        if (state == null && cause == null) {
          errorMessage = exception.getMessage();
        } else {
          errorMessage = cause.getMessage();
        }
        Frame rootFrame = JOptionPane.getRootFrame();
        // The dialog text comes from its own decoded pattern with no format arguments, not from
        // errorMessage.
        Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
            decryptString(352578300 + (char) -9820, -352578300 + -(char) -18069, (int) key), new Object[]{});
        Method textMethod = ReflectionLookup.resolveMethod(1301829627972969276L, key);
        String text;
        try {
          text = (String) textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
            decryptString(352578300 + (char) -9819, 352578300 + (char) -11390, (int) key), new Object[0]);
        Method titleMethod = ReflectionLookup.resolveMethod(1301829627972969276L, key);
        String title;
        try {
          title = (String) titleMethod.invoke(null, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Messages.showMessageDialog(rootFrame, text, title, Messages.getErrorIcon());
      } catch (Throwable t) {
        throw rethrow(t);
      }
    });
  }

  @Override
  public List getEntries(long auth, ChangeEvent change, RecordAccess records) {
    try {
      // Each derived key is auth XOR a fixed constant, so one auth value determines every key
      // below. Keys passed as three arguments use the 16/32/16 split.
      long storeKey = auth ^ 0xb76b308c2fbL;
      long productKey = auth ^ 0xc17c0ef3788L;
      int productKeyHigh = (int) (productKey >>> 48);
      int productKeyMid = (int) (productKey << 16 >>> 32);
      int productKeyLow = (int) (productKey << 48 >>> 48);
      long recordDateKey = auth ^ 0x532f050a6780L;
      int recordDateKeyHigh = (int) (recordDateKey >>> 48);
      int recordDateKeyMid = (int) (recordDateKey << 16 >>> 32);
      int recordDateKeyLow = (int) (recordDateKey << 48 >>> 48);
      long flagQueryKey = auth ^ 0x5eae9be44185L;
      long queryKey = auth ^ 0x507c3ad90135L;
      int queryKeyHigh = (int) (queryKey >>> 48);
      int queryKeyMid = (int) (queryKey << 16 >>> 32);
      int queryKeyLow = (int) (queryKey << 48 >>> 48);
      long messageKey = auth ^ 0x583ea9af4482L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMid = (int) (messageKey << 16 >>> 32);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long startKey = auth ^ 0x64b0c2bcdd0dL;
      long dateQueryKey = auth ^ 0x735e5c88e354L;
      int dateQueryKeyHigh = (int) (dateQueryKey >>> 48);
      int dateQueryKeyMid = (int) (dateQueryKey << 16 >>> 32);
      int dateQueryKeyLow = (int) (dateQueryKey << 48 >>> 48);
      long noteKey = auth ^ 0x3fd6d720281cL;
      long firstCheckKey = auth ^ 0x2a44dc1c788cL;
      long secondCheckKey = auth ^ 0x5cd3216c312L;
      int secondCheckKeyHigh = (int) (secondCheckKey >>> 48);
      int secondCheckKeyMid = (int) (secondCheckKey << 16 >>> 32);
      int secondCheckKeyLow = (int) (secondCheckKey << 48 >>> 48);
      long activationKey = auth ^ 0x659e083cb04dL;
      int activationKeyHigh = (int) (activationKey >>> 48);
      int activationKeyMid = (int) (activationKey << 16 >>> 32);
      int activationKeyLow = (int) (activationKey << 48 >>> 48);
      // Read once. It decides both which of the two paths runs and, in the second path, whether
      // the flag message and the start-based reference apply.
      String[] state = FlowState.current();
      ArrayList entries = new ArrayList<>();
      // This first path runs only when there is no flow state and records is not a LicenseRecord.
      // When FlowState.current() is non-null, control always reaches the cast further down, so
      // records must then be a LicenseRecord or the cast throws ClassCastException.
      if (state == null && !(records instanceof LicenseRecord)) {
        // Collects at most one status message, an optional separator and the note. It is then
        // turned into the returned list by a single conversion call.
        StringBuilder builder = new StringBuilder();
        Object[] startArgs = ReflectionLookup.pack(startKey);
        Method startMethod = ReflectionLookup.resolveMethod(160202875535998917L, auth);
        Date start;
        try {
          // start is read from records itself. A null start sends positive auth to the activation
          // branch instead of the date branch.
          start = (Date) startMethod.invoke(records, startArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noteArgs;
        // The sign of auth picks one of three cases. Positive auth with a start date builds
        // date-based text, and negative auth prepares no note arguments. Zero auth, or positive
        // auth without a start, checks activation; for example, auth 5 with a null start goes to
        // the activation branch.
        if (auth > 0L && start != null) {
          // Computed once here and reused, so each message below has two variants, one for
          // LicenseProvider records and one for every other record type.
          boolean notProvider = !(records instanceof LicenseProvider);
          // dateMessage formats this decoded pattern with the start date, which a resolved static
          // method renders as a string. It is built in every positive-auth case but appended only
          // when both checks below are false and records is not a LicenseProvider.
          String datePattern = decryptString(1738250340 - (char) -16234, 1738250340 - (char) -17282, (int) auth);
          Object[] formatArgs = ReflectionLookup.pack(start);
          Method formatMethod = ReflectionLookup.resolveMethod(268518372036454358L, auth);
          String formattedDate;
          try {
            formattedDate = (String) formatMethod.invoke(null, formatArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] dateMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
              datePattern, new Object[]{formattedDate});
          Method dateMessageMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
          String dateMessage;
          try {
            dateMessage = (String) dateMessageMethod.invoke(null, dateMessageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] firstCheckArgs = ReflectionLookup.pack(firstCheckKey);
          Method firstCheckMethod = ReflectionLookup.resolveMethod(155043044003817433L, auth);
          boolean firstCheck;
          try {
            // The Boolean result is unboxed directly, so the resolved method must return a
            // non-null Boolean or unboxing throws NullPointerException.
            firstCheck = ((Boolean) firstCheckMethod.invoke(records, firstCheckArgs)).booleanValue();
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // When the first check is true, its message is appended and the second check is never
          // evaluated, so at most one message is added in this branch.
          if (firstCheck) {
            Object[] firstMessageArgs;
            if (notProvider) {
              firstMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                  decryptString(1738250340 - (char) -16229, -1738250340 - -(char) -20934, (int) auth),
                  new Object[]{});
            } else {
              firstMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                  decryptString(1738250340 - (char) -16228, -1738250340 - -(char) -10386, (int) auth),
                  new Object[0]);
            }
            Method firstMessageMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
            String firstMessage;
            try {
              firstMessage = (String) firstMessageMethod.invoke(null, firstMessageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(firstMessage);
          } else {
            // The second check takes its key as three split parts, while the first check receives
            // the whole long.
            Object[] secondCheckArgs = ReflectionLookup.pack((short) secondCheckKeyHigh, secondCheckKeyMid,
                secondCheckKeyLow);
            Method secondCheckMethod = ReflectionLookup.resolveMethod(155104538818969379L, auth);
            boolean secondCheck;
            try {
              secondCheck = ((Boolean) secondCheckMethod.invoke(records, secondCheckArgs)).booleanValue();
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (secondCheck) {
              Object[] secondMessageArgs;
              if (notProvider) {
                secondMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decryptString(1738250340 - (char) -16231, 1738119270 + (char) -5175, (int) auth),
                    new Object[]{});
              } else {
                secondMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decryptString(1738250340 - (char) -16230, -1738250340 - -(char) -13732, (int) auth),
                    new Object[0]);
              }
              Method secondMessageMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
              String secondMessage;
              try {
                secondMessage = (String) secondMessageMethod.invoke(null, secondMessageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              builder.append(secondMessage);
            } else if (notProvider) {
              builder.append(dateMessage);
            }
          }
          // The note lookup after the branches uses these arguments. In this branch the builder
          // may already hold one message.
          noteArgs = ReflectionLookup.pack(noteKey);
        } else if (auth < 0L) {
          // With negative auth, the note method below receives a null argument array, and nothing
          // has been appended to the builder on this path.
          noteArgs = null;
        } else {
          Object[] activationArgs = ReflectionLookup.pack((short) activationKeyHigh, activationKeyMid,
              activationKeyLow);
          Method activationMethod = ReflectionLookup.resolveMethod(154540262171167765L, auth);
          boolean activated;
          try {
            // The result is auto-unboxed into a boolean, so a null return would throw
            // NullPointerException.
            activated = (Boolean) activationMethod.invoke(records, activationArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Only an activated record contributes text, and otherwise the builder stays empty
          // before the note step.
          if (activated) {
            Object[] activationMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid,
                messageKeyLow, decryptString(1738250340 - (char) -16225, 1738250340 - (char) -17127, (int) auth),
                new Object[0]);
            Method activationMessageMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
            String activationMessage;
            try {
              activationMessage = (String) activationMessageMethod.invoke(null, activationMessageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(activationMessage);
          }
          noteArgs = ReflectionLookup.pack(noteKey);
        }
        // All three branches reach this lookup, and the note comes from records with whatever
        // arguments the chosen branch prepared.
        Method noteMethod = ReflectionLookup.resolveMethod(146003926544416375L, auth);
        String note;
        try {
          note = (String) noteMethod.invoke(records, noteArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object result;
        if (note != null && !note.isEmpty() && auth < 0L && !builder.isEmpty()) {
          result = note;
        } else {
          // A non-empty note is appended only for positive auth, and a decoded separator comes
          // first when the builder already holds text. Zero auth with text adds only the
          // separator, while negative auth adds nothing.
          if (note != null && !note.isEmpty()) {
            boolean hasText = !builder.isEmpty();
            if (auth >= 0L) {
              if (hasText) {
                builder.append(decryptString(1738250340 - (char) -16224, 1738250340 - (char) -7328, (int) auth));
              }
              if (auth > 0L) {
                builder.append(note);
              }
            }
            if (hasText && !note.endsWith("")) {
              builder.append("");
            }
          }
          // The accumulated text, possibly empty, goes through one resolved static method. That
          // method's result, cast to List, is the return value.
          Object text = builder.toString();
          Object[] convertArgs = ReflectionLookup.pack(text);
          Method convertMethod = ReflectionLookup.resolveMethod(176159576312670461L, auth);
          try {
            result = convertMethod.invoke(null, convertArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return (List) result;
      }
      // The second path: records is a LicenseRecord, either because it passed the type test or
      // because flow state was set.
      LicenseRecord record = (LicenseRecord) records;
      Object[] storeArgs = ReflectionLookup.pack(storeKey);
      Method storeMethod = ReflectionLookup.resolveMethod(94116718594825977L, auth);
      PropertyStore store;
      try {
        // The PropertyStore returned here answers both later queries, the Boolean flag and the end
        // date, through the same resolved method id.
        store = (PropertyStore) storeMethod.invoke(record, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The flag counts as set only when the store returns something equal to Boolean.TRUE, so
      // null or any other object leaves it unset.
      Boolean expected = Boolean.TRUE;
      Object[] productArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
      Method productMethod = ReflectionLookup.resolveMethod(90279736129041347L, auth);
      String productCode;
      try {
        // The product code is read from change here and read again before the date query, each
        // time through the same resolved method.
        productCode = (String) productMethod.invoke(change, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] recordDateArgs = ReflectionLookup.pack((short) recordDateKeyHigh, recordDateKeyMid, recordDateKeyLow);
      Method recordDateMethod = ReflectionLookup.resolveMethod(93324117248838168L, auth);
      Date recordDate;
      try {
        recordDate = (Date) recordDateMethod.invoke(record, recordDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The flag query combines its own key, the product code and the record's date, and the query
      // key parts surround it in the argument list.
      FlagQuery flagQuery = new FlagQuery(flagQueryKey, productCode, recordDate);
      Object[] flagArgs = ReflectionLookup.pack((short) queryKeyHigh, queryKeyMid, flagQuery, queryKeyLow);
      Method flagMethod = ReflectionLookup.resolveMethod(94166003062971209L, auth);
      Object flag;
      try {
        flag = flagMethod.invoke(store, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean flagSet = expected.equals(flag);
      // A set flag adds its message only when there is no flow state. With flow state, the flag is
      // queried but never reported.
      if (state == null && flagSet) {
        Object[] flagMessageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
            decryptString(1738250340 - (char) -16233, 1738250340 - (char) -1498, (int) auth), new Object[0]);
        Method flagMessageMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
        Object flagMessage;
        try {
          flagMessage = flagMessageMethod.invoke(null, flagMessageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] addFlagArgs = ReflectionLookup.pack(flagMessage);
        // Entries are added through a resolved method invoked on the entries list itself rather
        // than by a direct add call.
        Method addFlagMethod = ReflectionLookup.resolveMethod(115846314256722196L, auth);
        try {
          ((Boolean) addFlagMethod.invoke(entries, addFlagArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] startArgs = ReflectionLookup.pack(startKey);
      Method startMethod = ReflectionLookup.resolveMethod(160202875535998917L, auth);
      Date start;
      try {
        // start is read again from records, solely to choose the reference below.
        start = (Date) startMethod.invoke(records, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] endProductArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
      Method endProductMethod = ReflectionLookup.resolveMethod(90279736129041347L, auth);
      String endProductCode;
      try {
        endProductCode = (String) endProductMethod.invoke(change, endProductArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The end-date query carries the product code and the split date-query key, wrapped by the
      // query key parts in the same order as the flag query.
      Object[] endArgs = ReflectionLookup.pack((short) queryKeyHigh, queryKeyMid,
          new DateQuery(endProductCode, (short) dateQueryKeyHigh, dateQueryKeyMid, dateQueryKeyLow), queryKeyLow);
      Method endMethod = ReflectionLookup.resolveMethod(94166003062971209L, auth);
      Object endValue;
      try {
        endValue = endMethod.invoke(store, endArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cast requires the store to return a Date, or null, for this query.
      Date end = (Date) endValue;
      // reference starts as end and is replaced by start only for positive auth with no flow state
      // and a non-null end. So whenever reference is non-null, end is non-null too, and the call
      // below that receives end never gets null from this path.
      Object reference = end;
      if (auth > 0L && state == null && end != null) {
        reference = start;
      }
      Object noteValue;
      if (auth < 0L) {
        noteValue = reference;
      } else {
        // When a reference exists, one of two messages is added. A resolved Boolean method,
        // invoked on the current time with end as its argument, chooses which one. start only
        // decides whether this runs at all, never which message appears.
        if (reference != null) {
          Date now = new Date();
          Object[] afterArgs = ReflectionLookup.pack(end);
          Method afterMethod = ReflectionLookup.resolveMethod(145820484174044152L, auth);
          boolean expired;
          try {
            expired = (Boolean) afterMethod.invoke(now, afterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] expiryArgs;
          if (expired) {
            expiryArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(1738250340 - (char) -16232, 1738250340 - (char) -13145, (int) auth), new Object[]{});
          } else {
            expiryArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(1738250340 - (char) -16235, 1738250340 - (char) -13839, (int) auth), new Object[]{});
          }
          Method expiryMethod = ReflectionLookup.resolveMethod(94690745750286461L, auth);
          String expiryMessage;
          try {
            expiryMessage = (String) expiryMethod.invoke(null, expiryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] addExpiryArgs = ReflectionLookup.pack(expiryMessage);
          Method addExpiryMethod = ReflectionLookup.resolveMethod(115846314256722196L, auth);
          try {
            addExpiryMethod.invoke(entries, addExpiryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // For non-negative auth the note is fetched from records after any expiry message, so it
        // always comes last in entries.
        Object[] noteArgs = ReflectionLookup.pack(noteKey);
        Method noteMethod = ReflectionLookup.resolveMethod(146003926544416375L, auth);
        try {
          noteValue = noteMethod.invoke(records, noteArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String note = (String) noteValue;
      if (auth < 0L) {
        Object listValue = note;
        return (List) listValue;
      }
      // StringUtil.isEmpty is true for null and for zero-length strings, so a missing note adds no
      // entry.
      if (!StringUtil.isEmpty(note)) {
        String line;
        if (state == null && note.endsWith("")) {
          line = note;
        } else {
          line = note + "";
        }
        Object[] addNoteArgs = ReflectionLookup.pack(line);
        Method addNoteMethod = ReflectionLookup.resolveMethod(115846314256722196L, auth);
        try {
          addNoteMethod.invoke(entries, addNoteArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // entries is handed to a resolved static method, and that method's result, not entries
      // itself, is returned.
      Object[] wrapArgs = ReflectionLookup.pack(entries);
      Method wrapMethod = ReflectionLookup.resolveMethod(184231164644026253L, auth);
      Object result;
      try {
        result = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (List) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public ErrorResult askAndBrowse(ChangeEvent change, boolean showBrowse, boolean requireOffline, long auth) {
    // Resolves a link, shows a two-button ErrorDialog on the event thread, and opens the link in a
    // browser when the dialog exits with code 1 and auth is non-negative. The returned ErrorResult
    // is a static field selected by auth alone, whatever the user chose.
    try {
      long productKey = auth ^ 0x6d53e5a49dcdL;
      int productKeyHigh = (int) (productKey >>> 48);
      int productKeyMid = (int) (productKey << 16 >>> 32);
      int productKeyLow = (int) (productKey << 48 >>> 48);
      long upgradeKey = auth ^ 0x3b47744709a9L;
      int upgradeKeyHigh = (int) (upgradeKey >>> 48);
      int upgradeKeyMid = (int) (upgradeKey << 16 >>> 32);
      int upgradeKeyLow = (int) (upgradeKey << 48 >>> 48);
      long defaultLinkKey = auth ^ 0x403debd7e395L;
      // A one-element array lets the lambda pass the exit code out. The value -1 stays when the
      // dialog never completes, and -1 never triggers browsing.
      int[] option = {-1};
      String link;
      // showBrowse selects a product-specific link, built from the upgrade key parts and the
      // product read from change. Otherwise the provider returns a default link from a single key.
      // Either way, the link is fixed before the dialog appears.
      if (showBrowse) {
        Object provider = ReflectionLookup.resolveField(-6197130672023428997L, auth).get(this);
        Object[] productArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
        Method productMethod = ReflectionLookup.resolveMethod(-6123244347956094586L, auth);
        Object product;
        try {
          product = productMethod.invoke(change, productArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArgs = ReflectionLookup.pack((short) upgradeKeyHigh, upgradeKeyMid, upgradeKeyLow, product);
        Method linkMethod = ReflectionLookup.resolveMethod(-6197230679732786101L, auth);
        try {
          link = (String) linkMethod.invoke(provider, linkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object provider = ReflectionLookup.resolveField(-6197130672023428997L, auth).get(this);
        Object[] linkArgs = ReflectionLookup.pack(defaultLinkKey);
        Method linkMethod = ReflectionLookup.resolveMethod(-6196953519436821948L, auth);
        try {
          link = (String) linkMethod.invoke(provider, linkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            long dialogKey = 137479272134772L;
            long nameKey = dialogKey ^ 0x90310af546bL;
            int nameKeyHigh = (int) (nameKey >>> 48);
            int nameKeyMid = (int) (nameKey << 16 >>> 32);
            int nameKeyLow = (int) (nameKey << 48 >>> 48);
            long messageKey = dialogKey ^ 0x304252e7bcc2L;
            int messageKeyHigh = (int) (messageKey >>> 48);
            int messageKeyMid = (int) (messageKey << 16 >>> 32);
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            long dialogArgsKey = dialogKey ^ 0x2e1f92bbf2e1L;
            int dialogArgsKeyHigh = (int) (dialogArgsKey >>> 48);
            int dialogArgsKeyMid = (int) (dialogArgsKey << 16 >>> 32);
            int dialogArgsKeyLow = (int) (dialogArgsKey << 48 >>> 48);
            // Flow state is read again inside the lambda, on the event thread, and this copy alone
            // steers the pattern and title choices.
            String[] dialogState = FlowState.current();
            // The product name comes from a resolved static method given change and showBrowse
            // along with the split name key.
            Object[] nameArgs = ReflectionLookup.pack(change, showBrowse, (short) nameKeyHigh, nameKeyMid, nameKeyLow);
            Method nameMethod = ReflectionLookup.resolveMethod(-289742431633416870L, dialogKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String pattern;
            // Pattern choice: without flow state and with showBrowse, requireOffline picks one of
            // two patterns. Otherwise the deciding flag is showBrowse when flow state is set and
            // requireOffline when it is not. For example, no state, showBrowse false and
            // requireOffline true gives the third pattern.
            if (dialogState == null && showBrowse) {
              if (requireOffline) {
                pattern = decryptString(-1663933650 - 13211, -1663933650 - 21135, (int) dialogKey);
              } else {
                pattern = decryptString(-1663933650 - 13212, -1663933650 - 13711, (int) dialogKey);
              }
            } else if (dialogState != null ? showBrowse : requireOffline) {
              pattern = decryptString(-1663933650 - 13185, 1663933650 + 4592, (int) dialogKey);
            } else {
              pattern = decryptString(-1663933650 - 13186, -1663933650 - 9676, (int) dialogKey);
            }
            // The chosen pattern is formatted with the product name as its single argument.
            Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow, pattern,
                new Object[]{productName});
            Method textMethod = ReflectionLookup.resolveMethod(-499898700773029827L, dialogKey);
            String text;
            try {
              text = (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // requireOffline yields the first title. The second title replaces it whenever
            // requireOffline is false or flow state is set, so the first survives only for
            // requireOffline with no flow state. One of the two blocks always runs.
            String title = null;
            if (requireOffline) {
              Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                  decryptString(-1663933650 - 13194, 1663933650 + 6675, (int) dialogKey), new Object[]{});
              Method titleMethod = ReflectionLookup.resolveMethod(-499898700773029827L, dialogKey);
              try {
                title = (String) titleMethod.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (!requireOffline || dialogState != null) {
              Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                  decryptString(-1663933650 - 13191, -1663933650 - 9733, (int) dialogKey), new Object[]{});
              Method titleMethod = ReflectionLookup.resolveMethod(-499898700773029827L, dialogKey);
              try {
                title = (String) titleMethod.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Two button labels are decoded. After the dialog closes, its exit code, not a
            // Messages button index, decides whether to browse.
            String[] buttons = new String[2];
            Object[] firstButtonArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(-1663933650 - 13192, 1663933650 + 24062, (int) dialogKey), new Object[0]);
            Method firstButtonMethod = ReflectionLookup.resolveMethod(-499898700773029827L, dialogKey);
            try {
              buttons[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondButtonArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(-1663933650 - 13190, 1663933650 + 24777, (int) dialogKey), new Object[0]);
            Method secondButtonMethod = ReflectionLookup.resolveMethod(-499898700773029827L, dialogKey);
            try {
              buttons[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The dialog receives the split dialog key parts spread among its arguments, with
            // button 0 as the default. Right after construction, showBrowse and requireOffline are
            // logged through a static EventId2 field, before the dialog is shown, so the event is
            // recorded even if showing throws.
            ErrorDialog dialog = new ErrorDialog((short) dialogArgsKeyHigh, JOptionPane.getRootFrame(), title,
                dialogArgsKeyMid, text, buttons, 0, dialogArgsKeyLow, Messages.getErrorIcon());
            ((EventId2) ReflectionLookup.resolveField(-289568038846651077L, dialogKey).get(null)).log(showBrowse, requireOffline);
            Object[] showArgs = ReflectionLookup.packEmpty();
            Method showMethod = ReflectionLookup.resolveMethod(-289412928823870469L, dialogKey);
            try {
              showMethod.invoke(dialog, showArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The exit code is read only after the resolved show call returns, and it is copied
            // into the holder for use outside the lambda.
            option[0] = dialog.getExitCode();
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
      } catch (Throwable ignored) {
      }
      int exitCode = option[0];
      // Browsing needs both non-negative auth and exit code 1. For example, auth -3 never opens
      // the link, whatever the user clicks.
      if (auth >= 0L && exitCode == 1) {
        BrowserUtil.browse(link);
      }
      return (ErrorResult) ReflectionLookup.resolveField(-6197351755771638292L, auth).get(null);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean showYesNoDialog(ChangeEvent change, boolean showOffline, long auth, boolean showHelp) {
    // Asks a yes/no style question on the event thread, optionally preceded by an offline step
    // that may open a product link. It returns a boolean derived from the final button index, and
    // the index is inverted when there is no flow state.
    try {
      // Read outside the lambda, this copy decides only how the final index is mapped to the
      // return value.
      String[] state = FlowState.current();
      // Ref carries the chosen button index out of the lambda. It is set only when a Messages
      // dialog actually runs.
      Ref<Integer> result = new Ref<>();
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            long dialogKey = 59406621299112L;
            long nameKey = dialogKey ^ 0x420ddd0dfdb7L;
            int nameKeyHigh = (int) (nameKey >>> 48);
            int nameKeyMid = (int) (nameKey << 16 >>> 32);
            int nameKeyLow = (int) (nameKey << 48 >>> 48);
            long messageKey = dialogKey ^ 0x7b4c9f45151eL;
            int messageKeyHigh = (int) (messageKey >>> 48);
            int messageKeyMid = (int) (messageKey << 16 >>> 32);
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            long productKey = dialogKey ^ 0x2f65f6056614L;
            int productKeyHigh = (int) (productKey >>> 48);
            int productKeyMid = (int) (productKey << 16 >>> 32);
            int productKeyLow = (int) (productKey << 48 >>> 48);
            long linkKey = dialogKey ^ 0x1ddb51685d62L;
            String[] dialogState = FlowState.current();
            // The product name comes from a resolved static method given change, showOffline and
            // the split name key.
            Object[] nameArgs = ReflectionLookup.pack(change, showOffline, (short) nameKeyHigh, nameKeyMid, nameKeyLow);
            Method nameMethod = ReflectionLookup.resolveMethod(5919677995517441158L, dialogKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String titlePattern;
            // Title choice follows the same shape as askAndBrowse. With no flow state and
            // showOffline, showHelp picks one of two patterns. Otherwise the flag is showOffline
            // when flow state is set and showHelp when not.
            if (dialogState == null && showOffline) {
              if (showHelp) {
                titlePattern = decryptString(1366273680 + (char) -10305, 1366404750 - (char) -2741, (int) dialogKey);
              } else {
                titlePattern = decryptString(1366273680 + (char) -10306, 1366273680 + (char) -10829, (int) dialogKey);
              }
            } else if (dialogState != null ? showOffline : showHelp) {
              titlePattern = decryptString(1366273680 + (char) -10271, -1366404750 - -(char) -19028, (int) dialogKey);
            } else {
              titlePattern = decryptString(1366273680 + (char) -10272, 1366273680 + (char) -6610, (int) dialogKey);
            }
            Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                titlePattern, new Object[]{productName});
            Method titleMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String messagePattern;
            // The message pattern depends on showHelp alone, and the product name is its only
            // format argument.
            if (showHelp) {
              messagePattern = decryptString(1366273680 + (char) -10269, -1366273680 + -(char) -4523, (int) dialogKey);
            } else {
              messagePattern = decryptString(1366273680 + (char) -10270, 1366404750 - (char) -20633, (int) dialogKey);
            }
            Object[] messageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                messagePattern, new Object[]{productName});
            Method messageMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The offline or flow step. With flow state, the choice is fixed to 1 if showOffline
            // and 0 otherwise, and no dialog is shown. Without flow state, a three-button dialog
            // asks. Any choice other than 1 ends the lambda without reaching the final dialog.
            if (dialogState != null || showOffline) {
              int choice;
              if (dialogState != null) {
                choice = showOffline ? 1 : 0;
              } else {
                Frame offlineFrame = JOptionPane.getRootFrame();
                String[] offlineButtons = new String[3];
                Object[] firstArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decryptString(1366273680 + (char) -10267, 1366273680 + (char) -10752, (int) dialogKey),
                    new Object[0]);
                Method firstMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
                try {
                  offlineButtons[0] = (String) firstMethod.invoke(null, firstArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] secondArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decryptString(1366273680 + (char) -10268, -1366273680 + -(char) -727, (int) dialogKey),
                    new Object[0]);
                Method secondMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
                try {
                  offlineButtons[1] = (String) secondMethod.invoke(null, secondArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] thirdArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decryptString(1366273680 + (char) -10265, 1366404750 - (char) -13754, (int) dialogKey),
                    new Object[0]);
                Method thirdMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
                try {
                  offlineButtons[2] = (String) thirdMethod.invoke(null, thirdArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Button 0 is the default. Choice 1 means the second of the three labels.
                result.set(Messages.showDialog(offlineFrame, message, title, offlineButtons, 0,
                    Messages.getErrorIcon()));
                choice = result.get();
              }
              if (choice != 1) {
                return;
              }
              // Choice 1 opens a product link built from the provider, the link key and the
              // product read from change.
              Object provider = ReflectionLookup.resolveField(5919449867616017314L, dialogKey).get(this);
              Object[] productArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
              Method productMethod = ReflectionLookup.resolveMethod(5826707403513094751L, dialogKey);
              Object product;
              try {
                product = productMethod.invoke(change, productArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] linkArgs = ReflectionLookup.pack(linkKey, product);
              Method linkMethod = ReflectionLookup.resolveMethod(5919744563920786169L, dialogKey);
              String url;
              try {
                url = (String) linkMethod.invoke(provider, linkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BrowserUtil.browse(url);
              // Without flow state, opening the browser ends the interaction. With flow state, the
              // two-button dialog below follows.
              if (dialogState == null) {
                return;
              }
            }
            Frame rootFrame = JOptionPane.getRootFrame();
            String[] buttons = new String[2];
            Object[] firstArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(1366273680 + (char) -10266, -1366404750 - -(char) -16506, (int) dialogKey),
                new Object[0]);
            Method firstMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
            try {
              buttons[0] = (String) firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                decryptString(1366273680 + (char) -10263, 1366404750 - (char) -18814, (int) dialogKey),
                new Object[0]);
            Method secondMethod = ReflectionLookup.resolveMethod(5822111746841387489L, dialogKey);
            try {
              buttons[1] = (String) secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The index from the final two-button dialog, with button 0 as the default, replaces
            // any earlier value in result.
            result.set(Messages.showDialog(rootFrame, message, title, buttons, 0, Messages.getErrorIcon()));
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
      } catch (Throwable ignored) {
      }
      int resultCode = result.get();
      // Without flow state the index is flipped: 0 becomes 1, and anything else, including -1 for
      // a closed dialog, becomes 0. For example, choosing the first button gives 0, which becomes
      // 1 and returns true.
      if (state == null) {
        resultCode = resultCode == 0 ? 1 : 0;
      }
      // Only bit 0 of the code decides the answer. With flow state, the raw index is used, so 1
      // gives true and 0 gives false.
      return (resultCode & 1) != 0;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showOptionDialog(ChangeEvent change, short optionId, int key1, boolean showHelp, int key2, boolean showCancel) {
    // Shows a two-button dialog whose title and message patterns are chosen from the signs of
    // optionId, key1 and key2, the flow state and the two flags. It then opens either a product
    // link or a default link in the browser, or returns without browsing.
    try {
      // Rejoins the three parts into one long: optionId in bits 48-63, key1's low 32 bits in bits
      // 16-47, and key2's low 16 bits in bits 0-15. For example, 1, 2 and 3 give
      // 0x0001000000020003. The signed parts themselves also steer the branches below.
      long recordKey = (long) optionId << 48 | (long) key1 << 32 >>> 16 | (long) key2 << 48 >>> 48;
      long nameKey = recordKey ^ 0x4576a3c86530L;
      int nameKeyHigh = (int) (nameKey >>> 48);
      int nameKeyMid = (int) (nameKey << 16 >>> 32);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long messageKey = recordKey ^ 0x7c37e1808d99L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMid = (int) (messageKey << 16 >>> 32);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long productKey = recordKey ^ 0x281e88c0fe93L;
      int productKeyHigh = (int) (productKey >>> 48);
      int productKeyMid = (int) (productKey << 16 >>> 32);
      int productKeyLow = (int) (productKey << 48 >>> 48);
      long linkKey = recordKey ^ 0x7e0a19236af7L;
      int linkKeyHigh = (int) (linkKey >>> 48);
      int linkKeyMid = (int) (linkKey << 16 >>> 32);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long defaultLinkKey = recordKey ^ 0x57086b380cbL;
      String[] state = FlowState.current();
      Object[] nameArgs = ReflectionLookup.pack(change, showHelp, (short) nameKeyHigh, nameKeyMid, nameKeyLow);
      Method nameMethod = ReflectionLookup.resolveMethod(-3845532303505298431L, recordKey);
      String productName;
      try {
        productName = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String titlePattern;
      // Title choice. With optionId non-negative, no flow state and showHelp, key2 > 0 picks one
      // of two patterns by showCancel, while key2 <= 0 passes 0 or 1 from showCancel as the id.
      // Otherwise the flag is showHelp when optionId is negative or flow state is set, and
      // showCancel otherwise.
      if (optionId >= 0 && state == null && showHelp) {
        if (key2 > 0) {
          if (showCancel) {
            titlePattern = decryptString(800444490 - (char) -20114, -800444490 - -20606, (int) recordKey);
          } else {
            titlePattern = decryptString(800444490 - (char) -20115, -800444490 - -(char) -13724, (int) recordKey);
          }
        } else {
          titlePattern = decryptString(showCancel ? 1 : 0, -800444490 - -(char) -13724, (int) recordKey);
        }
      } else {
        boolean titleFlag = (optionId < 0 || state != null) ? showHelp : showCancel;
        if (key2 > 0) {
          if (titleFlag) {
            titlePattern = decryptString(800444490 - (char) -20112, 800444490 - 21906, (int) recordKey);
          } else {
            titlePattern = decryptString(800444490 - (char) -20113, 800444490 - (char) -15541, (int) recordKey);
          }
        } else {
          titlePattern = decryptString(titleFlag ? 1 : 0, 800444490 - (char) -15541, (int) recordKey);
        }
      }
      Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow, titlePattern,
          new Object[]{productName});
      Method titleMethod = ReflectionLookup.resolveMethod(-4014030315216848538L, recordKey);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String messagePattern;
      // The message choice has the same shape, with key2 taking optionId's role and key1 taking
      // key2's. Note that the first case tests key1 >= 0 but the second tests key1 > 0, so key1 ==
      // 0 splits differently between them.
      if (key2 >= 0 && state == null && showHelp) {
        if (key1 >= 0) {
          if (showCancel) {
            messagePattern = decryptString(800444490 - (char) -20110, -800444490 - -(char) -16035, (int) recordKey);
          } else {
            messagePattern = decryptString(800444490 - (char) -20111, 800444490 - 29140, (int) recordKey);
          }
        } else {
          messagePattern = decryptString(showCancel ? 1 : 0, 800444490 - 29140, (int) recordKey);
        }
      } else {
        boolean messageFlag = (key2 < 0 || state != null) ? showHelp : showCancel;
        if (key1 > 0) {
          if (messageFlag) {
            messagePattern = decryptString(800444490 - (char) -20092, 800444490 - (char) -16510, (int) recordKey);
          } else {
            messagePattern = decryptString(800444490 - (char) -20093, -800444490 - -29951, (int) recordKey);
          }
        } else {
          messagePattern = decryptString(messageFlag ? 1 : 0, -800444490 - -29951, (int) recordKey);
        }
      }
      Object[] messageArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
          messagePattern, new Object[]{productName});
      Method messageMethod = ReflectionLookup.resolveMethod(-4014030315216848538L, recordKey);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Defaults to 1, so a failure anywhere in building or showing the dialog behaves as if the
      // second button had been chosen.
      int choice = 1;
      try {
        Frame rootFrame = JOptionPane.getRootFrame();
        String[] buttons = new String[2];
        Object[] firstArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
            decryptString(800444490 - (char) -20090, 800444490 - 26163, (int) recordKey), new Object[0]);
        Method firstMethod = ReflectionLookup.resolveMethod(-4014030315216848538L, recordKey);
        try {
          buttons[0] = (String) firstMethod.invoke(null, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
            decryptString(800444490 - (char) -20091, -800444490 - -24466, (int) recordKey), new Object[0]);
        Method secondMethod = ReflectionLookup.resolveMethod(-4014030315216848538L, recordKey);
        try {
          buttons[1] = (String) secondMethod.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        choice = Messages.showDialog(rootFrame, message, title, buttons, 0, Messages.getErrorIcon());
      } catch (Throwable ignored) {
      }
      boolean useProductLink;
      // With non-negative optionId and no flow state, only choice 0 continues, and showHelp then
      // picks the product link over the default one. Otherwise choice 0 gives the default link,
      // and any other value, including the default 1, gives the product link.
      if (optionId >= 0 && state == null) {
        if (choice != 0) {
          return;
        }
        useProductLink = showHelp;
      } else {
        useProductLink = choice != 0;
      }
      String url;
      // Both links come from the provider read through the same resolved field. Only the product
      // link also needs the product read from change.
      if (useProductLink) {
        Object provider = ReflectionLookup.resolveField(-3845762706338888923L, recordKey).get(this);
        Object[] productArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
        Method productMethod = ReflectionLookup.resolveMethod(-4009442850808988968L, recordKey);
        Object product;
        try {
          product = productMethod.invoke(change, productArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArgs = ReflectionLookup.pack((short) linkKeyHigh, linkKeyMid, linkKeyLow, product);
        Method linkMethod = ReflectionLookup.resolveMethod(-3845714770812760299L, recordKey);
        try {
          url = (String) linkMethod.invoke(provider, linkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object provider = ReflectionLookup.resolveField(-3845762706338888923L, recordKey).get(this);
        Object[] linkArgs = ReflectionLookup.pack(defaultLinkKey);
        Method linkMethod = ReflectionLookup.resolveMethod(-3845587178290091750L, recordKey);
        try {
          url = (String) linkMethod.invoke(provider, linkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached only after a link was chosen, and every path that gets here opens exactly one URL.
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getLink(ChangeEvent change, long linkKey, boolean forceUrl) {
    // Returns a text string rather than opening anything. forceUrl formats a decoded pattern with
    // the product name, looked up with its flag fixed to false, while the other case returns a
    // fixed decoded text with no arguments.
    try {
      long nameKey = linkKey ^ 0x490a6cb573d1L;
      int nameKeyHigh = (int) (nameKey >>> 48);
      int nameKeyMid = (int) (nameKey << 16 >>> 32);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long messageKey = linkKey ^ 0x704b2efd9b78L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMid = (int) (messageKey << 16 >>> 32);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      if (forceUrl) {
        String pattern = decryptString(-523755720 - 5909, -523755720 - 7869, (int) linkKey);
        Object[] nameArgs = ReflectionLookup.pack(change, false, (short) nameKeyHigh, nameKeyMid, nameKeyLow);
        Method nameMethod = ReflectionLookup.resolveMethod(-2575811861513766176L, linkKey);
        String productName;
        try {
          productName = (String) nameMethod.invoke(null, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow, pattern,
            new Object[]{productName});
        Method textMethod = ReflectionLookup.resolveMethod(-2402036194509279353L, linkKey);
        try {
          return (String) textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
          decryptString(-523755720 - 5910, 523755720 + 2056, (int) linkKey), new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(-2402036194509279353L, linkKey);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Style 1 is DateFormat.LONG, and the locale is fixed to English, so the output does not follow
   * the user's locale.
   */
  private static String formatDate(Date date) {
    return DateFormat.getDateInstance(1, Locale.ENGLISH).format(date);
  }

  @Override
  public String getHelpText(ChangeEvent change, boolean showOffline, long auth) {
    // showOffline selects the product-specific link, built from the split link key and the product
    // read from change. Otherwise it returns the default link from a single key. Both come from
    // the provider read through a resolved field.
    try {
      long productKey = auth ^ 0x76d7448e81a2L;
      int productKeyHigh = (int) (productKey >>> 48);
      int productKeyMid = (int) (productKey << 16 >>> 32);
      int productKeyLow = (int) (productKey << 48 >>> 48);
      long linkKey = auth ^ 0x20c3d56d15c6L;
      int linkKeyHigh = (int) (linkKey >>> 48);
      int linkKeyMid = (int) (linkKey << 16 >>> 32);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long defaultLinkKey = auth ^ 0x5bb94afdfffaL;
      if (showOffline) {
        Object provider = ReflectionLookup.resolveField(-5363710222823605228L, auth).get(this);
        Object[] productArgs = ReflectionLookup.pack((short) productKeyHigh, productKeyMid, productKeyLow);
        Method productMethod = ReflectionLookup.resolveMethod(-5230150100964964887L, auth);
        Object product;
        try {
          product = productMethod.invoke(change, productArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] linkArgs = ReflectionLookup.pack((short) linkKeyHigh, linkKeyMid, linkKeyLow, product);
        Method linkMethod = ReflectionLookup.resolveMethod(-5363760753583722460L, auth);
        try {
          return (String) linkMethod.invoke(provider, linkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object provider = ReflectionLookup.resolveField(-5363710222823605228L, auth).get(this);
      Object[] linkArgs = ReflectionLookup.pack(defaultLinkKey);
      Method linkMethod = ReflectionLookup.resolveMethod(-5363536331157367253L, auth);
      try {
        return (String) linkMethod.invoke(provider, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getHelpUrl(long auth, ChangeEvent change, boolean showOffline) {
    try {
      long localizeKey = auth ^ 0x4daa34460c70L;
      int localizeKeyHigh = (int) (localizeKey >>> 48);
      int localizeKeyMid = (int) (localizeKey << 16 >>> 32);
      int localizeKeyLow = (int) (localizeKey << 48 >>> 48);
      long linkKey = auth ^ 0x769a9f6adf8bL;
      // showOffline returns null before any lookup, so callers must handle a null URL in that
      // case.
      if (showOffline) {
        return null;
      }
      Object provider = ReflectionLookup.resolveField(3385398900432185215L, auth).get(this);
      Object[] localizeArgs = ReflectionLookup.pack((short) localizeKeyHigh, localizeKeyMid, localizeKeyLow);
      Method localizeMethod = ReflectionLookup.resolveMethod(3379226149591375360L, auth);
      Object localized;
      try {
        // The resolved method is invoked on this instance with the split localize key, and its
        // result becomes the second argument of the provider's link call.
        localized = localizeMethod.invoke(this, localizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = ReflectionLookup.pack(linkKey, localized);
      Method linkMethod = ReflectionLookup.resolveMethod(3379127246940316817L, auth);
      try {
        return (String) linkMethod.invoke(provider, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected String localize(short resKey, int param1, int param2) {
    // The parts are rejoined into a long, but the (int) cast keeps only bits 0-31, so resKey never
    // affects the seed. For example, param1 0x12345 and param2 0x6 give seed 0x23450006.
    return decryptString(-1501013640 - -(char) -25230, 1501013640 - (char) -27081,
        (int) ((long) resKey << 48 | (long) param1 << 32 >>> 16 | (long) param2 << 48 >>> 48));
  }

  @Override
  public String getTitleText(ChangeEvent change, boolean showOffline, long auth) {
    // Returns one decoded text through a resolved static method. Its key is split from auth XOR a
    // constant, and the same auth also seeds decryptString.
    try {
      long messageKey = auth ^ 0x37496be3761dL;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(-1512678870 - -(char) -29925, 1512678870 - 26957, (int) auth),
          new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(3733211191111729890L, auth);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getDescription(ChangeEvent change, boolean showOffline, short reasonId, int key1, int key2) {
    try {
      // Rejoins reasonId, key1 and key2 into one long, as showOptionDialog does. That long seeds
      // both the key and the decoded text, and the result is returned directly.
      long recordKey = (long) reasonId << 48 | (long) key1 << 32 >>> 16 | (long) key2 << 48 >>> 48;
      long messageKey = recordKey ^ 0x718d91a19b29L;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(1603510380 + 26642, -1603510380 + -(char) -16643, (int) recordKey),
          new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(-2379236473372626986L, recordKey);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public LinkProvider getContext(long auth) {
    // Returns the provider object read through a resolved instance field, the same route the
    // dialog methods use to get their links.
    try {
      return (LinkProvider) ReflectionLookup.resolveField(-7138968248534330007L, auth).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static String getProductName(ChangeEvent change, boolean showOffline, short reasonId, int key1, int key2) {
    // showOffline takes the name from change through a resolved method, and otherwise uses the
    // IDE's full product name. When the name is null and there is no flow state, change is asked
    // again, so with showOffline true the same call can run twice. With flow state set, a null
    // name is returned as is.
    try {
      long recordKey = (long) reasonId << 48 | (long) key1 << 32 >>> 16 | (long) key2 << 48 >>> 48;
      long nameKey = recordKey ^ 0x2cb805c679b5L;
      String[] state = FlowState.current();
      String name;
      if (showOffline) {
        Object[] nameArgs = ReflectionLookup.pack(nameKey);
        Method nameMethod = ReflectionLookup.resolveMethod(-5937013282061607330L, recordKey);
        try {
          name = (String) nameMethod.invoke(change, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        name = ApplicationNamesInfo.getInstance().getFullProductName();
      }
      if (state != null || name != null) {
        return name;
      }
      Object[] nameArgs = ReflectionLookup.pack(nameKey);
      Method nameMethod = ReflectionLookup.resolveMethod(-5937013282061607330L, recordKey);
      try {
        return (String) nameMethod.invoke(change, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getUrl(long reasonId, ChangeEvent change) {
    // Returns one decoded text, and the long parameter serves as both the XOR base for the key and
    // the decryptString seed.
    try {
      long messageKey = reasonId ^ 0x12ab8bbc0a9cL;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(1166654070 - 8364, -1166654070 - -13387, (int) reasonId),
          new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(5714542559853100643L, reasonId);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getSubject(short reasonId, int key1, int key2, ChangeEvent change) {
    try {
      // Uses the same rejoining as getDescription, and the combined long feeds both the key split
      // and the decoded text.
      long recordKey = (long) reasonId << 48 | (long) key1 << 32 >>> 16 | (long) key2 << 48 >>> 48;
      long messageKey = recordKey ^ 0x7c387e7a4fd3L;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(-1336914000 - 29482, -1336914000 - 20668, (int) recordKey),
          new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(720941792406764332L, recordKey);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getTitle(ChangeEvent change, long offlineExitCode) {
    try {
      // Returns one decoded text, with the key and seed both taken from the long parameter.
      long messageKey = offlineExitCode ^ 0x54b6dd9cd4dL;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(-1544791020 - -517, 1544791020 + 15295, (int) offlineExitCode),
          new Object[0]);
      Method textMethod = ReflectionLookup.resolveMethod(-8602097602168555086L, offlineExitCode);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getMessage(short reasonId, ChangeEvent change, int key1, int key2, String link) {
    try {
      // Uses the same three-part rejoining. The link argument does not enter the decoded text,
      // which gets no format arguments.
      long recordKey = (long) reasonId << 48 | (long) key1 << 32 >>> 16 | (long) key2 << 48 >>> 48;
      long messageKey = recordKey ^ 0x5691b11ae31cL;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(2133819600 - 4225, -2133819600 - -29362, (int) recordKey),
          new Object[]{});
      Method textMethod = ReflectionLookup.resolveMethod(-6427087380527458333L, recordKey);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getUrl(String name, long records) {
    try {
      // Returns one decoded text, with the long parameter providing the key base and the seed, and
      // the name argument not used in the text.
      long messageKey = records ^ 0x1fe59e44c8b5L;
      Object[] textArgs = ReflectionLookup.pack((short) (int) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
          (int) (messageKey << 48 >>> 48), decryptString(1349627790 - 21415, -1349627790 - -16699, (int) records),
          new Object[]{});
      Method textMethod = ReflectionLookup.resolveMethod(-8257579300516135862L, records);
      try {
        return (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Decodes the string in the selected slot of the table once and caches it.
  private static String decryptString(int id, int key, int seed) {
    // The slot is the low 16 bits of id ^ seed ^ the constant, and it must fall in 0-47, or the
    // array accesses throw ArrayIndexOutOfBoundsException. key plays no part in choosing the slot,
    // only in decoding it.
    int slot = (id ^ seed ^ 0xffffd7f9) & 0xffff;
    // Decoding happens only on the first use of a slot. Later calls return the cached string, so
    // key and seed matter only on that first call.
    if (stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      // The low byte of the stored first char selects a shift from a fixed table, and the default
      // case covers the value 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 140; break;
        case 1: shift = 230; break;
        case 2: shift = 10; break;
        case 3: shift = 35; break;
        case 4: shift = 241; break;
        case 5: shift = 161; break;
        case 6: shift = 176; break;
        case 7: shift = 73; break;
        case 8: shift = 78; break;
        case 9: shift = 151; break;
        case 10: shift = 208; break;
        case 11: shift = 49; break;
        case 12: shift = 187; break;
        case 13: shift = 92; break;
        case 14: shift = 108; break;
        case 15: shift = 220; break;
        case 16: shift = 169; break;
        case 17: shift = 25; break;
        case 18: shift = 31; break;
        case 19: shift = 34; break;
        case 20: shift = 125; break;
        case 21: shift = 45; break;
        case 22: shift = 53; break;
        case 23: shift = 110; break;
        case 24: shift = 104; break;
        case 25: shift = 248; break;
        case 26: shift = 203; break;
        case 27: shift = 111; break;
        case 28: shift = 97; break;
        case 29: shift = 211; break;
        case 30: shift = 142; break;
        case 31: shift = 103; break;
        case 32: shift = 170; break;
        case 33: shift = 121; break;
        case 34: shift = 138; break;
        case 35: shift = 155; break;
        case 36: shift = 154; break;
        case 37: shift = 115; break;
        case 38: shift = 33; break;
        case 39: shift = 240; break;
        case 40: shift = 215; break;
        case 41: shift = 5; break;
        case 42: shift = 91; break;
        case 43: shift = 72; break;
        case 44: shift = 195; break;
        case 45: shift = 55; break;
        case 46: shift = 88; break;
        case 47: shift = 180; break;
        case 48: shift = 101; break;
        case 49: shift = 158; break;
        case 50: shift = 107; break;
        case 51: shift = 184; break;
        case 52: shift = 143; break;
        case 53: shift = 79; break;
        case 54: shift = 251; break;
        case 55: shift = 58; break;
        case 56: shift = 160; break;
        case 57: shift = 197; break;
        case 58: shift = 124; break;
        case 59: shift = 71; break;
        case 60: shift = 247; break;
        case 61: shift = 14; break;
        case 62: shift = 57; break;
        case 63: shift = 116; break;
        case 64: shift = 46; break;
        case 65: shift = 120; break;
        case 66: shift = 3; break;
        case 67: shift = 95; break;
        case 68: shift = 198; break;
        case 69: shift = 15; break;
        case 70: shift = 231; break;
        case 71: shift = 239; break;
        case 72: shift = 38; break;
        case 73: shift = 249; break;
        case 74: shift = 218; break;
        case 75: shift = 246; break;
        case 76: shift = 30; break;
        case 77: shift = 63; break;
        case 78: shift = 61; break;
        case 79: shift = 137; break;
        case 80: shift = 148; break;
        case 81: shift = 51; break;
        case 82: shift = 100; break;
        case 83: shift = 222; break;
        case 84: shift = 177; break;
        case 85: shift = 37; break;
        case 86: shift = 2; break;
        case 87: shift = 186; break;
        case 88: shift = 41; break;
        case 89: shift = 217; break;
        case 90: shift = 127; break;
        case 91: shift = 19; break;
        case 92: shift = 227; break;
        case 93: shift = 237; break;
        case 94: shift = 228; break;
        case 95: shift = 153; break;
        case 96: shift = 7; break;
        case 97: shift = 68; break;
        case 98: shift = 130; break;
        case 99: shift = 47; break;
        case 100: shift = 129; break;
        case 101: shift = 60; break;
        case 102: shift = 21; break;
        case 103: shift = 194; break;
        case 104: shift = 157; break;
        case 105: shift = 118; break;
        case 106: shift = 156; break;
        case 107: shift = 99; break;
        case 108: shift = 29; break;
        case 109: shift = 219; break;
        case 110: shift = 171; break;
        case 111: shift = 132; break;
        case 112: shift = 235; break;
        case 113: shift = 18; break;
        case 114: shift = 165; break;
        case 115: shift = 22; break;
        case 116: shift = 87; break;
        case 117: shift = 36; break;
        case 118: shift = 181; break;
        case 119: shift = 234; break;
        case 120: shift = 39; break;
        case 121: shift = 244; break;
        case 122: shift = 224; break;
        case 123: shift = 164; break;
        case 124: shift = 133; break;
        case 125: shift = 23; break;
        case 126: shift = 105; break;
        case 127: shift = 206; break;
        case 128: shift = 250; break;
        case 129: shift = 193; break;
        case 130: shift = 190; break;
        case 131: shift = 0; break;
        case 132: shift = 166; break;
        case 133: shift = 117; break;
        case 134: shift = 98; break;
        case 135: shift = 67; break;
        case 136: shift = 112; break;
        case 137: shift = 183; break;
        case 138: shift = 210; break;
        case 139: shift = 207; break;
        case 140: shift = 213; break;
        case 141: shift = 17; break;
        case 142: shift = 134; break;
        case 143: shift = 225; break;
        case 144: shift = 70; break;
        case 145: shift = 199; break;
        case 146: shift = 76; break;
        case 147: shift = 182; break;
        case 148: shift = 192; break;
        case 149: shift = 238; break;
        case 150: shift = 44; break;
        case 151: shift = 214; break;
        case 152: shift = 150; break;
        case 153: shift = 93; break;
        case 154: shift = 64; break;
        case 155: shift = 178; break;
        case 156: shift = 188; break;
        case 157: shift = 43; break;
        case 158: shift = 200; break;
        case 159: shift = 8; break;
        case 160: shift = 114; break;
        case 161: shift = 223; break;
        case 162: shift = 233; break;
        case 163: shift = 136; break;
        case 164: shift = 96; break;
        case 165: shift = 59; break;
        case 166: shift = 1; break;
        case 167: shift = 196; break;
        case 168: shift = 16; break;
        case 169: shift = 40; break;
        case 170: shift = 146; break;
        case 171: shift = 77; break;
        case 172: shift = 83; break;
        case 173: shift = 135; break;
        case 174: shift = 173; break;
        case 175: shift = 191; break;
        case 176: shift = 255; break;
        case 177: shift = 145; break;
        case 178: shift = 85; break;
        case 179: shift = 209; break;
        case 180: shift = 69; break;
        case 181: shift = 119; break;
        case 182: shift = 147; break;
        case 183: shift = 102; break;
        case 184: shift = 204; break;
        case 185: shift = 65; break;
        case 186: shift = 123; break;
        case 187: shift = 122; break;
        case 188: shift = 243; break;
        case 189: shift = 54; break;
        case 190: shift = 50; break;
        case 191: shift = 32; break;
        case 192: shift = 172; break;
        case 193: shift = 75; break;
        case 194: shift = 4; break;
        case 195: shift = 179; break;
        case 196: shift = 6; break;
        case 197: shift = 205; break;
        case 198: shift = 128; break;
        case 199: shift = 74; break;
        case 200: shift = 189; break;
        case 201: shift = 62; break;
        case 202: shift = 216; break;
        case 203: shift = 152; break;
        case 204: shift = 11; break;
        case 205: shift = 175; break;
        case 206: shift = 236; break;
        case 207: shift = 139; break;
        case 208: shift = 202; break;
        case 209: shift = 226; break;
        case 210: shift = 13; break;
        case 211: shift = 232; break;
        case 212: shift = 113; break;
        case 213: shift = 80; break;
        case 214: shift = 174; break;
        case 215: shift = 90; break;
        case 216: shift = 56; break;
        case 217: shift = 24; break;
        case 218: shift = 201; break;
        case 219: shift = 242; break;
        case 220: shift = 12; break;
        case 221: shift = 66; break;
        case 222: shift = 26; break;
        case 223: shift = 9; break;
        case 224: shift = 42; break;
        case 225: shift = 212; break;
        case 226: shift = 149; break;
        case 227: shift = 89; break;
        case 228: shift = 163; break;
        case 229: shift = 229; break;
        case 230: shift = 27; break;
        case 231: shift = 245; break;
        case 232: shift = 48; break;
        case 233: shift = 82; break;
        case 234: shift = 52; break;
        case 235: shift = 185; break;
        case 236: shift = 94; break;
        case 237: shift = 141; break;
        case 238: shift = 20; break;
        case 239: shift = 109; break;
        case 240: shift = 253; break;
        case 241: shift = 126; break;
        case 242: shift = 167; break;
        case 243: shift = 168; break;
        case 244: shift = 162; break;
        case 245: shift = 106; break;
        case 246: shift = 84; break;
        case 247: shift = 81; break;
        case 248: shift = 252; break;
        case 249: shift = 131; break;
        case 250: shift = 254; break;
        case 251: shift = 28; break;
        case 252: shift = 86; break;
        case 253: shift = 221; break;
        case 254: shift = 159; break;
        default: shift = 144; break;
      }
      // evenKey and oddKey are the low and second bytes of key ^ seed, each reduced by shift and
      // wrapped into 0-255. For example, mixed 0x1234 with shift 0x10 gives 0x24 and 0x02, and a
      // low byte of 0x05 gives 245.
      int mixed = key ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use evenKey and odd positions use oddKey. After each char, its key is
      // rotated right by 3 within 8 bits and XORed with the char just produced, so each output
      // depends on all earlier chars of the same parity. For example, key 0x01 rotates to 0x20.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The decoded result is interned and cached, while the stored entry in strings stays as it
      // was.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  /**
   * Throws its argument as is. T is inferred as RuntimeException at call sites, so checked
   * exceptions pass without a throws clause or wrapping. The RuntimeException return type lets
   * callers write throw rethrow(t), so the compiler treats the statement as ending the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
