package app.reflect;

import com.intellij.ide.J.G.e5;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemberTable {
    private static final String OBJECT           = "java.lang.Object";


    private static final long   seed = e5.a(6740089075449072209L, -1037448911940927997L, null).a(210996644725858L);

    private static final String[] encrypted;

    private static final String[] decrypted;

    private static final String[] decodedStrings;

    private static final Object[] cache;


    @SuppressWarnings("unchecked")
    private static Class loadClass(long A, long B) {
        // A cache slot holds a String until first use and is then replaced by the resolved Class,
        // so later calls skip Class.forName.
        int capped = resolveString(A, B);
        final Object entry = cache[capped];
        if (entry instanceof String) {
            try {
                cache[capped] = Class.forName(decodedStrings[capped]);
            } catch (Exception xc) {
                // Only the exception text is kept; the original cause is not attached.
                throw new RuntimeException(xc.toString());
            }
        }
        return (Class) cache[capped];
    }

    /**
     * This searches declared fields of any visibility, but only on target itself. The type must
     * match exactly (==), so a subtype or a boxed type does not match.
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
     * This searches depth-first through target and then its superinterfaces recursively. It does
     * not walk superclasses.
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
        // On first use the slot holds the descriptor string; after a successful lookup it holds
        // the Field.
        int capped = resolveString(A, B);
        Field f = null;
        final Object entry = cache[capped];
        if (entry instanceof String) {
            final String data = decodedStrings[capped];
            int p = 0;
            // If the descriptor has fewer than two '\b' separators, indexOf returns -1 and
            // substring throws.
            int q = data.indexOf('\b');
            String cn = data.substring(p, q);
            // Class ids are base-36 numbers.
            Class owner = loadClass(Long.parseLong(cn, 36), 0);
            p = q + 1;
            q = data.indexOf('\b', p);
            String name = data.substring(p, q);
            p = q + 1;
            Class fieldClass = loadClass(Long.parseLong(data.substring(p), 36), 0);

            Class target = owner;
            // A break out of EACH_CLASS skips the throw below. Leaving only the for loop falls
            // through to the exception.
            EACH_CLASS: {
                for (;;) {
                    f = findField(target, name, fieldClass);
                    if (f != null) {
                        cache[capped] = f;
                        break EACH_CLASS;
                    } else {
                        // At each level of the hierarchy, the class's own fields are checked
                        // before its interfaces.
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
                        // The check comes after the search, so java.lang.Object itself is also
                        // searched before giving up.
                        if (target.getName().equals(OBJECT))
                            break;
                        target = target.getSuperclass();
                        // getSuperclass returns null for interfaces and primitives, so the walk
                        // continues from a fixed class instead of dereferencing null.
                        if (target == null)
                            target = loadClass(1792967906644811L, 0);
                    }
                }
                StringBuffer bx = new StringBuffer();
                bx.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(fieldClass.getName())
                        .append(' ').append(name);

                throw new RuntimeException(bx.toString());
            }
        } else {
            f = (Field) entry;
        }
        return f;

    }

    /**
     * Return type and every parameter type must match exactly (==). parmTypes must hold at least
     * parmCount entries.
     */
    private static Method findMethod(Class target, String name, Class returnType, int parmCount,
            Class[] parmTypes) {
        Method[] methods = target.getDeclaredMethods();
        for (Method f : methods) {
            if (f.getName().equals(name) && f.getReturnType() == returnType) {
                Class[] check = f.getParameterTypes();
                if (check.length == parmCount) {
                    int i;
                    // The empty loop body is intended: i stops at the first mismatch, and i ==
                    // parmCount means all parameters matched.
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
     * This recurses depth-first through superinterfaces only.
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
            // After the loop, parmCount equals the total number of '\b' separators minus two. For
            // example, 4 separators give 2.
            do {
                parmCount++;
            } while ((q = data.indexOf('\b', q + 1)) > -1);
            parmCount--;

            Class[] parmTypes = new Class[parmCount];
            Class returnType = null;
            // Ids are read in order, and each one ends at a following '\b'. The last id read is
            // the return type; all earlier ones become parameter types.
            for (int i = 0; i < parmCount + 1; i++) {
                q = data.indexOf('\b', p);
                returnType = loadClass(Long.parseLong(data.substring(p, q), 36), 0);
                if (i < parmCount)
                    parmTypes[i] = returnType;
                p = q + 1;
            }

            Class target = owner;
            // This runs in two passes: the superclass chain up to java.lang.Object first, then the
            // interfaces of each class in that chain. Members declared in classes therefore take
            // precedence over interface members.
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
                    if (target == null) {
                        // The returned class is discarded here. The first pass simply stops when
                        // there is no superclass.
                        loadClass(1792967906644811L, 0);
                        break;
                    }
                }
                // The second pass restarts from the owner so that interfaces of every level are
                // searched.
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
                    if (target == null)
                        target = loadClass(1792967906644811L, 0);
                }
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
            m = (Method) entry;
        }
        return m;
    }

    /**
     * Each overload boxes primitives in argument order. Each `new` call makes a fresh wrapper
     * instance rather than a cached one.
     */
    public static Object[] packArgs() {
        return new Object[] {};
    }

    public static Object[] packArgs(long data) {
        return new Object[] { new Long(data) };
    }

    public static Object[] packArgs(short data, int data2, int data3) {
        return new Object[] { new Short(data), new Integer(data2), new Integer(data3) };
    }

    public static Object[] packArgs(Object data, long data2) {
        return new Object[] { data, new Long(data2) };
    }

    public static Object[] packArgs(Object data, Object data2) {
        return new Object[] { data, data2 };
    }

    public static Object[] packArgs(Object data) {
        return new Object[] { data };
    }

    public static Object[] packArgs(boolean data) {
        return new Object[] { new Boolean(data) };
    }

    public static Object[] packArgs(Object data, long data2, Object data3) {
        return new Object[] { data, new Long(data2), data3 };
    }

    public static Object[] packArgs(int data) {
        return new Object[] { new Integer(data) };
    }

    public static Object[] packArgs(boolean data, boolean data2, boolean data3, int data4) {
        return new Object[] { new Boolean(data), new Boolean(data2), new Boolean(data3), new Integer(data4) };
    }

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

    public static Object[] packArgs(Object data, Object data2, Object data3, Object data4, Object data5,
            Object data6) {
        return new Object[] { data, data2, data3, data4, data5, data6 };
    }

    public static Object[] packArgs(Object data, boolean data2) {
        return new Object[] { data, new Boolean(data2) };
    }

    // Decodes the string at the derived index once and caches the interned result
    private static String decryptString(int id, int key, int salt) {
        // The result is masked to 16 bits, so index is always 0..65535, and encrypted and
        // decrypted must be at least that long or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int index = (id ^ salt ^ 0xffffbf9a) & 0xffff;
        // Each slot is decoded once and then served from decrypted. There is no locking, so two
        // threads may both decode a slot, but both store the same interned string.
        if (decrypted[index] == null) {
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
            // The first character's low byte picks the offset, and that character is decoded too.
            // An empty encrypted entry throws here because chars[0] does not exist.
            int offset = offsets[chars[0] & 0xff];
            int mixed = key ^ salt;
            // This is the low byte of key ^ salt minus the offset, wrapped into 0..255. For
            // example, a low byte of 5 and an offset of 12 gives -7, which becomes 249.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // This takes bits 8..15 of key ^ salt and wraps them into 0..255 the same way as the
            // even key.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate key streams. Each key is updated from the
            // character it just decoded, so every character depends on all earlier characters of
            // the same parity, and decoding must run front to back.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    // The key is at most 0xff, so only the low byte of c changes.
                    chars[i] = (char) (c ^ evenKey);
                    // This is an 8-bit rotate right by 3, then an XOR with the decoded character,
                    // kept to one byte. For example, key 1 rotates to 0x20.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance.
            decrypted[index] = new String(chars).intern();
        }
        return decrypted[index];
    }

}
