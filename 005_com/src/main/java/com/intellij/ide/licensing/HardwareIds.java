/*
 * Builds an identifier string from a salt and a three-part key, and supplies the per-platform
 * pairs of strings and the matching checks that feed it. getHardwareId optionally anonymizes and
 * transforms the salt through methods located by ReflectionLookup, then prepends one of two table
 * strings chosen by a Boolean result from another located method. isVirtualMachine fetches a pair
 * of strings and tests it against lists, prefixes and substrings from the table, and
 * queryPlatformIds switches on the current OS to reach queryMacIds, queryLinuxIds or
 * queryWindowsIds. All literal text comes from decodeString, which reads the table unpacked by the
 * static initializer and caches each decoded entry. The same combined key must travel down every
 * call chain, because ReflectionLookup and decodeString both derive their lookups from it.
 */
package com.intellij.ide.licensing;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIds {
  /**
   * Assigned last in the static initializer, after both string tables exist.
   */
  private static final Logger log;
  /**
   * Raw entries unpacked by the static initializer. decodeString reduces its index to 16 bits, but
   * only indexes 0 to 26 exist here.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache that runs parallel to encodedStrings, where a null slot means the entry
   * has not been decoded yet. Slots are written without locking, so two threads may decode the
   * same entry, and each stores an equal interned string.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table read by decodeString
  static {
    // 27 slots, the same size as decodedStrings, so both passes together must yield at most 27
    // segments.
    String[] table = new String[27];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first segment is 25 chars long. After that, each segment's length is read from the char
    // that immediately follows the previous segment.
    char segmentLength = '\u0019';
    // pos starts at -1 because the loop increments it before taking the substring, so the first
    // segment begins at 0. On later rounds the same increment steps past the length char.
    int pos = -1;
    int key = 26;
    boolean secondPass = false;
    while (true) {
      pos++;
      String segment = packed.substring(pos, pos + segmentLength);
      char[] chars = segment.toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the segment, and each char is
        // XORed with key ^ mask. In the first pass, position 0 uses 26 ^ 114 = 104, and position 7
        // wraps back to the same mask.
        switch (j % 7) {
          case 0:
            mask = 114;
            break;
          case 1:
            mask = 104;
            break;
          case 2:
            mask = 41;
            break;
          case 3:
            mask = 60;
            break;
          case 4:
            mask = 42;
            break;
          case 5:
            mask = 57;
            break;
          default:
            mask = 121;
            break;
        }
        chars[j] = (char)(chars[j] ^ (key ^ mask));
        j++;
      }
      while (j < chars.length);
      // Interned so that equal decoded strings share one instance.
      table[count++] = new String(chars).intern();
      pos += segmentLength;
      // If data remains, the char at pos gives the next segment's length, and the pos++ at the top
      // of the loop skips over it.
      if (pos < packedLength) {
        segmentLength = packed.charAt(pos);
        continue;
      }
      // The second time the source runs out, unpacking ends. The first time, the loop switches to
      // the second source with segment length 10 and key 48, and numbering continues in the same
      // table.
      if (secondPass) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      segmentLength = '\n';
      pos = -1;
      key = 48;
      secondPass = true;
    }
    encodedStrings = table;
    decodedStrings = new String[27];
    log = Logger.getInstance(HardwareIds.class);
  }

  static String getHardwareId(String salt, short keyHigh, int keyMiddle, int keyLow) {
    try {
      // The three parts form the key that selects the encoded strings and the reflective targets
      long key = (long)keyHigh << 48 | (long)keyMiddle << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      // Each call site XORs the shared key with its own constant before passing it down.
      long vmCheckKey = key ^ 0x381a1f6cff14L;
      // When the guard state is null, the empty-salt check and anonymization are skipped, and the
      // raw salt flows on as the identifier.
      int[] guard = FlowGuard.state();
      String machineId = salt;
      if (guard != null) {
        // An empty salt is rejected with an IllegalArgumentException whose message comes from the
        // string table.
        if (salt.isEmpty()) {
          throw new IllegalArgumentException(decodeString(1515431340 + 9385, -1515431340 - -143, (int)key));
        }
        machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(salt);
      }
      String id = machineId;
      if (guard != null) {
        // A non-null id is encoded as UTF-8 bytes and passed to a located static method. A located
        // no-arg method is then invoked on that result, and its String return becomes the id. A
        // null id is replaced by a table string.
        if (machineId != null) {
          Object[] hashArgs = ReflectionLookup.pack(machineId.getBytes(StandardCharsets.UTF_8));
          Method hashMethod = ReflectionLookup.resolveMethod(-8871739651840657820L, key);
          Object hashed;
          try {
            hashed = hashMethod.invoke(null, hashArgs);
          }
          catch (InvocationTargetException e) {
            // The reflective wrapper is peeled off so callers see the target's own exception; the
            // same pattern recurs after every invoke in this class.
            throw e.getTargetException();
          }
          Object[] noArgs = ReflectionLookup.packEmpty();
          Method toStringMethod = ReflectionLookup.resolveMethod(-8738453545131670110L, key);
          try {
            id = (String)toStringMethod.invoke(hashed, noArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          id = decodeString(1515431340 + 9384, -1515431340 - -9228, (int)key);
        }
      }
      // The located static method receives the derived key, and its Boolean result alone chooses
      // which of the two table strings prefixes the id.
      Object[] checkArgs = ReflectionLookup.pack(vmCheckKey);
      Method checkMethod = ReflectionLookup.resolveMethod(-8871568334927866116L, key);
      boolean virtual;
      try {
        virtual = (Boolean)checkMethod.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String prefix;
      if (virtual) {
        prefix = decodeString(1515431340 + 9387, -1515431340 - 16920, (int)key);
      }
      else {
        prefix = decodeString(1515431340 + 9386, 1515431340 - 8988, (int)key);
      }
      // With a null guard state, the result is the chosen prefix followed by the unmodified salt.
      return prefix + id;
    }
    catch (Throwable t) {
      // sneakyThrow rethrows any Throwable, checked ones included, without this method declaring
      // them.
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns true as soon as any comparison matches, and false when the guard state is present but
   * no pair is available.
   */
  private static boolean isVirtualMachine(long key) {
    try {
      // Passed to the located static method that supplies the pair of strings compared below.
      long idsKey = key ^ 0x5fd61006fc16L;
      int[] guard = FlowGuard.state();
      Object[] idsArgs = ReflectionLookup.pack(idsKey);
      Method idsMethod = ReflectionLookup.resolveMethod(8931993033828801428L, key);
      Pair<String, String> ids;
      try {
        ids = (Pair<String, String>)idsMethod.invoke(null, idsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object firstValue = ids;
      if (guard != null) {
        // With the guard state present, a missing pair counts as no match rather than failing.
        if (ids == null) {
          return false;
        }
        firstValue = ids.first;
      }
      String first = (String)firstValue;
      String second = ids.second;

      // Six table strings are passed to a located static method, and the object it returns is then
      // queried with the first component.
      Object[] knownFirstArgs = ReflectionLookup.pack(decodeString(1161804480 - (char)-31365, 1161804480 - 29326, (int)key),
                                                     decodeString(1161804480 - (char)-31364, 1161804480 - 16032, (int)key),
                                                     decodeString(1161804480 - (char)-31367, 1161804480 - (char)-29305, (int)key),
                                                     decodeString(1161804480 - (char)-31366, 1161804480 - (char)-23861, (int)key),
                                                     decodeString(1161804480 - (char)-31369, -1161804480 - -26589, (int)key),
                                                     decodeString(1161804480 - (char)-31368, 1161804480 - 31950, (int)key));
      Method knownFirstMethod = ReflectionLookup.resolveMethod(8931938590734106353L, key);
      Object knownFirstValues;
      try {
        knownFirstValues = knownFirstMethod.invoke(null, knownFirstArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstContainsArgs = ReflectionLookup.pack(first);
      // The same id resolves the membership method at 218, so both lookups use the same call on
      // their respective value objects.
      Method containsMethod = ReflectionLookup.resolveMethod(8814834811211002424L, key);
      boolean matches;
      try {
        matches = (Boolean)containsMethod.invoke(knownFirstValues, firstContainsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Without the guard state, only the first-component test decides the result.
      if (guard == null) {
        return matches;
      }
      if (matches) {
        return true;
      }

      // A second set of four table strings, tested against the second component.
      Object[] knownSecondArgs = ReflectionLookup.pack(decodeString(1161804480 - (char)-31371, -1161804480 - -21440, (int)key),
                                                      decodeString(1161804480 - (char)-31370, 1161804480 - (char)-29195, (int)key),
                                                      decodeString(1161804480 - (char)-31373, 1161804480 - (char)-22995, (int)key),
                                                      decodeString(1161804480 - (char)-31372, -1161804480 - -(char)-17768, (int)key));
      Method knownSecondMethod = ReflectionLookup.resolveMethod(8932130347137936738L, key);
      Object knownSecondValues;
      try {
        knownSecondValues = knownSecondMethod.invoke(null, knownSecondArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondContainsArgs = ReflectionLookup.pack(second);
      Method secondContainsMethod = ReflectionLookup.resolveMethod(8814834811211002424L, key);
      try {
        matches = (Boolean)secondContainsMethod.invoke(knownSecondValues, secondContainsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null) {
        return matches;
      }
      if (matches) {
        return true;
      }

      // From here on, prefix tests pair a check on the first component with one on the second. If
      // the key is negative, only this first prefix test is returned.
      matches = first.startsWith(decodeString(1161804480 - (char)-31375, 1161804480 - 24320, (int)key));
      // Runs only for a positive key with the guard state. If first and second both match their
      // prefixes, the answer is true; otherwise matches is recomputed from a different prefix of
      // first.
      if (key > 0L) {
        if (guard != null) {
          if (matches) {
            matches = second.startsWith(decodeString(1161804480 - (char)-31374, -1161804480 - -(char)-28442, (int)key));
            if (matches) {
              return true;
            }
          }
          matches = first.startsWith(decodeString(1161804480 - (char)-31377, -1161804480 - -(char)-27520, (int)key));
        }
      }
      // Also runs for key zero, where matches still holds the result from 232. A matching first
      // then lets second pass by either a prefix or a substring. Whatever happens, the final value
      // is a prefix test on second alone.
      if (key >= 0L && guard != null) {
        if (matches) {
          matches = second.startsWith(decodeString(1161804480 - (char)-31376, -1161804480 - -(char)-20311, (int)key));
          if (matches) {
            return true;
          }
          matches = second.contains(decodeString(1161804480 - (char)-31379, -1161804480 - -(char)-25389, (int)key));
          if (matches) {
            return true;
          }
        }
        matches = second.startsWith(decodeString(1161804480 - (char)-31378, -1161804480 - -(char)-23644, (int)key));
      }
      return matches;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null when the OS has no matching case, or when the chosen query fails in any way, so
   * callers never see a query exception from here.
   */
  private static Pair<String, String> queryPlatformIds(long key) {
    try {
      // Each platform branch gets its own derived key, formed from the shared key XORed with a
      // per-branch constant.
      long keyMac = key ^ 0x457a9af8659bL;
      long keyLinux = key ^ 0x1d4d7655a19cL;
      long keyWindows = key ^ 0x582a8488a559L;
      try {
        try {
          // An int array read from a located static field maps OS.CURRENT's ordinal to a case
          // number. Cases 1, 2 and 3 each invoke a separately located static method, and any other
          // value yields null.
          switch (((int[])ReflectionLookup.resolveField(-8654845056767677702L, key).get(null))[OS.CURRENT.ordinal()]) {
            case 1: {
              Object[] queryArgs = ReflectionLookup.pack(keyMac);
              Method query = ReflectionLookup.resolveMethod(-8654769595047493996L, key);
              try {
                return (Pair<String, String>)query.invoke(null, queryArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            case 2: {
              Object[] queryArgs = ReflectionLookup.pack(keyLinux);
              Method query = ReflectionLookup.resolveMethod(-8654711984916996598L, key);
              try {
                return (Pair<String, String>)query.invoke(null, queryArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            case 3: {
              Object[] queryArgs = ReflectionLookup.pack(keyWindows);
              Method query = ReflectionLookup.resolveMethod(-8654644232933797630L, key);
              try {
                return (Pair<String, String>)query.invoke(null, queryArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            default:
              return null;
          }
        }
        catch (Throwable t) {
          // unwrapError returns its argument unchanged, so the outer catch logs the failure at
          // debug level through a Logger read from a located static field and then returns null.
          // The outermost catch is reached only if that logging step itself throws.
          throw unwrapError(t);
        }
      }
      catch (Throwable t) {
        ((Logger)ReflectionLookup.resolveField(-8654549316041781516L, key).get(null)).debug(t);
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads two properties of the first WMI result row and returns them as a pair, or returns null
   * when there is no row or a value is not a String.
   */
  private static Pair<String, String> queryWindowsIds(long key) throws Exception {
    try {
      // Initializes COM for this thread in apartment-threaded mode (flag 2) before WMI can be
      // queried. The returned status is not checked.
      Ole32.INSTANCE.CoInitializeEx(null, 2);
      int[] guard = FlowGuard.state();
      // The WMI query text comes from the string table, and execution waits at most 2000
      // milliseconds.
      WbemcliUtil.WmiResult<WmiSystemInfo> result =
        new WbemcliUtil.WmiQuery<>(decodeString(-809357250 + -(char)-31898, -809357250 - 13906, (int)key), WmiSystemInfo.class)
          .execute(2000);
      Object firstValue = result;
      if (guard != null) {
        // With the guard state, an empty result set ends the query with null instead of an index
        // failure.
        if (result.getResultCount() <= 0) {
          return null;
        }
        // The property enum constants are read from located static fields, and only row 0 is
        // consulted.
        firstValue = result.getValue((WmiSystemInfo)ReflectionLookup.resolveField(-2126180107264053048L, key).get(null), 0);
      }
      Object secondValue = result.getValue((WmiSystemInfo)ReflectionLookup.resolveField(-2126231744639766973L, key).get(null), 0);
      // WMI may return a non-String value, such as null for an unset property. With the guard
      // state, either component of that kind aborts with null.
      if (guard != null && !(firstValue instanceof String)) {
        return null;
      }
      String first = (String)firstValue;
      if (guard != null && !(secondValue instanceof String)) {
        return null;
      }
      String second = (String)secondValue;
      return new Pair<>(first, second);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Pair<String, String> queryMacIds(long key) {
    try {
      int[] guard = FlowGuard.state();
      // Looks up the first IOKit service matching a table name, and returns null when none matches
      // and the guard state is present.
      IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(594271380 + (char)-29622, -594271380 - 20809, (int)key));
      if (guard != null && service == null) {
        return null;
      }
      byte[] bytes = service.getByteArrayProperty(decodeString(594271380 + (char)-29623, -594271380 - 32233, (int)key));
      // Native.toString stops at the first NUL byte. With the guard state, a missing property
      // becomes null instead of a conversion error.
      String first = guard != null && bytes == null ? null : Native.toString(bytes, StandardCharsets.UTF_8);
      bytes = service.getByteArrayProperty(decodeString(594271380 + (char)-29624, 594271380 + 14105, (int)key));
      String second = guard != null && bytes == null ? null : Native.toString(bytes, StandardCharsets.UTF_8);
      // The service is released only after both properties have been read.
      service.release();
      // For a positive key with the guard state, both components must be non-null for a pair to be
      // returned. Otherwise only the first component must be non-null.
      String required = first;
      if (key > 0L && guard != null) {
        if (required == null) {
          return null;
        }
        required = second;
      }
      if (required != null) {
        return new Pair<>(first, second);
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads two files under a table-named directory as UTF-8 text and trims the surrounding
   * whitespace, such as a trailing newline. I/O and decoding errors propagate to the caller.
   */
  private static Pair<String, String> queryLinuxIds(long key) throws Exception {
    Path baseDir = Path.of(decodeString(-776851890 + -(char)-15816, 776851890 + (char)-9656, (int)key));
    String first = Files.readString(baseDir.resolve(decodeString(-776851890 + -(char)-15817, -776851890 + -(char)-11048, (int)key))).trim();
    String second = Files.readString(baseDir.resolve(decodeString(-776851890 + -(char)-15814, -776851890 + -(char)-8236, (int)key))).trim();
    return new Pair<>(first, second);
  }

  /**
   * Identity pass-through, kept as the hook at 307 between the inner and outer catch blocks.
   */
  private static Throwable unwrapError(Throwable t) {
    return t;
  }

  /**
   * Decodes table entry (id ^ key ^ 0x4d1f) & 0xffff on the first request and caches it. Because
   * of the cache, later calls with the same index get the stored string whatever seed they pass.
   */
  private static String decodeString(int id, int seed, int key) {
    // Only the low 32 bits of the long key arrive here, and of those only the low 16 affect the
    // index.
    int index = (id ^ key ^ 0x4d1f) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low 8 bits of the entry's first char select one of 256 offsets, with the default arm
      // covering 255. The first char is itself decoded by the loop below and stays in the output.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 10;
          break;
        case 1:
          offset = 138;
          break;
        case 2:
          offset = 163;
          break;
        case 3:
          offset = 67;
          break;
        case 4:
          offset = 57;
          break;
        case 5:
          offset = 91;
          break;
        case 6:
          offset = 222;
          break;
        case 7:
          offset = 192;
          break;
        case 8:
          offset = 217;
          break;
        case 9:
          offset = 85;
          break;
        case 10:
          offset = 149;
          break;
        case 11:
          offset = 112;
          break;
        case 12:
          offset = 45;
          break;
        case 13:
          offset = 220;
          break;
        case 14:
          offset = 117;
          break;
        case 15:
          offset = 66;
          break;
        case 16:
          offset = 26;
          break;
        case 17:
          offset = 136;
          break;
        case 18:
          offset = 212;
          break;
        case 19:
          offset = 54;
          break;
        case 20:
          offset = 73;
          break;
        case 21:
          offset = 25;
          break;
        case 22:
          offset = 252;
          break;
        case 23:
          offset = 40;
          break;
        case 24:
          offset = 17;
          break;
        case 25:
          offset = 187;
          break;
        case 26:
          offset = 31;
          break;
        case 27:
          offset = 114;
          break;
        case 28:
          offset = 115;
          break;
        case 29:
          offset = 241;
          break;
        case 30:
          offset = 69;
          break;
        case 31:
          offset = 223;
          break;
        case 32:
          offset = 48;
          break;
        case 33:
          offset = 36;
          break;
        case 34:
          offset = 190;
          break;
        case 35:
          offset = 83;
          break;
        case 36:
          offset = 53;
          break;
        case 37:
          offset = 20;
          break;
        case 38:
          offset = 120;
          break;
        case 39:
          offset = 118;
          break;
        case 40:
          offset = 63;
          break;
        case 41:
          offset = 27;
          break;
        case 42:
          offset = 99;
          break;
        case 43:
          offset = 195;
          break;
        case 44:
          offset = 185;
          break;
        case 45:
          offset = 80;
          break;
        case 46:
          offset = 199;
          break;
        case 47:
          offset = 28;
          break;
        case 48:
          offset = 119;
          break;
        case 49:
          offset = 246;
          break;
        case 50:
          offset = 75;
          break;
        case 51:
          offset = 224;
          break;
        case 52:
          offset = 108;
          break;
        case 53:
          offset = 55;
          break;
        case 54:
          offset = 225;
          break;
        case 55:
          offset = 35;
          break;
        case 56:
          offset = 46;
          break;
        case 57:
          offset = 62;
          break;
        case 58:
          offset = 30;
          break;
        case 59:
          offset = 147;
          break;
        case 60:
          offset = 61;
          break;
        case 61:
          offset = 58;
          break;
        case 62:
          offset = 243;
          break;
        case 63:
          offset = 129;
          break;
        case 64:
          offset = 84;
          break;
        case 65:
          offset = 249;
          break;
        case 66:
          offset = 116;
          break;
        case 67:
          offset = 87;
          break;
        case 68:
          offset = 9;
          break;
        case 69:
          offset = 198;
          break;
        case 70:
          offset = 93;
          break;
        case 71:
          offset = 150;
          break;
        case 72:
          offset = 59;
          break;
        case 73:
          offset = 186;
          break;
        case 74:
          offset = 176;
          break;
        case 75:
          offset = 97;
          break;
        case 76:
          offset = 248;
          break;
        case 77:
          offset = 43;
          break;
        case 78:
          offset = 170;
          break;
        case 79:
          offset = 173;
          break;
        case 80:
          offset = 0;
          break;
        case 81:
          offset = 96;
          break;
        case 82:
          offset = 105;
          break;
        case 83:
          offset = 159;
          break;
        case 84:
          offset = 254;
          break;
        case 85:
          offset = 130;
          break;
        case 86:
          offset = 166;
          break;
        case 87:
          offset = 127;
          break;
        case 88:
          offset = 123;
          break;
        case 89:
          offset = 23;
          break;
        case 90:
          offset = 137;
          break;
        case 91:
          offset = 146;
          break;
        case 92:
          offset = 230;
          break;
        case 93:
          offset = 103;
          break;
        case 94:
          offset = 191;
          break;
        case 95:
          offset = 227;
          break;
        case 96:
          offset = 19;
          break;
        case 97:
          offset = 8;
          break;
        case 98:
          offset = 88;
          break;
        case 99:
          offset = 11;
          break;
        case 100:
          offset = 134;
          break;
        case 101:
          offset = 32;
          break;
        case 102:
          offset = 208;
          break;
        case 103:
          offset = 109;
          break;
        case 104:
          offset = 135;
          break;
        case 105:
          offset = 12;
          break;
        case 106:
          offset = 232;
          break;
        case 107:
          offset = 7;
          break;
        case 108:
          offset = 86;
          break;
        case 109:
          offset = 38;
          break;
        case 110:
          offset = 189;
          break;
        case 111:
          offset = 169;
          break;
        case 112:
          offset = 24;
          break;
        case 113:
          offset = 178;
          break;
        case 114:
          offset = 202;
          break;
        case 115:
          offset = 49;
          break;
        case 116:
          offset = 131;
          break;
        case 117:
          offset = 229;
          break;
        case 118:
          offset = 218;
          break;
        case 119:
          offset = 239;
          break;
        case 120:
          offset = 197;
          break;
        case 121:
          offset = 209;
          break;
        case 122:
          offset = 171;
          break;
        case 123:
          offset = 205;
          break;
        case 124:
          offset = 113;
          break;
        case 125:
          offset = 111;
          break;
        case 126:
          offset = 70;
          break;
        case 127:
          offset = 188;
          break;
        case 128:
          offset = 175;
          break;
        case 129:
          offset = 139;
          break;
        case 130:
          offset = 237;
          break;
        case 131:
          offset = 196;
          break;
        case 132:
          offset = 122;
          break;
        case 133:
          offset = 42;
          break;
        case 134:
          offset = 128;
          break;
        case 135:
          offset = 72;
          break;
        case 136:
          offset = 14;
          break;
        case 137:
          offset = 2;
          break;
        case 138:
          offset = 5;
          break;
        case 139:
          offset = 226;
          break;
        case 140:
          offset = 64;
          break;
        case 141:
          offset = 60;
          break;
        case 142:
          offset = 101;
          break;
        case 143:
          offset = 151;
          break;
        case 144:
          offset = 124;
          break;
        case 145:
          offset = 79;
          break;
        case 146:
          offset = 34;
          break;
        case 147:
          offset = 37;
          break;
        case 148:
          offset = 154;
          break;
        case 149:
          offset = 95;
          break;
        case 150:
          offset = 50;
          break;
        case 151:
          offset = 168;
          break;
        case 152:
          offset = 18;
          break;
        case 153:
          offset = 148;
          break;
        case 154:
          offset = 132;
          break;
        case 155:
          offset = 16;
          break;
        case 156:
          offset = 231;
          break;
        case 157:
          offset = 253;
          break;
        case 158:
          offset = 162;
          break;
        case 159:
          offset = 158;
          break;
        case 160:
          offset = 52;
          break;
        case 161:
          offset = 247;
          break;
        case 162:
          offset = 172;
          break;
        case 163:
          offset = 125;
          break;
        case 164:
          offset = 184;
          break;
        case 165:
          offset = 152;
          break;
        case 166:
          offset = 145;
          break;
        case 167:
          offset = 13;
          break;
        case 168:
          offset = 65;
          break;
        case 169:
          offset = 182;
          break;
        case 170:
          offset = 142;
          break;
        case 171:
          offset = 144;
          break;
        case 172:
          offset = 180;
          break;
        case 173:
          offset = 94;
          break;
        case 174:
          offset = 155;
          break;
        case 175:
          offset = 133;
          break;
        case 176:
          offset = 143;
          break;
        case 177:
          offset = 51;
          break;
        case 178:
          offset = 221;
          break;
        case 179:
          offset = 161;
          break;
        case 180:
          offset = 177;
          break;
        case 181:
          offset = 179;
          break;
        case 182:
          offset = 102;
          break;
        case 183:
          offset = 153;
          break;
        case 184:
          offset = 4;
          break;
        case 185:
          offset = 210;
          break;
        case 186:
          offset = 77;
          break;
        case 187:
          offset = 235;
          break;
        case 188:
          offset = 6;
          break;
        case 189:
          offset = 56;
          break;
        case 190:
          offset = 44;
          break;
        case 191:
          offset = 110;
          break;
        case 192:
          offset = 183;
          break;
        case 193:
          offset = 21;
          break;
        case 194:
          offset = 71;
          break;
        case 195:
          offset = 216;
          break;
        case 196:
          offset = 245;
          break;
        case 197:
          offset = 201;
          break;
        case 198:
          offset = 228;
          break;
        case 199:
          offset = 206;
          break;
        case 200:
          offset = 255;
          break;
        case 201:
          offset = 90;
          break;
        case 202:
          offset = 156;
          break;
        case 203:
          offset = 244;
          break;
        case 204:
          offset = 1;
          break;
        case 205:
          offset = 39;
          break;
        case 206:
          offset = 167;
          break;
        case 207:
          offset = 207;
          break;
        case 208:
          offset = 242;
          break;
        case 209:
          offset = 92;
          break;
        case 210:
          offset = 200;
          break;
        case 211:
          offset = 213;
          break;
        case 212:
          offset = 193;
          break;
        case 213:
          offset = 250;
          break;
        case 214:
          offset = 107;
          break;
        case 215:
          offset = 22;
          break;
        case 216:
          offset = 126;
          break;
        case 217:
          offset = 204;
          break;
        case 218:
          offset = 236;
          break;
        case 219:
          offset = 194;
          break;
        case 220:
          offset = 234;
          break;
        case 221:
          offset = 203;
          break;
        case 222:
          offset = 47;
          break;
        case 223:
          offset = 160;
          break;
        case 224:
          offset = 104;
          break;
        case 225:
          offset = 76;
          break;
        case 226:
          offset = 29;
          break;
        case 227:
          offset = 89;
          break;
        case 228:
          offset = 41;
          break;
        case 229:
          offset = 215;
          break;
        case 230:
          offset = 81;
          break;
        case 231:
          offset = 140;
          break;
        case 232:
          offset = 3;
          break;
        case 233:
          offset = 238;
          break;
        case 234:
          offset = 181;
          break;
        case 235:
          offset = 157;
          break;
        case 236:
          offset = 33;
          break;
        case 237:
          offset = 214;
          break;
        case 238:
          offset = 141;
          break;
        case 239:
          offset = 106;
          break;
        case 240:
          offset = 74;
          break;
        case 241:
          offset = 164;
          break;
        case 242:
          offset = 233;
          break;
        case 243:
          offset = 240;
          break;
        case 244:
          offset = 211;
          break;
        case 245:
          offset = 251;
          break;
        case 246:
          offset = 15;
          break;
        case 247:
          offset = 82;
          break;
        case 248:
          offset = 219;
          break;
        case 249:
          offset = 121;
          break;
        case 250:
          offset = 174;
          break;
        case 251:
          offset = 78;
          break;
        case 252:
          offset = 165;
          break;
        case 253:
          offset = 68;
          break;
        case 254:
          offset = 100;
          break;
        default:
          offset = 98;
          break;
      }

      // Two starting keys come from the low and second bytes of seed ^ key, each reduced by the
      // offset and wrapped into 0 to 255. For example, a low byte of 5 with offset 10 gives -5 +
      // 256 = 251.
      int mixed = seed ^ key;
      int lowKey = (mixed & 0xff) - offset;
      if (lowKey < 0) {
        lowKey += 256;
      }

      int highKey = ((mixed & 0xffff) >>> 8) - offset;
      if (highKey < 0) {
        highKey += 256;
      }

      // Even positions use lowKey and odd positions use highKey. After each char, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded char, so every char depends on
      // all earlier decoded chars of the same parity. For example, key 1 rotates to 32 before the
      // XOR.
      for (int m = 0; m < chars.length; ++m) {
        if (m % 2 == 0) {
          chars[m] = (char)(chars[m] ^ lowKey);
          lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[m]) & 0xff;
        }
        else {
          chars[m] = (char)(chars[m] ^ highKey);
          highKey = ((highKey >>> 3 | highKey << 5) ^ chars[m]) & 0xff;
        }
      }

      // Interned and cached, so each entry is decoded only once unless two threads race on it.
      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  /**
   * T is inferred as an unchecked type at each call site, so the compiler accepts rethrowing
   * checked throwables undeclared. The RuntimeException return type lets callers write throw
   * sneakyThrow(t), although the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }
}
