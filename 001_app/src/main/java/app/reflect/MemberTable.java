package app.reflect;

// Holds the table of encoded strings, the cache of their decoded forms and the
// routine that decodes one encoded entry into that cache.
public class MemberTable {
  // Encoded entries; a slot holding a String is decoded on first use.
  private static final Object[] cache;
  // Decoded strings, filled lazily by resolveString.
  private static final String[] decodedStrings;

  // Derives the table index and XOR keys from the two halves of the key,
  // decodes the entry once and returns its index.
  private static int resolveString(long key, long maskedSeed) {
    // The seed is XORed into the low bits and, shifted by 48, into the top 16 bits, so both the
    // index and the keys depend on it.
    long s1k = key ^ (maskedSeed | (maskedSeed << 48));
    // The top 18 bits give the index (0 to 262143); it must be within both arrays or the lookups
    // throw.
    int idxIntoStringTable = (int)(s1k >>> 46);

    // A slot that is already decoded returns at once, so each entry is decoded at most once per
    // stored result.
    String cached = decodedStrings[idxIntoStringTable];
    if (cached != null)
      return idxIntoStringTable;

    Object obj = cache[idxIntoStringTable];
    // Only String entries are decoded; any other object leaves its decoded slot null.
    if (!(obj instanceof String))
      return idxIntoStringTable;

    // Bits 42 to 47 form a 6-bit selector; the default covers selector 63.
    int minVal = switch ((int)(s1k >>> 42) & 63) {
      case 0 -> 45;
      case 1 -> 14;
      case 2 -> 27;
      case 3 -> 51;
      case 4 -> 56;
      case 5 -> 54;
      case 6 -> 20;
      case 7 -> 55;
      case 8 -> 25;
      case 9 -> 15;
      case 10 -> 23;
      case 11 -> 18;
      case 12 -> 44;
      case 13 -> 57;
      case 14 -> 39;
      case 15 -> 16;
      case 16 -> 50;
      case 17 -> 6;
      case 18 -> 17;
      case 19 -> 38;
      case 20 -> 26;
      case 21 -> 36;
      case 22 -> 28;
      case 23 -> 35;
      case 24 -> 63;
      case 25 -> 24;
      case 26 -> 21;
      case 27 -> 13;
      case 28 -> 19;
      case 29 -> 33;
      case 30 -> 62;
      case 31 -> 60;
      case 32 -> 22;
      case 33 -> 52;
      case 34 -> 37;
      case 35 -> 40;
      case 36 -> 42;
      case 37 -> 11;
      case 38 -> 53;
      case 39 -> 41;
      case 40 -> 46;
      case 41 -> 12;
      case 42 -> 47;
      case 43 -> 8;
      case 44 -> 48;
      case 45 -> 4;
      case 46 -> 43;
      case 47 -> 0;
      case 48 -> 32;
      case 49 -> 49;
      case 50 -> 10;
      case 51 -> 58;
      case 52 -> 2;
      case 53 -> 5;
      case 54 -> 9;
      case 55 -> 7;
      case 56 -> 31;
      case 57 -> 29;
      case 58 -> 34;
      case 59 -> 30;
      case 60 -> 59;
      case 61 -> 3;
      case 62 -> 1;
      default -> 61;
    };

    // Six 7-bit keys taken from the low bits, shifted down by minVal modulo 128
    int[] minArr = new int[6];
    for(int i = 0; i < minArr.length; i++){
      // Key i reads bits 7*(5-i) up to 7*(5-i)+6, so key 0 uses bits 35 to 41. A raw value of 10
      // with minVal 45 gives -35, which wraps to 93.
      int key3 = (int)(s1k >>> (7 * (5 - i)) & 127L) - minVal;
      if (key3 < 0)
        key3 += 128;
      minArr[i] = key3;
    }
    String obfuscatedString = (String)obj;
    char[] str = obfuscatedString.toCharArray();
    for(int i = 0; i < str.length; i++) {
      // The six keys repeat every six chars.
      final int v = minArr[i % minArr.length];
      if (v == 0)
        // A zero key ends decoding; the remaining chars stay as they are
        break;
      str[i] = (char)(str[i] ^ v);
    }
    decodedStrings[idxIntoStringTable] = new String(str);
    return idxIntoStringTable;
  }
}
