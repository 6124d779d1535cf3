/*
 * Turns long handles into reflective objects. A handle selects one of 636 slots, whose text is
 * decoded on demand and then parsed into a Class, Field or Method, which replaces the text in that
 * slot. Class initialization creates the arrays and has initMembers fill every slot through
 * decryptString. decryptString decodes entries of the 65536-wide tables with a key mixed from two
 * KeyDerivation results. Later, getField, getMethod and loadClass call resolveString to reach a
 * slot, parse its descriptor, load the classes it names and search the class hierarchy, so each
 * slot is parsed and searched once and then served from cache. The packArgs overloads box their
 * arguments into Object arrays in parameter order.
 */
package app.reflect;

import com.intellij.ide.security.keys.KeyDerivation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Holds the table of encoded strings, the cache of their decoded forms and the
// routine that decodes one encoded entry into that cache.
public class MemberTable {
    /**
     * Name compared with Class.getName() to end the upward walks in getField and getMethod. Once
     * the walk has searched the class with this name and found no match, the search stops and the
     * caller gets a RuntimeException instead of a result.
     */
    private static final String OBJECT           = "java.lang.Object";


    /**
     * Key handed to initMembers, computed from KeyDerivation during class initialization. Static
     * field initializers and static blocks run in textual order, and this value is not a
     * compile-time constant. So it is set before the static block below reads it; if the block
     * were moved above this declaration, initMembers would receive 0.
     */
    private static final long   seed = KeyDerivation.forSeeds(6740089075449072209L, -1037448911940927997L, null).derive(210996644725858L);

    /**
     * Encoded source texts, indexed by the 16-bit value that decryptString derives from its id and
     * salt. The array is 65536 entries wide, so every such index is in range.
     */
    private static final String[] encrypted;

    /**
     * Per-index memo of decryptString results, the same width as encrypted so one 16-bit index
     * addresses both. A null entry means that index has not been decoded yet; a non-null one is
     * returned without decoding again.
     */
    private static final String[] decrypted;

    // Decoded strings, filled lazily by resolveString.
    private static final String[] decodedStrings;

    // Encoded entries; a slot holding a String is decoded on first use.
    private static final Object[] cache;

    static {
        // All four arrays must exist before initMembers runs. It writes cache and decodedStrings,
        // and each of its decryptString calls reads encrypted and writes decrypted, so creating
        // them after the call would fail with a NullPointerException.
        encrypted = new String[65536];
        decrypted = new String[65536];
        // 636 slots, matching the entries 0 to 635 that initMembers assigns. resolveString must
        // produce an index below this bound, or the array reads in it throw
        // ArrayIndexOutOfBoundsException.
        decodedStrings = new String[636];
        cache = new Object[636];
        // Runs once, when the class is initialized. Every later lookup depends on cache being
        // filled here. For a null slot resolveString returns the index without decoding, and
        // loadClass then returns null rather than failing.
        initMembers(seed);
    }


  // Derives the table index and XOR keys from the two halves of the key,
  // decodes the entry once and returns its index.
  private static int resolveString(long key, long maskedSeed) {
    // ORs the second argument with a copy of its low 16 bits moved to bits 48 to 63, then XORs
    // that into the first argument. With a second argument of 0, which loadClass passes from
    // getField and getMethod, s1k is simply the first argument.
    long s1k = key ^ (maskedSeed | (maskedSeed << 48));
    // The top 18 bits of s1k pick the slot. Example: a key of 3L << 46 with a second argument of 0
    // gives index 3. The field can reach 262143, so handles must carry a slot below 636 in these
    // bits. Bits 46 and 47 also feed the 6-bit selector read below.
    int idxIntoStringTable = (int)(s1k >>> 46);

    // A slot whose decoded text is already present returns at once. initMembers presets
    // decodedStrings for the primitive slots, so those slots skip decoding entirely and the Class
    // objects stored in cache for them stay in place.
    String cached = decodedStrings[idxIntoStringTable];
    if (cached != null)
      return idxIntoStringTable;

    // Only a slot still holding encoded text is decoded. A Class, Field or Method left by an
    // earlier resolution is returned as is, and so is a null slot. Resolution replaces the String
    // in cache only after the decoded form has been stored, so a resolved slot always has its text
    // already.
    Object obj = cache[idxIntoStringTable];
    if (!(obj instanceof String))
      return idxIntoStringTable;

    // Bits 42 to 47 of s1k select a subtraction amount from this fixed mapping. The selector is
    // masked to 6 bits, so it always lies in 0..63 and the default branch is reached only for
    // selector 63.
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
      // Key i is read from bit 7*(5-i) upward: i = 0 reads bits 35 to 41 and i = 5 reads bits 0 to
      // 6. Subtracting minVal and adding 128 when negative keeps each key in 0..127. For example,
      // a field value of 10 with minVal 45 gives 10 - 45 = -35, which becomes 93.
      int key3 = (int)(s1k >>> (7 * (5 - i)) & 127L) - minVal;
      if (key3 < 0)
        key3 += 128;
      minArr[i] = key3;
    }
    String obfuscatedString = (String)obj;
    // toCharArray returns a new array, so the encoded String kept in cache is not altered.
    // getField and getMethod rely on cache still holding a String to tell that a slot has not been
    // parsed yet.
    char[] str = obfuscatedString.toCharArray();
    for(int i = 0; i < str.length; i++) {
      // Keys repeat every six characters, so character 7 uses minArr[1] again. Every key is below
      // 128, so the XOR can change only the low 7 bits of a character; higher bits pass through
      // unchanged.
      final int v = minArr[i % minArr.length];
      if (v == 0)
        // A zero key ends decoding; the remaining chars stay as they are
        break;
      str[i] = (char)(str[i] ^ v);
    }
    // The decoded text is kept only in decodedStrings, under the slot index. The next call for
    // this slot takes the early return at the null check above, and getField, getMethod and
    // loadClass read their descriptors from here.
    decodedStrings[idxIntoStringTable] = new String(str);
    return idxIntoStringTable;
  }


    // Fills the table with decoded entries; primitive slots get their class here and their name in decodedStrings.
    private static void initMembers(long key) {
        // The key passed in is combined with a value from KeyDerivation. Both must match what the
        // decryptString arguments were produced with, or every entry decodes to something else.
        long derivedKey = KeyDerivation.forSeeds(-1039701260973556223L, 6542087187347940647L, null).derive(264922730823082L)
                ^ key;
        // Each call passes an id, a key and the low 32 bits of derivedKey as salt. Across all
        // calls the ids fall in one span of fewer than 800 consecutive ints and none repeats. So
        // their low 16 bits all differ, and XOR with the same salt and mask sends each call to its
        // own index in encrypted and decrypted.
        cache[0] = decryptString(477488010 - 24266, -477488010 - -24399, (int) derivedKey);
        cache[1] = decryptString(477488010 - 24265, 477488010 - 16124, (int) derivedKey);
        // Primitive slots hold their Class directly, because Class.forName does not resolve
        // primitive type names. Since cache here is not a String, loadClass returns this Class
        // without calling Class.forName. Slots 2, 4, 5, 6 and 13 follow this pattern.
        cache[2] = boolean.class;
        decodedStrings[2] = decryptString(477488010 - 24264, 477488010 - 7131, (int) derivedKey);
        cache[3] = decryptString(477488010 - 24263, 477488010 - 3089, (int) derivedKey);
        cache[4] = long.class;
        decodedStrings[4] = decryptString(477488010 - 24262, -477488010 - -24255, (int) derivedKey);
        cache[5] = int.class;
        decodedStrings[5] = decryptString(477488010 - 24261, -477488010 - -20464, (int) derivedKey);
        cache[6] = short.class;
        decodedStrings[6] = decryptString(477488010 - 24260, -477488010 - -22879, (int) derivedKey);
        cache[7] = decryptString(477488010 - 24259, 477488010 - 11657, (int) derivedKey);
        cache[8] = decryptString(477488010 - 24258, 477488010 - 8288, (int) derivedKey);
        cache[9] = decryptString(477488010 - 24257, -477488010 - -2321, (int) derivedKey);
        cache[10] = decryptString(477488010 - 24256, 477488010 - 19613, (int) derivedKey);
        cache[11] = decryptString(477488010 - 24255, -477488010 - 1230, (int) derivedKey);
        cache[12] = decryptString(477488010 - 24254, -477488010 - -23335, (int) derivedKey);
        // void.class is stored like the primitives. A method descriptor whose return type id
        // selects slot 13 therefore gets void.class, which is what Method.getReturnType() returns
        // for methods that return nothing, so findMethod can match them.
        cache[13] = void.class;
        decodedStrings[13] = decryptString(477488010 - 24253, 477488010 + 2742, (int) derivedKey);
        cache[14] = decryptString(477488010 - 24252, -477488010 - -17269, (int) derivedKey);
        cache[15] = decryptString(477488010 - 24251, -477488010 - -16772, (int) derivedKey);
        cache[16] = decryptString(477488010 - 24250, -477488010 - -5945, (int) derivedKey);
        cache[17] = decryptString(477488010 - 24249, -477488010 - 4251, (int) derivedKey);
        cache[18] = decryptString(477488010 - 24248, -477488010 - -10262, (int) derivedKey);
        cache[19] = decryptString(477488010 - 24247, -477488010 - 682, (int) derivedKey);
        cache[20] = decryptString(477488010 - 24246, -477488010 - -18965, (int) derivedKey);
        cache[21] = decryptString(477488010 - 24245, 477488010 - 8510, (int) derivedKey);
        cache[22] = decryptString(477488010 - 24244, -477488010 - -23225, (int) derivedKey);
        cache[23] = decryptString(477488010 - 24243, -477488010 - 3256, (int) derivedKey);
        cache[24] = decryptString(477488010 - 24242, 477488010 - 19189, (int) derivedKey);
        cache[25] = decryptString(477488010 - 24241, -477488010 - 1110, (int) derivedKey);
        cache[26] = decryptString(477488010 - 24240, -477488010 - -22716, (int) derivedKey);
        cache[27] = decryptString(477488010 - 24239, -477488010 - -1252, (int) derivedKey);
        cache[28] = decryptString(477488010 - 24238, -477488010 - 6812, (int) derivedKey);
        cache[29] = decryptString(477488010 - 24237, -477488010 - -11276, (int) derivedKey);
        cache[30] = decryptString(477488010 - 24236, -477488010 - -20190, (int) derivedKey);
        cache[31] = decryptString(477488010 - 24235, 477488010 - 21823, (int) derivedKey);
        cache[32] = decryptString(477488010 - 24234, 477488010 - 10766, (int) derivedKey);
        cache[33] = decryptString(477488010 - 24233, 477488010 - 20049, (int) derivedKey);
        cache[34] = decryptString(477488010 - 24232, 477488010 - 8206, (int) derivedKey);
        cache[35] = decryptString(477488010 - 24231, 477488010 - 14276, (int) derivedKey);
        cache[36] = decryptString(477488010 - 24230, 477488010 - 3918, (int) derivedKey);
        cache[37] = decryptString(477488010 - 24229, 477488010 - 2804, (int) derivedKey);
        cache[38] = decryptString(477488010 - 24228, 477488010 + 1335, (int) derivedKey);
        cache[39] = decryptString(477488010 - 24227, 477488010 - 2118, (int) derivedKey);
        cache[40] = decryptString(477488010 - 24226, 477488010 - 18235, (int) derivedKey);
        cache[41] = decryptString(477488010 - 24225, -477488010 - -5653, (int) derivedKey);
        cache[42] = decryptString(477488010 - 24224, -477488010 - 2195, (int) derivedKey);
        cache[43] = decryptString(477488010 - 24223, -477488010 - -24303, (int) derivedKey);
        cache[44] = decryptString(477488010 - 24222, 477488010 - 18317, (int) derivedKey);
        cache[45] = decryptString(477488010 - 24221, 477488010 - 816, (int) derivedKey);
        cache[46] = decryptString(477488010 - 24220, -477488010 - -8542, (int) derivedKey);
        cache[47] = decryptString(477488010 - 24219, -477488010 - -6991, (int) derivedKey);
        cache[48] = decryptString(477488010 - 24218, -477488010 - 1479, (int) derivedKey);
        cache[49] = decryptString(477488010 - 24217, 477488010 - 16544, (int) derivedKey);
        cache[50] = decryptString(477488010 - 24216, 477488010 - 12404, (int) derivedKey);
        cache[51] = decryptString(477488010 - 24215, -477488010 - -12175, (int) derivedKey);
        cache[52] = decryptString(477488010 - 24214, 477488010 - 1022, (int) derivedKey);
        cache[53] = decryptString(477488010 - 24213, 477488010 - 8112, (int) derivedKey);
        cache[54] = decryptString(477488010 - 24212, 477488010 - 2653, (int) derivedKey);
        cache[55] = decryptString(477488010 - 24211, 477488010 - 6249, (int) derivedKey);
        cache[56] = decryptString(477488010 - 24210, 477488010 - 9906, (int) derivedKey);
        cache[57] = decryptString(477488010 - 24209, 477488010 - 8544, (int) derivedKey);
        cache[58] = decryptString(477488010 - 24208, -477488010 - -20292, (int) derivedKey);
        cache[59] = decryptString(477488010 - 24207, 477488010 - 18551, (int) derivedKey);
        cache[60] = decryptString(477488010 - 24206, -477488010 - 1614, (int) derivedKey);
        cache[61] = decryptString(477488010 - 24205, -477488010 - -16677, (int) derivedKey);
        cache[62] = decryptString(477488010 - 24204, -477488010 - -13506, (int) derivedKey);
        cache[63] = decryptString(477488010 - 24203, 477488010 - 14454, (int) derivedKey);
        // The id sequence jumps at this slot, but each run of 64 slots still uses consecutive ids.
        // Taken together, the runs tile the id span without overlap, which keeps every decrypted
        // index used here distinct from the others.
        cache[64] = decryptString(477488010 - 24330, -477488010 - -24463, (int) derivedKey);
        cache[65] = decryptString(477488010 - 24329, -477488010 - 4252, (int) derivedKey);
        cache[66] = decryptString(477488010 - 24328, -477488010 - -7847, (int) derivedKey);
        cache[67] = decryptString(477488010 - 24327, -477488010 - -4957, (int) derivedKey);
        cache[68] = decryptString(477488010 - 24326, 477488010 - 16975, (int) derivedKey);
        cache[69] = decryptString(477488010 - 24325, 477488010 - 19495, (int) derivedKey);
        cache[70] = decryptString(477488010 - 24324, 477488010 - 9564, (int) derivedKey);
        cache[71] = decryptString(477488010 - 24323, -477488010 - -15010, (int) derivedKey);
        cache[72] = decryptString(477488010 - 24322, -477488010 - 6571, (int) derivedKey);
        cache[73] = decryptString(477488010 - 24321, 477488010 - 20355, (int) derivedKey);
        cache[74] = decryptString(477488010 - 24320, 477488010 - 7713, (int) derivedKey);
        cache[75] = decryptString(477488010 - 24319, -477488010 - 2654, (int) derivedKey);
        cache[76] = decryptString(477488010 - 24318, -477488010 - -1125, (int) derivedKey);
        cache[77] = decryptString(477488010 - 24317, -477488010 - -7521, (int) derivedKey);
        cache[78] = decryptString(477488010 - 24316, -477488010 - -12789, (int) derivedKey);
        cache[79] = decryptString(477488010 - 24315, -477488010 - -18941, (int) derivedKey);
        cache[80] = decryptString(477488010 - 24314, 477488010 + 3704, (int) derivedKey);
        cache[81] = decryptString(477488010 - 24313, 477488010 - 21446, (int) derivedKey);
        cache[82] = decryptString(477488010 - 24312, 477488010 - 25082, (int) derivedKey);
        cache[83] = decryptString(477488010 - 24311, 477488010 - 19706, (int) derivedKey);
        cache[84] = decryptString(477488010 - 24310, 477488010 - 15324, (int) derivedKey);
        cache[85] = decryptString(477488010 - 24309, -477488010 - -24920, (int) derivedKey);
        cache[86] = decryptString(477488010 - 24308, 477488010 - 6553, (int) derivedKey);
        cache[87] = decryptString(477488010 - 24307, 477488010 - 8559, (int) derivedKey);
        cache[88] = decryptString(477488010 - 24306, 477488010 - 6182, (int) derivedKey);
        cache[89] = decryptString(477488010 - 24305, -477488010 - -15627, (int) derivedKey);
        cache[90] = decryptString(477488010 - 24304, 477488010 - 14344, (int) derivedKey);
        cache[91] = decryptString(477488010 - 24303, -477488010 - -2181, (int) derivedKey);
        cache[92] = decryptString(477488010 - 24302, -477488010 - -18348, (int) derivedKey);
        cache[93] = decryptString(477488010 - 24301, 477488010 + 3417, (int) derivedKey);
        cache[94] = decryptString(477488010 - 24300, -477488010 - -20159, (int) derivedKey);
        cache[95] = decryptString(477488010 - 24299, -477488010 - 4059, (int) derivedKey);
        cache[96] = decryptString(477488010 - 24298, -477488010 - -3486, (int) derivedKey);
        cache[97] = decryptString(477488010 - 24297, 477488010 - 22375, (int) derivedKey);
        cache[98] = decryptString(477488010 - 24296, 477488010 + 6135, (int) derivedKey);
        cache[99] = decryptString(477488010 - 24295, 477488010 - 11690, (int) derivedKey);
        cache[100] = decryptString(477488010 - 24294, 477488010 - 5767, (int) derivedKey);
        cache[101] = decryptString(477488010 - 24293, 477488010 - 25269, (int) derivedKey);
        cache[102] = decryptString(477488010 - 24292, -477488010 - -21468, (int) derivedKey);
        cache[103] = decryptString(477488010 - 24291, -477488010 - -18040, (int) derivedKey);
        cache[104] = decryptString(477488010 - 24290, 477488010 - 15929, (int) derivedKey);
        cache[105] = decryptString(477488010 - 24289, -477488010 - -20802, (int) derivedKey);
        cache[106] = decryptString(477488010 - 24288, 477488010 - 3040, (int) derivedKey);
        cache[107] = decryptString(477488010 - 24287, 477488010 - 15281, (int) derivedKey);
        cache[108] = decryptString(477488010 - 24286, -477488010 - -10846, (int) derivedKey);
        cache[109] = decryptString(477488010 - 24285, -477488010 - -4922, (int) derivedKey);
        cache[110] = decryptString(477488010 - 24284, -477488010 - -14778, (int) derivedKey);
        cache[111] = decryptString(477488010 - 24283, -477488010 - -7574, (int) derivedKey);
        cache[112] = decryptString(477488010 - 24282, 477488010 - 1787, (int) derivedKey);
        cache[113] = decryptString(477488010 - 24281, 477488010 - 20820, (int) derivedKey);
        cache[114] = decryptString(477488010 - 24280, 477488010 - 23117, (int) derivedKey);
        cache[115] = decryptString(477488010 - 24279, 477488010 - 24226, (int) derivedKey);
        cache[116] = decryptString(477488010 - 24278, 477488010 - 4877, (int) derivedKey);
        cache[117] = decryptString(477488010 - 24277, 477488010 - 18403, (int) derivedKey);
        cache[118] = decryptString(477488010 - 24276, 477488010 - 14626, (int) derivedKey);
        cache[119] = decryptString(477488010 - 24275, 477488010 - 571, (int) derivedKey);
        cache[120] = decryptString(477488010 - 24274, -477488010 - -20750, (int) derivedKey);
        cache[121] = decryptString(477488010 - 24273, -477488010 - -19792, (int) derivedKey);
        cache[122] = decryptString(477488010 - 24272, -477488010 - -9813, (int) derivedKey);
        cache[123] = decryptString(477488010 - 24271, -477488010 - 1113, (int) derivedKey);
        cache[124] = decryptString(477488010 - 24270, -477488010 - -17017, (int) derivedKey);
        cache[125] = decryptString(477488010 - 24269, 477488010 - 16982, (int) derivedKey);
        cache[126] = decryptString(477488010 - 24268, -477488010 - -22908, (int) derivedKey);
        cache[127] = decryptString(477488010 - 24267, 477488010 - 13379, (int) derivedKey);
        cache[128] = decryptString(477488010 - 24394, -477488010 - -17829, (int) derivedKey);
        cache[129] = decryptString(477488010 - 24393, -477488010 - -12502, (int) derivedKey);
        cache[130] = decryptString(477488010 - 24392, -477488010 - -18284, (int) derivedKey);
        cache[131] = decryptString(477488010 - 24391, -477488010 - -2494, (int) derivedKey);
        cache[132] = decryptString(477488010 - 24390, 477488010 - 10558, (int) derivedKey);
        cache[133] = decryptString(477488010 - 24389, 477488010 - 11061, (int) derivedKey);
        cache[134] = decryptString(477488010 - 24388, 477488010 - 20556, (int) derivedKey);
        cache[135] = decryptString(477488010 - 24387, 477488010 - 6397, (int) derivedKey);
        cache[136] = decryptString(477488010 - 24386, -477488010 - -17080, (int) derivedKey);
        cache[137] = decryptString(477488010 - 24385, 477488010 - 22702, (int) derivedKey);
        cache[138] = decryptString(477488010 - 24384, -477488010 - 3576, (int) derivedKey);
        cache[139] = decryptString(477488010 - 24383, -477488010 - -13339, (int) derivedKey);
        cache[140] = decryptString(477488010 - 24382, -477488010 - 6958, (int) derivedKey);
        cache[141] = decryptString(477488010 - 24381, 477488010 + 5821, (int) derivedKey);
        cache[142] = decryptString(477488010 - 24380, -477488010 - 454, (int) derivedKey);
        cache[143] = decryptString(477488010 - 24379, 477488010 - 11595, (int) derivedKey);
        cache[144] = decryptString(477488010 - 24378, 477488010 - 8795, (int) derivedKey);
        cache[145] = decryptString(477488010 - 24377, 477488010 - 22634, (int) derivedKey);
        cache[146] = decryptString(477488010 - 24376, -477488010 - -6970, (int) derivedKey);
        cache[147] = decryptString(477488010 - 24375, 477488010 - 4954, (int) derivedKey);
        cache[148] = decryptString(477488010 - 24374, 477488010 - 8646, (int) derivedKey);
        cache[149] = decryptString(477488010 - 24373, -477488010 - -24727, (int) derivedKey);
        cache[150] = decryptString(477488010 - 24372, 477488010 - 10971, (int) derivedKey);
        cache[151] = decryptString(477488010 - 24371, 477488010 + 6443, (int) derivedKey);
        cache[152] = decryptString(477488010 - 24370, 477488010 - 2694, (int) derivedKey);
        cache[153] = decryptString(477488010 - 24369, -477488010 - -3753, (int) derivedKey);
        cache[154] = decryptString(477488010 - 24368, -477488010 - 4881, (int) derivedKey);
        cache[155] = decryptString(477488010 - 24367, -477488010 - -20741, (int) derivedKey);
        cache[156] = decryptString(477488010 - 24366, -477488010 - -6210, (int) derivedKey);
        cache[157] = decryptString(477488010 - 24365, 477488010 - 21142, (int) derivedKey);
        cache[158] = decryptString(477488010 - 24364, 477488010 + 5092, (int) derivedKey);
        cache[159] = decryptString(477488010 - 24363, 477488010 - 18748, (int) derivedKey);
        cache[160] = decryptString(477488010 - 24362, 477488010 - 23177, (int) derivedKey);
        cache[161] = decryptString(477488010 - 24361, 477488010 - 9984, (int) derivedKey);
        cache[162] = decryptString(477488010 - 24360, 477488010 - 4174, (int) derivedKey);
        cache[163] = decryptString(477488010 - 24359, -477488010 - -15691, (int) derivedKey);
        cache[164] = decryptString(477488010 - 24358, 477488010 + 2363, (int) derivedKey);
        cache[165] = decryptString(477488010 - 24357, -477488010 - 52, (int) derivedKey);
        cache[166] = decryptString(477488010 - 24356, 477488010 - 24848, (int) derivedKey);
        cache[167] = decryptString(477488010 - 24355, -477488010 - -15651, (int) derivedKey);
        cache[168] = decryptString(477488010 - 24354, 477488010 - 9276, (int) derivedKey);
        cache[169] = decryptString(477488010 - 24353, -477488010 - -8024, (int) derivedKey);
        cache[170] = decryptString(477488010 - 24352, 477488010 + 1592, (int) derivedKey);
        cache[171] = decryptString(477488010 - 24351, -477488010 - -17119, (int) derivedKey);
        cache[172] = decryptString(477488010 - 24350, -477488010 - -14160, (int) derivedKey);
        cache[173] = decryptString(477488010 - 24349, 477488010 - 7541, (int) derivedKey);
        cache[174] = decryptString(477488010 - 24348, 477488010 - 101, (int) derivedKey);
        cache[175] = decryptString(477488010 - 24347, -477488010 - 2346, (int) derivedKey);
        cache[176] = decryptString(477488010 - 24346, 477488010 + 5812, (int) derivedKey);
        cache[177] = decryptString(477488010 - 24345, 477488010 - 5364, (int) derivedKey);
        cache[178] = decryptString(477488010 - 24344, 477488010 - 23159, (int) derivedKey);
        cache[179] = decryptString(477488010 - 24343, 477488010 - 18635, (int) derivedKey);
        cache[180] = decryptString(477488010 - 24342, 477488010 - 6069, (int) derivedKey);
        cache[181] = decryptString(477488010 - 24341, 477488010 - 15408, (int) derivedKey);
        cache[182] = decryptString(477488010 - 24340, 477488010 - 11474, (int) derivedKey);
        cache[183] = decryptString(477488010 - 24339, -477488010 - -9597, (int) derivedKey);
        cache[184] = decryptString(477488010 - 24338, -477488010 - -5499, (int) derivedKey);
        cache[185] = decryptString(477488010 - 24337, -477488010 - 2013, (int) derivedKey);
        cache[186] = decryptString(477488010 - 24336, 477488010 + 6927, (int) derivedKey);
        cache[187] = decryptString(477488010 - 24335, -477488010 - -1860, (int) derivedKey);
        cache[188] = decryptString(477488010 - 24334, 477488010 - 22613, (int) derivedKey);
        cache[189] = decryptString(477488010 - 24333, 477488010 - 18415, (int) derivedKey);
        cache[190] = decryptString(477488010 - 24332, 477488010 - 3993, (int) derivedKey);
        cache[191] = decryptString(477488010 - 24331, 477488010 + 1567, (int) derivedKey);
        cache[192] = decryptString(477488010 - 24458, -477488010 - 5201, (int) derivedKey);
        cache[193] = decryptString(477488010 - 24457, -477488010 - -5175, (int) derivedKey);
        cache[194] = decryptString(477488010 - 24456, 477488010 - 16392, (int) derivedKey);
        cache[195] = decryptString(477488010 - 24455, 477488010 - 22221, (int) derivedKey);
        cache[196] = decryptString(477488010 - 24454, -477488010 - -10201, (int) derivedKey);
        cache[197] = decryptString(477488010 - 24453, -477488010 - 4427, (int) derivedKey);
        cache[198] = decryptString(477488010 - 24452, 477488010 + 681, (int) derivedKey);
        cache[199] = decryptString(477488010 - 24451, 477488010 - 11604, (int) derivedKey);
        cache[200] = decryptString(477488010 - 24450, 477488010 - 5112, (int) derivedKey);
        cache[201] = decryptString(477488010 - 24449, 477488010 - 6602, (int) derivedKey);
        cache[202] = decryptString(477488010 - 24448, -477488010 - -25191, (int) derivedKey);
        cache[203] = decryptString(477488010 - 24447, 477488010 - 19969, (int) derivedKey);
        cache[204] = decryptString(477488010 - 24446, 477488010 + 2219, (int) derivedKey);
        cache[205] = decryptString(477488010 - 24445, -477488010 - 1507, (int) derivedKey);
        cache[206] = decryptString(477488010 - 24444, -477488010 - -12960, (int) derivedKey);
        cache[207] = decryptString(477488010 - 24443, 477488010 - 21858, (int) derivedKey);
        cache[208] = decryptString(477488010 - 24442, -477488010 - 4847, (int) derivedKey);
        cache[209] = decryptString(477488010 - 24441, -477488010 - -21489, (int) derivedKey);
        cache[210] = decryptString(477488010 - 24440, -477488010 - -17508, (int) derivedKey);
        cache[211] = decryptString(477488010 - 24439, 477488010 - 22819, (int) derivedKey);
        cache[212] = decryptString(477488010 - 24438, -477488010 - -4149, (int) derivedKey);
        cache[213] = decryptString(477488010 - 24437, -477488010 - 5979, (int) derivedKey);
        cache[214] = decryptString(477488010 - 24436, 477488010 + 2801, (int) derivedKey);
        cache[215] = decryptString(477488010 - 24435, 477488010 - 11886, (int) derivedKey);
        cache[216] = decryptString(477488010 - 24434, -477488010 - 823, (int) derivedKey);
        cache[217] = decryptString(477488010 - 24433, -477488010 - -21057, (int) derivedKey);
        cache[218] = decryptString(477488010 - 24432, -477488010 - -17809, (int) derivedKey);
        cache[219] = decryptString(477488010 - 24431, 477488010 - 22947, (int) derivedKey);
        cache[220] = decryptString(477488010 - 24430, 477488010 - 20688, (int) derivedKey);
        cache[221] = decryptString(477488010 - 24429, -477488010 - -15359, (int) derivedKey);
        cache[222] = decryptString(477488010 - 24428, -477488010 - -18173, (int) derivedKey);
        cache[223] = decryptString(477488010 - 24427, 477488010 + 4180, (int) derivedKey);
        cache[224] = decryptString(477488010 - 24426, -477488010 - -21125, (int) derivedKey);
        cache[225] = decryptString(477488010 - 24425, 477488010 - 14151, (int) derivedKey);
        cache[226] = decryptString(477488010 - 24424, -477488010 - -4131, (int) derivedKey);
        cache[227] = decryptString(477488010 - 24423, 477488010 - 15053, (int) derivedKey);
        cache[228] = decryptString(477488010 - 24422, -477488010 - -15342, (int) derivedKey);
        cache[229] = decryptString(477488010 - 24421, -477488010 - -25423, (int) derivedKey);
        cache[230] = decryptString(477488010 - 24420, -477488010 - 4841, (int) derivedKey);
        cache[231] = decryptString(477488010 - 24419, -477488010 - -11091, (int) derivedKey);
        cache[232] = decryptString(477488010 - 24418, 477488010 + 2086, (int) derivedKey);
        cache[233] = decryptString(477488010 - 24417, -477488010 - 7184, (int) derivedKey);
        cache[234] = decryptString(477488010 - 24416, -477488010 - -24218, (int) derivedKey);
        cache[235] = decryptString(477488010 - 24415, 477488010 + 3292, (int) derivedKey);
        cache[236] = decryptString(477488010 - 24414, 477488010 - 3826, (int) derivedKey);
        cache[237] = decryptString(477488010 - 24413, 477488010 - 969, (int) derivedKey);
        cache[238] = decryptString(477488010 - 24412, -477488010 - -16032, (int) derivedKey);
        cache[239] = decryptString(477488010 - 24411, -477488010 - 4797, (int) derivedKey);
        cache[240] = decryptString(477488010 - 24410, 477488010 - 9230, (int) derivedKey);
        cache[241] = decryptString(477488010 - 24409, 477488010 - 20823, (int) derivedKey);
        cache[242] = decryptString(477488010 - 24408, -477488010 - -4757, (int) derivedKey);
        cache[243] = decryptString(477488010 - 24407, -477488010 - -19148, (int) derivedKey);
        cache[244] = decryptString(477488010 - 24406, -477488010 - -4261, (int) derivedKey);
        cache[245] = decryptString(477488010 - 24405, -477488010 - -13070, (int) derivedKey);
        cache[246] = decryptString(477488010 - 24404, -477488010 - -8179, (int) derivedKey);
        cache[247] = decryptString(477488010 - 24403, 477488010 - 7813, (int) derivedKey);
        cache[248] = decryptString(477488010 - 24402, -477488010 - 757, (int) derivedKey);
        cache[249] = decryptString(477488010 - 24401, 477488010 - 4823, (int) derivedKey);
        cache[250] = decryptString(477488010 - 24400, 477488010 - 12740, (int) derivedKey);
        cache[251] = decryptString(477488010 - 24399, 477488010 - 174, (int) derivedKey);
        cache[252] = decryptString(477488010 - 24398, 477488010 + 6095, (int) derivedKey);
        cache[253] = decryptString(477488010 - 24397, -477488010 - -8659, (int) derivedKey);
        cache[254] = decryptString(477488010 - 24396, 477488010 - 10598, (int) derivedKey);
        cache[255] = decryptString(477488010 - 24395, 477488010 - 4088, (int) derivedKey);
        cache[256] = decryptString(477488010 - 24010, -477488010 - -12153, (int) derivedKey);
        cache[257] = decryptString(477488010 - 24009, -477488010 - -22489, (int) derivedKey);
        cache[258] = decryptString(477488010 - 24008, 477488010 - 18565, (int) derivedKey);
        cache[259] = decryptString(477488010 - 24007, 477488010 + 4594, (int) derivedKey);
        cache[260] = decryptString(477488010 - 24006, 477488010 - 11858, (int) derivedKey);
        cache[261] = decryptString(477488010 - 24005, 477488010 + 5092, (int) derivedKey);
        cache[262] = decryptString(477488010 - 24004, 477488010 - 22502, (int) derivedKey);
        cache[263] = decryptString(477488010 - 24003, -477488010 - -16125, (int) derivedKey);
        cache[264] = decryptString(477488010 - 24002, 477488010 - 6087, (int) derivedKey);
        cache[265] = decryptString(477488010 - 24001, -477488010 - -14237, (int) derivedKey);
        cache[266] = decryptString(477488010 - 24000, 477488010 + 2632, (int) derivedKey);
        cache[267] = decryptString(477488010 - 23999, -477488010 - -17217, (int) derivedKey);
        cache[268] = decryptString(477488010 - 23998, 477488010 - 8563, (int) derivedKey);
        cache[269] = decryptString(477488010 - 23997, -477488010 - -23578, (int) derivedKey);
        cache[270] = decryptString(477488010 - 23996, 477488010 - 9180, (int) derivedKey);
        cache[271] = decryptString(477488010 - 23995, -477488010 - -4848, (int) derivedKey);
        cache[272] = decryptString(477488010 - 23994, 477488010 - 12795, (int) derivedKey);
        cache[273] = decryptString(477488010 - 23993, -477488010 - -22472, (int) derivedKey);
        cache[274] = decryptString(477488010 - 23992, -477488010 - -13677, (int) derivedKey);
        cache[275] = decryptString(477488010 - 23991, -477488010 - -6989, (int) derivedKey);
        cache[276] = decryptString(477488010 - 23990, 477488010 + 5921, (int) derivedKey);
        cache[277] = decryptString(477488010 - 23989, 477488010 - 18330, (int) derivedKey);
        cache[278] = decryptString(477488010 - 23988, -477488010 - -22135, (int) derivedKey);
        cache[279] = decryptString(477488010 - 23987, -477488010 - -6186, (int) derivedKey);
        cache[280] = decryptString(477488010 - 23986, 477488010 + 590, (int) derivedKey);
        cache[281] = decryptString(477488010 - 23985, -477488010 - 2078, (int) derivedKey);
        cache[282] = decryptString(477488010 - 23984, -477488010 - -90, (int) derivedKey);
        cache[283] = decryptString(477488010 - 23983, 477488010 - 3434, (int) derivedKey);
        cache[284] = decryptString(477488010 - 23982, -477488010 - -12762, (int) derivedKey);
        cache[285] = decryptString(477488010 - 23981, -477488010 - -8574, (int) derivedKey);
        cache[286] = decryptString(477488010 - 23980, 477488010 - 8707, (int) derivedKey);
        cache[287] = decryptString(477488010 - 23979, 477488010 - 13902, (int) derivedKey);
        cache[288] = decryptString(477488010 - 23978, 477488010 - 881, (int) derivedKey);
        cache[289] = decryptString(477488010 - 23977, -477488010 - -6825, (int) derivedKey);
        cache[290] = decryptString(477488010 - 23976, -477488010 - -7156, (int) derivedKey);
        cache[291] = decryptString(477488010 - 23975, -477488010 - 1700, (int) derivedKey);
        cache[292] = decryptString(477488010 - 23974, 477488010 - 18938, (int) derivedKey);
        cache[293] = decryptString(477488010 - 23973, 477488010 - 16616, (int) derivedKey);
        cache[294] = decryptString(477488010 - 23972, -477488010 - 6377, (int) derivedKey);
        cache[295] = decryptString(477488010 - 23971, 477488010 - 18689, (int) derivedKey);
        cache[296] = decryptString(477488010 - 23970, -477488010 - -4947, (int) derivedKey);
        cache[297] = decryptString(477488010 - 23969, 477488010 - 1231, (int) derivedKey);
        cache[298] = decryptString(477488010 - 23968, -477488010 - 4819, (int) derivedKey);
        cache[299] = decryptString(477488010 - 23967, 477488010 - 5540, (int) derivedKey);
        cache[300] = decryptString(477488010 - 23966, 477488010 - 7011, (int) derivedKey);
        cache[301] = decryptString(477488010 - 23965, -477488010 - 825, (int) derivedKey);
        cache[302] = decryptString(477488010 - 23964, -477488010 - 6882, (int) derivedKey);
        cache[303] = decryptString(477488010 - 23963, 477488010 - 13206, (int) derivedKey);
        cache[304] = decryptString(477488010 - 23962, 477488010 + 5416, (int) derivedKey);
        cache[305] = decryptString(477488010 - 23961, -477488010 - -9997, (int) derivedKey);
        cache[306] = decryptString(477488010 - 23960, 477488010 - 19562, (int) derivedKey);
        cache[307] = decryptString(477488010 - 23959, 477488010 + 3813, (int) derivedKey);
        cache[308] = decryptString(477488010 - 23958, -477488010 - -19958, (int) derivedKey);
        cache[309] = decryptString(477488010 - 23957, 477488010 - 11212, (int) derivedKey);
        cache[310] = decryptString(477488010 - 23956, -477488010 - 6511, (int) derivedKey);
        cache[311] = decryptString(477488010 - 23955, -477488010 - -11596, (int) derivedKey);
        cache[312] = decryptString(477488010 - 23954, -477488010 - -16813, (int) derivedKey);
        cache[313] = decryptString(477488010 - 23953, 477488010 - 12449, (int) derivedKey);
        cache[314] = decryptString(477488010 - 23952, -477488010 - -2805, (int) derivedKey);
        cache[315] = decryptString(477488010 - 23951, -477488010 - 5659, (int) derivedKey);
        cache[316] = decryptString(477488010 - 23950, -477488010 - -4197, (int) derivedKey);
        cache[317] = decryptString(477488010 - 23949, 477488010 - 3929, (int) derivedKey);
        cache[318] = decryptString(477488010 - 23948, -477488010 - -13591, (int) derivedKey);
        cache[319] = decryptString(477488010 - 23947, -477488010 - 6084, (int) derivedKey);
        cache[320] = decryptString(477488010 - 24074, -477488010 - 4096, (int) derivedKey);
        cache[321] = decryptString(477488010 - 24073, 477488010 - 19956, (int) derivedKey);
        cache[322] = decryptString(477488010 - 24072, -477488010 - -7148, (int) derivedKey);
        cache[323] = decryptString(477488010 - 24071, -477488010 - -1134, (int) derivedKey);
        cache[324] = decryptString(477488010 - 24070, -477488010 - -10850, (int) derivedKey);
        cache[325] = decryptString(477488010 - 24069, 477488010 - 201, (int) derivedKey);
        cache[326] = decryptString(477488010 - 24068, 477488010 - 12561, (int) derivedKey);
        cache[327] = decryptString(477488010 - 24067, 477488010 - 3152, (int) derivedKey);
        cache[328] = decryptString(477488010 - 24066, 477488010 - 20903, (int) derivedKey);
        cache[329] = decryptString(477488010 - 24065, -477488010 - -458, (int) derivedKey);
        cache[330] = decryptString(477488010 - 24064, -477488010 - -21962, (int) derivedKey);
        cache[331] = decryptString(477488010 - 24063, -477488010 - -12743, (int) derivedKey);
        cache[332] = decryptString(477488010 - 24062, 477488010 - 10408, (int) derivedKey);
        cache[333] = decryptString(477488010 - 24061, 477488010 - 9979, (int) derivedKey);
        cache[334] = decryptString(477488010 - 24060, 477488010 - 13649, (int) derivedKey);
        cache[335] = decryptString(477488010 - 24059, 477488010 - 18522, (int) derivedKey);
        cache[336] = decryptString(477488010 - 24058, -477488010 - -24148, (int) derivedKey);
        cache[337] = decryptString(477488010 - 24057, -477488010 - 112, (int) derivedKey);
        cache[338] = decryptString(477488010 - 24056, 477488010 - 16182, (int) derivedKey);
        cache[339] = decryptString(477488010 - 24055, -477488010 - 1733, (int) derivedKey);
        cache[340] = decryptString(477488010 - 24054, 477488010 - 11504, (int) derivedKey);
        cache[341] = decryptString(477488010 - 24053, 477488010 - 6617, (int) derivedKey);
        cache[342] = decryptString(477488010 - 24052, -477488010 - 1815, (int) derivedKey);
        cache[343] = decryptString(477488010 - 24051, 477488010 - 5639, (int) derivedKey);
        cache[344] = decryptString(477488010 - 24050, -477488010 - -2627, (int) derivedKey);
        cache[345] = decryptString(477488010 - 24049, -477488010 - 5684, (int) derivedKey);
        cache[346] = decryptString(477488010 - 24048, 477488010 - 12300, (int) derivedKey);
        cache[347] = decryptString(477488010 - 24047, 477488010 - 12546, (int) derivedKey);
        cache[348] = decryptString(477488010 - 24046, -477488010 - -6587, (int) derivedKey);
        cache[349] = decryptString(477488010 - 24045, -477488010 - -24527, (int) derivedKey);
        cache[350] = decryptString(477488010 - 24044, 477488010 - 6113, (int) derivedKey);
        cache[351] = decryptString(477488010 - 24043, -477488010 - 4494, (int) derivedKey);
        cache[352] = decryptString(477488010 - 24042, -477488010 - -18656, (int) derivedKey);
        cache[353] = decryptString(477488010 - 24041, -477488010 - 3967, (int) derivedKey);
        cache[354] = decryptString(477488010 - 24040, -477488010 - -12573, (int) derivedKey);
        cache[355] = decryptString(477488010 - 24039, -477488010 - -23326, (int) derivedKey);
        cache[356] = decryptString(477488010 - 24038, -477488010 - -20832, (int) derivedKey);
        cache[357] = decryptString(477488010 - 24037, 477488010 + 5173, (int) derivedKey);
        cache[358] = decryptString(477488010 - 24036, -477488010 - -10468, (int) derivedKey);
        cache[359] = decryptString(477488010 - 24035, -477488010 - -2820, (int) derivedKey);
        cache[360] = decryptString(477488010 - 24034, 477488010 - 4359, (int) derivedKey);
        cache[361] = decryptString(477488010 - 24033, 477488010 - 9168, (int) derivedKey);
        cache[362] = decryptString(477488010 - 24032, 477488010 + 4595, (int) derivedKey);
        cache[363] = decryptString(477488010 - 24031, 477488010 - 22832, (int) derivedKey);
        cache[364] = decryptString(477488010 - 24030, 477488010 - 4250, (int) derivedKey);
        cache[365] = decryptString(477488010 - 24029, -477488010 - -24990, (int) derivedKey);
        cache[366] = decryptString(477488010 - 24028, 477488010 - 6228, (int) derivedKey);
        cache[367] = decryptString(477488010 - 24027, 477488010 - 18496, (int) derivedKey);
        cache[368] = decryptString(477488010 - 24026, -477488010 - -24609, (int) derivedKey);
        cache[369] = decryptString(477488010 - 24025, 477488010 - 7843, (int) derivedKey);
        cache[370] = decryptString(477488010 - 24024, -477488010 - 4273, (int) derivedKey);
        cache[371] = decryptString(477488010 - 24023, 477488010 - 12438, (int) derivedKey);
        cache[372] = decryptString(477488010 - 24022, 477488010 - 8880, (int) derivedKey);
        cache[373] = decryptString(477488010 - 24021, 477488010 + 6209, (int) derivedKey);
        cache[374] = decryptString(477488010 - 24020, 477488010 + 3043, (int) derivedKey);
        cache[375] = decryptString(477488010 - 24019, 477488010 - 19304, (int) derivedKey);
        cache[376] = decryptString(477488010 - 24018, 477488010 - 798, (int) derivedKey);
        cache[377] = decryptString(477488010 - 24017, -477488010 - -5524, (int) derivedKey);
        cache[378] = decryptString(477488010 - 24016, -477488010 - -24656, (int) derivedKey);
        cache[379] = decryptString(477488010 - 24015, 477488010 + 128, (int) derivedKey);
        cache[380] = decryptString(477488010 - 24014, 477488010 + 1229, (int) derivedKey);
        cache[381] = decryptString(477488010 - 24013, 477488010 - 18882, (int) derivedKey);
        cache[382] = decryptString(477488010 - 24012, 477488010 - 4290, (int) derivedKey);
        cache[383] = decryptString(477488010 - 24011, -477488010 - -17720, (int) derivedKey);
        cache[384] = decryptString(477488010 - 24138, -477488010 - 6994, (int) derivedKey);
        cache[385] = decryptString(477488010 - 24137, 477488010 - 22938, (int) derivedKey);
        cache[386] = decryptString(477488010 - 24136, 477488010 - 13471, (int) derivedKey);
        cache[387] = decryptString(477488010 - 24135, 477488010 - 11204, (int) derivedKey);
        cache[388] = decryptString(477488010 - 24134, -477488010 - -15183, (int) derivedKey);
        cache[389] = decryptString(477488010 - 24133, 477488010 + 330, (int) derivedKey);
        cache[390] = decryptString(477488010 - 24132, 477488010 - 15318, (int) derivedKey);
        cache[391] = decryptString(477488010 - 24131, -477488010 - -4606, (int) derivedKey);
        cache[392] = decryptString(477488010 - 24130, -477488010 - 5865, (int) derivedKey);
        cache[393] = decryptString(477488010 - 24129, -477488010 - -16320, (int) derivedKey);
        cache[394] = decryptString(477488010 - 24128, -477488010 - -13972, (int) derivedKey);
        cache[395] = decryptString(477488010 - 24127, 477488010 + 1431, (int) derivedKey);
        cache[396] = decryptString(477488010 - 24126, 477488010 - 7095, (int) derivedKey);
        cache[397] = decryptString(477488010 - 24125, 477488010 + 5204, (int) derivedKey);
        cache[398] = decryptString(477488010 - 24124, 477488010 - 1117, (int) derivedKey);
        cache[399] = decryptString(477488010 - 24123, -477488010 - 2855, (int) derivedKey);
        cache[400] = decryptString(477488010 - 24122, 477488010 - 23290, (int) derivedKey);
        cache[401] = decryptString(477488010 - 24121, 477488010 - 12537, (int) derivedKey);
        cache[402] = decryptString(477488010 - 24120, -477488010 - -18411, (int) derivedKey);
        cache[403] = decryptString(477488010 - 24119, -477488010 - -24574, (int) derivedKey);
        cache[404] = decryptString(477488010 - 24118, 477488010 - 15919, (int) derivedKey);
        cache[405] = decryptString(477488010 - 24117, -477488010 - 4209, (int) derivedKey);
        cache[406] = decryptString(477488010 - 24116, -477488010 - -24050, (int) derivedKey);
        cache[407] = decryptString(477488010 - 24115, -477488010 - -22545, (int) derivedKey);
        cache[408] = decryptString(477488010 - 24114, -477488010 - 4056, (int) derivedKey);
        cache[409] = decryptString(477488010 - 24113, 477488010 + 3332, (int) derivedKey);
        cache[410] = decryptString(477488010 - 24112, 477488010 - 4312, (int) derivedKey);
        cache[411] = decryptString(477488010 - 24111, 477488010 - 2642, (int) derivedKey);
        cache[412] = decryptString(477488010 - 24110, 477488010 - 154, (int) derivedKey);
        cache[413] = decryptString(477488010 - 24109, 477488010 - 5173, (int) derivedKey);
        cache[414] = decryptString(477488010 - 24108, -477488010 - -13396, (int) derivedKey);
        cache[415] = decryptString(477488010 - 24107, 477488010 - 10311, (int) derivedKey);
        cache[416] = decryptString(477488010 - 24106, 477488010 - 19897, (int) derivedKey);
        cache[417] = decryptString(477488010 - 24105, -477488010 - -9557, (int) derivedKey);
        cache[418] = decryptString(477488010 - 24104, 477488010 - 14951, (int) derivedKey);
        cache[419] = decryptString(477488010 - 24103, -477488010 - -23465, (int) derivedKey);
        cache[420] = decryptString(477488010 - 24102, 477488010 - 55, (int) derivedKey);
        cache[421] = decryptString(477488010 - 24101, 477488010 - 12230, (int) derivedKey);
        cache[422] = decryptString(477488010 - 24100, -477488010 - -12133, (int) derivedKey);
        cache[423] = decryptString(477488010 - 24099, 477488010 - 17822, (int) derivedKey);
        cache[424] = decryptString(477488010 - 24098, 477488010 - 17312, (int) derivedKey);
        cache[425] = decryptString(477488010 - 24097, -477488010 - 3411, (int) derivedKey);
        cache[426] = decryptString(477488010 - 24096, -477488010 - 5993, (int) derivedKey);
        cache[427] = decryptString(477488010 - 24095, 477488010 - 4983, (int) derivedKey);
        cache[428] = decryptString(477488010 - 24094, 477488010 - 19427, (int) derivedKey);
        cache[429] = decryptString(477488010 - 24093, -477488010 - -21028, (int) derivedKey);
        cache[430] = decryptString(477488010 - 24092, -477488010 - -9595, (int) derivedKey);
        cache[431] = decryptString(477488010 - 24091, -477488010 - 2978, (int) derivedKey);
        cache[432] = decryptString(477488010 - 24090, -477488010 - -14062, (int) derivedKey);
        cache[433] = decryptString(477488010 - 24089, 477488010 + 2462, (int) derivedKey);
        cache[434] = decryptString(477488010 - 24088, -477488010 - -3131, (int) derivedKey);
        cache[435] = decryptString(477488010 - 24087, -477488010 - -7630, (int) derivedKey);
        cache[436] = decryptString(477488010 - 24086, 477488010 - 8157, (int) derivedKey);
        cache[437] = decryptString(477488010 - 24085, 477488010 - 3242, (int) derivedKey);
        cache[438] = decryptString(477488010 - 24084, 477488010 - 4514, (int) derivedKey);
        cache[439] = decryptString(477488010 - 24083, 477488010 - 8842, (int) derivedKey);
        cache[440] = decryptString(477488010 - 24082, 477488010 + 6845, (int) derivedKey);
        cache[441] = decryptString(477488010 - 24081, -477488010 - -11771, (int) derivedKey);
        cache[442] = decryptString(477488010 - 24080, -477488010 - -24927, (int) derivedKey);
        cache[443] = decryptString(477488010 - 24079, 477488010 - 3602, (int) derivedKey);
        cache[444] = decryptString(477488010 - 24078, -477488010 - -4678, (int) derivedKey);
        cache[445] = decryptString(477488010 - 24077, 477488010 - 1811, (int) derivedKey);
        cache[446] = decryptString(477488010 - 24076, 477488010 + 1567, (int) derivedKey);
        cache[447] = decryptString(477488010 - 24075, -477488010 - -17451, (int) derivedKey);
        cache[448] = decryptString(477488010 - 24202, -477488010 - -22569, (int) derivedKey);
        cache[449] = decryptString(477488010 - 24201, -477488010 - -7991, (int) derivedKey);
        cache[450] = decryptString(477488010 - 24200, 477488010 - 13680, (int) derivedKey);
        cache[451] = decryptString(477488010 - 24199, 477488010 + 4826, (int) derivedKey);
        cache[452] = decryptString(477488010 - 24198, 477488010 - 6695, (int) derivedKey);
        cache[453] = decryptString(477488010 - 24197, -477488010 - -12189, (int) derivedKey);
        cache[454] = decryptString(477488010 - 24196, -477488010 - -188, (int) derivedKey);
        cache[455] = decryptString(477488010 - 24195, -477488010 - -22512, (int) derivedKey);
        cache[456] = decryptString(477488010 - 24194, 477488010 - 24947, (int) derivedKey);
        cache[457] = decryptString(477488010 - 24193, -477488010 - -17762, (int) derivedKey);
        cache[458] = decryptString(477488010 - 24192, -477488010 - -9179, (int) derivedKey);
        cache[459] = decryptString(477488010 - 24191, -477488010 - -13579, (int) derivedKey);
        cache[460] = decryptString(477488010 - 24190, 477488010 - 7047, (int) derivedKey);
        cache[461] = decryptString(477488010 - 24189, 477488010 - 12159, (int) derivedKey);
        cache[462] = decryptString(477488010 - 24188, 477488010 - 3960, (int) derivedKey);
        cache[463] = decryptString(477488010 - 24187, 477488010 - 25068, (int) derivedKey);
        cache[464] = decryptString(477488010 - 24186, -477488010 - -21911, (int) derivedKey);
        cache[465] = decryptString(477488010 - 24185, 477488010 + 69, (int) derivedKey);
        cache[466] = decryptString(477488010 - 24184, -477488010 - -8719, (int) derivedKey);
        cache[467] = decryptString(477488010 - 24183, -477488010 - -236, (int) derivedKey);
        cache[468] = decryptString(477488010 - 24182, 477488010 - 24506, (int) derivedKey);
        cache[469] = decryptString(477488010 - 24181, -477488010 - 1117, (int) derivedKey);
        cache[470] = decryptString(477488010 - 24180, -477488010 - -1175, (int) derivedKey);
        cache[471] = decryptString(477488010 - 24179, -477488010 - 7075, (int) derivedKey);
        cache[472] = decryptString(477488010 - 24178, -477488010 - 3393, (int) derivedKey);
        cache[473] = decryptString(477488010 - 24177, -477488010 - -17100, (int) derivedKey);
        cache[474] = decryptString(477488010 - 24176, -477488010 - -25430, (int) derivedKey);
        cache[475] = decryptString(477488010 - 24175, -477488010 - -16247, (int) derivedKey);
        cache[476] = decryptString(477488010 - 24174, 477488010 - 15644, (int) derivedKey);
        cache[477] = decryptString(477488010 - 24173, 477488010 + 756, (int) derivedKey);
        cache[478] = decryptString(477488010 - 24172, -477488010 - -14364, (int) derivedKey);
        cache[479] = decryptString(477488010 - 24171, -477488010 - -13369, (int) derivedKey);
        cache[480] = decryptString(477488010 - 24170, -477488010 - 2730, (int) derivedKey);
        cache[481] = decryptString(477488010 - 24169, 477488010 + 5856, (int) derivedKey);
        cache[482] = decryptString(477488010 - 24168, -477488010 - -14598, (int) derivedKey);
        cache[483] = decryptString(477488010 - 24167, 477488010 - 20859, (int) derivedKey);
        cache[484] = decryptString(477488010 - 24166, 477488010 - 6477, (int) derivedKey);
        cache[485] = decryptString(477488010 - 24165, -477488010 - -20379, (int) derivedKey);
        cache[486] = decryptString(477488010 - 24164, -477488010 - -24422, (int) derivedKey);
        cache[487] = decryptString(477488010 - 24163, 477488010 - 6290, (int) derivedKey);
        cache[488] = decryptString(477488010 - 24162, 477488010 - 4227, (int) derivedKey);
        cache[489] = decryptString(477488010 - 24161, 477488010 - 189, (int) derivedKey);
        cache[490] = decryptString(477488010 - 24160, 477488010 + 6912, (int) derivedKey);
        cache[491] = decryptString(477488010 - 24159, -477488010 - -362, (int) derivedKey);
        cache[492] = decryptString(477488010 - 24158, -477488010 - -16998, (int) derivedKey);
        cache[493] = decryptString(477488010 - 24157, -477488010 - -6207, (int) derivedKey);
        cache[494] = decryptString(477488010 - 24156, 477488010 - 21282, (int) derivedKey);
        cache[495] = decryptString(477488010 - 24155, 477488010 - 19845, (int) derivedKey);
        cache[496] = decryptString(477488010 - 24154, -477488010 - -15684, (int) derivedKey);
        cache[497] = decryptString(477488010 - 24153, 477488010 - 20461, (int) derivedKey);
        cache[498] = decryptString(477488010 - 24152, -477488010 - 2051, (int) derivedKey);
        cache[499] = decryptString(477488010 - 24151, -477488010 - -18746, (int) derivedKey);
        cache[500] = decryptString(477488010 - 24150, 477488010 - 1345, (int) derivedKey);
        cache[501] = decryptString(477488010 - 24149, -477488010 - -10862, (int) derivedKey);
        cache[502] = decryptString(477488010 - 24148, -477488010 - -12254, (int) derivedKey);
        cache[503] = decryptString(477488010 - 24147, 477488010 + 6230, (int) derivedKey);
        cache[504] = decryptString(477488010 - 24146, -477488010 - -4968, (int) derivedKey);
        cache[505] = decryptString(477488010 - 24145, -477488010 - -6174, (int) derivedKey);
        cache[506] = decryptString(477488010 - 24144, -477488010 - -10868, (int) derivedKey);
        cache[507] = decryptString(477488010 - 24143, -477488010 - -21069, (int) derivedKey);
        cache[508] = decryptString(477488010 - 24142, -477488010 - -19863, (int) derivedKey);
        cache[509] = decryptString(477488010 - 24141, -477488010 - -6561, (int) derivedKey);
        cache[510] = decryptString(477488010 - 24140, -477488010 - 3525, (int) derivedKey);
        cache[511] = decryptString(477488010 - 24139, 477488010 - 2794, (int) derivedKey);
        cache[512] = decryptString(477488010 - 23754, 477488010 - 15976, (int) derivedKey);
        cache[513] = decryptString(477488010 - 23753, -477488010 - -23975, (int) derivedKey);
        cache[514] = decryptString(477488010 - 23752, -477488010 - -4959, (int) derivedKey);
        cache[515] = decryptString(477488010 - 23751, -477488010 - -3794, (int) derivedKey);
        cache[516] = decryptString(477488010 - 23750, -477488010 - -7721, (int) derivedKey);
        cache[517] = decryptString(477488010 - 23749, 477488010 + 4765, (int) derivedKey);
        cache[518] = decryptString(477488010 - 23748, 477488010 - 6559, (int) derivedKey);
        cache[519] = decryptString(477488010 - 23747, 477488010 + 6717, (int) derivedKey);
        cache[520] = decryptString(477488010 - 23746, 477488010 + 5025, (int) derivedKey);
        cache[521] = decryptString(477488010 - 23745, -477488010 - 4427, (int) derivedKey);
        cache[522] = decryptString(477488010 - 23744, -477488010 - -25218, (int) derivedKey);
        cache[523] = decryptString(477488010 - 23743, 477488010 - 8468, (int) derivedKey);
        cache[524] = decryptString(477488010 - 23742, 477488010 + 4889, (int) derivedKey);
        cache[525] = decryptString(477488010 - 23741, 477488010 + 438, (int) derivedKey);
        cache[526] = decryptString(477488010 - 23740, 477488010 + 5821, (int) derivedKey);
        cache[527] = decryptString(477488010 - 23739, -477488010 - -24093, (int) derivedKey);
        cache[528] = decryptString(477488010 - 23738, 477488010 - 21988, (int) derivedKey);
        cache[529] = decryptString(477488010 - 23737, -477488010 - -9248, (int) derivedKey);
        cache[530] = decryptString(477488010 - 23736, 477488010 - 25049, (int) derivedKey);
        cache[531] = decryptString(477488010 - 23735, -477488010 - -11090, (int) derivedKey);
        cache[532] = decryptString(477488010 - 23734, 477488010 - 20839, (int) derivedKey);
        cache[533] = decryptString(477488010 - 23733, 477488010 + 1561, (int) derivedKey);
        cache[534] = decryptString(477488010 - 23732, -477488010 - -13197, (int) derivedKey);
        cache[535] = decryptString(477488010 - 23731, 477488010 - 1116, (int) derivedKey);
        cache[536] = decryptString(477488010 - 23730, 477488010 - 10172, (int) derivedKey);
        cache[537] = decryptString(477488010 - 23729, -477488010 - 5430, (int) derivedKey);
        cache[538] = decryptString(477488010 - 23728, 477488010 - 22299, (int) derivedKey);
        cache[539] = decryptString(477488010 - 23727, -477488010 - 6548, (int) derivedKey);
        cache[540] = decryptString(477488010 - 23726, 477488010 - 2927, (int) derivedKey);
        cache[541] = decryptString(477488010 - 23725, 477488010 - 6606, (int) derivedKey);
        cache[542] = decryptString(477488010 - 23724, -477488010 - 687, (int) derivedKey);
        cache[543] = decryptString(477488010 - 23723, 477488010 + 2606, (int) derivedKey);
        cache[544] = decryptString(477488010 - 23722, 477488010 - 2605, (int) derivedKey);
        cache[545] = decryptString(477488010 - 23721, 477488010 - 5327, (int) derivedKey);
        cache[546] = decryptString(477488010 - 23720, -477488010 - -17010, (int) derivedKey);
        cache[547] = decryptString(477488010 - 23719, 477488010 + 1712, (int) derivedKey);
        cache[548] = decryptString(477488010 - 23718, 477488010 - 16338, (int) derivedKey);
        cache[549] = decryptString(477488010 - 23717, -477488010 - -7907, (int) derivedKey);
        cache[550] = decryptString(477488010 - 23716, -477488010 - -2777, (int) derivedKey);
        cache[551] = decryptString(477488010 - 23715, 477488010 + 837, (int) derivedKey);
        cache[552] = decryptString(477488010 - 23714, 477488010 + 3214, (int) derivedKey);
        cache[553] = decryptString(477488010 - 23713, -477488010 - -15389, (int) derivedKey);
        cache[554] = decryptString(477488010 - 23712, 477488010 + 1672, (int) derivedKey);
        cache[555] = decryptString(477488010 - 23711, 477488010 + 1925, (int) derivedKey);
        cache[556] = decryptString(477488010 - 23710, 477488010 - 17505, (int) derivedKey);
        cache[557] = decryptString(477488010 - 23709, -477488010 - -5991, (int) derivedKey);
        cache[558] = decryptString(477488010 - 23708, 477488010 + 4800, (int) derivedKey);
        cache[559] = decryptString(477488010 - 23707, 477488010 - 24425, (int) derivedKey);
        cache[560] = decryptString(477488010 - 23706, 477488010 - 7889, (int) derivedKey);
        cache[561] = decryptString(477488010 - 23705, 477488010 - 6538, (int) derivedKey);
        cache[562] = decryptString(477488010 - 23704, -477488010 - -10244, (int) derivedKey);
        cache[563] = decryptString(477488010 - 23703, 477488010 - 22317, (int) derivedKey);
        cache[564] = decryptString(477488010 - 23702, 477488010 - 14132, (int) derivedKey);
        cache[565] = decryptString(477488010 - 23701, 477488010 - 10097, (int) derivedKey);
        cache[566] = decryptString(477488010 - 23700, 477488010 - 4911, (int) derivedKey);
        cache[567] = decryptString(477488010 - 23699, 477488010 - 436, (int) derivedKey);
        cache[568] = decryptString(477488010 - 23698, -477488010 - -6067, (int) derivedKey);
        cache[569] = decryptString(477488010 - 23697, -477488010 - -19352, (int) derivedKey);
        cache[570] = decryptString(477488010 - 23696, -477488010 - 2753, (int) derivedKey);
        cache[571] = decryptString(477488010 - 23695, 477488010 - 10652, (int) derivedKey);
        cache[572] = decryptString(477488010 - 23694, -477488010 - -20932, (int) derivedKey);
        cache[573] = decryptString(477488010 - 23693, 477488010 - 2367, (int) derivedKey);
        cache[574] = decryptString(477488010 - 23692, 477488010 + 2262, (int) derivedKey);
        cache[575] = decryptString(477488010 - 23691, 477488010 - 4231, (int) derivedKey);
        cache[576] = decryptString(477488010 - 23818, -477488010 - -8387, (int) derivedKey);
        cache[577] = decryptString(477488010 - 23817, -477488010 - -6364, (int) derivedKey);
        cache[578] = decryptString(477488010 - 23816, -477488010 - -25025, (int) derivedKey);
        cache[579] = decryptString(477488010 - 23815, -477488010 - -14509, (int) derivedKey);
        cache[580] = decryptString(477488010 - 23814, 477488010 - 14029, (int) derivedKey);
        cache[581] = decryptString(477488010 - 23813, -477488010 - -20043, (int) derivedKey);
        cache[582] = decryptString(477488010 - 23812, -477488010 - 75, (int) derivedKey);
        cache[583] = decryptString(477488010 - 23811, 477488010 - 22687, (int) derivedKey);
        cache[584] = decryptString(477488010 - 23810, 477488010 + 475, (int) derivedKey);
        cache[585] = decryptString(477488010 - 23809, -477488010 - -17211, (int) derivedKey);
        cache[586] = decryptString(477488010 - 23808, 477488010 + 5078, (int) derivedKey);
        cache[587] = decryptString(477488010 - 23807, 477488010 - 23680, (int) derivedKey);
        cache[588] = decryptString(477488010 - 23806, -477488010 - -24909, (int) derivedKey);
        cache[589] = decryptString(477488010 - 23805, 477488010 - 10452, (int) derivedKey);
        cache[590] = decryptString(477488010 - 23804, 477488010 + 2343, (int) derivedKey);
        cache[591] = decryptString(477488010 - 23803, -477488010 - -11900, (int) derivedKey);
        cache[592] = decryptString(477488010 - 23802, 477488010 - 1326, (int) derivedKey);
        cache[593] = decryptString(477488010 - 23801, 477488010 - 7268, (int) derivedKey);
        cache[594] = decryptString(477488010 - 23800, -477488010 - -1934, (int) derivedKey);
        cache[595] = decryptString(477488010 - 23799, -477488010 - -25453, (int) derivedKey);
        cache[596] = decryptString(477488010 - 23798, 477488010 - 21395, (int) derivedKey);
        cache[597] = decryptString(477488010 - 23797, -477488010 - -24603, (int) derivedKey);
        cache[598] = decryptString(477488010 - 23796, -477488010 - 3454, (int) derivedKey);
        cache[599] = decryptString(477488010 - 23795, -477488010 - -2009, (int) derivedKey);
        cache[600] = decryptString(477488010 - 23794, 477488010 - 18775, (int) derivedKey);
        cache[601] = decryptString(477488010 - 23793, 477488010 - 20471, (int) derivedKey);
        cache[602] = decryptString(477488010 - 23792, 477488010 - 19559, (int) derivedKey);
        cache[603] = decryptString(477488010 - 23791, -477488010 - -15163, (int) derivedKey);
        cache[604] = decryptString(477488010 - 23790, 477488010 - 8008, (int) derivedKey);
        cache[605] = decryptString(477488010 - 23789, 477488010 + 364, (int) derivedKey);
        cache[606] = decryptString(477488010 - 23788, -477488010 - -11006, (int) derivedKey);
        cache[607] = decryptString(477488010 - 23787, 477488010 - 12921, (int) derivedKey);
        cache[608] = decryptString(477488010 - 23786, -477488010 - -9725, (int) derivedKey);
        cache[609] = decryptString(477488010 - 23785, 477488010 - 4684, (int) derivedKey);
        cache[610] = decryptString(477488010 - 23784, 477488010 - 9543, (int) derivedKey);
        cache[611] = decryptString(477488010 - 23783, 477488010 - 3201, (int) derivedKey);
        cache[612] = decryptString(477488010 - 23782, 477488010 + 6259, (int) derivedKey);
        cache[613] = decryptString(477488010 - 23781, 477488010 - 8290, (int) derivedKey);
        cache[614] = decryptString(477488010 - 23780, 477488010 - 993, (int) derivedKey);
        cache[615] = decryptString(477488010 - 23779, -477488010 - -7816, (int) derivedKey);
        cache[616] = decryptString(477488010 - 23778, 477488010 - 1285, (int) derivedKey);
        cache[617] = decryptString(477488010 - 23777, 477488010 - 22314, (int) derivedKey);
        cache[618] = decryptString(477488010 - 23776, 477488010 + 1519, (int) derivedKey);
        cache[619] = decryptString(477488010 - 23775, 477488010 - 24880, (int) derivedKey);
        cache[620] = decryptString(477488010 - 23774, 477488010 - 9242, (int) derivedKey);
        cache[621] = decryptString(477488010 - 23773, 477488010 + 4691, (int) derivedKey);
        cache[622] = decryptString(477488010 - 23772, -477488010 - -25008, (int) derivedKey);
        cache[623] = decryptString(477488010 - 23771, -477488010 - -10844, (int) derivedKey);
        cache[624] = decryptString(477488010 - 23770, -477488010 - 1137, (int) derivedKey);
        cache[625] = decryptString(477488010 - 23769, 477488010 - 22442, (int) derivedKey);
        cache[626] = decryptString(477488010 - 23768, -477488010 - -22028, (int) derivedKey);
        cache[627] = decryptString(477488010 - 23767, -477488010 - 1107, (int) derivedKey);
        cache[628] = decryptString(477488010 - 23766, 477488010 + 6919, (int) derivedKey);
        cache[629] = decryptString(477488010 - 23765, -477488010 - -7679, (int) derivedKey);
        cache[630] = decryptString(477488010 - 23764, 477488010 + 5367, (int) derivedKey);
        cache[631] = decryptString(477488010 - 23763, 477488010 - 11603, (int) derivedKey);
        cache[632] = decryptString(477488010 - 23762, 477488010 - 11257, (int) derivedKey);
        cache[633] = decryptString(477488010 - 23761, 477488010 - 22616, (int) derivedKey);
        cache[634] = decryptString(477488010 - 23760, -477488010 - -13630, (int) derivedKey);
        // Last entry: cache and decodedStrings are sized 636 in the static block to match. Adding
        // an entry here means enlarging both arrays there, or this assignment throws during class
        // initialization.
        cache[635] = decryptString(477488010 - 23759, -477488010 - -17551, (int) derivedKey);
    }

    /**
     * Turns a handle into a Class and caches it. On the first call for a slot, Class.forName runs
     * on the decoded name and the Class replaces the String in cache, so later calls just return
     * the stored Class; primitive slots hit that path from the start. getField and getMethod pass
     * 0 as the second argument, so the slot is the parsed id shifted right by 46.
     */
    @SuppressWarnings("unchecked")
    private static Class loadClass(long A, long B) {
        int capped = resolveString(A, B);
        final Object entry = cache[capped];
        if (entry instanceof String) {
            try {
                // Class.forName(String) loads and initializes the class through this class's own
                // loader. On failure the exception is rethrown as an unchecked RuntimeException
                // carrying only its toString text. The slot keeps its String, so a later call
                // retries the load.
                cache[capped] = Class.forName(decodedStrings[capped]);
            } catch (Exception xc) {
                throw new RuntimeException(xc.toString());
            }
        }
        // The cast expects the slot to hold a class name or Class. A slot already resolved to a
        // Field or Method throws ClassCastException here, and a null slot returns null.
        return (Class) cache[capped];
    }

    /**
     * Searches only the fields declared directly on target, at any access level, and never
     * inherited ones. Both the name and the exact type must agree; Class is compared with ==, so a
     * subtype or a boxed type does not match. Returns the first match in getDeclaredFields order,
     * or null when none exists.
     */
    private static Field findField(Class target, String name, Class fieldClass) {
        final Field[] fields = target.getDeclaredFields();
        for (Field f : fields) {
            if (f.getName().equals(name) && f.getType() == fieldClass)
                return f;
        }
        return null;
    }

    /**
     * Tries target itself, then each of its interfaces depth first in getInterfaces order,
     * recursing into their superinterfaces before moving to the next interface. It never climbs
     * superclasses; getField does that step itself.
     */
    private static Field findFieldDeep(Class target, String name, Class fieldClass) {
        Field f = findField(target, name, fieldClass);
        if (f != null) {
            return f;
        }
        final Class[] iface = target.getInterfaces();
        if (iface != null) {
            for (int i = 0; i < iface.length; i++) {
                f = findFieldDeep(iface[i], name, fieldClass);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    // Descriptor layout: owner class id, field name and field type id, separated by '\b'
    public static Field getField(long A, long B) {
        // A slot resolved earlier already holds its Field and skips straight to the return.
        // Otherwise the descriptor is parsed and searched, and the Field is stored in cache, so
        // the parse and search run once per slot.
        int capped = resolveString(A, B);
        Field f = null;
        final Object entry = cache[capped];
        if (entry instanceof String) {
            final String data = decodedStrings[capped];
            int p = 0;
            // The owner id ends at the first '\b'. A descriptor without one makes indexOf return
            // -1 and substring throw, so every field descriptor needs both separators.
            int q = data.indexOf('\b');
            String cn = data.substring(p, q);
            // Ids are base-36 text. The parsed value becomes the first loadClass argument with 0
            // as the second, so its top 18 bits choose the slot holding the owner's class name.
            Class owner = loadClass(Long.parseLong(cn, 36), 0);
            p = q + 1;
            q = data.indexOf('\b', p);
            String name = data.substring(p, q);
            p = q + 1;
            // The field type id is the remainder of the text after the second '\b', with no
            // terminator. This differs from getMethod, where every type id must end with '\b'.
            Class fieldClass = loadClass(Long.parseLong(data.substring(p), 36), 0);

            Class target = owner;
            // The label lets a match leave both the inner and outer loops and skip the throw. A
            // plain break out of the for loop instead falls through to the exception below.
            EACH_CLASS: {
                for (;;) {
                    // At each level the order is: fields declared on the class, then fields from
                    // its interfaces and their superinterfaces, then the superclass. Example: for
                    // C extends B implements I, C's own fields are tried first, then I's, then
                    // B's, so a match nearer the owner wins.
                    f = findField(target, name, fieldClass);
                    if (f != null) {
                        cache[capped] = f;
                        break EACH_CLASS;
                    } else {
                        final Class[] iface = target.getInterfaces();
                        if (iface != null) {
                            for (int i = 0; i < iface.length; i++) {
                                f = findFieldDeep(iface[i], name, fieldClass);
                                if (f != null) {
                                    cache[capped] = f;
                                    break EACH_CLASS;
                                }
                            }
                        }
                        // Stops once the class named OBJECT has been searched without a match,
                        // which leads to the NoSuchFieldException message below.
                        if (target.getName().equals(OBJECT))
                            break;
                        target = target.getSuperclass();
                        // getSuperclass returns null for an interface owner and for primitive
                        // types. Instead of ending, the walk then continues from the class loaded
                        // through this fixed handle.
                        if (target == null)
                            target = loadClass(1792967906644811L, 0);
                    }
                }
                // Reached only after a failed search. The message names the owner, the field type
                // and the field name, and the RuntimeException carries just this text.
                StringBuffer bx = new StringBuffer();
                bx.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(fieldClass.getName())
                        .append(' ').append(name);

                throw new RuntimeException(bx.toString());
            }
        } else {
            // Already resolved: the slot holds the Field, which is returned without parsing or
            // searching.
            f = (Field) entry;
        }
        return f;

    }

    /**
     * Matches a method declared directly on target by name, exact return type and exact parameter
     * types in order, all compared with ==. Checking the return type separates methods that share
     * a name and parameters, such as bridge methods that getDeclaredMethods can list beside the
     * method they forward to.
     */
    private static Method findMethod(Class target, String name, Class returnType, int parmCount,
            Class[] parmTypes) {
        Method[] methods = target.getDeclaredMethods();
        for (Method f : methods) {
            if (f.getName().equals(name) && f.getReturnType() == returnType) {
                Class[] check = f.getParameterTypes();
                if (check.length == parmCount) {
                    int i;
                    // The loop with an empty body advances i while parameter types agree; reaching
                    // parmCount means all of them matched. For zero parameters, i starts equal to
                    // parmCount, so a no-argument method with the right name and return type
                    // matches at once.
                    for (i = 0; i < parmCount && check[i] == parmTypes[i]; i++)
                        ;
                    if (i == parmCount)
                        return f;
                }
            }

        }
        return null;
    }

    /**
     * Same depth-first order as findFieldDeep: target's own declared methods first, then each
     * interface and its superinterfaces in getInterfaces order. Superclasses are left to
     * getMethod.
     */
    private static Method findMethodDeep(Class target, String name, Class returnType, int parmCount,
            Class[] parmTypes) {
        Method f = findMethod(target, name, returnType, parmCount, parmTypes);
        if (f != null) {
            return f;
        }

        final Class[] iface = target.getInterfaces();
        if (iface != null) {
            for (int i = 0; i < iface.length; i++) {
                f = findMethodDeep(iface[i], name, returnType, parmCount, parmTypes);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    // Descriptor layout: owner class id, method name, parameter type ids, then return type id, separated by '\b'
    public static Method getMethod(long A, long B) {
        // A previously resolved slot returns its cached Method at once. Otherwise the descriptor
        // is parsed, both search passes below run, and the result replaces the String in cache.
        int capped = resolveString(A, B);
        Method m = null;
        final Object entry = cache[capped];
        if (entry instanceof String) {
            final String data = decodedStrings[capped];
            int p = 0;
            int q = data.indexOf('\b');
            String cn = data.substring(p, q);
            Class owner = loadClass(Long.parseLong(cn, 36), 0);
            p = q + 1;
            q = data.indexOf('\b', p);

            String name = data.substring(p, q);
            int parmCount = -1;
            p = q + 1;
            // Counts the '\b' characters after the one that ends the name. Example: with owner,
            // name, one parameter id and a return id, each followed by '\b', two separators
            // remain. The loop runs three times, leaving parmCount at 2, and the decrement below
            // makes it 1.
            do {
                parmCount++;
            } while ((q = data.indexOf('\b', q + 1)) > -1);
            // One of the counted separators ends the return type id, so the parameter count is one
            // less than the number counted.
            parmCount--;

            Class[] parmTypes = new Class[parmCount];
            Class returnType = null;
            // Reads parmCount + 1 ids, each of which must end with '\b', the last one included;
            // without a trailing '\b', indexOf returns -1 and substring throws. Each id is loaded
            // into returnType, so the last one stays there while the earlier ones fill parmTypes
            // in order.
            for (int i = 0; i < parmCount + 1; i++) {
                q = data.indexOf('\b', p);
                returnType = loadClass(Long.parseLong(data.substring(p, q), 36), 0);
                if (i < parmCount)
                    parmTypes[i] = returnType;
                p = q + 1;
            }

            // First pass: walks owner and its superclasses using declared methods only. A method
            // on any class in the chain therefore wins over one from an interface, even an
            // interface of the owner itself.
            Class target = owner;
            EACH_CLASS: {
                for (;;) {
                    m = findMethod(target, name, returnType, parmCount, parmTypes);
                    if (m != null) {
                        cache[capped] = m;
                        break EACH_CLASS;
                    }
                    if (target.getName().equals(OBJECT))
                        break;
                    target = target.getSuperclass();
                    // For an interface owner, getSuperclass returns null. The fixed handle is then
                    // loaded, its Class is discarded, and the first pass ends, leaving the
                    // interfaces to the second pass.
                    if (target == null) {
                        loadClass(1792967906644811L, 0);
                        break;
                    }
                }
                // Second pass: restarts from owner and, at each class level, searches its
                // interfaces and their superinterfaces depth first before moving up to the
                // superclass.
                target = owner;
                for (;;) {
                    Class[] iface = target.getInterfaces();
                    if (iface != null) {
                        for (int i = 0; i < iface.length; i++) {
                            m = findMethodDeep(iface[i], name, returnType, parmCount, parmTypes);
                            if (m != null) {
                                cache[capped] = m;
                                break EACH_CLASS;
                            }
                        }
                    }
                    if (target.getName().equals(OBJECT))
                        break;
                    target = target.getSuperclass();
                    // Here a null superclass continues the walk in the class loaded through the
                    // fixed handle, as in getField, rather than ending the pass.
                    if (target == null)
                        target = loadClass(1792967906644811L, 0);
                }
                // Reached only when both passes fail. The message lists owner, return type, name
                // and comma-separated parameter type names, for example NoSuchMethodException in
                // p.A void run(int, long).
                StringBuffer bx = new StringBuffer();
                bx.append("NoSuchMethodException in ").append(owner.getName()).append(' ')
                        .append(returnType.getName()).append(' ').append(name);
                bx.append('(');
                for (int i = 0; i < parmCount; i++) {
                    bx.append(parmTypes[i].getName());
                    if (i+1 < parmCount)
                        bx.append(", ");
                }
                bx.append(')');
                throw new RuntimeException(bx.toString());
            }
        } else {
            // Already resolved: the slot holds the Method, which is returned without parsing or
            // searching.
            m = (Method) entry;
        }
        return m;
    }

    /**
     * Builds a new zero-length array on every call, so no two callers share one instance.
     */
    public static Object[] packArgs() {
        return new Object[] {};
    }

    public static Object[] packArgs(long data) {
        // The Long constructor creates a new wrapper on every call instead of reusing cached
        // instances as Long.valueOf may. Two calls with equal values therefore yield distinct
        // objects.
        return new Object[] { new Long(data) };
    }

    /**
     * Each argument keeps its own wrapper type: the short becomes a Short, not an Integer,
     * followed by two Integers in parameter order.
     */
    public static Object[] packArgs(short data, int data2, int data3) {
        return new Object[] { new Short(data), new Integer(data2), new Integer(data3) };
    }

    /**
     * Reference arguments are placed as given, null included, without copying. Only the primitive
     * second argument is boxed, as a Long.
     */
    public static Object[] packArgs(Object data, long data2) {
        return new Object[] { data, new Long(data2) };
    }

    public static Object[] packArgs(Object data, Object data2) {
        return new Object[] { data, data2 };
    }

    public static Object[] packArgs(Object data) {
        return new Object[] { data };
    }

    /**
     * new Boolean yields a fresh wrapper each time rather than Boolean.TRUE or Boolean.FALSE, so
     * the result equals those constants but is not the same object.
     */
    public static Object[] packArgs(boolean data) {
        return new Object[] { new Boolean(data) };
    }

    public static Object[] packArgs(Object data, long data2, Object data3) {
        return new Object[] { data, new Long(data2), data3 };
    }

    public static Object[] packArgs(int data) {
        return new Object[] { new Integer(data) };
    }

    /**
     * Boxes all four arguments by position: three Boolean wrappers followed by an Integer.
     */
    public static Object[] packArgs(boolean data, boolean data2, boolean data3, int data4) {
        return new Object[] { new Boolean(data), new Boolean(data2), new Boolean(data3), new Integer(data4) };
    }

    /**
     * The compiler picks among these overloads by the static argument types. A call with an int
     * second argument binds here, and one with a long binds to the (Object, long) version, so the
     * wrapper type follows the caller's declared type.
     */
    public static Object[] packArgs(Object data, int data2) {
        return new Object[] { data, new Integer(data2) };
    }

    public static Object[] packArgs(Object data, long data2, long data3, Object data4) {
        return new Object[] { data, new Long(data2), new Long(data3), data4 };
    }

    public static Object[] packArgs(int data, Object data2) {
        return new Object[] { new Integer(data), data2 };
    }

    public static Object[] packArgs(boolean data, boolean data2) {
        return new Object[] { new Boolean(data), new Boolean(data2) };
    }

    public static Object[] packArgs(long data, Object data2) {
        return new Object[] { new Long(data), data2 };
    }

    public static Object[] packArgs(Object data, Object data2, Object data3) {
        return new Object[] { data, data2, data3 };
    }

    public static Object[] packArgs(Object data, Object data2, Object data3, Object data4) {
        return new Object[] { data, data2, data3, data4 };
    }

    public static Object[] packArgs(int data, int data2) {
        return new Object[] { new Integer(data), new Integer(data2) };
    }

    public static Object[] packArgs(Object data, int data2, Object data3) {
        return new Object[] { data, new Integer(data2), data3 };
    }

    /**
     * The widest overload places six references without boxing. Since no overload with six
     * parameters takes primitives, a primitive passed in a six-argument call is autoboxed by the
     * compiler at the call site.
     */
    public static Object[] packArgs(Object data, Object data2, Object data3, Object data4, Object data5,
            Object data6) {
        return new Object[] { data, data2, data3, data4, data5, data6 };
    }

    public static Object[] packArgs(Object data, boolean data2) {
        return new Object[] { data, new Boolean(data2) };
    }

    // Decodes the string at the derived index once and caches the interned result
    private static String decryptString(int id, int key, int salt) {
        // The index is the low 16 bits of id XOR salt XOR a fixed mask, so it always lies in
        // 0..65535 and fits both tables. Within one initMembers run the mask and salt are fixed,
        // so ids with different low 16 bits map to different indexes.
        int index = (id ^ salt ^ 0xffffbf9a) & 0xffff;
        // Only the first call for an index decodes. Later calls that map to the same index return
        // the stored String, whatever key they pass.
        if (decrypted[index] == null) {
            // toCharArray gives a fresh array, so the text in encrypted stays unchanged. An empty
            // encoded string would make the chars[0] read below throw.
            char[] chars = encrypted[index].toCharArray();
            // key offset chosen by the first character's low byte
            final int[] offsets = {
                12, 170, 241, 6, 26, 104, 212, 4, 90, 35, 229, 5, 200, 41, 254, 51,
                236, 177, 238, 49, 42, 69, 65, 82, 11, 96, 248, 206, 197, 151, 150, 209,
                167, 252, 144, 246, 192, 182, 28, 155, 126, 204, 191, 29, 10, 123, 67, 203,
                112, 74, 64, 94, 199, 27, 43, 77, 214, 169, 251, 133, 110, 179, 24, 195,
                148, 113, 239, 102, 93, 202, 66, 111, 37, 81, 176, 213, 71, 109, 91, 106,
                22, 48, 171, 173, 216, 244, 32, 255, 249, 122, 15, 174, 7, 219, 142, 145,
                115, 162, 139, 242, 128, 215, 33, 116, 161, 198, 243, 52, 99, 118, 38, 180,
                134, 87, 46, 9, 63, 50, 56, 253, 159, 85, 53, 21, 25, 58, 250, 189,
                223, 220, 13, 143, 103, 152, 190, 86, 240, 237, 3, 36, 225, 101, 88, 222,
                34, 14, 92, 193, 235, 156, 59, 117, 17, 231, 194, 72, 114, 140, 234, 226,
                149, 163, 1, 247, 218, 68, 136, 208, 80, 135, 166, 2, 70, 30, 147, 129,
                39, 19, 47, 105, 0, 205, 172, 186, 211, 130, 217, 187, 154, 137, 233, 201,
                78, 45, 44, 84, 207, 120, 185, 157, 188, 40, 31, 89, 131, 196, 100, 121,
                227, 178, 184, 153, 107, 97, 98, 23, 141, 175, 79, 158, 183, 76, 125, 62,
                54, 18, 245, 146, 83, 75, 8, 221, 168, 165, 20, 210, 61, 132, 124, 160,
                224, 55, 138, 95, 230, 60, 57, 73, 228, 119, 16, 164, 232, 181, 127, 108
            };
            // The offset is looked up with the low byte of the still-encoded first character,
            // before the loop below overwrites it.
            int offset = offsets[chars[0] & 0xff];
            int mixed = key ^ salt;
            // evenKey comes from the low byte of key XOR salt, reduced by the offset modulo 256.
            // Example: a low byte of 48 with an offset of 100 gives 48 - 100 = -52, and adding 256
            // yields 204.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // mixed & 0xffff keeps 16 bits and the shift by 8 leaves the second byte, 0..255.
            // Subtracting the offset with wraparound keeps oddKey in the same range.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey. Each key forms its own
            // chain over every second character, so the two halves are decoded independently.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    // Both keys stay below 256, so the XOR can change only the low 8 bits of a
                    // character; higher bits pass through.
                    chars[i] = (char) (c ^ evenKey);
                    // After decoding, the key is rotated right by 3 within 8 bits and XORed with
                    // the decoded character. Each key in a chain therefore depends on every
                    // earlier decoded character in that chain. Example: 204 rotates to 153, and
                    // with a decoded 'a' (97) the next key is 153 ^ 97 = 248.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // intern returns the canonical String instance, so equal decoded texts from different
            // indexes share one object. The result is memoized under the index for the check
            // above.
            decrypted[index] = new String(chars).intern();
        }
        return decrypted[index];
    }

}
