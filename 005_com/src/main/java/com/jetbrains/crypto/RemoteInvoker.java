/*
 * A KeyValueStore that records name-to-int entries in a HashMap and forwards stores and lookups to
 * a Storage object, reaching both through fields resolved by ReflectionLookup. store writes the
 * map first and then calls a Storage method reflectively with a seed derived by XOR. load asks
 * Storage for the String belonging to an int value. count answers from the map alone.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class RemoteInvoker implements KeyValueStore {
    private Map values;
    private Storage registry;

    RemoteInvoker() {
        try {
            long seed = 44862557956253L;
            HashMap map = new HashMap<>();
            // Both fields are filled here before any other method runs, and the other methods use
            // them without null checks.
            ReflectionLookup.resolveField(-5910934871209353218L, seed).set(this, map);
            Storage storage = new Storage();
            ReflectionLookup.resolveField(-5910892789147063292L, seed).set(this, storage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void store(short seedHigh, int seedMid, String name, int value, int seedLow) {
        try {
            // the three parts form the key used to resolve the fields and the method
            long seed = (long) seedHigh << 48 | (long) seedMid << 32 >>> 16 | (long) seedLow << 48 >>> 48;
            // The Storage call gets its own seed, the assembled seed XOR a constant, while the
            // field and method lookups use the assembled seed itself.
            long updateSeed = seed ^ 0x5cb3c481c72bL;
            ((Map) ReflectionLookup.resolveField(6285933855551530298L, seed).get(this)).put(name, value);
            Object storage = ReflectionLookup.resolveField(6286024350543926976L, seed).get(this);
            Object[] args = ReflectionLookup.pack(updateSeed, value, name);
            Method method = ReflectionLookup.resolveMethod(6286064603525046978L, seed);
            try {
                method.invoke(storage, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String load(long seed, int value) {
        try {
            long requestSeed = seed ^ 0x7b1397d963f5L;
            Object storage = ReflectionLookup.resolveField(4172643967024314388L, seed).get(this);
            // Storage receives the int value first and the derived seed second; its result is cast
            // to String.
            Object[] args = ReflectionLookup.pack(value, requestSeed);
            Method method = ReflectionLookup.resolveMethod(4172762719450537484L, seed);
            Object result;
            try {
                result = method.invoke(storage, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (String) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int count(long seed, String name) {
        try {
            String marker = CertificateParseException.getMarker();
            Object value = ((Map) ReflectionLookup.resolveField(9117581666785168526L, seed).get(this)).get(name);
            // When the marker is null, an absent name yields -1, so a stored -1 cannot be told
            // apart from a missing name through count.
            if (marker == null && value == null) {
                return -1;
            }
            return (Integer) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
