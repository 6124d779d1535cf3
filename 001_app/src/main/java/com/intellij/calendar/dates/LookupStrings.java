/*
 * Serves text from a table of ten DES-encrypted strings, and its static block decrypts
 * length-prefixed chunks into strings and sizes cache to match. pickString assembles a 64-bit key
 * from three integer parts and keySeed, then XORs in a per-kind constant. decryptString maps that
 * key to a slot, decrypts the entry once with the calling thread's Cipher and caches the text.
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

public class LookupStrings {
  private static final long keySeed = KeyDerivation.forSeeds(-7827323192080751373L, -915729389061817777L, null).derive(238408072205318L);
  private static final String[] strings;
  private static final String[] cache;
  private static final Map threadCiphers = new HashMap(13);

  static {
    try {
      long key = keySeed ^ 0x850e8eadd6fL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];

      for(int index = 0; index < 8; ++index) {
        keyBytes[index] = (byte)((int)(key << index * 8 >>> 56));
      }

      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

      String[] decoded = new String[10];
      int count = 0;

      // Packed chunks: the first length is given here, every further chunk is preceded by its length char
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0010';
      // offset starts at -1, so the first chunk begins at 0 and every later chunk skips its one
      // length char. With length 16 the first chunk is 0–15 and the next length char is at 16.
      int offset = -1;
      while(true) {
        ++offset;
        // At the starting length of 16 a chunk is two DES blocks; the decoded text is interned
        // before it is stored.
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(packed.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
        if((offset += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(offset);
      }

      String secondPacked = "";
      int secondPackedLength = "".length();
      char secondChunkLength = '\u0010';
      int secondOffset = -1;
      while(true) {
        ++secondOffset;
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(secondPacked.substring(secondOffset, secondOffset + secondChunkLength).getBytes("ISO-8859-1"))).intern();
        if((secondOffset += secondChunkLength) >= secondPackedLength) {
          break;
        }
        secondChunkLength = secondPacked.charAt(secondOffset);
      }

      // Both final arrays are assigned only after every chunk decrypts; if anything throws, the
      // throwable escapes the static block and the class cannot be used.
      strings = decoded;
      cache = new String[10];
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static String pickString(int kind, short high, int middle, int low) {
    // Packs high into bits 63–48, middle into bits 47–16 and the bottom 16 bits of low into bits
    // 15–0. High 1, middle 0x00020003 and low 4 give 0x0001000200030004 before the XOR with
    // keySeed.
    long key = ((long)high << 48 | (long)middle << 32 >>> 16 | (long)low << 48 >>> 48) ^ keySeed;

    // Kinds 1 and 4 to 11 are mapped; 0, 2, 3 and any other kind reach the default and throw with
    // the kind appended.
    switch(kind) {
      case 1:
        return decryptString(18913, 0x7ff72498213567f7L ^ key);
      case 4:
        return decryptString(16225, 0x74a8d09d74a59176L ^ key);
      case 5:
        return decryptString(21391, 0x1631f13d943cfd9bL ^ key);
      case 6:
        return decryptString(3731, 0x15ecf3c4b211a086L ^ key);
      case 7:
        return decryptString(7129, 0x783c6645c2ccb5cbL ^ key);
      case 8:
        return decryptString(26836, 0x4ac6fe488a5346c7L ^ key);
      case 9:
        return decryptString(11826, 0x7c0b5e986e920022L ^ key);
      case 10:
        return decryptString(9247, 0x194d6f66a3c50a0eL ^ key);
      case 11:
        return decryptString(5047, 0x59565e73d7eebda9L ^ key);
      default:
        throw new IllegalArgumentException(decryptString(14872, 0x2a9a2bb58c809407L ^ key) + kind);
    }
  }
  
  private static String decodeModifiedUtf8(byte[] bytes) {
    int charCount = 0;
    char[] chars = new char[bytes.length];
    int length = bytes.length;

    for(int index = 0; index < length; ++index) {
      int value;
      // Decodes modified UTF-8: 0xE2 0x82 0xAC gives (2<<12)|(2<<6)|0x2C = 0x20AC, and bytes below
      // 0xC0 map straight to chars.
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
      // The slot mixes id, the key's low 15 bits and a class constant, and it must lie in 0–9 to
      // index strings and cache.
      if(cache[slot = id ^ (int)(key & 32767L) ^ 11838] == null) {
        Object[] cipherParts;

        try {
          Long threadId = Thread.currentThread().getId();
          // Cipher objects hold state between init and doFinal, so each thread id gets its own
          // Cipher, factory and zero IV, created on first use.
          cipherParts = (Object[])threadCiphers.get(threadId);
          if(cipherParts == null) {
            cipherParts = new Object[3];
            cipherParts[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipherParts[1] = SecretKeyFactory.getInstance("DES");
            cipherParts[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(threadId, cipherParts);
          }
        } catch(Exception e) {
          // A missing DES provider is wrapped as an unchecked RuntimeException.
          throw new RuntimeException("com/intellij/J/p/a", e);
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
    // The unchecked cast is erased, so the original throwable is thrown as it is; the declared
    // return type exists only so callers can write throw.
    throw (T) thrown;
  }
}
