/*
 * Listens for dynamic plugin load and unload events and feeds each plugin id through a chain of
 * keyed steps. Each callback converts the id with a static call. It passes the result and a
 * derived key to a method shaped like J(long, Set). That method ends in J(Set, long, long), which
 * can schedule the no-arg J() as a Runnable. J() clears a flag, copies a set under that set's own
 * monitor, and hands the copy to a step shaped like k, which holds a busy flag, checks a
 * permission and an outer state, notifies the enclosing R and may ask for a rerun. Most field
 * reads and method calls go through ReflectionLookup by a numeric id plus a long key. Each step
 * derives the next key by XOR with a constant, so keys must be passed on exactly as shown.
 */
package com.intellij.ide.J.D;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * The platform calls pluginLoaded and pluginUnloaded on this listener. Each instance is bound to
 * one enclosing R through this$0, which is set once in the constructor and never reassigned.
 */
public class kj implements DynamicPluginListener {

    /**
     * Starts false and is final, so every thread that reaches this flag through a reflective field
     * read works on the same AtomicBoolean instance for the listener's lifetime.
     */
    private final AtomicBoolean J;
    /**
     * Also starts false, and is final in the same way as J, so its identity never changes after
     * construction.
     */
    private final AtomicBoolean k;
    /**
     * Holds whatever Set the constructor's reflective static call returns when given a fresh empty
     * HashSet. The raw cast means a non-Set result fails with ClassCastException during
     * construction.
     */
    private final Set<PluginId> p;
    /**
     * The enclosing R passed to the constructor. It is assigned before the other fields, so it is
     * already present if any of the later construction calls fail.
     */
    final R this$0;

    // Encoded string table, decoded lazily by decode()
    private static final String[] encodedStrings;
    /**
     * Cache that runs parallel to encodedStrings, index for index. A null entry means that slot
     * has not been decoded yet. The static initializer allocates five entries once the table is
     * complete.
     */
    private static final String[] decodedStrings;

    static {
        // Five slots, filled in order by count as each chunk is finished. More chunks than that
        // would overflow the array during class initialisation.
        String[] strings = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The length of the first chunk is given directly here as the char '>' (62). Every later
        // length is read from the single char that sits just before its chunk in the packed text.
        char chunkLength = '>';
        int offset = -1;
        // The outer loop starts a chunk from the first source: it resets the salt to 15, steps
        // offset past the length char, and slices the chunk. The middle loop handles one chunk at
        // a time. The inner loop alternates between XORing one char and checking whether the chunk
        // is done.
        chunks: while (true) {
            int salt = 15;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // The mode records which source the current chunk came from. It is -1 for the first
            // source (salt 15) and 0 for the second (salt 10). The switch below uses it when a
            // source runs out.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int previousMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int remaining = charCount;
                char[] buffer = chars;
                int saltValue = salt;
                int finished;
                // Picks where the alternation starts. A chunk of two or more chars begins in the
                // check branch, which finds work left and flips to XOR. A one-char chunk goes
                // straight to XOR, then the check sees index 1 reach length 1 and finishes.
                if (charCount <= 1) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    if (finished != 0) {
                        // Check branch: the chunk is done once index has reached its length.
                        // Otherwise control falls through to flip finished back to 0 and XOR the
                        // next char.
                        int limit = remaining;
                        char[] bufferRef = buffer;
                        int saltRef = saltValue;
                        remaining = limit;
                        if (limit <= index) {
                            // Interning means any equal string literal elsewhere in the JVM shares
                            // this instance.
                            String value = new String(buffer).intern();
                            int remainingRef = remaining;
                            switch (currentMode) {
                                case 0:
                                    strings[count++] = value;
                                    // Advances past the chunk just stored, to the char holding the
                                    // next length. For example, with offset 0 and length 62,
                                    // offset becomes 62. The char there becomes chunkLength, and
                                    // the following offset++ moves the next slice to start at 63.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // The finished table and an empty cache of the same size are
                                    // published only after the second source is exhausted. Before
                                    // that point, decode() would see null arrays.
                                    encodedStrings = strings;
                                    decodedStrings = new String[5];
                                    break chunks;
                                default:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    // When the first source runs out, the loop switches to the
                                    // second source, whose first chunk length is 12. Offset is
                                    // reset to -1 so that the increment below starts the slice at
                                    // 0.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\f';
                                    offset = -1;
                                    break;
                            }
                            // Shared path for the second source. It sets salt 10, slices the next
                            // chunk, sets mode 0, and breaks out to the middle loop, which reads
                            // the new mode before decoding.
                            salt = 10;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        // Work remains in this chunk, so the next pass of the inner loop goes to
                        // the XOR branch.
                        finished = 0;
                        continue;
                    }
                    int saltMix = saltValue;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] targetRef = target;
                        int slot = position;
                        int mixValue = saltMix;
                        char original = target[position];
                        int mask;
                        // The mask cycles with index mod 7 and is combined with the chunk's salt.
                        // Because XOR undoes itself, applying the same salt and mask to a char
                        // twice gives back the original.
                        switch (index % 7) {
                            case 0:
                                mask = 68;
                                break;
                            case 1:
                                mask = 74;
                                break;
                            case 2:
                                mask = 49;
                                break;
                            case 3:
                                mask = 41;
                                break;
                            case 4:
                                mask = 56;
                                break;
                            case 5:
                                mask = 115;
                                break;
                            default:
                                mask = 46;
                                break;
                        }
                        // Worked example: at index 0 with salt 15, the mask is 68. Then 15 ^ 68 =
                        // 75, and a char 'A' (65) becomes 65 ^ 75 = 10.
                        targetRef[slot] = (char) (original ^ (mixValue ^ mask));
                        index++;
                        // Both salts used here (15 and 10) are nonzero, so each pass XORs exactly
                        // one char and returns to the check branch.
                        if (saltValue != 0) {
                            finished = 1;
                            break;
                        }
                        saltMix = saltValue;
                        target = buffer;
                        position = saltValue;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds one 64-bit key from three parts: bits 48–63 from keyHigh, bits 16–47 from keyMid
     * and bits 0–15 from keyLow. It then creates both flags and fills p. Any failure, checked or
     * not, leaves through rethrow.
     */
    protected kj(short keyHigh, int keyMid, int keyLow, R outer) {
        try {
            // Worked example: keyHigh 1, keyMid 2 and keyLow 3 give 0x0001_0000_0002_0003. The
            // <<32 >>>16 shift drops keyMid's sign extension, and <<48 >>>48 keeps only the low 16
            // bits of keyLow.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            this$0 = outer;
            J = new AtomicBoolean(false);
            k = new AtomicBoolean(false);
            // pack wraps the arguments for Method.invoke. The static call receives a new empty
            // HashSet, and its result becomes p.
            Object[] args = ReflectionLookup.pack(new HashSet());
            Method method = ReflectionLookup.resolveMethod(6645402071288036616L, key);
            Set set;
            try {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException. Unwrapping it here lets callers see the original
                // exception, and every reflective call in this class does the same.
                set = (Set) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            p = set;
        } catch (Throwable undeclared) {
            // Lets any Throwable, including the unwrapped checked ones, escape a constructor that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * For each loaded plugin, the plugin id is converted by a static call. The result and a key
     * derived from this method's constant are then handed to an instance method on this listener.
     */
    public void pluginLoaded(@NotNull IdeaPluginDescriptor descriptor) {
        try {
            long key = 123673629660340L;
            // The key passed on is this XOR result, not the key used for this method's own
            // lookups. Each hop therefore receives the key its receiver expects.
            long derivedKey = key ^ 0xce1e79c45b2L;
            try {
                // A null descriptor is sent to a static call given index 0 before getPluginId is
                // reached. The unload path uses index 1 for the same case.
                if (descriptor == null) {
                    Object[] args = ReflectionLookup.pack(0);
                    Method method = ReflectionLookup.resolveMethod(-7602688369998290255L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                // sanitizeArgumentError returns its argument unchanged, so this rethrows the same
                // IllegalArgumentException.
                throw sanitizeArgumentError(ex);
            }
            // The PluginId is passed to a static call, and the returned object is what continues
            // down the chain.
            Object[] args = ReflectionLookup.pack(descriptor.getPluginId());
            Method method = ReflectionLookup.resolveMethod(-7586861599488931707L, key);
            Object converted;
            try {
                converted = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The pair (derivedKey, converted) matches the parameter list of J(long, Set), and the
            // call is made on this listener. The converted value therefore has to be usable as a
            // Set there.
            Object[] nextArgs = ReflectionLookup.pack(derivedKey, converted);
            Method nextMethod = ReflectionLookup.resolveMethod(-7605554324012392466L, key);
            try {
                nextMethod.invoke(this, nextArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Mirrors pluginLoaded with its own key and lookup ids. A null descriptor goes to the static
     * call with index 1, and otherwise the converted plugin id and a derived key go to an instance
     * method.
     */
    public void pluginUnloaded(@NotNull IdeaPluginDescriptor descriptor, boolean isUpdate) {
        try {
            long key = 110777398242301L;
            // Derived with a different XOR constant from pluginLoaded, so the two callbacks pass
            // different keys on even when they reach the same method.
            long derivedKey = key ^ 0x185aba277afbL;
            try {
                if (descriptor == null) {
                    Object[] args = ReflectionLookup.pack(1);
                    Method method = ReflectionLookup.resolveMethod(-6254154569577062920L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw sanitizeArgumentError(ex);
            }
            Object[] args = ReflectionLookup.pack(descriptor.getPluginId());
            Method method = ReflectionLookup.resolveMethod(-6197206897686071348L, key);
            Object converted;
            try {
                converted = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] nextArgs = ReflectionLookup.pack(derivedKey, converted);
            Method nextMethod = ReflectionLookup.resolveMethod(-6252491514569219929L, key);
            try {
                nextMethod.invoke(this, nextArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads a value from a reflectively resolved field of this and calls a method on it with the
     * set, which yields a long. It then forwards set, that long and a freshly derived key, in the
     * order J(Set, long, long) takes them.
     */
    void J(long key, Set set) {
        try {
            long derivedKey = key ^ 0x6c5a6acc8ebfL;
            // The field is read from this listener, and the method is then invoked on the object
            // found there.
            Object source = ReflectionLookup.resolveField(-3184524250797073224L, key).get(this);
            Object[] args = ReflectionLookup.pack(set);
            Method method = ReflectionLookup.resolveMethod(-3184159698589686429L, key);
            long value;
            try {
                // The Boolean-style cast unboxes the result: a null return would throw
                // NullPointerException here, and a non-Long result would throw ClassCastException.
                value = (Long) method.invoke(source, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The key is passed last, after the set and value. This differs from this method's own
            // parameter order, and the receiver's parameter list requires it.
            Object[] nextArgs = ReflectionLookup.pack(set, value, derivedKey);
            Method nextMethod = ReflectionLookup.resolveMethod(-3241228415210760088L, key);
            try {
                nextMethod.invoke(this, nextArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decides whether to schedule J(). One call on a field value gets the set, and a second call
     * on another field value gets true. If the outcome is false, a static call receives value, a
     * derived key and a Runnable that runs J().
     */
    void J(Set set, long value, long key) {
        try {
            long derivedKey = key ^ 0x5804381ceafdL;
            // Only whether this array is null matters in this method. It chooses between deciding
            // on the first call's result alone and going on to the second call.
            int[] flags = R.k_3();
            boolean result;
            evaluated: {
                IllegalArgumentException failure;
                try {
                    Object target = ReflectionLookup.resolveField(6737383927806618245L, key).get(this);
                    Object[] args = ReflectionLookup.pack(set);
                    Method method = ReflectionLookup.resolveMethod(6736873840099778209L, key);
                    try {
                        result = (Boolean) method.invoke(target, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // Without flags, the first call's result goes straight to the scheduling test
                    // below, and the second call is skipped.
                    if (flags == null) {
                        break evaluated;
                    }
                    // With flags present, a false first result ends the method at once. Nothing is
                    // scheduled and the second call is not made.
                    if (!result) {
                        return;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw sanitizeArgumentError(ex);
                    } catch (IllegalArgumentException inner) {
                        failure = inner;
                        throw sanitizeArgumentError(failure);
                    }
                }
                try {
                    Object target = ReflectionLookup.resolveField(6736926432035872491L, key).get(this);
                    // The second call's result replaces the first. Under flags, scheduling
                    // therefore needs the first call to return true and this one to return false.
                    Object[] args = ReflectionLookup.pack(true);
                    Method method = ReflectionLookup.resolveMethod(6833054007953243208L, key);
                    try {
                        result = (Boolean) method.invoke(target, args);
                        break evaluated;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (IllegalArgumentException ex) {
                    failure = ex;
                }
                // Reached only when the second lookup failed with IllegalArgumentException. It
                // rethrows that same exception.
                throw sanitizeArgumentError(failure);
            }
            try {
                // Worked example: with flags present, a first result of true and a second result
                // of false, the static call runs and receives this::J. This is the only path that
                // hands J() out to be run.
                if (!result) {
                    // The method reference this::J, typed as Runnable, binds to the private no-arg
                    // J(), since that is the only J overload that takes no parameters.
                    Object[] args = ReflectionLookup.pack(value, derivedKey, (Runnable) this::J);
                    Method method = ReflectionLookup.resolveMethod(6745350507157398386L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return;
            } catch (IllegalArgumentException ex) {
                throw sanitizeArgumentError(ex);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Processes one batch of entries under a busy flag. It returns early when a no-arg call on the
     * set reports true under flags. Otherwise it sets the busy flag, checks a permission, compares
     * an outer state, notifies the enclosing R with the set, and releases the flag. It may finally
     * pass the set back to an instance method for another round.
     */
    private void k(Set set, short keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            // Derives three keys from the rebuilt key by XOR. checkKey is split for the permission
            // call, notifyKey goes to the outer notification, and rerunKey goes to the rerun call.
            long checkKey = key ^ 0x798abca48b5cL;
            // Reverses the packing used when the key was built. For example, 0x0001_0000_0002_0003
            // splits into high 1, mid 2 and low 3, and the high part is cast back to short when
            // passed on.
            int checkKeyHigh = (int) (checkKey >>> 48);
            int checkKeyMid = (int) (checkKey << 16 >>> 32);
            int checkKeyLow = (int) (checkKey << 48 >>> 48);
            long notifyKey = key ^ 0x50f95a48edbfL;
            long rerunKey = key ^ 0x49dce55eda03L;
            int[] flags = R.k_3();
            boolean setResult;
            try {
                // Calls a method with no arguments on the set itself. Under flags, a true result
                // ends the method before any flag is touched.
                Object[] args = ReflectionLookup.packEmpty();
                Method method = ReflectionLookup.resolveMethod(755289178603359313L, key);
                try {
                    setResult = (Boolean) method.invoke(set, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (flags != null) {
                    if (setResult) {
                        return;
                    }
                    // Under flags the result is false here anyway. Forcing it makes the rerun
                    // decision below start out false.
                    setResult = false;
                }
            } catch (IllegalArgumentException ex) {
                throw sanitizeArgumentError(ex);
            }
            // Worked trace of the main path under flags: the set call returns false and the busy
            // call returns false. The permission call returns true, keyHigh is at least 0, and the
            // outer state matches. The outer is then notified, keyLow is above 0, and the busy
            // flag is released. The method leaves with rerun false, so no rerun call is made.
            boolean rerun = setResult;
            done: {
                try {
                    boolean busyBefore;
                    storeBusy: {
                        IllegalArgumentException busyFailure;
                        markBusy: {
                            try {
                                // Calls a method with true on a flag object held in a field. The
                                // returned boolean, busyBefore, tells whether another pass already
                                // holds the flag.
                                Object busyFlag = ReflectionLookup.resolveField(706321830403385294L, key).get(this);
                                Object[] args = ReflectionLookup.pack(true);
                                Method method = ReflectionLookup.resolveMethod(752039480370587892L, key);
                                try {
                                    busyBefore = (Boolean) method.invoke(busyFlag, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (flags == null) {
                                    break storeBusy;
                                }
                                // If the flag was already held, the permission, notify and release
                                // steps are all skipped. busyBefore is set to true, which becomes
                                // rerun, so the set can be handed to the rerun call at the end.
                                if (busyBefore) {
                                    break markBusy;
                                }
                            } catch (IllegalArgumentException ex) {
                                throw sanitizeArgumentError(ex);
                            }
                            afterRelease: {
                                release: {
                                    try {
                                        boolean permitted;
                                        storePermitted: {
                                            IllegalArgumentException checkFailure;
                                            markPermitted: {
                                                afterNotify: {
                                                    R outer;
                                                    notifyOuter: {
                                                        IllegalArgumentException stateFailure;
                                                        stateFailed: {
                                                            IllegalArgumentException lookupFailure;
                                                            lookupFailed: {
                                                                IllegalArgumentException permitFailure;
                                                                try {
                                                                    // A static permission call receives the three parts
                                                                    // of checkKey, split exactly as this method's own
                                                                    // parameters are.
                                                                    Object[] args = ReflectionLookup.pack((short) checkKeyHigh,
                                                                            checkKeyMid, checkKeyLow);
                                                                    Method method = ReflectionLookup.resolveMethod(703279168418004273L,
                                                                            key);
                                                                    try {
                                                                        permitted = (Boolean) method.invoke(null,
                                                                                args);
                                                                    } catch (InvocationTargetException ex) {
                                                                        throw ex.getTargetException();
                                                                    }
                                                                    if (flags == null) {
                                                                        break storePermitted;
                                                                    }
                                                                    try {
                                                                        // When permission is granted, the enclosing R is
                                                                        // read from a field of this. When it is refused,
                                                                        // control jumps to the point that sets permitted to
                                                                        // true, which later makes rerun true.
                                                                        if (permitted) {
                                                                            try {
                                                                                outer = (R) ReflectionLookup.resolveField(706227090596382395L,
                                                                                        key).get(this);
                                                                                // The state comparison and the notification happen
                                                                                // only when keyHigh is at least 0. Otherwise control
                                                                                // jumps straight to the keyLow and flags checks.
                                                                                if (keyHigh >= 0) {
                                                                                    if (flags != null) {
                                                                                        try {
                                                                                            // Asks an object held by the outer R for its state
                                                                                            // and compares it, by reference, with a static field
                                                                                            // value of type X.
                                                                                            Object outerState = ReflectionLookup.resolveField(778771452478230325L,
                                                                                                    key).get(outer);
                                                                                            Object[] stateArgs = ReflectionLookup.packEmpty();
                                                                                            Method stateMethod = ReflectionLookup.resolveMethod(750143079209599323L,
                                                                                                    key);
                                                                                            Object state;
                                                                                            try {
                                                                                                state = stateMethod.invoke(outerState, stateArgs);
                                                                                            } catch (InvocationTargetException ex) {
                                                                                                throw ex.getTargetException();
                                                                                            }
                                                                                            // Any other state is handled like a refused
                                                                                            // permission: permitted becomes true, so rerun
                                                                                            // becomes true, and the set is passed on again
                                                                                            // later.
                                                                                            if (state != (X) ReflectionLookup.resolveField(778716305835403013L,
                                                                                                    key).get(null)) {
                                                                                                break markPermitted;
                                                                                            }
                                                                                            outer = (R) ReflectionLookup.resolveField(706227090596382395L,
                                                                                                    key).get(this);
                                                                                        } catch (IllegalArgumentException ex) {
                                                                                            stateFailure = ex;
                                                                                            break stateFailed;
                                                                                        }
                                                                                    }
                                                                                    // The state matched, or flags were absent, so the
                                                                                    // code goes on to notify the outer R.
                                                                                    break notifyOuter;
                                                                                }
                                                                                break afterNotify;
                                                                            } catch (IllegalArgumentException ex) {
                                                                                lookupFailure = ex;
                                                                                break lookupFailed;
                                                                            }
                                                                        }
                                                                        break markPermitted;
                                                                    } catch (IllegalArgumentException ex) {
                                                                        permitFailure = ex;
                                                                    }
                                                                } catch (IllegalArgumentException ex) {
                                                                    try {
                                                                        throw sanitizeArgumentError(ex);
                                                                    } catch (IllegalArgumentException inner) {
                                                                        permitFailure = inner;
                                                                    }
                                                                }
                                                                try {
                                                                    throw sanitizeArgumentError(permitFailure);
                                                                } catch (IllegalArgumentException ex) {
                                                                    lookupFailure = ex;
                                                                }
                                                            }
                                                            try {
                                                                throw sanitizeArgumentError(lookupFailure);
                                                            } catch (IllegalArgumentException ex) {
                                                                stateFailure = ex;
                                                            }
                                                        }
                                                        throw sanitizeArgumentError(stateFailure);
                                                    }
                                                    try {
                                                        // The outer R receives notifyKey and the whole set
                                                        // in a single instance call.
                                                        Object[] args = ReflectionLookup.pack(notifyKey, set);
                                                        Method method = ReflectionLookup.resolveMethod(706402246013260661L,
                                                                key);
                                                        R outerRef = outer;
                                                        try {
                                                            method.invoke(outerRef, args);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        checkFailure = ex;
                                                        throw sanitizeArgumentError(checkFailure);
                                                    }
                                                }
                                                try {
                                                    // A keyLow of 0 or below jumps past the release
                                                    // step, to the final check on keyMid and flags.
                                                    if (keyLow <= 0) {
                                                        break afterRelease;
                                                    }
                                                    // Under flags, control leaves the protected region
                                                    // so the busy flag is released normally. In that
                                                    // case rerun keeps its false starting value.
                                                    if (flags != null) {
                                                        break release;
                                                    }
                                                } catch (IllegalArgumentException ex) {
                                                    checkFailure = ex;
                                                    throw sanitizeArgumentError(checkFailure);
                                                }
                                            }
                                            try {
                                                // Reached after a refused permission or a state
                                                // mismatch. Setting permitted to true is what turns
                                                // rerun on for the final step.
                                                permitted = true;
                                                break storePermitted;
                                            } catch (IllegalArgumentException ex) {
                                                checkFailure = ex;
                                            }
                                            throw sanitizeArgumentError(checkFailure);
                                        }
                                        // Without flags, the permission result itself becomes the
                                        // rerun decision.
                                        rerun = permitted;
                                    } catch (Throwable thrown) {
                                        Object busyFlag = ReflectionLookup.resolveField(706321830403385294L, key).get(this);
                                        Object[] args = ReflectionLookup.pack(false);
                                        Method method = ReflectionLookup.resolveMethod(758772279558064419L, key);
                                        try {
                                            method.invoke(busyFlag, args);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        throw thrown;
                                    }
                                }
                                // Normal release: the flag object receives false after the
                                // permission and notify section has finished.
                                Object busyFlag = ReflectionLookup.resolveField(706321830403385294L, key).get(this);
                                Object[] args = ReflectionLookup.pack(false);
                                Method method = ReflectionLookup.resolveMethod(758772279558064419L, key);
                                try {
                                    method.invoke(busyFlag, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            try {
                                // Under flags, or when keyMid is 0 or below, control leaves the
                                // busy section with rerun unchanged. Otherwise control falls
                                // through to force rerun to true.
                                if (keyMid <= 0 || flags != null) {
                                    break done;
                                }
                            } catch (IllegalArgumentException ex) {
                                busyFailure = ex;
                                throw sanitizeArgumentError(busyFailure);
                            }
                        }
                        try {
                            // Shared by the already-busy path and the fall-through above. Both end
                            // with rerun set to true.
                            busyBefore = true;
                            break storeBusy;
                        } catch (IllegalArgumentException ex) {
                            busyFailure = ex;
                        }
                        throw sanitizeArgumentError(busyFailure);
                    }
                    rerun = busyBefore;
                } catch (Throwable thrown) {
                    try {
                        if (keyHigh >= 0 && rerun) {
                            Object[] args = ReflectionLookup.pack(rerunKey, set);
                            Method method = ReflectionLookup.resolveMethod(703372562281562207L, key);
                            try {
                                method.invoke(this, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    } catch (IllegalArgumentException ex) {
                        throw sanitizeArgumentError(ex);
                    }
                    throw thrown;
                }
            }
            try {
                // Normal end: when keyMid is at least 0 and rerun is true, this listener receives
                // rerunKey and the same set. Otherwise the method just returns.
                if (keyMid >= 0 && rerun) {
                    Object[] args = ReflectionLookup.pack(rerunKey, set);
                    Method method = ReflectionLookup.resolveMethod(703372562281562207L, key);
                    try {
                        method.invoke(this, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return;
            } catch (IllegalArgumentException ex) {
                throw sanitizeArgumentError(ex);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs as the scheduled Runnable. It calls a flag object with false, copies a set and calls a
     * no-arg method on it while holding the set's monitor, then hands the copy to a step shaped
     * like k.
     */
    private void J() {
        try {
            long key = 114670935633362L;
            // processKey is split into short, int and int parts below, the same shape as k's last
            // three parameters.
            long processKey = key ^ 0x5d0ce86366d7L;
            int processKeyHigh = (int) (processKey >>> 48);
            int processKeyMid = (int) (processKey << 16 >>> 32);
            int processKeyLow = (int) (processKey << 48 >>> 48);
            Object flag = ReflectionLookup.resolveField(8004346171113942144L, key).get(this);
            // The flag receives false before the snapshot is taken, so it is already cleared by
            // the time the set is copied.
            Object[] args = ReflectionLookup.pack(false);
            Method method = ReflectionLookup.resolveMethod(7805000193746382836L, key);
            try {
                method.invoke(flag, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            HashSet pending;
            // The lock is the set object read from the field. Copying and the following no-arg
            // call both happen under it, so other code synchronizing on that same object cannot
            // run between the two steps.
            synchronized ((Set) ReflectionLookup.resolveField(8004170279438244078L, key).get(this)) {
                // The copy is a new HashSet, so the processing step below works on a snapshot that
                // is independent of later changes to the shared set.
                pending = new HashSet<>((Set) ReflectionLookup.resolveField(8004170279438244078L, key).get(this));
                Object pendingSet = ReflectionLookup.resolveField(8004170279438244078L, key).get(this);
                Object[] pendingArgs = ReflectionLookup.packEmpty();
                Method pendingMethod = ReflectionLookup.resolveMethod(8005920235025699705L, key);
                try {
                    pendingMethod.invoke(pendingSet, pendingArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // Processing runs after the monitor is released, so it does not block other code that
            // synchronizes on the shared set. The copy and the three key parts match k's parameter
            // order.
            Object[] processArgs = ReflectionLookup.pack(pending, (short) processKeyHigh, processKeyMid, processKeyLow);
            Method processMethod = ReflectionLookup.resolveMethod(8006070772980957847L, key);
            try {
                processMethod.invoke(this, processArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Always throws; argumentIndex selects the last message argument
    private static void J(int argumentIndex) {
        // The long constant is truncated to its low 32 bits by each (int) cast, and that int is
        // the salt passed to decode.
        long key = 92126694465191L;
        // Only whether this array is null matters here. When it is null, the third format argument
        // is never filled in.
        int[] flags = R.k_3();
        String format;
        Object[] formatArgs;
        resolved: {
            IllegalArgumentException failure;
            secondArgument: {
                IllegalArgumentException lookupFailure;
                lookupFailed: {
                    try {
                        // The first two decode arguments come from constant arithmetic. The format
                        // string and the first two arguments are decoded before argumentIndex is
                        // read.
                        format = decode(-354020070 - 27137, 354020070 + (char) -29585, (int) key);
                        formatArgs = new Object[3];
                        formatArgs[0] = decode(-354020070 - 27138, 354020070 + 24671, (int) key);
                        formatArgs[1] = decode(-354020070 - 27135, -354020070 + -(char) -31637, (int) key);
                        // Without flags, formatArgs[2] stays null and the message is formatted
                        // with that null.
                        if (flags == null) {
                            break resolved;
                        }
                        // Index 1 takes the third argument from one table slot, and every other
                        // index takes it from another slot.
                        switch (argumentIndex) {
                            case 1:
                                break secondArgument;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw sanitizeArgumentError(ex);
                        } catch (IllegalArgumentException inner) {
                            lookupFailure = inner;
                            break lookupFailed;
                        }
                    }
                    try {
                        try {
                            formatArgs[2] = decode(-354020070 - 27136, 354020070 + (char) -31839, (int) key);
                            if (flags == null) {
                                break secondArgument;
                            }
                            break resolved;
                        } catch (IllegalArgumentException ex) {
                            lookupFailure = ex;
                        }
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw sanitizeArgumentError(failure);
                    }
                }
                try {
                    throw sanitizeArgumentError(lookupFailure);
                } catch (IllegalArgumentException ex) {
                    failure = ex;
                    throw sanitizeArgumentError(failure);
                }
            }
            try {
                formatArgs[2] = decode(-354020070 - 27133, 354020070 + (char) -28071, (int) key);
                break resolved;
            } catch (IllegalArgumentException ex) {
                failure = ex;
            }
            throw sanitizeArgumentError(failure);
        }
        // The message is built with String.format and then thrown. No path through this method
        // returns normally.
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the exception it is given. Every throw that goes through it therefore rethrows the
     * same IllegalArgumentException instance, with its original stack trace.
     */
    private static IllegalArgumentException sanitizeArgumentError(IllegalArgumentException ex) {
        return ex;
    }

    /**
     * Maps a slot seed and salt to one table entry. On first use it decodes that entry with two
     * rolling byte keys derived from keySeed, salt and the entry's first char. It then caches and
     * returns the interned result, so later calls return the same String instance.
     */
    private static String decode(int slotSeed, int keySeed, int salt) {
        // The result is masked to 16 bits, so it is never negative. It must still be within the
        // table's five slots, or the array access fails.
        int slot = (slotSeed ^ salt ^ 0x75be) & '\uffff';
        // Concurrent first calls may both decode the same slot. Since the input entry never
        // changes after class initialisation, they store equal strings.
        if(decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int key;
            // The start key is looked up from the low byte of the entry's first char, before that
            // char is itself decoded. Each of the 256 byte values selects one key byte.
            switch(chars[0] & 255) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 181;
                    break;
                case 2:
                    key = 128;
                    break;
                case 3:
                    key = 227;
                    break;
                case 4:
                    key = 63;
                    break;
                case 5:
                    key = 175;
                    break;
                case 6:
                    key = 21;
                    break;
                case 7:
                    key = 116;
                    break;
                case 8:
                    key = 180;
                    break;
                case 9:
                    key = 229;
                    break;
                case 10:
                    key = 67;
                    break;
                case 11:
                    key = 235;
                    break;
                case 12:
                    key = 22;
                    break;
                case 13:
                    key = 110;
                    break;
                case 14:
                    key = 97;
                    break;
                case 15:
                    key = 232;
                    break;
                case 16:
                    key = 163;
                    break;
                case 17:
                    key = 13;
                    break;
                case 18:
                    key = 7;
                    break;
                case 19:
                    key = 35;
                    break;
                case 20:
                    key = 84;
                    break;
                case 21:
                    key = 212;
                    break;
                case 22:
                    key = 131;
                    break;
                case 23:
                    key = 57;
                    break;
                case 24:
                    key = 125;
                    break;
                case 25:
                    key = 87;
                    break;
                case 26:
                    key = 234;
                    break;
                case 27:
                    key = 167;
                    break;
                case 28:
                    key = 17;
                    break;
                case 29:
                    key = 3;
                    break;
                case 30:
                    key = 26;
                    break;
                case 31:
                    key = 228;
                    break;
                case 32:
                    key = 16;
                    break;
                case 33:
                    key = 39;
                    break;
                case 34:
                    key = 176;
                    break;
                case 35:
                    key = 179;
                    break;
                case 36:
                    key = 136;
                    break;
                case 37:
                    key = 55;
                    break;
                case 38:
                    key = 201;
                    break;
                case 39:
                    key = 89;
                    break;
                case 40:
                    key = 251;
                    break;
                case 41:
                    key = 36;
                    break;
                case 42:
                    key = 221;
                    break;
                case 43:
                    key = 33;
                    break;
                case 44:
                    key = 91;
                    break;
                case 45:
                    key = 203;
                    break;
                case 46:
                    key = 115;
                    break;
                case 47:
                    key = 214;
                    break;
                case 48:
                    key = 50;
                    break;
                case 49:
                    key = 112;
                    break;
                case 50:
                    key = 206;
                    break;
                case 51:
                    key = 85;
                    break;
                case 52:
                    key = 37;
                    break;
                case 53:
                    key = 94;
                    break;
                case 54:
                    key = 96;
                    break;
                case 55:
                    key = 99;
                    break;
                case 56:
                    key = 15;
                    break;
                case 57:
                    key = 10;
                    break;
                case 58:
                    key = 19;
                    break;
                case 59:
                    key = 184;
                    break;
                case 60:
                    key = 148;
                    break;
                case 61:
                    key = 59;
                    break;
                case 62:
                    key = 160;
                    break;
                case 63:
                    key = 71;
                    break;
                case 64:
                    key = 165;
                    break;
                case 65:
                    key = 157;
                    break;
                case 66:
                    key = 182;
                    break;
                case 67:
                    key = 170;
                    break;
                case 68:
                    key = 139;
                    break;
                case 69:
                    key = 218;
                    break;
                case 70:
                    key = 126;
                    break;
                case 71:
                    key = 14;
                    break;
                case 72:
                    key = 127;
                    break;
                case 73:
                    key = 44;
                    break;
                case 74:
                    key = 150;
                    break;
                case 75:
                    key = 62;
                    break;
                case 76:
                    key = 138;
                    break;
                case 77:
                    key = 252;
                    break;
                case 78:
                    key = 156;
                    break;
                case 79:
                    key = 25;
                    break;
                case 80:
                    key = 109;
                    break;
                case 81:
                    key = 193;
                    break;
                case 82:
                    key = 241;
                    break;
                case 83:
                    key = 49;
                    break;
                case 84:
                    key = 142;
                    break;
                case 85:
                    key = 191;
                    break;
                case 86:
                    key = 88;
                    break;
                case 87:
                    key = 68;
                    break;
                case 88:
                    key = 120;
                    break;
                case 89:
                    key = 199;
                    break;
                case 90:
                    key = 208;
                    break;
                case 91:
                    key = 210;
                    break;
                case 92:
                    key = 60;
                    break;
                case 93:
                    key = 230;
                    break;
                case 94:
                    key = 141;
                    break;
                case 95:
                    key = 43;
                    break;
                case 96:
                    key = 104;
                    break;
                case 97:
                    key = 215;
                    break;
                case 98:
                    key = 238;
                    break;
                case 99:
                    key = 237;
                    break;
                case 100:
                    key = 124;
                    break;
                case 101:
                    key = 133;
                    break;
                case 102:
                    key = 204;
                    break;
                case 103:
                    key = 45;
                    break;
                case 104:
                    key = 111;
                    break;
                case 105:
                    key = 32;
                    break;
                case 106:
                    key = 247;
                    break;
                case 107:
                    key = 209;
                    break;
                case 108:
                    key = 172;
                    break;
                case 109:
                    key = 75;
                    break;
                case 110:
                    key = 250;
                    break;
                case 111:
                    key = 153;
                    break;
                case 112:
                    key = 213;
                    break;
                case 113:
                    key = 4;
                    break;
                case 114:
                    key = 130;
                    break;
                case 115:
                    key = 86;
                    break;
                case 116:
                    key = 189;
                    break;
                case 117:
                    key = 61;
                    break;
                case 118:
                    key = 225;
                    break;
                case 119:
                    key = 145;
                    break;
                case 120:
                    key = 146;
                    break;
                case 121:
                    key = 29;
                    break;
                case 122:
                    key = 155;
                    break;
                case 123:
                    key = 107;
                    break;
                case 124:
                    key = 106;
                    break;
                case 125:
                    key = 113;
                    break;
                case 126:
                    key = 76;
                    break;
                case 127:
                    key = 118;
                    break;
                case 128:
                    key = 102;
                    break;
                case 129:
                    key = 186;
                    break;
                case 130:
                    key = 168;
                    break;
                case 131:
                    key = 158;
                    break;
                case 132:
                    key = 195;
                    break;
                case 133:
                    key = 27;
                    break;
                case 134:
                    key = 196;
                    break;
                case 135:
                    key = 23;
                    break;
                case 136:
                    key = 219;
                    break;
                case 137:
                    key = 103;
                    break;
                case 138:
                    key = 64;
                    break;
                case 139:
                    key = 122;
                    break;
                case 140:
                    key = 239;
                    break;
                case 141:
                    key = 105;
                    break;
                case 142:
                    key = 240;
                    break;
                case 143:
                    key = 51;
                    break;
                case 144:
                    key = 152;
                    break;
                case 145:
                    key = 171;
                    break;
                case 146:
                    key = 233;
                    break;
                case 147:
                    key = 255;
                    break;
                case 148:
                    key = 174;
                    break;
                case 149:
                    key = 108;
                    break;
                case 150:
                    key = 149;
                    break;
                case 151:
                    key = 162;
                    break;
                case 152:
                    key = 137;
                    break;
                case 153:
                    key = 132;
                    break;
                case 154:
                    key = 134;
                    break;
                case 155:
                    key = 5;
                    break;
                case 156:
                    key = 216;
                    break;
                case 157:
                    key = 20;
                    break;
                case 158:
                    key = 1;
                    break;
                case 159:
                    key = 243;
                    break;
                case 160:
                    key = 205;
                    break;
                case 161:
                    key = 159;
                    break;
                case 162:
                    key = 119;
                    break;
                case 163:
                    key = 83;
                    break;
                case 164:
                    key = 40;
                    break;
                case 165:
                    key = 183;
                    break;
                case 166:
                    key = 11;
                    break;
                case 167:
                    key = 95;
                    break;
                case 168:
                    key = 185;
                    break;
                case 169:
                    key = 151;
                    break;
                case 170:
                    key = 72;
                    break;
                case 171:
                    key = 249;
                    break;
                case 172:
                    key = 0;
                    break;
                case 173:
                    key = 101;
                    break;
                case 174:
                    key = 69;
                    break;
                case 175:
                    key = 98;
                    break;
                case 176:
                    key = 222;
                    break;
                case 177:
                    key = 231;
                    break;
                case 178:
                    key = 143;
                    break;
                case 179:
                    key = 202;
                    break;
                case 180:
                    key = 198;
                    break;
                case 181:
                    key = 226;
                    break;
                case 182:
                    key = 90;
                    break;
                case 183:
                    key = 197;
                    break;
                case 184:
                    key = 245;
                    break;
                case 185:
                    key = 211;
                    break;
                case 186:
                    key = 47;
                    break;
                case 187:
                    key = 79;
                    break;
                case 188:
                    key = 77;
                    break;
                case 189:
                    key = 166;
                    break;
                case 190:
                    key = 31;
                    break;
                case 191:
                    key = 54;
                    break;
                case 192:
                    key = 220;
                    break;
                case 193:
                    key = 190;
                    break;
                case 194:
                    key = 123;
                    break;
                case 195:
                    key = 9;
                    break;
                case 196:
                    key = 253;
                    break;
                case 197:
                    key = 80;
                    break;
                case 198:
                    key = 188;
                    break;
                case 199:
                    key = 194;
                    break;
                case 200:
                    key = 177;
                    break;
                case 201:
                    key = 48;
                    break;
                case 202:
                    key = 2;
                    break;
                case 203:
                    key = 53;
                    break;
                case 204:
                    key = 244;
                    break;
                case 205:
                    key = 164;
                    break;
                case 206:
                    key = 100;
                    break;
                case 207:
                    key = 178;
                    break;
                case 208:
                    key = 66;
                    break;
                case 209:
                    key = 41;
                    break;
                case 210:
                    key = 236;
                    break;
                case 211:
                    key = 46;
                    break;
                case 212:
                    key = 217;
                    break;
                case 213:
                    key = 192;
                    break;
                case 214:
                    key = 52;
                    break;
                case 215:
                    key = 42;
                    break;
                case 216:
                    key = 173;
                    break;
                case 217:
                    key = 224;
                    break;
                case 218:
                    key = 38;
                    break;
                case 219:
                    key = 117;
                    break;
                case 220:
                    key = 223;
                    break;
                case 221:
                    key = 254;
                    break;
                case 222:
                    key = 129;
                    break;
                case 223:
                    key = 30;
                    break;
                case 224:
                    key = 207;
                    break;
                case 225:
                    key = 8;
                    break;
                case 226:
                    key = 73;
                    break;
                case 227:
                    key = 169;
                    break;
                case 228:
                    key = 24;
                    break;
                case 229:
                    key = 6;
                    break;
                case 230:
                    key = 58;
                    break;
                case 231:
                    key = 114;
                    break;
                case 232:
                    key = 82;
                    break;
                case 233:
                    key = 74;
                    break;
                case 234:
                    key = 56;
                    break;
                case 235:
                    key = 187;
                    break;
                case 236:
                    key = 140;
                    break;
                case 237:
                    key = 93;
                    break;
                case 238:
                    key = 65;
                    break;
                case 239:
                    key = 144;
                    break;
                case 240:
                    key = 70;
                    break;
                case 241:
                    key = 246;
                    break;
                case 242:
                    key = 154;
                    break;
                case 243:
                    key = 78;
                    break;
                case 244:
                    key = 135;
                    break;
                case 245:
                    key = 34;
                    break;
                case 246:
                    key = 28;
                    break;
                case 247:
                    key = 161;
                    break;
                case 248:
                    key = 200;
                    break;
                case 249:
                    key = 81;
                    break;
                case 250:
                    key = 18;
                    break;
                case 251:
                    key = 147;
                    break;
                case 252:
                    key = 248;
                    break;
                case 253:
                    key = 121;
                    break;
                case 254:
                    key = 242;
                    break;
                default:
                    key = 92;
                    break;
            }

            // The even-position key is the low byte of keySeed ^ salt minus the table key, wrapped
            // into 0–255. For example, 20 - 63 = -43, which becomes 213.
            int key1H = (keySeed ^ salt) & 255;
            key1H -= key;
            if(key1H < 0) {
                key1H += 256;
            }

            // The odd-position key starts from bits 8–15 of keySeed ^ salt and is wrapped into
            // 0–255 in the same way.
            int seedBits = (keySeed ^ salt) & '\uffff';
            int key2 = seedBits >>> 8;
            key2 -= key;
            if(key2 < 0) {
                key2 += 256;
            }

            // Even and odd positions use separate rolling keys
            for(int position = 0; position < chars.length; ++position) {
                switch(position % 2) {
                    case 0:
                        // Position 0, the char that selected the table key, is decoded like every
                        // other char.
                        chars[position] = (char)(chars[position] ^ key1H);
                        // The key is rotated right by 3 within 8 bits and then mixed with the char
                        // just decoded. For example, 213 (0b11010101) rotates to 186 (0b10111010)
                        // before the XOR.
                        key1H = ((key1H >>> 3 | key1H << 5) ^ chars[position]) & 255;
                        break;
                    default:
                        // Odd positions follow the same rule with their own key, so each key
                        // depends only on the chars at its own parity.
                        chars[position] = (char)(chars[position] ^ key2);
                        key2 = ((key2 >>> 3 | key2 << 5) ^ chars[position]) & 255;
                }
            }
            // Interning makes repeated results share one instance. Storing the result means this
            // slot is never decoded again.
            decodedStrings[slot] = (new String(chars)).intern();
        }

        return decodedStrings[slot];
    }

    // Lets checked exceptions pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged. At the call sites T is inferred as RuntimeException, and the RuntimeException
        // return type lets callers write throw rethrow(x) so the compiler treats the path as
        // ended.
        throw (T) thrown;
    }
}
