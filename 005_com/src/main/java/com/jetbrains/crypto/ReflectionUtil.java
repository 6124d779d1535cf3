/*
 * Builds a text description of an object from its JavaBean properties: the class's simple name
 * followed by name and value pairs read through each property's getter. The introspector collects
 * each class's properties once, drops excluded names and caches the list, and a per-class handle
 * to an optional formatting method is cached the same way. Fixed text pieces, such as separators,
 * the excluded names and the formatting method's name, are held in encoded form, built by the
 * static initializer and turned into readable text on demand by decode, which keeps each result.
 * propertiesOf and describe each take a long id and XOR it with constants to get the keys they
 * pass to the next call.
 */
package com.jetbrains.crypto;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * All members are static, so the caches and decoded texts are shared by every caller in the class
 * loader.
 */
public class ReflectionUtil {
    /**
     * Maps each described class to its filtered property list; filled by propertiesOf and never
     * cleared, so later changes to the excluded names do not reach classes already cached.
     */
    private static final ConcurrentHashMap<Class, List<MethodDescriptor>> propertyCache;
    /**
     * Maps a class to the handle of its formatting method; a class lacking the method is not
     * stored, so its lookup is repeated on every property of every call.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> methodHandleCache;
    // property names that are left out when collecting properties
    private static Set<String> knownNames;
    /**
     * Encoded text chunks in the order the static block produced them; decode reads a chunk by
     * slot number.
     */
    private static final String[] encodedStrings;
    /**
     * Same length as the encoded array; a slot stays null until decode first fills it.
     */
    private static final String[] decodedStrings;

    static {
        // Only the low 32 bits of this key are used, through the int casts passed to decode as its
        // third argument.
        long key = 24267983538879L;
        String[] strings = new String[10];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first chunk only; each later chunk length is read from the character that
        // precedes it.
        int chunkLength = 22;
        // Combined with the position-dependent mask below, so each character is XORed with seed ^
        // mask.
        int seed = 63;
        boolean lastBlock = false;
        // Starts at -1 because the loop increments before reading, so the first chunk begins at 0
        // and later increments step past each length character.
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 characters within a chunk; since XOR is its own
                // inverse, the same step both encodes and decodes.
                switch (index % 7) {
                    case 0:
                        mask = 122;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 112;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 41;
                        break;
                    default:
                        mask = 107;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            // Interned and stored in production order, which fixes the slot number decode later
            // uses for this chunk.
            strings[count++] = new String(chars).intern();
            // Leaves position on the length character of the next chunk, which the increment at
            // the top of the loop then skips.
            position += chunkLength;
            if (position < dataLength) {
                // each further chunk is preceded by its length
                chunkLength = data.charAt(position);
            } else if (lastBlock) {
                // Ends after the second block runs out, so the array holds the chunks of both
                // blocks.
                break;
            } else {
                // the second block uses another chunk length and seed
                data = "";
                dataLength = data.length();
                chunkLength = 7;
                // Reset to -1 so the second block is read from its start in the same way as the
                // first.
                position = -1;
                seed = 85;
                lastBlock = true;
            }
        }
        encodedStrings = strings;
        // Sized like the encoded array so both can be indexed by the same slot.
        decodedStrings = new String[10];
        propertyCache = new ConcurrentHashMap<Class, List<MethodDescriptor>>();
        methodHandleCache = new ConcurrentHashMap<Class, MethodHandle>();
        // Six decode calls fill the excluded-name set, each choosing its slot through its first
        // and third arguments; duplicates would collapse in the set.
        knownNames = new HashSet<String>(Arrays.asList(
                decode(-1418308470 - 8035, -1418308470 - 4186, (int) key),
                decode(-1418308470 - 8036, 1418308470 + 4505, (int) key),
                decode(-1418308470 - 8037, -1418308470 - -3704, (int) key),
                decode(-1418308470 - 8038, -1418308470 - -5260, (int) key),
                decode(-1418308470 - 8031, -1418308470 - -10787, (int) key),
                decode(-1418308470 - 8032, -1418308470 - -1724, (int) key)));
    }

    /**
     * Exact, case-sensitive membership test against the names collected in the static block.
     */
    public static boolean isListed(String name, long id) {
        return knownNames.contains(name);
    }

    /**
     * Returns the cached list when present, otherwise collects and stores it; two first calls for
     * one class can both collect, and the later put replaces the earlier list.
     */
    public static List propertiesOf(long id, Class type) {
        // Derived key handed to collectProperties, which derives its own keys from it in turn.
        long collectKey = id ^ 0x4734fdb40d83L;
        List properties = propertyCache.get(type);
        if (properties != null) {
            return properties;
        }
        properties = collectProperties(type, collectKey);
        propertyCache.put(type, properties);
        return properties;
    }

    /**
     * Uses the bean introspector, so inherited properties, including the one from getClass, are
     * reported unless their name is excluded.
     */
    private static List collectProperties(Class type, long id) {
        long listedKey = id ^ 0x2ddfd20a7c53L;
        long descriptorKey = id ^ 0x6fa8b521b602L;
        try {
            ArrayList list = new ArrayList<>();
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(type).getPropertyDescriptors();
            for (PropertyDescriptor descriptor : descriptors) {
                String name = descriptor.getName();
                if (isListed(name, listedKey)) {
                    continue;
                }
                // Read and write methods are stored as the descriptor returns them, so either may
                // be null when the property lacks that accessor.
                list.add(new MethodDescriptor(name, descriptorKey, descriptor.getPropertyType(),
                        descriptor.getReadMethod(), descriptor.getWriteMethod()));
            }
            return list;
        } catch (Exception e) {
            // Introspection failure is rethrown unchecked, so propertiesOf caches nothing for that
            // class and the next call tries again.
            throw new RuntimeException(e);
        }
    }

    @Nullable
    private static MethodHandle findMethodHandle(Class type, long id) throws NoSuchMethodException, IllegalAccessException {
        // Only successful lookups are ever stored, so a hit here always yields a non-null handle.
        if (methodHandleCache.containsKey(type)) {
            return methodHandleCache.get(type);
        }
        // This lookup carries this class's access rights, so a formatting method not accessible
        // from here counts as missing.
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        try {
            String methodName = decode(-887343900 + -(char) -8774, 887343900 + (char) -9510, (int) id);
            // The method sought takes a property name and its value and returns the text to show
            // for that value.
            MethodType methodType = MethodType.methodType(String.class, String.class, Object.class);
            // A missing method raises NoSuchMethodException and an inaccessible one
            // IllegalAccessException; both are ReflectiveOperationException and lead to null
            // below.
            MethodHandle handle = lookup.findVirtual(type, methodName, methodType);
            methodHandleCache.put(type, handle);
            return handle;
        } catch (ReflectiveOperationException e) {
            // a type without such a method is described with the plain values
            return null;
        }
    }

    /**
     * Builds the class name, then one entry per cached property, each with its name, a decoded
     * joiner and its value text; a null object fails at getClass with a NullPointerException.
     */
    public static String describe(long id, Object object) {
        long listKey = id ^ 0x67dc86e684beL;
        long nameKey = id ^ 0x36ab1034b564L;
        long getterKey = id ^ 0x6b9d9b7f43faL;
        // Splits the 64-bit key into its top 16 bits, bits 16 to 47 and its low 16 bits; for
        // 0x1111222233334444 this gives 0x1111, 0x22223333 and 0x4444.
        int getterKeyHigh = (int) (getterKey >>> 48);
        int getterKeyMiddle = (int) (getterKey << 16 >>> 32);
        int getterKeyLow = (int) (getterKey << 48 >>> 48);
        long handleKey = id ^ 0x6bcec896e39eL;
        StringBuilder builder = new StringBuilder();
        Class type = object.getClass();
        builder.append(type.getSimpleName());
        builder.append("");
        boolean first = true;
        // Properties come from the per-class cache, so introspection runs only on the first call
        // for each class.
        List properties = propertiesOf(listKey, type);
        for (Object entry : properties) {
            MethodDescriptor property = (MethodDescriptor) entry;
            try {
                String propertyName = property.getName(nameKey);
                Method getter = property.getGetter((short) getterKeyHigh, getterKeyMiddle, getterKeyLow);
                // A getter that throws surfaces as InvocationTargetException, which is caught
                // below; the property is then skipped before any separator is written.
                Object value = getter.invoke(object, new Object[0]);

                String valueString;
                // The annotation is looked up on the getter method, not on a field, so only an
                // annotated read method triggers masking.
                Annotation toStringAnnotation = getter.getAnnotation(ToStringField.class);
                if (toStringAnnotation != null) {
                    // annotated values are masked; only an empty value is shown as such
                    if (value == null) {
                        valueString = "";
                    } else {
                        String text = value.toString();
                        // toString is called only to test for emptiness; an exception from it goes
                        // to the Throwable branch and aborts the whole description.
                        valueString = text.isEmpty() ? "" : decode(59636850 - 18365, 59636850 - 22636, (int) id);
                    }
                } else {
                    // Looked up for each property but cached per class after the first success.
                    MethodHandle methodHandle = findMethodHandle(type, handleKey);
                    valueString = methodHandle == null ?
                            String.valueOf(value) :
                            (String) methodHandle.bindTo(object).invokeWithArguments(Arrays.asList(propertyName, value));
                }

                // A separator goes only before the second and later entries actually written,
                // because first turns false only after an entry succeeds.
                if (!first) {
                    builder.append(decode(59636850 - 18364, 59636850 - 16240, (int) id));
                } else {
                    first = false;
                }
                builder.append(propertyName).append(decode(59636850 - 18363, -59636850 - -3448, (int) id))
                        .append(valueString).append("");
            } catch (ReflectiveOperationException e) {
                // A reflective failure only skips this property and is printed; any other
                // throwable wraps into a RuntimeException and ends the call.
                e.printStackTrace();
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
        builder.append("");
        return builder.toString();
    }

    /**
     * Returns the readable text for a slot, decoding it on first use and serving later calls from
     * decodedStrings.
     */
    private static String decode(int index, int seedA, int seedB) {
        // The slot is the low 16 bits of index ^ seedB ^ 0xffffff9c and must fall within the ten
        // slots, or the array access throws.
        int slot = (index ^ seedB ^ 0xffffff9c) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            // The low byte of the first encoded character picks the offset through this fixed
            // 256-entry table; every byte value has exactly one case, with 255 handled by default.
            switch (chars[0] & 0xff) {
                case 0: offset = 151; break;
                case 1: offset = 176; break;
                case 2: offset = 159; break;
                case 3: offset = 17; break;
                case 4: offset = 227; break;
                case 5: offset = 195; break;
                case 6: offset = 66; break;
                case 7: offset = 84; break;
                case 8: offset = 200; break;
                case 9: offset = 98; break;
                case 10: offset = 255; break;
                case 11: offset = 32; break;
                case 12: offset = 2; break;
                case 13: offset = 170; break;
                case 14: offset = 105; break;
                case 15: offset = 165; break;
                case 16: offset = 18; break;
                case 17: offset = 154; break;
                case 18: offset = 117; break;
                case 19: offset = 223; break;
                case 20: offset = 77; break;
                case 21: offset = 215; break;
                case 22: offset = 121; break;
                case 23: offset = 254; break;
                case 24: offset = 226; break;
                case 25: offset = 155; break;
                case 26: offset = 220; break;
                case 27: offset = 125; break;
                case 28: offset = 89; break;
                case 29: offset = 237; break;
                case 30: offset = 148; break;
                case 31: offset = 250; break;
                case 32: offset = 123; break;
                case 33: offset = 158; break;
                case 34: offset = 233; break;
                case 35: offset = 132; break;
                case 36: offset = 62; break;
                case 37: offset = 197; break;
                case 38: offset = 67; break;
                case 39: offset = 236; break;
                case 40: offset = 56; break;
                case 41: offset = 61; break;
                case 42: offset = 53; break;
                case 43: offset = 143; break;
                case 44: offset = 4; break;
                case 45: offset = 228; break;
                case 46: offset = 37; break;
                case 47: offset = 23; break;
                case 48: offset = 160; break;
                case 49: offset = 194; break;
                case 50: offset = 8; break;
                case 51: offset = 76; break;
                case 52: offset = 33; break;
                case 53: offset = 70; break;
                case 54: offset = 1; break;
                case 55: offset = 221; break;
                case 56: offset = 114; break;
                case 57: offset = 214; break;
                case 58: offset = 140; break;
                case 59: offset = 50; break;
                case 60: offset = 113; break;
                case 61: offset = 110; break;
                case 62: offset = 168; break;
                case 63: offset = 130; break;
                case 64: offset = 13; break;
                case 65: offset = 3; break;
                case 66: offset = 219; break;
                case 67: offset = 47; break;
                case 68: offset = 175; break;
                case 69: offset = 182; break;
                case 70: offset = 131; break;
                case 71: offset = 163; break;
                case 72: offset = 205; break;
                case 73: offset = 173; break;
                case 74: offset = 217; break;
                case 75: offset = 55; break;
                case 76: offset = 20; break;
                case 77: offset = 109; break;
                case 78: offset = 203; break;
                case 79: offset = 207; break;
                case 80: offset = 120; break;
                case 81: offset = 16; break;
                case 82: offset = 86; break;
                case 83: offset = 138; break;
                case 84: offset = 83; break;
                case 85: offset = 141; break;
                case 86: offset = 111; break;
                case 87: offset = 27; break;
                case 88: offset = 95; break;
                case 89: offset = 87; break;
                case 90: offset = 0; break;
                case 91: offset = 65; break;
                case 92: offset = 152; break;
                case 93: offset = 247; break;
                case 94: offset = 80; break;
                case 95: offset = 241; break;
                case 96: offset = 124; break;
                case 97: offset = 45; break;
                case 98: offset = 181; break;
                case 99: offset = 238; break;
                case 100: offset = 157; break;
                case 101: offset = 99; break;
                case 102: offset = 48; break;
                case 103: offset = 243; break;
                case 104: offset = 35; break;
                case 105: offset = 57; break;
                case 106: offset = 183; break;
                case 107: offset = 134; break;
                case 108: offset = 172; break;
                case 109: offset = 58; break;
                case 110: offset = 196; break;
                case 111: offset = 246; break;
                case 112: offset = 26; break;
                case 113: offset = 171; break;
                case 114: offset = 234; break;
                case 115: offset = 90; break;
                case 116: offset = 9; break;
                case 117: offset = 209; break;
                case 118: offset = 244; break;
                case 119: offset = 11; break;
                case 120: offset = 91; break;
                case 121: offset = 51; break;
                case 122: offset = 198; break;
                case 123: offset = 128; break;
                case 124: offset = 97; break;
                case 125: offset = 81; break;
                case 126: offset = 161; break;
                case 127: offset = 201; break;
                case 128: offset = 59; break;
                case 129: offset = 150; break;
                case 130: offset = 206; break;
                case 131: offset = 115; break;
                case 132: offset = 218; break;
                case 133: offset = 42; break;
                case 134: offset = 52; break;
                case 135: offset = 96; break;
                case 136: offset = 213; break;
                case 137: offset = 88; break;
                case 138: offset = 193; break;
                case 139: offset = 239; break;
                case 140: offset = 249; break;
                case 141: offset = 24; break;
                case 142: offset = 245; break;
                case 143: offset = 78; break;
                case 144: offset = 103; break;
                case 145: offset = 153; break;
                case 146: offset = 178; break;
                case 147: offset = 21; break;
                case 148: offset = 69; break;
                case 149: offset = 119; break;
                case 150: offset = 14; break;
                case 151: offset = 107; break;
                case 152: offset = 34; break;
                case 153: offset = 190; break;
                case 154: offset = 230; break;
                case 155: offset = 31; break;
                case 156: offset = 30; break;
                case 157: offset = 100; break;
                case 158: offset = 216; break;
                case 159: offset = 92; break;
                case 160: offset = 94; break;
                case 161: offset = 104; break;
                case 162: offset = 186; break;
                case 163: offset = 22; break;
                case 164: offset = 147; break;
                case 165: offset = 144; break;
                case 166: offset = 112; break;
                case 167: offset = 252; break;
                case 168: offset = 102; break;
                case 169: offset = 149; break;
                case 170: offset = 75; break;
                case 171: offset = 189; break;
                case 172: offset = 74; break;
                case 173: offset = 199; break;
                case 174: offset = 46; break;
                case 175: offset = 19; break;
                case 176: offset = 15; break;
                case 177: offset = 188; break;
                case 178: offset = 129; break;
                case 179: offset = 63; break;
                case 180: offset = 167; break;
                case 181: offset = 25; break;
                case 182: offset = 164; break;
                case 183: offset = 229; break;
                case 184: offset = 174; break;
                case 185: offset = 235; break;
                case 186: offset = 231; break;
                case 187: offset = 133; break;
                case 188: offset = 122; break;
                case 189: offset = 210; break;
                case 190: offset = 6; break;
                case 191: offset = 248; break;
                case 192: offset = 127; break;
                case 193: offset = 177; break;
                case 194: offset = 146; break;
                case 195: offset = 126; break;
                case 196: offset = 145; break;
                case 197: offset = 54; break;
                case 198: offset = 224; break;
                case 199: offset = 156; break;
                case 200: offset = 38; break;
                case 201: offset = 68; break;
                case 202: offset = 211; break;
                case 203: offset = 135; break;
                case 204: offset = 60; break;
                case 205: offset = 101; break;
                case 206: offset = 185; break;
                case 207: offset = 118; break;
                case 208: offset = 36; break;
                case 209: offset = 251; break;
                case 210: offset = 82; break;
                case 211: offset = 242; break;
                case 212: offset = 253; break;
                case 213: offset = 116; break;
                case 214: offset = 192; break;
                case 215: offset = 44; break;
                case 216: offset = 191; break;
                case 217: offset = 7; break;
                case 218: offset = 142; break;
                case 219: offset = 64; break;
                case 220: offset = 137; break;
                case 221: offset = 85; break;
                case 222: offset = 179; break;
                case 223: offset = 204; break;
                case 224: offset = 240; break;
                case 225: offset = 28; break;
                case 226: offset = 166; break;
                case 227: offset = 79; break;
                case 228: offset = 29; break;
                case 229: offset = 39; break;
                case 230: offset = 187; break;
                case 231: offset = 5; break;
                case 232: offset = 222; break;
                case 233: offset = 41; break;
                case 234: offset = 43; break;
                case 235: offset = 40; break;
                case 236: offset = 12; break;
                case 237: offset = 232; break;
                case 238: offset = 49; break;
                case 239: offset = 162; break;
                case 240: offset = 108; break;
                case 241: offset = 136; break;
                case 242: offset = 225; break;
                case 243: offset = 184; break;
                case 244: offset = 202; break;
                case 245: offset = 208; break;
                case 246: offset = 10; break;
                case 247: offset = 93; break;
                case 248: offset = 212; break;
                case 249: offset = 72; break;
                case 250: offset = 180; break;
                case 251: offset = 169; break;
                case 252: offset = 73; break;
                case 253: offset = 106; break;
                case 254: offset = 139; break;
                default: offset = 71; break;
            }
            // Both seeds feed every key, so the same slot decodes differently if either differs.
            int mixedSeed = seedA ^ seedB;
            // Low byte minus the offset, wrapped into 0 to 255; a low byte of 16 with offset 20
            // gives -4, then 252.
            int evenKey = (mixedSeed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Second byte of the mixed seed, wrapped the same way, keys the odd positions.
            int oddKey = ((mixedSeed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each carry their own running key, so every output character
            // depends on all earlier characters of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // Rotates the key right by three within a byte, then mixes in the decoded
                    // character; key 0x01 becomes 0x20, and with 'A' (0x41) it becomes 0x61.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached so later calls for this slot return the same instance without
            // decoding again.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
}
