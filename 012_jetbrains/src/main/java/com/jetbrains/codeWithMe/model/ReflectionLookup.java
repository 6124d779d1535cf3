package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static table of values filled by index. The positions are hard-coded, so any code that reads a
 * slot by number depends on the exact order of the assignments below.
 *
 * Holds two static tables. Callers read cachedValues by fixed slot numbers, so each slot number
 * below is a contract with those readers and must not shift.
 *
 * Holds three static final arrays. Final fixes only the array references, so the elements can
 * still be written, and initValues relies on that to fill its slots.
 *
 * Static helpers that put a fixed list of arguments into a new Object array, in parameter order.
 * Every call allocates a fresh array that the caller owns, and no state is kept between calls.
 * Primitive parameters are autoboxed, so each slot's runtime class follows the declared parameter
 * type: short becomes Short, int Integer, long Long, boolean Boolean, char Character, byte Byte.
 * Object parameters may be null and are stored as given; primitive slots are never null.
 *
 * Static string tables with a lazily filled decode cache, plus helpers that box argument lists
 * into Object arrays.
 */
public class ReflectionLookup {
    /**
     * Holds two kinds of value: Class objects for the eight primitive and void slots, and
     * decodeString results everywhere else. Readers must check the type before casting. The array
     * needs at least 2262 slots, because initLookups writes up to index 2261.
     * The final modifier fixes only the array reference, not its elements. fillCachedValues relies
     * on that to store into existing slots. The array must have at least 4517 elements, because 4516
     * is the highest slot written here.
     * Read by fixed integer position. Slots 4517 to 5875 get their values from initValues, and any
     * read of one of those slots before that method has run returns null.
     */
    private static final Object[] cachedValues;
    /**
     * Runs parallel to cachedValues, index for index. initLookups writes to it only at indices 3, 7,
     * 8, 12, 14, 525, 836 and 1236, and the highest of these means it needs at least 1237 slots.
     * Slots not written here keep whatever they held before.
     */
    private static final String[] lookupNames;
    /**
     * Parallel to decodedStrings: the same index selects the encoded source and its cached decoded
     * form.
     */
    private static final String[] encodedStrings;
    /**
     * A null entry means that index has not been decoded yet. Entries are written once and then
     * reused.
     */
    private static final String[] decodedStrings;

    // The string table holds 5876 entries; its packed data is not in the sources, so the slots stay empty.
    static {
        encodedStrings = new String[5876];
        decodedStrings = new String[5876];
        cachedValues = new Object[5876];
        lookupNames = new String[5876];
        initLookups();
        fillCachedValues();
        initValues();
    }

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

  // Fills the table with decoded entries; primitive classes go into cachedValues
  // and their decoded string is kept at the same index in lookupNames.
  private static void initLookups() {
    // Both arrays must already be allocated before this runs. A null array throws
    // NullPointerException on the first write, and a short array throws
    // ArrayIndexOutOfBoundsException at the first index past its end. Writes happen strictly in
    // index order, so a throw from decodeString or a bounds failure leaves every later slot
    // unassigned. The exception then propagates out of this method.
    cachedValues[0] = decodeString(-16486, -27100);
    cachedValues[1] = decodeString(-16485, -28685);
    cachedValues[2] = decodeString(-16488, 13896);
    // This slot holds a Class rather than a decoded value, so a cast to String here fails with
    // ClassCastException.
    cachedValues[3] = long.class;
    // The decoded value for slot 3 goes into lookupNames, not cachedValues, so that the Class
    // stored just above is not overwritten.
    lookupNames[3] = decodeString(-16487, -5079);
    cachedValues[4] = decodeString(-16482, -5568);
    cachedValues[5] = decodeString(-16481, 14611);
    cachedValues[6] = decodeString(-16484, -26691);
    // Second primitive slot. Like index 3, the Class goes in cachedValues and its string goes in
    // lookupNames at the same index.
    cachedValues[7] = boolean.class;
    // Written after the Class, at the same index 7, so the two arrays stay aligned.
    lookupNames[7] = decodeString(-16483, 22194);
    // void.class is a Class object but not a value type, and it is kept in the same slot pattern
    // as the primitives.
    cachedValues[8] = void.class;
    // Pairs with the void.class entry at index 8. Reordering these two lines does not matter, but
    // changing either index breaks the pairing.
    lookupNames[8] = decodeString(-16494, 19796);
    cachedValues[9] = decodeString(-16493, -20592);
    cachedValues[10] = decodeString(-16496, 15382);
    cachedValues[11] = decodeString(-16495, 694);
    // The int slot is the fourth of the eight Class entries. Any loop that scans cachedValues for
    // Class instances finds it here.
    cachedValues[12] = int.class;
    // Keyed to index 12 to match the int.class entry above.
    lookupNames[12] = decodeString(-16490, 22229);
    cachedValues[13] = decodeString(-16489, -25964);
    // The short slot. Indices 13 and 15 on either side hold decoded values, so only this position
    // within that range carries a Class.
    cachedValues[14] = short.class;
    // Keyed to index 14, the same as short.class.
    lookupNames[14] = decodeString(-16492, 25653);
    cachedValues[15] = decodeString(-16491, -13745);
    cachedValues[16] = decodeString(-16502, 22440);
    cachedValues[17] = decodeString(-16501, 5055);
    cachedValues[18] = decodeString(-16504, -30180);
    cachedValues[19] = decodeString(-16503, -4969);
    cachedValues[20] = decodeString(-16498, 14612);
    cachedValues[21] = decodeString(-16497, -1668);
    cachedValues[22] = decodeString(-16500, 11461);
    cachedValues[23] = decodeString(-16499, -25397);
    cachedValues[24] = decodeString(-16510, 31327);
    cachedValues[25] = decodeString(-16509, -18520);
    cachedValues[26] = decodeString(-16512, -15133);
    cachedValues[27] = decodeString(-16511, 21050);
    cachedValues[28] = decodeString(-16506, -11523);
    cachedValues[29] = decodeString(-16505, -18200);
    cachedValues[30] = decodeString(-16508, 9115);
    cachedValues[31] = decodeString(-16507, 10723);
    cachedValues[32] = decodeString(-16454, -10468);
    cachedValues[33] = decodeString(-16453, 19442);
    cachedValues[34] = decodeString(-16456, 12347);
    cachedValues[35] = decodeString(-16455, -25847);
    cachedValues[36] = decodeString(-16450, 12366);
    cachedValues[37] = decodeString(-16449, -764);
    cachedValues[38] = decodeString(-16452, 23962);
    cachedValues[39] = decodeString(-16451, -3164);
    cachedValues[40] = decodeString(-16462, 15734);
    cachedValues[41] = decodeString(-16461, -31383);
    cachedValues[42] = decodeString(-16464, 29934);
    cachedValues[43] = decodeString(-16463, 19940);
    cachedValues[44] = decodeString(-16458, -12006);
    cachedValues[45] = decodeString(-16457, -7836);
    cachedValues[46] = decodeString(-16460, -10736);
    cachedValues[47] = decodeString(-16459, 8960);
    cachedValues[48] = decodeString(-16470, 18422);
    cachedValues[49] = decodeString(-16469, -12745);
    cachedValues[50] = decodeString(-16472, 21986);
    cachedValues[51] = decodeString(-16471, 7230);
    cachedValues[52] = decodeString(-16466, 22147);
    cachedValues[53] = decodeString(-16465, 26290);
    cachedValues[54] = decodeString(-16468, 26955);
    cachedValues[55] = decodeString(-16467, -22233);
    cachedValues[56] = decodeString(-16478, -1209);
    cachedValues[57] = decodeString(-16477, 29892);
    cachedValues[58] = decodeString(-16480, -20118);
    cachedValues[59] = decodeString(-16479, 15171);
    cachedValues[60] = decodeString(-16474, 20262);
    cachedValues[61] = decodeString(-16473, -27589);
    cachedValues[62] = decodeString(-16476, -11755);
    cachedValues[63] = decodeString(-16475, -5329);
    cachedValues[64] = decodeString(-16422, 20217);
    cachedValues[65] = decodeString(-16421, -32061);
    cachedValues[66] = decodeString(-16424, -483);
    cachedValues[67] = decodeString(-16423, -5635);
    cachedValues[68] = decodeString(-16418, 23778);
    cachedValues[69] = decodeString(-16417, -16279);
    cachedValues[70] = decodeString(-16420, -32092);
    cachedValues[71] = decodeString(-16419, 22406);
    cachedValues[72] = decodeString(-16430, -8908);
    cachedValues[73] = decodeString(-16429, 17720);
    cachedValues[74] = decodeString(-16432, 13705);
    cachedValues[75] = decodeString(-16431, 15423);
    cachedValues[76] = decodeString(-16426, 28751);
    cachedValues[77] = decodeString(-16425, -7859);
    cachedValues[78] = decodeString(-16428, -27127);
    cachedValues[79] = decodeString(-16427, -29067);
    cachedValues[80] = decodeString(-16438, -9917);
    cachedValues[81] = decodeString(-16437, 22515);
    cachedValues[82] = decodeString(-16440, -6500);
    cachedValues[83] = decodeString(-16439, 28817);
    cachedValues[84] = decodeString(-16434, -12509);
    cachedValues[85] = decodeString(-16433, -4266);
    cachedValues[86] = decodeString(-16436, 30818);
    cachedValues[87] = decodeString(-16435, 15908);
    cachedValues[88] = decodeString(-16446, -30846);
    cachedValues[89] = decodeString(-16445, -28280);
    cachedValues[90] = decodeString(-16448, 1727);
    cachedValues[91] = decodeString(-16447, 849);
    cachedValues[92] = decodeString(-16442, 18005);
    cachedValues[93] = decodeString(-16441, -23912);
    cachedValues[94] = decodeString(-16444, 10413);
    cachedValues[95] = decodeString(-16443, 10483);
    cachedValues[96] = decodeString(-16390, 18056);
    cachedValues[97] = decodeString(-16389, 4980);
    cachedValues[98] = decodeString(-16392, -24344);
    cachedValues[99] = decodeString(-16391, -24100);
    cachedValues[100] = decodeString(-16386, 18261);
    cachedValues[101] = decodeString(-16385, 17309);
    cachedValues[102] = decodeString(-16388, 29209);
    cachedValues[103] = decodeString(-16387, 7249);
    cachedValues[104] = decodeString(-16398, 11436);
    cachedValues[105] = decodeString(-16397, -14930);
    cachedValues[106] = decodeString(-16400, 16880);
    cachedValues[107] = decodeString(-16399, 21552);
    cachedValues[108] = decodeString(-16394, -10568);
    cachedValues[109] = decodeString(-16393, -13068);
    cachedValues[110] = decodeString(-16396, 6111);
    cachedValues[111] = decodeString(-16395, -15745);
    cachedValues[112] = decodeString(-16406, -14984);
    cachedValues[113] = decodeString(-16405, -11103);
    cachedValues[114] = decodeString(-16408, -14120);
    cachedValues[115] = decodeString(-16407, 8431);
    cachedValues[116] = decodeString(-16402, -15285);
    cachedValues[117] = decodeString(-16401, -12981);
    cachedValues[118] = decodeString(-16404, -27720);
    cachedValues[119] = decodeString(-16403, 1832);
    cachedValues[120] = decodeString(-16414, 27511);
    cachedValues[121] = decodeString(-16413, -7691);
    cachedValues[122] = decodeString(-16416, -10813);
    cachedValues[123] = decodeString(-16415, -28837);
    cachedValues[124] = decodeString(-16410, -10782);
    cachedValues[125] = decodeString(-16409, -28033);
    cachedValues[126] = decodeString(-16412, 9917);
    cachedValues[127] = decodeString(-16411, -4033);
    cachedValues[128] = decodeString(-16614, 25508);
    cachedValues[129] = decodeString(-16613, 23367);
    cachedValues[130] = decodeString(-16616, -15193);
    cachedValues[131] = decodeString(-16615, 21545);
    cachedValues[132] = decodeString(-16610, 21406);
    cachedValues[133] = decodeString(-16609, 18883);
    cachedValues[134] = decodeString(-16612, -31356);
    cachedValues[135] = decodeString(-16611, -16050);
    cachedValues[136] = decodeString(-16622, -7280);
    cachedValues[137] = decodeString(-16621, 2938);
    cachedValues[138] = decodeString(-16624, 24877);
    cachedValues[139] = decodeString(-16623, -14871);
    cachedValues[140] = decodeString(-16618, -14550);
    cachedValues[141] = decodeString(-16617, -2425);
    cachedValues[142] = decodeString(-16620, 18070);
    cachedValues[143] = decodeString(-16619, 19044);
    cachedValues[144] = decodeString(-16630, 11626);
    cachedValues[145] = decodeString(-16629, -7852);
    cachedValues[146] = decodeString(-16632, -24990);
    cachedValues[147] = decodeString(-16631, -23459);
    cachedValues[148] = decodeString(-16626, 11164);
    cachedValues[149] = decodeString(-16625, 18845);
    cachedValues[150] = decodeString(-16628, -28590);
    cachedValues[151] = decodeString(-16627, -4411);
    cachedValues[152] = decodeString(-16638, -11479);
    cachedValues[153] = decodeString(-16637, 779);
    cachedValues[154] = decodeString(-16640, -32359);
    cachedValues[155] = decodeString(-16639, -19187);
    cachedValues[156] = decodeString(-16634, 23909);
    cachedValues[157] = decodeString(-16633, 25230);
    cachedValues[158] = decodeString(-16636, 28550);
    cachedValues[159] = decodeString(-16635, -21025);
    cachedValues[160] = decodeString(-16582, -32275);
    cachedValues[161] = decodeString(-16581, 19595);
    cachedValues[162] = decodeString(-16584, -24025);
    cachedValues[163] = decodeString(-16583, 31351);
    cachedValues[164] = decodeString(-16578, 26169);
    cachedValues[165] = decodeString(-16577, 22873);
    cachedValues[166] = decodeString(-16580, 18426);
    cachedValues[167] = decodeString(-16579, 23325);
    cachedValues[168] = decodeString(-16590, 14315);
    cachedValues[169] = decodeString(-16589, -5406);
    cachedValues[170] = decodeString(-16592, 30856);
    cachedValues[171] = decodeString(-16591, 8876);
    cachedValues[172] = decodeString(-16586, -10765);
    cachedValues[173] = decodeString(-16585, 31087);
    cachedValues[174] = decodeString(-16588, -14100);
    cachedValues[175] = decodeString(-16587, 10285);
    cachedValues[176] = decodeString(-16598, -18618);
    cachedValues[177] = decodeString(-16597, -14590);
    cachedValues[178] = decodeString(-16600, 20196);
    cachedValues[179] = decodeString(-16599, 29718);
    cachedValues[180] = decodeString(-16594, 11715);
    cachedValues[181] = decodeString(-16593, -7695);
    cachedValues[182] = decodeString(-16596, 13921);
    cachedValues[183] = decodeString(-16595, -16553);
    cachedValues[184] = decodeString(-16606, -26995);
    cachedValues[185] = decodeString(-16605, -29340);
    cachedValues[186] = decodeString(-16608, -13743);
    cachedValues[187] = decodeString(-16607, -17324);
    cachedValues[188] = decodeString(-16602, 16142);
    cachedValues[189] = decodeString(-16601, -30142);
    cachedValues[190] = decodeString(-16604, -29633);
    cachedValues[191] = decodeString(-16603, -15853);
    cachedValues[192] = decodeString(-16550, -32419);
    cachedValues[193] = decodeString(-16549, -803);
    cachedValues[194] = decodeString(-16552, 31083);
    cachedValues[195] = decodeString(-16551, 4190);
    cachedValues[196] = decodeString(-16546, 27804);
    cachedValues[197] = decodeString(-16545, -4279);
    cachedValues[198] = decodeString(-16548, -2135);
    cachedValues[199] = decodeString(-16547, -27088);
    cachedValues[200] = decodeString(-16558, 5244);
    cachedValues[201] = decodeString(-16557, 18689);
    cachedValues[202] = decodeString(-16560, 31904);
    cachedValues[203] = decodeString(-16559, 29020);
    cachedValues[204] = decodeString(-16554, 20476);
    cachedValues[205] = decodeString(-16553, 4424);
    cachedValues[206] = decodeString(-16556, -10880);
    cachedValues[207] = decodeString(-16555, -27888);
    cachedValues[208] = decodeString(-16566, 5472);
    cachedValues[209] = decodeString(-16565, -23851);
    cachedValues[210] = decodeString(-16568, 23444);
    cachedValues[211] = decodeString(-16567, 14979);
    cachedValues[212] = decodeString(-16562, -21906);
    cachedValues[213] = decodeString(-16561, -15005);
    cachedValues[214] = decodeString(-16564, -16298);
    cachedValues[215] = decodeString(-16563, -8301);
    cachedValues[216] = decodeString(-16574, 10267);
    cachedValues[217] = decodeString(-16573, 19439);
    cachedValues[218] = decodeString(-16576, -9312);
    cachedValues[219] = decodeString(-16575, -13357);
    cachedValues[220] = decodeString(-16570, 2194);
    cachedValues[221] = decodeString(-16569, -29144);
    cachedValues[222] = decodeString(-16572, -8006);
    cachedValues[223] = decodeString(-16571, 20094);
    cachedValues[224] = decodeString(-16518, 7152);
    cachedValues[225] = decodeString(-16517, 12395);
    cachedValues[226] = decodeString(-16520, -23154);
    cachedValues[227] = decodeString(-16519, -2024);
    cachedValues[228] = decodeString(-16514, 14100);
    cachedValues[229] = decodeString(-16513, 5722);
    cachedValues[230] = decodeString(-16516, 22438);
    cachedValues[231] = decodeString(-16515, -3741);
    cachedValues[232] = decodeString(-16526, 4269);
    cachedValues[233] = decodeString(-16525, 29969);
    cachedValues[234] = decodeString(-16528, 14412);
    cachedValues[235] = decodeString(-16527, 12820);
    cachedValues[236] = decodeString(-16522, 29726);
    cachedValues[237] = decodeString(-16521, -11080);
    cachedValues[238] = decodeString(-16524, -18547);
    cachedValues[239] = decodeString(-16523, 11594);
    cachedValues[240] = decodeString(-16534, -25305);
    cachedValues[241] = decodeString(-16533, 787);
    cachedValues[242] = decodeString(-16536, -27831);
    cachedValues[243] = decodeString(-16535, 31145);
    cachedValues[244] = decodeString(-16530, 18391);
    cachedValues[245] = decodeString(-16529, 13108);
    cachedValues[246] = decodeString(-16532, 13733);
    cachedValues[247] = decodeString(-16531, -22053);
    cachedValues[248] = decodeString(-16542, 31286);
    cachedValues[249] = decodeString(-16541, 16487);
    cachedValues[250] = decodeString(-16544, 4412);
    cachedValues[251] = decodeString(-16543, 15934);
    cachedValues[252] = decodeString(-16538, 27852);
    cachedValues[253] = decodeString(-16537, 6791);
    cachedValues[254] = decodeString(-16540, -3202);
    cachedValues[255] = decodeString(-16539, 9552);
    cachedValues[256] = decodeString(-16742, -12956);
    cachedValues[257] = decodeString(-16741, -31009);
    cachedValues[258] = decodeString(-16744, -19259);
    cachedValues[259] = decodeString(-16743, -5955);
    cachedValues[260] = decodeString(-16738, 25470);
    cachedValues[261] = decodeString(-16737, 31771);
    cachedValues[262] = decodeString(-16740, -6105);
    cachedValues[263] = decodeString(-16739, -21417);
    cachedValues[264] = decodeString(-16750, 28335);
    cachedValues[265] = decodeString(-16749, 847);
    cachedValues[266] = decodeString(-16752, -21734);
    cachedValues[267] = decodeString(-16751, 8557);
    cachedValues[268] = decodeString(-16746, -2836);
    cachedValues[269] = decodeString(-16745, -4799);
    cachedValues[270] = decodeString(-16748, 31191);
    cachedValues[271] = decodeString(-16747, 14081);
    cachedValues[272] = decodeString(-16758, 3638);
    cachedValues[273] = decodeString(-16757, -7099);
    cachedValues[274] = decodeString(-16760, 27446);
    cachedValues[275] = decodeString(-16759, 30949);
    cachedValues[276] = decodeString(-16754, -26285);
    cachedValues[277] = decodeString(-16753, -32206);
    cachedValues[278] = decodeString(-16756, 22088);
    cachedValues[279] = decodeString(-16755, 26386);
    cachedValues[280] = decodeString(-16766, -1612);
    cachedValues[281] = decodeString(-16765, 5445);
    cachedValues[282] = decodeString(-16768, -2434);
    cachedValues[283] = decodeString(-16767, 22041);
    cachedValues[284] = decodeString(-16762, 5441);
    cachedValues[285] = decodeString(-16761, 23135);
    cachedValues[286] = decodeString(-16764, -24147);
    cachedValues[287] = decodeString(-16763, -30428);
    cachedValues[288] = decodeString(-16710, 22920);
    cachedValues[289] = decodeString(-16709, -18606);
    cachedValues[290] = decodeString(-16712, -18031);
    cachedValues[291] = decodeString(-16711, -16161);
    cachedValues[292] = decodeString(-16706, -32121);
    cachedValues[293] = decodeString(-16705, 25012);
    cachedValues[294] = decodeString(-16708, 6064);
    cachedValues[295] = decodeString(-16707, -30559);
    cachedValues[296] = decodeString(-16718, 6013);
    cachedValues[297] = decodeString(-16717, -30046);
    cachedValues[298] = decodeString(-16720, 30695);
    cachedValues[299] = decodeString(-16719, -815);
    cachedValues[300] = decodeString(-16714, 26177);
    cachedValues[301] = decodeString(-16713, 25371);
    cachedValues[302] = decodeString(-16716, 2582);
    cachedValues[303] = decodeString(-16715, -1973);
    cachedValues[304] = decodeString(-16726, -11289);
    cachedValues[305] = decodeString(-16725, -10340);
    cachedValues[306] = decodeString(-16728, -7379);
    cachedValues[307] = decodeString(-16727, 18863);
    cachedValues[308] = decodeString(-16722, 6330);
    cachedValues[309] = decodeString(-16721, -9782);
    cachedValues[310] = decodeString(-16724, 14285);
    cachedValues[311] = decodeString(-16723, 9060);
    cachedValues[312] = decodeString(-16734, -25970);
    cachedValues[313] = decodeString(-16733, -3327);
    cachedValues[314] = decodeString(-16736, 9704);
    cachedValues[315] = decodeString(-16735, 15301);
    cachedValues[316] = decodeString(-16730, -29764);
    cachedValues[317] = decodeString(-16729, 31092);
    cachedValues[318] = decodeString(-16732, -11385);
    cachedValues[319] = decodeString(-16731, 12838);
    cachedValues[320] = decodeString(-16678, -12010);
    cachedValues[321] = decodeString(-16677, -12224);
    cachedValues[322] = decodeString(-16680, 29635);
    cachedValues[323] = decodeString(-16679, -13795);
    cachedValues[324] = decodeString(-16674, 24255);
    cachedValues[325] = decodeString(-16673, 19554);
    cachedValues[326] = decodeString(-16676, 29000);
    cachedValues[327] = decodeString(-16675, 10378);
    cachedValues[328] = decodeString(-16686, -11726);
    cachedValues[329] = decodeString(-16685, -526);
    cachedValues[330] = decodeString(-16688, 5159);
    cachedValues[331] = decodeString(-16687, -16582);
    cachedValues[332] = decodeString(-16682, -28983);
    cachedValues[333] = decodeString(-16681, -9194);
    cachedValues[334] = decodeString(-16684, 30310);
    cachedValues[335] = decodeString(-16683, -32343);
    cachedValues[336] = decodeString(-16694, -14484);
    cachedValues[337] = decodeString(-16693, 6210);
    cachedValues[338] = decodeString(-16696, -11954);
    cachedValues[339] = decodeString(-16695, 5049);
    cachedValues[340] = decodeString(-16690, 4298);
    cachedValues[341] = decodeString(-16689, 14692);
    cachedValues[342] = decodeString(-16692, -29916);
    cachedValues[343] = decodeString(-16691, -18378);
    cachedValues[344] = decodeString(-16702, 4248);
    cachedValues[345] = decodeString(-16701, -6394);
    cachedValues[346] = decodeString(-16704, -10158);
    cachedValues[347] = decodeString(-16703, -28398);
    cachedValues[348] = decodeString(-16698, 31555);
    cachedValues[349] = decodeString(-16697, -32046);
    cachedValues[350] = decodeString(-16700, -26050);
    cachedValues[351] = decodeString(-16699, 20819);
    cachedValues[352] = decodeString(-16646, 22598);
    cachedValues[353] = decodeString(-16645, 532);
    cachedValues[354] = decodeString(-16648, -2805);
    cachedValues[355] = decodeString(-16647, 5818);
    cachedValues[356] = decodeString(-16642, -31954);
    cachedValues[357] = decodeString(-16641, -9421);
    cachedValues[358] = decodeString(-16644, -2604);
    cachedValues[359] = decodeString(-16643, -4256);
    cachedValues[360] = decodeString(-16654, -30385);
    cachedValues[361] = decodeString(-16653, 14768);
    cachedValues[362] = decodeString(-16656, -32323);
    cachedValues[363] = decodeString(-16655, 15456);
    cachedValues[364] = decodeString(-16650, 28730);
    cachedValues[365] = decodeString(-16649, -18743);
    cachedValues[366] = decodeString(-16652, -25266);
    cachedValues[367] = decodeString(-16651, -23655);
    cachedValues[368] = decodeString(-16662, 21820);
    cachedValues[369] = decodeString(-16661, -16704);
    cachedValues[370] = decodeString(-16664, 3739);
    cachedValues[371] = decodeString(-16663, -18598);
    cachedValues[372] = decodeString(-16658, -11057);
    cachedValues[373] = decodeString(-16657, -3526);
    cachedValues[374] = decodeString(-16660, -18887);
    cachedValues[375] = decodeString(-16659, -445);
    cachedValues[376] = decodeString(-16670, 5474);
    cachedValues[377] = decodeString(-16669, 16752);
    cachedValues[378] = decodeString(-16672, -31191);
    cachedValues[379] = decodeString(-16671, 10245);
    cachedValues[380] = decodeString(-16666, -24920);
    cachedValues[381] = decodeString(-16665, -29562);
    cachedValues[382] = decodeString(-16668, -25553);
    cachedValues[383] = decodeString(-16667, 28276);
    cachedValues[384] = decodeString(-16870, 11440);
    cachedValues[385] = decodeString(-16869, -27443);
    cachedValues[386] = decodeString(-16872, -29001);
    cachedValues[387] = decodeString(-16871, 6285);
    cachedValues[388] = decodeString(-16866, 8463);
    cachedValues[389] = decodeString(-16865, -16173);
    cachedValues[390] = decodeString(-16868, -25454);
    cachedValues[391] = decodeString(-16867, 30538);
    cachedValues[392] = decodeString(-16878, 13760);
    cachedValues[393] = decodeString(-16877, -12127);
    cachedValues[394] = decodeString(-16880, 19241);
    cachedValues[395] = decodeString(-16879, -7435);
    cachedValues[396] = decodeString(-16874, -25123);
    cachedValues[397] = decodeString(-16873, 26641);
    cachedValues[398] = decodeString(-16876, 26657);
    cachedValues[399] = decodeString(-16875, 9852);
    cachedValues[400] = decodeString(-16886, 16174);
    cachedValues[401] = decodeString(-16885, -25316);
    cachedValues[402] = decodeString(-16888, 30535);
    cachedValues[403] = decodeString(-16887, -24544);
    cachedValues[404] = decodeString(-16882, 4188);
    cachedValues[405] = decodeString(-16881, 18769);
    cachedValues[406] = decodeString(-16884, 14552);
    cachedValues[407] = decodeString(-16883, 21250);
    cachedValues[408] = decodeString(-16894, 1372);
    cachedValues[409] = decodeString(-16893, 22883);
    cachedValues[410] = decodeString(-16896, -31567);
    cachedValues[411] = decodeString(-16895, 28492);
    cachedValues[412] = decodeString(-16890, -21443);
    cachedValues[413] = decodeString(-16889, 4000);
    cachedValues[414] = decodeString(-16892, -31747);
    cachedValues[415] = decodeString(-16891, 23864);
    cachedValues[416] = decodeString(-16838, 10387);
    cachedValues[417] = decodeString(-16837, -30876);
    cachedValues[418] = decodeString(-16840, -13145);
    cachedValues[419] = decodeString(-16839, 17125);
    cachedValues[420] = decodeString(-16834, 30532);
    cachedValues[421] = decodeString(-16833, 14296);
    cachedValues[422] = decodeString(-16836, -26773);
    cachedValues[423] = decodeString(-16835, 26519);
    cachedValues[424] = decodeString(-16846, -14375);
    cachedValues[425] = decodeString(-16845, -23194);
    cachedValues[426] = decodeString(-16848, 7211);
    cachedValues[427] = decodeString(-16847, -26596);
    cachedValues[428] = decodeString(-16842, -30715);
    cachedValues[429] = decodeString(-16841, -32739);
    cachedValues[430] = decodeString(-16844, 19938);
    cachedValues[431] = decodeString(-16843, 32500);
    cachedValues[432] = decodeString(-16854, -21290);
    cachedValues[433] = decodeString(-16853, 5854);
    cachedValues[434] = decodeString(-16856, -28980);
    cachedValues[435] = decodeString(-16855, 29267);
    cachedValues[436] = decodeString(-16850, -4888);
    cachedValues[437] = decodeString(-16849, 30671);
    cachedValues[438] = decodeString(-16852, -14514);
    cachedValues[439] = decodeString(-16851, 255);
    cachedValues[440] = decodeString(-16862, 155);
    cachedValues[441] = decodeString(-16861, -10823);
    cachedValues[442] = decodeString(-16864, -2919);
    cachedValues[443] = decodeString(-16863, 1501);
    cachedValues[444] = decodeString(-16858, 12619);
    cachedValues[445] = decodeString(-16857, -24720);
    cachedValues[446] = decodeString(-16860, -28156);
    cachedValues[447] = decodeString(-16859, 7240);
    cachedValues[448] = decodeString(-16806, -30860);
    cachedValues[449] = decodeString(-16805, 3314);
    cachedValues[450] = decodeString(-16808, -27079);
    cachedValues[451] = decodeString(-16807, 5854);
    cachedValues[452] = decodeString(-16802, 9095);
    cachedValues[453] = decodeString(-16801, -2414);
    cachedValues[454] = decodeString(-16804, 32010);
    cachedValues[455] = decodeString(-16803, -6004);
    cachedValues[456] = decodeString(-16814, 31927);
    cachedValues[457] = decodeString(-16813, 7083);
    cachedValues[458] = decodeString(-16816, -2517);
    cachedValues[459] = decodeString(-16815, 5698);
    cachedValues[460] = decodeString(-16810, -56);
    cachedValues[461] = decodeString(-16809, -5922);
    cachedValues[462] = decodeString(-16812, 11834);
    cachedValues[463] = decodeString(-16811, 27952);
    cachedValues[464] = decodeString(-16822, 12764);
    cachedValues[465] = decodeString(-16821, 4939);
    cachedValues[466] = decodeString(-16824, -11875);
    cachedValues[467] = decodeString(-16823, -23218);
    cachedValues[468] = decodeString(-16818, 23950);
    cachedValues[469] = decodeString(-16817, 31792);
    cachedValues[470] = decodeString(-16820, 12999);
    cachedValues[471] = decodeString(-16819, -18878);
    cachedValues[472] = decodeString(-16830, 1646);
    cachedValues[473] = decodeString(-16829, 27202);
    cachedValues[474] = decodeString(-16832, 6118);
    cachedValues[475] = decodeString(-16831, 29104);
    cachedValues[476] = decodeString(-16826, -15868);
    cachedValues[477] = decodeString(-16825, 12403);
    cachedValues[478] = decodeString(-16828, 22450);
    cachedValues[479] = decodeString(-16827, -32238);
    cachedValues[480] = decodeString(-16774, -17733);
    cachedValues[481] = decodeString(-16773, 10517);
    cachedValues[482] = decodeString(-16776, -6423);
    cachedValues[483] = decodeString(-16775, 9643);
    cachedValues[484] = decodeString(-16770, -9711);
    cachedValues[485] = decodeString(-16769, -24748);
    cachedValues[486] = decodeString(-16772, 16616);
    cachedValues[487] = decodeString(-16771, 6474);
    cachedValues[488] = decodeString(-16782, -6826);
    cachedValues[489] = decodeString(-16781, 12856);
    cachedValues[490] = decodeString(-16784, 18275);
    cachedValues[491] = decodeString(-16783, 18698);
    cachedValues[492] = decodeString(-16778, 28528);
    cachedValues[493] = decodeString(-16777, 30874);
    cachedValues[494] = decodeString(-16780, 22237);
    cachedValues[495] = decodeString(-16779, -6540);
    cachedValues[496] = decodeString(-16790, 23267);
    cachedValues[497] = decodeString(-16789, -26071);
    cachedValues[498] = decodeString(-16792, 196);
    cachedValues[499] = decodeString(-16791, 22565);
    cachedValues[500] = decodeString(-16786, -19448);
    cachedValues[501] = decodeString(-16785, -1166);
    cachedValues[502] = decodeString(-16788, 115);
    cachedValues[503] = decodeString(-16787, 18919);
    cachedValues[504] = decodeString(-16798, 5406);
    cachedValues[505] = decodeString(-16797, -12496);
    cachedValues[506] = decodeString(-16800, 22693);
    cachedValues[507] = decodeString(-16799, 6860);
    cachedValues[508] = decodeString(-16794, -6383);
    cachedValues[509] = decodeString(-16793, 25137);
    cachedValues[510] = decodeString(-16796, -8824);
    cachedValues[511] = decodeString(-16795, 28973);
    cachedValues[512] = decodeString(-16998, -10499);
    cachedValues[513] = decodeString(-16997, 17451);
    cachedValues[514] = decodeString(-17000, 12703);
    cachedValues[515] = decodeString(-16999, 15631);
    cachedValues[516] = decodeString(-16994, -4832);
    cachedValues[517] = decodeString(-16993, -25306);
    cachedValues[518] = decodeString(-16996, -26197);
    cachedValues[519] = decodeString(-16995, -10501);
    cachedValues[520] = decodeString(-17006, -321);
    cachedValues[521] = decodeString(-17005, -28932);
    cachedValues[522] = decodeString(-17008, -31060);
    cachedValues[523] = decodeString(-17007, 7329);
    cachedValues[524] = decodeString(-17002, -32196);
    // The char slot sits far from the first five Class entries. A reader cannot assume the Class
    // entries are grouped at the start of the table.
    cachedValues[525] = char.class;
    // Stored at 525 to stay aligned with the char.class entry. lookupNames must be longer than 525
    // for this write to succeed.
    lookupNames[525] = decodeString(-17001, 8006);
    cachedValues[526] = decodeString(-17004, 17538);
    cachedValues[527] = decodeString(-17003, 956);
    cachedValues[528] = decodeString(-17014, -5109);
    cachedValues[529] = decodeString(-17013, 30888);
    cachedValues[530] = decodeString(-17016, -13313);
    cachedValues[531] = decodeString(-17015, 26491);
    cachedValues[532] = decodeString(-17010, 8617);
    cachedValues[533] = decodeString(-17009, -7912);
    cachedValues[534] = decodeString(-17012, -2420);
    cachedValues[535] = decodeString(-17011, 11665);
    cachedValues[536] = decodeString(-17022, 22699);
    cachedValues[537] = decodeString(-17021, 32077);
    cachedValues[538] = decodeString(-17024, -19470);
    cachedValues[539] = decodeString(-17023, 15414);
    cachedValues[540] = decodeString(-17018, 6733);
    cachedValues[541] = decodeString(-17017, 11396);
    cachedValues[542] = decodeString(-17020, -21032);
    cachedValues[543] = decodeString(-17019, 13018);
    cachedValues[544] = decodeString(-16966, -16919);
    cachedValues[545] = decodeString(-16965, 31856);
    cachedValues[546] = decodeString(-16968, -18986);
    cachedValues[547] = decodeString(-16967, 11625);
    cachedValues[548] = decodeString(-16962, -3454);
    cachedValues[549] = decodeString(-16961, -32511);
    cachedValues[550] = decodeString(-16964, 8775);
    cachedValues[551] = decodeString(-16963, 1679);
    cachedValues[552] = decodeString(-16974, 2029);
    cachedValues[553] = decodeString(-16973, 28147);
    cachedValues[554] = decodeString(-16976, -22525);
    cachedValues[555] = decodeString(-16975, -3391);
    cachedValues[556] = decodeString(-16970, 27383);
    cachedValues[557] = decodeString(-16969, -26298);
    cachedValues[558] = decodeString(-16972, 22485);
    cachedValues[559] = decodeString(-16971, -26894);
    cachedValues[560] = decodeString(-16982, -23544);
    cachedValues[561] = decodeString(-16981, 862);
    cachedValues[562] = decodeString(-16984, -28460);
    cachedValues[563] = decodeString(-16983, 29275);
    cachedValues[564] = decodeString(-16978, 27267);
    cachedValues[565] = decodeString(-16977, 30103);
    cachedValues[566] = decodeString(-16980, -578);
    cachedValues[567] = decodeString(-16979, -25485);
    cachedValues[568] = decodeString(-16990, -28997);
    cachedValues[569] = decodeString(-16989, 16143);
    cachedValues[570] = decodeString(-16992, -14163);
    cachedValues[571] = decodeString(-16991, 31);
    cachedValues[572] = decodeString(-16986, -26814);
    cachedValues[573] = decodeString(-16985, 14215);
    cachedValues[574] = decodeString(-16988, 31284);
    cachedValues[575] = decodeString(-16987, 26144);
    cachedValues[576] = decodeString(-16934, -29547);
    cachedValues[577] = decodeString(-16933, 15426);
    cachedValues[578] = decodeString(-16936, -20810);
    cachedValues[579] = decodeString(-16935, 29356);
    cachedValues[580] = decodeString(-16930, 6114);
    cachedValues[581] = decodeString(-16929, -32480);
    cachedValues[582] = decodeString(-16932, 12506);
    cachedValues[583] = decodeString(-16931, -3730);
    cachedValues[584] = decodeString(-16942, -30229);
    cachedValues[585] = decodeString(-16941, -29688);
    cachedValues[586] = decodeString(-16944, -20667);
    cachedValues[587] = decodeString(-16943, -15011);
    cachedValues[588] = decodeString(-16938, -13068);
    cachedValues[589] = decodeString(-16937, 25211);
    cachedValues[590] = decodeString(-16940, -12880);
    cachedValues[591] = decodeString(-16939, -23275);
    cachedValues[592] = decodeString(-16950, 31163);
    cachedValues[593] = decodeString(-16949, -2210);
    cachedValues[594] = decodeString(-16952, -30425);
    cachedValues[595] = decodeString(-16951, 16991);
    cachedValues[596] = decodeString(-16946, 9747);
    cachedValues[597] = decodeString(-16945, -22025);
    cachedValues[598] = decodeString(-16948, -8868);
    cachedValues[599] = decodeString(-16947, 31512);
    cachedValues[600] = decodeString(-16958, 16496);
    cachedValues[601] = decodeString(-16957, -21126);
    cachedValues[602] = decodeString(-16960, -199);
    cachedValues[603] = decodeString(-16959, 3704);
    cachedValues[604] = decodeString(-16954, 8350);
    cachedValues[605] = decodeString(-16953, 18592);
    cachedValues[606] = decodeString(-16956, -12324);
    cachedValues[607] = decodeString(-16955, 23106);
    cachedValues[608] = decodeString(-16902, 15592);
    cachedValues[609] = decodeString(-16901, 20463);
    cachedValues[610] = decodeString(-16904, -31450);
    cachedValues[611] = decodeString(-16903, 13212);
    cachedValues[612] = decodeString(-16898, 5020);
    cachedValues[613] = decodeString(-16897, -24055);
    cachedValues[614] = decodeString(-16900, -21885);
    cachedValues[615] = decodeString(-16899, 31015);
    cachedValues[616] = decodeString(-16910, -24799);
    cachedValues[617] = decodeString(-16909, 16154);
    cachedValues[618] = decodeString(-16912, 15837);
    cachedValues[619] = decodeString(-16911, 510);
    cachedValues[620] = decodeString(-16906, 24830);
    cachedValues[621] = decodeString(-16905, 31271);
    cachedValues[622] = decodeString(-16908, -25788);
    cachedValues[623] = decodeString(-16907, 12459);
    cachedValues[624] = decodeString(-16918, -23679);
    cachedValues[625] = decodeString(-16917, -19035);
    cachedValues[626] = decodeString(-16920, -3397);
    cachedValues[627] = decodeString(-16919, 19453);
    cachedValues[628] = decodeString(-16914, -20318);
    cachedValues[629] = decodeString(-16913, 5683);
    cachedValues[630] = decodeString(-16916, 23562);
    cachedValues[631] = decodeString(-16915, 18509);
    cachedValues[632] = decodeString(-16926, 27284);
    cachedValues[633] = decodeString(-16925, -17354);
    cachedValues[634] = decodeString(-16928, -9351);
    cachedValues[635] = decodeString(-16927, 20413);
    cachedValues[636] = decodeString(-16922, 7684);
    cachedValues[637] = decodeString(-16921, -16745);
    cachedValues[638] = decodeString(-16924, -23278);
    cachedValues[639] = decodeString(-16923, -2588);
    cachedValues[640] = decodeString(-17126, -14453);
    cachedValues[641] = decodeString(-17125, -13219);
    cachedValues[642] = decodeString(-17128, -25740);
    cachedValues[643] = decodeString(-17127, 20274);
    cachedValues[644] = decodeString(-17122, 10699);
    cachedValues[645] = decodeString(-17121, -16787);
    cachedValues[646] = decodeString(-17124, 14985);
    cachedValues[647] = decodeString(-17123, 25888);
    cachedValues[648] = decodeString(-17134, 637);
    cachedValues[649] = decodeString(-17133, 5039);
    cachedValues[650] = decodeString(-17136, 10362);
    cachedValues[651] = decodeString(-17135, 24359);
    cachedValues[652] = decodeString(-17130, 30711);
    cachedValues[653] = decodeString(-17129, -3702);
    cachedValues[654] = decodeString(-17132, -2610);
    cachedValues[655] = decodeString(-17131, 15216);
    cachedValues[656] = decodeString(-17142, -11329);
    cachedValues[657] = decodeString(-17141, -2021);
    cachedValues[658] = decodeString(-17144, -11418);
    cachedValues[659] = decodeString(-17143, 30749);
    cachedValues[660] = decodeString(-17138, 1435);
    cachedValues[661] = decodeString(-17137, -26845);
    cachedValues[662] = decodeString(-17140, -22879);
    cachedValues[663] = decodeString(-17139, 13835);
    cachedValues[664] = decodeString(-17150, 17147);
    cachedValues[665] = decodeString(-17149, 5214);
    cachedValues[666] = decodeString(-17152, -22503);
    cachedValues[667] = decodeString(-17151, 10812);
    cachedValues[668] = decodeString(-17146, 27014);
    cachedValues[669] = decodeString(-17145, 17106);
    cachedValues[670] = decodeString(-17148, 29161);
    cachedValues[671] = decodeString(-17147, 11933);
    cachedValues[672] = decodeString(-17094, 24063);
    cachedValues[673] = decodeString(-17093, 6077);
    cachedValues[674] = decodeString(-17096, -13896);
    cachedValues[675] = decodeString(-17095, 28649);
    cachedValues[676] = decodeString(-17090, 10014);
    cachedValues[677] = decodeString(-17089, -19931);
    cachedValues[678] = decodeString(-17092, 22141);
    cachedValues[679] = decodeString(-17091, 25086);
    cachedValues[680] = decodeString(-17102, -32521);
    cachedValues[681] = decodeString(-17101, 5405);
    cachedValues[682] = decodeString(-17104, -24483);
    cachedValues[683] = decodeString(-17103, -3593);
    cachedValues[684] = decodeString(-17098, 2854);
    cachedValues[685] = decodeString(-17097, -23363);
    cachedValues[686] = decodeString(-17100, 13009);
    cachedValues[687] = decodeString(-17099, 4420);
    cachedValues[688] = decodeString(-17110, 2574);
    cachedValues[689] = decodeString(-17109, -18537);
    cachedValues[690] = decodeString(-17112, 26058);
    cachedValues[691] = decodeString(-17111, 2751);
    cachedValues[692] = decodeString(-17106, -1234);
    cachedValues[693] = decodeString(-17105, -23238);
    cachedValues[694] = decodeString(-17108, 19885);
    cachedValues[695] = decodeString(-17107, -26908);
    cachedValues[696] = decodeString(-17118, 21030);
    cachedValues[697] = decodeString(-17117, -25479);
    cachedValues[698] = decodeString(-17120, -22182);
    cachedValues[699] = decodeString(-17119, -24253);
    cachedValues[700] = decodeString(-17114, -31856);
    cachedValues[701] = decodeString(-17113, -4310);
    cachedValues[702] = decodeString(-17116, -22119);
    cachedValues[703] = decodeString(-17115, -9226);
    cachedValues[704] = decodeString(-17062, -12348);
    cachedValues[705] = decodeString(-17061, 13470);
    cachedValues[706] = decodeString(-17064, -27928);
    cachedValues[707] = decodeString(-17063, -5638);
    cachedValues[708] = decodeString(-17058, 4996);
    cachedValues[709] = decodeString(-17057, 32571);
    cachedValues[710] = decodeString(-17060, -31129);
    cachedValues[711] = decodeString(-17059, -5133);
    cachedValues[712] = decodeString(-17070, -30935);
    cachedValues[713] = decodeString(-17069, 29232);
    cachedValues[714] = decodeString(-17072, -27696);
    cachedValues[715] = decodeString(-17071, 27363);
    cachedValues[716] = decodeString(-17066, 21242);
    cachedValues[717] = decodeString(-17065, 15300);
    cachedValues[718] = decodeString(-17068, -28924);
    cachedValues[719] = decodeString(-17067, 141);
    cachedValues[720] = decodeString(-17078, 4092);
    cachedValues[721] = decodeString(-17077, 6954);
    cachedValues[722] = decodeString(-17080, 25105);
    cachedValues[723] = decodeString(-17079, -11001);
    cachedValues[724] = decodeString(-17074, -24550);
    cachedValues[725] = decodeString(-17073, 4497);
    cachedValues[726] = decodeString(-17076, 16877);
    cachedValues[727] = decodeString(-17075, -12338);
    cachedValues[728] = decodeString(-17086, 2671);
    cachedValues[729] = decodeString(-17085, 20702);
    cachedValues[730] = decodeString(-17088, -26302);
    cachedValues[731] = decodeString(-17087, -28329);
    cachedValues[732] = decodeString(-17082, 24167);
    cachedValues[733] = decodeString(-17081, 11339);
    cachedValues[734] = decodeString(-17084, -7097);
    cachedValues[735] = decodeString(-17083, 11786);
    cachedValues[736] = decodeString(-17030, -593);
    cachedValues[737] = decodeString(-17029, 25668);
    cachedValues[738] = decodeString(-17032, -27608);
    cachedValues[739] = decodeString(-17031, 21798);
    cachedValues[740] = decodeString(-17026, 15663);
    cachedValues[741] = decodeString(-17025, -5288);
    cachedValues[742] = decodeString(-17028, -14790);
    cachedValues[743] = decodeString(-17027, -17501);
    cachedValues[744] = decodeString(-17038, -12271);
    cachedValues[745] = decodeString(-17037, -17825);
    cachedValues[746] = decodeString(-17040, -603);
    cachedValues[747] = decodeString(-17039, 13164);
    cachedValues[748] = decodeString(-17034, 32756);
    cachedValues[749] = decodeString(-17033, -19399);
    cachedValues[750] = decodeString(-17036, 15795);
    cachedValues[751] = decodeString(-17035, -13482);
    cachedValues[752] = decodeString(-17046, -17490);
    cachedValues[753] = decodeString(-17045, 26912);
    cachedValues[754] = decodeString(-17048, -25889);
    cachedValues[755] = decodeString(-17047, 17664);
    cachedValues[756] = decodeString(-17042, -23397);
    cachedValues[757] = decodeString(-17041, -5847);
    cachedValues[758] = decodeString(-17044, -23646);
    cachedValues[759] = decodeString(-17043, 11754);
    cachedValues[760] = decodeString(-17054, -11359);
    cachedValues[761] = decodeString(-17053, 16147);
    cachedValues[762] = decodeString(-17056, -28657);
    cachedValues[763] = decodeString(-17055, -2414);
    cachedValues[764] = decodeString(-17050, -7859);
    cachedValues[765] = decodeString(-17049, -3676);
    cachedValues[766] = decodeString(-17052, 517);
    cachedValues[767] = decodeString(-17051, 13878);
    cachedValues[768] = decodeString(-17254, -24209);
    cachedValues[769] = decodeString(-17253, -5857);
    cachedValues[770] = decodeString(-17256, -19243);
    cachedValues[771] = decodeString(-17255, 6557);
    cachedValues[772] = decodeString(-17250, -21528);
    cachedValues[773] = decodeString(-17249, 9793);
    cachedValues[774] = decodeString(-17252, -13546);
    cachedValues[775] = decodeString(-17251, -8042);
    cachedValues[776] = decodeString(-17262, 12528);
    cachedValues[777] = decodeString(-17261, 30818);
    cachedValues[778] = decodeString(-17264, 19119);
    cachedValues[779] = decodeString(-17263, -26170);
    cachedValues[780] = decodeString(-17258, 13397);
    cachedValues[781] = decodeString(-17257, 24669);
    cachedValues[782] = decodeString(-17260, -31973);
    cachedValues[783] = decodeString(-17259, 2133);
    cachedValues[784] = decodeString(-17270, -22824);
    cachedValues[785] = decodeString(-17269, -17644);
    cachedValues[786] = decodeString(-17272, -31932);
    cachedValues[787] = decodeString(-17271, 24175);
    cachedValues[788] = decodeString(-17266, 15270);
    cachedValues[789] = decodeString(-17265, -24214);
    cachedValues[790] = decodeString(-17268, 5730);
    cachedValues[791] = decodeString(-17267, 24549);
    cachedValues[792] = decodeString(-17278, 18126);
    cachedValues[793] = decodeString(-17277, 6371);
    cachedValues[794] = decodeString(-17280, -22129);
    cachedValues[795] = decodeString(-17279, 3016);
    cachedValues[796] = decodeString(-17274, 4463);
    cachedValues[797] = decodeString(-17273, 32162);
    cachedValues[798] = decodeString(-17276, 10111);
    cachedValues[799] = decodeString(-17275, -24830);
    cachedValues[800] = decodeString(-17222, 14685);
    cachedValues[801] = decodeString(-17221, -6810);
    cachedValues[802] = decodeString(-17224, -10718);
    cachedValues[803] = decodeString(-17223, 5867);
    cachedValues[804] = decodeString(-17218, 12582);
    cachedValues[805] = decodeString(-17217, 6928);
    cachedValues[806] = decodeString(-17220, -31544);
    cachedValues[807] = decodeString(-17219, 21311);
    cachedValues[808] = decodeString(-17230, 1736);
    cachedValues[809] = decodeString(-17229, 8473);
    cachedValues[810] = decodeString(-17232, -23755);
    cachedValues[811] = decodeString(-17231, 28426);
    cachedValues[812] = decodeString(-17226, -2888);
    cachedValues[813] = decodeString(-17225, -19971);
    cachedValues[814] = decodeString(-17228, 13855);
    cachedValues[815] = decodeString(-17227, -15823);
    cachedValues[816] = decodeString(-17238, -19551);
    cachedValues[817] = decodeString(-17237, -12578);
    cachedValues[818] = decodeString(-17240, 29011);
    cachedValues[819] = decodeString(-17239, 2534);
    cachedValues[820] = decodeString(-17234, -8916);
    cachedValues[821] = decodeString(-17233, 22987);
    cachedValues[822] = decodeString(-17236, -1068);
    cachedValues[823] = decodeString(-17235, -20452);
    cachedValues[824] = decodeString(-17246, -32730);
    cachedValues[825] = decodeString(-17245, -25272);
    cachedValues[826] = decodeString(-17248, 14826);
    cachedValues[827] = decodeString(-17247, -3280);
    cachedValues[828] = decodeString(-17242, 15795);
    cachedValues[829] = decodeString(-17241, -2307);
    cachedValues[830] = decodeString(-17244, 23142);
    cachedValues[831] = decodeString(-17243, 6827);
    cachedValues[832] = decodeString(-17190, 20869);
    cachedValues[833] = decodeString(-17189, -19413);
    cachedValues[834] = decodeString(-17192, 3374);
    cachedValues[835] = decodeString(-17191, 21486);
    // The byte slot is the seventh Class entry. Index 836 in lookupNames must exist, or this pair
    // fails partway, after cachedValues has already been updated.
    cachedValues[836] = byte.class;
    // If this write throws for a short lookupNames, cachedValues[836] already holds byte.class
    // while its paired name is missing.
    lookupNames[836] = decodeString(-17186, 3471);
    cachedValues[837] = decodeString(-17185, 7591);
    cachedValues[838] = decodeString(-17188, -28607);
    cachedValues[839] = decodeString(-17187, -9919);
    cachedValues[840] = decodeString(-17198, -3287);
    cachedValues[841] = decodeString(-17197, -29190);
    cachedValues[842] = decodeString(-17200, 9034);
    cachedValues[843] = decodeString(-17199, -29898);
    cachedValues[844] = decodeString(-17194, -9730);
    cachedValues[845] = decodeString(-17193, -12760);
    cachedValues[846] = decodeString(-17196, 30286);
    cachedValues[847] = decodeString(-17195, 9442);
    cachedValues[848] = decodeString(-17206, -14682);
    cachedValues[849] = decodeString(-17205, -6980);
    cachedValues[850] = decodeString(-17208, 12573);
    cachedValues[851] = decodeString(-17207, -21469);
    cachedValues[852] = decodeString(-17202, -31045);
    cachedValues[853] = decodeString(-17201, 18827);
    cachedValues[854] = decodeString(-17204, -20877);
    cachedValues[855] = decodeString(-17203, 15792);
    cachedValues[856] = decodeString(-17214, -31240);
    cachedValues[857] = decodeString(-17213, -10477);
    cachedValues[858] = decodeString(-17216, -6811);
    cachedValues[859] = decodeString(-17215, 23832);
    cachedValues[860] = decodeString(-17210, -28409);
    cachedValues[861] = decodeString(-17209, 10495);
    cachedValues[862] = decodeString(-17212, -31964);
    cachedValues[863] = decodeString(-17211, -14141);
    cachedValues[864] = decodeString(-17158, -5653);
    cachedValues[865] = decodeString(-17157, -8189);
    cachedValues[866] = decodeString(-17160, -24100);
    cachedValues[867] = decodeString(-17159, -27981);
    cachedValues[868] = decodeString(-17154, 21594);
    cachedValues[869] = decodeString(-17153, 20996);
    cachedValues[870] = decodeString(-17156, -31010);
    cachedValues[871] = decodeString(-17155, 6903);
    cachedValues[872] = decodeString(-17166, 6011);
    cachedValues[873] = decodeString(-17165, -29785);
    cachedValues[874] = decodeString(-17168, -240);
    cachedValues[875] = decodeString(-17167, 23383);
    cachedValues[876] = decodeString(-17162, -2082);
    cachedValues[877] = decodeString(-17161, -343);
    cachedValues[878] = decodeString(-17164, 17588);
    cachedValues[879] = decodeString(-17163, 22569);
    cachedValues[880] = decodeString(-17174, -5264);
    cachedValues[881] = decodeString(-17173, -1610);
    cachedValues[882] = decodeString(-17176, -3065);
    cachedValues[883] = decodeString(-17175, -9334);
    cachedValues[884] = decodeString(-17170, -17142);
    cachedValues[885] = decodeString(-17169, -13798);
    cachedValues[886] = decodeString(-17172, -14003);
    cachedValues[887] = decodeString(-17171, -12961);
    cachedValues[888] = decodeString(-17182, 6165);
    cachedValues[889] = decodeString(-17181, -29989);
    cachedValues[890] = decodeString(-17184, 14735);
    cachedValues[891] = decodeString(-17183, 28386);
    cachedValues[892] = decodeString(-17178, 11555);
    cachedValues[893] = decodeString(-17177, 21760);
    cachedValues[894] = decodeString(-17180, 16763);
    cachedValues[895] = decodeString(-17179, -6411);
    cachedValues[896] = decodeString(-17382, 28750);
    cachedValues[897] = decodeString(-17381, 6335);
    cachedValues[898] = decodeString(-17384, -24495);
    cachedValues[899] = decodeString(-17383, -7854);
    cachedValues[900] = decodeString(-17378, -19967);
    cachedValues[901] = decodeString(-17377, 13969);
    cachedValues[902] = decodeString(-17380, 30448);
    cachedValues[903] = decodeString(-17379, -7914);
    cachedValues[904] = decodeString(-17390, -6429);
    cachedValues[905] = decodeString(-17389, 27747);
    cachedValues[906] = decodeString(-17392, 29385);
    cachedValues[907] = decodeString(-17391, -11023);
    cachedValues[908] = decodeString(-17386, 9961);
    cachedValues[909] = decodeString(-17385, 2692);
    cachedValues[910] = decodeString(-17388, 7096);
    cachedValues[911] = decodeString(-17387, -32190);
    cachedValues[912] = decodeString(-17398, 13742);
    cachedValues[913] = decodeString(-17397, 28819);
    cachedValues[914] = decodeString(-17400, 3799);
    cachedValues[915] = decodeString(-17399, 13520);
    cachedValues[916] = decodeString(-17394, -17538);
    cachedValues[917] = decodeString(-17393, -27469);
    cachedValues[918] = decodeString(-17396, 26051);
    cachedValues[919] = decodeString(-17395, -11180);
    cachedValues[920] = decodeString(-17406, -28625);
    cachedValues[921] = decodeString(-17405, -13555);
    cachedValues[922] = decodeString(-17408, 7523);
    cachedValues[923] = decodeString(-17407, -16837);
    cachedValues[924] = decodeString(-17402, -27621);
    cachedValues[925] = decodeString(-17401, 2127);
    cachedValues[926] = decodeString(-17404, 25443);
    cachedValues[927] = decodeString(-17403, 17832);
    cachedValues[928] = decodeString(-17350, -4935);
    cachedValues[929] = decodeString(-17349, -3929);
    cachedValues[930] = decodeString(-17352, -17476);
    cachedValues[931] = decodeString(-17351, -24208);
    cachedValues[932] = decodeString(-17346, 6208);
    cachedValues[933] = decodeString(-17345, -28550);
    cachedValues[934] = decodeString(-17348, 4067);
    cachedValues[935] = decodeString(-17347, 6744);
    cachedValues[936] = decodeString(-17358, -7994);
    cachedValues[937] = decodeString(-17357, 28348);
    cachedValues[938] = decodeString(-17360, 1669);
    cachedValues[939] = decodeString(-17359, -14972);
    cachedValues[940] = decodeString(-17354, -30647);
    cachedValues[941] = decodeString(-17353, -15113);
    cachedValues[942] = decodeString(-17356, 30660);
    cachedValues[943] = decodeString(-17355, -4813);
    cachedValues[944] = decodeString(-17366, 8731);
    cachedValues[945] = decodeString(-17365, 9227);
    cachedValues[946] = decodeString(-17368, -11858);
    cachedValues[947] = decodeString(-17367, 20845);
    cachedValues[948] = decodeString(-17362, -29231);
    cachedValues[949] = decodeString(-17361, 19524);
    cachedValues[950] = decodeString(-17364, -8289);
    cachedValues[951] = decodeString(-17363, 11404);
    cachedValues[952] = decodeString(-17374, 5086);
    cachedValues[953] = decodeString(-17373, -17390);
    cachedValues[954] = decodeString(-17376, -7243);
    cachedValues[955] = decodeString(-17375, -11551);
    cachedValues[956] = decodeString(-17370, -14850);
    cachedValues[957] = decodeString(-17369, 30448);
    cachedValues[958] = decodeString(-17372, -10889);
    cachedValues[959] = decodeString(-17371, 1055);
    cachedValues[960] = decodeString(-17318, -16009);
    cachedValues[961] = decodeString(-17317, 30427);
    cachedValues[962] = decodeString(-17320, 27236);
    cachedValues[963] = decodeString(-17319, 19998);
    cachedValues[964] = decodeString(-17314, -7306);
    cachedValues[965] = decodeString(-17313, 16204);
    cachedValues[966] = decodeString(-17316, 26387);
    cachedValues[967] = decodeString(-17315, 15180);
    cachedValues[968] = decodeString(-17326, -2670);
    cachedValues[969] = decodeString(-17325, -3438);
    cachedValues[970] = decodeString(-17328, -22797);
    cachedValues[971] = decodeString(-17327, 10043);
    cachedValues[972] = decodeString(-17322, 7283);
    cachedValues[973] = decodeString(-17321, 31667);
    cachedValues[974] = decodeString(-17324, 32596);
    cachedValues[975] = decodeString(-17323, 11439);
    cachedValues[976] = decodeString(-17334, -24529);
    cachedValues[977] = decodeString(-17333, -30694);
    cachedValues[978] = decodeString(-17336, -26910);
    cachedValues[979] = decodeString(-17335, 27130);
    cachedValues[980] = decodeString(-17330, -15077);
    cachedValues[981] = decodeString(-17329, -11398);
    cachedValues[982] = decodeString(-17332, -32186);
    cachedValues[983] = decodeString(-17331, 27235);
    cachedValues[984] = decodeString(-17342, -2538);
    cachedValues[985] = decodeString(-17341, 9137);
    cachedValues[986] = decodeString(-17344, -9353);
    cachedValues[987] = decodeString(-17343, -16539);
    cachedValues[988] = decodeString(-17338, -17671);
    cachedValues[989] = decodeString(-17337, 21683);
    cachedValues[990] = decodeString(-17340, -13822);
    cachedValues[991] = decodeString(-17339, 17879);
    cachedValues[992] = decodeString(-17286, 31390);
    cachedValues[993] = decodeString(-17285, 27935);
    cachedValues[994] = decodeString(-17288, 6784);
    cachedValues[995] = decodeString(-17287, 25302);
    cachedValues[996] = decodeString(-17282, -3471);
    cachedValues[997] = decodeString(-17281, -836);
    cachedValues[998] = decodeString(-17284, 8764);
    cachedValues[999] = decodeString(-17283, 1721);
    cachedValues[1000] = decodeString(-17294, -13184);
    cachedValues[1001] = decodeString(-17293, 26596);
    cachedValues[1002] = decodeString(-17296, 25043);
    cachedValues[1003] = decodeString(-17295, 18662);
    cachedValues[1004] = decodeString(-17290, -13845);
    cachedValues[1005] = decodeString(-17289, 11744);
    cachedValues[1006] = decodeString(-17292, -26300);
    cachedValues[1007] = decodeString(-17291, -24969);
    cachedValues[1008] = decodeString(-17302, 24484);
    cachedValues[1009] = decodeString(-17301, -24040);
    cachedValues[1010] = decodeString(-17304, -1000);
    cachedValues[1011] = decodeString(-17303, -31402);
    cachedValues[1012] = decodeString(-17298, 1310);
    cachedValues[1013] = decodeString(-17297, 12202);
    cachedValues[1014] = decodeString(-17300, -5275);
    cachedValues[1015] = decodeString(-17299, -24113);
    cachedValues[1016] = decodeString(-17310, 8668);
    cachedValues[1017] = decodeString(-17309, -4043);
    cachedValues[1018] = decodeString(-17312, -6387);
    cachedValues[1019] = decodeString(-17311, 857);
    cachedValues[1020] = decodeString(-17306, 26537);
    cachedValues[1021] = decodeString(-17305, -19100);
    cachedValues[1022] = decodeString(-17308, 3001);
    cachedValues[1023] = decodeString(-17307, -11665);
    cachedValues[1024] = decodeString(-17510, 25230);
    cachedValues[1025] = decodeString(-17509, -8256);
    cachedValues[1026] = decodeString(-17512, -22714);
    cachedValues[1027] = decodeString(-17511, 13327);
    cachedValues[1028] = decodeString(-17506, -29972);
    cachedValues[1029] = decodeString(-17505, 11224);
    cachedValues[1030] = decodeString(-17508, -2519);
    cachedValues[1031] = decodeString(-17507, 37);
    cachedValues[1032] = decodeString(-17518, 12909);
    cachedValues[1033] = decodeString(-17517, -6);
    cachedValues[1034] = decodeString(-17520, -13941);
    cachedValues[1035] = decodeString(-17519, 18678);
    cachedValues[1036] = decodeString(-17514, -1378);
    cachedValues[1037] = decodeString(-17513, -21285);
    cachedValues[1038] = decodeString(-17516, 2929);
    cachedValues[1039] = decodeString(-17515, -28775);
    cachedValues[1040] = decodeString(-17526, -19042);
    cachedValues[1041] = decodeString(-17525, 892);
    cachedValues[1042] = decodeString(-17528, -16953);
    cachedValues[1043] = decodeString(-17527, 16607);
    cachedValues[1044] = decodeString(-17522, -609);
    cachedValues[1045] = decodeString(-17521, 3395);
    cachedValues[1046] = decodeString(-17524, 22822);
    cachedValues[1047] = decodeString(-17523, -29132);
    cachedValues[1048] = decodeString(-17534, -9615);
    cachedValues[1049] = decodeString(-17533, 20832);
    cachedValues[1050] = decodeString(-17536, -25052);
    cachedValues[1051] = decodeString(-17535, -26300);
    cachedValues[1052] = decodeString(-17530, -17335);
    cachedValues[1053] = decodeString(-17529, -3349);
    cachedValues[1054] = decodeString(-17532, 23774);
    cachedValues[1055] = decodeString(-17531, 28409);
    cachedValues[1056] = decodeString(-17478, -26960);
    cachedValues[1057] = decodeString(-17477, -22663);
    cachedValues[1058] = decodeString(-17480, 3186);
    cachedValues[1059] = decodeString(-17479, 26660);
    cachedValues[1060] = decodeString(-17474, 20216);
    cachedValues[1061] = decodeString(-17473, 1072);
    cachedValues[1062] = decodeString(-17476, 18438);
    cachedValues[1063] = decodeString(-17475, -31697);
    cachedValues[1064] = decodeString(-17486, -13190);
    cachedValues[1065] = decodeString(-17485, 10480);
    cachedValues[1066] = decodeString(-17488, -12858);
    cachedValues[1067] = decodeString(-17487, -26825);
    cachedValues[1068] = decodeString(-17482, 20947);
    cachedValues[1069] = decodeString(-17481, -5123);
    cachedValues[1070] = decodeString(-17484, 15483);
    cachedValues[1071] = decodeString(-17483, 20866);
    cachedValues[1072] = decodeString(-17494, -12923);
    cachedValues[1073] = decodeString(-17493, -20712);
    cachedValues[1074] = decodeString(-17496, 32672);
    cachedValues[1075] = decodeString(-17495, 22237);
    cachedValues[1076] = decodeString(-17490, -24915);
    cachedValues[1077] = decodeString(-17489, 17189);
    cachedValues[1078] = decodeString(-17492, 14);
    cachedValues[1079] = decodeString(-17491, -9301);
    cachedValues[1080] = decodeString(-17502, 21840);
    cachedValues[1081] = decodeString(-17501, -23907);
    cachedValues[1082] = decodeString(-17504, 24743);
    cachedValues[1083] = decodeString(-17503, 12596);
    cachedValues[1084] = decodeString(-17498, -3795);
    cachedValues[1085] = decodeString(-17497, -15965);
    cachedValues[1086] = decodeString(-17500, -23597);
    cachedValues[1087] = decodeString(-17499, -217);
    cachedValues[1088] = decodeString(-17446, -15369);
    cachedValues[1089] = decodeString(-17445, 19485);
    cachedValues[1090] = decodeString(-17448, -267);
    cachedValues[1091] = decodeString(-17447, 13102);
    cachedValues[1092] = decodeString(-17442, -5368);
    cachedValues[1093] = decodeString(-17441, 23825);
    cachedValues[1094] = decodeString(-17444, -6447);
    cachedValues[1095] = decodeString(-17443, -11554);
    cachedValues[1096] = decodeString(-17454, -32638);
    cachedValues[1097] = decodeString(-17453, -21789);
    cachedValues[1098] = decodeString(-17456, -26172);
    cachedValues[1099] = decodeString(-17455, -8048);
    cachedValues[1100] = decodeString(-17450, -31331);
    cachedValues[1101] = decodeString(-17449, -13813);
    cachedValues[1102] = decodeString(-17452, -30045);
    cachedValues[1103] = decodeString(-17451, 10092);
    cachedValues[1104] = decodeString(-17462, 2233);
    cachedValues[1105] = decodeString(-17461, 20111);
    cachedValues[1106] = decodeString(-17464, 17046);
    cachedValues[1107] = decodeString(-17463, 24405);
    cachedValues[1108] = decodeString(-17458, 2166);
    cachedValues[1109] = decodeString(-17457, 7899);
    cachedValues[1110] = decodeString(-17460, 11619);
    cachedValues[1111] = decodeString(-17459, -20668);
    cachedValues[1112] = decodeString(-17470, 13875);
    cachedValues[1113] = decodeString(-17469, -17183);
    cachedValues[1114] = decodeString(-17472, -10974);
    cachedValues[1115] = decodeString(-17471, 10003);
    cachedValues[1116] = decodeString(-17466, -15842);
    cachedValues[1117] = decodeString(-17465, 30903);
    cachedValues[1118] = decodeString(-17468, 3006);
    cachedValues[1119] = decodeString(-17467, -19357);
    cachedValues[1120] = decodeString(-17414, 1414);
    cachedValues[1121] = decodeString(-17413, -7099);
    cachedValues[1122] = decodeString(-17416, -23865);
    cachedValues[1123] = decodeString(-17415, 19356);
    cachedValues[1124] = decodeString(-17410, -1470);
    cachedValues[1125] = decodeString(-17409, -26913);
    cachedValues[1126] = decodeString(-17412, 4892);
    cachedValues[1127] = decodeString(-17411, 13048);
    cachedValues[1128] = decodeString(-17422, 1959);
    cachedValues[1129] = decodeString(-17421, -11225);
    cachedValues[1130] = decodeString(-17424, -15674);
    cachedValues[1131] = decodeString(-17423, -17521);
    cachedValues[1132] = decodeString(-17418, -7159);
    cachedValues[1133] = decodeString(-17417, 4321);
    cachedValues[1134] = decodeString(-17420, 5751);
    cachedValues[1135] = decodeString(-17419, -25559);
    cachedValues[1136] = decodeString(-17430, 12802);
    cachedValues[1137] = decodeString(-17429, -26088);
    cachedValues[1138] = decodeString(-17432, -24135);
    cachedValues[1139] = decodeString(-17431, 13962);
    cachedValues[1140] = decodeString(-17426, 21488);
    cachedValues[1141] = decodeString(-17425, -9466);
    cachedValues[1142] = decodeString(-17428, 16476);
    cachedValues[1143] = decodeString(-17427, 27787);
    cachedValues[1144] = decodeString(-17438, 25214);
    cachedValues[1145] = decodeString(-17437, 7777);
    cachedValues[1146] = decodeString(-17440, 14042);
    cachedValues[1147] = decodeString(-17439, -24031);
    cachedValues[1148] = decodeString(-17434, -31857);
    cachedValues[1149] = decodeString(-17433, 32715);
    cachedValues[1150] = decodeString(-17436, 7434);
    cachedValues[1151] = decodeString(-17435, 15116);
    cachedValues[1152] = decodeString(-17638, -5262);
    cachedValues[1153] = decodeString(-17637, 6693);
    cachedValues[1154] = decodeString(-17640, 23226);
    cachedValues[1155] = decodeString(-17639, 26440);
    cachedValues[1156] = decodeString(-17634, -22656);
    cachedValues[1157] = decodeString(-17633, 2798);
    cachedValues[1158] = decodeString(-17636, 26785);
    cachedValues[1159] = decodeString(-17635, -5310);
    cachedValues[1160] = decodeString(-17646, 21437);
    cachedValues[1161] = decodeString(-17645, -31385);
    cachedValues[1162] = decodeString(-17648, -13586);
    cachedValues[1163] = decodeString(-17647, -25539);
    cachedValues[1164] = decodeString(-17642, 20162);
    cachedValues[1165] = decodeString(-17641, -14983);
    cachedValues[1166] = decodeString(-17644, -237);
    cachedValues[1167] = decodeString(-17643, -10249);
    cachedValues[1168] = decodeString(-17654, 16283);
    cachedValues[1169] = decodeString(-17653, -5290);
    cachedValues[1170] = decodeString(-17656, 14369);
    cachedValues[1171] = decodeString(-17655, -10761);
    cachedValues[1172] = decodeString(-17650, -23072);
    cachedValues[1173] = decodeString(-17649, -8582);
    cachedValues[1174] = decodeString(-17652, 1439);
    cachedValues[1175] = decodeString(-17651, -23762);
    cachedValues[1176] = decodeString(-17662, -31182);
    cachedValues[1177] = decodeString(-17661, 21382);
    cachedValues[1178] = decodeString(-17664, 858);
    cachedValues[1179] = decodeString(-17663, -15995);
    cachedValues[1180] = decodeString(-17658, 4534);
    cachedValues[1181] = decodeString(-17657, -9548);
    cachedValues[1182] = decodeString(-17660, 1843);
    cachedValues[1183] = decodeString(-17659, 2747);
    cachedValues[1184] = decodeString(-17606, 26500);
    cachedValues[1185] = decodeString(-17605, 19315);
    cachedValues[1186] = decodeString(-17608, -29586);
    cachedValues[1187] = decodeString(-17607, 20003);
    cachedValues[1188] = decodeString(-17602, 2842);
    cachedValues[1189] = decodeString(-17601, 17966);
    cachedValues[1190] = decodeString(-17604, -24631);
    cachedValues[1191] = decodeString(-17603, 110);
    cachedValues[1192] = decodeString(-17614, 11258);
    cachedValues[1193] = decodeString(-17613, 7057);
    cachedValues[1194] = decodeString(-17616, 9885);
    cachedValues[1195] = decodeString(-17615, 27790);
    cachedValues[1196] = decodeString(-17610, 10145);
    cachedValues[1197] = decodeString(-17609, -27148);
    cachedValues[1198] = decodeString(-17612, -18338);
    cachedValues[1199] = decodeString(-17611, 22459);
    cachedValues[1200] = decodeString(-17622, -31316);
    cachedValues[1201] = decodeString(-17621, -1954);
    cachedValues[1202] = decodeString(-17624, -31372);
    cachedValues[1203] = decodeString(-17623, 6712);
    cachedValues[1204] = decodeString(-17618, -19150);
    cachedValues[1205] = decodeString(-17617, -2449);
    cachedValues[1206] = decodeString(-17620, 32338);
    cachedValues[1207] = decodeString(-17619, 11734);
    cachedValues[1208] = decodeString(-17630, -10946);
    cachedValues[1209] = decodeString(-17629, 4242);
    cachedValues[1210] = decodeString(-17632, -30772);
    cachedValues[1211] = decodeString(-17631, -26726);
    cachedValues[1212] = decodeString(-17626, 17960);
    cachedValues[1213] = decodeString(-17625, -13246);
    cachedValues[1214] = decodeString(-17628, -9622);
    cachedValues[1215] = decodeString(-17627, -28827);
    cachedValues[1216] = decodeString(-17574, 13393);
    cachedValues[1217] = decodeString(-17573, -16525);
    cachedValues[1218] = decodeString(-17576, 8135);
    cachedValues[1219] = decodeString(-17575, -26215);
    cachedValues[1220] = decodeString(-17570, -27990);
    cachedValues[1221] = decodeString(-17569, 16838);
    cachedValues[1222] = decodeString(-17572, 22807);
    cachedValues[1223] = decodeString(-17571, -8946);
    cachedValues[1224] = decodeString(-17582, 11753);
    cachedValues[1225] = decodeString(-17581, 21716);
    cachedValues[1226] = decodeString(-17584, 24288);
    cachedValues[1227] = decodeString(-17583, -22431);
    cachedValues[1228] = decodeString(-17578, 16188);
    cachedValues[1229] = decodeString(-17577, -4751);
    cachedValues[1230] = decodeString(-17580, 26731);
    cachedValues[1231] = decodeString(-17579, -30698);
    cachedValues[1232] = decodeString(-17590, 12026);
    cachedValues[1233] = decodeString(-17589, -20767);
    cachedValues[1234] = decodeString(-17592, -11420);
    cachedValues[1235] = decodeString(-17591, -11478);
    // The float slot is the last Class entry. Past this index, every cachedValues slot written
    // here holds a decodeString result.
    cachedValues[1236] = float.class;
    // Index 1236 is the highest position written in lookupNames. This is what sets its minimum
    // length at 1237.
    lookupNames[1236] = decodeString(-17586, 9798);
    cachedValues[1237] = decodeString(-17585, 6449);
    cachedValues[1238] = decodeString(-17588, 7556);
    cachedValues[1239] = decodeString(-17587, -18050);
    cachedValues[1240] = decodeString(-17598, -26736);
    cachedValues[1241] = decodeString(-17597, 18504);
    cachedValues[1242] = decodeString(-17600, 32628);
    cachedValues[1243] = decodeString(-17599, 27545);
    cachedValues[1244] = decodeString(-17594, 26984);
    cachedValues[1245] = decodeString(-17593, -25034);
    cachedValues[1246] = decodeString(-17596, 24808);
    cachedValues[1247] = decodeString(-17595, 18307);
    cachedValues[1248] = decodeString(-17542, -7391);
    cachedValues[1249] = decodeString(-17541, -11808);
    cachedValues[1250] = decodeString(-17544, 28940);
    cachedValues[1251] = decodeString(-17543, 31214);
    cachedValues[1252] = decodeString(-17538, -12475);
    cachedValues[1253] = decodeString(-17537, -28225);
    cachedValues[1254] = decodeString(-17540, 4581);
    cachedValues[1255] = decodeString(-17539, 9112);
    cachedValues[1256] = decodeString(-17550, 32302);
    cachedValues[1257] = decodeString(-17549, 12165);
    cachedValues[1258] = decodeString(-17552, 15875);
    cachedValues[1259] = decodeString(-17551, 13106);
    cachedValues[1260] = decodeString(-17546, 29745);
    cachedValues[1261] = decodeString(-17545, 17652);
    cachedValues[1262] = decodeString(-17548, -24552);
    cachedValues[1263] = decodeString(-17547, -24909);
    cachedValues[1264] = decodeString(-17558, -13358);
    cachedValues[1265] = decodeString(-17557, 31428);
    cachedValues[1266] = decodeString(-17560, 12334);
    cachedValues[1267] = decodeString(-17559, 22177);
    cachedValues[1268] = decodeString(-17554, 6239);
    cachedValues[1269] = decodeString(-17553, -24250);
    cachedValues[1270] = decodeString(-17556, 2980);
    cachedValues[1271] = decodeString(-17555, 27577);
    cachedValues[1272] = decodeString(-17566, 4998);
    cachedValues[1273] = decodeString(-17565, 1877);
    cachedValues[1274] = decodeString(-17568, -5803);
    cachedValues[1275] = decodeString(-17567, -10999);
    cachedValues[1276] = decodeString(-17562, 4086);
    cachedValues[1277] = decodeString(-17561, 16921);
    cachedValues[1278] = decodeString(-17564, 16516);
    cachedValues[1279] = decodeString(-17563, -26669);
    cachedValues[1280] = decodeString(-17766, 715);
    cachedValues[1281] = decodeString(-17765, -31651);
    cachedValues[1282] = decodeString(-17768, -8322);
    cachedValues[1283] = decodeString(-17767, -9725);
    cachedValues[1284] = decodeString(-17762, -11207);
    cachedValues[1285] = decodeString(-17761, -3081);
    cachedValues[1286] = decodeString(-17764, 17197);
    cachedValues[1287] = decodeString(-17763, -1287);
    cachedValues[1288] = decodeString(-17774, 4294);
    cachedValues[1289] = decodeString(-17773, 8544);
    cachedValues[1290] = decodeString(-17776, -17991);
    cachedValues[1291] = decodeString(-17775, 9652);
    cachedValues[1292] = decodeString(-17770, 3872);
    cachedValues[1293] = decodeString(-17769, -3332);
    cachedValues[1294] = decodeString(-17772, -31684);
    cachedValues[1295] = decodeString(-17771, 28586);
    cachedValues[1296] = decodeString(-17782, -5938);
    cachedValues[1297] = decodeString(-17781, -28495);
    cachedValues[1298] = decodeString(-17784, -28058);
    cachedValues[1299] = decodeString(-17783, -3840);
    cachedValues[1300] = decodeString(-17778, -2470);
    cachedValues[1301] = decodeString(-17777, 7465);
    cachedValues[1302] = decodeString(-17780, 23277);
    cachedValues[1303] = decodeString(-17779, -5996);
    cachedValues[1304] = decodeString(-17790, 19239);
    cachedValues[1305] = decodeString(-17789, -11209);
    cachedValues[1306] = decodeString(-17792, 8738);
    cachedValues[1307] = decodeString(-17791, -17379);
    cachedValues[1308] = decodeString(-17786, -12515);
    cachedValues[1309] = decodeString(-17785, -4361);
    cachedValues[1310] = decodeString(-17788, 15468);
    cachedValues[1311] = decodeString(-17787, -6531);
    cachedValues[1312] = decodeString(-17734, -2724);
    cachedValues[1313] = decodeString(-17733, -8558);
    cachedValues[1314] = decodeString(-17736, 23814);
    cachedValues[1315] = decodeString(-17735, 30985);
    cachedValues[1316] = decodeString(-17730, 12665);
    cachedValues[1317] = decodeString(-17729, 25758);
    cachedValues[1318] = decodeString(-17732, 23871);
    cachedValues[1319] = decodeString(-17731, 8671);
    cachedValues[1320] = decodeString(-17742, -26869);
    cachedValues[1321] = decodeString(-17741, -18624);
    cachedValues[1322] = decodeString(-17744, 8373);
    cachedValues[1323] = decodeString(-17743, 11050);
    cachedValues[1324] = decodeString(-17738, 9146);
    cachedValues[1325] = decodeString(-17737, 30818);
    cachedValues[1326] = decodeString(-17740, 7646);
    cachedValues[1327] = decodeString(-17739, 19657);
    cachedValues[1328] = decodeString(-17750, 23157);
    cachedValues[1329] = decodeString(-17749, 31734);
    cachedValues[1330] = decodeString(-17752, 9925);
    cachedValues[1331] = decodeString(-17751, 5230);
    cachedValues[1332] = decodeString(-17746, -16682);
    cachedValues[1333] = decodeString(-17745, 20543);
    cachedValues[1334] = decodeString(-17748, 921);
    cachedValues[1335] = decodeString(-17747, -19562);
    cachedValues[1336] = decodeString(-17758, 27426);
    cachedValues[1337] = decodeString(-17757, -12050);
    cachedValues[1338] = decodeString(-17760, 14957);
    cachedValues[1339] = decodeString(-17759, 22809);
    cachedValues[1340] = decodeString(-17754, -18284);
    cachedValues[1341] = decodeString(-17753, 10661);
    cachedValues[1342] = decodeString(-17756, -25354);
    cachedValues[1343] = decodeString(-17755, 10903);
    cachedValues[1344] = decodeString(-17702, -23417);
    cachedValues[1345] = decodeString(-17701, -1261);
    cachedValues[1346] = decodeString(-17704, -14442);
    cachedValues[1347] = decodeString(-17703, 16245);
    cachedValues[1348] = decodeString(-17698, -25707);
    cachedValues[1349] = decodeString(-17697, -2166);
    cachedValues[1350] = decodeString(-17700, 26645);
    cachedValues[1351] = decodeString(-17699, -8220);
    cachedValues[1352] = decodeString(-17710, -25917);
    cachedValues[1353] = decodeString(-17709, 14530);
    cachedValues[1354] = decodeString(-17712, 28481);
    cachedValues[1355] = decodeString(-17711, -19881);
    cachedValues[1356] = decodeString(-17706, -19326);
    cachedValues[1357] = decodeString(-17705, -14497);
    cachedValues[1358] = decodeString(-17708, -18288);
    cachedValues[1359] = decodeString(-17707, 30095);
    cachedValues[1360] = decodeString(-17718, 20873);
    cachedValues[1361] = decodeString(-17717, 18944);
    cachedValues[1362] = decodeString(-17720, 25578);
    cachedValues[1363] = decodeString(-17719, -3677);
    cachedValues[1364] = decodeString(-17714, -3568);
    cachedValues[1365] = decodeString(-17713, 26601);
    cachedValues[1366] = decodeString(-17716, -27967);
    cachedValues[1367] = decodeString(-17715, 28630);
    cachedValues[1368] = decodeString(-17726, 23002);
    cachedValues[1369] = decodeString(-17725, -6468);
    cachedValues[1370] = decodeString(-17728, -3987);
    cachedValues[1371] = decodeString(-17727, 20161);
    cachedValues[1372] = decodeString(-17722, -13021);
    cachedValues[1373] = decodeString(-17721, 7485);
    cachedValues[1374] = decodeString(-17724, 10794);
    cachedValues[1375] = decodeString(-17723, -6366);
    cachedValues[1376] = decodeString(-17670, -29320);
    cachedValues[1377] = decodeString(-17669, -30303);
    cachedValues[1378] = decodeString(-17672, -2469);
    cachedValues[1379] = decodeString(-17671, -26640);
    cachedValues[1380] = decodeString(-17666, 23460);
    cachedValues[1381] = decodeString(-17665, -23194);
    cachedValues[1382] = decodeString(-17668, 1022);
    cachedValues[1383] = decodeString(-17667, 22569);
    cachedValues[1384] = decodeString(-17678, 3263);
    cachedValues[1385] = decodeString(-17677, 18430);
    cachedValues[1386] = decodeString(-17680, -30238);
    cachedValues[1387] = decodeString(-17679, 29684);
    cachedValues[1388] = decodeString(-17674, -27819);
    cachedValues[1389] = decodeString(-17673, 6154);
    cachedValues[1390] = decodeString(-17676, -13747);
    cachedValues[1391] = decodeString(-17675, -7824);
    cachedValues[1392] = decodeString(-17686, -20046);
    cachedValues[1393] = decodeString(-17685, -7179);
    cachedValues[1394] = decodeString(-17688, -32687);
    cachedValues[1395] = decodeString(-17687, -20692);
    cachedValues[1396] = decodeString(-17682, -28228);
    cachedValues[1397] = decodeString(-17681, 2455);
    cachedValues[1398] = decodeString(-17684, -3232);
    cachedValues[1399] = decodeString(-17683, -23438);
    cachedValues[1400] = decodeString(-17694, 27559);
    cachedValues[1401] = decodeString(-17693, -7487);
    cachedValues[1402] = decodeString(-17696, 27030);
    cachedValues[1403] = decodeString(-17695, -13355);
    cachedValues[1404] = decodeString(-17690, -29115);
    cachedValues[1405] = decodeString(-17689, -3429);
    cachedValues[1406] = decodeString(-17692, -22899);
    cachedValues[1407] = decodeString(-17691, 29005);
    cachedValues[1408] = decodeString(-17894, 30551);
    cachedValues[1409] = decodeString(-17893, 10336);
    cachedValues[1410] = decodeString(-17896, 22109);
    cachedValues[1411] = decodeString(-17895, -19640);
    cachedValues[1412] = decodeString(-17890, -3518);
    cachedValues[1413] = decodeString(-17889, 7405);
    cachedValues[1414] = decodeString(-17892, 4117);
    cachedValues[1415] = decodeString(-17891, -24160);
    cachedValues[1416] = decodeString(-17902, 26367);
    cachedValues[1417] = decodeString(-17901, -27330);
    cachedValues[1418] = decodeString(-17904, -20986);
    cachedValues[1419] = decodeString(-17903, 4906);
    cachedValues[1420] = decodeString(-17898, -1623);
    cachedValues[1421] = decodeString(-17897, -22333);
    cachedValues[1422] = decodeString(-17900, 13990);
    cachedValues[1423] = decodeString(-17899, 24689);
    cachedValues[1424] = decodeString(-17910, -4211);
    cachedValues[1425] = decodeString(-17909, 19022);
    cachedValues[1426] = decodeString(-17912, -23778);
    cachedValues[1427] = decodeString(-17911, 16236);
    cachedValues[1428] = decodeString(-17906, -14175);
    cachedValues[1429] = decodeString(-17905, -12261);
    cachedValues[1430] = decodeString(-17908, -20290);
    cachedValues[1431] = decodeString(-17907, 17612);
    cachedValues[1432] = decodeString(-17918, -26485);
    cachedValues[1433] = decodeString(-17917, 28555);
    cachedValues[1434] = decodeString(-17920, 13674);
    cachedValues[1435] = decodeString(-17919, -12351);
    cachedValues[1436] = decodeString(-17914, -9411);
    cachedValues[1437] = decodeString(-17913, -1851);
    cachedValues[1438] = decodeString(-17916, -8247);
    cachedValues[1439] = decodeString(-17915, 15031);
    cachedValues[1440] = decodeString(-17862, 20185);
    cachedValues[1441] = decodeString(-17861, 5194);
    cachedValues[1442] = decodeString(-17864, 13554);
    cachedValues[1443] = decodeString(-17863, 8852);
    cachedValues[1444] = decodeString(-17858, -9033);
    cachedValues[1445] = decodeString(-17857, -5742);
    cachedValues[1446] = decodeString(-17860, 11347);
    cachedValues[1447] = decodeString(-17859, 30204);
    cachedValues[1448] = decodeString(-17870, -30063);
    cachedValues[1449] = decodeString(-17869, 5449);
    cachedValues[1450] = decodeString(-17872, 9502);
    cachedValues[1451] = decodeString(-17871, -8666);
    cachedValues[1452] = decodeString(-17866, -1118);
    cachedValues[1453] = decodeString(-17865, 14171);
    cachedValues[1454] = decodeString(-17868, 26594);
    cachedValues[1455] = decodeString(-17867, -25949);
    cachedValues[1456] = decodeString(-17878, 5379);
    cachedValues[1457] = decodeString(-17877, 18124);
    cachedValues[1458] = decodeString(-17880, 15635);
    cachedValues[1459] = decodeString(-17879, -18429);
    cachedValues[1460] = decodeString(-17874, -15031);
    cachedValues[1461] = decodeString(-17873, 11144);
    cachedValues[1462] = decodeString(-17876, -23190);
    cachedValues[1463] = decodeString(-17875, 4793);
    cachedValues[1464] = decodeString(-17886, 22674);
    cachedValues[1465] = decodeString(-17885, -13733);
    cachedValues[1466] = decodeString(-17888, 10799);
    cachedValues[1467] = decodeString(-17887, -28595);
    cachedValues[1468] = decodeString(-17882, -20241);
    cachedValues[1469] = decodeString(-17881, 28119);
    cachedValues[1470] = decodeString(-17884, -14811);
    cachedValues[1471] = decodeString(-17883, -21427);
    cachedValues[1472] = decodeString(-17830, 30314);
    cachedValues[1473] = decodeString(-17829, 10487);
    cachedValues[1474] = decodeString(-17832, 25706);
    cachedValues[1475] = decodeString(-17831, 7971);
    cachedValues[1476] = decodeString(-17826, -24460);
    cachedValues[1477] = decodeString(-17825, -17638);
    cachedValues[1478] = decodeString(-17828, -17048);
    cachedValues[1479] = decodeString(-17827, 31293);
    cachedValues[1480] = decodeString(-17838, 18984);
    cachedValues[1481] = decodeString(-17837, -8888);
    cachedValues[1482] = decodeString(-17840, -14222);
    cachedValues[1483] = decodeString(-17839, -29761);
    cachedValues[1484] = decodeString(-17834, 18295);
    cachedValues[1485] = decodeString(-17833, 19206);
    cachedValues[1486] = decodeString(-17836, -25807);
    cachedValues[1487] = decodeString(-17835, 28935);
    cachedValues[1488] = decodeString(-17846, 12028);
    cachedValues[1489] = decodeString(-17845, -11733);
    cachedValues[1490] = decodeString(-17848, 4386);
    cachedValues[1491] = decodeString(-17847, -26571);
    cachedValues[1492] = decodeString(-17842, 27805);
    cachedValues[1493] = decodeString(-17841, 1974);
    cachedValues[1494] = decodeString(-17844, 28879);
    cachedValues[1495] = decodeString(-17843, 16345);
    cachedValues[1496] = decodeString(-17854, -30655);
    cachedValues[1497] = decodeString(-17853, -14934);
    cachedValues[1498] = decodeString(-17856, -18668);
    cachedValues[1499] = decodeString(-17855, 26614);
    cachedValues[1500] = decodeString(-17850, 27729);
    cachedValues[1501] = decodeString(-17849, 31785);
    cachedValues[1502] = decodeString(-17852, 27128);
    cachedValues[1503] = decodeString(-17851, -8705);
    cachedValues[1504] = decodeString(-17798, 21097);
    cachedValues[1505] = decodeString(-17797, -18603);
    cachedValues[1506] = decodeString(-17800, -12103);
    cachedValues[1507] = decodeString(-17799, 26357);
    cachedValues[1508] = decodeString(-17794, 20456);
    cachedValues[1509] = decodeString(-17793, 23054);
    cachedValues[1510] = decodeString(-17796, -6307);
    cachedValues[1511] = decodeString(-17795, 15066);
    cachedValues[1512] = decodeString(-17806, -23212);
    cachedValues[1513] = decodeString(-17805, 26646);
    cachedValues[1514] = decodeString(-17808, -26618);
    cachedValues[1515] = decodeString(-17807, -16682);
    cachedValues[1516] = decodeString(-17802, -28538);
    cachedValues[1517] = decodeString(-17801, 18468);
    cachedValues[1518] = decodeString(-17804, -19596);
    cachedValues[1519] = decodeString(-17803, -27496);
    cachedValues[1520] = decodeString(-17814, -30243);
    cachedValues[1521] = decodeString(-17813, 10628);
    cachedValues[1522] = decodeString(-17816, 729);
    cachedValues[1523] = decodeString(-17815, 2127);
    cachedValues[1524] = decodeString(-17810, -24288);
    cachedValues[1525] = decodeString(-17809, -29957);
    cachedValues[1526] = decodeString(-17812, 12591);
    cachedValues[1527] = decodeString(-17811, 5622);
    cachedValues[1528] = decodeString(-17822, -21413);
    cachedValues[1529] = decodeString(-17821, -24942);
    cachedValues[1530] = decodeString(-17824, -24128);
    cachedValues[1531] = decodeString(-17823, 4997);
    cachedValues[1532] = decodeString(-17818, 8922);
    cachedValues[1533] = decodeString(-17817, -26659);
    cachedValues[1534] = decodeString(-17820, 9821);
    cachedValues[1535] = decodeString(-17819, 27276);
    cachedValues[1536] = decodeString(-18022, -32198);
    cachedValues[1537] = decodeString(-18021, -13657);
    cachedValues[1538] = decodeString(-18024, -2034);
    cachedValues[1539] = decodeString(-18023, 14932);
    cachedValues[1540] = decodeString(-18018, 9625);
    cachedValues[1541] = decodeString(-18017, 2956);
    cachedValues[1542] = decodeString(-18020, 13802);
    cachedValues[1543] = decodeString(-18019, 9742);
    cachedValues[1544] = decodeString(-18030, -11365);
    cachedValues[1545] = decodeString(-18029, -28087);
    cachedValues[1546] = decodeString(-18032, 25250);
    cachedValues[1547] = decodeString(-18031, -26178);
    cachedValues[1548] = decodeString(-18026, -25339);
    cachedValues[1549] = decodeString(-18025, 13742);
    cachedValues[1550] = decodeString(-18028, -25433);
    cachedValues[1551] = decodeString(-18027, 28346);
    cachedValues[1552] = decodeString(-18038, -3575);
    cachedValues[1553] = decodeString(-18037, -23952);
    cachedValues[1554] = decodeString(-18040, -34);
    cachedValues[1555] = decodeString(-18039, -28559);
    cachedValues[1556] = decodeString(-18034, -21984);
    cachedValues[1557] = decodeString(-18033, 29807);
    cachedValues[1558] = decodeString(-18036, 27834);
    cachedValues[1559] = decodeString(-18035, -31143);
    cachedValues[1560] = decodeString(-18046, 13995);
    cachedValues[1561] = decodeString(-18045, 4724);
    cachedValues[1562] = decodeString(-18048, 2874);
    cachedValues[1563] = decodeString(-18047, -9581);
    cachedValues[1564] = decodeString(-18042, -3833);
    cachedValues[1565] = decodeString(-18041, -25037);
    cachedValues[1566] = decodeString(-18044, 13082);
    cachedValues[1567] = decodeString(-18043, -18232);
    cachedValues[1568] = decodeString(-17990, 15440);
    cachedValues[1569] = decodeString(-17989, 20347);
    cachedValues[1570] = decodeString(-17992, -28285);
    cachedValues[1571] = decodeString(-17991, 13643);
    cachedValues[1572] = decodeString(-17986, 23888);
    cachedValues[1573] = decodeString(-17985, 31895);
    cachedValues[1574] = decodeString(-17988, -10893);
    cachedValues[1575] = decodeString(-17987, -19167);
    cachedValues[1576] = decodeString(-17998, 27545);
    cachedValues[1577] = decodeString(-17997, 18685);
    cachedValues[1578] = decodeString(-18000, 4719);
    cachedValues[1579] = decodeString(-17999, 22971);
    cachedValues[1580] = decodeString(-17994, -22018);
    cachedValues[1581] = decodeString(-17993, 29080);
    cachedValues[1582] = decodeString(-17996, -24562);
    cachedValues[1583] = decodeString(-17995, 14541);
    cachedValues[1584] = decodeString(-18006, 25818);
    cachedValues[1585] = decodeString(-18005, 17907);
    cachedValues[1586] = decodeString(-18008, -898);
    cachedValues[1587] = decodeString(-18007, -30178);
    cachedValues[1588] = decodeString(-18002, -29425);
    cachedValues[1589] = decodeString(-18001, 22810);
    cachedValues[1590] = decodeString(-18004, -16773);
    cachedValues[1591] = decodeString(-18003, -21500);
    cachedValues[1592] = decodeString(-18014, -2562);
    cachedValues[1593] = decodeString(-18013, -11794);
    cachedValues[1594] = decodeString(-18016, 828);
    cachedValues[1595] = decodeString(-18015, 4708);
    cachedValues[1596] = decodeString(-18010, -10932);
    cachedValues[1597] = decodeString(-18009, -7498);
    cachedValues[1598] = decodeString(-18012, -24788);
    cachedValues[1599] = decodeString(-18011, -30163);
    cachedValues[1600] = decodeString(-17958, -28337);
    cachedValues[1601] = decodeString(-17957, -31245);
    cachedValues[1602] = decodeString(-17960, -20386);
    cachedValues[1603] = decodeString(-17959, -7728);
    cachedValues[1604] = decodeString(-17954, 27322);
    cachedValues[1605] = decodeString(-17953, 11765);
    cachedValues[1606] = decodeString(-17956, 1833);
    cachedValues[1607] = decodeString(-17955, 19108);
    cachedValues[1608] = decodeString(-17966, -27833);
    cachedValues[1609] = decodeString(-17965, 15740);
    cachedValues[1610] = decodeString(-17968, 26883);
    cachedValues[1611] = decodeString(-17967, -15801);
    cachedValues[1612] = decodeString(-17962, -11914);
    cachedValues[1613] = decodeString(-17961, 1750);
    cachedValues[1614] = decodeString(-17964, -3894);
    cachedValues[1615] = decodeString(-17963, -20134);
    cachedValues[1616] = decodeString(-17974, -1830);
    cachedValues[1617] = decodeString(-17973, 29543);
    cachedValues[1618] = decodeString(-17976, 29636);
    cachedValues[1619] = decodeString(-17975, 8291);
    cachedValues[1620] = decodeString(-17970, -16634);
    cachedValues[1621] = decodeString(-17969, -6629);
    cachedValues[1622] = decodeString(-17972, 11479);
    cachedValues[1623] = decodeString(-17971, -19878);
    cachedValues[1624] = decodeString(-17982, 136);
    cachedValues[1625] = decodeString(-17981, 29797);
    cachedValues[1626] = decodeString(-17984, -3194);
    cachedValues[1627] = decodeString(-17983, 17785);
    cachedValues[1628] = decodeString(-17978, 27391);
    cachedValues[1629] = decodeString(-17977, 10088);
    cachedValues[1630] = decodeString(-17980, 11013);
    cachedValues[1631] = decodeString(-17979, -26509);
    cachedValues[1632] = decodeString(-17926, -10714);
    cachedValues[1633] = decodeString(-17925, 17871);
    cachedValues[1634] = decodeString(-17928, 26053);
    cachedValues[1635] = decodeString(-17927, -5468);
    cachedValues[1636] = decodeString(-17922, 23605);
    cachedValues[1637] = decodeString(-17921, -2530);
    cachedValues[1638] = decodeString(-17924, 4270);
    cachedValues[1639] = decodeString(-17923, -17378);
    cachedValues[1640] = decodeString(-17934, -20583);
    cachedValues[1641] = decodeString(-17933, 31473);
    cachedValues[1642] = decodeString(-17936, -21396);
    cachedValues[1643] = decodeString(-17935, -2871);
    cachedValues[1644] = decodeString(-17930, -14922);
    cachedValues[1645] = decodeString(-17929, -168);
    cachedValues[1646] = decodeString(-17932, 30880);
    cachedValues[1647] = decodeString(-17931, 7828);
    cachedValues[1648] = decodeString(-17942, -19513);
    cachedValues[1649] = decodeString(-17941, 17453);
    cachedValues[1650] = decodeString(-17944, -2401);
    cachedValues[1651] = decodeString(-17943, 16595);
    cachedValues[1652] = decodeString(-17938, -21444);
    cachedValues[1653] = decodeString(-17937, -3664);
    cachedValues[1654] = decodeString(-17940, -6522);
    cachedValues[1655] = decodeString(-17939, -253);
    cachedValues[1656] = decodeString(-17950, 14584);
    cachedValues[1657] = decodeString(-17949, 10818);
    cachedValues[1658] = decodeString(-17952, -20809);
    cachedValues[1659] = decodeString(-17951, -7535);
    cachedValues[1660] = decodeString(-17946, 16586);
    cachedValues[1661] = decodeString(-17945, -3253);
    cachedValues[1662] = decodeString(-17948, 25634);
    cachedValues[1663] = decodeString(-17947, -6177);
    cachedValues[1664] = decodeString(-18150, 30128);
    cachedValues[1665] = decodeString(-18149, 28845);
    cachedValues[1666] = decodeString(-18152, -16945);
    cachedValues[1667] = decodeString(-18151, -12658);
    cachedValues[1668] = decodeString(-18146, 1364);
    cachedValues[1669] = decodeString(-18145, -16282);
    cachedValues[1670] = decodeString(-18148, -3451);
    cachedValues[1671] = decodeString(-18147, 17222);
    cachedValues[1672] = decodeString(-18158, -18707);
    cachedValues[1673] = decodeString(-18157, 15173);
    cachedValues[1674] = decodeString(-18160, 5096);
    cachedValues[1675] = decodeString(-18159, 15168);
    cachedValues[1676] = decodeString(-18154, 22394);
    cachedValues[1677] = decodeString(-18153, -27414);
    cachedValues[1678] = decodeString(-18156, -5141);
    cachedValues[1679] = decodeString(-18155, -374);
    cachedValues[1680] = decodeString(-18166, -30997);
    cachedValues[1681] = decodeString(-18165, -12737);
    cachedValues[1682] = decodeString(-18168, 30655);
    cachedValues[1683] = decodeString(-18167, 5424);
    cachedValues[1684] = decodeString(-18162, 17529);
    cachedValues[1685] = decodeString(-18161, 7617);
    cachedValues[1686] = decodeString(-18164, 1671);
    cachedValues[1687] = decodeString(-18163, -26612);
    cachedValues[1688] = decodeString(-18174, -18848);
    cachedValues[1689] = decodeString(-18173, -25001);
    cachedValues[1690] = decodeString(-18176, 183);
    cachedValues[1691] = decodeString(-18175, -24210);
    cachedValues[1692] = decodeString(-18170, -16191);
    cachedValues[1693] = decodeString(-18169, -26232);
    cachedValues[1694] = decodeString(-18172, -28561);
    cachedValues[1695] = decodeString(-18171, -15816);
    cachedValues[1696] = decodeString(-18118, -24788);
    cachedValues[1697] = decodeString(-18117, -10822);
    cachedValues[1698] = decodeString(-18120, 32088);
    cachedValues[1699] = decodeString(-18119, 3894);
    cachedValues[1700] = decodeString(-18114, -11996);
    cachedValues[1701] = decodeString(-18113, -31901);
    cachedValues[1702] = decodeString(-18116, 20652);
    cachedValues[1703] = decodeString(-18115, 25212);
    cachedValues[1704] = decodeString(-18126, 10825);
    cachedValues[1705] = decodeString(-18125, -8677);
    cachedValues[1706] = decodeString(-18128, -16334);
    cachedValues[1707] = decodeString(-18127, -19814);
    cachedValues[1708] = decodeString(-18122, -18888);
    cachedValues[1709] = decodeString(-18121, -20541);
    cachedValues[1710] = decodeString(-18124, 10942);
    cachedValues[1711] = decodeString(-18123, -23193);
    cachedValues[1712] = decodeString(-18134, 5217);
    cachedValues[1713] = decodeString(-18133, 981);
    cachedValues[1714] = decodeString(-18136, -14030);
    cachedValues[1715] = decodeString(-18135, 19287);
    cachedValues[1716] = decodeString(-18130, -10622);
    cachedValues[1717] = decodeString(-18129, -12709);
    cachedValues[1718] = decodeString(-18132, -27661);
    cachedValues[1719] = decodeString(-18131, 27897);
    cachedValues[1720] = decodeString(-18142, -30404);
    cachedValues[1721] = decodeString(-18141, -16905);
    cachedValues[1722] = decodeString(-18144, 26720);
    cachedValues[1723] = decodeString(-18143, -29481);
    cachedValues[1724] = decodeString(-18138, -19024);
    cachedValues[1725] = decodeString(-18137, 25456);
    cachedValues[1726] = decodeString(-18140, -29642);
    cachedValues[1727] = decodeString(-18139, -26338);
    cachedValues[1728] = decodeString(-18086, -31786);
    cachedValues[1729] = decodeString(-18085, -31943);
    cachedValues[1730] = decodeString(-18088, 23401);
    cachedValues[1731] = decodeString(-18087, 4108);
    cachedValues[1732] = decodeString(-18082, 4192);
    cachedValues[1733] = decodeString(-18081, -12025);
    cachedValues[1734] = decodeString(-18084, 17358);
    cachedValues[1735] = decodeString(-18083, -20349);
    cachedValues[1736] = decodeString(-18094, 8783);
    cachedValues[1737] = decodeString(-18093, -9744);
    cachedValues[1738] = decodeString(-18096, 32148);
    cachedValues[1739] = decodeString(-18095, -5286);
    cachedValues[1740] = decodeString(-18090, 5242);
    cachedValues[1741] = decodeString(-18089, 21124);
    cachedValues[1742] = decodeString(-18092, -18738);
    cachedValues[1743] = decodeString(-18091, -19489);
    cachedValues[1744] = decodeString(-18102, -11446);
    cachedValues[1745] = decodeString(-18101, 21201);
    cachedValues[1746] = decodeString(-18104, -7003);
    cachedValues[1747] = decodeString(-18103, 29102);
    cachedValues[1748] = decodeString(-18098, -8171);
    cachedValues[1749] = decodeString(-18097, -29280);
    cachedValues[1750] = decodeString(-18100, -28403);
    cachedValues[1751] = decodeString(-18099, 2936);
    cachedValues[1752] = decodeString(-18110, -3719);
    cachedValues[1753] = decodeString(-18109, -12351);
    cachedValues[1754] = decodeString(-18112, 27023);
    cachedValues[1755] = decodeString(-18111, -4963);
    cachedValues[1756] = decodeString(-18106, -22163);
    cachedValues[1757] = decodeString(-18105, -29230);
    cachedValues[1758] = decodeString(-18108, 15515);
    cachedValues[1759] = decodeString(-18107, 17111);
    cachedValues[1760] = decodeString(-18054, 3636);
    cachedValues[1761] = decodeString(-18053, -22523);
    cachedValues[1762] = decodeString(-18056, -832);
    cachedValues[1763] = decodeString(-18055, 29877);
    cachedValues[1764] = decodeString(-18050, -31146);
    cachedValues[1765] = decodeString(-18049, -32648);
    cachedValues[1766] = decodeString(-18052, 2715);
    cachedValues[1767] = decodeString(-18051, 22485);
    cachedValues[1768] = decodeString(-18062, -4541);
    cachedValues[1769] = decodeString(-18061, 1139);
    cachedValues[1770] = decodeString(-18064, 1824);
    cachedValues[1771] = decodeString(-18063, 32508);
    cachedValues[1772] = decodeString(-18058, -347);
    cachedValues[1773] = decodeString(-18057, 29451);
    cachedValues[1774] = decodeString(-18060, 15735);
    cachedValues[1775] = decodeString(-18059, -32268);
    cachedValues[1776] = decodeString(-18070, -2464);
    cachedValues[1777] = decodeString(-18069, 32099);
    cachedValues[1778] = decodeString(-18072, 1603);
    cachedValues[1779] = decodeString(-18071, 10959);
    cachedValues[1780] = decodeString(-18066, -21419);
    cachedValues[1781] = decodeString(-18065, -26908);
    cachedValues[1782] = decodeString(-18068, 7864);
    cachedValues[1783] = decodeString(-18067, 7974);
    cachedValues[1784] = decodeString(-18078, -28458);
    cachedValues[1785] = decodeString(-18077, 32329);
    cachedValues[1786] = decodeString(-18080, 13500);
    cachedValues[1787] = decodeString(-18079, -22017);
    cachedValues[1788] = decodeString(-18074, 24869);
    cachedValues[1789] = decodeString(-18073, 17100);
    cachedValues[1790] = decodeString(-18076, -12432);
    cachedValues[1791] = decodeString(-18075, 9601);
    cachedValues[1792] = decodeString(-18278, 6086);
    cachedValues[1793] = decodeString(-18277, -26191);
    cachedValues[1794] = decodeString(-18280, 22205);
    cachedValues[1795] = decodeString(-18279, -2513);
    cachedValues[1796] = decodeString(-18274, 25274);
    cachedValues[1797] = decodeString(-18273, 3268);
    cachedValues[1798] = decodeString(-18276, -20994);
    cachedValues[1799] = decodeString(-18275, 11101);
    cachedValues[1800] = decodeString(-18286, -30177);
    cachedValues[1801] = decodeString(-18285, 7034);
    cachedValues[1802] = decodeString(-18288, 17889);
    cachedValues[1803] = decodeString(-18287, 29420);
    cachedValues[1804] = decodeString(-18282, -32674);
    cachedValues[1805] = decodeString(-18281, -11329);
    cachedValues[1806] = decodeString(-18284, -3773);
    cachedValues[1807] = decodeString(-18283, 4086);
    cachedValues[1808] = decodeString(-18294, 24478);
    cachedValues[1809] = decodeString(-18293, 17176);
    cachedValues[1810] = decodeString(-18296, -24716);
    cachedValues[1811] = decodeString(-18295, -5724);
    cachedValues[1812] = decodeString(-18290, -16763);
    cachedValues[1813] = decodeString(-18289, -22426);
    cachedValues[1814] = decodeString(-18292, 5005);
    cachedValues[1815] = decodeString(-18291, 18965);
    cachedValues[1816] = decodeString(-18302, -13070);
    cachedValues[1817] = decodeString(-18301, -4505);
    cachedValues[1818] = decodeString(-18304, 21354);
    cachedValues[1819] = decodeString(-18303, -29746);
    cachedValues[1820] = decodeString(-18298, 31321);
    cachedValues[1821] = decodeString(-18297, -10208);
    cachedValues[1822] = decodeString(-18300, 30563);
    cachedValues[1823] = decodeString(-18299, 29286);
    cachedValues[1824] = decodeString(-18246, 12985);
    cachedValues[1825] = decodeString(-18245, 16096);
    cachedValues[1826] = decodeString(-18248, -21923);
    cachedValues[1827] = decodeString(-18247, -5321);
    cachedValues[1828] = decodeString(-18242, -5732);
    cachedValues[1829] = decodeString(-18241, 1340);
    cachedValues[1830] = decodeString(-18244, -23026);
    cachedValues[1831] = decodeString(-18243, -10829);
    cachedValues[1832] = decodeString(-18254, -22255);
    cachedValues[1833] = decodeString(-18253, 13782);
    cachedValues[1834] = decodeString(-18256, 3166);
    cachedValues[1835] = decodeString(-18255, -22349);
    cachedValues[1836] = decodeString(-18250, 29621);
    cachedValues[1837] = decodeString(-18249, -20028);
    cachedValues[1838] = decodeString(-18252, 7574);
    cachedValues[1839] = decodeString(-18251, -17705);
    cachedValues[1840] = decodeString(-18262, 21874);
    cachedValues[1841] = decodeString(-18261, 21311);
    cachedValues[1842] = decodeString(-18264, -13624);
    cachedValues[1843] = decodeString(-18263, -32032);
    cachedValues[1844] = decodeString(-18258, -18380);
    cachedValues[1845] = decodeString(-18257, 6341);
    cachedValues[1846] = decodeString(-18260, 1308);
    cachedValues[1847] = decodeString(-18259, 29408);
    cachedValues[1848] = decodeString(-18270, -766);
    cachedValues[1849] = decodeString(-18269, 3927);
    cachedValues[1850] = decodeString(-18272, 8297);
    cachedValues[1851] = decodeString(-18271, 18703);
    cachedValues[1852] = decodeString(-18266, -1855);
    cachedValues[1853] = decodeString(-18265, -75);
    cachedValues[1854] = decodeString(-18268, 20434);
    cachedValues[1855] = decodeString(-18267, -30768);
    cachedValues[1856] = decodeString(-18214, 14537);
    cachedValues[1857] = decodeString(-18213, -29658);
    cachedValues[1858] = decodeString(-18216, 29525);
    cachedValues[1859] = decodeString(-18215, 5257);
    cachedValues[1860] = decodeString(-18210, -19744);
    cachedValues[1861] = decodeString(-18209, -7037);
    cachedValues[1862] = decodeString(-18212, -30640);
    cachedValues[1863] = decodeString(-18211, 26315);
    cachedValues[1864] = decodeString(-18222, -25881);
    cachedValues[1865] = decodeString(-18221, 7905);
    cachedValues[1866] = decodeString(-18224, 27141);
    cachedValues[1867] = decodeString(-18223, 31687);
    cachedValues[1868] = decodeString(-18218, 12421);
    cachedValues[1869] = decodeString(-18217, -1915);
    cachedValues[1870] = decodeString(-18220, -21654);
    cachedValues[1871] = decodeString(-18219, 27586);
    cachedValues[1872] = decodeString(-18230, 9758);
    cachedValues[1873] = decodeString(-18229, -28257);
    cachedValues[1874] = decodeString(-18232, -29563);
    cachedValues[1875] = decodeString(-18231, 17579);
    cachedValues[1876] = decodeString(-18226, 10493);
    cachedValues[1877] = decodeString(-18225, -3170);
    cachedValues[1878] = decodeString(-18228, 14160);
    cachedValues[1879] = decodeString(-18227, -13995);
    cachedValues[1880] = decodeString(-18238, 3958);
    cachedValues[1881] = decodeString(-18237, -12392);
    cachedValues[1882] = decodeString(-18240, -9602);
    cachedValues[1883] = decodeString(-18239, 24966);
    cachedValues[1884] = decodeString(-18234, -4057);
    cachedValues[1885] = decodeString(-18233, 12766);
    cachedValues[1886] = decodeString(-18236, -29271);
    cachedValues[1887] = decodeString(-18235, -30326);
    cachedValues[1888] = decodeString(-18182, -5073);
    cachedValues[1889] = decodeString(-18181, 16574);
    cachedValues[1890] = decodeString(-18184, -17063);
    cachedValues[1891] = decodeString(-18183, -5320);
    cachedValues[1892] = decodeString(-18178, 21344);
    cachedValues[1893] = decodeString(-18177, -26579);
    cachedValues[1894] = decodeString(-18180, 23563);
    cachedValues[1895] = decodeString(-18179, -15994);
    cachedValues[1896] = decodeString(-18190, -23565);
    cachedValues[1897] = decodeString(-18189, -3018);
    cachedValues[1898] = decodeString(-18192, 2198);
    cachedValues[1899] = decodeString(-18191, 30357);
    cachedValues[1900] = decodeString(-18186, -9372);
    cachedValues[1901] = decodeString(-18185, 12009);
    cachedValues[1902] = decodeString(-18188, 22470);
    cachedValues[1903] = decodeString(-18187, 12292);
    cachedValues[1904] = decodeString(-18198, -15587);
    cachedValues[1905] = decodeString(-18197, 27700);
    cachedValues[1906] = decodeString(-18200, 28590);
    cachedValues[1907] = decodeString(-18199, -9219);
    cachedValues[1908] = decodeString(-18194, -14165);
    cachedValues[1909] = decodeString(-18193, 11103);
    cachedValues[1910] = decodeString(-18196, 16278);
    cachedValues[1911] = decodeString(-18195, -10975);
    cachedValues[1912] = decodeString(-18206, -7060);
    cachedValues[1913] = decodeString(-18205, 12210);
    cachedValues[1914] = decodeString(-18208, -18923);
    cachedValues[1915] = decodeString(-18207, 16550);
    cachedValues[1916] = decodeString(-18202, -12847);
    cachedValues[1917] = decodeString(-18201, 4228);
    cachedValues[1918] = decodeString(-18204, -20657);
    cachedValues[1919] = decodeString(-18203, 4972);
    cachedValues[1920] = decodeString(-18406, -17488);
    cachedValues[1921] = decodeString(-18405, -26582);
    cachedValues[1922] = decodeString(-18408, -3408);
    cachedValues[1923] = decodeString(-18407, -26735);
    cachedValues[1924] = decodeString(-18402, -5937);
    cachedValues[1925] = decodeString(-18401, -18432);
    cachedValues[1926] = decodeString(-18404, 15332);
    cachedValues[1927] = decodeString(-18403, 12388);
    cachedValues[1928] = decodeString(-18414, -29660);
    cachedValues[1929] = decodeString(-18413, 11529);
    cachedValues[1930] = decodeString(-18416, 12624);
    cachedValues[1931] = decodeString(-18415, -6586);
    cachedValues[1932] = decodeString(-18410, 25165);
    cachedValues[1933] = decodeString(-18409, 6227);
    cachedValues[1934] = decodeString(-18412, -6611);
    cachedValues[1935] = decodeString(-18411, -6867);
    cachedValues[1936] = decodeString(-18422, 9565);
    cachedValues[1937] = decodeString(-18421, -23427);
    cachedValues[1938] = decodeString(-18424, 28472);
    cachedValues[1939] = decodeString(-18423, 24632);
    cachedValues[1940] = decodeString(-18418, 28174);
    cachedValues[1941] = decodeString(-18417, -17940);
    cachedValues[1942] = decodeString(-18420, -9180);
    cachedValues[1943] = decodeString(-18419, 2819);
    cachedValues[1944] = decodeString(-18430, 16538);
    cachedValues[1945] = decodeString(-18429, -16538);
    cachedValues[1946] = decodeString(-18432, 13865);
    cachedValues[1947] = decodeString(-18431, 15437);
    cachedValues[1948] = decodeString(-18426, -16613);
    cachedValues[1949] = decodeString(-18425, 26867);
    cachedValues[1950] = decodeString(-18428, 20276);
    cachedValues[1951] = decodeString(-18427, 3865);
    cachedValues[1952] = decodeString(-18374, -2022);
    cachedValues[1953] = decodeString(-18373, 12561);
    cachedValues[1954] = decodeString(-18376, 1855);
    cachedValues[1955] = decodeString(-18375, 23448);
    cachedValues[1956] = decodeString(-18370, -4601);
    cachedValues[1957] = decodeString(-18369, 11189);
    cachedValues[1958] = decodeString(-18372, 24030);
    cachedValues[1959] = decodeString(-18371, -13045);
    cachedValues[1960] = decodeString(-18382, -5414);
    cachedValues[1961] = decodeString(-18381, 935);
    cachedValues[1962] = decodeString(-18384, 828);
    cachedValues[1963] = decodeString(-18383, 14441);
    cachedValues[1964] = decodeString(-18378, -31661);
    cachedValues[1965] = decodeString(-18377, -25393);
    cachedValues[1966] = decodeString(-18380, 28943);
    cachedValues[1967] = decodeString(-18379, 18548);
    cachedValues[1968] = decodeString(-18390, 25616);
    cachedValues[1969] = decodeString(-18389, -28647);
    cachedValues[1970] = decodeString(-18392, -29950);
    cachedValues[1971] = decodeString(-18391, -15349);
    cachedValues[1972] = decodeString(-18386, -15194);
    cachedValues[1973] = decodeString(-18385, -2415);
    cachedValues[1974] = decodeString(-18388, 4505);
    cachedValues[1975] = decodeString(-18387, -19359);
    cachedValues[1976] = decodeString(-18398, 9409);
    cachedValues[1977] = decodeString(-18397, -27051);
    cachedValues[1978] = decodeString(-18400, 15348);
    cachedValues[1979] = decodeString(-18399, 746);
    cachedValues[1980] = decodeString(-18394, -18533);
    cachedValues[1981] = decodeString(-18393, -7308);
    cachedValues[1982] = decodeString(-18396, 6268);
    cachedValues[1983] = decodeString(-18395, -22578);
    cachedValues[1984] = decodeString(-18342, -5212);
    cachedValues[1985] = decodeString(-18341, -25427);
    cachedValues[1986] = decodeString(-18344, 29020);
    cachedValues[1987] = decodeString(-18343, -5795);
    cachedValues[1988] = decodeString(-18338, -24889);
    cachedValues[1989] = decodeString(-18337, 4063);
    cachedValues[1990] = decodeString(-18340, 12136);
    cachedValues[1991] = decodeString(-18339, -2070);
    cachedValues[1992] = decodeString(-18350, 3925);
    cachedValues[1993] = decodeString(-18349, -25893);
    cachedValues[1994] = decodeString(-18352, -22929);
    cachedValues[1995] = decodeString(-18351, -7409);
    cachedValues[1996] = decodeString(-18346, -2454);
    cachedValues[1997] = decodeString(-18345, 14553);
    cachedValues[1998] = decodeString(-18348, 31026);
    cachedValues[1999] = decodeString(-18347, 25479);
    cachedValues[2000] = decodeString(-18358, -9828);
    cachedValues[2001] = decodeString(-18357, -12037);
    cachedValues[2002] = decodeString(-18360, 18085);
    cachedValues[2003] = decodeString(-18359, -4078);
    cachedValues[2004] = decodeString(-18354, 19333);
    cachedValues[2005] = decodeString(-18353, -27258);
    cachedValues[2006] = decodeString(-18356, 8807);
    cachedValues[2007] = decodeString(-18355, 753);
    cachedValues[2008] = decodeString(-18366, -21629);
    cachedValues[2009] = decodeString(-18365, 23478);
    cachedValues[2010] = decodeString(-18368, -10921);
    cachedValues[2011] = decodeString(-18367, -19092);
    cachedValues[2012] = decodeString(-18362, 13331);
    cachedValues[2013] = decodeString(-18361, -31361);
    cachedValues[2014] = decodeString(-18364, -12354);
    cachedValues[2015] = decodeString(-18363, -13881);
    cachedValues[2016] = decodeString(-18310, -9675);
    cachedValues[2017] = decodeString(-18309, -134);
    cachedValues[2018] = decodeString(-18312, 19652);
    cachedValues[2019] = decodeString(-18311, -26069);
    cachedValues[2020] = decodeString(-18306, 20350);
    cachedValues[2021] = decodeString(-18305, 23214);
    cachedValues[2022] = decodeString(-18308, -25949);
    cachedValues[2023] = decodeString(-18307, 22093);
    cachedValues[2024] = decodeString(-18318, 7777);
    cachedValues[2025] = decodeString(-18317, 21104);
    cachedValues[2026] = decodeString(-18320, -1568);
    cachedValues[2027] = decodeString(-18319, -7014);
    cachedValues[2028] = decodeString(-18314, 13023);
    cachedValues[2029] = decodeString(-18313, 29469);
    cachedValues[2030] = decodeString(-18316, -19807);
    cachedValues[2031] = decodeString(-18315, 30421);
    cachedValues[2032] = decodeString(-18326, -23566);
    cachedValues[2033] = decodeString(-18325, -24795);
    cachedValues[2034] = decodeString(-18328, 3639);
    cachedValues[2035] = decodeString(-18327, 3244);
    cachedValues[2036] = decodeString(-18322, 20794);
    cachedValues[2037] = decodeString(-18321, -10563);
    cachedValues[2038] = decodeString(-18324, 32059);
    cachedValues[2039] = decodeString(-18323, 30659);
    cachedValues[2040] = decodeString(-18334, -7346);
    cachedValues[2041] = decodeString(-18333, -11105);
    cachedValues[2042] = decodeString(-18336, 30116);
    cachedValues[2043] = decodeString(-18335, -22868);
    cachedValues[2044] = decodeString(-18330, -24063);
    cachedValues[2045] = decodeString(-18329, 25175);
    cachedValues[2046] = decodeString(-18332, 22991);
    cachedValues[2047] = decodeString(-18331, -11827);
    cachedValues[2048] = decodeString(-18534, 11999);
    cachedValues[2049] = decodeString(-18533, -9261);
    cachedValues[2050] = decodeString(-18536, -23092);
    cachedValues[2051] = decodeString(-18535, -1250);
    cachedValues[2052] = decodeString(-18530, -24089);
    cachedValues[2053] = decodeString(-18529, -27982);
    cachedValues[2054] = decodeString(-18532, -10452);
    cachedValues[2055] = decodeString(-18531, 13023);
    cachedValues[2056] = decodeString(-18542, -26018);
    cachedValues[2057] = decodeString(-18541, 11975);
    cachedValues[2058] = decodeString(-18544, -7992);
    cachedValues[2059] = decodeString(-18543, 13413);
    cachedValues[2060] = decodeString(-18538, -28893);
    cachedValues[2061] = decodeString(-18537, 24407);
    cachedValues[2062] = decodeString(-18540, -29832);
    cachedValues[2063] = decodeString(-18539, 31608);
    cachedValues[2064] = decodeString(-18550, -3696);
    cachedValues[2065] = decodeString(-18549, -1208);
    cachedValues[2066] = decodeString(-18552, -17625);
    cachedValues[2067] = decodeString(-18551, -28549);
    cachedValues[2068] = decodeString(-18546, -3417);
    cachedValues[2069] = decodeString(-18545, -18540);
    cachedValues[2070] = decodeString(-18548, -24231);
    cachedValues[2071] = decodeString(-18547, 7203);
    cachedValues[2072] = decodeString(-18558, -1895);
    cachedValues[2073] = decodeString(-18557, -16760);
    cachedValues[2074] = decodeString(-18560, 30402);
    cachedValues[2075] = decodeString(-18559, -2083);
    cachedValues[2076] = decodeString(-18554, -13775);
    cachedValues[2077] = decodeString(-18553, 17268);
    cachedValues[2078] = decodeString(-18556, 20479);
    cachedValues[2079] = decodeString(-18555, 25066);
    cachedValues[2080] = decodeString(-18502, 10971);
    cachedValues[2081] = decodeString(-18501, 31845);
    cachedValues[2082] = decodeString(-18504, -16272);
    cachedValues[2083] = decodeString(-18503, 18849);
    cachedValues[2084] = decodeString(-18498, -12874);
    cachedValues[2085] = decodeString(-18497, -2802);
    cachedValues[2086] = decodeString(-18500, -28619);
    cachedValues[2087] = decodeString(-18499, -23044);
    cachedValues[2088] = decodeString(-18510, -32269);
    cachedValues[2089] = decodeString(-18509, 16758);
    cachedValues[2090] = decodeString(-18512, 14252);
    cachedValues[2091] = decodeString(-18511, 27311);
    cachedValues[2092] = decodeString(-18506, 29845);
    cachedValues[2093] = decodeString(-18505, -2066);
    cachedValues[2094] = decodeString(-18508, -3880);
    cachedValues[2095] = decodeString(-18507, 362);
    cachedValues[2096] = decodeString(-18518, 6513);
    cachedValues[2097] = decodeString(-18517, -2176);
    cachedValues[2098] = decodeString(-18520, 3080);
    cachedValues[2099] = decodeString(-18519, 6341);
    cachedValues[2100] = decodeString(-18514, 13858);
    cachedValues[2101] = decodeString(-18513, -1405);
    cachedValues[2102] = decodeString(-18516, -17995);
    cachedValues[2103] = decodeString(-18515, 28698);
    cachedValues[2104] = decodeString(-18526, -6009);
    cachedValues[2105] = decodeString(-18525, -6636);
    cachedValues[2106] = decodeString(-18528, -25791);
    cachedValues[2107] = decodeString(-18527, 31778);
    cachedValues[2108] = decodeString(-18522, -1260);
    cachedValues[2109] = decodeString(-18521, -17551);
    cachedValues[2110] = decodeString(-18524, 9989);
    cachedValues[2111] = decodeString(-18523, 12058);
    cachedValues[2112] = decodeString(-18470, 5619);
    cachedValues[2113] = decodeString(-18469, 8254);
    cachedValues[2114] = decodeString(-18472, -29780);
    cachedValues[2115] = decodeString(-18471, 1018);
    cachedValues[2116] = decodeString(-18466, -11207);
    cachedValues[2117] = decodeString(-18465, -17192);
    cachedValues[2118] = decodeString(-18468, -29653);
    cachedValues[2119] = decodeString(-18467, 6223);
    cachedValues[2120] = decodeString(-18478, -1735);
    cachedValues[2121] = decodeString(-18477, -31408);
    cachedValues[2122] = decodeString(-18480, -11660);
    cachedValues[2123] = decodeString(-18479, -30294);
    cachedValues[2124] = decodeString(-18474, 30044);
    cachedValues[2125] = decodeString(-18473, -14592);
    cachedValues[2126] = decodeString(-18476, -21626);
    cachedValues[2127] = decodeString(-18475, -19082);
    cachedValues[2128] = decodeString(-18486, 32180);
    cachedValues[2129] = decodeString(-18485, 11832);
    cachedValues[2130] = decodeString(-18488, 3937);
    cachedValues[2131] = decodeString(-18487, 402);
    cachedValues[2132] = decodeString(-18482, -26416);
    cachedValues[2133] = decodeString(-18481, 26325);
    cachedValues[2134] = decodeString(-18484, -11362);
    cachedValues[2135] = decodeString(-18483, -4705);
    cachedValues[2136] = decodeString(-18494, 7075);
    cachedValues[2137] = decodeString(-18493, 15062);
    cachedValues[2138] = decodeString(-18496, -3365);
    cachedValues[2139] = decodeString(-18495, 10699);
    cachedValues[2140] = decodeString(-18490, -31649);
    cachedValues[2141] = decodeString(-18489, 20996);
    cachedValues[2142] = decodeString(-18492, -22741);
    cachedValues[2143] = decodeString(-18491, 30112);
    cachedValues[2144] = decodeString(-18438, -16295);
    cachedValues[2145] = decodeString(-18437, 10736);
    cachedValues[2146] = decodeString(-18440, -28608);
    cachedValues[2147] = decodeString(-18439, -11978);
    cachedValues[2148] = decodeString(-18434, -15868);
    cachedValues[2149] = decodeString(-18433, -21070);
    cachedValues[2150] = decodeString(-18436, 21076);
    cachedValues[2151] = decodeString(-18435, -25272);
    cachedValues[2152] = decodeString(-18446, 30577);
    cachedValues[2153] = decodeString(-18445, -1102);
    cachedValues[2154] = decodeString(-18448, 3876);
    cachedValues[2155] = decodeString(-18447, 10465);
    cachedValues[2156] = decodeString(-18442, -26298);
    cachedValues[2157] = decodeString(-18441, -13948);
    cachedValues[2158] = decodeString(-18444, 5848);
    cachedValues[2159] = decodeString(-18443, 15979);
    cachedValues[2160] = decodeString(-18454, -22916);
    cachedValues[2161] = decodeString(-18453, 22843);
    cachedValues[2162] = decodeString(-18456, 8960);
    cachedValues[2163] = decodeString(-18455, -30657);
    cachedValues[2164] = decodeString(-18450, 9137);
    cachedValues[2165] = decodeString(-18449, -22228);
    cachedValues[2166] = decodeString(-18452, 4982);
    cachedValues[2167] = decodeString(-18451, 22125);
    cachedValues[2168] = decodeString(-18462, -10721);
    cachedValues[2169] = decodeString(-18461, 27477);
    cachedValues[2170] = decodeString(-18464, -14825);
    cachedValues[2171] = decodeString(-18463, -199);
    cachedValues[2172] = decodeString(-18458, 24682);
    cachedValues[2173] = decodeString(-18457, 29282);
    cachedValues[2174] = decodeString(-18460, -17385);
    cachedValues[2175] = decodeString(-18459, 8496);
    cachedValues[2176] = decodeString(-18662, 10376);
    cachedValues[2177] = decodeString(-18661, -26192);
    cachedValues[2178] = decodeString(-18664, -28227);
    cachedValues[2179] = decodeString(-18663, -21628);
    cachedValues[2180] = decodeString(-18658, -16460);
    cachedValues[2181] = decodeString(-18657, -4910);
    cachedValues[2182] = decodeString(-18660, 2817);
    cachedValues[2183] = decodeString(-18659, 29881);
    cachedValues[2184] = decodeString(-18670, 22006);
    cachedValues[2185] = decodeString(-18669, 24253);
    cachedValues[2186] = decodeString(-18672, -31744);
    cachedValues[2187] = decodeString(-18671, -14216);
    cachedValues[2188] = decodeString(-18666, 20966);
    cachedValues[2189] = decodeString(-18665, -28166);
    cachedValues[2190] = decodeString(-18668, 26322);
    cachedValues[2191] = decodeString(-18667, 9369);
    cachedValues[2192] = decodeString(-18678, 30029);
    cachedValues[2193] = decodeString(-18677, -26772);
    cachedValues[2194] = decodeString(-18680, 13631);
    cachedValues[2195] = decodeString(-18679, 12574);
    cachedValues[2196] = decodeString(-18674, 16638);
    cachedValues[2197] = decodeString(-18673, -17087);
    cachedValues[2198] = decodeString(-18676, 20171);
    cachedValues[2199] = decodeString(-18675, -918);
    cachedValues[2200] = decodeString(-18686, -3547);
    cachedValues[2201] = decodeString(-18685, 8240);
    cachedValues[2202] = decodeString(-18688, 2958);
    cachedValues[2203] = decodeString(-18687, 24182);
    cachedValues[2204] = decodeString(-18682, 32706);
    cachedValues[2205] = decodeString(-18681, -21058);
    cachedValues[2206] = decodeString(-18684, 13601);
    cachedValues[2207] = decodeString(-18683, 10788);
    cachedValues[2208] = decodeString(-18630, -1435);
    cachedValues[2209] = decodeString(-18629, 26812);
    cachedValues[2210] = decodeString(-18632, -32385);
    cachedValues[2211] = decodeString(-18631, 16357);
    cachedValues[2212] = decodeString(-18626, -17961);
    cachedValues[2213] = decodeString(-18625, 9776);
    cachedValues[2214] = decodeString(-18628, 14382);
    cachedValues[2215] = decodeString(-18627, 11463);
    cachedValues[2216] = decodeString(-18638, 12185);
    cachedValues[2217] = decodeString(-18637, 27439);
    cachedValues[2218] = decodeString(-18640, -25048);
    cachedValues[2219] = decodeString(-18639, -16797);
    cachedValues[2220] = decodeString(-18634, -31451);
    cachedValues[2221] = decodeString(-18633, -32431);
    cachedValues[2222] = decodeString(-18636, 12304);
    cachedValues[2223] = decodeString(-18635, -27049);
    cachedValues[2224] = decodeString(-18646, 13280);
    cachedValues[2225] = decodeString(-18645, -11132);
    cachedValues[2226] = decodeString(-18648, -19971);
    cachedValues[2227] = decodeString(-18647, -1278);
    cachedValues[2228] = decodeString(-18642, -12014);
    cachedValues[2229] = decodeString(-18641, -19987);
    cachedValues[2230] = decodeString(-18644, -10594);
    cachedValues[2231] = decodeString(-18643, 23648);
    cachedValues[2232] = decodeString(-18654, 6805);
    cachedValues[2233] = decodeString(-18653, 15836);
    cachedValues[2234] = decodeString(-18656, -30168);
    cachedValues[2235] = decodeString(-18655, -1526);
    cachedValues[2236] = decodeString(-18650, -30353);
    cachedValues[2237] = decodeString(-18649, 7285);
    cachedValues[2238] = decodeString(-18652, -24068);
    cachedValues[2239] = decodeString(-18651, -6671);
    cachedValues[2240] = decodeString(-18598, 17037);
    cachedValues[2241] = decodeString(-18597, 308);
    cachedValues[2242] = decodeString(-18600, 30989);
    cachedValues[2243] = decodeString(-18599, 19705);
    cachedValues[2244] = decodeString(-18594, 23159);
    cachedValues[2245] = decodeString(-18593, -11935);
    cachedValues[2246] = decodeString(-18596, -31928);
    cachedValues[2247] = decodeString(-18595, -12709);
    cachedValues[2248] = decodeString(-18606, 31451);
    cachedValues[2249] = decodeString(-18605, 19089);
    cachedValues[2250] = decodeString(-18608, -7097);
    cachedValues[2251] = decodeString(-18607, 20563);
    cachedValues[2252] = decodeString(-18602, -18702);
    cachedValues[2253] = decodeString(-18601, -26966);
    cachedValues[2254] = decodeString(-18604, 20699);
    cachedValues[2255] = decodeString(-18603, -17422);
    cachedValues[2256] = decodeString(-18614, 10798);
    cachedValues[2257] = decodeString(-18613, -22963);
    cachedValues[2258] = decodeString(-18616, 1067);
    cachedValues[2259] = decodeString(-18615, -28523);
    cachedValues[2260] = decodeString(-18610, 31847);
    // This is the last and highest assignment, at index 2261. cachedValues must hold at least 2262
    // entries, and any slot beyond 2261 is left untouched by this method.
    cachedValues[2261] = decodeString(-18609, 23506);
  }

  // Fills this range of the cached values table with decoded strings.
  private static void fillCachedValues() {
    // Precondition: cachedValues must already be assigned before this runs. If it is still null,
    // the first store throws NullPointerException. If the array is shorter than 4517, the first
    // out-of-range store throws ArrayIndexOutOfBoundsException, and every slot before it stays
    // filled.
    cachedValues[2262] = decodeString(-18612, 13431);
    cachedValues[2263] = decodeString(-18611, 26924);
    cachedValues[2264] = decodeString(-18622, -7614);
    cachedValues[2265] = decodeString(-18621, -13953);
    cachedValues[2266] = decodeString(-18624, -11963);
    cachedValues[2267] = decodeString(-18623, 29177);
    cachedValues[2268] = decodeString(-18618, -29837);
    cachedValues[2269] = decodeString(-18617, -10751);
    cachedValues[2270] = decodeString(-18620, 25009);
    cachedValues[2271] = decodeString(-18619, -12542);
    cachedValues[2272] = decodeString(-18566, -23315);
    cachedValues[2273] = decodeString(-18565, -30011);
    cachedValues[2274] = decodeString(-18568, 16737);
    cachedValues[2275] = decodeString(-18567, -12491);
    cachedValues[2276] = decodeString(-18562, 31532);
    cachedValues[2277] = decodeString(-18561, 8426);
    cachedValues[2278] = decodeString(-18564, 13473);
    cachedValues[2279] = decodeString(-18563, -2753);
    cachedValues[2280] = decodeString(-18574, 5190);
    cachedValues[2281] = decodeString(-18573, 31309);
    cachedValues[2282] = decodeString(-18576, 18952);
    cachedValues[2283] = decodeString(-18575, 23223);
    cachedValues[2284] = decodeString(-18570, -19867);
    cachedValues[2285] = decodeString(-18569, -29323);
    cachedValues[2286] = decodeString(-18572, -31877);
    cachedValues[2287] = decodeString(-18571, 31454);
    cachedValues[2288] = decodeString(-18582, -15581);
    cachedValues[2289] = decodeString(-18581, -22822);
    cachedValues[2290] = decodeString(-18584, -9426);
    cachedValues[2291] = decodeString(-18583, 32158);
    cachedValues[2292] = decodeString(-18578, 5884);
    cachedValues[2293] = decodeString(-18577, -22503);
    cachedValues[2294] = decodeString(-18580, -22861);
    cachedValues[2295] = decodeString(-18579, 24341);
    cachedValues[2296] = decodeString(-18590, -30657);
    cachedValues[2297] = decodeString(-18589, -12670);
    cachedValues[2298] = decodeString(-18592, -32500);
    cachedValues[2299] = decodeString(-18591, -19978);
    cachedValues[2300] = decodeString(-18586, 18573);
    cachedValues[2301] = decodeString(-18585, 27790);
    cachedValues[2302] = decodeString(-18588, 8057);
    cachedValues[2303] = decodeString(-18587, -26214);
    cachedValues[2304] = decodeString(-18790, 30370);
    cachedValues[2305] = decodeString(-18789, -10719);
    cachedValues[2306] = decodeString(-18792, -28503);
    cachedValues[2307] = decodeString(-18791, -29409);
    cachedValues[2308] = decodeString(-18786, 27018);
    cachedValues[2309] = decodeString(-18785, -19986);
    cachedValues[2310] = decodeString(-18788, -379);
    cachedValues[2311] = decodeString(-18787, -19045);
    cachedValues[2312] = decodeString(-18798, -7650);
    cachedValues[2313] = decodeString(-18797, 28412);
    cachedValues[2314] = decodeString(-18800, 1411);
    cachedValues[2315] = decodeString(-18799, -30512);
    cachedValues[2316] = decodeString(-18794, -27320);
    cachedValues[2317] = decodeString(-18793, 11823);
    cachedValues[2318] = decodeString(-18796, 14734);
    cachedValues[2319] = decodeString(-18795, -13915);
    cachedValues[2320] = decodeString(-18806, -29698);
    cachedValues[2321] = decodeString(-18805, -26798);
    cachedValues[2322] = decodeString(-18808, 16936);
    cachedValues[2323] = decodeString(-18807, -3325);
    cachedValues[2324] = decodeString(-18802, 2288);
    cachedValues[2325] = decodeString(-18801, -2321);
    cachedValues[2326] = decodeString(-18804, 1604);
    cachedValues[2327] = decodeString(-18803, -5961);
    cachedValues[2328] = decodeString(-18814, 15254);
    cachedValues[2329] = decodeString(-18813, 32488);
    cachedValues[2330] = decodeString(-18816, 16014);
    cachedValues[2331] = decodeString(-18815, -14417);
    cachedValues[2332] = decodeString(-18810, -3860);
    cachedValues[2333] = decodeString(-18809, -29599);
    cachedValues[2334] = decodeString(-18812, 29710);
    cachedValues[2335] = decodeString(-18811, -28865);
    cachedValues[2336] = decodeString(-18758, -11350);
    cachedValues[2337] = decodeString(-18757, -16956);
    cachedValues[2338] = decodeString(-18760, 5835);
    cachedValues[2339] = decodeString(-18759, 6917);
    cachedValues[2340] = decodeString(-18754, -25568);
    cachedValues[2341] = decodeString(-18753, 22268);
    cachedValues[2342] = decodeString(-18756, 1361);
    cachedValues[2343] = decodeString(-18755, 29994);
    cachedValues[2344] = decodeString(-18766, 18351);
    cachedValues[2345] = decodeString(-18765, -20434);
    cachedValues[2346] = decodeString(-18768, -5037);
    cachedValues[2347] = decodeString(-18767, -1469);
    cachedValues[2348] = decodeString(-18762, -26272);
    cachedValues[2349] = decodeString(-18761, 11639);
    cachedValues[2350] = decodeString(-18764, -5718);
    cachedValues[2351] = decodeString(-18763, 23076);
    cachedValues[2352] = decodeString(-18774, 15738);
    cachedValues[2353] = decodeString(-18773, 11424);
    cachedValues[2354] = decodeString(-18776, -16372);
    cachedValues[2355] = decodeString(-18775, -17413);
    cachedValues[2356] = decodeString(-18770, 503);
    cachedValues[2357] = decodeString(-18769, -6691);
    cachedValues[2358] = decodeString(-18772, -23523);
    cachedValues[2359] = decodeString(-18771, -26259);
    cachedValues[2360] = decodeString(-18782, 6806);
    cachedValues[2361] = decodeString(-18781, -14071);
    cachedValues[2362] = decodeString(-18784, -32055);
    cachedValues[2363] = decodeString(-18783, -11733);
    cachedValues[2364] = decodeString(-18778, -1789);
    cachedValues[2365] = decodeString(-18777, -18086);
    cachedValues[2366] = decodeString(-18780, 18948);
    cachedValues[2367] = decodeString(-18779, -26153);
    cachedValues[2368] = decodeString(-18726, 17968);
    cachedValues[2369] = decodeString(-18725, -21282);
    cachedValues[2370] = decodeString(-18728, -31787);
    cachedValues[2371] = decodeString(-18727, 12816);
    cachedValues[2372] = decodeString(-18722, -2835);
    cachedValues[2373] = decodeString(-18721, 14902);
    cachedValues[2374] = decodeString(-18724, -23734);
    cachedValues[2375] = decodeString(-18723, 922);
    cachedValues[2376] = decodeString(-18734, -27746);
    cachedValues[2377] = decodeString(-18733, 15982);
    cachedValues[2378] = decodeString(-18736, -832);
    cachedValues[2379] = decodeString(-18735, -27806);
    cachedValues[2380] = decodeString(-18730, -27530);
    cachedValues[2381] = decodeString(-18729, -8935);
    cachedValues[2382] = decodeString(-18732, 915);
    cachedValues[2383] = decodeString(-18731, 8617);
    cachedValues[2384] = decodeString(-18742, 9284);
    cachedValues[2385] = decodeString(-18741, 19861);
    cachedValues[2386] = decodeString(-18744, -26685);
    cachedValues[2387] = decodeString(-18743, 10033);
    cachedValues[2388] = decodeString(-18738, 22637);
    cachedValues[2389] = decodeString(-18737, 8215);
    cachedValues[2390] = decodeString(-18740, -11965);
    cachedValues[2391] = decodeString(-18739, -21557);
    cachedValues[2392] = decodeString(-18750, -1532);
    cachedValues[2393] = decodeString(-18749, 6766);
    cachedValues[2394] = decodeString(-18752, 22145);
    cachedValues[2395] = decodeString(-18751, 1096);
    cachedValues[2396] = decodeString(-18746, -32274);
    cachedValues[2397] = decodeString(-18745, 27080);
    cachedValues[2398] = decodeString(-18748, -12192);
    cachedValues[2399] = decodeString(-18747, 1170);
    cachedValues[2400] = decodeString(-18694, 5486);
    cachedValues[2401] = decodeString(-18693, 26499);
    cachedValues[2402] = decodeString(-18696, -29596);
    cachedValues[2403] = decodeString(-18695, -23579);
    cachedValues[2404] = decodeString(-18690, -1065);
    cachedValues[2405] = decodeString(-18689, 28132);
    cachedValues[2406] = decodeString(-18692, 10853);
    cachedValues[2407] = decodeString(-18691, 13971);
    cachedValues[2408] = decodeString(-18702, 7643);
    cachedValues[2409] = decodeString(-18701, -23552);
    cachedValues[2410] = decodeString(-18704, -31844);
    cachedValues[2411] = decodeString(-18703, 5168);
    cachedValues[2412] = decodeString(-18698, -22670);
    cachedValues[2413] = decodeString(-18697, -2295);
    cachedValues[2414] = decodeString(-18700, -13721);
    cachedValues[2415] = decodeString(-18699, -20246);
    cachedValues[2416] = decodeString(-18710, -17464);
    cachedValues[2417] = decodeString(-18709, -58);
    cachedValues[2418] = decodeString(-18712, 27846);
    cachedValues[2419] = decodeString(-18711, -14671);
    cachedValues[2420] = decodeString(-18706, 23918);
    cachedValues[2421] = decodeString(-18705, 28425);
    cachedValues[2422] = decodeString(-18708, 32508);
    cachedValues[2423] = decodeString(-18707, -7068);
    cachedValues[2424] = decodeString(-18718, -9249);
    cachedValues[2425] = decodeString(-18717, -103);
    cachedValues[2426] = decodeString(-18720, 21895);
    cachedValues[2427] = decodeString(-18719, -3718);
    cachedValues[2428] = decodeString(-18714, -12823);
    cachedValues[2429] = decodeString(-18713, -13041);
    cachedValues[2430] = decodeString(-18716, -11301);
    cachedValues[2431] = decodeString(-18715, -12234);
    cachedValues[2432] = decodeString(-18918, -12063);
    cachedValues[2433] = decodeString(-18917, 13625);
    cachedValues[2434] = decodeString(-18920, 9312);
    cachedValues[2435] = decodeString(-18919, -26469);
    cachedValues[2436] = decodeString(-18914, 23405);
    cachedValues[2437] = decodeString(-18913, -29668);
    cachedValues[2438] = decodeString(-18916, 9627);
    cachedValues[2439] = decodeString(-18915, -21838);
    cachedValues[2440] = decodeString(-18926, 31674);
    cachedValues[2441] = decodeString(-18925, -20167);
    cachedValues[2442] = decodeString(-18928, -6740);
    cachedValues[2443] = decodeString(-18927, 25778);
    cachedValues[2444] = decodeString(-18922, 10702);
    cachedValues[2445] = decodeString(-18921, 29323);
    cachedValues[2446] = decodeString(-18924, 16085);
    cachedValues[2447] = decodeString(-18923, 16278);
    cachedValues[2448] = decodeString(-18934, -7567);
    cachedValues[2449] = decodeString(-18933, -6950);
    cachedValues[2450] = decodeString(-18936, -25514);
    cachedValues[2451] = decodeString(-18935, -26035);
    cachedValues[2452] = decodeString(-18930, 20098);
    cachedValues[2453] = decodeString(-18929, 24469);
    cachedValues[2454] = decodeString(-18932, 22138);
    cachedValues[2455] = decodeString(-18931, -10783);
    cachedValues[2456] = decodeString(-18942, -27281);
    cachedValues[2457] = decodeString(-18941, -7689);
    cachedValues[2458] = decodeString(-18944, -1508);
    cachedValues[2459] = decodeString(-18943, -11898);
    cachedValues[2460] = decodeString(-18938, 30073);
    cachedValues[2461] = decodeString(-18937, 8613);
    cachedValues[2462] = decodeString(-18940, -29063);
    cachedValues[2463] = decodeString(-18939, 8886);
    cachedValues[2464] = decodeString(-18886, 3736);
    cachedValues[2465] = decodeString(-18885, -3735);
    cachedValues[2466] = decodeString(-18888, 20518);
    cachedValues[2467] = decodeString(-18887, 29782);
    cachedValues[2468] = decodeString(-18882, 2890);
    cachedValues[2469] = decodeString(-18881, -23117);
    cachedValues[2470] = decodeString(-18884, -10127);
    cachedValues[2471] = decodeString(-18883, -12798);
    cachedValues[2472] = decodeString(-18894, 5216);
    cachedValues[2473] = decodeString(-18893, 7372);
    cachedValues[2474] = decodeString(-18896, 23074);
    cachedValues[2475] = decodeString(-18895, 11115);
    cachedValues[2476] = decodeString(-18890, -11458);
    cachedValues[2477] = decodeString(-18889, 32624);
    cachedValues[2478] = decodeString(-18892, -20488);
    cachedValues[2479] = decodeString(-18891, -30770);
    cachedValues[2480] = decodeString(-18902, 25690);
    cachedValues[2481] = decodeString(-18901, 29113);
    cachedValues[2482] = decodeString(-18904, -7911);
    cachedValues[2483] = decodeString(-18903, 18182);
    cachedValues[2484] = decodeString(-18898, -11560);
    cachedValues[2485] = decodeString(-18897, 8039);
    cachedValues[2486] = decodeString(-18900, 25351);
    cachedValues[2487] = decodeString(-18899, -21347);
    cachedValues[2488] = decodeString(-18910, -23953);
    cachedValues[2489] = decodeString(-18909, 2545);
    cachedValues[2490] = decodeString(-18912, -27105);
    cachedValues[2491] = decodeString(-18911, -12475);
    cachedValues[2492] = decodeString(-18906, -27235);
    cachedValues[2493] = decodeString(-18905, -15876);
    cachedValues[2494] = decodeString(-18908, 29202);
    cachedValues[2495] = decodeString(-18907, 21589);
    cachedValues[2496] = decodeString(-18854, -23792);
    cachedValues[2497] = decodeString(-18853, 1226);
    cachedValues[2498] = decodeString(-18856, 3308);
    cachedValues[2499] = decodeString(-18855, -16666);
    cachedValues[2500] = decodeString(-18850, -27500);
    cachedValues[2501] = decodeString(-18849, 29052);
    cachedValues[2502] = decodeString(-18852, 24872);
    cachedValues[2503] = decodeString(-18851, -6332);
    cachedValues[2504] = decodeString(-18862, 4754);
    cachedValues[2505] = decodeString(-18861, 10515);
    cachedValues[2506] = decodeString(-18864, 13959);
    cachedValues[2507] = decodeString(-18863, -25817);
    cachedValues[2508] = decodeString(-18858, -16859);
    cachedValues[2509] = decodeString(-18857, -18036);
    cachedValues[2510] = decodeString(-18860, -32653);
    cachedValues[2511] = decodeString(-18859, 16953);
    cachedValues[2512] = decodeString(-18870, -8628);
    cachedValues[2513] = decodeString(-18869, -2704);
    cachedValues[2514] = decodeString(-18872, 23311);
    cachedValues[2515] = decodeString(-18871, -8956);
    cachedValues[2516] = decodeString(-18866, 6433);
    cachedValues[2517] = decodeString(-18865, -24418);
    cachedValues[2518] = decodeString(-18868, -9117);
    cachedValues[2519] = decodeString(-18867, -429);
    cachedValues[2520] = decodeString(-18878, -20744);
    cachedValues[2521] = decodeString(-18877, -30194);
    cachedValues[2522] = decodeString(-18880, -5676);
    cachedValues[2523] = decodeString(-18879, 31368);
    cachedValues[2524] = decodeString(-18874, -23905);
    cachedValues[2525] = decodeString(-18873, -5890);
    cachedValues[2526] = decodeString(-18876, -7701);
    cachedValues[2527] = decodeString(-18875, 5331);
    cachedValues[2528] = decodeString(-18822, -30279);
    cachedValues[2529] = decodeString(-18821, -16879);
    cachedValues[2530] = decodeString(-18824, 19750);
    cachedValues[2531] = decodeString(-18823, -2236);
    cachedValues[2532] = decodeString(-18818, -30545);
    cachedValues[2533] = decodeString(-18817, 27481);
    cachedValues[2534] = decodeString(-18820, -10264);
    cachedValues[2535] = decodeString(-18819, -5592);
    cachedValues[2536] = decodeString(-18830, -13832);
    cachedValues[2537] = decodeString(-18829, 24423);
    cachedValues[2538] = decodeString(-18832, -17348);
    cachedValues[2539] = decodeString(-18831, -8360);
    cachedValues[2540] = decodeString(-18826, 13804);
    cachedValues[2541] = decodeString(-18825, 29255);
    cachedValues[2542] = decodeString(-18828, 23522);
    cachedValues[2543] = decodeString(-18827, -14288);
    cachedValues[2544] = decodeString(-18838, -21565);
    cachedValues[2545] = decodeString(-18837, 18370);
    cachedValues[2546] = decodeString(-18840, 4598);
    cachedValues[2547] = decodeString(-18839, 32638);
    cachedValues[2548] = decodeString(-18834, 10140);
    cachedValues[2549] = decodeString(-18833, 15352);
    cachedValues[2550] = decodeString(-18836, 5955);
    cachedValues[2551] = decodeString(-18835, -4343);
    cachedValues[2552] = decodeString(-18846, -19720);
    cachedValues[2553] = decodeString(-18845, -8282);
    cachedValues[2554] = decodeString(-18848, 18488);
    cachedValues[2555] = decodeString(-18847, -28840);
    cachedValues[2556] = decodeString(-18842, -22965);
    cachedValues[2557] = decodeString(-18841, -8450);
    cachedValues[2558] = decodeString(-18844, 28597);
    cachedValues[2559] = decodeString(-18843, -32089);
    cachedValues[2560] = decodeString(-19046, -31438);
    cachedValues[2561] = decodeString(-19045, -2564);
    cachedValues[2562] = decodeString(-19048, 26195);
    cachedValues[2563] = decodeString(-19047, -19335);
    cachedValues[2564] = decodeString(-19042, 24422);
    cachedValues[2565] = decodeString(-19041, 13230);
    cachedValues[2566] = decodeString(-19044, -18369);
    cachedValues[2567] = decodeString(-19043, -482);
    cachedValues[2568] = decodeString(-19054, -186);
    cachedValues[2569] = decodeString(-19053, -9438);
    cachedValues[2570] = decodeString(-19056, 3351);
    cachedValues[2571] = decodeString(-19055, -22626);
    cachedValues[2572] = decodeString(-19050, -12914);
    cachedValues[2573] = decodeString(-19049, -12804);
    cachedValues[2574] = decodeString(-19052, 6690);
    cachedValues[2575] = decodeString(-19051, 10356);
    cachedValues[2576] = decodeString(-19062, -18970);
    cachedValues[2577] = decodeString(-19061, -14837);
    cachedValues[2578] = decodeString(-19064, 24498);
    cachedValues[2579] = decodeString(-19063, 24032);
    cachedValues[2580] = decodeString(-19058, 22353);
    cachedValues[2581] = decodeString(-19057, -12165);
    cachedValues[2582] = decodeString(-19060, 4454);
    cachedValues[2583] = decodeString(-19059, -2375);
    cachedValues[2584] = decodeString(-19070, -19374);
    cachedValues[2585] = decodeString(-19069, 12640);
    cachedValues[2586] = decodeString(-19072, 27893);
    cachedValues[2587] = decodeString(-19071, 6281);
    cachedValues[2588] = decodeString(-19066, 16109);
    cachedValues[2589] = decodeString(-19065, -17589);
    cachedValues[2590] = decodeString(-19068, -2951);
    cachedValues[2591] = decodeString(-19067, -28812);
    cachedValues[2592] = decodeString(-19014, -4687);
    cachedValues[2593] = decodeString(-19013, -12151);
    cachedValues[2594] = decodeString(-19016, -20957);
    cachedValues[2595] = decodeString(-19015, 20208);
    cachedValues[2596] = decodeString(-19010, 20968);
    cachedValues[2597] = decodeString(-19009, -20351);
    cachedValues[2598] = decodeString(-19012, -22810);
    cachedValues[2599] = decodeString(-19011, -4834);
    cachedValues[2600] = decodeString(-19022, 2095);
    cachedValues[2601] = decodeString(-19021, 2030);
    cachedValues[2602] = decodeString(-19024, -791);
    cachedValues[2603] = decodeString(-19023, 9646);
    cachedValues[2604] = decodeString(-19018, 25115);
    cachedValues[2605] = decodeString(-19017, -27884);
    cachedValues[2606] = decodeString(-19020, 32064);
    cachedValues[2607] = decodeString(-19019, -23495);
    cachedValues[2608] = decodeString(-19030, 11862);
    cachedValues[2609] = decodeString(-19029, -24712);
    cachedValues[2610] = decodeString(-19032, -18706);
    cachedValues[2611] = decodeString(-19031, 1613);
    cachedValues[2612] = decodeString(-19026, 7058);
    cachedValues[2613] = decodeString(-19025, -1761);
    cachedValues[2614] = decodeString(-19028, -31947);
    cachedValues[2615] = decodeString(-19027, -20752);
    cachedValues[2616] = decodeString(-19038, 623);
    cachedValues[2617] = decodeString(-19037, 27736);
    cachedValues[2618] = decodeString(-19040, 9804);
    cachedValues[2619] = decodeString(-19039, 18961);
    cachedValues[2620] = decodeString(-19034, -18582);
    cachedValues[2621] = decodeString(-19033, -4496);
    cachedValues[2622] = decodeString(-19036, -27551);
    cachedValues[2623] = decodeString(-19035, 8505);
    cachedValues[2624] = decodeString(-18982, -25702);
    cachedValues[2625] = decodeString(-18981, 10411);
    cachedValues[2626] = decodeString(-18984, -28960);
    cachedValues[2627] = decodeString(-18983, -25619);
    cachedValues[2628] = decodeString(-18978, -13675);
    cachedValues[2629] = decodeString(-18977, 636);
    cachedValues[2630] = decodeString(-18980, 6788);
    cachedValues[2631] = decodeString(-18979, -2094);
    cachedValues[2632] = decodeString(-18990, -20429);
    cachedValues[2633] = decodeString(-18989, -30369);
    cachedValues[2634] = decodeString(-18992, 27262);
    cachedValues[2635] = decodeString(-18991, 21146);
    cachedValues[2636] = decodeString(-18986, 27525);
    cachedValues[2637] = decodeString(-18985, 21354);
    cachedValues[2638] = decodeString(-18988, 25102);
    cachedValues[2639] = decodeString(-18987, -23887);
    cachedValues[2640] = decodeString(-18998, -28339);
    cachedValues[2641] = decodeString(-18997, 6185);
    cachedValues[2642] = decodeString(-19000, -3991);
    cachedValues[2643] = decodeString(-18999, -4501);
    cachedValues[2644] = decodeString(-18994, -4701);
    cachedValues[2645] = decodeString(-18993, 2147);
    cachedValues[2646] = decodeString(-18996, -8369);
    cachedValues[2647] = decodeString(-18995, -12132);
    cachedValues[2648] = decodeString(-19006, -31754);
    cachedValues[2649] = decodeString(-19005, -1008);
    cachedValues[2650] = decodeString(-19008, 22322);
    cachedValues[2651] = decodeString(-19007, -2840);
    cachedValues[2652] = decodeString(-19002, -13580);
    cachedValues[2653] = decodeString(-19001, 26409);
    cachedValues[2654] = decodeString(-19004, -24465);
    cachedValues[2655] = decodeString(-19003, -10442);
    cachedValues[2656] = decodeString(-18950, 23410);
    cachedValues[2657] = decodeString(-18949, -5085);
    cachedValues[2658] = decodeString(-18952, -1187);
    cachedValues[2659] = decodeString(-18951, 1622);
    cachedValues[2660] = decodeString(-18946, 29229);
    cachedValues[2661] = decodeString(-18945, -15068);
    cachedValues[2662] = decodeString(-18948, 20386);
    cachedValues[2663] = decodeString(-18947, -28508);
    cachedValues[2664] = decodeString(-18958, 13424);
    cachedValues[2665] = decodeString(-18957, 2402);
    cachedValues[2666] = decodeString(-18960, 32392);
    cachedValues[2667] = decodeString(-18959, 25645);
    cachedValues[2668] = decodeString(-18954, 3373);
    cachedValues[2669] = decodeString(-18953, 6215);
    cachedValues[2670] = decodeString(-18956, -3176);
    cachedValues[2671] = decodeString(-18955, -27259);
    cachedValues[2672] = decodeString(-18966, -30303);
    cachedValues[2673] = decodeString(-18965, -4488);
    cachedValues[2674] = decodeString(-18968, -26846);
    cachedValues[2675] = decodeString(-18967, -20022);
    cachedValues[2676] = decodeString(-18962, -24366);
    cachedValues[2677] = decodeString(-18961, 25514);
    cachedValues[2678] = decodeString(-18964, -9032);
    cachedValues[2679] = decodeString(-18963, 28695);
    cachedValues[2680] = decodeString(-18974, 7195);
    cachedValues[2681] = decodeString(-18973, 13534);
    cachedValues[2682] = decodeString(-18976, 5139);
    cachedValues[2683] = decodeString(-18975, 16454);
    cachedValues[2684] = decodeString(-18970, 30907);
    cachedValues[2685] = decodeString(-18969, -29406);
    cachedValues[2686] = decodeString(-18972, 10457);
    cachedValues[2687] = decodeString(-18971, -12415);
    cachedValues[2688] = decodeString(-19174, 3175);
    cachedValues[2689] = decodeString(-19173, -29263);
    cachedValues[2690] = decodeString(-19176, 6218);
    cachedValues[2691] = decodeString(-19175, -8013);
    cachedValues[2692] = decodeString(-19170, 27504);
    cachedValues[2693] = decodeString(-19169, 25286);
    cachedValues[2694] = decodeString(-19172, -8857);
    cachedValues[2695] = decodeString(-19171, 20195);
    cachedValues[2696] = decodeString(-19182, 18083);
    cachedValues[2697] = decodeString(-19181, 25731);
    cachedValues[2698] = decodeString(-19184, 5987);
    cachedValues[2699] = decodeString(-19183, -13418);
    cachedValues[2700] = decodeString(-19178, -29608);
    cachedValues[2701] = decodeString(-19177, 13298);
    cachedValues[2702] = decodeString(-19180, 27272);
    cachedValues[2703] = decodeString(-19179, 24786);
    cachedValues[2704] = decodeString(-19190, 16442);
    cachedValues[2705] = decodeString(-19189, 2531);
    cachedValues[2706] = decodeString(-19192, -15507);
    cachedValues[2707] = decodeString(-19191, 14219);
    cachedValues[2708] = decodeString(-19186, -19864);
    cachedValues[2709] = decodeString(-19185, 21086);
    cachedValues[2710] = decodeString(-19188, 9992);
    cachedValues[2711] = decodeString(-19187, -7792);
    cachedValues[2712] = decodeString(-19198, -13062);
    cachedValues[2713] = decodeString(-19197, -8169);
    cachedValues[2714] = decodeString(-19200, -31165);
    cachedValues[2715] = decodeString(-19199, -12854);
    cachedValues[2716] = decodeString(-19194, 6185);
    cachedValues[2717] = decodeString(-19193, -27042);
    cachedValues[2718] = decodeString(-19196, 14709);
    cachedValues[2719] = decodeString(-19195, -1369);
    cachedValues[2720] = decodeString(-19142, 9702);
    cachedValues[2721] = decodeString(-19141, 10332);
    cachedValues[2722] = decodeString(-19144, -18622);
    cachedValues[2723] = decodeString(-19143, 11377);
    cachedValues[2724] = decodeString(-19138, -17399);
    cachedValues[2725] = decodeString(-19137, 26367);
    cachedValues[2726] = decodeString(-19140, -12742);
    cachedValues[2727] = decodeString(-19139, 2864);
    cachedValues[2728] = decodeString(-19150, -24525);
    cachedValues[2729] = decodeString(-19149, 13235);
    cachedValues[2730] = decodeString(-19152, 4922);
    cachedValues[2731] = decodeString(-19151, -1255);
    cachedValues[2732] = decodeString(-19146, 12047);
    cachedValues[2733] = decodeString(-19145, -31497);
    cachedValues[2734] = decodeString(-19148, -20875);
    cachedValues[2735] = decodeString(-19147, 5482);
    cachedValues[2736] = decodeString(-19158, 28344);
    cachedValues[2737] = decodeString(-19157, -9896);
    cachedValues[2738] = decodeString(-19160, -22611);
    cachedValues[2739] = decodeString(-19159, -30181);
    cachedValues[2740] = decodeString(-19154, -11535);
    cachedValues[2741] = decodeString(-19153, 30800);
    cachedValues[2742] = decodeString(-19156, 24849);
    cachedValues[2743] = decodeString(-19155, -14354);
    cachedValues[2744] = decodeString(-19166, 7711);
    cachedValues[2745] = decodeString(-19165, -5086);
    cachedValues[2746] = decodeString(-19168, 2402);
    cachedValues[2747] = decodeString(-19167, -12505);
    cachedValues[2748] = decodeString(-19162, -29680);
    cachedValues[2749] = decodeString(-19161, 27263);
    cachedValues[2750] = decodeString(-19164, -17737);
    cachedValues[2751] = decodeString(-19163, -9168);
    cachedValues[2752] = decodeString(-19110, -26762);
    cachedValues[2753] = decodeString(-19109, -5517);
    cachedValues[2754] = decodeString(-19112, 26020);
    cachedValues[2755] = decodeString(-19111, -13375);
    cachedValues[2756] = decodeString(-19106, 17089);
    cachedValues[2757] = decodeString(-19105, -24091);
    cachedValues[2758] = decodeString(-19108, -14371);
    cachedValues[2759] = decodeString(-19107, -19310);
    cachedValues[2760] = decodeString(-19118, -11483);
    cachedValues[2761] = decodeString(-19117, 30076);
    cachedValues[2762] = decodeString(-19120, 16969);
    cachedValues[2763] = decodeString(-19119, 10785);
    cachedValues[2764] = decodeString(-19114, 5722);
    cachedValues[2765] = decodeString(-19113, 22376);
    cachedValues[2766] = decodeString(-19116, -4243);
    cachedValues[2767] = decodeString(-19115, -22161);
    cachedValues[2768] = decodeString(-19126, -23489);
    cachedValues[2769] = decodeString(-19125, 30291);
    cachedValues[2770] = decodeString(-19128, 16791);
    cachedValues[2771] = decodeString(-19127, 14141);
    cachedValues[2772] = decodeString(-19122, -25030);
    cachedValues[2773] = decodeString(-19121, -31320);
    cachedValues[2774] = decodeString(-19124, 23442);
    cachedValues[2775] = decodeString(-19123, -1965);
    cachedValues[2776] = decodeString(-19134, 6312);
    cachedValues[2777] = decodeString(-19133, -7927);
    cachedValues[2778] = decodeString(-19136, 623);
    cachedValues[2779] = decodeString(-19135, 21954);
    cachedValues[2780] = decodeString(-19130, 18041);
    cachedValues[2781] = decodeString(-19129, 10023);
    cachedValues[2782] = decodeString(-19132, 15554);
    cachedValues[2783] = decodeString(-19131, 12629);
    cachedValues[2784] = decodeString(-19078, -32058);
    cachedValues[2785] = decodeString(-19077, -11267);
    cachedValues[2786] = decodeString(-19080, 21922);
    cachedValues[2787] = decodeString(-19079, 3000);
    cachedValues[2788] = decodeString(-19074, -10137);
    cachedValues[2789] = decodeString(-19073, -28435);
    cachedValues[2790] = decodeString(-19076, 3496);
    cachedValues[2791] = decodeString(-19075, -21711);
    cachedValues[2792] = decodeString(-19086, 28355);
    cachedValues[2793] = decodeString(-19085, -30667);
    cachedValues[2794] = decodeString(-19088, -12081);
    cachedValues[2795] = decodeString(-19087, 22830);
    cachedValues[2796] = decodeString(-19082, -12087);
    cachedValues[2797] = decodeString(-19081, 29222);
    cachedValues[2798] = decodeString(-19084, 14806);
    cachedValues[2799] = decodeString(-19083, 21449);
    cachedValues[2800] = decodeString(-19094, 18183);
    cachedValues[2801] = decodeString(-19093, -16955);
    cachedValues[2802] = decodeString(-19096, 26432);
    cachedValues[2803] = decodeString(-19095, 32689);
    cachedValues[2804] = decodeString(-19090, -882);
    cachedValues[2805] = decodeString(-19089, -17202);
    cachedValues[2806] = decodeString(-19092, 14322);
    cachedValues[2807] = decodeString(-19091, -30309);
    cachedValues[2808] = decodeString(-19102, 24370);
    cachedValues[2809] = decodeString(-19101, 25996);
    cachedValues[2810] = decodeString(-19104, -10058);
    cachedValues[2811] = decodeString(-19103, 3338);
    cachedValues[2812] = decodeString(-19098, -31895);
    cachedValues[2813] = decodeString(-19097, -29319);
    cachedValues[2814] = decodeString(-19100, -14504);
    cachedValues[2815] = decodeString(-19099, -31979);
    cachedValues[2816] = decodeString(-19302, -22058);
    cachedValues[2817] = decodeString(-19301, -10554);
    cachedValues[2818] = decodeString(-19304, 283);
    cachedValues[2819] = decodeString(-19303, -30650);
    cachedValues[2820] = decodeString(-19298, -22807);
    cachedValues[2821] = decodeString(-19297, -11574);
    cachedValues[2822] = decodeString(-19300, 24052);
    cachedValues[2823] = decodeString(-19299, 9118);
    cachedValues[2824] = decodeString(-19310, -18638);
    cachedValues[2825] = decodeString(-19309, -13752);
    cachedValues[2826] = decodeString(-19312, -27184);
    cachedValues[2827] = decodeString(-19311, 32360);
    cachedValues[2828] = decodeString(-19306, 4889);
    cachedValues[2829] = decodeString(-19305, 473);
    cachedValues[2830] = decodeString(-19308, 10015);
    cachedValues[2831] = decodeString(-19307, -27672);
    cachedValues[2832] = decodeString(-19318, -18339);
    cachedValues[2833] = decodeString(-19317, -32513);
    cachedValues[2834] = decodeString(-19320, 23423);
    cachedValues[2835] = decodeString(-19319, 3457);
    cachedValues[2836] = decodeString(-19314, 12124);
    cachedValues[2837] = decodeString(-19313, 24289);
    cachedValues[2838] = decodeString(-19316, -26343);
    cachedValues[2839] = decodeString(-19315, -12073);
    cachedValues[2840] = decodeString(-19326, -6081);
    cachedValues[2841] = decodeString(-19325, -15905);
    cachedValues[2842] = decodeString(-19328, 9167);
    cachedValues[2843] = decodeString(-19327, 18235);
    cachedValues[2844] = decodeString(-19322, -32262);
    cachedValues[2845] = decodeString(-19321, 14996);
    cachedValues[2846] = decodeString(-19324, -6957);
    cachedValues[2847] = decodeString(-19323, 26958);
    cachedValues[2848] = decodeString(-19270, -11675);
    cachedValues[2849] = decodeString(-19269, -30851);
    cachedValues[2850] = decodeString(-19272, -8091);
    cachedValues[2851] = decodeString(-19271, 31860);
    cachedValues[2852] = decodeString(-19266, -4537);
    cachedValues[2853] = decodeString(-19265, -10088);
    cachedValues[2854] = decodeString(-19268, -17115);
    cachedValues[2855] = decodeString(-19267, 6878);
    cachedValues[2856] = decodeString(-19278, 29548);
    cachedValues[2857] = decodeString(-19277, 4704);
    cachedValues[2858] = decodeString(-19280, -18177);
    cachedValues[2859] = decodeString(-19279, 8040);
    cachedValues[2860] = decodeString(-19274, 31316);
    cachedValues[2861] = decodeString(-19273, -27991);
    cachedValues[2862] = decodeString(-19276, 13711);
    cachedValues[2863] = decodeString(-19275, 24405);
    cachedValues[2864] = decodeString(-19286, 13306);
    cachedValues[2865] = decodeString(-19285, 30854);
    cachedValues[2866] = decodeString(-19288, 26120);
    cachedValues[2867] = decodeString(-19287, 20697);
    cachedValues[2868] = decodeString(-19282, -2051);
    cachedValues[2869] = decodeString(-19281, -16944);
    cachedValues[2870] = decodeString(-19284, -5778);
    cachedValues[2871] = decodeString(-19283, 30734);
    cachedValues[2872] = decodeString(-19294, 23401);
    cachedValues[2873] = decodeString(-19293, 17713);
    cachedValues[2874] = decodeString(-19296, -18565);
    cachedValues[2875] = decodeString(-19295, 12615);
    cachedValues[2876] = decodeString(-19290, 20503);
    cachedValues[2877] = decodeString(-19289, 17533);
    cachedValues[2878] = decodeString(-19292, 6290);
    cachedValues[2879] = decodeString(-19291, -2298);
    cachedValues[2880] = decodeString(-19238, 14930);
    cachedValues[2881] = decodeString(-19237, 14390);
    cachedValues[2882] = decodeString(-19240, -32651);
    cachedValues[2883] = decodeString(-19239, 3241);
    cachedValues[2884] = decodeString(-19234, -18600);
    cachedValues[2885] = decodeString(-19233, 31236);
    cachedValues[2886] = decodeString(-19236, 28100);
    cachedValues[2887] = decodeString(-19235, -28734);
    cachedValues[2888] = decodeString(-19246, -10889);
    cachedValues[2889] = decodeString(-19245, 25268);
    cachedValues[2890] = decodeString(-19248, 18605);
    cachedValues[2891] = decodeString(-19247, 16991);
    cachedValues[2892] = decodeString(-19242, 13530);
    cachedValues[2893] = decodeString(-19241, 32645);
    cachedValues[2894] = decodeString(-19244, -25463);
    cachedValues[2895] = decodeString(-19243, 20780);
    cachedValues[2896] = decodeString(-19254, 12264);
    cachedValues[2897] = decodeString(-19253, -24217);
    cachedValues[2898] = decodeString(-19256, -2772);
    cachedValues[2899] = decodeString(-19255, 11817);
    cachedValues[2900] = decodeString(-19250, 12520);
    cachedValues[2901] = decodeString(-19249, -4068);
    cachedValues[2902] = decodeString(-19252, 10319);
    cachedValues[2903] = decodeString(-19251, -16631);
    cachedValues[2904] = decodeString(-19262, -19020);
    cachedValues[2905] = decodeString(-19261, -32754);
    cachedValues[2906] = decodeString(-19264, -24717);
    cachedValues[2907] = decodeString(-19263, 18709);
    cachedValues[2908] = decodeString(-19258, 28903);
    cachedValues[2909] = decodeString(-19257, -210);
    cachedValues[2910] = decodeString(-19260, 1808);
    cachedValues[2911] = decodeString(-19259, -12469);
    cachedValues[2912] = decodeString(-19206, -7423);
    cachedValues[2913] = decodeString(-19205, -8526);
    cachedValues[2914] = decodeString(-19208, 25295);
    cachedValues[2915] = decodeString(-19207, 25797);
    cachedValues[2916] = decodeString(-19202, 27285);
    cachedValues[2917] = decodeString(-19201, -25483);
    cachedValues[2918] = decodeString(-19204, 31045);
    cachedValues[2919] = decodeString(-19203, -17353);
    cachedValues[2920] = decodeString(-19214, 24714);
    cachedValues[2921] = decodeString(-19213, 16406);
    cachedValues[2922] = decodeString(-19216, -18026);
    cachedValues[2923] = decodeString(-19215, -23922);
    cachedValues[2924] = decodeString(-19210, 26676);
    cachedValues[2925] = decodeString(-19209, -28289);
    cachedValues[2926] = decodeString(-19212, 27159);
    cachedValues[2927] = decodeString(-19211, 7928);
    cachedValues[2928] = decodeString(-19222, 29462);
    cachedValues[2929] = decodeString(-19221, 31565);
    cachedValues[2930] = decodeString(-19224, -24982);
    cachedValues[2931] = decodeString(-19223, 13273);
    cachedValues[2932] = decodeString(-19218, 16066);
    cachedValues[2933] = decodeString(-19217, -242);
    cachedValues[2934] = decodeString(-19220, 11537);
    cachedValues[2935] = decodeString(-19219, -7580);
    cachedValues[2936] = decodeString(-19230, 6957);
    cachedValues[2937] = decodeString(-19229, -16376);
    cachedValues[2938] = decodeString(-19232, 8758);
    cachedValues[2939] = decodeString(-19231, 25127);
    cachedValues[2940] = decodeString(-19226, 28512);
    cachedValues[2941] = decodeString(-19225, 1505);
    cachedValues[2942] = decodeString(-19228, -5563);
    cachedValues[2943] = decodeString(-19227, -6944);
    cachedValues[2944] = decodeString(-19430, 6096);
    cachedValues[2945] = decodeString(-19429, 16904);
    cachedValues[2946] = decodeString(-19432, 8118);
    cachedValues[2947] = decodeString(-19431, -32544);
    cachedValues[2948] = decodeString(-19426, -22781);
    cachedValues[2949] = decodeString(-19425, -9922);
    cachedValues[2950] = decodeString(-19428, 4234);
    cachedValues[2951] = decodeString(-19427, 19858);
    cachedValues[2952] = decodeString(-19438, -21495);
    cachedValues[2953] = decodeString(-19437, -25218);
    cachedValues[2954] = decodeString(-19440, 29379);
    cachedValues[2955] = decodeString(-19439, 6369);
    cachedValues[2956] = decodeString(-19434, -12804);
    cachedValues[2957] = decodeString(-19433, -30685);
    cachedValues[2958] = decodeString(-19436, -23942);
    cachedValues[2959] = decodeString(-19435, -3749);
    cachedValues[2960] = decodeString(-19446, -27041);
    cachedValues[2961] = decodeString(-19445, 20418);
    cachedValues[2962] = decodeString(-19448, -20860);
    cachedValues[2963] = decodeString(-19447, 10314);
    cachedValues[2964] = decodeString(-19442, 30320);
    cachedValues[2965] = decodeString(-19441, -12896);
    cachedValues[2966] = decodeString(-19444, 16702);
    cachedValues[2967] = decodeString(-19443, 10534);
    cachedValues[2968] = decodeString(-19454, -16238);
    cachedValues[2969] = decodeString(-19453, -10592);
    cachedValues[2970] = decodeString(-19456, 6717);
    cachedValues[2971] = decodeString(-19455, 12531);
    cachedValues[2972] = decodeString(-19450, 19583);
    cachedValues[2973] = decodeString(-19449, 29085);
    cachedValues[2974] = decodeString(-19452, -7955);
    cachedValues[2975] = decodeString(-19451, -12454);
    cachedValues[2976] = decodeString(-19398, 14574);
    cachedValues[2977] = decodeString(-19397, 17217);
    cachedValues[2978] = decodeString(-19400, -2342);
    cachedValues[2979] = decodeString(-19399, -15656);
    cachedValues[2980] = decodeString(-19394, 25972);
    cachedValues[2981] = decodeString(-19393, 17906);
    cachedValues[2982] = decodeString(-19396, -7037);
    cachedValues[2983] = decodeString(-19395, -30248);
    cachedValues[2984] = decodeString(-19406, -26614);
    cachedValues[2985] = decodeString(-19405, -12115);
    cachedValues[2986] = decodeString(-19408, -12323);
    cachedValues[2987] = decodeString(-19407, -7570);
    cachedValues[2988] = decodeString(-19402, 16351);
    cachedValues[2989] = decodeString(-19401, -16157);
    cachedValues[2990] = decodeString(-19404, 6014);
    cachedValues[2991] = decodeString(-19403, 21341);
    cachedValues[2992] = decodeString(-19414, -28525);
    cachedValues[2993] = decodeString(-19413, 4587);
    cachedValues[2994] = decodeString(-19416, 9243);
    cachedValues[2995] = decodeString(-19415, -12517);
    cachedValues[2996] = decodeString(-19410, -10905);
    cachedValues[2997] = decodeString(-19409, -28663);
    cachedValues[2998] = decodeString(-19412, -18207);
    cachedValues[2999] = decodeString(-19411, -11445);
    cachedValues[3000] = decodeString(-19422, -8181);
    cachedValues[3001] = decodeString(-19421, -24571);
    cachedValues[3002] = decodeString(-19424, 26163);
    cachedValues[3003] = decodeString(-19423, -27943);
    cachedValues[3004] = decodeString(-19418, -15492);
    cachedValues[3005] = decodeString(-19417, 22248);
    cachedValues[3006] = decodeString(-19420, 7078);
    cachedValues[3007] = decodeString(-19419, 17278);
    cachedValues[3008] = decodeString(-19366, 16603);
    cachedValues[3009] = decodeString(-19365, 2041);
    cachedValues[3010] = decodeString(-19368, -29421);
    cachedValues[3011] = decodeString(-19367, 30416);
    cachedValues[3012] = decodeString(-19362, -4688);
    cachedValues[3013] = decodeString(-19361, 7058);
    cachedValues[3014] = decodeString(-19364, -9478);
    cachedValues[3015] = decodeString(-19363, 31223);
    cachedValues[3016] = decodeString(-19374, 11110);
    cachedValues[3017] = decodeString(-19373, 1092);
    cachedValues[3018] = decodeString(-19376, 30411);
    cachedValues[3019] = decodeString(-19375, 1558);
    cachedValues[3020] = decodeString(-19370, -9193);
    cachedValues[3021] = decodeString(-19369, 14572);
    cachedValues[3022] = decodeString(-19372, 32240);
    cachedValues[3023] = decodeString(-19371, 24813);
    cachedValues[3024] = decodeString(-19382, -9441);
    cachedValues[3025] = decodeString(-19381, 21616);
    cachedValues[3026] = decodeString(-19384, -10920);
    cachedValues[3027] = decodeString(-19383, -27322);
    cachedValues[3028] = decodeString(-19378, 8559);
    cachedValues[3029] = decodeString(-19377, 25684);
    cachedValues[3030] = decodeString(-19380, -4547);
    cachedValues[3031] = decodeString(-19379, -31790);
    cachedValues[3032] = decodeString(-19390, 2865);
    cachedValues[3033] = decodeString(-19389, 19311);
    cachedValues[3034] = decodeString(-19392, 11786);
    cachedValues[3035] = decodeString(-19391, -26908);
    cachedValues[3036] = decodeString(-19386, -29213);
    cachedValues[3037] = decodeString(-19385, -29969);
    cachedValues[3038] = decodeString(-19388, 4361);
    cachedValues[3039] = decodeString(-19387, 31861);
    cachedValues[3040] = decodeString(-19334, -16279);
    cachedValues[3041] = decodeString(-19333, -2621);
    cachedValues[3042] = decodeString(-19336, 14282);
    cachedValues[3043] = decodeString(-19335, 1626);
    cachedValues[3044] = decodeString(-19330, -13712);
    cachedValues[3045] = decodeString(-19329, 11910);
    cachedValues[3046] = decodeString(-19332, 18703);
    cachedValues[3047] = decodeString(-19331, -10023);
    cachedValues[3048] = decodeString(-19342, 9611);
    cachedValues[3049] = decodeString(-19341, -32068);
    cachedValues[3050] = decodeString(-19344, -17556);
    cachedValues[3051] = decodeString(-19343, -27909);
    cachedValues[3052] = decodeString(-19338, 15106);
    cachedValues[3053] = decodeString(-19337, 20904);
    cachedValues[3054] = decodeString(-19340, -26297);
    cachedValues[3055] = decodeString(-19339, -19667);
    cachedValues[3056] = decodeString(-19350, 795);
    cachedValues[3057] = decodeString(-19349, 12099);
    cachedValues[3058] = decodeString(-19352, -26966);
    cachedValues[3059] = decodeString(-19351, -5887);
    cachedValues[3060] = decodeString(-19346, 11405);
    cachedValues[3061] = decodeString(-19345, -31327);
    cachedValues[3062] = decodeString(-19348, -17177);
    cachedValues[3063] = decodeString(-19347, 19794);
    cachedValues[3064] = decodeString(-19358, 26133);
    cachedValues[3065] = decodeString(-19357, 10534);
    cachedValues[3066] = decodeString(-19360, -1295);
    cachedValues[3067] = decodeString(-19359, -18230);
    cachedValues[3068] = decodeString(-19354, 12108);
    cachedValues[3069] = decodeString(-19353, -28764);
    cachedValues[3070] = decodeString(-19356, -21282);
    cachedValues[3071] = decodeString(-19355, 7062);
    cachedValues[3072] = decodeString(-19558, -21629);
    cachedValues[3073] = decodeString(-19557, 7155);
    cachedValues[3074] = decodeString(-19560, 6699);
    cachedValues[3075] = decodeString(-19559, 4491);
    cachedValues[3076] = decodeString(-19554, 23856);
    cachedValues[3077] = decodeString(-19553, -19974);
    cachedValues[3078] = decodeString(-19556, -25583);
    cachedValues[3079] = decodeString(-19555, 22714);
    cachedValues[3080] = decodeString(-19566, 5349);
    cachedValues[3081] = decodeString(-19565, -6080);
    cachedValues[3082] = decodeString(-19568, -11485);
    cachedValues[3083] = decodeString(-19567, 12617);
    cachedValues[3084] = decodeString(-19562, 2083);
    cachedValues[3085] = decodeString(-19561, -11120);
    cachedValues[3086] = decodeString(-19564, -26004);
    cachedValues[3087] = decodeString(-19563, 5752);
    cachedValues[3088] = decodeString(-19574, -23605);
    cachedValues[3089] = decodeString(-19573, 29636);
    cachedValues[3090] = decodeString(-19576, -13849);
    cachedValues[3091] = decodeString(-19575, -11594);
    cachedValues[3092] = decodeString(-19570, 13561);
    cachedValues[3093] = decodeString(-19569, -27010);
    cachedValues[3094] = decodeString(-19572, 15175);
    cachedValues[3095] = decodeString(-19571, -13384);
    cachedValues[3096] = decodeString(-19582, 30929);
    cachedValues[3097] = decodeString(-19581, -24929);
    cachedValues[3098] = decodeString(-19584, -23289);
    cachedValues[3099] = decodeString(-19583, -16527);
    cachedValues[3100] = decodeString(-19578, 13172);
    cachedValues[3101] = decodeString(-19577, 24543);
    cachedValues[3102] = decodeString(-19580, -13965);
    cachedValues[3103] = decodeString(-19579, 27508);
    cachedValues[3104] = decodeString(-19526, 24383);
    cachedValues[3105] = decodeString(-19525, 5874);
    cachedValues[3106] = decodeString(-19528, -17726);
    cachedValues[3107] = decodeString(-19527, -19912);
    cachedValues[3108] = decodeString(-19522, 16790);
    cachedValues[3109] = decodeString(-19521, -30290);
    cachedValues[3110] = decodeString(-19524, 16783);
    cachedValues[3111] = decodeString(-19523, 26115);
    cachedValues[3112] = decodeString(-19534, -10870);
    cachedValues[3113] = decodeString(-19533, 8013);
    cachedValues[3114] = decodeString(-19536, -19462);
    cachedValues[3115] = decodeString(-19535, 29894);
    cachedValues[3116] = decodeString(-19530, 13486);
    cachedValues[3117] = decodeString(-19529, -1);
    cachedValues[3118] = decodeString(-19532, 10555);
    cachedValues[3119] = decodeString(-19531, -10730);
    cachedValues[3120] = decodeString(-19542, 19975);
    cachedValues[3121] = decodeString(-19541, -18512);
    cachedValues[3122] = decodeString(-19544, 20686);
    cachedValues[3123] = decodeString(-19543, 3761);
    cachedValues[3124] = decodeString(-19538, 23365);
    cachedValues[3125] = decodeString(-19537, 577);
    cachedValues[3126] = decodeString(-19540, 21193);
    cachedValues[3127] = decodeString(-19539, -1354);
    cachedValues[3128] = decodeString(-19550, -3830);
    cachedValues[3129] = decodeString(-19549, 6800);
    cachedValues[3130] = decodeString(-19552, 22575);
    cachedValues[3131] = decodeString(-19551, 29295);
    cachedValues[3132] = decodeString(-19546, 29535);
    cachedValues[3133] = decodeString(-19545, 29873);
    cachedValues[3134] = decodeString(-19548, 20416);
    cachedValues[3135] = decodeString(-19547, -23037);
    cachedValues[3136] = decodeString(-19494, 7249);
    cachedValues[3137] = decodeString(-19493, 7093);
    cachedValues[3138] = decodeString(-19496, -14766);
    cachedValues[3139] = decodeString(-19495, -9908);
    cachedValues[3140] = decodeString(-19490, 30164);
    cachedValues[3141] = decodeString(-19489, -5604);
    cachedValues[3142] = decodeString(-19492, 5891);
    cachedValues[3143] = decodeString(-19491, -4046);
    cachedValues[3144] = decodeString(-19502, 11037);
    cachedValues[3145] = decodeString(-19501, -4366);
    cachedValues[3146] = decodeString(-19504, 13340);
    cachedValues[3147] = decodeString(-19503, 11866);
    cachedValues[3148] = decodeString(-19498, -10037);
    cachedValues[3149] = decodeString(-19497, 20170);
    cachedValues[3150] = decodeString(-19500, -8858);
    cachedValues[3151] = decodeString(-19499, -30130);
    cachedValues[3152] = decodeString(-19510, -984);
    cachedValues[3153] = decodeString(-19509, -31685);
    cachedValues[3154] = decodeString(-19512, 30334);
    cachedValues[3155] = decodeString(-19511, -18897);
    cachedValues[3156] = decodeString(-19506, -3783);
    cachedValues[3157] = decodeString(-19505, -9982);
    cachedValues[3158] = decodeString(-19508, -27527);
    cachedValues[3159] = decodeString(-19507, 23162);
    cachedValues[3160] = decodeString(-19518, -18237);
    cachedValues[3161] = decodeString(-19517, -29031);
    cachedValues[3162] = decodeString(-19520, -424);
    cachedValues[3163] = decodeString(-19519, 11341);
    cachedValues[3164] = decodeString(-19514, -6891);
    cachedValues[3165] = decodeString(-19513, 22317);
    cachedValues[3166] = decodeString(-19516, 15948);
    cachedValues[3167] = decodeString(-19515, 30706);
    cachedValues[3168] = decodeString(-19462, -28008);
    cachedValues[3169] = decodeString(-19461, -7415);
    cachedValues[3170] = decodeString(-19464, 21290);
    cachedValues[3171] = decodeString(-19463, 7564);
    cachedValues[3172] = decodeString(-19458, -19952);
    cachedValues[3173] = decodeString(-19457, -3162);
    cachedValues[3174] = decodeString(-19460, 26097);
    cachedValues[3175] = decodeString(-19459, -12455);
    cachedValues[3176] = decodeString(-19470, -15853);
    cachedValues[3177] = decodeString(-19469, 1153);
    cachedValues[3178] = decodeString(-19472, 2594);
    cachedValues[3179] = decodeString(-19471, 30028);
    cachedValues[3180] = decodeString(-19466, -17784);
    cachedValues[3181] = decodeString(-19465, -16310);
    cachedValues[3182] = decodeString(-19468, 25361);
    cachedValues[3183] = decodeString(-19467, 20235);
    cachedValues[3184] = decodeString(-19478, -19144);
    cachedValues[3185] = decodeString(-19477, -21421);
    cachedValues[3186] = decodeString(-19480, -23871);
    cachedValues[3187] = decodeString(-19479, -12946);
    cachedValues[3188] = decodeString(-19474, 11065);
    cachedValues[3189] = decodeString(-19473, -32704);
    cachedValues[3190] = decodeString(-19476, 26063);
    cachedValues[3191] = decodeString(-19475, -27407);
    cachedValues[3192] = decodeString(-19486, -7403);
    cachedValues[3193] = decodeString(-19485, 17732);
    cachedValues[3194] = decodeString(-19488, 19532);
    cachedValues[3195] = decodeString(-19487, -18151);
    cachedValues[3196] = decodeString(-19482, -6462);
    cachedValues[3197] = decodeString(-19481, 28818);
    cachedValues[3198] = decodeString(-19484, 2183);
    cachedValues[3199] = decodeString(-19483, 13764);
    cachedValues[3200] = decodeString(-19686, 5464);
    cachedValues[3201] = decodeString(-19685, 23728);
    cachedValues[3202] = decodeString(-19688, 28358);
    cachedValues[3203] = decodeString(-19687, 24891);
    cachedValues[3204] = decodeString(-19682, -4331);
    cachedValues[3205] = decodeString(-19681, 16867);
    cachedValues[3206] = decodeString(-19684, -398);
    cachedValues[3207] = decodeString(-19683, 10377);
    cachedValues[3208] = decodeString(-19694, -5561);
    cachedValues[3209] = decodeString(-19693, 5846);
    cachedValues[3210] = decodeString(-19696, -22429);
    cachedValues[3211] = decodeString(-19695, -13881);
    cachedValues[3212] = decodeString(-19690, -10490);
    cachedValues[3213] = decodeString(-19689, -2549);
    cachedValues[3214] = decodeString(-19692, -12903);
    cachedValues[3215] = decodeString(-19691, -29747);
    cachedValues[3216] = decodeString(-19702, -8954);
    cachedValues[3217] = decodeString(-19701, -28007);
    cachedValues[3218] = decodeString(-19704, -11325);
    cachedValues[3219] = decodeString(-19703, -25245);
    cachedValues[3220] = decodeString(-19698, 26108);
    cachedValues[3221] = decodeString(-19697, -28825);
    cachedValues[3222] = decodeString(-19700, 31050);
    cachedValues[3223] = decodeString(-19699, 9216);
    cachedValues[3224] = decodeString(-19710, 32057);
    cachedValues[3225] = decodeString(-19709, -22655);
    cachedValues[3226] = decodeString(-19712, -21759);
    cachedValues[3227] = decodeString(-19711, -2247);
    cachedValues[3228] = decodeString(-19706, -17166);
    cachedValues[3229] = decodeString(-19705, 21803);
    cachedValues[3230] = decodeString(-19708, -16189);
    cachedValues[3231] = decodeString(-19707, -2644);
    cachedValues[3232] = decodeString(-19654, 1536);
    cachedValues[3233] = decodeString(-19653, -6397);
    cachedValues[3234] = decodeString(-19656, -496);
    cachedValues[3235] = decodeString(-19655, -16312);
    cachedValues[3236] = decodeString(-19650, -10186);
    cachedValues[3237] = decodeString(-19649, -3100);
    cachedValues[3238] = decodeString(-19652, -22376);
    cachedValues[3239] = decodeString(-19651, -26700);
    cachedValues[3240] = decodeString(-19662, 30634);
    cachedValues[3241] = decodeString(-19661, -26826);
    cachedValues[3242] = decodeString(-19664, -3903);
    cachedValues[3243] = decodeString(-19663, -21919);
    cachedValues[3244] = decodeString(-19658, 24792);
    cachedValues[3245] = decodeString(-19657, 31987);
    cachedValues[3246] = decodeString(-19660, -19288);
    cachedValues[3247] = decodeString(-19659, -20050);
    cachedValues[3248] = decodeString(-19670, 7299);
    cachedValues[3249] = decodeString(-19669, 16467);
    cachedValues[3250] = decodeString(-19672, -7632);
    cachedValues[3251] = decodeString(-19671, -3284);
    cachedValues[3252] = decodeString(-19666, 4624);
    cachedValues[3253] = decodeString(-19665, -25556);
    cachedValues[3254] = decodeString(-19668, -11138);
    cachedValues[3255] = decodeString(-19667, -17331);
    cachedValues[3256] = decodeString(-19678, 10180);
    cachedValues[3257] = decodeString(-19677, 12449);
    cachedValues[3258] = decodeString(-19680, -658);
    cachedValues[3259] = decodeString(-19679, 1641);
    cachedValues[3260] = decodeString(-19674, 10124);
    cachedValues[3261] = decodeString(-19673, -32695);
    cachedValues[3262] = decodeString(-19676, 30366);
    cachedValues[3263] = decodeString(-19675, 13525);
    cachedValues[3264] = decodeString(-19622, 25463);
    cachedValues[3265] = decodeString(-19621, -20972);
    cachedValues[3266] = decodeString(-19624, 4069);
    cachedValues[3267] = decodeString(-19623, 18462);
    cachedValues[3268] = decodeString(-19618, 31090);
    cachedValues[3269] = decodeString(-19617, 24886);
    cachedValues[3270] = decodeString(-19620, -18087);
    cachedValues[3271] = decodeString(-19619, -1146);
    cachedValues[3272] = decodeString(-19630, 21525);
    cachedValues[3273] = decodeString(-19629, -1139);
    cachedValues[3274] = decodeString(-19632, -27061);
    cachedValues[3275] = decodeString(-19631, 5933);
    cachedValues[3276] = decodeString(-19626, -2138);
    cachedValues[3277] = decodeString(-19625, -14665);
    cachedValues[3278] = decodeString(-19628, 26836);
    cachedValues[3279] = decodeString(-19627, -30144);
    cachedValues[3280] = decodeString(-19638, 16143);
    cachedValues[3281] = decodeString(-19637, 27823);
    cachedValues[3282] = decodeString(-19640, 26686);
    cachedValues[3283] = decodeString(-19639, -22633);
    cachedValues[3284] = decodeString(-19634, 7495);
    cachedValues[3285] = decodeString(-19633, 14881);
    cachedValues[3286] = decodeString(-19636, 799);
    cachedValues[3287] = decodeString(-19635, 27181);
    cachedValues[3288] = decodeString(-19646, -20914);
    cachedValues[3289] = decodeString(-19645, 16284);
    cachedValues[3290] = decodeString(-19648, 28642);
    cachedValues[3291] = decodeString(-19647, -6207);
    cachedValues[3292] = decodeString(-19642, 25646);
    cachedValues[3293] = decodeString(-19641, -27501);
    cachedValues[3294] = decodeString(-19644, 25119);
    cachedValues[3295] = decodeString(-19643, 7961);
    cachedValues[3296] = decodeString(-19590, -1086);
    cachedValues[3297] = decodeString(-19589, -32343);
    cachedValues[3298] = decodeString(-19592, 3838);
    cachedValues[3299] = decodeString(-19591, -6915);
    cachedValues[3300] = decodeString(-19586, -19753);
    cachedValues[3301] = decodeString(-19585, 27266);
    cachedValues[3302] = decodeString(-19588, -3185);
    cachedValues[3303] = decodeString(-19587, -3978);
    cachedValues[3304] = decodeString(-19598, -16996);
    cachedValues[3305] = decodeString(-19597, 26389);
    cachedValues[3306] = decodeString(-19600, -24387);
    cachedValues[3307] = decodeString(-19599, 22043);
    cachedValues[3308] = decodeString(-19594, 2760);
    cachedValues[3309] = decodeString(-19593, -20033);
    cachedValues[3310] = decodeString(-19596, -28273);
    cachedValues[3311] = decodeString(-19595, -7783);
    cachedValues[3312] = decodeString(-19606, -23512);
    cachedValues[3313] = decodeString(-19605, -17869);
    cachedValues[3314] = decodeString(-19608, -27785);
    cachedValues[3315] = decodeString(-19607, -31474);
    cachedValues[3316] = decodeString(-19602, 11087);
    cachedValues[3317] = decodeString(-19601, 14293);
    cachedValues[3318] = decodeString(-19604, 9521);
    cachedValues[3319] = decodeString(-19603, 30308);
    cachedValues[3320] = decodeString(-19614, -26446);
    cachedValues[3321] = decodeString(-19613, -25130);
    cachedValues[3322] = decodeString(-19616, -12007);
    cachedValues[3323] = decodeString(-19615, 12872);
    cachedValues[3324] = decodeString(-19610, -22206);
    cachedValues[3325] = decodeString(-19609, 5671);
    cachedValues[3326] = decodeString(-19612, -24603);
    cachedValues[3327] = decodeString(-19611, 18656);
    cachedValues[3328] = decodeString(-19814, -20034);
    cachedValues[3329] = decodeString(-19813, -23335);
    cachedValues[3330] = decodeString(-19816, 1124);
    cachedValues[3331] = decodeString(-19815, 5971);
    cachedValues[3332] = decodeString(-19810, -24341);
    cachedValues[3333] = decodeString(-19809, 31823);
    cachedValues[3334] = decodeString(-19812, -13667);
    cachedValues[3335] = decodeString(-19811, 182);
    cachedValues[3336] = decodeString(-19822, 25971);
    cachedValues[3337] = decodeString(-19821, -21828);
    cachedValues[3338] = decodeString(-19824, -14560);
    cachedValues[3339] = decodeString(-19823, 26646);
    cachedValues[3340] = decodeString(-19818, 5443);
    cachedValues[3341] = decodeString(-19817, 2086);
    cachedValues[3342] = decodeString(-19820, 7969);
    cachedValues[3343] = decodeString(-19819, -19981);
    cachedValues[3344] = decodeString(-19830, -28067);
    cachedValues[3345] = decodeString(-19829, -17023);
    cachedValues[3346] = decodeString(-19832, 3105);
    cachedValues[3347] = decodeString(-19831, 19340);
    cachedValues[3348] = decodeString(-19826, -18371);
    cachedValues[3349] = decodeString(-19825, -30559);
    cachedValues[3350] = decodeString(-19828, 871);
    cachedValues[3351] = decodeString(-19827, 6703);
    cachedValues[3352] = decodeString(-19838, 6909);
    cachedValues[3353] = decodeString(-19837, -9188);
    cachedValues[3354] = decodeString(-19840, 4229);
    cachedValues[3355] = decodeString(-19839, 30533);
    cachedValues[3356] = decodeString(-19834, 7544);
    cachedValues[3357] = decodeString(-19833, -12505);
    cachedValues[3358] = decodeString(-19836, 22016);
    cachedValues[3359] = decodeString(-19835, -336);
    cachedValues[3360] = decodeString(-19782, -24024);
    cachedValues[3361] = decodeString(-19781, 21790);
    cachedValues[3362] = decodeString(-19784, -14916);
    cachedValues[3363] = decodeString(-19783, 29922);
    cachedValues[3364] = decodeString(-19778, 30759);
    cachedValues[3365] = decodeString(-19777, -29227);
    cachedValues[3366] = decodeString(-19780, -20376);
    cachedValues[3367] = decodeString(-19779, -24605);
    cachedValues[3368] = decodeString(-19790, 24500);
    cachedValues[3369] = decodeString(-19789, -23295);
    cachedValues[3370] = decodeString(-19792, -5502);
    cachedValues[3371] = decodeString(-19791, 5719);
    cachedValues[3372] = decodeString(-19786, -32186);
    cachedValues[3373] = decodeString(-19785, -21229);
    cachedValues[3374] = decodeString(-19788, 6750);
    cachedValues[3375] = decodeString(-19787, 18131);
    cachedValues[3376] = decodeString(-19798, -3279);
    cachedValues[3377] = decodeString(-19797, 28296);
    cachedValues[3378] = decodeString(-19800, 29226);
    cachedValues[3379] = decodeString(-19799, -19672);
    cachedValues[3380] = decodeString(-19794, -6856);
    cachedValues[3381] = decodeString(-19793, -17808);
    cachedValues[3382] = decodeString(-19796, 26027);
    cachedValues[3383] = decodeString(-19795, 24657);
    cachedValues[3384] = decodeString(-19806, -29878);
    cachedValues[3385] = decodeString(-19805, 22182);
    cachedValues[3386] = decodeString(-19808, 29529);
    cachedValues[3387] = decodeString(-19807, -32185);
    cachedValues[3388] = decodeString(-19802, -32132);
    cachedValues[3389] = decodeString(-19801, 15552);
    cachedValues[3390] = decodeString(-19804, -28642);
    cachedValues[3391] = decodeString(-19803, 20359);
    cachedValues[3392] = decodeString(-19750, 26750);
    cachedValues[3393] = decodeString(-19749, -16253);
    cachedValues[3394] = decodeString(-19752, -19687);
    cachedValues[3395] = decodeString(-19751, 28567);
    cachedValues[3396] = decodeString(-19746, 27698);
    cachedValues[3397] = decodeString(-19745, 1743);
    cachedValues[3398] = decodeString(-19748, -5172);
    cachedValues[3399] = decodeString(-19747, -29171);
    cachedValues[3400] = decodeString(-19758, -23065);
    cachedValues[3401] = decodeString(-19757, -16927);
    cachedValues[3402] = decodeString(-19760, 20093);
    cachedValues[3403] = decodeString(-19759, 2776);
    cachedValues[3404] = decodeString(-19754, 15699);
    cachedValues[3405] = decodeString(-19753, -26170);
    cachedValues[3406] = decodeString(-19756, -29328);
    cachedValues[3407] = decodeString(-19755, 18681);
    cachedValues[3408] = decodeString(-19766, -1279);
    cachedValues[3409] = decodeString(-19765, -22076);
    cachedValues[3410] = decodeString(-19768, 10883);
    cachedValues[3411] = decodeString(-19767, -1225);
    cachedValues[3412] = decodeString(-19762, -15219);
    cachedValues[3413] = decodeString(-19761, 28055);
    cachedValues[3414] = decodeString(-19764, -6900);
    cachedValues[3415] = decodeString(-19763, 31633);
    cachedValues[3416] = decodeString(-19774, -14451);
    cachedValues[3417] = decodeString(-19773, 15905);
    cachedValues[3418] = decodeString(-19776, -4970);
    cachedValues[3419] = decodeString(-19775, 11986);
    cachedValues[3420] = decodeString(-19770, -8520);
    cachedValues[3421] = decodeString(-19769, 19082);
    cachedValues[3422] = decodeString(-19772, 21788);
    cachedValues[3423] = decodeString(-19771, -10705);
    cachedValues[3424] = decodeString(-19718, 24080);
    cachedValues[3425] = decodeString(-19717, -12095);
    cachedValues[3426] = decodeString(-19720, 23188);
    cachedValues[3427] = decodeString(-19719, -19727);
    cachedValues[3428] = decodeString(-19714, -11681);
    cachedValues[3429] = decodeString(-19713, 25836);
    cachedValues[3430] = decodeString(-19716, 19713);
    cachedValues[3431] = decodeString(-19715, 19674);
    cachedValues[3432] = decodeString(-19726, 6916);
    cachedValues[3433] = decodeString(-19725, -13228);
    cachedValues[3434] = decodeString(-19728, -3891);
    cachedValues[3435] = decodeString(-19727, 9453);
    cachedValues[3436] = decodeString(-19722, -27210);
    cachedValues[3437] = decodeString(-19721, 16416);
    cachedValues[3438] = decodeString(-19724, 24990);
    cachedValues[3439] = decodeString(-19723, 1677);
    cachedValues[3440] = decodeString(-19734, 6695);
    cachedValues[3441] = decodeString(-19733, -2883);
    cachedValues[3442] = decodeString(-19736, -18945);
    cachedValues[3443] = decodeString(-19735, 14376);
    cachedValues[3444] = decodeString(-19730, 22159);
    cachedValues[3445] = decodeString(-19729, 24899);
    cachedValues[3446] = decodeString(-19732, -22358);
    cachedValues[3447] = decodeString(-19731, 3123);
    cachedValues[3448] = decodeString(-19742, 9498);
    cachedValues[3449] = decodeString(-19741, -25685);
    cachedValues[3450] = decodeString(-19744, -19599);
    cachedValues[3451] = decodeString(-19743, -24482);
    cachedValues[3452] = decodeString(-19738, -23403);
    cachedValues[3453] = decodeString(-19737, -24988);
    cachedValues[3454] = decodeString(-19740, -1615);
    cachedValues[3455] = decodeString(-19739, -16735);
    cachedValues[3456] = decodeString(-19942, -26208);
    cachedValues[3457] = decodeString(-19941, 5709);
    cachedValues[3458] = decodeString(-19944, 31585);
    cachedValues[3459] = decodeString(-19943, -2332);
    cachedValues[3460] = decodeString(-19938, 18726);
    cachedValues[3461] = decodeString(-19937, 11433);
    cachedValues[3462] = decodeString(-19940, 30843);
    cachedValues[3463] = decodeString(-19939, 28811);
    cachedValues[3464] = decodeString(-19950, -22677);
    cachedValues[3465] = decodeString(-19949, 25335);
    cachedValues[3466] = decodeString(-19952, -25434);
    cachedValues[3467] = decodeString(-19951, 11332);
    cachedValues[3468] = decodeString(-19946, -16490);
    cachedValues[3469] = decodeString(-19945, 22153);
    cachedValues[3470] = decodeString(-19948, -20094);
    cachedValues[3471] = decodeString(-19947, 8647);
    cachedValues[3472] = decodeString(-19958, 11867);
    cachedValues[3473] = decodeString(-19957, -32315);
    cachedValues[3474] = decodeString(-19960, 6206);
    cachedValues[3475] = decodeString(-19959, 3263);
    cachedValues[3476] = decodeString(-19954, -11863);
    cachedValues[3477] = decodeString(-19953, 16023);
    cachedValues[3478] = decodeString(-19956, 4735);
    cachedValues[3479] = decodeString(-19955, -27243);
    cachedValues[3480] = decodeString(-19966, 22243);
    cachedValues[3481] = decodeString(-19965, -1924);
    cachedValues[3482] = decodeString(-19968, -824);
    cachedValues[3483] = decodeString(-19967, -28301);
    cachedValues[3484] = decodeString(-19962, -6982);
    cachedValues[3485] = decodeString(-19961, -7323);
    cachedValues[3486] = decodeString(-19964, -6761);
    cachedValues[3487] = decodeString(-19963, -13195);
    cachedValues[3488] = decodeString(-19910, -25393);
    cachedValues[3489] = decodeString(-19909, 2540);
    cachedValues[3490] = decodeString(-19912, 9709);
    cachedValues[3491] = decodeString(-19911, -1051);
    cachedValues[3492] = decodeString(-19906, -6750);
    cachedValues[3493] = decodeString(-19905, -13298);
    cachedValues[3494] = decodeString(-19908, -14984);
    cachedValues[3495] = decodeString(-19907, 5398);
    cachedValues[3496] = decodeString(-19918, 19202);
    cachedValues[3497] = decodeString(-19917, -13663);
    cachedValues[3498] = decodeString(-19920, -27474);
    cachedValues[3499] = decodeString(-19919, -20205);
    cachedValues[3500] = decodeString(-19914, -19349);
    cachedValues[3501] = decodeString(-19913, 31922);
    cachedValues[3502] = decodeString(-19916, -19240);
    cachedValues[3503] = decodeString(-19915, -190);
    cachedValues[3504] = decodeString(-19926, 6025);
    cachedValues[3505] = decodeString(-19925, 12217);
    cachedValues[3506] = decodeString(-19928, 11128);
    cachedValues[3507] = decodeString(-19927, -247);
    cachedValues[3508] = decodeString(-19922, -16293);
    cachedValues[3509] = decodeString(-19921, 7317);
    cachedValues[3510] = decodeString(-19924, 11249);
    cachedValues[3511] = decodeString(-19923, 24648);
    cachedValues[3512] = decodeString(-19934, 659);
    cachedValues[3513] = decodeString(-19933, -31998);
    cachedValues[3514] = decodeString(-19936, 26981);
    cachedValues[3515] = decodeString(-19935, -23353);
    cachedValues[3516] = decodeString(-19930, 21805);
    cachedValues[3517] = decodeString(-19929, -27064);
    cachedValues[3518] = decodeString(-19932, -22259);
    cachedValues[3519] = decodeString(-19931, 24159);
    cachedValues[3520] = decodeString(-19878, 6543);
    cachedValues[3521] = decodeString(-19877, -14179);
    cachedValues[3522] = decodeString(-19880, -1749);
    cachedValues[3523] = decodeString(-19879, -22003);
    cachedValues[3524] = decodeString(-19874, -3917);
    cachedValues[3525] = decodeString(-19873, -11330);
    cachedValues[3526] = decodeString(-19876, -21996);
    cachedValues[3527] = decodeString(-19875, 31606);
    cachedValues[3528] = decodeString(-19886, 8741);
    cachedValues[3529] = decodeString(-19885, 21530);
    cachedValues[3530] = decodeString(-19888, 10184);
    cachedValues[3531] = decodeString(-19887, 12686);
    cachedValues[3532] = decodeString(-19882, -1182);
    cachedValues[3533] = decodeString(-19881, 18366);
    cachedValues[3534] = decodeString(-19884, 16354);
    cachedValues[3535] = decodeString(-19883, -2269);
    cachedValues[3536] = decodeString(-19894, -14063);
    cachedValues[3537] = decodeString(-19893, -30531);
    cachedValues[3538] = decodeString(-19896, -2960);
    cachedValues[3539] = decodeString(-19895, 20653);
    cachedValues[3540] = decodeString(-19890, 17993);
    cachedValues[3541] = decodeString(-19889, 29808);
    cachedValues[3542] = decodeString(-19892, 10374);
    cachedValues[3543] = decodeString(-19891, 13288);
    cachedValues[3544] = decodeString(-19902, -10482);
    cachedValues[3545] = decodeString(-19901, -22916);
    cachedValues[3546] = decodeString(-19904, 7880);
    cachedValues[3547] = decodeString(-19903, 26641);
    cachedValues[3548] = decodeString(-19898, -10000);
    cachedValues[3549] = decodeString(-19897, 1537);
    cachedValues[3550] = decodeString(-19900, 24990);
    cachedValues[3551] = decodeString(-19899, -27719);
    cachedValues[3552] = decodeString(-19846, 11290);
    cachedValues[3553] = decodeString(-19845, 11766);
    cachedValues[3554] = decodeString(-19848, 19627);
    cachedValues[3555] = decodeString(-19847, 28042);
    cachedValues[3556] = decodeString(-19842, -7626);
    cachedValues[3557] = decodeString(-19841, -10817);
    cachedValues[3558] = decodeString(-19844, -24378);
    cachedValues[3559] = decodeString(-19843, -27939);
    cachedValues[3560] = decodeString(-19854, 23440);
    cachedValues[3561] = decodeString(-19853, 28347);
    cachedValues[3562] = decodeString(-19856, 25884);
    cachedValues[3563] = decodeString(-19855, 19553);
    cachedValues[3564] = decodeString(-19850, -3271);
    cachedValues[3565] = decodeString(-19849, 3881);
    cachedValues[3566] = decodeString(-19852, -7049);
    cachedValues[3567] = decodeString(-19851, -6777);
    cachedValues[3568] = decodeString(-19862, -20904);
    cachedValues[3569] = decodeString(-19861, 21383);
    cachedValues[3570] = decodeString(-19864, -10222);
    cachedValues[3571] = decodeString(-19863, 394);
    cachedValues[3572] = decodeString(-19858, -3349);
    cachedValues[3573] = decodeString(-19857, 14840);
    cachedValues[3574] = decodeString(-19860, 26099);
    cachedValues[3575] = decodeString(-19859, -9507);
    cachedValues[3576] = decodeString(-19870, 20658);
    cachedValues[3577] = decodeString(-19869, -27267);
    cachedValues[3578] = decodeString(-19872, -19227);
    cachedValues[3579] = decodeString(-19871, -5016);
    cachedValues[3580] = decodeString(-19866, -25294);
    cachedValues[3581] = decodeString(-19865, -21832);
    cachedValues[3582] = decodeString(-19868, -8799);
    cachedValues[3583] = decodeString(-19867, 11990);
    cachedValues[3584] = decodeString(-20070, -29739);
    cachedValues[3585] = decodeString(-20069, -28892);
    cachedValues[3586] = decodeString(-20072, -24528);
    cachedValues[3587] = decodeString(-20071, 7834);
    cachedValues[3588] = decodeString(-20066, -3585);
    cachedValues[3589] = decodeString(-20065, -19818);
    cachedValues[3590] = decodeString(-20068, -20326);
    cachedValues[3591] = decodeString(-20067, 20923);
    cachedValues[3592] = decodeString(-20078, 7738);
    cachedValues[3593] = decodeString(-20077, 21140);
    cachedValues[3594] = decodeString(-20080, -4831);
    cachedValues[3595] = decodeString(-20079, 32192);
    cachedValues[3596] = decodeString(-20074, -11058);
    cachedValues[3597] = decodeString(-20073, -12848);
    cachedValues[3598] = decodeString(-20076, -31382);
    cachedValues[3599] = decodeString(-20075, -18923);
    cachedValues[3600] = decodeString(-20086, -21491);
    cachedValues[3601] = decodeString(-20085, 4767);
    cachedValues[3602] = decodeString(-20088, 4487);
    cachedValues[3603] = decodeString(-20087, 8339);
    cachedValues[3604] = decodeString(-20082, -30168);
    cachedValues[3605] = decodeString(-20081, 30112);
    cachedValues[3606] = decodeString(-20084, 4094);
    cachedValues[3607] = decodeString(-20083, -13020);
    cachedValues[3608] = decodeString(-20094, -25168);
    cachedValues[3609] = decodeString(-20093, 20467);
    cachedValues[3610] = decodeString(-20096, 9438);
    cachedValues[3611] = decodeString(-20095, 19617);
    cachedValues[3612] = decodeString(-20090, -28457);
    cachedValues[3613] = decodeString(-20089, 2887);
    cachedValues[3614] = decodeString(-20092, 3102);
    cachedValues[3615] = decodeString(-20091, -32170);
    cachedValues[3616] = decodeString(-20038, -8104);
    cachedValues[3617] = decodeString(-20037, 21680);
    cachedValues[3618] = decodeString(-20040, 32120);
    cachedValues[3619] = decodeString(-20039, -18373);
    cachedValues[3620] = decodeString(-20034, 19035);
    cachedValues[3621] = decodeString(-20033, -10645);
    cachedValues[3622] = decodeString(-20036, -5297);
    cachedValues[3623] = decodeString(-20035, 12781);
    cachedValues[3624] = decodeString(-20046, 32327);
    cachedValues[3625] = decodeString(-20045, -26238);
    cachedValues[3626] = decodeString(-20048, -12345);
    cachedValues[3627] = decodeString(-20047, -26844);
    cachedValues[3628] = decodeString(-20042, -27222);
    cachedValues[3629] = decodeString(-20041, -2864);
    cachedValues[3630] = decodeString(-20044, 11864);
    cachedValues[3631] = decodeString(-20043, -26882);
    cachedValues[3632] = decodeString(-20054, 9047);
    cachedValues[3633] = decodeString(-20053, -21056);
    cachedValues[3634] = decodeString(-20056, 10784);
    cachedValues[3635] = decodeString(-20055, -9112);
    cachedValues[3636] = decodeString(-20050, -9213);
    cachedValues[3637] = decodeString(-20049, 19408);
    cachedValues[3638] = decodeString(-20052, 18868);
    cachedValues[3639] = decodeString(-20051, 10881);
    cachedValues[3640] = decodeString(-20062, 25669);
    cachedValues[3641] = decodeString(-20061, 22486);
    cachedValues[3642] = decodeString(-20064, 11547);
    cachedValues[3643] = decodeString(-20063, -9153);
    cachedValues[3644] = decodeString(-20058, 17274);
    cachedValues[3645] = decodeString(-20057, -23101);
    cachedValues[3646] = decodeString(-20060, 557);
    cachedValues[3647] = decodeString(-20059, -984);
    cachedValues[3648] = decodeString(-20006, 17578);
    cachedValues[3649] = decodeString(-20005, 3039);
    cachedValues[3650] = decodeString(-20008, 27465);
    cachedValues[3651] = decodeString(-20007, 8464);
    cachedValues[3652] = decodeString(-20002, -1713);
    cachedValues[3653] = decodeString(-20001, 30497);
    cachedValues[3654] = decodeString(-20004, -11680);
    cachedValues[3655] = decodeString(-20003, 30117);
    cachedValues[3656] = decodeString(-20014, -9905);
    cachedValues[3657] = decodeString(-20013, -13260);
    cachedValues[3658] = decodeString(-20016, -10236);
    cachedValues[3659] = decodeString(-20015, 7941);
    cachedValues[3660] = decodeString(-20010, 28164);
    cachedValues[3661] = decodeString(-20009, -8406);
    cachedValues[3662] = decodeString(-20012, 12958);
    cachedValues[3663] = decodeString(-20011, -31858);
    cachedValues[3664] = decodeString(-20022, 16735);
    cachedValues[3665] = decodeString(-20021, -12807);
    cachedValues[3666] = decodeString(-20024, -8244);
    cachedValues[3667] = decodeString(-20023, 22973);
    cachedValues[3668] = decodeString(-20018, 29469);
    cachedValues[3669] = decodeString(-20017, 3687);
    cachedValues[3670] = decodeString(-20020, -17872);
    cachedValues[3671] = decodeString(-20019, 10776);
    cachedValues[3672] = decodeString(-20030, -21229);
    cachedValues[3673] = decodeString(-20029, 17589);
    cachedValues[3674] = decodeString(-20032, 5342);
    cachedValues[3675] = decodeString(-20031, -3310);
    cachedValues[3676] = decodeString(-20026, -26078);
    cachedValues[3677] = decodeString(-20025, -7415);
    cachedValues[3678] = decodeString(-20028, 30421);
    cachedValues[3679] = decodeString(-20027, -7509);
    cachedValues[3680] = decodeString(-19974, 7878);
    cachedValues[3681] = decodeString(-19973, -2189);
    cachedValues[3682] = decodeString(-19976, 28908);
    cachedValues[3683] = decodeString(-19975, 13945);
    cachedValues[3684] = decodeString(-19970, 12343);
    cachedValues[3685] = decodeString(-19969, -29653);
    cachedValues[3686] = decodeString(-19972, 8313);
    cachedValues[3687] = decodeString(-19971, -13886);
    cachedValues[3688] = decodeString(-19982, 5267);
    cachedValues[3689] = decodeString(-19981, -8402);
    cachedValues[3690] = decodeString(-19984, -31211);
    cachedValues[3691] = decodeString(-19983, 16127);
    cachedValues[3692] = decodeString(-19978, -2940);
    cachedValues[3693] = decodeString(-19977, 4110);
    cachedValues[3694] = decodeString(-19980, -5363);
    cachedValues[3695] = decodeString(-19979, 4574);
    cachedValues[3696] = decodeString(-19990, -12976);
    cachedValues[3697] = decodeString(-19989, -27624);
    cachedValues[3698] = decodeString(-19992, 28385);
    cachedValues[3699] = decodeString(-19991, -10236);
    cachedValues[3700] = decodeString(-19986, -30850);
    cachedValues[3701] = decodeString(-19985, 31043);
    cachedValues[3702] = decodeString(-19988, -29008);
    cachedValues[3703] = decodeString(-19987, -23778);
    cachedValues[3704] = decodeString(-19998, -15485);
    cachedValues[3705] = decodeString(-19997, 3849);
    cachedValues[3706] = decodeString(-20000, 30165);
    cachedValues[3707] = decodeString(-19999, -1260);
    cachedValues[3708] = decodeString(-19994, 29711);
    cachedValues[3709] = decodeString(-19993, 19860);
    cachedValues[3710] = decodeString(-19996, 11237);
    cachedValues[3711] = decodeString(-19995, -20868);
    cachedValues[3712] = decodeString(-20198, 4176);
    cachedValues[3713] = decodeString(-20197, 23874);
    cachedValues[3714] = decodeString(-20200, -26177);
    cachedValues[3715] = decodeString(-20199, 22314);
    cachedValues[3716] = decodeString(-20194, 23083);
    cachedValues[3717] = decodeString(-20193, -12182);
    cachedValues[3718] = decodeString(-20196, 3153);
    cachedValues[3719] = decodeString(-20195, -3552);
    cachedValues[3720] = decodeString(-20206, -12241);
    cachedValues[3721] = decodeString(-20205, -25693);
    cachedValues[3722] = decodeString(-20208, 4554);
    cachedValues[3723] = decodeString(-20207, -24299);
    cachedValues[3724] = decodeString(-20202, -30661);
    cachedValues[3725] = decodeString(-20201, 16143);
    cachedValues[3726] = decodeString(-20204, -32633);
    cachedValues[3727] = decodeString(-20203, 30143);
    cachedValues[3728] = decodeString(-20214, -4010);
    cachedValues[3729] = decodeString(-20213, 29770);
    cachedValues[3730] = decodeString(-20216, 5936);
    cachedValues[3731] = decodeString(-20215, -10707);
    cachedValues[3732] = decodeString(-20210, 15015);
    cachedValues[3733] = decodeString(-20209, 1791);
    cachedValues[3734] = decodeString(-20212, 18841);
    cachedValues[3735] = decodeString(-20211, 23385);
    cachedValues[3736] = decodeString(-20222, -3599);
    cachedValues[3737] = decodeString(-20221, 22896);
    cachedValues[3738] = decodeString(-20224, -22723);
    cachedValues[3739] = decodeString(-20223, 7388);
    cachedValues[3740] = decodeString(-20218, 25983);
    cachedValues[3741] = decodeString(-20217, 19496);
    cachedValues[3742] = decodeString(-20220, 13591);
    cachedValues[3743] = decodeString(-20219, -18697);
    cachedValues[3744] = decodeString(-20166, -28187);
    cachedValues[3745] = decodeString(-20165, -23099);
    cachedValues[3746] = decodeString(-20168, 25367);
    cachedValues[3747] = decodeString(-20167, 27622);
    cachedValues[3748] = decodeString(-20162, -18838);
    cachedValues[3749] = decodeString(-20161, -31617);
    cachedValues[3750] = decodeString(-20164, 11942);
    cachedValues[3751] = decodeString(-20163, 11466);
    cachedValues[3752] = decodeString(-20174, 10042);
    cachedValues[3753] = decodeString(-20173, 19702);
    cachedValues[3754] = decodeString(-20176, 27373);
    cachedValues[3755] = decodeString(-20175, -19535);
    cachedValues[3756] = decodeString(-20170, 11819);
    cachedValues[3757] = decodeString(-20169, 19682);
    cachedValues[3758] = decodeString(-20172, 28579);
    cachedValues[3759] = decodeString(-20171, 2246);
    cachedValues[3760] = decodeString(-20182, 27025);
    cachedValues[3761] = decodeString(-20181, 6545);
    cachedValues[3762] = decodeString(-20184, -12452);
    cachedValues[3763] = decodeString(-20183, -18117);
    cachedValues[3764] = decodeString(-20178, 21726);
    cachedValues[3765] = decodeString(-20177, 8391);
    cachedValues[3766] = decodeString(-20180, 30418);
    cachedValues[3767] = decodeString(-20179, 29679);
    cachedValues[3768] = decodeString(-20190, 12921);
    cachedValues[3769] = decodeString(-20189, -18893);
    cachedValues[3770] = decodeString(-20192, -28025);
    cachedValues[3771] = decodeString(-20191, -8361);
    cachedValues[3772] = decodeString(-20186, -28153);
    cachedValues[3773] = decodeString(-20185, 4689);
    cachedValues[3774] = decodeString(-20188, 5498);
    cachedValues[3775] = decodeString(-20187, 4498);
    cachedValues[3776] = decodeString(-20134, -26997);
    cachedValues[3777] = decodeString(-20133, 2452);
    cachedValues[3778] = decodeString(-20136, 1925);
    cachedValues[3779] = decodeString(-20135, -784);
    cachedValues[3780] = decodeString(-20130, 29008);
    cachedValues[3781] = decodeString(-20129, -24943);
    cachedValues[3782] = decodeString(-20132, -13299);
    cachedValues[3783] = decodeString(-20131, 4701);
    cachedValues[3784] = decodeString(-20142, 18695);
    cachedValues[3785] = decodeString(-20141, -4273);
    cachedValues[3786] = decodeString(-20144, 12299);
    cachedValues[3787] = decodeString(-20143, 28248);
    cachedValues[3788] = decodeString(-20138, -22175);
    cachedValues[3789] = decodeString(-20137, -2375);
    cachedValues[3790] = decodeString(-20140, -10566);
    cachedValues[3791] = decodeString(-20139, 819);
    cachedValues[3792] = decodeString(-20150, -5038);
    cachedValues[3793] = decodeString(-20149, -27307);
    cachedValues[3794] = decodeString(-20152, -16814);
    cachedValues[3795] = decodeString(-20151, 878);
    cachedValues[3796] = decodeString(-20146, 13629);
    cachedValues[3797] = decodeString(-20145, -29277);
    cachedValues[3798] = decodeString(-20148, -18230);
    cachedValues[3799] = decodeString(-20147, 23461);
    cachedValues[3800] = decodeString(-20158, -6332);
    cachedValues[3801] = decodeString(-20157, 3876);
    cachedValues[3802] = decodeString(-20160, 15292);
    cachedValues[3803] = decodeString(-20159, 4915);
    cachedValues[3804] = decodeString(-20154, 30565);
    cachedValues[3805] = decodeString(-20153, 28450);
    cachedValues[3806] = decodeString(-20156, 32159);
    cachedValues[3807] = decodeString(-20155, -14263);
    cachedValues[3808] = decodeString(-20102, 18358);
    cachedValues[3809] = decodeString(-20101, 32547);
    cachedValues[3810] = decodeString(-20104, -15018);
    cachedValues[3811] = decodeString(-20103, 24359);
    cachedValues[3812] = decodeString(-20098, 4453);
    cachedValues[3813] = decodeString(-20097, -1970);
    cachedValues[3814] = decodeString(-20100, 14113);
    cachedValues[3815] = decodeString(-20099, -17339);
    cachedValues[3816] = decodeString(-20110, -12051);
    cachedValues[3817] = decodeString(-20109, 21267);
    cachedValues[3818] = decodeString(-20112, -5149);
    cachedValues[3819] = decodeString(-20111, -21832);
    cachedValues[3820] = decodeString(-20106, 14018);
    cachedValues[3821] = decodeString(-20105, -6486);
    cachedValues[3822] = decodeString(-20108, 1871);
    cachedValues[3823] = decodeString(-20107, 26978);
    cachedValues[3824] = decodeString(-20118, 23469);
    cachedValues[3825] = decodeString(-20117, 31134);
    cachedValues[3826] = decodeString(-20120, 29681);
    cachedValues[3827] = decodeString(-20119, 26293);
    cachedValues[3828] = decodeString(-20114, 27007);
    cachedValues[3829] = decodeString(-20113, 19550);
    cachedValues[3830] = decodeString(-20116, -28863);
    cachedValues[3831] = decodeString(-20115, -3236);
    cachedValues[3832] = decodeString(-20126, 11339);
    cachedValues[3833] = decodeString(-20125, -546);
    cachedValues[3834] = decodeString(-20128, 12553);
    cachedValues[3835] = decodeString(-20127, -23941);
    cachedValues[3836] = decodeString(-20122, -903);
    cachedValues[3837] = decodeString(-20121, 32356);
    cachedValues[3838] = decodeString(-20124, 3641);
    cachedValues[3839] = decodeString(-20123, 18670);
    cachedValues[3840] = decodeString(-20326, -7158);
    cachedValues[3841] = decodeString(-20325, -11855);
    cachedValues[3842] = decodeString(-20328, -4097);
    cachedValues[3843] = decodeString(-20327, 2341);
    cachedValues[3844] = decodeString(-20322, 20205);
    cachedValues[3845] = decodeString(-20321, 2425);
    cachedValues[3846] = decodeString(-20324, 13360);
    cachedValues[3847] = decodeString(-20323, -4881);
    cachedValues[3848] = decodeString(-20334, -8171);
    cachedValues[3849] = decodeString(-20333, -22223);
    cachedValues[3850] = decodeString(-20336, 10974);
    cachedValues[3851] = decodeString(-20335, -30255);
    cachedValues[3852] = decodeString(-20330, 19380);
    cachedValues[3853] = decodeString(-20329, -30587);
    cachedValues[3854] = decodeString(-20332, 8380);
    cachedValues[3855] = decodeString(-20331, 18172);
    cachedValues[3856] = decodeString(-20342, 2808);
    cachedValues[3857] = decodeString(-20341, 26107);
    cachedValues[3858] = decodeString(-20344, -4681);
    cachedValues[3859] = decodeString(-20343, -19784);
    cachedValues[3860] = decodeString(-20338, 25498);
    cachedValues[3861] = decodeString(-20337, -17301);
    cachedValues[3862] = decodeString(-20340, -3039);
    cachedValues[3863] = decodeString(-20339, -24048);
    cachedValues[3864] = decodeString(-20350, 17453);
    cachedValues[3865] = decodeString(-20349, -9373);
    cachedValues[3866] = decodeString(-20352, 25035);
    cachedValues[3867] = decodeString(-20351, -15020);
    cachedValues[3868] = decodeString(-20346, 4614);
    cachedValues[3869] = decodeString(-20345, -13025);
    cachedValues[3870] = decodeString(-20348, 30813);
    cachedValues[3871] = decodeString(-20347, -22378);
    cachedValues[3872] = decodeString(-20294, -11537);
    cachedValues[3873] = decodeString(-20293, -27296);
    cachedValues[3874] = decodeString(-20296, 22069);
    cachedValues[3875] = decodeString(-20295, 20792);
    cachedValues[3876] = decodeString(-20290, 10316);
    cachedValues[3877] = decodeString(-20289, 15947);
    cachedValues[3878] = decodeString(-20292, -13144);
    cachedValues[3879] = decodeString(-20291, -27522);
    cachedValues[3880] = decodeString(-20302, 4392);
    cachedValues[3881] = decodeString(-20301, 11303);
    cachedValues[3882] = decodeString(-20304, 297);
    cachedValues[3883] = decodeString(-20303, -9626);
    cachedValues[3884] = decodeString(-20298, 27240);
    cachedValues[3885] = decodeString(-20297, -9629);
    cachedValues[3886] = decodeString(-20300, 14280);
    cachedValues[3887] = decodeString(-20299, -21582);
    cachedValues[3888] = decodeString(-20310, 21257);
    cachedValues[3889] = decodeString(-20309, 32257);
    cachedValues[3890] = decodeString(-20312, -30876);
    cachedValues[3891] = decodeString(-20311, 29616);
    cachedValues[3892] = decodeString(-20306, -11650);
    cachedValues[3893] = decodeString(-20305, -2192);
    cachedValues[3894] = decodeString(-20308, 28921);
    cachedValues[3895] = decodeString(-20307, -7203);
    cachedValues[3896] = decodeString(-20318, 28277);
    cachedValues[3897] = decodeString(-20317, -23192);
    cachedValues[3898] = decodeString(-20320, 1338);
    cachedValues[3899] = decodeString(-20319, 2913);
    cachedValues[3900] = decodeString(-20314, 15662);
    cachedValues[3901] = decodeString(-20313, 20124);
    cachedValues[3902] = decodeString(-20316, 9123);
    cachedValues[3903] = decodeString(-20315, 20553);
    cachedValues[3904] = decodeString(-20262, -15704);
    cachedValues[3905] = decodeString(-20261, -14098);
    cachedValues[3906] = decodeString(-20264, -22840);
    cachedValues[3907] = decodeString(-20263, 6479);
    cachedValues[3908] = decodeString(-20258, -6124);
    cachedValues[3909] = decodeString(-20257, 32304);
    cachedValues[3910] = decodeString(-20260, -17092);
    cachedValues[3911] = decodeString(-20259, 15492);
    cachedValues[3912] = decodeString(-20270, -28263);
    cachedValues[3913] = decodeString(-20269, 22687);
    cachedValues[3914] = decodeString(-20272, 20946);
    cachedValues[3915] = decodeString(-20271, 5470);
    cachedValues[3916] = decodeString(-20266, 11579);
    cachedValues[3917] = decodeString(-20265, -19613);
    cachedValues[3918] = decodeString(-20268, 9560);
    cachedValues[3919] = decodeString(-20267, 31380);
    cachedValues[3920] = decodeString(-20278, 23925);
    cachedValues[3921] = decodeString(-20277, -7315);
    cachedValues[3922] = decodeString(-20280, 5661);
    cachedValues[3923] = decodeString(-20279, 1324);
    cachedValues[3924] = decodeString(-20274, 29825);
    cachedValues[3925] = decodeString(-20273, 3921);
    cachedValues[3926] = decodeString(-20276, -10781);
    cachedValues[3927] = decodeString(-20275, -19386);
    cachedValues[3928] = decodeString(-20286, 4763);
    cachedValues[3929] = decodeString(-20285, 18062);
    cachedValues[3930] = decodeString(-20288, -10534);
    cachedValues[3931] = decodeString(-20287, 21679);
    cachedValues[3932] = decodeString(-20282, 9433);
    cachedValues[3933] = decodeString(-20281, -21843);
    cachedValues[3934] = decodeString(-20284, -9412);
    cachedValues[3935] = decodeString(-20283, 29854);
    cachedValues[3936] = decodeString(-20230, 23812);
    cachedValues[3937] = decodeString(-20229, -2555);
    cachedValues[3938] = decodeString(-20232, 11005);
    cachedValues[3939] = decodeString(-20231, -18679);
    cachedValues[3940] = decodeString(-20226, -14914);
    cachedValues[3941] = decodeString(-20225, 20021);
    cachedValues[3942] = decodeString(-20228, -13104);
    cachedValues[3943] = decodeString(-20227, 7274);
    cachedValues[3944] = decodeString(-20238, 14335);
    cachedValues[3945] = decodeString(-20237, -28046);
    cachedValues[3946] = decodeString(-20240, 28469);
    cachedValues[3947] = decodeString(-20239, 4088);
    cachedValues[3948] = decodeString(-20234, -29613);
    cachedValues[3949] = decodeString(-20233, -17863);
    cachedValues[3950] = decodeString(-20236, -23177);
    cachedValues[3951] = decodeString(-20235, -12013);
    cachedValues[3952] = decodeString(-20246, -30084);
    cachedValues[3953] = decodeString(-20245, 6690);
    cachedValues[3954] = decodeString(-20248, -18628);
    cachedValues[3955] = decodeString(-20247, 21376);
    cachedValues[3956] = decodeString(-20242, 16149);
    cachedValues[3957] = decodeString(-20241, 20771);
    cachedValues[3958] = decodeString(-20244, -5553);
    cachedValues[3959] = decodeString(-20243, 5238);
    cachedValues[3960] = decodeString(-20254, 4606);
    cachedValues[3961] = decodeString(-20253, 1963);
    cachedValues[3962] = decodeString(-20256, 2256);
    cachedValues[3963] = decodeString(-20255, 15381);
    cachedValues[3964] = decodeString(-20250, -23141);
    cachedValues[3965] = decodeString(-20249, -6826);
    cachedValues[3966] = decodeString(-20252, -5015);
    cachedValues[3967] = decodeString(-20251, -7541);
    cachedValues[3968] = decodeString(-20454, -31853);
    cachedValues[3969] = decodeString(-20453, -26191);
    cachedValues[3970] = decodeString(-20456, 6233);
    cachedValues[3971] = decodeString(-20455, 19262);
    cachedValues[3972] = decodeString(-20450, -19291);
    cachedValues[3973] = decodeString(-20449, 20411);
    cachedValues[3974] = decodeString(-20452, -21738);
    cachedValues[3975] = decodeString(-20451, -23745);
    cachedValues[3976] = decodeString(-20462, 27692);
    cachedValues[3977] = decodeString(-20461, -26244);
    cachedValues[3978] = decodeString(-20464, 2984);
    cachedValues[3979] = decodeString(-20463, 29861);
    cachedValues[3980] = decodeString(-20458, 23424);
    cachedValues[3981] = decodeString(-20457, -17692);
    cachedValues[3982] = decodeString(-20460, -25981);
    cachedValues[3983] = decodeString(-20459, -26593);
    cachedValues[3984] = decodeString(-20470, -11824);
    cachedValues[3985] = decodeString(-20469, 28481);
    cachedValues[3986] = decodeString(-20472, 28167);
    cachedValues[3987] = decodeString(-20471, 4532);
    cachedValues[3988] = decodeString(-20466, 3358);
    cachedValues[3989] = decodeString(-20465, 22034);
    cachedValues[3990] = decodeString(-20468, -3654);
    cachedValues[3991] = decodeString(-20467, 21362);
    cachedValues[3992] = decodeString(-20478, -27794);
    cachedValues[3993] = decodeString(-20477, 12105);
    cachedValues[3994] = decodeString(-20480, -12379);
    cachedValues[3995] = decodeString(-20479, 26989);
    cachedValues[3996] = decodeString(-20474, -27815);
    cachedValues[3997] = decodeString(-20473, 8594);
    cachedValues[3998] = decodeString(-20476, 10749);
    cachedValues[3999] = decodeString(-20475, 4240);
    cachedValues[4000] = decodeString(-20422, -9944);
    cachedValues[4001] = decodeString(-20421, -13508);
    cachedValues[4002] = decodeString(-20424, -16039);
    cachedValues[4003] = decodeString(-20423, 11675);
    cachedValues[4004] = decodeString(-20418, -20654);
    cachedValues[4005] = decodeString(-20417, -26079);
    cachedValues[4006] = decodeString(-20420, 15219);
    cachedValues[4007] = decodeString(-20419, -20395);
    cachedValues[4008] = decodeString(-20430, -24341);
    cachedValues[4009] = decodeString(-20429, -14015);
    cachedValues[4010] = decodeString(-20432, 8254);
    cachedValues[4011] = decodeString(-20431, 16389);
    cachedValues[4012] = decodeString(-20426, -23321);
    cachedValues[4013] = decodeString(-20425, -10109);
    cachedValues[4014] = decodeString(-20428, 5157);
    cachedValues[4015] = decodeString(-20427, -9201);
    cachedValues[4016] = decodeString(-20438, -20723);
    cachedValues[4017] = decodeString(-20437, 8153);
    cachedValues[4018] = decodeString(-20440, 905);
    cachedValues[4019] = decodeString(-20439, 1658);
    cachedValues[4020] = decodeString(-20434, -10313);
    cachedValues[4021] = decodeString(-20433, 1290);
    cachedValues[4022] = decodeString(-20436, -23081);
    cachedValues[4023] = decodeString(-20435, -11368);
    cachedValues[4024] = decodeString(-20446, 9990);
    cachedValues[4025] = decodeString(-20445, 12221);
    cachedValues[4026] = decodeString(-20448, 2362);
    cachedValues[4027] = decodeString(-20447, 8997);
    cachedValues[4028] = decodeString(-20442, -16352);
    cachedValues[4029] = decodeString(-20441, -24497);
    cachedValues[4030] = decodeString(-20444, -21646);
    cachedValues[4031] = decodeString(-20443, -7548);
    cachedValues[4032] = decodeString(-20390, 16717);
    cachedValues[4033] = decodeString(-20389, -16963);
    cachedValues[4034] = decodeString(-20392, 11427);
    cachedValues[4035] = decodeString(-20391, -26229);
    cachedValues[4036] = decodeString(-20386, -1815);
    cachedValues[4037] = decodeString(-20385, 19593);
    cachedValues[4038] = decodeString(-20388, -5888);
    cachedValues[4039] = decodeString(-20387, -27260);
    cachedValues[4040] = decodeString(-20398, -31912);
    cachedValues[4041] = decodeString(-20397, -3294);
    cachedValues[4042] = decodeString(-20400, 24812);
    cachedValues[4043] = decodeString(-20399, 13238);
    cachedValues[4044] = decodeString(-20394, -30666);
    cachedValues[4045] = decodeString(-20393, -27711);
    cachedValues[4046] = decodeString(-20396, -16489);
    cachedValues[4047] = decodeString(-20395, -29706);
    cachedValues[4048] = decodeString(-20406, 28269);
    cachedValues[4049] = decodeString(-20405, -5584);
    cachedValues[4050] = decodeString(-20408, 13008);
    cachedValues[4051] = decodeString(-20407, 25913);
    cachedValues[4052] = decodeString(-20402, 19824);
    cachedValues[4053] = decodeString(-20401, 21589);
    cachedValues[4054] = decodeString(-20404, -13251);
    cachedValues[4055] = decodeString(-20403, -12211);
    cachedValues[4056] = decodeString(-20414, 15197);
    cachedValues[4057] = decodeString(-20413, 21938);
    cachedValues[4058] = decodeString(-20416, -26767);
    cachedValues[4059] = decodeString(-20415, 22312);
    cachedValues[4060] = decodeString(-20410, -18505);
    cachedValues[4061] = decodeString(-20409, -32707);
    cachedValues[4062] = decodeString(-20412, 9658);
    cachedValues[4063] = decodeString(-20411, 10537);
    cachedValues[4064] = decodeString(-20358, -15066);
    cachedValues[4065] = decodeString(-20357, -1402);
    cachedValues[4066] = decodeString(-20360, -23025);
    cachedValues[4067] = decodeString(-20359, 11477);
    cachedValues[4068] = decodeString(-20354, 14675);
    cachedValues[4069] = decodeString(-20353, -26832);
    cachedValues[4070] = decodeString(-20356, 6057);
    cachedValues[4071] = decodeString(-20355, -8882);
    cachedValues[4072] = decodeString(-20366, 22407);
    cachedValues[4073] = decodeString(-20365, -31763);
    cachedValues[4074] = decodeString(-20368, -28994);
    cachedValues[4075] = decodeString(-20367, -24403);
    cachedValues[4076] = decodeString(-20362, 3037);
    cachedValues[4077] = decodeString(-20361, -7298);
    cachedValues[4078] = decodeString(-20364, -583);
    cachedValues[4079] = decodeString(-20363, 25365);
    cachedValues[4080] = decodeString(-20374, 22653);
    cachedValues[4081] = decodeString(-20373, -24863);
    cachedValues[4082] = decodeString(-20376, 19095);
    cachedValues[4083] = decodeString(-20375, -15947);
    cachedValues[4084] = decodeString(-20370, -20041);
    cachedValues[4085] = decodeString(-20369, -10026);
    cachedValues[4086] = decodeString(-20372, 27091);
    cachedValues[4087] = decodeString(-20371, 2402);
    cachedValues[4088] = decodeString(-20382, -26176);
    cachedValues[4089] = decodeString(-20381, 10856);
    cachedValues[4090] = decodeString(-20384, 8494);
    cachedValues[4091] = decodeString(-20383, 15232);
    cachedValues[4092] = decodeString(-20378, 31301);
    cachedValues[4093] = decodeString(-20377, -28017);
    cachedValues[4094] = decodeString(-20380, 7120);
    cachedValues[4095] = decodeString(-20379, -17317);
    cachedValues[4096] = decodeString(-20582, 23346);
    cachedValues[4097] = decodeString(-20581, -20346);
    cachedValues[4098] = decodeString(-20584, 29416);
    cachedValues[4099] = decodeString(-20583, -2071);
    cachedValues[4100] = decodeString(-20578, 18985);
    cachedValues[4101] = decodeString(-20577, 17442);
    cachedValues[4102] = decodeString(-20580, 28957);
    cachedValues[4103] = decodeString(-20579, 20520);
    cachedValues[4104] = decodeString(-20590, 7382);
    cachedValues[4105] = decodeString(-20589, -1618);
    cachedValues[4106] = decodeString(-20592, -20285);
    cachedValues[4107] = decodeString(-20591, -23100);
    cachedValues[4108] = decodeString(-20586, 14964);
    cachedValues[4109] = decodeString(-20585, -15143);
    cachedValues[4110] = decodeString(-20588, 27512);
    cachedValues[4111] = decodeString(-20587, 15046);
    cachedValues[4112] = decodeString(-20598, -4662);
    cachedValues[4113] = decodeString(-20597, 30948);
    cachedValues[4114] = decodeString(-20600, 13905);
    cachedValues[4115] = decodeString(-20599, -6249);
    cachedValues[4116] = decodeString(-20594, 29974);
    cachedValues[4117] = decodeString(-20593, 18779);
    cachedValues[4118] = decodeString(-20596, 13925);
    cachedValues[4119] = decodeString(-20595, -2257);
    cachedValues[4120] = decodeString(-20606, -19668);
    cachedValues[4121] = decodeString(-20605, -22317);
    cachedValues[4122] = decodeString(-20608, 31762);
    cachedValues[4123] = decodeString(-20607, 18484);
    cachedValues[4124] = decodeString(-20602, 10943);
    cachedValues[4125] = decodeString(-20601, -3422);
    cachedValues[4126] = decodeString(-20604, -6356);
    cachedValues[4127] = decodeString(-20603, 7612);
    cachedValues[4128] = decodeString(-20550, 13968);
    cachedValues[4129] = decodeString(-20549, -10605);
    cachedValues[4130] = decodeString(-20552, 24847);
    cachedValues[4131] = decodeString(-20551, -7819);
    cachedValues[4132] = decodeString(-20546, -25807);
    cachedValues[4133] = decodeString(-20545, -5429);
    cachedValues[4134] = decodeString(-20548, -8078);
    cachedValues[4135] = decodeString(-20547, -550);
    cachedValues[4136] = decodeString(-20558, -9093);
    cachedValues[4137] = decodeString(-20557, 13404);
    cachedValues[4138] = decodeString(-20560, -30113);
    cachedValues[4139] = decodeString(-20559, -7173);
    cachedValues[4140] = decodeString(-20554, 20301);
    cachedValues[4141] = decodeString(-20553, -6044);
    cachedValues[4142] = decodeString(-20556, 28479);
    cachedValues[4143] = decodeString(-20555, 27245);
    cachedValues[4144] = decodeString(-20566, -17104);
    cachedValues[4145] = decodeString(-20565, 29315);
    cachedValues[4146] = decodeString(-20568, -10602);
    cachedValues[4147] = decodeString(-20567, 17543);
    cachedValues[4148] = decodeString(-20562, -15020);
    cachedValues[4149] = decodeString(-20561, -25488);
    cachedValues[4150] = decodeString(-20564, -1493);
    cachedValues[4151] = decodeString(-20563, 2708);
    cachedValues[4152] = decodeString(-20574, -27131);
    cachedValues[4153] = decodeString(-20573, -24361);
    cachedValues[4154] = decodeString(-20576, -28252);
    cachedValues[4155] = decodeString(-20575, -25177);
    cachedValues[4156] = decodeString(-20570, -4168);
    cachedValues[4157] = decodeString(-20569, 11812);
    cachedValues[4158] = decodeString(-20572, 3965);
    cachedValues[4159] = decodeString(-20571, 12682);
    cachedValues[4160] = decodeString(-20518, 30123);
    cachedValues[4161] = decodeString(-20517, -7100);
    cachedValues[4162] = decodeString(-20520, 32302);
    cachedValues[4163] = decodeString(-20519, 9744);
    cachedValues[4164] = decodeString(-20514, -10213);
    cachedValues[4165] = decodeString(-20513, 3651);
    cachedValues[4166] = decodeString(-20516, 3154);
    cachedValues[4167] = decodeString(-20515, 13776);
    cachedValues[4168] = decodeString(-20526, -19520);
    cachedValues[4169] = decodeString(-20525, -17781);
    cachedValues[4170] = decodeString(-20528, 6784);
    cachedValues[4171] = decodeString(-20527, -26894);
    cachedValues[4172] = decodeString(-20522, 7469);
    cachedValues[4173] = decodeString(-20521, 5894);
    cachedValues[4174] = decodeString(-20524, 2235);
    cachedValues[4175] = decodeString(-20523, 27298);
    cachedValues[4176] = decodeString(-20534, -3103);
    cachedValues[4177] = decodeString(-20533, -30159);
    cachedValues[4178] = decodeString(-20536, 546);
    cachedValues[4179] = decodeString(-20535, 3841);
    cachedValues[4180] = decodeString(-20530, 17096);
    cachedValues[4181] = decodeString(-20529, 28306);
    cachedValues[4182] = decodeString(-20532, 4731);
    cachedValues[4183] = decodeString(-20531, 15711);
    cachedValues[4184] = decodeString(-20542, 5618);
    cachedValues[4185] = decodeString(-20541, -10158);
    cachedValues[4186] = decodeString(-20544, 6746);
    cachedValues[4187] = decodeString(-20543, -31480);
    cachedValues[4188] = decodeString(-20538, -27955);
    cachedValues[4189] = decodeString(-20537, 715);
    cachedValues[4190] = decodeString(-20540, -8777);
    cachedValues[4191] = decodeString(-20539, 27595);
    cachedValues[4192] = decodeString(-20486, 7979);
    cachedValues[4193] = decodeString(-20485, -26663);
    cachedValues[4194] = decodeString(-20488, -20261);
    cachedValues[4195] = decodeString(-20487, -20542);
    cachedValues[4196] = decodeString(-20482, -1623);
    cachedValues[4197] = decodeString(-20481, 23499);
    cachedValues[4198] = decodeString(-20484, 4945);
    cachedValues[4199] = decodeString(-20483, 9986);
    cachedValues[4200] = decodeString(-20494, -26872);
    cachedValues[4201] = decodeString(-20493, 31616);
    cachedValues[4202] = decodeString(-20496, -26510);
    cachedValues[4203] = decodeString(-20495, -25495);
    cachedValues[4204] = decodeString(-20490, -28890);
    cachedValues[4205] = decodeString(-20489, 25770);
    cachedValues[4206] = decodeString(-20492, -12615);
    cachedValues[4207] = decodeString(-20491, -4376);
    cachedValues[4208] = decodeString(-20502, 8875);
    cachedValues[4209] = decodeString(-20501, -20947);
    cachedValues[4210] = decodeString(-20504, 2407);
    cachedValues[4211] = decodeString(-20503, -3400);
    cachedValues[4212] = decodeString(-20498, -29577);
    cachedValues[4213] = decodeString(-20497, -18271);
    cachedValues[4214] = decodeString(-20500, 6033);
    cachedValues[4215] = decodeString(-20499, 9527);
    cachedValues[4216] = decodeString(-20510, 18209);
    cachedValues[4217] = decodeString(-20509, 17454);
    cachedValues[4218] = decodeString(-20512, -1737);
    cachedValues[4219] = decodeString(-20511, -10329);
    cachedValues[4220] = decodeString(-20506, -1804);
    cachedValues[4221] = decodeString(-20505, -17216);
    cachedValues[4222] = decodeString(-20508, 8751);
    cachedValues[4223] = decodeString(-20507, 13778);
    cachedValues[4224] = decodeString(-20710, -1849);
    cachedValues[4225] = decodeString(-20709, 6259);
    cachedValues[4226] = decodeString(-20712, -25839);
    cachedValues[4227] = decodeString(-20711, -30031);
    cachedValues[4228] = decodeString(-20706, -7564);
    cachedValues[4229] = decodeString(-20705, -651);
    cachedValues[4230] = decodeString(-20708, -7945);
    cachedValues[4231] = decodeString(-20707, -28687);
    cachedValues[4232] = decodeString(-20718, 17649);
    cachedValues[4233] = decodeString(-20717, 12805);
    cachedValues[4234] = decodeString(-20720, -2519);
    cachedValues[4235] = decodeString(-20719, 2624);
    cachedValues[4236] = decodeString(-20714, -22279);
    cachedValues[4237] = decodeString(-20713, 27402);
    cachedValues[4238] = decodeString(-20716, -21550);
    cachedValues[4239] = decodeString(-20715, -21249);
    cachedValues[4240] = decodeString(-20726, -9467);
    cachedValues[4241] = decodeString(-20725, -11226);
    cachedValues[4242] = decodeString(-20728, 21559);
    cachedValues[4243] = decodeString(-20727, -7146);
    cachedValues[4244] = decodeString(-20722, -13238);
    cachedValues[4245] = decodeString(-20721, 2774);
    cachedValues[4246] = decodeString(-20724, 17448);
    cachedValues[4247] = decodeString(-20723, -9145);
    cachedValues[4248] = decodeString(-20734, 2669);
    cachedValues[4249] = decodeString(-20733, 32703);
    cachedValues[4250] = decodeString(-20736, 15126);
    cachedValues[4251] = decodeString(-20735, 28508);
    cachedValues[4252] = decodeString(-20730, 14201);
    cachedValues[4253] = decodeString(-20729, -26113);
    cachedValues[4254] = decodeString(-20732, -26003);
    cachedValues[4255] = decodeString(-20731, -6327);
    cachedValues[4256] = decodeString(-20678, -9839);
    cachedValues[4257] = decodeString(-20677, 11649);
    cachedValues[4258] = decodeString(-20680, 24944);
    cachedValues[4259] = decodeString(-20679, -1952);
    cachedValues[4260] = decodeString(-20674, 6821);
    cachedValues[4261] = decodeString(-20673, 5832);
    cachedValues[4262] = decodeString(-20676, -26927);
    cachedValues[4263] = decodeString(-20675, -10461);
    cachedValues[4264] = decodeString(-20686, -3515);
    cachedValues[4265] = decodeString(-20685, 2398);
    cachedValues[4266] = decodeString(-20688, -14873);
    cachedValues[4267] = decodeString(-20687, 18182);
    cachedValues[4268] = decodeString(-20682, 10755);
    cachedValues[4269] = decodeString(-20681, -8012);
    cachedValues[4270] = decodeString(-20684, 11167);
    cachedValues[4271] = decodeString(-20683, -2287);
    cachedValues[4272] = decodeString(-20694, 17700);
    cachedValues[4273] = decodeString(-20693, 1010);
    cachedValues[4274] = decodeString(-20696, -30484);
    cachedValues[4275] = decodeString(-20695, 15886);
    cachedValues[4276] = decodeString(-20690, -8263);
    cachedValues[4277] = decodeString(-20689, -11551);
    cachedValues[4278] = decodeString(-20692, -28580);
    cachedValues[4279] = decodeString(-20691, -8776);
    cachedValues[4280] = decodeString(-20702, 14660);
    cachedValues[4281] = decodeString(-20701, 15248);
    cachedValues[4282] = decodeString(-20704, 7228);
    cachedValues[4283] = decodeString(-20703, -8159);
    cachedValues[4284] = decodeString(-20698, 7762);
    cachedValues[4285] = decodeString(-20697, -11207);
    cachedValues[4286] = decodeString(-20700, -12340);
    cachedValues[4287] = decodeString(-20699, -1889);
    cachedValues[4288] = decodeString(-20646, 11192);
    cachedValues[4289] = decodeString(-20645, 18255);
    cachedValues[4290] = decodeString(-20648, -23548);
    cachedValues[4291] = decodeString(-20647, -20573);
    cachedValues[4292] = decodeString(-20642, -11008);
    cachedValues[4293] = decodeString(-20641, 13440);
    cachedValues[4294] = decodeString(-20644, -5361);
    cachedValues[4295] = decodeString(-20643, -31504);
    cachedValues[4296] = decodeString(-20654, -20739);
    cachedValues[4297] = decodeString(-20653, -13399);
    cachedValues[4298] = decodeString(-20656, 21337);
    cachedValues[4299] = decodeString(-20655, -4122);
    cachedValues[4300] = decodeString(-20650, 30219);
    cachedValues[4301] = decodeString(-20649, 10916);
    cachedValues[4302] = decodeString(-20652, -7194);
    cachedValues[4303] = decodeString(-20651, 15273);
    cachedValues[4304] = decodeString(-20662, -9213);
    cachedValues[4305] = decodeString(-20661, 11731);
    cachedValues[4306] = decodeString(-20664, 29886);
    cachedValues[4307] = decodeString(-20663, 26568);
    cachedValues[4308] = decodeString(-20658, -2591);
    cachedValues[4309] = decodeString(-20657, -21043);
    cachedValues[4310] = decodeString(-20660, 27100);
    cachedValues[4311] = decodeString(-20659, 24425);
    cachedValues[4312] = decodeString(-20670, -19686);
    cachedValues[4313] = decodeString(-20669, -19921);
    cachedValues[4314] = decodeString(-20672, 6356);
    cachedValues[4315] = decodeString(-20671, -27555);
    cachedValues[4316] = decodeString(-20666, 9969);
    cachedValues[4317] = decodeString(-20665, -24443);
    cachedValues[4318] = decodeString(-20668, -24334);
    cachedValues[4319] = decodeString(-20667, -14457);
    cachedValues[4320] = decodeString(-20614, 12516);
    cachedValues[4321] = decodeString(-20613, -26961);
    cachedValues[4322] = decodeString(-20616, -8875);
    cachedValues[4323] = decodeString(-20615, -32257);
    cachedValues[4324] = decodeString(-20610, -30398);
    cachedValues[4325] = decodeString(-20609, -27350);
    cachedValues[4326] = decodeString(-20612, -11536);
    cachedValues[4327] = decodeString(-20611, -29590);
    cachedValues[4328] = decodeString(-20622, 6343);
    cachedValues[4329] = decodeString(-20621, -5289);
    cachedValues[4330] = decodeString(-20624, 15094);
    cachedValues[4331] = decodeString(-20623, 27417);
    cachedValues[4332] = decodeString(-20618, -22584);
    cachedValues[4333] = decodeString(-20617, -31621);
    cachedValues[4334] = decodeString(-20620, -23710);
    cachedValues[4335] = decodeString(-20619, -7541);
    cachedValues[4336] = decodeString(-20630, 2155);
    cachedValues[4337] = decodeString(-20629, 11490);
    cachedValues[4338] = decodeString(-20632, -7214);
    cachedValues[4339] = decodeString(-20631, -30938);
    cachedValues[4340] = decodeString(-20626, -279);
    cachedValues[4341] = decodeString(-20625, 26877);
    cachedValues[4342] = decodeString(-20628, -17625);
    cachedValues[4343] = decodeString(-20627, 28189);
    cachedValues[4344] = decodeString(-20638, -20223);
    cachedValues[4345] = decodeString(-20637, -31088);
    cachedValues[4346] = decodeString(-20640, 7326);
    cachedValues[4347] = decodeString(-20639, 20465);
    cachedValues[4348] = decodeString(-20634, -14886);
    cachedValues[4349] = decodeString(-20633, -10067);
    cachedValues[4350] = decodeString(-20636, -17941);
    cachedValues[4351] = decodeString(-20635, 25501);
    cachedValues[4352] = decodeString(-20838, -14072);
    cachedValues[4353] = decodeString(-20837, 4482);
    cachedValues[4354] = decodeString(-20840, -12953);
    cachedValues[4355] = decodeString(-20839, -16249);
    cachedValues[4356] = decodeString(-20834, 15133);
    cachedValues[4357] = decodeString(-20833, 25214);
    cachedValues[4358] = decodeString(-20836, 11037);
    cachedValues[4359] = decodeString(-20835, 23558);
    cachedValues[4360] = decodeString(-20846, -11917);
    cachedValues[4361] = decodeString(-20845, 32036);
    cachedValues[4362] = decodeString(-20848, 8986);
    cachedValues[4363] = decodeString(-20847, -16254);
    cachedValues[4364] = decodeString(-20842, -16978);
    cachedValues[4365] = decodeString(-20841, -15814);
    cachedValues[4366] = decodeString(-20844, -16849);
    cachedValues[4367] = decodeString(-20843, 2453);
    cachedValues[4368] = decodeString(-20854, -8348);
    cachedValues[4369] = decodeString(-20853, -20397);
    cachedValues[4370] = decodeString(-20856, 19054);
    cachedValues[4371] = decodeString(-20855, 29657);
    cachedValues[4372] = decodeString(-20850, -23957);
    cachedValues[4373] = decodeString(-20849, 8858);
    cachedValues[4374] = decodeString(-20852, -21276);
    cachedValues[4375] = decodeString(-20851, 18053);
    cachedValues[4376] = decodeString(-20862, 17225);
    cachedValues[4377] = decodeString(-20861, 25908);
    cachedValues[4378] = decodeString(-20864, 30388);
    cachedValues[4379] = decodeString(-20863, 507);
    cachedValues[4380] = decodeString(-20858, 32701);
    cachedValues[4381] = decodeString(-20857, -26818);
    cachedValues[4382] = decodeString(-20860, 4109);
    cachedValues[4383] = decodeString(-20859, -9765);
    cachedValues[4384] = decodeString(-20806, -28191);
    cachedValues[4385] = decodeString(-20805, -14579);
    cachedValues[4386] = decodeString(-20808, 30686);
    cachedValues[4387] = decodeString(-20807, -8569);
    cachedValues[4388] = decodeString(-20802, 14953);
    cachedValues[4389] = decodeString(-20801, -27388);
    cachedValues[4390] = decodeString(-20804, 16267);
    cachedValues[4391] = decodeString(-20803, -15874);
    cachedValues[4392] = decodeString(-20814, 22092);
    cachedValues[4393] = decodeString(-20813, -8754);
    cachedValues[4394] = decodeString(-20816, 31415);
    cachedValues[4395] = decodeString(-20815, -30438);
    cachedValues[4396] = decodeString(-20810, 32129);
    cachedValues[4397] = decodeString(-20809, -14192);
    cachedValues[4398] = decodeString(-20812, -4879);
    cachedValues[4399] = decodeString(-20811, 19481);
    cachedValues[4400] = decodeString(-20822, 28702);
    cachedValues[4401] = decodeString(-20821, 28188);
    cachedValues[4402] = decodeString(-20824, -12223);
    cachedValues[4403] = decodeString(-20823, -108);
    cachedValues[4404] = decodeString(-20818, -5800);
    cachedValues[4405] = decodeString(-20817, 21168);
    cachedValues[4406] = decodeString(-20820, 12222);
    cachedValues[4407] = decodeString(-20819, 16498);
    cachedValues[4408] = decodeString(-20830, -19670);
    cachedValues[4409] = decodeString(-20829, -28369);
    cachedValues[4410] = decodeString(-20832, -26553);
    cachedValues[4411] = decodeString(-20831, -684);
    cachedValues[4412] = decodeString(-20826, -5692);
    cachedValues[4413] = decodeString(-20825, -5712);
    cachedValues[4414] = decodeString(-20828, 15516);
    cachedValues[4415] = decodeString(-20827, 12208);
    cachedValues[4416] = decodeString(-20774, -23663);
    cachedValues[4417] = decodeString(-20773, 26376);
    cachedValues[4418] = decodeString(-20776, 14684);
    cachedValues[4419] = decodeString(-20775, 3542);
    cachedValues[4420] = decodeString(-20770, 15667);
    cachedValues[4421] = decodeString(-20769, 29884);
    cachedValues[4422] = decodeString(-20772, -18385);
    cachedValues[4423] = decodeString(-20771, -31403);
    cachedValues[4424] = decodeString(-20782, -16727);
    cachedValues[4425] = decodeString(-20781, 10561);
    cachedValues[4426] = decodeString(-20784, -69);
    cachedValues[4427] = decodeString(-20783, 21450);
    cachedValues[4428] = decodeString(-20778, -11088);
    cachedValues[4429] = decodeString(-20777, -2868);
    cachedValues[4430] = decodeString(-20780, 6345);
    cachedValues[4431] = decodeString(-20779, 22106);
    cachedValues[4432] = decodeString(-20790, -21503);
    cachedValues[4433] = decodeString(-20789, -5661);
    cachedValues[4434] = decodeString(-20792, 6768);
    cachedValues[4435] = decodeString(-20791, 23385);
    cachedValues[4436] = decodeString(-20786, -5063);
    cachedValues[4437] = decodeString(-20785, 10504);
    cachedValues[4438] = decodeString(-20788, 22214);
    cachedValues[4439] = decodeString(-20787, -17791);
    cachedValues[4440] = decodeString(-20798, 7729);
    cachedValues[4441] = decodeString(-20797, 28631);
    cachedValues[4442] = decodeString(-20800, 7248);
    cachedValues[4443] = decodeString(-20799, 6443);
    cachedValues[4444] = decodeString(-20794, -10964);
    cachedValues[4445] = decodeString(-20793, 14971);
    cachedValues[4446] = decodeString(-20796, -17597);
    cachedValues[4447] = decodeString(-20795, -4987);
    cachedValues[4448] = decodeString(-20742, -3567);
    cachedValues[4449] = decodeString(-20741, 31273);
    cachedValues[4450] = decodeString(-20744, -17571);
    cachedValues[4451] = decodeString(-20743, 5451);
    cachedValues[4452] = decodeString(-20738, -30580);
    cachedValues[4453] = decodeString(-20737, 1661);
    cachedValues[4454] = decodeString(-20740, 20008);
    cachedValues[4455] = decodeString(-20739, -5242);
    cachedValues[4456] = decodeString(-20750, 29958);
    cachedValues[4457] = decodeString(-20749, 22852);
    cachedValues[4458] = decodeString(-20752, 16030);
    cachedValues[4459] = decodeString(-20751, 17888);
    cachedValues[4460] = decodeString(-20746, 29140);
    cachedValues[4461] = decodeString(-20745, -22358);
    cachedValues[4462] = decodeString(-20748, 32039);
    cachedValues[4463] = decodeString(-20747, 5693);
    cachedValues[4464] = decodeString(-20758, 30024);
    cachedValues[4465] = decodeString(-20757, -2997);
    cachedValues[4466] = decodeString(-20760, 27929);
    cachedValues[4467] = decodeString(-20759, 19169);
    cachedValues[4468] = decodeString(-20754, -4254);
    cachedValues[4469] = decodeString(-20753, -18500);
    cachedValues[4470] = decodeString(-20756, 4639);
    cachedValues[4471] = decodeString(-20755, -5449);
    cachedValues[4472] = decodeString(-20766, -22720);
    cachedValues[4473] = decodeString(-20765, 27058);
    cachedValues[4474] = decodeString(-20768, 7286);
    cachedValues[4475] = decodeString(-20767, 21256);
    cachedValues[4476] = decodeString(-20762, 30924);
    cachedValues[4477] = decodeString(-20761, 3986);
    cachedValues[4478] = decodeString(-20764, -28685);
    cachedValues[4479] = decodeString(-20763, 7636);
    cachedValues[4480] = decodeString(-20966, -6957);
    cachedValues[4481] = decodeString(-20965, -24133);
    cachedValues[4482] = decodeString(-20968, 28804);
    cachedValues[4483] = decodeString(-20967, -22605);
    cachedValues[4484] = decodeString(-20962, -32569);
    cachedValues[4485] = decodeString(-20961, 32353);
    cachedValues[4486] = decodeString(-20964, 16311);
    cachedValues[4487] = decodeString(-20963, -31055);
    cachedValues[4488] = decodeString(-20974, -1019);
    cachedValues[4489] = decodeString(-20973, 5104);
    cachedValues[4490] = decodeString(-20976, 2571);
    cachedValues[4491] = decodeString(-20975, 2304);
    cachedValues[4492] = decodeString(-20970, -15714);
    cachedValues[4493] = decodeString(-20969, 17010);
    cachedValues[4494] = decodeString(-20972, -22122);
    cachedValues[4495] = decodeString(-20971, 19043);
    cachedValues[4496] = decodeString(-20982, -7477);
    cachedValues[4497] = decodeString(-20981, 10823);
    cachedValues[4498] = decodeString(-20984, -24684);
    cachedValues[4499] = decodeString(-20983, 21473);
    cachedValues[4500] = decodeString(-20978, -26510);
    cachedValues[4501] = decodeString(-20977, 15364);
    cachedValues[4502] = decodeString(-20980, 23855);
    cachedValues[4503] = decodeString(-20979, -18152);
    cachedValues[4504] = decodeString(-20990, 28746);
    cachedValues[4505] = decodeString(-20989, -5748);
    cachedValues[4506] = decodeString(-20992, -18119);
    cachedValues[4507] = decodeString(-20991, 25781);
    cachedValues[4508] = decodeString(-20986, 17777);
    cachedValues[4509] = decodeString(-20985, 2319);
    cachedValues[4510] = decodeString(-20988, 21305);
    cachedValues[4511] = decodeString(-20987, 30792);
    cachedValues[4512] = decodeString(-20934, 7326);
    cachedValues[4513] = decodeString(-20933, -29975);
    cachedValues[4514] = decodeString(-20936, 9747);
    cachedValues[4515] = decodeString(-20935, 8514);
    // This is the last slot written here. Slot 4517 and beyond are not touched by this method.
    cachedValues[4516] = decodeString(-20930, -28659);
  }

  // Fills entries 4517 to 5875 of the value table with decoded strings.
  private static void initValues() {
    // All writes go through this one local reference, and because the field is final they all
    // reach the same array. That array must have a length of at least 5876 for index 5875 to fit.
    // If it is shorter, an ArrayIndexOutOfBoundsException is thrown at the first index past the
    // end, and the slots before that index keep the values already stored.
    Object[] cachedValues = ReflectionLookup.cachedValues;
    // This fills 1359 slots in all (5875 − 4517 + 1). Each decodeString call is evaluated before
    // its store happens. So if a call throws, its own slot and every later slot keep their
    // previous contents, and the exception leaves this method. Each index is written exactly once,
    // so the line order does not change the final contents. It only decides which slots are
    // already filled when a failure happens.
    cachedValues[4517] = decodeString(-20929, -2710);
    cachedValues[4518] = decodeString(-20932, -7354);
    cachedValues[4519] = decodeString(-20931, -23227);
    cachedValues[4520] = decodeString(-20942, 5348);
    cachedValues[4521] = decodeString(-20941, -379);
    cachedValues[4522] = decodeString(-20944, 30697);
    cachedValues[4523] = decodeString(-20943, -12820);
    cachedValues[4524] = decodeString(-20938, 27703);
    cachedValues[4525] = decodeString(-20937, -12055);
    cachedValues[4526] = decodeString(-20940, 27222);
    cachedValues[4527] = decodeString(-20939, -14613);
    cachedValues[4528] = decodeString(-20950, 5238);
    cachedValues[4529] = decodeString(-20949, -16961);
    cachedValues[4530] = decodeString(-20952, -19072);
    cachedValues[4531] = decodeString(-20951, 8356);
    cachedValues[4532] = decodeString(-20946, 22735);
    cachedValues[4533] = decodeString(-20945, 25059);
    cachedValues[4534] = decodeString(-20948, 20141);
    cachedValues[4535] = decodeString(-20947, 946);
    cachedValues[4536] = decodeString(-20958, 12743);
    cachedValues[4537] = decodeString(-20957, -4578);
    cachedValues[4538] = decodeString(-20960, -32519);
    cachedValues[4539] = decodeString(-20959, -15941);
    cachedValues[4540] = decodeString(-20954, 25520);
    cachedValues[4541] = decodeString(-20953, 31623);
    cachedValues[4542] = decodeString(-20956, 4939);
    cachedValues[4543] = decodeString(-20955, 5760);
    cachedValues[4544] = decodeString(-20902, 26758);
    cachedValues[4545] = decodeString(-20901, 25216);
    cachedValues[4546] = decodeString(-20904, -19087);
    cachedValues[4547] = decodeString(-20903, -29906);
    cachedValues[4548] = decodeString(-20898, 26703);
    cachedValues[4549] = decodeString(-20897, 28797);
    cachedValues[4550] = decodeString(-20900, -10722);
    cachedValues[4551] = decodeString(-20899, -3356);
    cachedValues[4552] = decodeString(-20910, 23);
    cachedValues[4553] = decodeString(-20909, 21657);
    cachedValues[4554] = decodeString(-20912, -26825);
    cachedValues[4555] = decodeString(-20911, 4425);
    cachedValues[4556] = decodeString(-20906, 32611);
    cachedValues[4557] = decodeString(-20905, 4230);
    cachedValues[4558] = decodeString(-20908, 5229);
    cachedValues[4559] = decodeString(-20907, -16824);
    cachedValues[4560] = decodeString(-20918, -19146);
    cachedValues[4561] = decodeString(-20917, 20022);
    cachedValues[4562] = decodeString(-20920, 16748);
    cachedValues[4563] = decodeString(-20919, -29394);
    cachedValues[4564] = decodeString(-20914, 15796);
    cachedValues[4565] = decodeString(-20913, -4017);
    cachedValues[4566] = decodeString(-20916, 645);
    cachedValues[4567] = decodeString(-20915, 13828);
    cachedValues[4568] = decodeString(-20926, 8798);
    cachedValues[4569] = decodeString(-20925, 30094);
    cachedValues[4570] = decodeString(-20928, -11798);
    cachedValues[4571] = decodeString(-20927, 24191);
    cachedValues[4572] = decodeString(-20922, 19194);
    cachedValues[4573] = decodeString(-20921, 27319);
    cachedValues[4574] = decodeString(-20924, 26466);
    cachedValues[4575] = decodeString(-20923, -13717);
    cachedValues[4576] = decodeString(-20870, -18452);
    cachedValues[4577] = decodeString(-20869, 25559);
    cachedValues[4578] = decodeString(-20872, -22603);
    cachedValues[4579] = decodeString(-20871, -17549);
    cachedValues[4580] = decodeString(-20866, -10559);
    cachedValues[4581] = decodeString(-20865, -4236);
    cachedValues[4582] = decodeString(-20868, 1249);
    cachedValues[4583] = decodeString(-20867, -6114);
    cachedValues[4584] = decodeString(-20878, -1800);
    cachedValues[4585] = decodeString(-20877, -24206);
    cachedValues[4586] = decodeString(-20880, 20486);
    cachedValues[4587] = decodeString(-20879, -31140);
    cachedValues[4588] = decodeString(-20874, 8735);
    cachedValues[4589] = decodeString(-20873, -3807);
    cachedValues[4590] = decodeString(-20876, -31398);
    cachedValues[4591] = decodeString(-20875, 12589);
    cachedValues[4592] = decodeString(-20886, -9340);
    cachedValues[4593] = decodeString(-20885, 28717);
    cachedValues[4594] = decodeString(-20888, -28556);
    cachedValues[4595] = decodeString(-20887, -15493);
    cachedValues[4596] = decodeString(-20882, 6275);
    cachedValues[4597] = decodeString(-20881, 19234);
    cachedValues[4598] = decodeString(-20884, 9315);
    cachedValues[4599] = decodeString(-20883, 5756);
    cachedValues[4600] = decodeString(-20894, 13041);
    cachedValues[4601] = decodeString(-20893, -23896);
    cachedValues[4602] = decodeString(-20896, -10309);
    cachedValues[4603] = decodeString(-20895, 18235);
    cachedValues[4604] = decodeString(-20890, 23706);
    cachedValues[4605] = decodeString(-20889, 24084);
    cachedValues[4606] = decodeString(-20892, -16568);
    cachedValues[4607] = decodeString(-20891, 4147);
    cachedValues[4608] = decodeString(-21094, -4767);
    cachedValues[4609] = decodeString(-21093, 8302);
    cachedValues[4610] = decodeString(-21096, -28718);
    cachedValues[4611] = decodeString(-21095, 5452);
    cachedValues[4612] = decodeString(-21090, 24360);
    cachedValues[4613] = decodeString(-21089, 7853);
    cachedValues[4614] = decodeString(-21092, 11671);
    cachedValues[4615] = decodeString(-21091, -26760);
    cachedValues[4616] = decodeString(-21102, -31359);
    cachedValues[4617] = decodeString(-21101, -24210);
    cachedValues[4618] = decodeString(-21104, -14592);
    cachedValues[4619] = decodeString(-21103, 12047);
    cachedValues[4620] = decodeString(-21098, -4641);
    cachedValues[4621] = decodeString(-21097, 24831);
    cachedValues[4622] = decodeString(-21100, -837);
    cachedValues[4623] = decodeString(-21099, -12031);
    cachedValues[4624] = decodeString(-21110, -28304);
    cachedValues[4625] = decodeString(-21109, -2249);
    cachedValues[4626] = decodeString(-21112, -24698);
    cachedValues[4627] = decodeString(-21111, 20688);
    cachedValues[4628] = decodeString(-21106, -10684);
    cachedValues[4629] = decodeString(-21105, -2793);
    cachedValues[4630] = decodeString(-21108, 9189);
    cachedValues[4631] = decodeString(-21107, -22218);
    cachedValues[4632] = decodeString(-21118, 23995);
    cachedValues[4633] = decodeString(-21117, 3143);
    cachedValues[4634] = decodeString(-21120, 15066);
    cachedValues[4635] = decodeString(-21119, -22925);
    cachedValues[4636] = decodeString(-21114, -25887);
    cachedValues[4637] = decodeString(-21113, -6406);
    cachedValues[4638] = decodeString(-21116, 6731);
    cachedValues[4639] = decodeString(-21115, 3924);
    cachedValues[4640] = decodeString(-21062, 24891);
    cachedValues[4641] = decodeString(-21061, -7007);
    cachedValues[4642] = decodeString(-21064, 18360);
    cachedValues[4643] = decodeString(-21063, 28579);
    cachedValues[4644] = decodeString(-21058, -17664);
    cachedValues[4645] = decodeString(-21057, -31419);
    cachedValues[4646] = decodeString(-21060, 17795);
    cachedValues[4647] = decodeString(-21059, 20838);
    cachedValues[4648] = decodeString(-21070, 27515);
    cachedValues[4649] = decodeString(-21069, 31191);
    cachedValues[4650] = decodeString(-21072, 20840);
    cachedValues[4651] = decodeString(-21071, -9131);
    cachedValues[4652] = decodeString(-21066, 31513);
    cachedValues[4653] = decodeString(-21065, -4699);
    cachedValues[4654] = decodeString(-21068, 16676);
    cachedValues[4655] = decodeString(-21067, -25361);
    cachedValues[4656] = decodeString(-21078, 28092);
    cachedValues[4657] = decodeString(-21077, -1566);
    cachedValues[4658] = decodeString(-21080, -15769);
    cachedValues[4659] = decodeString(-21079, -18346);
    cachedValues[4660] = decodeString(-21074, 12683);
    cachedValues[4661] = decodeString(-21073, -2146);
    cachedValues[4662] = decodeString(-21076, 12171);
    cachedValues[4663] = decodeString(-21075, 2438);
    cachedValues[4664] = decodeString(-21086, 4739);
    cachedValues[4665] = decodeString(-21085, -12683);
    cachedValues[4666] = decodeString(-21088, 2301);
    cachedValues[4667] = decodeString(-21087, -11419);
    cachedValues[4668] = decodeString(-21082, 4854);
    cachedValues[4669] = decodeString(-21081, 27194);
    cachedValues[4670] = decodeString(-21084, -29963);
    cachedValues[4671] = decodeString(-21083, -25196);
    cachedValues[4672] = decodeString(-21030, -28865);
    cachedValues[4673] = decodeString(-21029, -4548);
    cachedValues[4674] = decodeString(-21032, -451);
    cachedValues[4675] = decodeString(-21031, -22689);
    cachedValues[4676] = decodeString(-21026, 15506);
    cachedValues[4677] = decodeString(-21025, -11956);
    cachedValues[4678] = decodeString(-21028, -723);
    cachedValues[4679] = decodeString(-21027, 25923);
    cachedValues[4680] = decodeString(-21038, -31839);
    cachedValues[4681] = decodeString(-21037, -15223);
    cachedValues[4682] = decodeString(-21040, -26514);
    cachedValues[4683] = decodeString(-21039, 16933);
    cachedValues[4684] = decodeString(-21034, -17291);
    cachedValues[4685] = decodeString(-21033, -9957);
    cachedValues[4686] = decodeString(-21036, 29358);
    cachedValues[4687] = decodeString(-21035, 14809);
    cachedValues[4688] = decodeString(-21046, 17197);
    cachedValues[4689] = decodeString(-21045, 31275);
    cachedValues[4690] = decodeString(-21048, -10427);
    cachedValues[4691] = decodeString(-21047, 11024);
    cachedValues[4692] = decodeString(-21042, -2852);
    cachedValues[4693] = decodeString(-21041, 26596);
    cachedValues[4694] = decodeString(-21044, -27620);
    cachedValues[4695] = decodeString(-21043, -32027);
    cachedValues[4696] = decodeString(-21054, -17159);
    cachedValues[4697] = decodeString(-21053, -22364);
    cachedValues[4698] = decodeString(-21056, 3609);
    cachedValues[4699] = decodeString(-21055, 3369);
    cachedValues[4700] = decodeString(-21050, 13216);
    cachedValues[4701] = decodeString(-21049, 9410);
    cachedValues[4702] = decodeString(-21052, -1768);
    cachedValues[4703] = decodeString(-21051, -27282);
    cachedValues[4704] = decodeString(-20998, -27843);
    cachedValues[4705] = decodeString(-20997, -5049);
    cachedValues[4706] = decodeString(-21000, -8284);
    cachedValues[4707] = decodeString(-20999, -165);
    cachedValues[4708] = decodeString(-20994, 32079);
    cachedValues[4709] = decodeString(-20993, -31901);
    cachedValues[4710] = decodeString(-20996, 9537);
    cachedValues[4711] = decodeString(-20995, 24790);
    cachedValues[4712] = decodeString(-21006, 29869);
    cachedValues[4713] = decodeString(-21005, -28551);
    cachedValues[4714] = decodeString(-21008, -27073);
    cachedValues[4715] = decodeString(-21007, -10179);
    cachedValues[4716] = decodeString(-21002, 30279);
    cachedValues[4717] = decodeString(-21001, 31625);
    cachedValues[4718] = decodeString(-21004, -23984);
    cachedValues[4719] = decodeString(-21003, -32168);
    cachedValues[4720] = decodeString(-21014, 18997);
    cachedValues[4721] = decodeString(-21013, 5627);
    cachedValues[4722] = decodeString(-21016, 2786);
    cachedValues[4723] = decodeString(-21015, 9343);
    cachedValues[4724] = decodeString(-21010, 12323);
    cachedValues[4725] = decodeString(-21009, -15206);
    cachedValues[4726] = decodeString(-21012, -20849);
    cachedValues[4727] = decodeString(-21011, -16419);
    cachedValues[4728] = decodeString(-21022, 32308);
    cachedValues[4729] = decodeString(-21021, -28080);
    cachedValues[4730] = decodeString(-21024, -19753);
    cachedValues[4731] = decodeString(-21023, 25592);
    cachedValues[4732] = decodeString(-21018, 5623);
    cachedValues[4733] = decodeString(-21017, 24475);
    cachedValues[4734] = decodeString(-21020, 9993);
    cachedValues[4735] = decodeString(-21019, -26167);
    cachedValues[4736] = decodeString(-21222, 2545);
    cachedValues[4737] = decodeString(-21221, -158);
    cachedValues[4738] = decodeString(-21224, -15322);
    cachedValues[4739] = decodeString(-21223, 13092);
    cachedValues[4740] = decodeString(-21218, -2034);
    cachedValues[4741] = decodeString(-21217, -16498);
    cachedValues[4742] = decodeString(-21220, -29205);
    cachedValues[4743] = decodeString(-21219, 19423);
    cachedValues[4744] = decodeString(-21230, 14118);
    cachedValues[4745] = decodeString(-21229, -6949);
    cachedValues[4746] = decodeString(-21232, -31986);
    cachedValues[4747] = decodeString(-21231, 26001);
    cachedValues[4748] = decodeString(-21226, -10485);
    cachedValues[4749] = decodeString(-21225, 3131);
    cachedValues[4750] = decodeString(-21228, -4171);
    cachedValues[4751] = decodeString(-21227, -14703);
    cachedValues[4752] = decodeString(-21238, -1448);
    cachedValues[4753] = decodeString(-21237, -32113);
    cachedValues[4754] = decodeString(-21240, 2321);
    cachedValues[4755] = decodeString(-21239, 31743);
    cachedValues[4756] = decodeString(-21234, 24816);
    cachedValues[4757] = decodeString(-21233, -20185);
    cachedValues[4758] = decodeString(-21236, -25408);
    cachedValues[4759] = decodeString(-21235, -1276);
    cachedValues[4760] = decodeString(-21246, 21158);
    cachedValues[4761] = decodeString(-21245, -26882);
    cachedValues[4762] = decodeString(-21248, 19083);
    cachedValues[4763] = decodeString(-21247, 18996);
    cachedValues[4764] = decodeString(-21242, -10709);
    cachedValues[4765] = decodeString(-21241, 7222);
    cachedValues[4766] = decodeString(-21244, 3897);
    cachedValues[4767] = decodeString(-21243, -21335);
    cachedValues[4768] = decodeString(-21190, 31109);
    cachedValues[4769] = decodeString(-21189, 22710);
    cachedValues[4770] = decodeString(-21192, -31448);
    cachedValues[4771] = decodeString(-21191, -27464);
    cachedValues[4772] = decodeString(-21186, -21142);
    cachedValues[4773] = decodeString(-21185, 31821);
    cachedValues[4774] = decodeString(-21188, -30505);
    cachedValues[4775] = decodeString(-21187, -5233);
    cachedValues[4776] = decodeString(-21198, -11674);
    cachedValues[4777] = decodeString(-21197, 29024);
    cachedValues[4778] = decodeString(-21200, 24769);
    cachedValues[4779] = decodeString(-21199, 17788);
    cachedValues[4780] = decodeString(-21194, -2095);
    cachedValues[4781] = decodeString(-21193, 6461);
    cachedValues[4782] = decodeString(-21196, -9645);
    cachedValues[4783] = decodeString(-21195, -802);
    cachedValues[4784] = decodeString(-21206, 436);
    cachedValues[4785] = decodeString(-21205, 6336);
    cachedValues[4786] = decodeString(-21208, -25923);
    cachedValues[4787] = decodeString(-21207, -2982);
    cachedValues[4788] = decodeString(-21202, 20887);
    cachedValues[4789] = decodeString(-21201, 17778);
    cachedValues[4790] = decodeString(-21204, 37);
    cachedValues[4791] = decodeString(-21203, 31281);
    cachedValues[4792] = decodeString(-21214, -27019);
    cachedValues[4793] = decodeString(-21213, 12697);
    cachedValues[4794] = decodeString(-21216, 30503);
    cachedValues[4795] = decodeString(-21215, -18213);
    cachedValues[4796] = decodeString(-21210, -9413);
    cachedValues[4797] = decodeString(-21209, -6657);
    cachedValues[4798] = decodeString(-21212, 31505);
    cachedValues[4799] = decodeString(-21211, -27517);
    cachedValues[4800] = decodeString(-21158, -712);
    cachedValues[4801] = decodeString(-21157, -3580);
    cachedValues[4802] = decodeString(-21160, -3065);
    cachedValues[4803] = decodeString(-21159, 17256);
    cachedValues[4804] = decodeString(-21154, 30652);
    cachedValues[4805] = decodeString(-21153, -22081);
    cachedValues[4806] = decodeString(-21156, 15874);
    cachedValues[4807] = decodeString(-21155, -18480);
    cachedValues[4808] = decodeString(-21166, 22926);
    cachedValues[4809] = decodeString(-21165, -23716);
    cachedValues[4810] = decodeString(-21168, 21504);
    cachedValues[4811] = decodeString(-21167, 13160);
    cachedValues[4812] = decodeString(-21162, -10634);
    cachedValues[4813] = decodeString(-21161, -6479);
    cachedValues[4814] = decodeString(-21164, 30423);
    cachedValues[4815] = decodeString(-21163, -11092);
    cachedValues[4816] = decodeString(-21174, -13852);
    cachedValues[4817] = decodeString(-21173, -16081);
    cachedValues[4818] = decodeString(-21176, 24252);
    cachedValues[4819] = decodeString(-21175, 6826);
    cachedValues[4820] = decodeString(-21170, 32122);
    cachedValues[4821] = decodeString(-21169, -12206);
    cachedValues[4822] = decodeString(-21172, -18531);
    cachedValues[4823] = decodeString(-21171, -32446);
    cachedValues[4824] = decodeString(-21182, 29773);
    cachedValues[4825] = decodeString(-21181, -19138);
    cachedValues[4826] = decodeString(-21184, -24985);
    cachedValues[4827] = decodeString(-21183, 10256);
    cachedValues[4828] = decodeString(-21178, 29766);
    cachedValues[4829] = decodeString(-21177, 23204);
    cachedValues[4830] = decodeString(-21180, -637);
    cachedValues[4831] = decodeString(-21179, 13406);
    cachedValues[4832] = decodeString(-21126, 17167);
    cachedValues[4833] = decodeString(-21125, -25183);
    cachedValues[4834] = decodeString(-21128, 10755);
    cachedValues[4835] = decodeString(-21127, -32209);
    cachedValues[4836] = decodeString(-21122, 8115);
    cachedValues[4837] = decodeString(-21121, 5560);
    cachedValues[4838] = decodeString(-21124, -18587);
    cachedValues[4839] = decodeString(-21123, 17109);
    cachedValues[4840] = decodeString(-21134, -17691);
    cachedValues[4841] = decodeString(-21133, -27207);
    cachedValues[4842] = decodeString(-21136, -21801);
    cachedValues[4843] = decodeString(-21135, -25745);
    cachedValues[4844] = decodeString(-21130, 9549);
    cachedValues[4845] = decodeString(-21129, -29124);
    cachedValues[4846] = decodeString(-21132, -13672);
    cachedValues[4847] = decodeString(-21131, 25706);
    cachedValues[4848] = decodeString(-21142, -8329);
    cachedValues[4849] = decodeString(-21141, 6256);
    cachedValues[4850] = decodeString(-21144, 19964);
    cachedValues[4851] = decodeString(-21143, -28028);
    cachedValues[4852] = decodeString(-21138, 4574);
    cachedValues[4853] = decodeString(-21137, -25477);
    cachedValues[4854] = decodeString(-21140, -18637);
    cachedValues[4855] = decodeString(-21139, -4612);
    cachedValues[4856] = decodeString(-21150, -30551);
    cachedValues[4857] = decodeString(-21149, -8983);
    cachedValues[4858] = decodeString(-21152, -2292);
    cachedValues[4859] = decodeString(-21151, -23207);
    cachedValues[4860] = decodeString(-21146, -12308);
    cachedValues[4861] = decodeString(-21145, -28914);
    cachedValues[4862] = decodeString(-21148, -17908);
    cachedValues[4863] = decodeString(-21147, -21433);
    cachedValues[4864] = decodeString(-21350, -31295);
    cachedValues[4865] = decodeString(-21349, 13119);
    cachedValues[4866] = decodeString(-21352, -19223);
    cachedValues[4867] = decodeString(-21351, -31837);
    cachedValues[4868] = decodeString(-21346, 12369);
    cachedValues[4869] = decodeString(-21345, 13178);
    cachedValues[4870] = decodeString(-21348, -32173);
    cachedValues[4871] = decodeString(-21347, 19710);
    cachedValues[4872] = decodeString(-21358, -15111);
    cachedValues[4873] = decodeString(-21357, -27188);
    cachedValues[4874] = decodeString(-21360, -18826);
    cachedValues[4875] = decodeString(-21359, 12);
    cachedValues[4876] = decodeString(-21354, -652);
    cachedValues[4877] = decodeString(-21353, -20535);
    cachedValues[4878] = decodeString(-21356, 3479);
    cachedValues[4879] = decodeString(-21355, -21078);
    cachedValues[4880] = decodeString(-21366, -18092);
    cachedValues[4881] = decodeString(-21365, -2844);
    cachedValues[4882] = decodeString(-21368, -17125);
    cachedValues[4883] = decodeString(-21367, -15654);
    cachedValues[4884] = decodeString(-21362, -30923);
    cachedValues[4885] = decodeString(-21361, -17956);
    cachedValues[4886] = decodeString(-21364, 8678);
    cachedValues[4887] = decodeString(-21363, -6982);
    cachedValues[4888] = decodeString(-21374, 28322);
    cachedValues[4889] = decodeString(-21373, -5590);
    cachedValues[4890] = decodeString(-21376, 24098);
    cachedValues[4891] = decodeString(-21375, 15333);
    cachedValues[4892] = decodeString(-21370, -3936);
    cachedValues[4893] = decodeString(-21369, -25113);
    cachedValues[4894] = decodeString(-21372, -10798);
    cachedValues[4895] = decodeString(-21371, 28011);
    cachedValues[4896] = decodeString(-21318, 32623);
    cachedValues[4897] = decodeString(-21317, 28005);
    cachedValues[4898] = decodeString(-21320, -29908);
    cachedValues[4899] = decodeString(-21319, -32066);
    cachedValues[4900] = decodeString(-21314, -17894);
    cachedValues[4901] = decodeString(-21313, 22735);
    cachedValues[4902] = decodeString(-21316, -4776);
    cachedValues[4903] = decodeString(-21315, -20389);
    cachedValues[4904] = decodeString(-21326, -32529);
    cachedValues[4905] = decodeString(-21325, -25512);
    cachedValues[4906] = decodeString(-21328, 8766);
    cachedValues[4907] = decodeString(-21327, 27867);
    cachedValues[4908] = decodeString(-21322, 13712);
    cachedValues[4909] = decodeString(-21321, -27933);
    cachedValues[4910] = decodeString(-21324, -16470);
    cachedValues[4911] = decodeString(-21323, -26241);
    cachedValues[4912] = decodeString(-21334, -15289);
    cachedValues[4913] = decodeString(-21333, -31009);
    cachedValues[4914] = decodeString(-21336, 28433);
    cachedValues[4915] = decodeString(-21335, -3809);
    cachedValues[4916] = decodeString(-21330, 32634);
    cachedValues[4917] = decodeString(-21329, -14096);
    cachedValues[4918] = decodeString(-21332, 17323);
    cachedValues[4919] = decodeString(-21331, -9483);
    cachedValues[4920] = decodeString(-21342, 4717);
    cachedValues[4921] = decodeString(-21341, 30695);
    cachedValues[4922] = decodeString(-21344, -14437);
    cachedValues[4923] = decodeString(-21343, -19171);
    cachedValues[4924] = decodeString(-21338, 622);
    cachedValues[4925] = decodeString(-21337, -30434);
    cachedValues[4926] = decodeString(-21340, 318);
    cachedValues[4927] = decodeString(-21339, -31145);
    cachedValues[4928] = decodeString(-21286, -20384);
    cachedValues[4929] = decodeString(-21285, -20685);
    cachedValues[4930] = decodeString(-21288, -14818);
    cachedValues[4931] = decodeString(-21287, -11654);
    cachedValues[4932] = decodeString(-21282, 21618);
    cachedValues[4933] = decodeString(-21281, 21222);
    cachedValues[4934] = decodeString(-21284, -25025);
    cachedValues[4935] = decodeString(-21283, -5071);
    cachedValues[4936] = decodeString(-21294, -25812);
    cachedValues[4937] = decodeString(-21293, -7274);
    cachedValues[4938] = decodeString(-21296, 2132);
    cachedValues[4939] = decodeString(-21295, 15172);
    cachedValues[4940] = decodeString(-21290, 3680);
    cachedValues[4941] = decodeString(-21289, -9858);
    cachedValues[4942] = decodeString(-21292, -4747);
    cachedValues[4943] = decodeString(-21291, -7469);
    cachedValues[4944] = decodeString(-21302, 7538);
    cachedValues[4945] = decodeString(-21301, 25752);
    cachedValues[4946] = decodeString(-21304, 1292);
    cachedValues[4947] = decodeString(-21303, 1995);
    cachedValues[4948] = decodeString(-21298, 27251);
    cachedValues[4949] = decodeString(-21297, -17051);
    cachedValues[4950] = decodeString(-21300, 12365);
    cachedValues[4951] = decodeString(-21299, -31648);
    cachedValues[4952] = decodeString(-21310, -17698);
    cachedValues[4953] = decodeString(-21309, -857);
    cachedValues[4954] = decodeString(-21312, -18194);
    cachedValues[4955] = decodeString(-21311, -25734);
    cachedValues[4956] = decodeString(-21306, -10268);
    cachedValues[4957] = decodeString(-21305, 8472);
    cachedValues[4958] = decodeString(-21308, -22817);
    cachedValues[4959] = decodeString(-21307, 15031);
    cachedValues[4960] = decodeString(-21254, 15844);
    cachedValues[4961] = decodeString(-21253, -9113);
    cachedValues[4962] = decodeString(-21256, -6248);
    cachedValues[4963] = decodeString(-21255, -8642);
    cachedValues[4964] = decodeString(-21250, -25850);
    cachedValues[4965] = decodeString(-21249, 9657);
    cachedValues[4966] = decodeString(-21252, -24164);
    cachedValues[4967] = decodeString(-21251, 8800);
    cachedValues[4968] = decodeString(-21262, 7819);
    cachedValues[4969] = decodeString(-21261, -29897);
    cachedValues[4970] = decodeString(-21264, -27458);
    cachedValues[4971] = decodeString(-21263, -3265);
    cachedValues[4972] = decodeString(-21258, -18223);
    cachedValues[4973] = decodeString(-21257, -271);
    cachedValues[4974] = decodeString(-21260, -2857);
    cachedValues[4975] = decodeString(-21259, -12234);
    cachedValues[4976] = decodeString(-21270, 24266);
    cachedValues[4977] = decodeString(-21269, 16224);
    cachedValues[4978] = decodeString(-21272, 27053);
    cachedValues[4979] = decodeString(-21271, 1520);
    cachedValues[4980] = decodeString(-21266, 23898);
    cachedValues[4981] = decodeString(-21265, 10258);
    cachedValues[4982] = decodeString(-21268, 2722);
    cachedValues[4983] = decodeString(-21267, 22441);
    cachedValues[4984] = decodeString(-21278, 3658);
    cachedValues[4985] = decodeString(-21277, 148);
    cachedValues[4986] = decodeString(-21280, 18723);
    cachedValues[4987] = decodeString(-21279, -4698);
    cachedValues[4988] = decodeString(-21274, -18700);
    cachedValues[4989] = decodeString(-21273, -853);
    cachedValues[4990] = decodeString(-21276, 20227);
    cachedValues[4991] = decodeString(-21275, 9739);
    cachedValues[4992] = decodeString(-21478, 1684);
    cachedValues[4993] = decodeString(-21477, 4150);
    cachedValues[4994] = decodeString(-21480, -3499);
    cachedValues[4995] = decodeString(-21479, 24246);
    cachedValues[4996] = decodeString(-21474, -3349);
    cachedValues[4997] = decodeString(-21473, 67);
    cachedValues[4998] = decodeString(-21476, 16654);
    cachedValues[4999] = decodeString(-21475, -7679);
    cachedValues[5000] = decodeString(-21486, 15249);
    cachedValues[5001] = decodeString(-21485, 31386);
    cachedValues[5002] = decodeString(-21488, 500);
    cachedValues[5003] = decodeString(-21487, 25428);
    cachedValues[5004] = decodeString(-21482, 4440);
    cachedValues[5005] = decodeString(-21481, 31635);
    cachedValues[5006] = decodeString(-21484, -20038);
    cachedValues[5007] = decodeString(-21483, 26642);
    cachedValues[5008] = decodeString(-21494, -9980);
    cachedValues[5009] = decodeString(-21493, 8853);
    cachedValues[5010] = decodeString(-21496, 13076);
    cachedValues[5011] = decodeString(-21495, 9356);
    cachedValues[5012] = decodeString(-21490, 15832);
    cachedValues[5013] = decodeString(-21489, 21718);
    cachedValues[5014] = decodeString(-21492, 2930);
    cachedValues[5015] = decodeString(-21491, -7903);
    cachedValues[5016] = decodeString(-21502, -24813);
    cachedValues[5017] = decodeString(-21501, 29889);
    cachedValues[5018] = decodeString(-21504, 5559);
    cachedValues[5019] = decodeString(-21503, 11246);
    cachedValues[5020] = decodeString(-21498, 20205);
    cachedValues[5021] = decodeString(-21497, 19178);
    cachedValues[5022] = decodeString(-21500, 26259);
    cachedValues[5023] = decodeString(-21499, -6960);
    cachedValues[5024] = decodeString(-21446, 14104);
    cachedValues[5025] = decodeString(-21445, -31164);
    cachedValues[5026] = decodeString(-21448, -10083);
    cachedValues[5027] = decodeString(-21447, 4156);
    cachedValues[5028] = decodeString(-21442, 6514);
    cachedValues[5029] = decodeString(-21441, 6791);
    cachedValues[5030] = decodeString(-21444, -9613);
    cachedValues[5031] = decodeString(-21443, 24406);
    cachedValues[5032] = decodeString(-21454, -5509);
    cachedValues[5033] = decodeString(-21453, 453);
    cachedValues[5034] = decodeString(-21456, -27061);
    cachedValues[5035] = decodeString(-21455, 21314);
    cachedValues[5036] = decodeString(-21450, -31146);
    cachedValues[5037] = decodeString(-21449, 11941);
    cachedValues[5038] = decodeString(-21452, 26263);
    cachedValues[5039] = decodeString(-21451, -8933);
    cachedValues[5040] = decodeString(-21462, 32299);
    cachedValues[5041] = decodeString(-21461, 23052);
    cachedValues[5042] = decodeString(-21464, 24432);
    cachedValues[5043] = decodeString(-21463, -18033);
    cachedValues[5044] = decodeString(-21458, 10565);
    cachedValues[5045] = decodeString(-21457, 25960);
    cachedValues[5046] = decodeString(-21460, 15117);
    cachedValues[5047] = decodeString(-21459, 13156);
    cachedValues[5048] = decodeString(-21470, -14993);
    cachedValues[5049] = decodeString(-21469, -15362);
    cachedValues[5050] = decodeString(-21472, 18352);
    cachedValues[5051] = decodeString(-21471, 1883);
    cachedValues[5052] = decodeString(-21466, 1769);
    cachedValues[5053] = decodeString(-21465, 4177);
    cachedValues[5054] = decodeString(-21468, 24922);
    cachedValues[5055] = decodeString(-21467, -5136);
    cachedValues[5056] = decodeString(-21414, -29806);
    cachedValues[5057] = decodeString(-21413, 4408);
    cachedValues[5058] = decodeString(-21416, -28769);
    cachedValues[5059] = decodeString(-21415, -14966);
    cachedValues[5060] = decodeString(-21410, -7109);
    cachedValues[5061] = decodeString(-21409, -4338);
    cachedValues[5062] = decodeString(-21412, 14754);
    cachedValues[5063] = decodeString(-21411, 25739);
    cachedValues[5064] = decodeString(-21422, -26007);
    cachedValues[5065] = decodeString(-21421, -12102);
    cachedValues[5066] = decodeString(-21424, 27971);
    cachedValues[5067] = decodeString(-21423, -24069);
    cachedValues[5068] = decodeString(-21418, 8135);
    cachedValues[5069] = decodeString(-21417, -20464);
    cachedValues[5070] = decodeString(-21420, -13272);
    cachedValues[5071] = decodeString(-21419, 8959);
    cachedValues[5072] = decodeString(-21430, -7073);
    cachedValues[5073] = decodeString(-21429, 6492);
    cachedValues[5074] = decodeString(-21432, -24828);
    cachedValues[5075] = decodeString(-21431, -21889);
    cachedValues[5076] = decodeString(-21426, -14144);
    cachedValues[5077] = decodeString(-21425, 27182);
    cachedValues[5078] = decodeString(-21428, 9696);
    cachedValues[5079] = decodeString(-21427, -10579);
    cachedValues[5080] = decodeString(-21438, -23463);
    cachedValues[5081] = decodeString(-21437, 18489);
    cachedValues[5082] = decodeString(-21440, -32635);
    cachedValues[5083] = decodeString(-21439, -15240);
    cachedValues[5084] = decodeString(-21434, 1762);
    cachedValues[5085] = decodeString(-21433, -18339);
    cachedValues[5086] = decodeString(-21436, 7308);
    cachedValues[5087] = decodeString(-21435, -15504);
    cachedValues[5088] = decodeString(-21382, 21219);
    cachedValues[5089] = decodeString(-21381, 22544);
    cachedValues[5090] = decodeString(-21384, -30165);
    cachedValues[5091] = decodeString(-21383, -26215);
    cachedValues[5092] = decodeString(-21378, -22027);
    cachedValues[5093] = decodeString(-21377, 3821);
    cachedValues[5094] = decodeString(-21380, -8433);
    cachedValues[5095] = decodeString(-21379, 12903);
    cachedValues[5096] = decodeString(-21390, -2682);
    cachedValues[5097] = decodeString(-21389, 9978);
    cachedValues[5098] = decodeString(-21392, 27658);
    cachedValues[5099] = decodeString(-21391, 3162);
    cachedValues[5100] = decodeString(-21386, 9573);
    cachedValues[5101] = decodeString(-21385, 31256);
    cachedValues[5102] = decodeString(-21388, 17982);
    cachedValues[5103] = decodeString(-21387, -18900);
    cachedValues[5104] = decodeString(-21398, -27449);
    cachedValues[5105] = decodeString(-21397, -30337);
    cachedValues[5106] = decodeString(-21400, 11967);
    cachedValues[5107] = decodeString(-21399, 815);
    cachedValues[5108] = decodeString(-21394, -29881);
    cachedValues[5109] = decodeString(-21393, 25586);
    cachedValues[5110] = decodeString(-21396, 11698);
    cachedValues[5111] = decodeString(-21395, 11877);
    cachedValues[5112] = decodeString(-21406, 6266);
    cachedValues[5113] = decodeString(-21405, -8490);
    cachedValues[5114] = decodeString(-21408, 22946);
    cachedValues[5115] = decodeString(-21407, -15280);
    cachedValues[5116] = decodeString(-21402, 27376);
    cachedValues[5117] = decodeString(-21401, -9927);
    cachedValues[5118] = decodeString(-21404, -14908);
    cachedValues[5119] = decodeString(-21403, -15419);
    cachedValues[5120] = decodeString(-21606, 26823);
    cachedValues[5121] = decodeString(-21605, -25595);
    cachedValues[5122] = decodeString(-21608, -11774);
    cachedValues[5123] = decodeString(-21607, 2403);
    cachedValues[5124] = decodeString(-21602, -4772);
    cachedValues[5125] = decodeString(-21601, 14627);
    cachedValues[5126] = decodeString(-21604, 20354);
    cachedValues[5127] = decodeString(-21603, -19911);
    cachedValues[5128] = decodeString(-21614, 10701);
    cachedValues[5129] = decodeString(-21613, -7948);
    cachedValues[5130] = decodeString(-21616, -5999);
    cachedValues[5131] = decodeString(-21615, -31911);
    cachedValues[5132] = decodeString(-21610, 4152);
    cachedValues[5133] = decodeString(-21609, -10064);
    cachedValues[5134] = decodeString(-21612, -895);
    cachedValues[5135] = decodeString(-21611, -26160);
    cachedValues[5136] = decodeString(-21622, 14977);
    cachedValues[5137] = decodeString(-21621, 12509);
    cachedValues[5138] = decodeString(-21624, -19746);
    cachedValues[5139] = decodeString(-21623, 4620);
    cachedValues[5140] = decodeString(-21618, -9552);
    cachedValues[5141] = decodeString(-21617, 12167);
    cachedValues[5142] = decodeString(-21620, 21314);
    cachedValues[5143] = decodeString(-21619, 7464);
    cachedValues[5144] = decodeString(-21630, 9085);
    cachedValues[5145] = decodeString(-21629, -5981);
    cachedValues[5146] = decodeString(-21632, 6167);
    cachedValues[5147] = decodeString(-21631, -28965);
    cachedValues[5148] = decodeString(-21626, 4920);
    cachedValues[5149] = decodeString(-21625, -8849);
    cachedValues[5150] = decodeString(-21628, 3943);
    cachedValues[5151] = decodeString(-21627, -14834);
    cachedValues[5152] = decodeString(-21574, -22400);
    cachedValues[5153] = decodeString(-21573, -27530);
    cachedValues[5154] = decodeString(-21576, -29521);
    cachedValues[5155] = decodeString(-21575, 30482);
    cachedValues[5156] = decodeString(-21570, 5169);
    cachedValues[5157] = decodeString(-21569, -27915);
    cachedValues[5158] = decodeString(-21572, 4983);
    cachedValues[5159] = decodeString(-21571, -28219);
    cachedValues[5160] = decodeString(-21582, 23784);
    cachedValues[5161] = decodeString(-21581, 24634);
    cachedValues[5162] = decodeString(-21584, 22987);
    cachedValues[5163] = decodeString(-21583, -28562);
    cachedValues[5164] = decodeString(-21578, -6274);
    cachedValues[5165] = decodeString(-21577, 32670);
    cachedValues[5166] = decodeString(-21580, 11602);
    cachedValues[5167] = decodeString(-21579, -16038);
    cachedValues[5168] = decodeString(-21590, -5497);
    cachedValues[5169] = decodeString(-21589, -21871);
    cachedValues[5170] = decodeString(-21592, -30724);
    cachedValues[5171] = decodeString(-21591, -21632);
    cachedValues[5172] = decodeString(-21586, 13986);
    cachedValues[5173] = decodeString(-21585, 23135);
    cachedValues[5174] = decodeString(-21588, 5385);
    cachedValues[5175] = decodeString(-21587, 14648);
    cachedValues[5176] = decodeString(-21598, 7993);
    cachedValues[5177] = decodeString(-21597, -14061);
    cachedValues[5178] = decodeString(-21600, -21604);
    cachedValues[5179] = decodeString(-21599, -15019);
    cachedValues[5180] = decodeString(-21594, 19859);
    cachedValues[5181] = decodeString(-21593, 5874);
    cachedValues[5182] = decodeString(-21596, -19140);
    cachedValues[5183] = decodeString(-21595, 27611);
    cachedValues[5184] = decodeString(-21542, 24182);
    cachedValues[5185] = decodeString(-21541, -14742);
    cachedValues[5186] = decodeString(-21544, 10473);
    cachedValues[5187] = decodeString(-21543, -17100);
    cachedValues[5188] = decodeString(-21538, -15626);
    cachedValues[5189] = decodeString(-21537, -8590);
    cachedValues[5190] = decodeString(-21540, -4691);
    cachedValues[5191] = decodeString(-21539, -8534);
    cachedValues[5192] = decodeString(-21550, 30831);
    cachedValues[5193] = decodeString(-21549, -28696);
    cachedValues[5194] = decodeString(-21552, -19068);
    cachedValues[5195] = decodeString(-21551, -7182);
    cachedValues[5196] = decodeString(-21546, -24162);
    cachedValues[5197] = decodeString(-21545, -163);
    cachedValues[5198] = decodeString(-21548, -18673);
    cachedValues[5199] = decodeString(-21547, -18659);
    cachedValues[5200] = decodeString(-21558, -4285);
    cachedValues[5201] = decodeString(-21557, 13715);
    cachedValues[5202] = decodeString(-21560, -12842);
    cachedValues[5203] = decodeString(-21559, -31873);
    cachedValues[5204] = decodeString(-21554, -2011);
    cachedValues[5205] = decodeString(-21553, 1303);
    cachedValues[5206] = decodeString(-21556, -13700);
    cachedValues[5207] = decodeString(-21555, -32393);
    cachedValues[5208] = decodeString(-21566, -13915);
    cachedValues[5209] = decodeString(-21565, 3162);
    cachedValues[5210] = decodeString(-21568, -7993);
    cachedValues[5211] = decodeString(-21567, 18898);
    cachedValues[5212] = decodeString(-21562, 13332);
    cachedValues[5213] = decodeString(-21561, 3162);
    cachedValues[5214] = decodeString(-21564, -32613);
    cachedValues[5215] = decodeString(-21563, -30680);
    cachedValues[5216] = decodeString(-21510, -7170);
    cachedValues[5217] = decodeString(-21509, 3097);
    cachedValues[5218] = decodeString(-21512, -4508);
    cachedValues[5219] = decodeString(-21511, -11244);
    cachedValues[5220] = decodeString(-21506, -21232);
    cachedValues[5221] = decodeString(-21505, 30617);
    cachedValues[5222] = decodeString(-21508, 24605);
    cachedValues[5223] = decodeString(-21507, -16160);
    cachedValues[5224] = decodeString(-21518, 19839);
    cachedValues[5225] = decodeString(-21517, -11545);
    cachedValues[5226] = decodeString(-21520, -30975);
    cachedValues[5227] = decodeString(-21519, -25761);
    cachedValues[5228] = decodeString(-21514, 24307);
    cachedValues[5229] = decodeString(-21513, 15115);
    cachedValues[5230] = decodeString(-21516, -9887);
    cachedValues[5231] = decodeString(-21515, -14966);
    cachedValues[5232] = decodeString(-21526, 31188);
    cachedValues[5233] = decodeString(-21525, -28364);
    cachedValues[5234] = decodeString(-21528, 26138);
    cachedValues[5235] = decodeString(-21527, 126);
    cachedValues[5236] = decodeString(-21522, 1564);
    cachedValues[5237] = decodeString(-21521, 16799);
    cachedValues[5238] = decodeString(-21524, 23456);
    cachedValues[5239] = decodeString(-21523, -31261);
    cachedValues[5240] = decodeString(-21534, 16082);
    cachedValues[5241] = decodeString(-21533, -17536);
    cachedValues[5242] = decodeString(-21536, 20985);
    cachedValues[5243] = decodeString(-21535, 8852);
    cachedValues[5244] = decodeString(-21530, -24070);
    cachedValues[5245] = decodeString(-21529, 110);
    cachedValues[5246] = decodeString(-21532, 8031);
    cachedValues[5247] = decodeString(-21531, -24733);
    cachedValues[5248] = decodeString(-21734, 5656);
    cachedValues[5249] = decodeString(-21733, 30712);
    cachedValues[5250] = decodeString(-21736, -18744);
    cachedValues[5251] = decodeString(-21735, 14017);
    cachedValues[5252] = decodeString(-21730, -16327);
    cachedValues[5253] = decodeString(-21729, -3006);
    cachedValues[5254] = decodeString(-21732, -5755);
    cachedValues[5255] = decodeString(-21731, 25456);
    cachedValues[5256] = decodeString(-21742, -27872);
    cachedValues[5257] = decodeString(-21741, -27941);
    cachedValues[5258] = decodeString(-21744, -6031);
    cachedValues[5259] = decodeString(-21743, 14367);
    cachedValues[5260] = decodeString(-21738, 32371);
    cachedValues[5261] = decodeString(-21737, 29942);
    cachedValues[5262] = decodeString(-21740, -340);
    cachedValues[5263] = decodeString(-21739, -12524);
    cachedValues[5264] = decodeString(-21750, -16385);
    cachedValues[5265] = decodeString(-21749, 18175);
    cachedValues[5266] = decodeString(-21752, 5176);
    cachedValues[5267] = decodeString(-21751, -25861);
    cachedValues[5268] = decodeString(-21746, -25101);
    cachedValues[5269] = decodeString(-21745, -26003);
    cachedValues[5270] = decodeString(-21748, 6086);
    cachedValues[5271] = decodeString(-21747, -31749);
    cachedValues[5272] = decodeString(-21758, -557);
    cachedValues[5273] = decodeString(-21757, -25201);
    cachedValues[5274] = decodeString(-21760, -19542);
    cachedValues[5275] = decodeString(-21759, 18223);
    cachedValues[5276] = decodeString(-21754, 22771);
    cachedValues[5277] = decodeString(-21753, -1759);
    cachedValues[5278] = decodeString(-21756, 25166);
    cachedValues[5279] = decodeString(-21755, 26993);
    cachedValues[5280] = decodeString(-21702, -12807);
    cachedValues[5281] = decodeString(-21701, -8607);
    cachedValues[5282] = decodeString(-21704, 29322);
    cachedValues[5283] = decodeString(-21703, -13402);
    cachedValues[5284] = decodeString(-21698, 8911);
    cachedValues[5285] = decodeString(-21697, -8709);
    cachedValues[5286] = decodeString(-21700, 21541);
    cachedValues[5287] = decodeString(-21699, -4819);
    cachedValues[5288] = decodeString(-21710, 12559);
    cachedValues[5289] = decodeString(-21709, -24626);
    cachedValues[5290] = decodeString(-21712, 32109);
    cachedValues[5291] = decodeString(-21711, 10769);
    cachedValues[5292] = decodeString(-21706, 16097);
    cachedValues[5293] = decodeString(-21705, 28975);
    cachedValues[5294] = decodeString(-21708, 23380);
    cachedValues[5295] = decodeString(-21707, 23607);
    cachedValues[5296] = decodeString(-21718, -12908);
    cachedValues[5297] = decodeString(-21717, -17831);
    cachedValues[5298] = decodeString(-21720, 950);
    cachedValues[5299] = decodeString(-21719, -28325);
    cachedValues[5300] = decodeString(-21714, 13122);
    cachedValues[5301] = decodeString(-21713, 13663);
    cachedValues[5302] = decodeString(-21716, 8913);
    cachedValues[5303] = decodeString(-21715, -20159);
    cachedValues[5304] = decodeString(-21726, -26266);
    cachedValues[5305] = decodeString(-21725, 25224);
    cachedValues[5306] = decodeString(-21728, 30485);
    cachedValues[5307] = decodeString(-21727, -22521);
    cachedValues[5308] = decodeString(-21722, -27201);
    cachedValues[5309] = decodeString(-21721, 22822);
    cachedValues[5310] = decodeString(-21724, 12062);
    cachedValues[5311] = decodeString(-21723, 5768);
    cachedValues[5312] = decodeString(-21670, -28411);
    cachedValues[5313] = decodeString(-21669, -31161);
    cachedValues[5314] = decodeString(-21672, 18482);
    cachedValues[5315] = decodeString(-21671, -14840);
    cachedValues[5316] = decodeString(-21666, -17475);
    cachedValues[5317] = decodeString(-21665, 20733);
    cachedValues[5318] = decodeString(-21668, -30485);
    cachedValues[5319] = decodeString(-21667, 2062);
    cachedValues[5320] = decodeString(-21678, 2537);
    cachedValues[5321] = decodeString(-21677, 9872);
    cachedValues[5322] = decodeString(-21680, 1807);
    cachedValues[5323] = decodeString(-21679, 10429);
    cachedValues[5324] = decodeString(-21674, -26054);
    cachedValues[5325] = decodeString(-21673, -25552);
    cachedValues[5326] = decodeString(-21676, -14283);
    cachedValues[5327] = decodeString(-21675, 7445);
    cachedValues[5328] = decodeString(-21686, 4801);
    cachedValues[5329] = decodeString(-21685, -21850);
    cachedValues[5330] = decodeString(-21688, -16415);
    cachedValues[5331] = decodeString(-21687, -22832);
    cachedValues[5332] = decodeString(-21682, 24462);
    cachedValues[5333] = decodeString(-21681, -10115);
    cachedValues[5334] = decodeString(-21684, 16619);
    cachedValues[5335] = decodeString(-21683, -8126);
    cachedValues[5336] = decodeString(-21694, -11525);
    cachedValues[5337] = decodeString(-21693, -7801);
    cachedValues[5338] = decodeString(-21696, -3755);
    cachedValues[5339] = decodeString(-21695, 3216);
    cachedValues[5340] = decodeString(-21690, 14949);
    cachedValues[5341] = decodeString(-21689, 1290);
    cachedValues[5342] = decodeString(-21692, -28237);
    cachedValues[5343] = decodeString(-21691, 13462);
    cachedValues[5344] = decodeString(-21638, -18153);
    cachedValues[5345] = decodeString(-21637, 22673);
    cachedValues[5346] = decodeString(-21640, -22338);
    cachedValues[5347] = decodeString(-21639, 4134);
    cachedValues[5348] = decodeString(-21634, -1403);
    cachedValues[5349] = decodeString(-21633, 10872);
    cachedValues[5350] = decodeString(-21636, 32716);
    cachedValues[5351] = decodeString(-21635, -30058);
    cachedValues[5352] = decodeString(-21646, 17141);
    cachedValues[5353] = decodeString(-21645, 22187);
    cachedValues[5354] = decodeString(-21648, 31366);
    cachedValues[5355] = decodeString(-21647, -29532);
    cachedValues[5356] = decodeString(-21642, -30844);
    cachedValues[5357] = decodeString(-21641, 11125);
    cachedValues[5358] = decodeString(-21644, -20950);
    cachedValues[5359] = decodeString(-21643, 27381);
    cachedValues[5360] = decodeString(-21654, 23473);
    cachedValues[5361] = decodeString(-21653, -24500);
    cachedValues[5362] = decodeString(-21656, 15515);
    cachedValues[5363] = decodeString(-21655, 16033);
    cachedValues[5364] = decodeString(-21650, 9830);
    cachedValues[5365] = decodeString(-21649, -32709);
    cachedValues[5366] = decodeString(-21652, -29410);
    cachedValues[5367] = decodeString(-21651, 31169);
    cachedValues[5368] = decodeString(-21662, -29537);
    cachedValues[5369] = decodeString(-21661, 26080);
    cachedValues[5370] = decodeString(-21664, -4347);
    cachedValues[5371] = decodeString(-21663, 2999);
    cachedValues[5372] = decodeString(-21658, -24290);
    cachedValues[5373] = decodeString(-21657, 16399);
    cachedValues[5374] = decodeString(-21660, -23517);
    cachedValues[5375] = decodeString(-21659, 22895);
    cachedValues[5376] = decodeString(-21862, 13188);
    cachedValues[5377] = decodeString(-21861, 28607);
    cachedValues[5378] = decodeString(-21864, 17886);
    cachedValues[5379] = decodeString(-21863, -881);
    cachedValues[5380] = decodeString(-21858, 25369);
    cachedValues[5381] = decodeString(-21857, -14953);
    cachedValues[5382] = decodeString(-21860, 16163);
    cachedValues[5383] = decodeString(-21859, 15730);
    cachedValues[5384] = decodeString(-21870, -7636);
    cachedValues[5385] = decodeString(-21869, 22455);
    cachedValues[5386] = decodeString(-21872, 30736);
    cachedValues[5387] = decodeString(-21871, -25496);
    cachedValues[5388] = decodeString(-21866, -16856);
    cachedValues[5389] = decodeString(-21865, -21289);
    cachedValues[5390] = decodeString(-21868, 16104);
    cachedValues[5391] = decodeString(-21867, 7456);
    cachedValues[5392] = decodeString(-21878, -8843);
    cachedValues[5393] = decodeString(-21877, -26002);
    cachedValues[5394] = decodeString(-21880, 24917);
    cachedValues[5395] = decodeString(-21879, 26913);
    cachedValues[5396] = decodeString(-21874, 6468);
    cachedValues[5397] = decodeString(-21873, 30332);
    cachedValues[5398] = decodeString(-21876, -30025);
    cachedValues[5399] = decodeString(-21875, -25529);
    cachedValues[5400] = decodeString(-21886, 11242);
    cachedValues[5401] = decodeString(-21885, 16296);
    cachedValues[5402] = decodeString(-21888, 2123);
    cachedValues[5403] = decodeString(-21887, 18146);
    cachedValues[5404] = decodeString(-21882, 3440);
    cachedValues[5405] = decodeString(-21881, -13799);
    cachedValues[5406] = decodeString(-21884, 15995);
    cachedValues[5407] = decodeString(-21883, 24551);
    cachedValues[5408] = decodeString(-21830, 26150);
    cachedValues[5409] = decodeString(-21829, -18806);
    cachedValues[5410] = decodeString(-21832, -7147);
    cachedValues[5411] = decodeString(-21831, -17042);
    cachedValues[5412] = decodeString(-21826, 30960);
    cachedValues[5413] = decodeString(-21825, -14685);
    cachedValues[5414] = decodeString(-21828, -26804);
    cachedValues[5415] = decodeString(-21827, -20776);
    cachedValues[5416] = decodeString(-21838, 22979);
    cachedValues[5417] = decodeString(-21837, -22623);
    cachedValues[5418] = decodeString(-21840, -30057);
    cachedValues[5419] = decodeString(-21839, 27094);
    cachedValues[5420] = decodeString(-21834, 29831);
    cachedValues[5421] = decodeString(-21833, 19730);
    cachedValues[5422] = decodeString(-21836, 23879);
    cachedValues[5423] = decodeString(-21835, 7121);
    cachedValues[5424] = decodeString(-21846, -14176);
    cachedValues[5425] = decodeString(-21845, -20129);
    cachedValues[5426] = decodeString(-21848, -1528);
    cachedValues[5427] = decodeString(-21847, 20082);
    cachedValues[5428] = decodeString(-21842, -11572);
    cachedValues[5429] = decodeString(-21841, -6408);
    cachedValues[5430] = decodeString(-21844, 15887);
    cachedValues[5431] = decodeString(-21843, 1555);
    cachedValues[5432] = decodeString(-21854, 29257);
    cachedValues[5433] = decodeString(-21853, -1342);
    cachedValues[5434] = decodeString(-21856, 31452);
    cachedValues[5435] = decodeString(-21855, -11113);
    cachedValues[5436] = decodeString(-21850, 1388);
    cachedValues[5437] = decodeString(-21849, -2099);
    cachedValues[5438] = decodeString(-21852, 31975);
    cachedValues[5439] = decodeString(-21851, 6009);
    cachedValues[5440] = decodeString(-21798, 11262);
    cachedValues[5441] = decodeString(-21797, 6256);
    cachedValues[5442] = decodeString(-21800, -31369);
    cachedValues[5443] = decodeString(-21799, 2683);
    cachedValues[5444] = decodeString(-21794, 10753);
    cachedValues[5445] = decodeString(-21793, -6324);
    cachedValues[5446] = decodeString(-21796, 106);
    cachedValues[5447] = decodeString(-21795, -19354);
    cachedValues[5448] = decodeString(-21806, -27873);
    cachedValues[5449] = decodeString(-21805, 16573);
    cachedValues[5450] = decodeString(-21808, -1492);
    cachedValues[5451] = decodeString(-21807, -8729);
    cachedValues[5452] = decodeString(-21802, -6345);
    cachedValues[5453] = decodeString(-21801, 30287);
    cachedValues[5454] = decodeString(-21804, 29351);
    cachedValues[5455] = decodeString(-21803, -16682);
    cachedValues[5456] = decodeString(-21814, 22616);
    cachedValues[5457] = decodeString(-21813, 19334);
    cachedValues[5458] = decodeString(-21816, -18541);
    cachedValues[5459] = decodeString(-21815, -16466);
    cachedValues[5460] = decodeString(-21810, -339);
    cachedValues[5461] = decodeString(-21809, 675);
    cachedValues[5462] = decodeString(-21812, -31263);
    cachedValues[5463] = decodeString(-21811, 24247);
    cachedValues[5464] = decodeString(-21822, 19994);
    cachedValues[5465] = decodeString(-21821, -5694);
    cachedValues[5466] = decodeString(-21824, 4593);
    cachedValues[5467] = decodeString(-21823, -1520);
    cachedValues[5468] = decodeString(-21818, -22571);
    cachedValues[5469] = decodeString(-21817, 32181);
    cachedValues[5470] = decodeString(-21820, 13497);
    cachedValues[5471] = decodeString(-21819, 16920);
    cachedValues[5472] = decodeString(-21766, -5838);
    cachedValues[5473] = decodeString(-21765, 17258);
    cachedValues[5474] = decodeString(-21768, 3434);
    cachedValues[5475] = decodeString(-21767, 5875);
    cachedValues[5476] = decodeString(-21762, -10915);
    cachedValues[5477] = decodeString(-21761, 29033);
    cachedValues[5478] = decodeString(-21764, -19795);
    cachedValues[5479] = decodeString(-21763, -26743);
    cachedValues[5480] = decodeString(-21774, -15956);
    cachedValues[5481] = decodeString(-21773, 18826);
    cachedValues[5482] = decodeString(-21776, -32127);
    cachedValues[5483] = decodeString(-21775, 26324);
    cachedValues[5484] = decodeString(-21770, 26738);
    cachedValues[5485] = decodeString(-21769, -3917);
    cachedValues[5486] = decodeString(-21772, -4404);
    cachedValues[5487] = decodeString(-21771, 14238);
    cachedValues[5488] = decodeString(-21782, 5655);
    cachedValues[5489] = decodeString(-21781, -32630);
    cachedValues[5490] = decodeString(-21784, -7320);
    cachedValues[5491] = decodeString(-21783, -25077);
    cachedValues[5492] = decodeString(-21778, -18783);
    cachedValues[5493] = decodeString(-21777, -3643);
    cachedValues[5494] = decodeString(-21780, 14153);
    cachedValues[5495] = decodeString(-21779, 13738);
    cachedValues[5496] = decodeString(-21790, -8667);
    cachedValues[5497] = decodeString(-21789, 18535);
    cachedValues[5498] = decodeString(-21792, 5889);
    cachedValues[5499] = decodeString(-21791, 20189);
    cachedValues[5500] = decodeString(-21786, -25415);
    cachedValues[5501] = decodeString(-21785, 20905);
    cachedValues[5502] = decodeString(-21788, 19534);
    cachedValues[5503] = decodeString(-21787, -3265);
    cachedValues[5504] = decodeString(-21990, -17847);
    cachedValues[5505] = decodeString(-21989, 1661);
    cachedValues[5506] = decodeString(-21992, 16127);
    cachedValues[5507] = decodeString(-21991, 7424);
    cachedValues[5508] = decodeString(-21986, -10739);
    cachedValues[5509] = decodeString(-21985, -29323);
    cachedValues[5510] = decodeString(-21988, 22180);
    cachedValues[5511] = decodeString(-21987, 1763);
    cachedValues[5512] = decodeString(-21998, -2073);
    cachedValues[5513] = decodeString(-21997, 30373);
    cachedValues[5514] = decodeString(-22000, -26105);
    cachedValues[5515] = decodeString(-21999, -13517);
    cachedValues[5516] = decodeString(-21994, -11200);
    cachedValues[5517] = decodeString(-21993, -29066);
    cachedValues[5518] = decodeString(-21996, 4462);
    cachedValues[5519] = decodeString(-21995, -19479);
    cachedValues[5520] = decodeString(-22006, -13710);
    cachedValues[5521] = decodeString(-22005, 11079);
    cachedValues[5522] = decodeString(-22008, -7785);
    cachedValues[5523] = decodeString(-22007, 2511);
    cachedValues[5524] = decodeString(-22002, -12025);
    cachedValues[5525] = decodeString(-22001, -21957);
    cachedValues[5526] = decodeString(-22004, -9477);
    cachedValues[5527] = decodeString(-22003, 13539);
    cachedValues[5528] = decodeString(-22014, 30873);
    cachedValues[5529] = decodeString(-22013, 32751);
    cachedValues[5530] = decodeString(-22016, -8655);
    cachedValues[5531] = decodeString(-22015, -63);
    cachedValues[5532] = decodeString(-22010, -10602);
    cachedValues[5533] = decodeString(-22009, 27956);
    cachedValues[5534] = decodeString(-22012, -30369);
    cachedValues[5535] = decodeString(-22011, -32361);
    cachedValues[5536] = decodeString(-21958, -23804);
    cachedValues[5537] = decodeString(-21957, 6403);
    cachedValues[5538] = decodeString(-21960, 9003);
    cachedValues[5539] = decodeString(-21959, -30031);
    cachedValues[5540] = decodeString(-21954, 27438);
    cachedValues[5541] = decodeString(-21953, 11712);
    cachedValues[5542] = decodeString(-21956, -30045);
    cachedValues[5543] = decodeString(-21955, -6672);
    cachedValues[5544] = decodeString(-21966, 22172);
    cachedValues[5545] = decodeString(-21965, -12052);
    cachedValues[5546] = decodeString(-21968, 15389);
    cachedValues[5547] = decodeString(-21967, 16162);
    cachedValues[5548] = decodeString(-21962, 11477);
    cachedValues[5549] = decodeString(-21961, -17657);
    cachedValues[5550] = decodeString(-21964, -25145);
    cachedValues[5551] = decodeString(-21963, -6228);
    cachedValues[5552] = decodeString(-21974, -1079);
    cachedValues[5553] = decodeString(-21973, 18540);
    cachedValues[5554] = decodeString(-21976, 29326);
    cachedValues[5555] = decodeString(-21975, -10030);
    cachedValues[5556] = decodeString(-21970, -12640);
    cachedValues[5557] = decodeString(-21969, 25756);
    cachedValues[5558] = decodeString(-21972, -12679);
    cachedValues[5559] = decodeString(-21971, -4522);
    cachedValues[5560] = decodeString(-21982, 5092);
    cachedValues[5561] = decodeString(-21981, 3168);
    cachedValues[5562] = decodeString(-21984, 15253);
    cachedValues[5563] = decodeString(-21983, 20077);
    cachedValues[5564] = decodeString(-21978, -16749);
    cachedValues[5565] = decodeString(-21977, -5952);
    cachedValues[5566] = decodeString(-21980, 25878);
    cachedValues[5567] = decodeString(-21979, -26925);
    cachedValues[5568] = decodeString(-21926, 9887);
    cachedValues[5569] = decodeString(-21925, -28462);
    cachedValues[5570] = decodeString(-21928, 21522);
    cachedValues[5571] = decodeString(-21927, 20178);
    cachedValues[5572] = decodeString(-21922, 22230);
    cachedValues[5573] = decodeString(-21921, 17377);
    cachedValues[5574] = decodeString(-21924, 29670);
    cachedValues[5575] = decodeString(-21923, 29762);
    cachedValues[5576] = decodeString(-21934, -10858);
    cachedValues[5577] = decodeString(-21933, 18418);
    cachedValues[5578] = decodeString(-21936, 12946);
    cachedValues[5579] = decodeString(-21935, -16798);
    cachedValues[5580] = decodeString(-21930, -32504);
    cachedValues[5581] = decodeString(-21929, -15654);
    cachedValues[5582] = decodeString(-21932, 15816);
    cachedValues[5583] = decodeString(-21931, -18407);
    cachedValues[5584] = decodeString(-21942, -11449);
    cachedValues[5585] = decodeString(-21941, -23737);
    cachedValues[5586] = decodeString(-21944, 14352);
    cachedValues[5587] = decodeString(-21943, -24711);
    cachedValues[5588] = decodeString(-21938, -4755);
    cachedValues[5589] = decodeString(-21937, -1668);
    cachedValues[5590] = decodeString(-21940, -19563);
    cachedValues[5591] = decodeString(-21939, -29892);
    cachedValues[5592] = decodeString(-21950, -19586);
    cachedValues[5593] = decodeString(-21949, 24547);
    cachedValues[5594] = decodeString(-21952, 6515);
    cachedValues[5595] = decodeString(-21951, 20355);
    cachedValues[5596] = decodeString(-21946, -25881);
    cachedValues[5597] = decodeString(-21945, -15243);
    cachedValues[5598] = decodeString(-21948, 29392);
    cachedValues[5599] = decodeString(-21947, -13005);
    cachedValues[5600] = decodeString(-21894, 816);
    cachedValues[5601] = decodeString(-21893, 8496);
    cachedValues[5602] = decodeString(-21896, 25697);
    cachedValues[5603] = decodeString(-21895, -9126);
    cachedValues[5604] = decodeString(-21890, -25818);
    cachedValues[5605] = decodeString(-21889, 9065);
    cachedValues[5606] = decodeString(-21892, -25590);
    cachedValues[5607] = decodeString(-21891, 3681);
    cachedValues[5608] = decodeString(-21902, 8557);
    cachedValues[5609] = decodeString(-21901, -30523);
    cachedValues[5610] = decodeString(-21904, 32322);
    cachedValues[5611] = decodeString(-21903, -245);
    cachedValues[5612] = decodeString(-21898, 1253);
    cachedValues[5613] = decodeString(-21897, 12383);
    cachedValues[5614] = decodeString(-21900, 27605);
    cachedValues[5615] = decodeString(-21899, -2123);
    cachedValues[5616] = decodeString(-21910, 28768);
    cachedValues[5617] = decodeString(-21909, -11796);
    cachedValues[5618] = decodeString(-21912, 31091);
    cachedValues[5619] = decodeString(-21911, 28016);
    cachedValues[5620] = decodeString(-21906, -3799);
    cachedValues[5621] = decodeString(-21905, 847);
    cachedValues[5622] = decodeString(-21908, -3572);
    cachedValues[5623] = decodeString(-21907, 9724);
    cachedValues[5624] = decodeString(-21918, 25155);
    cachedValues[5625] = decodeString(-21917, 29621);
    cachedValues[5626] = decodeString(-21920, -5790);
    cachedValues[5627] = decodeString(-21919, 15127);
    cachedValues[5628] = decodeString(-21914, -2746);
    cachedValues[5629] = decodeString(-21913, -20734);
    cachedValues[5630] = decodeString(-21916, 12112);
    cachedValues[5631] = decodeString(-21915, 14050);
    cachedValues[5632] = decodeString(-22118, 29582);
    cachedValues[5633] = decodeString(-22117, -17652);
    cachedValues[5634] = decodeString(-22120, 3180);
    cachedValues[5635] = decodeString(-22119, -30893);
    cachedValues[5636] = decodeString(-22114, -5671);
    cachedValues[5637] = decodeString(-22113, -21922);
    cachedValues[5638] = decodeString(-22116, -6263);
    cachedValues[5639] = decodeString(-22115, -28338);
    cachedValues[5640] = decodeString(-22126, -19597);
    cachedValues[5641] = decodeString(-22125, -21625);
    cachedValues[5642] = decodeString(-22128, 18229);
    cachedValues[5643] = decodeString(-22127, -571);
    cachedValues[5644] = decodeString(-22122, -25391);
    cachedValues[5645] = decodeString(-22121, -15241);
    cachedValues[5646] = decodeString(-22124, -23084);
    cachedValues[5647] = decodeString(-22123, 87);
    cachedValues[5648] = decodeString(-22134, -10010);
    cachedValues[5649] = decodeString(-22133, -25385);
    cachedValues[5650] = decodeString(-22136, -6957);
    cachedValues[5651] = decodeString(-22135, 19500);
    cachedValues[5652] = decodeString(-22130, -4624);
    cachedValues[5653] = decodeString(-22129, 1893);
    cachedValues[5654] = decodeString(-22132, 10507);
    cachedValues[5655] = decodeString(-22131, -20282);
    cachedValues[5656] = decodeString(-22142, -5733);
    cachedValues[5657] = decodeString(-22141, -31647);
    cachedValues[5658] = decodeString(-22144, -17890);
    cachedValues[5659] = decodeString(-22143, -7569);
    cachedValues[5660] = decodeString(-22138, 31171);
    cachedValues[5661] = decodeString(-22137, 21754);
    cachedValues[5662] = decodeString(-22140, 12073);
    cachedValues[5663] = decodeString(-22139, -23000);
    cachedValues[5664] = decodeString(-22086, 25128);
    cachedValues[5665] = decodeString(-22085, 29094);
    cachedValues[5666] = decodeString(-22088, -4882);
    cachedValues[5667] = decodeString(-22087, -26780);
    cachedValues[5668] = decodeString(-22082, 16983);
    cachedValues[5669] = decodeString(-22081, -6356);
    cachedValues[5670] = decodeString(-22084, -1583);
    cachedValues[5671] = decodeString(-22083, -7648);
    cachedValues[5672] = decodeString(-22094, -4926);
    cachedValues[5673] = decodeString(-22093, 13920);
    cachedValues[5674] = decodeString(-22096, 23647);
    cachedValues[5675] = decodeString(-22095, -25799);
    cachedValues[5676] = decodeString(-22090, -15397);
    cachedValues[5677] = decodeString(-22089, -364);
    cachedValues[5678] = decodeString(-22092, -30697);
    cachedValues[5679] = decodeString(-22091, 3289);
    cachedValues[5680] = decodeString(-22102, 9817);
    cachedValues[5681] = decodeString(-22101, 23407);
    cachedValues[5682] = decodeString(-22104, -30340);
    cachedValues[5683] = decodeString(-22103, 16867);
    cachedValues[5684] = decodeString(-22098, -23989);
    cachedValues[5685] = decodeString(-22097, 32181);
    cachedValues[5686] = decodeString(-22100, 13380);
    cachedValues[5687] = decodeString(-22099, 14177);
    cachedValues[5688] = decodeString(-22110, 14911);
    cachedValues[5689] = decodeString(-22109, 24167);
    cachedValues[5690] = decodeString(-22112, 6167);
    cachedValues[5691] = decodeString(-22111, 25576);
    cachedValues[5692] = decodeString(-22106, 32612);
    cachedValues[5693] = decodeString(-22105, -20934);
    cachedValues[5694] = decodeString(-22108, 17996);
    cachedValues[5695] = decodeString(-22107, 16843);
    cachedValues[5696] = decodeString(-22054, -13301);
    cachedValues[5697] = decodeString(-22053, -593);
    cachedValues[5698] = decodeString(-22056, 617);
    cachedValues[5699] = decodeString(-22055, 15425);
    cachedValues[5700] = decodeString(-22050, -31640);
    cachedValues[5701] = decodeString(-22049, 16918);
    cachedValues[5702] = decodeString(-22052, 643);
    cachedValues[5703] = decodeString(-22051, 12404);
    cachedValues[5704] = decodeString(-22062, -7711);
    cachedValues[5705] = decodeString(-22061, 9590);
    cachedValues[5706] = decodeString(-22064, -7815);
    cachedValues[5707] = decodeString(-22063, 31641);
    cachedValues[5708] = decodeString(-22058, 13310);
    cachedValues[5709] = decodeString(-22057, 25481);
    cachedValues[5710] = decodeString(-22060, -19433);
    cachedValues[5711] = decodeString(-22059, -2769);
    cachedValues[5712] = decodeString(-22070, -32503);
    cachedValues[5713] = decodeString(-22069, 9050);
    cachedValues[5714] = decodeString(-22072, -1909);
    cachedValues[5715] = decodeString(-22071, -13553);
    cachedValues[5716] = decodeString(-22066, -7832);
    cachedValues[5717] = decodeString(-22065, 28758);
    cachedValues[5718] = decodeString(-22068, 992);
    cachedValues[5719] = decodeString(-22067, 4863);
    cachedValues[5720] = decodeString(-22078, -14082);
    cachedValues[5721] = decodeString(-22077, -7104);
    cachedValues[5722] = decodeString(-22080, -9220);
    cachedValues[5723] = decodeString(-22079, 10818);
    cachedValues[5724] = decodeString(-22074, -14117);
    cachedValues[5725] = decodeString(-22073, 9737);
    cachedValues[5726] = decodeString(-22076, -30885);
    cachedValues[5727] = decodeString(-22075, -8621);
    cachedValues[5728] = decodeString(-22022, -16756);
    cachedValues[5729] = decodeString(-22021, -5330);
    cachedValues[5730] = decodeString(-22024, -20440);
    cachedValues[5731] = decodeString(-22023, -19120);
    cachedValues[5732] = decodeString(-22018, -16424);
    cachedValues[5733] = decodeString(-22017, 8236);
    cachedValues[5734] = decodeString(-22020, -19693);
    cachedValues[5735] = decodeString(-22019, -9638);
    cachedValues[5736] = decodeString(-22030, 27848);
    cachedValues[5737] = decodeString(-22029, 20794);
    cachedValues[5738] = decodeString(-22032, 5893);
    cachedValues[5739] = decodeString(-22031, 20662);
    cachedValues[5740] = decodeString(-22026, -7528);
    cachedValues[5741] = decodeString(-22025, -7036);
    cachedValues[5742] = decodeString(-22028, 20945);
    cachedValues[5743] = decodeString(-22027, -25804);
    cachedValues[5744] = decodeString(-22038, 3622);
    cachedValues[5745] = decodeString(-22037, 11548);
    cachedValues[5746] = decodeString(-22040, 4649);
    cachedValues[5747] = decodeString(-22039, -8611);
    cachedValues[5748] = decodeString(-22034, 23976);
    cachedValues[5749] = decodeString(-22033, 29496);
    cachedValues[5750] = decodeString(-22036, 2826);
    cachedValues[5751] = decodeString(-22035, -5410);
    cachedValues[5752] = decodeString(-22046, -12184);
    cachedValues[5753] = decodeString(-22045, 2748);
    cachedValues[5754] = decodeString(-22048, 11628);
    cachedValues[5755] = decodeString(-22047, 3816);
    cachedValues[5756] = decodeString(-22042, -233);
    cachedValues[5757] = decodeString(-22041, -12434);
    cachedValues[5758] = decodeString(-22044, 10200);
    cachedValues[5759] = decodeString(-22043, -30618);
    cachedValues[5760] = decodeString(-22246, 8623);
    cachedValues[5761] = decodeString(-22245, -19644);
    cachedValues[5762] = decodeString(-22248, -11954);
    cachedValues[5763] = decodeString(-22247, -11081);
    cachedValues[5764] = decodeString(-22242, -8603);
    cachedValues[5765] = decodeString(-22241, -10613);
    cachedValues[5766] = decodeString(-22244, 20074);
    cachedValues[5767] = decodeString(-22243, 15694);
    cachedValues[5768] = decodeString(-22254, -2691);
    cachedValues[5769] = decodeString(-22253, -2846);
    cachedValues[5770] = decodeString(-22256, 16991);
    cachedValues[5771] = decodeString(-22255, 17689);
    cachedValues[5772] = decodeString(-22250, -13633);
    cachedValues[5773] = decodeString(-22249, -29894);
    cachedValues[5774] = decodeString(-22252, -9629);
    cachedValues[5775] = decodeString(-22251, -17446);
    cachedValues[5776] = decodeString(-22262, 12587);
    cachedValues[5777] = decodeString(-22261, -8636);
    cachedValues[5778] = decodeString(-22264, -19799);
    cachedValues[5779] = decodeString(-22263, 28987);
    cachedValues[5780] = decodeString(-22258, -2636);
    cachedValues[5781] = decodeString(-22257, 11653);
    cachedValues[5782] = decodeString(-22260, -29381);
    cachedValues[5783] = decodeString(-22259, 1077);
    cachedValues[5784] = decodeString(-22270, -3384);
    cachedValues[5785] = decodeString(-22269, 4781);
    cachedValues[5786] = decodeString(-22272, -12038);
    cachedValues[5787] = decodeString(-22271, -31116);
    cachedValues[5788] = decodeString(-22266, 27633);
    cachedValues[5789] = decodeString(-22265, 6376);
    cachedValues[5790] = decodeString(-22268, -2046);
    cachedValues[5791] = decodeString(-22267, 6722);
    cachedValues[5792] = decodeString(-22214, 14674);
    cachedValues[5793] = decodeString(-22213, 14153);
    cachedValues[5794] = decodeString(-22216, -11820);
    cachedValues[5795] = decodeString(-22215, 17922);
    cachedValues[5796] = decodeString(-22210, 10118);
    cachedValues[5797] = decodeString(-22209, 16958);
    cachedValues[5798] = decodeString(-22212, -14183);
    cachedValues[5799] = decodeString(-22211, 9667);
    cachedValues[5800] = decodeString(-22222, -17582);
    cachedValues[5801] = decodeString(-22221, -16028);
    cachedValues[5802] = decodeString(-22224, -25352);
    cachedValues[5803] = decodeString(-22223, -20857);
    cachedValues[5804] = decodeString(-22218, 6123);
    cachedValues[5805] = decodeString(-22217, 22111);
    cachedValues[5806] = decodeString(-22220, 25124);
    cachedValues[5807] = decodeString(-22219, -19379);
    cachedValues[5808] = decodeString(-22230, 27617);
    cachedValues[5809] = decodeString(-22229, -13918);
    cachedValues[5810] = decodeString(-22232, 13452);
    cachedValues[5811] = decodeString(-22231, -19435);
    cachedValues[5812] = decodeString(-22226, -7318);
    cachedValues[5813] = decodeString(-22225, 11837);
    cachedValues[5814] = decodeString(-22228, -21897);
    cachedValues[5815] = decodeString(-22227, -21457);
    cachedValues[5816] = decodeString(-22238, 13201);
    cachedValues[5817] = decodeString(-22237, -8278);
    cachedValues[5818] = decodeString(-22240, -28591);
    cachedValues[5819] = decodeString(-22239, -29502);
    cachedValues[5820] = decodeString(-22234, -6353);
    cachedValues[5821] = decodeString(-22233, -12162);
    cachedValues[5822] = decodeString(-22236, 22799);
    cachedValues[5823] = decodeString(-22235, -17380);
    cachedValues[5824] = decodeString(-22182, 1582);
    cachedValues[5825] = decodeString(-22181, 30275);
    cachedValues[5826] = decodeString(-22184, -4151);
    cachedValues[5827] = decodeString(-22183, -5865);
    cachedValues[5828] = decodeString(-22178, -23791);
    cachedValues[5829] = decodeString(-22177, 22043);
    cachedValues[5830] = decodeString(-22180, -864);
    cachedValues[5831] = decodeString(-22179, -9394);
    cachedValues[5832] = decodeString(-22190, 8464);
    cachedValues[5833] = decodeString(-22189, 12212);
    cachedValues[5834] = decodeString(-22192, -16930);
    cachedValues[5835] = decodeString(-22191, 10435);
    cachedValues[5836] = decodeString(-22186, -26378);
    cachedValues[5837] = decodeString(-22185, -27003);
    cachedValues[5838] = decodeString(-22188, -31892);
    cachedValues[5839] = decodeString(-22187, -12139);
    cachedValues[5840] = decodeString(-22198, 13655);
    cachedValues[5841] = decodeString(-22197, -10606);
    cachedValues[5842] = decodeString(-22200, -27377);
    cachedValues[5843] = decodeString(-22199, -21030);
    cachedValues[5844] = decodeString(-22194, 31852);
    cachedValues[5845] = decodeString(-22193, 15182);
    cachedValues[5846] = decodeString(-22196, 31079);
    cachedValues[5847] = decodeString(-22195, -19424);
    cachedValues[5848] = decodeString(-22206, 1223);
    cachedValues[5849] = decodeString(-22205, -7063);
    cachedValues[5850] = decodeString(-22208, -24767);
    cachedValues[5851] = decodeString(-22207, 20451);
    cachedValues[5852] = decodeString(-22202, -32476);
    cachedValues[5853] = decodeString(-22201, -10620);
    cachedValues[5854] = decodeString(-22204, -3265);
    cachedValues[5855] = decodeString(-22203, 24428);
    cachedValues[5856] = decodeString(-22150, 1095);
    cachedValues[5857] = decodeString(-22149, 23893);
    cachedValues[5858] = decodeString(-22152, -18229);
    cachedValues[5859] = decodeString(-22151, -7500);
    cachedValues[5860] = decodeString(-22146, 2931);
    cachedValues[5861] = decodeString(-22145, 31086);
    cachedValues[5862] = decodeString(-22148, 28360);
    cachedValues[5863] = decodeString(-22147, -11153);
    cachedValues[5864] = decodeString(-22158, -29258);
    cachedValues[5865] = decodeString(-22157, 56);
    cachedValues[5866] = decodeString(-22160, -19182);
    cachedValues[5867] = decodeString(-22159, 31556);
    cachedValues[5868] = decodeString(-22154, -17776);
    cachedValues[5869] = decodeString(-22153, -16256);
    cachedValues[5870] = decodeString(-22156, -8467);
    cachedValues[5871] = decodeString(-22155, -2907);
    cachedValues[5872] = decodeString(-22166, 11588);
    cachedValues[5873] = decodeString(-22165, -31111);
    cachedValues[5874] = decodeString(-22168, 3904);
    // Last slot of the range. Anything added beyond index 5875 also needs a larger cachedValues
    // array.
    cachedValues[5875] = decodeString(-22167, -3636);
  }


  private static Class resolveClass(long code, long placeholderId) {
    int index = decryptEntry(code, placeholderId);
    Object val = cachedValues[index];
    Class cls;
    try {
      if (val instanceof String) {
        cls = Class.forName(lookupNames[index]);
        cachedValues[index] = cls;
        return cls;
      }
    }
    catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
    cls = (Class) val;
    return cls;
  }

  private static Field findDeclaredField(Class cls, String fieldName, Class type) {
    Field[] fields = cls.getDeclaredFields();
    for (Field f: fields) {
      if (f.getName().equals(fieldName)) {
        if (f.getType() == type) {
          return f;
        }
      }
    }
    return null;
  }

  private static Field findFieldInHierarchy(Class cls, String fieldName, Class type) {
    Field f = findDeclaredField(cls, fieldName, type);
    if (f != null) return f;
    Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class interfaceCls: interfaces) {
        f = findFieldInHierarchy(interfaceCls, fieldName, type);
        if (f != null) return f;
      }
    }
    return null;
  }

  // The descriptor holds the owner class code, the field name and the type class code,
  // separated by '\b'; class codes are written in base 36.
  public static Field resolveField(long code, long placeholderId) {
    int index = decryptEntry(code, placeholderId);
    Object val = cachedValues[index];
    if (val instanceof String) {
      String desc = lookupNames[index];
      int idx1 = desc.indexOf('\u0008');
      String clsName = desc.substring(0, idx1);
      Class cls = resolveClass(Long.parseLong(clsName, 36), 0);
      int idx2 = desc.indexOf('\u0008', idx1 + 1);
      String fieldName = desc.substring(idx1 + 1, idx2);
      String typeClsName = desc.substring(idx2 + 1);
      Class type = resolveClass(Long.parseLong(typeClsName, 36), 0);
      Class current = cls;
      while (true) {
        Field f = findDeclaredField(current, fieldName, type);
        if (f != null) {
          cachedValues[index] = f;
          return f;
        }
        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (Class interfaceCls: interfaces) {
            f = findFieldInHierarchy(interfaceCls, fieldName, type);
            if (f != null) {
              cachedValues[index] = f;
              return f;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(124005380743668L, 0);
        }
      }
      StringBuffer buf = new StringBuffer();
      buf.append("NoSuchFieldException in ").append(cls.getName()).append(' ').append(type.getName()).
      append(' ').append(fieldName);
      throw new RuntimeException(buf.toString());
    }
    return (Field) val;
  }

  private static Method findDeclaredMethod(Class cls, String methodName, Class retType, int nParams, Class[] params) {
    Method[] methods = cls.getDeclaredMethods();
    for (Method m: methods) {
      if (m.getName().equals(methodName)) {
        if (m.getReturnType() == retType) {
          Class[] params2 = m.getParameterTypes();
          if (params2.length == nParams) {
            int i = 0;
            for (; i < nParams; i++) {
              if (params2[i] != params[i]) {
                break;
              }
            }
            if (i >= nParams) {
              return m;
            }
          }
        }
      }
    }
    return null;
  }

  private static Method findMethodInHierarchy(Class cls, String methodName, Class retType, int nParams, Class[] params) {
    Method m = findDeclaredMethod(cls, methodName, retType, nParams, params);
    if (m != null) return m;
    Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class c: interfaces) {
        m = findMethodInHierarchy(c, methodName, retType, nParams, params);
        if (m != null) return m;
      }
    }
    return null;
  }

  // The descriptor holds the owner class code, the method name, the parameter type codes
  // and lastly the return type code, each followed by '\b'; class codes are written in base 36.
  public static Method resolveMethod(long code, long placeholderId) {
    int index = decryptEntry(code, placeholderId);
    Object val = cachedValues[index];
    if (val instanceof String) {
      String desc = lookupNames[index];
      int idx1 = desc.indexOf('\u0008');
      String clsName = desc.substring(0, idx1);
      Class cls = resolveClass(Long.parseLong(clsName, 36), 0);
      int idx2 = desc.indexOf('\u0008', idx1 + 1);
      String methodName = desc.substring(idx1 + 1, idx2);
      int idx3 = idx2;
      int nTypes = -1;
      do {
        nTypes++;
        idx3++;
      } while ((idx3 = desc.indexOf('\u0008', idx3)) > -1);
      Class[] params = new Class[nTypes - 1];
      Class retType = null;
      int idx = idx2 + 1;
      for (int i = 0; i < nTypes; i++) {
        int idx4 = desc.indexOf('\u0008', idx);
        String typeClsName = desc.substring(idx, idx4);
        Class type = resolveClass(Long.parseLong(typeClsName, 36), 0);
        if (i < nTypes - 1) {
          params[i] = type;
        }
        else {
          retType = type;
        }
        idx = idx4 + 1;
      }
      Class current = cls;
      while (true) {
        Method m = findDeclaredMethod(current, methodName, retType, nTypes - 1, params);
        if (m != null) {
          cachedValues[index] = m;
          return m;
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          resolveClass(124005380743668L, 0);
          break;
        }
      }
      Class current2 = cls;
      while (true) {
        Class[] interfaces = current2.getInterfaces();
        if (interfaces != null) {
          for (Class interfaceCls: interfaces) {
            Method m = findMethodInHierarchy(interfaceCls, methodName, retType, nTypes - 1, params);
            if (m != null) {
              cachedValues[index] = m;
              return m;
            }
          }
        }
        if (current2.getName().equals("java.lang.Object")) {
          break;
        }
        current2 = current2.getSuperclass();
        if (current2 == null) {
          current2 = resolveClass(124005380743668L, 0);
        }
      }
      StringBuffer buf = new StringBuffer();
      buf.append("NoSuchMethodException in ").append(cls.getName()).append(' ').
      append(retType.getName()).append(' ').append(methodName).append('(');
      for (int i = 0; i < nTypes - 1; i++) {
        buf.append(params[i].getName());
        if (i + 1 < nTypes - 1) {
          buf.append(", ");
        }
      }
      buf.append(')');
      throw new RuntimeException(buf.toString());
    }
    return (Method) val;
  }

  public static Object[] pack(Object arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(long arg0, Object arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(long arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] packEmpty() {
    return new Object[] {};
  }

  public static Object[] pack(Object arg0, Object arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(int arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(boolean arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, int arg3, int arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(long arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, Object arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, Object arg3, int arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, Object arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(boolean arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, boolean arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, int arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, int arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, boolean arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, boolean arg1, long arg2, boolean arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, boolean arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(long arg0, boolean arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, boolean arg3, int arg4, boolean arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(short arg0, int arg1, boolean arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, boolean arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6, int arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(boolean arg0, long arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, Object arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, boolean arg1, boolean arg2, long arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, long arg1, boolean arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, int arg1, Object arg2, long arg3, long arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, long arg7, boolean arg8) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, int arg3, Object arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6, Object arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, boolean arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, Object arg3, int arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, long arg1, int arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, int arg5, long arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, long arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(boolean arg0, boolean arg1, boolean arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, Object arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(long arg0, Object arg1, boolean arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, boolean arg1, short arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, Object arg3, int arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, long arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, long arg3, long arg4, Object arg5, Object arg6, Object arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4, long arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
  }

  public static Object[] pack(Object arg0, int arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, long arg1, long arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, boolean arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(boolean arg0, short arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  /**
   * Builds a six-slot array the same way the initializer overloads do, but with indexed stores.
   * The array length and the index of each store must stay in step with the parameter list. An
   * extra parameter without a matching store would leave a null slot, and an index past 5 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5) {
    Object[] args = new Object[6];
    args[0] = objValue;
    // The long is boxed to Long here, so slot 1 is never an Integer, even for a small value such
    // as 3.
    args[1] = longValue;
    args[2] = objValue2;
    args[3] = objValue3;
    args[4] = objValue4;
    args[5] = objValue5;
    return args;
  }

  /**
   * Seven-slot variant with indexed stores. Slot 2 holds a Boolean and slot 4 a Long, and the
   * other slots hold the references passed in, including null.
   */
  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, Object objValue3, long longValue, Object objValue4, Object objValue5) {
    Object[] args = new Object[7];
    args[0] = objValue;
    args[1] = objValue2;
    args[2] = booleanValue;
    args[3] = objValue3;
    args[4] = longValue;
    args[5] = objValue4;
    args[6] = objValue5;
    return args;
  }

  /**
   * Overloads are chosen at compile time from the static argument types. An int argument does not
   * narrow to a short parameter during method invocation, so callers must pass a short-typed
   * value, for example (short) 1, to reach this signature.
   */
  public static Object[] pack(short value, int value2, Object objValue, int value3, Object objValue2, Object objValue3) {
    return new Object[]{value, value2, objValue, value3, objValue2, objValue3};
  }

  public static Object[] pack(boolean booleanValue, short value, int value2, Object objValue, int value3) {
    return new Object[]{booleanValue, value, value2, objValue, value3};
  }

  public static Object[] pack(long longValue, Object objValue, boolean booleanValue, Object objValue2, Object objValue3) {
    return new Object[]{longValue, objValue, booleanValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, Object objValue2, Object objValue3) {
    return new Object[]{objValue, value, value2, value3, objValue2, objValue3};
  }

  /**
   * Slot 0 is an Integer and slot 1 a Long. For example, pack(7, 3L) gives {7, 3L} with classes
   * Integer and Long.
   */
  public static Object[] pack(int value, long longValue) {
    return new Object[]{value, longValue};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, int value, boolean booleanValue, boolean booleanValue2) {
    return new Object[]{objValue, longValue, objValue2, value, booleanValue, booleanValue2};
  }

  /**
   * Both longs are boxed separately. Two slots holding equal values above 127 need not be the same
   * Long instance, so compare them with equals, not ==.
   */
  public static Object[] pack(long longValue, long longValue2, Object objValue) {
    return new Object[]{longValue, longValue2, objValue};
  }

  public static Object[] pack(int value, Object objValue) {
    return new Object[]{value, objValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, boolean booleanValue) {
    return new Object[]{objValue, objValue2, longValue, booleanValue};
  }

  /**
   * Boolean.valueOf is used by autoboxing, so these slots always hold the shared Boolean.TRUE or
   * Boolean.FALSE instances.
   */
  public static Object[] pack(boolean booleanValue, boolean booleanValue2) {
    return new Object[]{booleanValue, booleanValue2};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, int value3) {
    return new Object[]{objValue, objValue2, value, value2, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, short value, int value2, Object objValue4, int value3) {
    return new Object[]{objValue, objValue2, objValue3, value, value2, objValue4, value3};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, Object objValue4) {
    return new Object[]{objValue, longValue, objValue2, objValue3, objValue4};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, long longValue2, boolean booleanValue) {
    return new Object[]{objValue, objValue2, longValue, objValue3, longValue2, booleanValue};
  }

  public static Object[] pack(Object objValue, short value, int value2, Object objValue2, int value3) {
    return new Object[]{objValue, value, value2, objValue2, value3};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, Object objValue3, Object objValue4) {
    return new Object[]{longValue, objValue, objValue2, objValue3, objValue4};
  }

  public static Object[] pack(long longValue, boolean booleanValue, boolean booleanValue2) {
    return new Object[]{longValue, booleanValue, booleanValue2};
  }

  public static Object[] pack(short value, boolean booleanValue, boolean booleanValue2, int value2, int value3) {
    return new Object[]{value, booleanValue, booleanValue2, value2, value3};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, short value, int value2, int value3) {
    return new Object[]{objValue, booleanValue, objValue2, value, value2, value3};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, boolean booleanValue) {
    return new Object[]{value, value2, value3, objValue, booleanValue};
  }

  public static Object[] pack(int value, short value2, int value3, int value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, boolean booleanValue) {
    return new Object[]{objValue, longValue, objValue2, objValue3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{objValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, Object objValue3, int value3) {
    return new Object[]{objValue, objValue2, value, value2, objValue3, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, int value3, Object objValue3) {
    return new Object[]{objValue, objValue2, value, value2, value3, objValue3};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, Object objValue2) {
    return new Object[]{value, value2, objValue, value3, objValue2};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, Object objValue3, int value2, int value3) {
    return new Object[]{objValue, objValue2, value, objValue3, value2, value3};
  }

  /**
   * Nine slots whose order must match the receiver's expected layout: three references, then a
   * Long, then a reference and Boolean pair repeated three times.
   */
  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, boolean booleanValue, Object objValue4, boolean booleanValue2, Object objValue5, boolean booleanValue3) {
    return new Object[]{objValue, objValue2, longValue, objValue3, booleanValue, objValue4, booleanValue2, objValue5, booleanValue3};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, long longValue) {
    return new Object[]{value, value2, objValue, value3, longValue};
  }

  public static Object[] pack(short value, boolean booleanValue, int value2, int value3) {
    return new Object[]{value, booleanValue, value2, value3};
  }

  public static Object[] pack(short value, long longValue, int value2, int value3, long longValue2) {
    return new Object[]{value, longValue, value2, value3, longValue2};
  }

  public static Object[] pack(short value, int value2, int value3, long longValue) {
    return new Object[]{value, value2, value3, longValue};
  }

  public static Object[] pack(long longValue, long longValue2, long longValue3) {
    return new Object[]{longValue, longValue2, longValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, Object objValue5, Object objValue6) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, objValue5, objValue6};
  }

  public static Object[] pack(short value, Object objValue, Object objValue2, int value2, int value3, Object objValue3) {
    return new Object[]{value, objValue, objValue2, value2, value3, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, int value, Object objValue5, long longValue2) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, value, objValue5, longValue2};
  }

  public static Object[] pack(Object objValue, short value, int value2, boolean booleanValue, boolean booleanValue2, int value3) {
    return new Object[]{objValue, value, value2, booleanValue, booleanValue2, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue) {
    return new Object[]{objValue, objValue2, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, Object objValue3, long longValue) {
    return new Object[]{objValue, objValue2, booleanValue, objValue3, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, long longValue, Object objValue3) {
    return new Object[]{objValue, objValue2, booleanValue, longValue, objValue3};
  }

  public static Object[] pack(short value, Object objValue, Object objValue2, Object objValue3, int value2, int value3, boolean booleanValue) {
    return new Object[]{value, objValue, objValue2, objValue3, value2, value3, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, boolean booleanValue, Object objValue3, Object objValue4) {
    return new Object[]{longValue, objValue, objValue2, booleanValue, objValue3, objValue4};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, boolean booleanValue2, long longValue, Object objValue3) {
    return new Object[]{objValue, booleanValue, objValue2, booleanValue2, longValue, objValue3};
  }

  public static Object[] pack(Object objValue, long longValue, boolean booleanValue, Object objValue2) {
    return new Object[]{objValue, longValue, booleanValue, objValue2};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, short value, Object objValue3, int value2, int value3, boolean booleanValue2, Object objValue4) {
    return new Object[]{objValue, booleanValue, objValue2, value, objValue3, value2, value3, booleanValue2, objValue4};
  }

  public static Object[] pack(boolean booleanValue, boolean booleanValue2, Object objValue, long longValue) {
    return new Object[]{booleanValue, booleanValue2, objValue, longValue};
  }

  public static Object[] pack(long longValue, boolean booleanValue, boolean booleanValue2, boolean booleanValue3) {
    return new Object[]{longValue, booleanValue, booleanValue2, booleanValue3};
  }

  public static Object[] pack(long longValue, boolean booleanValue, Object objValue) {
    return new Object[]{longValue, booleanValue, objValue};
  }

  public static Object[] pack(boolean booleanValue, long longValue, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{booleanValue, longValue, objValue, objValue2, objValue3};
  }

  public static Object[] pack(boolean booleanValue, Object objValue, long longValue) {
    return new Object[]{booleanValue, objValue, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, long longValue, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, longValue, booleanValue};
  }

  /**
   * Nine slots. Slot 0 is a Short, slots 1, 4 and 6 are Integers, and the last slot is a Long.
   */
  public static Object[] pack(short value, int value2, Object objValue, Object objValue2, int value3, Object objValue3, int value4, Object objValue4, long longValue) {
    return new Object[]{value, value2, objValue, objValue2, value3, objValue3, value4, objValue4, longValue};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2) {
    return new Object[]{objValue, booleanValue, objValue2};
  }

  /**
   * The widest overload, at eleven slots. Slot 3 is a Long, slot 5 a Boolean, and every other slot
   * is a reference stored unchanged.
   */
  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, boolean booleanValue, Object objValue5, Object objValue6, Object objValue7, Object objValue8, Object objValue9) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, booleanValue, objValue5, objValue6, objValue7, objValue8, objValue9};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, boolean booleanValue) {
    return new Object[]{objValue, value, value2, value3, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, boolean booleanValue) {
    return new Object[]{longValue, objValue, objValue2, booleanValue};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{value, value2, value3, objValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, int value4) {
    return new Object[]{objValue, value, value2, value3, value4};
  }

  public static Object[] pack(long longValue, Object objValue, int value) {
    return new Object[]{longValue, objValue, value};
  }

  /**
   * pack(1, 2) binds here because this is the most specific match. If this overload were removed,
   * the same call would have to choose between pack(int, long) and pack(long, int), neither more
   * specific, and would no longer compile. Adding or removing overloads can therefore silently
   * change which signature a call uses, and with it the boxed types in the array.
   */
  public static Object[] pack(int value, int value2) {
    return new Object[]{value, value2};
  }

  public static Object[] pack(Object objValue, int value, int value2) {
    return new Object[]{objValue, value, value2};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5, Object objValue6) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, objValue5, objValue6};
  }

  public static Object[] pack(boolean booleanValue, Object objValue, long longValue, Object objValue2) {
    return new Object[]{booleanValue, objValue, longValue, objValue2};
  }

  public static Object[] pack(Object objValue, short value, Object objValue2, int value2, Object objValue3, Object objValue4, int value3) {
    return new Object[]{objValue, value, objValue2, value2, objValue3, objValue4, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, Object objValue5, Object objValue6, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, objValue5, objValue6, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5) {
    return new Object[]{longValue, objValue, objValue2, objValue3, objValue4, objValue5};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, long longValue, Object objValue5) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, longValue, objValue5};
  }

  public static Object[] pack(Object objValue, short value, Object objValue2, Object objValue3, int value2, Object objValue4, int value3, boolean booleanValue) {
    return new Object[]{objValue, value, objValue2, objValue3, value2, objValue4, value3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, int value2, long longValue, boolean booleanValue, Object objValue3) {
    return new Object[]{objValue, objValue2, value, value2, longValue, booleanValue, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, int value, boolean booleanValue, Object objValue5) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, value, booleanValue, objValue5};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, Object objValue4, Object objValue5) {
    return new Object[]{objValue, objValue2, longValue, objValue3, objValue4, objValue5};
  }

  /**
   * The char is boxed to Character, not Integer. A receiver that checks slot classes will see, for
   * example, Character 'a' rather than Integer 97.
   */
  public static Object[] pack(Object objValue, char value, long longValue) {
    return new Object[]{objValue, value, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, short value, Object objValue4, int value2, int value3) {
    return new Object[]{objValue, objValue2, objValue3, value, objValue4, value2, value3};
  }

  public static Object[] pack(Object objValue, int value, long longValue, int value2) {
    return new Object[]{objValue, value, longValue, value2};
  }

  /**
   * Slot 3 is a Character. This overload differs from pack(short, int, int, int) only in the last
   * parameter type, so an int literal there binds to the int version.
   */
  public static Object[] pack(short value, int value2, int value3, char value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, int value2, int value3, int value4) {
    return new Object[]{objValue, objValue2, value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, int value, Object objValue2, int value2, int value3) {
    return new Object[]{objValue, value, objValue2, value2, value3};
  }

  public static Object[] pack(Object objValue, int value, long longValue) {
    return new Object[]{objValue, value, longValue};
  }

  /**
   * An int argument does not bind to the byte parameter, and no pack(Object, int) overload exists.
   * Callers must pass a byte-typed value such as (byte) 5, which is stored as a Byte.
   */
  public static Object[] pack(Object objValue, byte value) {
    return new Object[]{objValue, value};
  }

  /**
   * The last slot is a Byte, and as above it needs a byte-typed argument.
   */
  public static Object[] pack(Object objValue, int value, int value2, byte value3) {
    return new Object[]{objValue, value, value2, value3};
  }

  public static Object[] pack(Object objValue, long longValue, int value, int value2) {
    return new Object[]{objValue, longValue, value, value2};
  }

  public static Object[] pack(long longValue, Object objValue, int value, int value2) {
    return new Object[]{longValue, objValue, value, value2};
  }

  public static Object[] pack(int value, Object objValue, long longValue) {
    return new Object[]{value, objValue, longValue};
  }

  public static Object[] pack(long longValue, int value, Object objValue) {
    return new Object[]{longValue, value, objValue};
  }

  public static Object[] pack(int value, long longValue, Object objValue) {
    return new Object[]{value, longValue, objValue};
  }

  public static Object[] pack(short value, Object objValue, int value2, Object objValue2, Object objValue3, int value3) {
    return new Object[]{value, objValue, value2, objValue2, objValue3, value3};
  }

  public static Object[] pack(int value, Object objValue, Object objValue2) {
    return new Object[]{value, objValue, objValue2};
  }

  public static Object[] pack(short value, Object objValue, int value2, int value3, int value4) {
    return new Object[]{value, objValue, value2, value3, value4};
  }

  /**
   * Mirror of pack(int, long): the slot order follows the parameter order, so here slot 0 is the
   * Long and slot 1 the Integer.
   */
  public static Object[] pack(long longValue, int value) {
    return new Object[]{longValue, value};
  }

  public static Object[] pack(long longValue, int value, Object objValue, Object objValue2) {
    return new Object[]{longValue, value, objValue, objValue2};
  }

  public static Object[] pack(int value, long longValue, int value2, int value3, Object objValue) {
    return new Object[]{value, longValue, value2, value3, objValue};
  }

  public static Object[] pack(int value, Object objValue, Object objValue2, long longValue, Object objValue3, int value2, Object objValue4) {
    return new Object[]{value, objValue, objValue2, longValue, objValue3, value2, objValue4};
  }

  public static Object[] pack(long longValue, int value, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{longValue, value, objValue, objValue2, objValue3};
  }

  public static Object[] pack(int value, short value2, int value3, int value4, Object objValue, int value5) {
    return new Object[]{value, value2, value3, value4, objValue, value5};
  }

  public static Object[] pack(int value, int value2, Object objValue, Object objValue2, long longValue) {
    return new Object[]{value, value2, objValue, objValue2, longValue};
  }

  public static Object[] pack(int value, Object objValue, long longValue, Object objValue2) {
    return new Object[]{value, objValue, longValue, objValue2};
  }

  public static Object[] pack(int value, long longValue, Object objValue, int value2) {
    return new Object[]{value, longValue, objValue, value2};
  }

  public static Object[] pack(int value, int value2, int value3, long longValue, Object objValue) {
    return new Object[]{value, value2, value3, longValue, objValue};
  }

  public static Object[] pack(int value, short value2, Object objValue, int value3, int value4, Object objValue2) {
    return new Object[]{value, value2, objValue, value3, value4, objValue2};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, int value4) {
    return new Object[]{value, value2, value3, objValue, value4};
  }

  public static Object[] pack(short value, int value2, int value3, int value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(int value, long longValue, int value2, int value3) {
    return new Object[]{value, longValue, value2, value3};
  }

  public static Object[] pack(int value, int value2, int value3, Object objValue) {
    return new Object[]{value, value2, value3, objValue};
  }

  /**
   * Slot 1 is a Character. A call such as pack(5L, 'x') binds here, not to pack(long, int).
   */
  public static Object[] pack(long longValue, char value) {
    return new Object[]{longValue, value};
  }

  public static Object[] pack(short value, int value2, int value3, boolean booleanValue, int value4) {
    return new Object[]{value, value2, value3, booleanValue, value4};
  }

  public static Object[] pack(boolean booleanValue, int value, Object objValue, long longValue) {
    return new Object[]{booleanValue, value, objValue, longValue};
  }

  public static Object[] pack(int value, int value2, long longValue) {
    return new Object[]{value, value2, longValue};
  }

  public static Object[] pack(int value, Object objValue, int value2) {
    return new Object[]{value, objValue, value2};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, long longValue) {
    return new Object[]{objValue, objValue2, value, longValue};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, int value4) {
    return new Object[]{value, value2, objValue, value3, value4};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, int value) {
    return new Object[]{longValue, objValue, objValue2, value};
  }

  /**
   * The last slot is a Byte. A call with an int in that position binds instead to pack(long,
   * Object, int), if the middle argument fits.
   */
  public static Object[] pack(long longValue, Object objValue, byte value) {
    return new Object[]{longValue, objValue, value};
  }

  /**
   * Seven slots mixing every boxed kind except Short and Character: Boolean, Integer, reference,
   * Integer, Long, Integer, Byte.
   */
  public static Object[] pack(boolean booleanValue, int value, Object objValue, int value2, long longValue, int value3, byte value4) {
    return new Object[]{booleanValue, value, objValue, value2, longValue, value3, value4};
  }

  public static Object[] pack(boolean booleanValue, int value, long longValue) {
    return new Object[]{booleanValue, value, longValue};
  }

  public static Object[] pack(Object objValue, int value, int value2, long longValue) {
    return new Object[]{objValue, value, value2, longValue};
  }

   /**
    * Boxes the arguments into a new array in parameter order, so element types are Short, Integer,
    * Long and Integer.
    */
   public static Object[] pack(short first, int second, long third, int fourth) {
      return new Object[]{first, second, third, fourth};
   }

   /**
    * Boxes into a new two-element array: Byte, then Long.
    */
   public static Object[] packArgs(byte first, long second) {
      return new Object[]{first, second};
   }

   /**
    * Boxes into a new six-element array in parameter order. The third element is stored as given,
    * without boxing.
    */
   public static Object[] packArgs(long first, short second, Object third, int fourth, int fifth, int sixth) {
      return new Object[]{first, second, third, fourth, fifth, sixth};
   }

   /**
    * Boxes into a new five-element array: Short, Integer, Long, Integer, Long.
    */
   public static Object[] packArgs(short first, int second, long third, int fourth, long fifth) {
      return new Object[]{first, second, third, fourth, fifth};
   }

   /**
    * Boxes three ints into a new array of Integer values.
    */
   public static Object[] packArgs(int first, int second, int third) {
      return new Object[]{first, second, third};
   }

   /**
    * Returns a new four-element array: a Long, the second object as given, an Integer, and the
    * fourth object as given.
    */
   public static Object[] pack(long first, Object second, int third, Object fourth) {
      return new Object[]{first, second, third, fourth};
   }

   /**
    * Returns a new seven-element array. Primitive arguments become Short and Integer, and the
    * object arguments are stored as given.
    */
   public static Object[] packArgs(short first, Object second, int third, int fourth, int fifth, int sixth, Object seventh) {
      return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
   }

   /**
    * Returns a new six-element array in parameter order. The two object arguments are stored as
    * given.
    */
   public static Object[] packArgs(Object first, int second, int third, Object fourth, long fifth, int sixth) {
      return new Object[]{first, second, third, fourth, fifth, sixth};
   }

   /**
    * Returns a new three-element array: a Long, the object as given, and a Character.
    */
   public static Object[] packArgs(long first, Object second, char third) {
      return new Object[]{first, second, third};
   }

   /**
    * Returns a new four-element array: an Integer followed by the three objects as given.
    */
   public static Object[] packArgs(int first, Object second, Object third, Object fourth) {
      return new Object[]{first, second, third, fourth};
   }

   // Decodes the encoded string selected by id with the given key and caches the result.
   private static String decodeString(int id, int key) {
      // The mask keeps the index in 0..65535, and it must still fall inside encodedStrings. For
      // example, -16486 & 0xFFFF is 49050, so id 49050 maps to index 0 and id 49051 maps to index
      // 1.
      int index = (id ^ -16486) & '\uffff';
      // The cache is keyed by index only. The first key used for an index decides the stored text,
      // and later calls with a different key still get that first result. Without synchronization,
      // concurrent first calls may each decode and each write the slot.
      if (decodedStrings[index] == null) {
         // toCharArray returns a fresh copy, so decoding in place leaves the encoded table
         // untouched.
         char[] chars = encodedStrings[index].toCharArray();
         int seed;
         // Only the low byte of the first character picks the seed. An empty encoded string throws
         // ArrayIndexOutOfBoundsException here. The selector character is itself decoded by the
         // loop below and stays part of the result.
         switch (chars[0] & 255) {
            case 0:
               seed = 12;
               break;
            case 1:
               seed = 170;
               break;
            case 2:
               seed = 241;
               break;
            case 3:
               seed = 6;
               break;
            case 4:
               seed = 26;
               break;
            case 5:
               seed = 104;
               break;
            case 6:
               seed = 212;
               break;
            case 7:
               seed = 4;
               break;
            case 8:
               seed = 90;
               break;
            case 9:
               seed = 35;
               break;
            case 10:
               seed = 229;
               break;
            case 11:
               seed = 5;
               break;
            case 12:
               seed = 200;
               break;
            case 13:
               seed = 41;
               break;
            case 14:
               seed = 254;
               break;
            case 15:
               seed = 51;
               break;
            case 16:
               seed = 236;
               break;
            case 17:
               seed = 177;
               break;
            case 18:
               seed = 238;
               break;
            case 19:
               seed = 49;
               break;
            case 20:
               seed = 42;
               break;
            case 21:
               seed = 69;
               break;
            case 22:
               seed = 65;
               break;
            case 23:
               seed = 82;
               break;
            case 24:
               seed = 11;
               break;
            case 25:
               seed = 96;
               break;
            case 26:
               seed = 248;
               break;
            case 27:
               seed = 206;
               break;
            case 28:
               seed = 197;
               break;
            case 29:
               seed = 151;
               break;
            case 30:
               seed = 150;
               break;
            case 31:
               seed = 209;
               break;
            case 32:
               seed = 167;
               break;
            case 33:
               seed = 252;
               break;
            case 34:
               seed = 144;
               break;
            case 35:
               seed = 246;
               break;
            case 36:
               seed = 192;
               break;
            case 37:
               seed = 182;
               break;
            case 38:
               seed = 28;
               break;
            case 39:
               seed = 155;
               break;
            case 40:
               seed = 126;
               break;
            case 41:
               seed = 204;
               break;
            case 42:
               seed = 191;
               break;
            case 43:
               seed = 29;
               break;
            case 44:
               seed = 10;
               break;
            case 45:
               seed = 123;
               break;
            case 46:
               seed = 67;
               break;
            case 47:
               seed = 203;
               break;
            case 48:
               seed = 112;
               break;
            case 49:
               seed = 74;
               break;
            case 50:
               seed = 64;
               break;
            case 51:
               seed = 94;
               break;
            case 52:
               seed = 199;
               break;
            case 53:
               seed = 27;
               break;
            case 54:
               seed = 43;
               break;
            case 55:
               seed = 77;
               break;
            case 56:
               seed = 214;
               break;
            case 57:
               seed = 169;
               break;
            case 58:
               seed = 251;
               break;
            case 59:
               seed = 133;
               break;
            case 60:
               seed = 110;
               break;
            case 61:
               seed = 179;
               break;
            case 62:
               seed = 24;
               break;
            case 63:
               seed = 195;
               break;
            case 64:
               seed = 148;
               break;
            case 65:
               seed = 113;
               break;
            case 66:
               seed = 239;
               break;
            case 67:
               seed = 102;
               break;
            case 68:
               seed = 93;
               break;
            case 69:
               seed = 202;
               break;
            case 70:
               seed = 66;
               break;
            case 71:
               seed = 111;
               break;
            case 72:
               seed = 37;
               break;
            case 73:
               seed = 81;
               break;
            case 74:
               seed = 176;
               break;
            case 75:
               seed = 213;
               break;
            case 76:
               seed = 71;
               break;
            case 77:
               seed = 109;
               break;
            case 78:
               seed = 91;
               break;
            case 79:
               seed = 106;
               break;
            case 80:
               seed = 22;
               break;
            case 81:
               seed = 48;
               break;
            case 82:
               seed = 171;
               break;
            case 83:
               seed = 173;
               break;
            case 84:
               seed = 216;
               break;
            case 85:
               seed = 244;
               break;
            case 86:
               seed = 32;
               break;
            case 87:
               seed = 255;
               break;
            case 88:
               seed = 249;
               break;
            case 89:
               seed = 122;
               break;
            case 90:
               seed = 15;
               break;
            case 91:
               seed = 174;
               break;
            case 92:
               seed = 7;
               break;
            case 93:
               seed = 219;
               break;
            case 94:
               seed = 142;
               break;
            case 95:
               seed = 145;
               break;
            case 96:
               seed = 115;
               break;
            case 97:
               seed = 162;
               break;
            case 98:
               seed = 139;
               break;
            case 99:
               seed = 242;
               break;
            case 100:
               seed = 128;
               break;
            case 101:
               seed = 215;
               break;
            case 102:
               seed = 33;
               break;
            case 103:
               seed = 116;
               break;
            case 104:
               seed = 161;
               break;
            case 105:
               seed = 198;
               break;
            case 106:
               seed = 243;
               break;
            case 107:
               seed = 52;
               break;
            case 108:
               seed = 99;
               break;
            case 109:
               seed = 118;
               break;
            case 110:
               seed = 38;
               break;
            case 111:
               seed = 180;
               break;
            case 112:
               seed = 134;
               break;
            case 113:
               seed = 87;
               break;
            case 114:
               seed = 46;
               break;
            case 115:
               seed = 9;
               break;
            case 116:
               seed = 63;
               break;
            case 117:
               seed = 50;
               break;
            case 118:
               seed = 56;
               break;
            case 119:
               seed = 253;
               break;
            case 120:
               seed = 159;
               break;
            case 121:
               seed = 85;
               break;
            case 122:
               seed = 53;
               break;
            case 123:
               seed = 21;
               break;
            case 124:
               seed = 25;
               break;
            case 125:
               seed = 58;
               break;
            case 126:
               seed = 250;
               break;
            case 127:
               seed = 189;
               break;
            case 128:
               seed = 223;
               break;
            case 129:
               seed = 220;
               break;
            case 130:
               seed = 13;
               break;
            case 131:
               seed = 143;
               break;
            case 132:
               seed = 103;
               break;
            case 133:
               seed = 152;
               break;
            case 134:
               seed = 190;
               break;
            case 135:
               seed = 86;
               break;
            case 136:
               seed = 240;
               break;
            case 137:
               seed = 237;
               break;
            case 138:
               seed = 3;
               break;
            case 139:
               seed = 36;
               break;
            case 140:
               seed = 225;
               break;
            case 141:
               seed = 101;
               break;
            case 142:
               seed = 88;
               break;
            case 143:
               seed = 222;
               break;
            case 144:
               seed = 34;
               break;
            case 145:
               seed = 14;
               break;
            case 146:
               seed = 92;
               break;
            case 147:
               seed = 193;
               break;
            case 148:
               seed = 235;
               break;
            case 149:
               seed = 156;
               break;
            case 150:
               seed = 59;
               break;
            case 151:
               seed = 117;
               break;
            case 152:
               seed = 17;
               break;
            case 153:
               seed = 231;
               break;
            case 154:
               seed = 194;
               break;
            case 155:
               seed = 72;
               break;
            case 156:
               seed = 114;
               break;
            case 157:
               seed = 140;
               break;
            case 158:
               seed = 234;
               break;
            case 159:
               seed = 226;
               break;
            case 160:
               seed = 149;
               break;
            case 161:
               seed = 163;
               break;
            case 162:
               seed = 1;
               break;
            case 163:
               seed = 247;
               break;
            case 164:
               seed = 218;
               break;
            case 165:
               seed = 68;
               break;
            case 166:
               seed = 136;
               break;
            case 167:
               seed = 208;
               break;
            case 168:
               seed = 80;
               break;
            case 169:
               seed = 135;
               break;
            case 170:
               seed = 166;
               break;
            case 171:
               seed = 2;
               break;
            case 172:
               seed = 70;
               break;
            case 173:
               seed = 30;
               break;
            case 174:
               seed = 147;
               break;
            case 175:
               seed = 129;
               break;
            case 176:
               seed = 39;
               break;
            case 177:
               seed = 19;
               break;
            case 178:
               seed = 47;
               break;
            case 179:
               seed = 105;
               break;
            case 180:
               seed = 0;
               break;
            case 181:
               seed = 205;
               break;
            case 182:
               seed = 172;
               break;
            case 183:
               seed = 186;
               break;
            case 184:
               seed = 211;
               break;
            case 185:
               seed = 130;
               break;
            case 186:
               seed = 217;
               break;
            case 187:
               seed = 187;
               break;
            case 188:
               seed = 154;
               break;
            case 189:
               seed = 137;
               break;
            case 190:
               seed = 233;
               break;
            case 191:
               seed = 201;
               break;
            case 192:
               seed = 78;
               break;
            case 193:
               seed = 45;
               break;
            case 194:
               seed = 44;
               break;
            case 195:
               seed = 84;
               break;
            case 196:
               seed = 207;
               break;
            case 197:
               seed = 120;
               break;
            case 198:
               seed = 185;
               break;
            case 199:
               seed = 157;
               break;
            case 200:
               seed = 188;
               break;
            case 201:
               seed = 40;
               break;
            case 202:
               seed = 31;
               break;
            case 203:
               seed = 89;
               break;
            case 204:
               seed = 131;
               break;
            case 205:
               seed = 196;
               break;
            case 206:
               seed = 100;
               break;
            case 207:
               seed = 121;
               break;
            case 208:
               seed = 227;
               break;
            case 209:
               seed = 178;
               break;
            case 210:
               seed = 184;
               break;
            case 211:
               seed = 153;
               break;
            case 212:
               seed = 107;
               break;
            case 213:
               seed = 97;
               break;
            case 214:
               seed = 98;
               break;
            case 215:
               seed = 23;
               break;
            case 216:
               seed = 141;
               break;
            case 217:
               seed = 175;
               break;
            case 218:
               seed = 79;
               break;
            case 219:
               seed = 158;
               break;
            case 220:
               seed = 183;
               break;
            case 221:
               seed = 76;
               break;
            case 222:
               seed = 125;
               break;
            case 223:
               seed = 62;
               break;
            case 224:
               seed = 54;
               break;
            case 225:
               seed = 18;
               break;
            case 226:
               seed = 245;
               break;
            case 227:
               seed = 146;
               break;
            case 228:
               seed = 83;
               break;
            case 229:
               seed = 75;
               break;
            case 230:
               seed = 8;
               break;
            case 231:
               seed = 221;
               break;
            case 232:
               seed = 168;
               break;
            case 233:
               seed = 165;
               break;
            case 234:
               seed = 20;
               break;
            case 235:
               seed = 210;
               break;
            case 236:
               seed = 61;
               break;
            case 237:
               seed = 132;
               break;
            case 238:
               seed = 124;
               break;
            case 239:
               seed = 160;
               break;
            case 240:
               seed = 224;
               break;
            case 241:
               seed = 55;
               break;
            case 242:
               seed = 138;
               break;
            case 243:
               seed = 95;
               break;
            case 244:
               seed = 230;
               break;
            case 245:
               seed = 60;
               break;
            case 246:
               seed = 57;
               break;
            case 247:
               seed = 73;
               break;
            case 248:
               seed = 228;
               break;
            case 249:
               seed = 119;
               break;
            case 250:
               seed = 16;
               break;
            case 251:
               seed = 164;
               break;
            case 252:
               seed = 232;
               break;
            case 253:
               seed = 181;
               break;
            case 254:
               seed = 127;
               break;
            // Cases cover 0..254, so this branch is reached only for a selector byte of 255.
            default:
               seed = 108;
         }

         // The low byte of key minus the seed, taken mod 256. For example, key 0x1234 with seed 12
         // gives 52 - 12 = 40, and a low byte of 5 with seed 12 gives -7 + 256 = 249.
         int evenKey = (key & 255) - seed;
         // Adding 256 once is enough, because both operands are in 0..255 and the difference can
         // be no lower than -255.
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The second byte of key minus the seed, mod 256. Bits above 16 are ignored. For key
         // 0x1234 with seed 12 this gives 18 - 12 = 6.
         int oddKey = ((key & '\uffff') >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            // Even and odd positions use two independent keys, so each lane's key only follows the
            // characters at its own parity.
            int parity = i % 2;
            char current = chars[i];
            if (parity == 0) {
               // Only the low 8 bits of the character change, because the key is in 0..255. Any
               // higher bits pass through unchanged.
               chars[i] = (char)(current ^ evenKey);
               // The key advances from the decoded character just written, not the encoded one.
               // Characters must therefore be processed strictly in order, and changing one
               // encoded character alters every later character in the same parity lane. The
               // rotation is within 8 bits: 40 becomes 5, and 6 becomes 192, before the XOR.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         // The result is interned, so every decoded value equal to another string shares the JVM's
         // canonical instance. The slot is filled only after the whole array is decoded.
         decodedStrings[index] = (new String(chars)).intern();
      }

      // Returns the cached value on every call after the first for this index, regardless of the
      // key passed.
      return decodedStrings[index];
   }
}
