package com.jetbrains.codeWithMe.certificates;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Holds a byte payload plus static lookup state. The two string arrays are index-aligned: a slot
 * in decodedCache stays null until the matching encodedStrings entry is decoded.
 */
public class CertChainValidator {
    private final byte[] payload;
    private static final BouncyCastleProvider provider;
    public static final String pathValidatorName;
    private static final String certStoreType;
    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    /**
     * Concatenates every array in iteration order, then appends one decoded suffix encoded as
     * UTF-8. An empty collection yields only the suffix bytes.
     */
    private static byte[] joinBytes(Collection<byte[]> collection) {
        long seed = 21367301005471L;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // A null element inside the collection fails here, because write dereferences the
            // array.
            for (byte[] bytes : collection) {
                outputStream.write(bytes);
            }

            // The arguments are fixed expressions, so this always resolves to the same cache slot
            // and the same decoded suffix on every call.
            String suffix = decode(161347170 - (char) -30320, -161347170 - -(char) -17751, (int) seed);
            outputStream.write(suffix.getBytes(StandardCharsets.UTF_8));

            // Returns a fresh array each time, so callers cannot alter shared state through the
            // result.
            return outputStream.toByteArray();
        } catch (IOException e) {
            // ByteArrayOutputStream writes to memory, but write(byte[]) still declares
            // IOException, so the checked exception is wrapped here to keep the signature
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns its argument unchanged without throwing it.
     */
    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes an obfuscated string constant and caches the result.
    private static String decode(int id, int seed, int mask) {
        // Folds the mask into the id and keeps the low 16 bits, so the index always lies in
        // 0..65535. Every reachable result must be a valid index into both arrays, or the lookup
        // throws ArrayIndexOutOfBoundsException.
        id = (id ^ mask ^ 0xffff8c5c) & 0xffff;

        // Decoding runs only on the first request for a slot. The check and the write are not
        // synchronized, so two threads may both decode; they store equal interned strings, so the
        // result is the same.
        if (decodedCache[id] == null) {
            // An empty encoded entry makes charArray[0] throw ArrayIndexOutOfBoundsException. Each
            // entry needs at least one char.
            char[] charArray = encodedStrings[id].toCharArray();
            // Only the low byte of the first char selects the shift value. Any first char with the
            // same low byte picks the same row.
            int shift = switch (charArray[0] & 255) {
                case 0 -> 180;
                case 1 -> 207;
                case 2 -> 20;
                case 3 -> 45;
                case 4 -> 255;
                case 5 -> 142;
                case 6 -> 240;
                case 7 -> 68;
                case 8 -> 211;
                case 9 -> 248;
                case 10 -> 66;
                case 11 -> 5;
                case 12 -> 52;
                case 13 -> 236;
                case 14 -> 140;
                case 15 -> 118;
                case 16 -> 245;
                case 17 -> 254;
                case 18 -> 209;
                case 19 -> 138;
                case 20 -> 88;
                case 21 -> 185;
                case 22 -> 165;
                case 23 -> 116;
                case 24 -> 189;
                case 25 -> 70;
                case 26 -> 92;
                case 27 -> 203;
                case 28 -> 107;
                case 29 -> 48;
                case 30 -> 253;
                case 31 -> 145;
                case 32 -> 113;
                case 33 -> 249;
                case 34 -> 1;
                case 35 -> 190;
                case 36 -> 85;
                case 37 -> 61;
                case 38 -> 79;
                case 39 -> 80;
                case 40 -> 83;
                case 41 -> 171;
                case 42 -> 192;
                case 43 -> 21;
                case 44 -> 23;
                case 45 -> 186;
                case 46 -> 152;
                case 47 -> 30;
                case 48 -> 111;
                case 49 -> 137;
                case 50 -> 163;
                case 51 -> 228;
                case 52 -> 222;
                case 53 -> 149;
                case 54 -> 177;
                case 55 -> 86;
                case 56 -> 160;
                case 57 -> 29;
                case 58 -> 126;
                case 59 -> 94;
                case 60 -> 170;
                case 61 -> 49;
                case 62 -> 224;
                case 63 -> 205;
                case 64 -> 131;
                case 65 -> 67;
                case 66 -> 247;
                case 67 -> 199;
                case 68 -> 39;
                case 69 -> 27;
                case 70 -> 46;
                case 71 -> 143;
                case 72 -> 221;
                case 73 -> 127;
                case 74 -> 55;
                case 75 -> 16;
                case 76 -> 173;
                case 77 -> 176;
                case 78 -> 166;
                case 79 -> 244;
                case 80 -> 40;
                case 81 -> 64;
                case 82 -> 168;
                case 83 -> 234;
                case 84 -> 101;
                case 85 -> 78;
                case 86 -> 12;
                case 87 -> 219;
                case 88 -> 188;
                case 89 -> 128;
                case 90 -> 230;
                case 91 -> 206;
                case 92 -> 135;
                case 93 -> 108;
                case 94 -> 216;
                case 95 -> 167;
                case 96 -> 252;
                case 97 -> 47;
                case 98 -> 42;
                case 99 -> 71;
                case 100 -> 84;
                case 101 -> 26;
                case 102 -> 198;
                case 103 -> 133;
                case 104 -> 65;
                case 105 -> 151;
                case 106 -> 242;
                case 107 -> 72;
                case 108 -> 90;
                case 109 -> 246;
                case 110 -> 184;
                case 111 -> 2;
                case 112 -> 102;
                case 113 -> 106;
                case 114 -> 148;
                case 115 -> 6;
                case 116 -> 191;
                case 117 -> 103;
                case 118 -> 237;
                case 119 -> 28;
                case 120 -> 125;
                case 121 -> 50;
                case 122 -> 81;
                case 123 -> 239;
                case 124 -> 232;
                case 125 -> 59;
                case 126 -> 231;
                case 127 -> 217;
                case 128 -> 154;
                case 129 -> 73;
                case 130 -> 91;
                case 131 -> 213;
                case 132 -> 158;
                case 133 -> 18;
                case 134 -> 24;
                case 135 -> 179;
                case 136 -> 36;
                case 137 -> 197;
                case 138 -> 235;
                case 139 -> 132;
                case 140 -> 250;
                case 141 -> 251;
                case 142 -> 196;
                case 143 -> 204;
                case 144 -> 157;
                case 145 -> 87;
                case 146 -> 194;
                case 147 -> 35;
                case 148 -> 223;
                case 149 -> 105;
                case 150 -> 159;
                case 151 -> 144;
                case 152 -> 121;
                case 153 -> 14;
                case 154 -> 11;
                case 155 -> 119;
                case 156 -> 226;
                case 157 -> 34;
                case 158 -> 109;
                case 159 -> 4;
                case 160 -> 3;
                case 161 -> 136;
                case 162 -> 33;
                case 163 -> 0;
                case 164 -> 13;
                case 165 -> 147;
                case 166 -> 10;
                case 167 -> 214;
                case 168 -> 115;
                case 169 -> 174;
                case 170 -> 130;
                case 171 -> 225;
                case 172 -> 201;
                case 173 -> 58;
                case 174 -> 229;
                case 175 -> 187;
                case 176 -> 164;
                case 177 -> 124;
                case 178 -> 15;
                case 179 -> 220;
                case 180 -> 200;
                case 181 -> 96;
                case 182 -> 155;
                case 183 -> 134;
                case 184 -> 89;
                case 185 -> 69;
                case 186 -> 74;
                case 187 -> 218;
                case 188 -> 129;
                case 189 -> 169;
                case 190 -> 110;
                case 191 -> 139;
                case 192 -> 212;
                case 193 -> 57;
                case 194 -> 37;
                case 195 -> 82;
                case 196 -> 17;
                case 197 -> 193;
                case 198 -> 38;
                case 199 -> 56;
                case 200 -> 76;
                case 201 -> 41;
                case 202 -> 44;
                case 203 -> 100;
                case 204 -> 32;
                case 205 -> 97;
                case 206 -> 243;
                case 207 -> 178;
                case 208 -> 183;
                case 209 -> 162;
                case 210 -> 9;
                case 211 -> 122;
                case 212 -> 51;
                case 213 -> 123;
                case 214 -> 233;
                case 215 -> 215;
                case 216 -> 227;
                case 217 -> 156;
                case 218 -> 202;
                case 219 -> 95;
                case 220 -> 99;
                case 221 -> 241;
                case 222 -> 54;
                case 223 -> 210;
                case 224 -> 182;
                case 225 -> 60;
                case 226 -> 43;
                case 227 -> 153;
                case 228 -> 141;
                case 229 -> 63;
                case 230 -> 22;
                case 231 -> 77;
                case 232 -> 62;
                case 233 -> 238;
                case 234 -> 8;
                case 235 -> 161;
                case 236 -> 175;
                case 237 -> 7;
                case 238 -> 150;
                case 239 -> 93;
                case 240 -> 195;
                case 241 -> 104;
                case 242 -> 53;
                case 243 -> 208;
                case 244 -> 146;
                case 245 -> 120;
                case 246 -> 172;
                case 247 -> 114;
                case 248 -> 25;
                case 249 -> 31;
                case 250 -> 19;
                case 251 -> 112;
                case 252 -> 117;
                case 253 -> 181;
                case 254 -> 98;
                default -> 75;
            };
            // From here on, mask holds seed ^ mask. The low 16 bits of this value feed the two
            // starting keys.
            mask = seed ^ mask;
            // Binary minus binds tighter than &, so this evaluates ((mask & 255) - shift) & 255.
            // For example, with a low byte of 10 and a shift of 20, the result is -10 & 255 = 246.
            int evenKey = (mask & 255) - shift & 255;
            // Takes bits 8..15 of the combined mask as the odd-position key and applies the same
            // subtract-and-wrap rule.
            int oddKey = ((mask & '\uffff') >>> 8) - shift & 255;
            // Even and odd positions each use their own rolling key, so the two key streams never
            // mix. Position 0 is transformed like the rest of the characters, even though its raw
            // value also chose the shift.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] = (char) (charArray[i] ^ evenKey);
                    // Rotates the 8-bit key right by 3, then XORs in the character just produced.
                    // For example, a key of 1 rotates to 32 before the XOR. Because the key
                    // depends on the output, every later even character depends on all earlier
                    // even ones.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 255;
                } else {
                    charArray[i] = (char) (charArray[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 255;
                }
            }
            // Interning makes repeated results share a single String instance. The cached value is
            // what every later call returns for this slot.
            decodedCache[id] = new String(charArray).intern();
        }

        return decodedCache[id];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
