/*
 * Serves text from a table of DES-encrypted strings. The static block derives a key from keySeed,
 * decrypts length-prefixed chunks into strings and allocates cache with the same nine slots.
 * pickString mixes its seed with keySeed and a per-kind constant. decryptString then turns that
 * key into a slot, decrypts strings[slot] once with a per-thread Cipher and keeps the text in
 * cache for later calls.
 */
package com.intellij.calendar.dates;

import com.intellij.ide.security.keys.KeyDerivation;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherStrings {
  private static final long keySeed = KeyDerivation.forSeeds(4584640543729908583L, -140585471659837034L, null).derive(78987669047480L);
  private static final String[] strings;
  private static final String[] cache;
  private static final Map threadCiphers = new HashMap(13);

  static {
    try {
      long key = keySeed ^ 0x41f576818876L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];

      for(int index = 0; index < 8; ++index) {
        // Splits the key big-endian: index 0 takes bits 63–56 and index 7 takes bits 7–0, so
        // 0x0102030405060708L gives bytes 01 to 08.
        keyBytes[index] = (byte)((int)(key << index * 8 >>> 56));
      }

      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

      String[] decoded = new String[9];
      int count = 0;

      // Packed chunks: the first length is given here, every further chunk is preceded by its length char
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0018';
      // Starting at -1 makes the first increment land on 0, and later increments step over each
      // length char. A 24-char chunk covers 0–23, the next chunk's length sits at 24 and its data
      // starts at 25.
      int offset = -1;
      while(true) {
        ++offset;
        // ISO-8859-1 maps each char below 256 to one byte, which recovers the ciphertext; count
        // must stay below nine across both loops.
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(packed.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
        if((offset += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(offset);
      }

      String secondPacked = "";
      int secondPackedLength = "".length();
      char secondChunkLength = ' ';
      int secondOffset = -1;
      while(true) {
        ++secondOffset;
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(secondPacked.substring(secondOffset, secondOffset + secondChunkLength).getBytes("ISO-8859-1"))).intern();
        if((secondOffset += secondChunkLength) >= secondPackedLength) {
          break;
        }
        secondChunkLength = secondPacked.charAt(secondOffset);
      }

      strings = decoded;
      cache = new String[9];
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Only kinds 0 to 7 have entries; any other kind throws IllegalArgumentException whose message
   * is a decrypted prefix followed by the kind.
   */
  public static String pickString(long seed, int kind) {
    long key = keySeed ^ seed;

    switch(kind) {
      case 0:
        return decryptString(7756, 0x26460536f708a2b6L ^ key);
      case 1:
        return decryptString(20257, 0x60ad53993fee73d8L ^ key);
      case 2:
        return decryptString(22632, 0x38525a566b8ae496L ^ key);
      case 3:
        return decryptString(1343, 0x4d6a9113361ab9c4L ^ key);
      case 4:
        return decryptString(26622, 0x273ea57384a5b01L ^ key);
      case 5:
        return decryptString(28329, 0x4011908b379b5251L ^ key);
      case 6:
        return decryptString(6912, 0xe5b657c27f27fcL ^ key);
      case 7:
        return decryptString(32116, 0x4c662722fab5c189L ^ key);
      default:
        throw new IllegalArgumentException(decryptString(28678, 0x40c1156ea9f04cf4L ^ key) + kind);
    }
  }

  
  private static String decodeModifiedUtf8(byte[] bytes) {
    int charCount = 0;
    char[] chars = new char[bytes.length];
    int length = bytes.length;

    for(int index = 0; index < length; ++index) {
      int value;
      // Bytes below 0xC0 become chars as they are; a lead byte 0xC0–0xDF joins the next byte, so
      // 0xC3 0xA9 gives (3<<6)|0x29 = 0xE9.
      if((value = 255 & bytes[index]) < 192) {
        chars[charCount++] = (char)value;
      } else if(value < 224) {
        chars[charCount++] = (char)((char)(value & 31) << 6 | (char)(bytes[++index] & 63));
      } else if(index < length - 2) {
        chars[charCount++] = (char)((char)(value & 15) << 12 | (char)(bytes[++index] & 63) << 6 | (char)(bytes[++index] & 63));
      }
    }

    return new String(chars, 0, charCount);
  }

  private static String decryptString(int id, long key) {
    try {
      int slot;
      // The slot is the id XOR the key's low 15 bits XOR a constant, and it must fall within the
      // nine entries of strings and cache.
      if(cache[slot = id ^ (int)(key & 32767L) ^ 28838] == null) {
        Object[] cipherParts;

        try {
          Long threadId = Thread.currentThread().getId();
          // Each thread keeps its own Cipher because init and doFinal change a Cipher's state; the
          // map is keyed by thread id.
          cipherParts = (Object[])threadCiphers.get(threadId);
          if(cipherParts == null) {
            cipherParts = new Object[3];
            cipherParts[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipherParts[1] = SecretKeyFactory.getInstance("DES");
            cipherParts[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(threadId, cipherParts);
          }
        } catch(Exception e) {
          throw new RuntimeException("", e);
        }

        byte[] keyBytes = new byte[8];

        for(int index = 0; index < 8; ++index) {
          keyBytes[index] = (byte)((int)(key << index * 8 >>> 56));
        }

        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKey secretKey = ((SecretKeyFactory)cipherParts[1]).generateSecret(keySpec);
        ((Cipher)cipherParts[0]).init(2, secretKey, (IvParameterSpec)cipherParts[2]);
        byte[] encrypted = strings[slot].getBytes("ISO-8859-1");
        cache[slot] = decodeModifiedUtf8(((Cipher)cipherParts[0]).doFinal(encrypted));
      }

      return cache[slot];
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws any throwable unchecked
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets any throwable, checked or not, leave unchanged; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
