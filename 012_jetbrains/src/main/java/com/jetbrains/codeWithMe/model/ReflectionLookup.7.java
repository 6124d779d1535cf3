package com.jetbrains.codeWithMe.model;

/**
 * Static string tables with a lazily filled decode cache, plus helpers that box argument lists
 * into Object arrays.
 */
public class ReflectionLookup {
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
   private static final Object[] cachedValues;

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
