/*
 * Builds Date values at midnight in a fixed time zone whose ID is DES-decrypted once at class
 * load. createDate picks a US-locale Calendar in that zone and delegates to createDateIn, which
 * works on any calendar it is given.
 */
package com.intellij.calendar.dates;

import com.intellij.ide.security.keys.KeyDerivation;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
  private static final long keySeed = KeyDerivation.forSeeds(8775524825037036485L, -3169688094613973861L, null).derive(210916764766710L);
  private static final String timeZoneId;

  static {
    try {
      long key = keySeed ^ 0x1d2d7f08c084L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];

      for(int index = 0; index < 8; ++index) {
        // Splits the key into eight bytes, most significant first, for DESKeySpec.
        keyBytes[index] = (byte)((int)(key << index * 8 >>> 56));
      }

      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      // Mode 2 is Cipher.DECRYPT_MODE. The decrypted ID is interned, and if TimeZone does not know
      // it, getTimeZone falls back to GMT.
      timeZoneId = decodeModifiedUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  
  public static Date createDate(long seed, int year, int month, int day) {
    long key = keySeed ^ seed;
    return createDateIn(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  public static Date createDateIn(int year, int month, int day, Calendar calendar) {
    // clear() zeroes hour, minute, second and millisecond, so the result is midnight of that day;
    // without it the current time of day would carry into the result.
    calendar.clear();
    // month is zero-based as in Calendar, so 0 is January; the passed calendar is left holding
    // this date.
    calendar.set(year, month, day);
    return calendar.getTime();
  }

  
  private static String decodeModifiedUtf8(byte[] bytes) {
    int charCount = 0;
    char[] chars = new char[bytes.length];
    int length = bytes.length;

    for(int index = 0; index < length; ++index) {
      int value;
      if((value = 255 & bytes[index]) < 192) {
        chars[charCount++] = (char) value;
      } else if(value < 224) {
        chars[charCount++] = (char)((char)(value & 31) << 6 | (char)(bytes[++index] & 63));
      } else if(index < length - 2) {
        chars[charCount++] = (char)((char)(value & 15) << 12 | (char)(bytes[++index] & 63) << 6 | (char)(bytes[++index] & 63));
      }
    }

    return new String(chars, 0, charCount);
  }

  // Throws any throwable unchecked
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
