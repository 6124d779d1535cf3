/*
 * Holds one value whose reads and writes go through fields and methods resolved by
 * ReflectionLookup from a long key. Constructors and setValue take the key whole. getValue and
 * readField assemble it from a short and two ints, and readField passes split parts on to a
 * resolved instance method.
 */
package com.jetbrains.crypto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

public class ReflectiveHolder<T> {
    /**
     * Not touched directly by the shown code; all access is reflective.
     */
    private T value;

    public ReflectiveHolder() {
        // Passes null and a fixed key made by XORing two constants.
        this(null, 0x681b62a26408L ^ 0x384854b5c7feL);
    }

    public ReflectiveHolder(final Object value, final long type) {
        try {
            ReflectionLookup.resolveField(-6405655728427141329L, type).set(this, value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object getValue(final short hash, final int length, final int certification) {
        try {
            // The key puts hash in bits 48–63, length in bits 16–47 and the low 16 bits of
            // certification in bits 0–15. For instance, 1, 2 and 3 give 0x0001_0000_0002_0003.
            return ReflectionLookup.resolveField(-5690705395611705037L, ((long)hash << 48) | ((long)length << 32 >>> 16) | ((long)certification << 48 >>> 48)).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setValue(final Object value, final long type) {
        try {
            ReflectionLookup.resolveField(2839947793807308636L, type).set(this, value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ReflectiveHolder create(final long seed, final Object value) {
        // The key is the seed XORed with a constant.
        return new ReflectiveHolder<>(value, seed ^ 0x657e4b85ebe7L);
    }

    public static Object readField(final short keyHigh, final int keyMiddle, final int keyLow, final ReflectiveHolder holder) {
        try {
            final long key = (long)keyHigh << 48 | (long)keyMiddle << 32 >>> 16 | (long)keyLow << 48 >>> 48;
            final long argumentKey = key ^ 0x42b94f6a5479L;
            final String flag = RuntimeFlag.get();
            // With no flag, a null holder returns null before any lookup. With a flag set, the
            // resolved method is invoked with a null target.
            if (flag == null && holder == null) {
                return null;
            }
            // Splits argumentKey back into the short and two ints, the inverse of the assembly
            // above.
            final Object[] args = ReflectionLookup.pack((short)(argumentKey >>> 48), (int)(argumentKey << 16 >>> 32), (int)(argumentKey << 48 >>> 48));
            final Method method = ReflectionLookup.resolveMethod(-2047250228838334119L, key);
            return invoke(method, holder, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            // String.valueOf renders a null field value as "null".
            return String.valueOf(ReflectionLookup.resolveField(9109553615442718302L, 132908323338887L).get(this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // unwraps exceptions thrown by the invoked method
    private static Object invoke(final Method method, final Object target, final Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
