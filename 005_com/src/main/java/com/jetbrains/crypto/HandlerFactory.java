/*
 * Provides shared machinery for a family of certificate handlers, and subclasses supply create. A
 * static initializer decodes a small string table, then installs instances of PublicKeyLoader and
 * four parser classes into static fields found through ReflectionLookup. Helper methods turn hex
 * text into bytes, pick a digest and algorithm identifier by category name, and check expectedMac
 * against the digest of some data using an RSA block engine. Most steps call methods and fields
 * resolved at run time from a numeric id plus a caller key, so each call must carry the same key
 * through. Failures are rethrown unchecked, except in verifyMac, which answers false.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.licensing.crypto.bundled.provider.asn.AlgorithmOid;
import com.jetbrains.licensing.crypto.bundled.provider.asn.NullValue;
import com.jetbrains.licensing.crypto.bundled.provider.asn.structures.AlgorithmId;
import com.jetbrains.licensing.crypto.bundled.provider.asn.structures.DigestRecord;
import com.jetbrains.licensing.crypto.bundled.provider.core.MessageHash;
import com.jetbrains.licensing.crypto.bundled.provider.core.digests.CompactDigest;
import com.jetbrains.licensing.crypto.bundled.provider.core.digests.DefaultDigest;
import com.jetbrains.licensing.crypto.bundled.provider.core.digests.LargeDigest;
import com.jetbrains.licensing.crypto.bundled.provider.core.digests.StandardDigest;
import com.jetbrains.licensing.crypto.bundled.provider.core.digests.WideDigest;
import com.jetbrains.licensing.crypto.bundled.provider.core.engines.RsaBlockEngine;
import com.jetbrains.licensing.crypto.bundled.provider.core.padding.PaddedBlockCipher;
import com.jetbrains.J.k.J.J.k.keys.RsaKeyParameters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class HandlerFactory {
  public static HandlerFactory primaryHandler;
  public static HandlerFactory secondaryHandler;
  public static HandlerFactory tertiaryHandler;
  public static HandlerFactory quaternaryHandler;
  public static HandlerFactory fallbackHandler;
  private static volatile String lastValue;
  /**
   * Holds the seven interned strings built by the static initializer; decodeString reads them by
   * index and never writes them.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings: slot i stays null until decodeString first
   * decodes entry i, and the interned result is reused after that.
   */
  private static final String[] decodedStrings;

  static {
    try {
      // The same key goes with each of the five field lookups at the end of this block.
      long key = 9267264485537L;
      String[] parts = new String[7];
      int count = 0;
      // two blocks of chunks; the char after each chunk holds the length of the next one
      String data = "";
      int dataLength = data.length();
      // Length of the first chunk of the first block; later chunk lengths are read from the data
      // itself.
      int chunk = 33;
      // XOR base for the block: each char is XORed with seed ^ mask, where mask cycles through
      // seven values by position within the chunk.
      int seed = 54;
      int index = -1;
      boolean secondBlock = false;
      while (true) {
        // Moves past the length char (or, on the first pass, from -1 to 0) so the substring starts
        // at the chunk's first char.
        index++;
        char[] arr = data.substring(index, index + chunk).toCharArray();
        int idx = 0;
        do {
          int mask;
          // Position within the chunk selects the mask: with seed 54, the char at position 2 is
          // XORed with 54 ^ 100 = 82, and position 7 wraps back to mask 22, giving 54 ^ 22 = 32.
          switch (idx % 7) {
            case 0:
              mask = 22;
              break;
            case 1:
              mask = 6;
              break;
            case 2:
              mask = 100;
              break;
            case 3:
              mask = 22;
              break;
            case 4:
              mask = 103;
              break;
            case 5:
              mask = 13;
              break;
            default:
              mask = 4;
              break;
          }
          arr[idx] = (char) (arr[idx] ^ (seed ^ mask));
          idx++;
        } while (idx < arr.length);
        // Entries are stored in order, first block then second, so decodeString's slot index maps
        // straight onto this order; parts has room for seven.
        parts[count++] = new String(arr).intern();
        index += chunk;
        // While data remains, the char at index gives the next chunk's length and the loop carries
        // on from there.
        if (index < dataLength) {
          chunk = data.charAt(index);
          continue;
        }
        // Stops once the second block is done; otherwise it switches to the second block, which
        // has its own first length 13 and seed 2.
        if (secondBlock) {
          break;
        }
        data = "";
        dataLength = data.length();
        chunk = 13;
        index = -1;
        seed = 2;
        secondBlock = true;
      }
      encodedStrings = parts;
      decodedStrings = new String[7];
      // Each object is stored with Field.set(null, ...), so every resolved field has to be static.
      PublicKeyLoader publicKeyLoader = new PublicKeyLoader();
      ReflectionLookup.resolveField(-349225041216023457L, key).set(null, publicKeyLoader);
      PlainCertificateParser plainParser = new PlainCertificateParser();
      ReflectionLookup.resolveField(-397294624260810538L, key).set(null, plainParser);
      DashCertificateParser dashParser = new DashCertificateParser();
      ReflectionLookup.resolveField(-495978644139986335L, key).set(null, dashParser);
      CompactCertificateParser compactParser = new CompactCertificateParser();
      ReflectionLookup.resolveField(-414141715466549520L, key).set(null, compactParser);
      CharSplitCertificateParser charSplitParser = new CharSplitCertificateParser();
      ReflectionLookup.resolveField(-228518620204764152L, key).set(null, charSplitParser);
    } catch (Throwable e) {
      // The JVM wraps any non-Error throwable from a static initializer in
      // ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw sneakyThrow(e);
    }
  }

  /**
   * Stores value into a static field chosen by a fixed id and the caller's key; any reflection
   * failure propagates unchecked.
   */
  public static void updateValue(long key, String value) {
    try {
      ReflectionLookup.resolveField(-7361907990147078077L, key).set(null, value);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Package-private, so subclasses can only be declared in this package.
   */
  HandlerFactory() {}

  /**
   * Each concrete handler turns a type name and data text into a Pair2 using key, and reports bad
   * input as CertificateParseException.
   */
  public abstract Pair2 create(String type, String data, long key) throws CertificateParseException;

  // converts a hexadecimal string into bytes
  private static byte[] hexToBytes(long key, String hex) throws CertificateParseException {
    try {
      // Splits the derived key into a 16-bit top, a 32-bit middle and a 16-bit bottom part to pass
      // through the boxed argument array; hexDigit rebuilds the same 64-bit value from those
      // parts.
      long digitKey = key ^ 0x357d3f195884L;
      int digitKeyHigh = (int) (digitKey >>> 48);
      int digitKeyMiddle = (int) (digitKey << 16 >>> 32);
      int digitKeyLow = (int) (digitKey << 48 >>> 48);
      String marker = CertificateParseException.flowMarker();
      // Makes one byte per two hex chars. Integer division drops a trailing odd char, so "abc"
      // yields one byte and the 'c' is never read.
      byte[] bytes = new byte[hex.length() / 2];
      int position = 0;
      int count = 0;
      pairs:
      while (count < bytes.length) {
        // InvocationTargetException is unwrapped here and below, so the caller sees the digit
        // method's own exception rather than the reflection wrapper.
        Object[] highArgs = ReflectionLookup.pack((short) digitKeyHigh, digitKeyMiddle, digitKeyLow, hex.charAt(position++));
        Method highDigit = ReflectionLookup.resolveMethod(6641623265555201709L, key);
        int high;
        try {
          high = (Integer) highDigit.invoke(null, highArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        do {
          Object[] lowArgs = ReflectionLookup.pack((short) digitKeyHigh, digitKeyMiddle, digitKeyLow, hex.charAt(position++));
          Method lowDigit = ReflectionLookup.resolveMethod(6641623265555201709L, key);
          int low;
          try {
            low = (Integer) lowDigit.invoke(null, lowArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // On the path taken with a positive key and a null flowMarker(), the pair is combined as
          // high nibble then low nibble. For example, "7f" gives (7 << 4) + 15 = 127, and "ff"
          // gives 255, which is stored as byte -1.
          if (key > 0L) {
            if (marker != null) {
              return bytes;
            }
            bytes[count] = (byte) ((high << 4) + low);
            count++;
          }
          // With a null flowMarker(), control returns to the outer loop to read the next pair.
          if (marker == null) {
            continue pairs;
          }
        } while (key <= 0L);
        break;
      }
      return bytes;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // value of one hexadecimal digit
  private static int hexDigit(short keyHigh, int keyMiddle, int keyLow, char ch) throws CertificateParseException {
    try {
      // Rebuilds the 64-bit key from the three parts the caller made; only its low 32 bits are
      // used, as the decodeString key for the error message.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      String marker = CertificateParseException.flowMarker();
      // lower and upper act as a pair of bounds at each step: a range test passes when lower <=
      // upper. On the last step they hold the two addends of the result.
      int lower = '0';
      int upper = ch;
      // Checks digits first: a ch with '0' <= ch <= '9' returns ch - 48, so '7' gives 7. A char
      // below '0' or above '9' moves on with 'A' as the next lower bound.
      if (marker == null) {
        if (lower > upper) {
          lower = 'A';
          upper = ch;
        } else {
          lower = ch;
          upper = '9';
          if (keyHigh >= 0) {
            if (lower > upper) {
              lower = 'A';
              upper = ch;
            } else {
              return ch - 48;
            }
          }
        }
      }
      // Checks uppercase next: 'A'..'F' returns ch - 65 + 10, so 'B' gives 11. Anything else
      // carries 'a' forward as the lower bound.
      if (marker == null) {
        if (lower > upper) {
          lower = 'a';
          upper = ch;
        } else {
          lower = ch;
          upper = 'F';
          if (keyHigh >= 0) {
            if (lower > upper) {
              lower = 'a';
              upper = ch;
            } else {
              return ch - 65 + 10;
            }
          }
        }
      }
      // Checks lowercase last. A char below 'a' fails here and one above 'f' fails at the next
      // test, both with the same exception. For example, ':' (58) is above '9', below 'A' and
      // below 'a', so it is rejected here.
      if (keyHigh >= 0 && marker == null) {
        if (lower > upper) {
          throw new CertificateParseException(decodeString(1385409900 + 30154, -1385409900 + -(char) -23467, (int) key));
        }
        lower = ch;
        upper = 'f';
      }
      if (marker == null) {
        if (lower > upper) {
          throw new CertificateParseException(decodeString(1385409900 + 30154, -1385409900 + -(char) -23467, (int) key));
        }
        // For 'a'..'f' the result is assembled as (ch - 97) + 10, so 'e' gives 4 + 10 = 14.
        lower = ch - 97;
        upper = '\n';
      }
      return lower + upper;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Hashes data with the digest held by handler, then runs expectedMac through a PaddedBlockCipher
   * wrapping an RsaBlockEngine under keyParams. The result is compared with the encoded
   * DigestRecord of that digest. It returns the compare method's answer or the result of the
   * manual byte comparison, and any throwable becomes false.
   */
  public static boolean verifyMac(Pair2 handler, long k, RsaKeyParameters keyParams, byte[] data, byte[] expectedMac) {
    // Each sub-step gets its own key, made by XORing k with a fixed constant, and passes it as an
    // extra argument to the resolved method.
    long resetKey = k ^ 0x42587f9c388fL;
    long updateKey = k ^ 0x15be7622cc16L;
    long cipherKey = k ^ 0x9504bb921a6L;
    int cipherKeyHigh = (int) (cipherKey >>> 48);
    int cipherKeyMiddle = (int) (cipherKey << 16 >>> 32);
    int cipherKeyLow = (int) (cipherKey << 48 >>> 48);
    long initKey = k ^ 0x1919df4e1d2aL;
    long finishKey = k ^ 0x1c014264899bL;
    long processKey = k ^ 0x3949f73cc873L;
    long algorithmKey = k ^ 0x677e5ffba1c6L;
    long recordKey = k ^ 0xaa46404ea95L;
    long encodeKey = k ^ 0x38ef74765bc4L;
    long compareKey = k ^ 0x1300eefe1227L;
    String marker = CertificateParseException.flowMarker();
    try {
      // Reads the digest object from a field of handler and resets it before use, so state left by
      // an earlier call does not leak into this hash.
      MessageHash digest = (MessageHash) ReflectionLookup.resolveField(8131716749347102794L, k).get(handler);
      Object[] resetArgs = ReflectionLookup.pack(resetKey);
      Method reset = ReflectionLookup.resolveMethod(8492247897236119591L, k);
      try {
        reset.invoke(digest, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Hashes all of data, from offset 0 for data.length bytes.
      Object[] updateArgs = ReflectionLookup.pack(data, 0, updateKey, data.length);
      Method update = ReflectionLookup.resolveMethod(8492503907831910559L, k);
      try {
        update.invoke(digest, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cipher key parts use the same 16/32/16-bit split as in hexToBytes. The cipher is
      // initialised with false and keyParams before any processing.
      PaddedBlockCipher cipher = new PaddedBlockCipher((short) cipherKeyHigh, new RsaBlockEngine(), cipherKeyMiddle, cipherKeyLow);
      Object[] initArgs = ReflectionLookup.pack(false, keyParams, initKey);
      Method init = ReflectionLookup.resolveMethod(8492421765860081632L, k);
      try {
        init.invoke(cipher, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Sizes the output buffer from the digest's own size query, so input holds exactly one
      // digest after the finish call.
      Object[] sizeArgs = ReflectionLookup.packEmpty();
      Method size = ReflectionLookup.resolveMethod(8492603617671168699L, k);
      int len;
      try {
        len = (Integer) size.invoke(digest, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      byte[] input = new byte[len];
      Object[] finishArgs = ReflectionLookup.pack(finishKey, input, 0);
      Method finish = ReflectionLookup.resolveMethod(8492530538528919223L, k);
      try {
        finish.invoke(digest, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      byte[] signature;
      byte[] encoded;
      try {
        // Passes expectedMac whole through the cipher; the recovered block becomes signature.
        Object[] processArgs = ReflectionLookup.pack(expectedMac, 0, processKey, expectedMac.length);
        Method process = ReflectionLookup.resolveMethod(8492763557031275048L, k);
        try {
          signature = (byte[]) process.invoke(cipher, processArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Builds the value to compare against: an AlgorithmId made from handler's OID and a
        // NullValue read from a static field, wrapped together with the digest bytes.
        DigestRecord record = new DigestRecord(recordKey,
            new AlgorithmId((AlgorithmOid) ReflectionLookup.resolveField(8132133848991045349L, k).get(handler), algorithmKey,
                (NullValue) ReflectionLookup.resolveField(8492678860536901086L, k).get(null)), input);
        Object[] encodeArgs = ReflectionLookup.pack(decodeString(-1905102450 - -(char) -8009,
            1905102450 - (char) -26591, (int) k), encodeKey);
        Method encode = ReflectionLookup.resolveMethod(8492888891106699623L, k);
        try {
          encoded = (byte[]) encode.invoke(record, encodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception e) {
        return false;
      }
      int signatureLength = signature.length;
      int expectedLength = encoded.length;
      // When the lengths are equal, the resolved compare method decides, and its Boolean is
      // returned directly.
      if (marker == null) {
        if (signatureLength == expectedLength) {
          Object[] compareArgs = ReflectionLookup.pack(signature, encoded, compareKey);
          Method compare = ReflectionLookup.resolveMethod(8492828675659920651L, k);
          try {
            return (Boolean) compare.invoke(null, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Otherwise the only other shape accepted is one exactly two bytes shorter than encoded.
        expectedLength = encoded.length - 2;
      }
      // the encoding is two bytes longer: compare it around those two bytes
      if (signatureLength == expectedLength) {
        // Lowers bytes 1 and 3 of encoded by 2 so they agree with the shorter form before
        // comparing.
        encoded[1] -= 2;
        encoded[3] -= 2;
        // expected marks where the two skipped bytes sit in encoded, and offset is just past them.
        // For example, take encoded of 20 bytes, signature of 18, and encoded[3] now 9. Then
        // expected is 13 and offset is 15. The first loop compares signature[13..17] with
        // encoded[15..19], and the second compares positions 0..12, leaving encoded[13] and
        // encoded[14] out.
        int expected = 4 + encoded[3];
        int offset = expected + 2;
        int diff = 0;
        int index = 0;
        int current = 0;
        boolean comparing;
        while (true) {
          if (index < encoded.length - offset) {
            // ORs each difference into diff instead of returning early, so with a positive k the
            // loop covers the whole tail whatever the bytes hold.
            current = diff | signature[expected + index] ^ encoded[offset + index];
            if (k > 0L) {
              diff = current;
              index++;
              if (marker != null) {
                comparing = false;
                break;
              }
              continue;
            }
            comparing = true;
            break;
          }
          index = 0;
          comparing = false;
          break;
        }
        // Starts with comparing false, which sets current to index. Each following pass compares
        // one leading byte while current < expected and advances index, so positions 0 to expected
        // - 1 are checked before current takes diff.
        while (true) {
          if (comparing) {
            if (k >= 0L) {
              if (current < expected) {
                diff |= signature[index] ^ encoded[index];
                index++;
                if (marker != null) {
                  return false;
                }
                comparing = false;
                continue;
              }
              current = diff;
            }
            if (marker != null) {
              return (current & 1) != 0;
            }
            // Reports a match only if every compared XOR was zero.
            return current == 0;
          }
          current = index;
          comparing = true;
        }
      }
      return false;
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * Maps a category name to a new digest object paired with an AlgorithmOid read from a static
   * field. Names are tried in a fixed order and the first equal one wins. With a positive k and a
   * null flowMarker(), all five names are tested; if none match, the method returns null.
   */
  public static Pair2 selectHandler(long k, String category) {
    try {
      String marker = CertificateParseException.flowMarker();
      // equals is called on the decoded name, so a null category gives false instead of an
      // exception.
      boolean matches = decodeString(-564387420 - -(char) -9832, 564387420 - (char) -24488, (int) k).equals(category);
      if (k > 0L && marker == null) {
        if (matches) {
          // Each match builds a new digest instance, so two calls never hand out the same digest
          // object.
          return new Pair2<>(new DefaultDigest(),
              (AlgorithmOid) ReflectionLookup.resolveField(-2546906688971550499L, k).get(null));
        }
        matches = decodeString(-564387420 - -(char) -9831, -564387420 - -(char) -26082, (int) k).equals(category);
      }
      if (k >= 0L && marker == null) {
        if (matches) {
          return new Pair2<>(new CompactDigest(),
              (AlgorithmOid) ReflectionLookup.resolveField(-2547808770720156821L, k).get(null));
        }
        matches = decodeString(-564387420 - -(char) -9834, -564387420 - -(char) -10509, (int) k).equals(category);
      }
      if (k > 0L && marker == null) {
        if (matches) {
          return new Pair2<>(new StandardDigest(),
              (AlgorithmOid) ReflectionLookup.resolveField(-2547854204826155588L, k).get(null));
        }
        matches = decodeString(-564387420 - -(char) -9833, 564387420 - 30226, (int) k).equals(category);
      }
      if (marker == null) {
        if (matches) {
          return new Pair2<>(new WideDigest(),
              (AlgorithmOid) ReflectionLookup.resolveField(-2547638317350824171L, k).get(null));
        }
        matches = decodeString(-564387420 - -(char) -9836, 564387420 - (char) -30600, (int) k).equals(category);
      }
      if (matches) {
        return new Pair2<>(new LargeDigest(),
            (AlgorithmOid) ReflectionLookup.resolveField(-2547749347422996592L, k).get(null));
      }
      return null;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the cached string for the slot picked by (id ^ key ^ 0x23ec) & 0xffff, decoding it on
   * first use. The slot must fall in 0..6, the size of both tables, or the array access throws.
   */
  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0x23ec) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // The first char's low byte, mapped through keyByte, is subtracted from both lane keys.
      int base = keyByte(chars[0] & 0xff);
      int mixed = seed ^ key;
      // Lane keys come from the low and second bytes of seed ^ key minus base, wrapped into
      // 0..255. For example, if the low byte is 52 and base is 60, evenKey is 52 - 60 + 256 = 248.
      int evenKey = (mixed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char, its lane key is rotated right
      // by 3 bits within a byte and mixed with the decoded char, so each char depends on all
      // earlier ones in its lane. For example, a key of 3 rotates to 96 before the XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached; concurrent first calls may each decode the entry, but they compute
      // and store the same interned string.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Maps a byte value to another byte value by table. Inputs 0..254 each have their own case, and
   * anything else, including 255, returns 210. Its only caller passes chars[0] & 0xff, so the
   * input is always in 0..255.
   */
  private static int keyByte(int i) {
    switch (i) {
      case 0:
        return 238;
      case 1:
        return 37;
      case 2:
        return 164;
      case 3:
        return 134;
      case 4:
        return 185;
      case 5:
        return 89;
      case 6:
        return 116;
      case 7:
        return 200;
      case 8:
        return 155;
      case 9:
        return 187;
      case 10:
        return 21;
      case 11:
        return 171;
      case 12:
        return 188;
      case 13:
        return 65;
      case 14:
        return 22;
      case 15:
        return 66;
      case 16:
        return 211;
      case 17:
        return 167;
      case 18:
        return 18;
      case 19:
        return 69;
      case 20:
        return 218;
      case 21:
        return 253;
      case 22:
        return 19;
      case 23:
        return 205;
      case 24:
        return 176;
      case 25:
        return 49;
      case 26:
        return 40;
      case 27:
        return 122;
      case 28:
        return 193;
      case 29:
        return 139;
      case 30:
        return 58;
      case 31:
        return 108;
      case 32:
        return 59;
      case 33:
        return 46;
      case 34:
        return 147;
      case 35:
        return 209;
      case 36:
        return 78;
      case 37:
        return 117;
      case 38:
        return 83;
      case 39:
        return 133;
      case 40:
        return 136;
      case 41:
        return 81;
      case 42:
        return 29;
      case 43:
        return 127;
      case 44:
        return 48;
      case 45:
        return 165;
      case 46:
        return 120;
      case 47:
        return 86;
      case 48:
        return 128;
      case 49:
        return 250;
      case 50:
        return 254;
      case 51:
        return 204;
      case 52:
        return 61;
      case 53:
        return 50;
      case 54:
        return 138;
      case 55:
        return 105;
      case 56:
        return 100;
      case 57:
        return 94;
      case 58:
        return 91;
      case 59:
        return 112;
      case 60:
        return 93;
      case 61:
        return 224;
      case 62:
        return 177;
      case 63:
        return 88;
      case 64:
        return 255;
      case 65:
        return 25;
      case 66:
        return 96;
      case 67:
        return 170;
      case 68:
        return 145;
      case 69:
        return 174;
      case 70:
        return 107;
      case 71:
        return 109;
      case 72:
        return 240;
      case 73:
        return 132;
      case 74:
        return 114;
      case 75:
        return 234;
      case 76:
        return 110;
      case 77:
        return 24;
      case 78:
        return 169;
      case 79:
        return 71;
      case 80:
        return 231;
      case 81:
        return 247;
      case 82:
        return 82;
      case 83:
        return 16;
      case 84:
        return 51;
      case 85:
        return 229;
      case 86:
        return 248;
      case 87:
        return 121;
      case 88:
        return 27;
      case 89:
        return 34;
      case 90:
        return 76;
      case 91:
        return 186;
      case 92:
        return 246;
      case 93:
        return 13;
      case 94:
        return 149;
      case 95:
        return 45;
      case 96:
        return 216;
      case 97:
        return 221;
      case 98:
        return 203;
      case 99:
        return 95;
      case 100:
        return 175;
      case 101:
        return 4;
      case 102:
        return 161;
      case 103:
        return 151;
      case 104:
        return 103;
      case 105:
        return 6;
      case 106:
        return 14;
      case 107:
        return 39;
      case 108:
        return 97;
      case 109:
        return 143;
      case 110:
        return 182;
      case 111:
        return 52;
      case 112:
        return 223;
      case 113:
        return 140;
      case 114:
        return 10;
      case 115:
        return 79;
      case 116:
        return 26;
      case 117:
        return 35;
      case 118:
        return 189;
      case 119:
        return 168;
      case 120:
        return 153;
      case 121:
        return 32;
      case 122:
        return 28;
      case 123:
        return 80;
      case 124:
        return 235;
      case 125:
        return 90;
      case 126:
        return 245;
      case 127:
        return 67;
      case 128:
        return 191;
      case 129:
        return 87;
      case 130:
        return 222;
      case 131:
        return 56;
      case 132:
        return 199;
      case 133:
        return 173;
      case 134:
        return 154;
      case 135:
        return 146;
      case 136:
        return 131;
      case 137:
        return 60;
      case 138:
        return 184;
      case 139:
        return 20;
      case 140:
        return 113;
      case 141:
        return 179;
      case 142:
        return 111;
      case 143:
        return 77;
      case 144:
        return 53;
      case 145:
        return 166;
      case 146:
        return 172;
      case 147:
        return 230;
      case 148:
        return 201;
      case 149:
        return 202;
      case 150:
        return 47;
      case 151:
        return 219;
      case 152:
        return 130;
      case 153:
        return 23;
      case 154:
        return 150;
      case 155:
        return 142;
      case 156:
        return 206;
      case 157:
        return 15;
      case 158:
        return 214;
      case 159:
        return 104;
      case 160:
        return 215;
      case 161:
        return 225;
      case 162:
        return 98;
      case 163:
        return 159;
      case 164:
        return 197;
      case 165:
        return 101;
      case 166:
        return 41;
      case 167:
        return 68;
      case 168:
        return 74;
      case 169:
        return 8;
      case 170:
        return 12;
      case 171:
        return 2;
      case 172:
        return 162;
      case 173:
        return 237;
      case 174:
        return 251;
      case 175:
        return 160;
      case 176:
        return 123;
      case 177:
        return 137;
      case 178:
        return 31;
      case 179:
        return 64;
      case 180:
        return 33;
      case 181:
        return 63;
      case 182:
        return 55;
      case 183:
        return 156;
      case 184:
        return 195;
      case 185:
        return 44;
      case 186:
        return 198;
      case 187:
        return 3;
      case 188:
        return 99;
      case 189:
        return 126;
      case 190:
        return 5;
      case 191:
        return 212;
      case 192:
        return 236;
      case 193:
        return 73;
      case 194:
        return 208;
      case 195:
        return 125;
      case 196:
        return 62;
      case 197:
        return 178;
      case 198:
        return 124;
      case 199:
        return 220;
      case 200:
        return 106;
      case 201:
        return 192;
      case 202:
        return 148;
      case 203:
        return 129;
      case 204:
        return 42;
      case 205:
        return 207;
      case 206:
        return 213;
      case 207:
        return 243;
      case 208:
        return 252;
      case 209:
        return 233;
      case 210:
        return 242;
      case 211:
        return 75;
      case 212:
        return 57;
      case 213:
        return 190;
      case 214:
        return 228;
      case 215:
        return 36;
      case 216:
        return 0;
      case 217:
        return 84;
      case 218:
        return 1;
      case 219:
        return 135;
      case 220:
        return 43;
      case 221:
        return 118;
      case 222:
        return 158;
      case 223:
        return 92;
      case 224:
        return 54;
      case 225:
        return 157;
      case 226:
        return 180;
      case 227:
        return 196;
      case 228:
        return 9;
      case 229:
        return 115;
      case 230:
        return 239;
      case 231:
        return 163;
      case 232:
        return 217;
      case 233:
        return 141;
      case 234:
        return 11;
      case 235:
        return 85;
      case 236:
        return 183;
      case 237:
        return 249;
      case 238:
        return 38;
      case 239:
        return 30;
      case 240:
        return 144;
      case 241:
        return 152;
      case 242:
        return 181;
      case 243:
        return 102;
      case 244:
        return 194;
      case 245:
        return 7;
      case 246:
        return 241;
      case 247:
        return 244;
      case 248:
        return 232;
      case 249:
        return 70;
      case 250:
        return 17;
      case 251:
        return 226;
      case 252:
        return 119;
      case 253:
        return 227;
      case 254:
        return 72;
    }
    return 210;
  }

  /**
   * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so checked
   * exceptions pass through unchanged. The RuntimeException return type lets callers write throw
   * sneakyThrow(e), so the compiler sees that path end; the method itself never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
