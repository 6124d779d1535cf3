/*
 * Supplies ten string constants, each assigned once in the static initializer by splitting packed
 * text into chunks and decoding each chunk. It also keeps one static storedValue, which
 * LicenseData reads and ProductData writes through the public accessor pair. The initializer sets
 * storedValue first, then fills a ten-slot array with two unpack calls, then copies the slots into
 * the constants in declaration order.
 */
package com.jetbrains.ls.data;

public class ProductDataProperties {
  public static final String TRIAL;

  @Deprecated
  public static final String USERS;

  public static final String ASSET_DATA_ID;

  public static final String CURRENT_USERS;

  public static final String UPCOMING_USERS;

  public static final String UPCOMING_USERS_DATE;

  public static final String QODANA_PLAN;
  public static final String QODANA_CUSTOMER_CODE;
  public static final String QODANA_CUSTOMER_COUNTRY;
  public static final String QODANA_LICENSEE_EMAIL;

  private static String storedValue;

  static {
    String[] values = new String[10];
    setStoredValue("");
    // The first call fills from index 0 and returns the next free index, so the second call
    // appends after it.
    int count = unpack("", 5, 107, values, 0);
    unpack("", 19, 19, values, count);
    TRIAL = values[0];
    USERS = values[1];
    ASSET_DATA_ID = values[2];
    CURRENT_USERS = values[3];
    UPCOMING_USERS = values[4];
    UPCOMING_USERS_DATE = values[5];
    QODANA_PLAN = values[6];
    QODANA_CUSTOMER_CODE = values[7];
    QODANA_CUSTOMER_COUNTRY = values[8];
    QODANA_LICENSEE_EMAIL = values[9];
  }

  // Splits a packed text into chunks, each one preceded by a char holding the next chunk's length
  private static int unpack(String packed, int firstLength, int key, String[] out, int count) {
    // The first chunk's length is passed in, and each later length is the code of the char that
    // follows a chunk. For example, with firstLength 5, a 12-char text and code 6 at position 5,
    // the chunks are 0..5 and 6..12, then pos reaches 12 and two slots have been filled. The out
    // array must have room for every chunk.
    int length = firstLength;
    int pos = 0;
    while (true) {
      out[count++] = decode(packed.substring(pos, pos + length), key);
      pos += length;
      if (pos >= packed.length()) {
        return count;
      }
      length = packed.charAt(pos);
      pos++;
    }
  }

  // Reverses the XOR scrambling of one chunk
  private static String decode(String encoded, int key) {
    // Same repeating seven-mask XOR scheme as in LicenseData, but the per-call key replaces the
    // fixed 72, so both unpack calls can use their own key.
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 91;
          break;
        case 1:
          mask = 24;
          break;
        case 2:
          mask = 85;
          break;
        case 3:
          mask = 79;
          break;
        case 4:
          mask = 114;
          break;
        case 5:
          mask = 44;
          break;
        default:
          mask = 21;
          break;
      }
      chars[i] = (char)(chars[i] ^ (key ^ mask));
    }
    return new String(chars).intern();
  }

  /**
   * A plain static field, so every caller in the process shares the one value.
   */
  public static void setStoredValue(String storedValue) {
    ProductDataProperties.storedValue = storedValue;
  }

  public static String getStoredValue() {
    return storedValue;
  }
}
