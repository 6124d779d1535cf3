/*
 * Holds a property's name, type, getter and setter, plus a SettingsDialog chosen at construction
 * by whether the accessors carry RemoteCall. The constructor passes RemoteCall.class to a method
 * resolved through ReflectionLookup and invokes it on the getter, or on the setter when the getter
 * is null or unannotated. The Boolean result decides between two static SettingsDialog fields.
 * Each accessor afterwards reads its own field through a lookup keyed by the seed the caller
 * passes.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodDescriptor {
    private final String name;
    private final Class<?> type;
    private final Method getter;
    private final Method setter;
    private final SettingsDialog holder;

    public MethodDescriptor(String name, long seed, Class type, Method getter, Method setter) {
        try {
            this.name = name;
            String marker = CertificateParseException.getMarker();
            this.type = type;
            this.getter = getter;
            // The local variable lets the labelled blocks pick a value while the final holder
            // field is assigned exactly once at the end.
            SettingsDialog holder;
            resolved: {
                fallback: {
                    annotated: {
                        Object target;
                        checkResult: {
                            String state;
                            invokeTarget: {
                                afterGetter: {
                                    useSetter: {
                                        this.setter = setter;
                                        target = getter;
                                        // On the path with a null marker and a positive seed, an
                                        // annotated getter selects the first static holder field.
                                        // Otherwise an annotated setter does. If neither is
                                        // annotated, or both accessors are null, the second field
                                        // is used.
                                        if (marker != null) {
                                            break afterGetter;
                                        }
                                        // A null getter skips straight to checking the setter.
                                        if (target == null) {
                                            break useSetter;
                                        }
                                        target = getter;
                                        state = marker;
                                        if (seed <= 0L) {
                                            break invokeTarget;
                                        }
                                        if (state != null) {
                                            break afterGetter;
                                        }
                                        // checks whether the getter carries the RemoteCall annotation
                                        Object[] args = ReflectionLookup.pack(RemoteCall.class);
                                        Method method = ReflectionLookup.resolveMethod(8170789320843298777L, seed);
                                        boolean present;
                                        try {
                                            present = (Boolean) method.invoke(target, args);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // An unannotated getter also falls through to the setter
                                        // check rather than deciding the holder by itself.
                                        if (!present) {
                                            break useSetter;
                                        }
                                        break annotated;
                                    }
                                    target = setter;
                                }
                                if (seed < 0L) {
                                    break checkResult;
                                }
                                state = marker;
                            }
                            if (state == null) {
                                // A null setter here means no accessor is left to test, so the
                                // fallback holder is chosen.
                                if (target == null) {
                                    break fallback;
                                }
                                target = setter;
                            }
                            Object[] args = ReflectionLookup.pack(RemoteCall.class);
                            Method method = ReflectionLookup.resolveMethod(8170789320843298777L, seed);
                            try {
                                target = method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // The Boolean returned by the reflective call on the setter decides
                        // between the two holder fields.
                        if (!(Boolean) target) {
                            break fallback;
                        }
                    }
                    // Both holder candidates are static fields, so they are read with a null
                    // target.
                    holder = (SettingsDialog) ReflectionLookup.resolveField(8560438103582475893L, seed).get(null);
                    break resolved;
                }
                holder = (SettingsDialog) ReflectionLookup.resolveField(8572218839828606742L, seed).get(null);
            }
            this.holder = holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the name through a field lookup keyed by the caller's seed rather than by reading
     * the field directly.
     */
    public String getName(long seed) {
        try {
            return (String) ReflectionLookup.resolveField(-342431029565777789L, seed).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Class getType(long seed) {
        try {
            return (Class) ReflectionLookup.resolveField(-8310345016451836006L, seed).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getGetter and getHolder take the seed in three parts and rebuild it with the same shifts
     * used elsewhere: top 16 bits, middle 32 bits, bottom 16 bits.
     */
    public Method getGetter(short seedHigh, int seedMid, int seedLow) {
        try {
            return (Method) ReflectionLookup.resolveField(982220848702916595L,
                    (long) seedHigh << 48 | (long) seedMid << 32 >>> 16 | (long) seedLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Method getSetter(long seed) {
        try {
            return (Method) ReflectionLookup.resolveField(4944443436627270604L, seed).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SettingsDialog getHolder(short seedHigh, int seedMid, int seedLow) {
        try {
            return (SettingsDialog) ReflectionLookup.resolveField(-309611443734009468L,
                    (long) seedHigh << 48 | (long) seedMid << 32 >>> 16 | (long) seedLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
