package com.jetbrains.codeWithMe.model;

public class ReflectionLookup {
    private static final Object[] cachedValues;
    private static final String[] lookupNames;

    /**
     * Decrypts the obfuscated string constant whose index is encoded in the key
     * and caches the result for later lookup.
     */
    private static int decryptEntry(long key, long seed) {
        // The seed is XORed in twice: its low 16 bits shifted into the top 16 bits, and the whole
        // seed as is.
        long mixed = key ^ ((seed << 48) | seed);
        // The top 18 bits give the index, so it ranges from 0 to 262143 and must lie within both
        // arrays.
        int index = (int) (mixed >>> 46);
        // A non-null name means this entry was already decoded, so the cached result is reused.
        if (lookupNames[index] != null) {
            return index;
        }
        Object obj = cachedValues[index];
        // Entries that are not strings, null included, leave the name null, so every later call
        // repeats this check.
        if (!(obj instanceof String)) {
            return index;
        }
        String str = (String) obj;
        int offset;
        // Bits 42 to 47 pick one of 64 offsets; selector 63 falls through to the default case.
        switch ((int) ((mixed >>> 42) & 63)) {
            case 0:
                offset = 45;
                break;
            case 1:
                offset = 14;
                break;
            case 2:
                offset = 27;
                break;
            case 3:
                offset = 51;
                break;
            case 4:
                offset = 56;
                break;
            case 5:
                offset = 54;
                break;
            case 6:
                offset = 20;
                break;
            case 7:
                offset = 55;
                break;
            case 8:
                offset = 25;
                break;
            case 9:
                offset = 15;
                break;
            case 10:
                offset = 23;
                break;
            case 11:
                offset = 18;
                break;
            case 12:
                offset = 44;
                break;
            case 13:
                offset = 57;
                break;
            case 14:
                offset = 39;
                break;
            case 15:
                offset = 16;
                break;
            case 16:
                offset = 50;
                break;
            case 17:
                offset = 6;
                break;
            case 18:
                offset = 17;
                break;
            case 19:
                offset = 38;
                break;
            case 20:
                offset = 26;
                break;
            case 21:
                offset = 36;
                break;
            case 22:
                offset = 28;
                break;
            case 23:
                offset = 35;
                break;
            case 24:
                offset = 63;
                break;
            case 25:
                offset = 24;
                break;
            case 26:
                offset = 21;
                break;
            case 27:
                offset = 13;
                break;
            case 28:
                offset = 19;
                break;
            case 29:
                offset = 33;
                break;
            case 30:
                offset = 62;
                break;
            case 31:
                offset = 60;
                break;
            case 32:
                offset = 22;
                break;
            case 33:
                offset = 52;
                break;
            case 34:
                offset = 37;
                break;
            case 35:
                offset = 40;
                break;
            case 36:
                offset = 42;
                break;
            case 37:
                offset = 11;
                break;
            case 38:
                offset = 53;
                break;
            case 39:
                offset = 41;
                break;
            case 40:
                offset = 46;
                break;
            case 41:
                offset = 12;
                break;
            case 42:
                offset = 47;
                break;
            case 43:
                offset = 8;
                break;
            case 44:
                offset = 48;
                break;
            case 45:
                offset = 4;
                break;
            case 46:
                offset = 43;
                break;
            case 47:
                offset = 0;
                break;
            case 48:
                offset = 32;
                break;
            case 49:
                offset = 49;
                break;
            case 50:
                offset = 10;
                break;
            case 51:
                offset = 58;
                break;
            case 52:
                offset = 2;
                break;
            case 53:
                offset = 5;
                break;
            case 54:
                offset = 9;
                break;
            case 55:
                offset = 7;
                break;
            case 56:
                offset = 31;
                break;
            case 57:
                offset = 29;
                break;
            case 58:
                offset = 34;
                break;
            case 59:
                offset = 30;
                break;
            case 60:
                offset = 59;
                break;
            case 61:
                offset = 3;
                break;
            case 62:
                offset = 1;
                break;
            default:
                offset = 61;
                break;
        }
        // Six 7-bit groups from the low 42 bits, most significant first (pos 0 takes bits 35 to
        // 41), each minus the offset modulo 128. For example, raw 10 with offset 45 gives 10 - 45
        // + 128 = 93.
        int[] keyStream = new int[6];
        for (int pos = 0; pos < 6; pos++) {
            int raw = (int) ((mixed >>> (7 * (5 - pos))) & 127);
            int value = raw - offset;
            if (value < 0) {
                value += 128;
            }
            keyStream[pos] = value;
        }
        char[] charArray = str.toCharArray();
        int pos = 0;
        // The key repeats every six characters. An empty string stores an empty name.
        while (true) {
            if (pos >= charArray.length) {
                break;
            } else if (keyStream[pos % keyStream.length] == 0) {
                break;
            } else {
                // Key values are below 128, so only the low 7 bits of each character change.
                charArray[pos] = (char) ((charArray[pos] ^ keyStream[pos % keyStream.length]));
                pos++;
            }
        }
        // The decoded text goes to lookupNames, and cachedValues keeps the encoded string.
        lookupNames[index] = new String(charArray);
        return index;
    }
}
