/*
 * Client side of a ticket protocol built on LicenseService: it obtains, prolongs, refreshes and
 * releases a ticket for a server URL, pings the server, and maps response codes and failures to
 * entries, handler constants or typed exceptions. Nearly every step resolves a method or field
 * through ReflectionLookup from a numeric id and the raw key, packs its arguments into an array,
 * and unwraps InvocationTargetException so the callee's own exception escapes. Keys arrive as one
 * long or as 16-bit high, 32-bit middle and 16-bit low parts, and each step XORs the key with its
 * own constant. Branches also hinge on the key's sign and on whether ClientContext.flags() returns
 * null.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.agreement.AgreementStore;
import com.intellij.ide.coroutines.BuildInfoSource;
import com.intellij.ide.licensing.DefaultClientHolder;
import com.intellij.ide.coroutines.DialogException;
import com.intellij.ide.coroutines.ExtendedHandler;
import com.intellij.ide.licensing.ProxySettingsProvider;
import com.intellij.net.session.RecordAccess;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.io.NetUtils;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.crypto.CertificateParseException;
import com.jetbrains.crypto.HandlerFactory;
import com.jetbrains.crypto.Pair2;
import com.jetbrains.crypto.ProxyException;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class TicketClient extends LicenseService implements ExtendedHandler {
    /**
     * Int assigned once in the constructor from a static method that is given a value read from
     * the source and the split priority key; being final, nothing after construction can change
     * it.
     */
    private final int priority;
    /**
     * PluginDescriptor read from the constructor's source through a method resolved by id; final,
     * so it holds whatever that call returned, including null, for the life of the object.
     */
    private final PluginDescriptor handler;
    /**
     * Table of still-encrypted strings filled by the static initializer; decodeString indexes it
     * by slot and reads the low byte of an entry's first character to choose the offset used to
     * decrypt that entry.
     */
    private static final String[] encodedStrings;
    /**
     * Cache running parallel to encodedStrings with the same 24 slots; a null slot means the entry
     * has not been decrypted yet, and decodeString fills it with an interned string on first
     * request and returns the cached one afterwards.
     */
    private static final String[] decodedStrings;

    // Unpacks the encrypted string table used by decodeString.
    static {
        // Room for 24 results; count is the next free slot and is shared by both packed sources,
        // so together they can store at most 24 chunks before the array write throws
        // ArrayIndexOutOfBoundsException.
        String[] strings = new String[24];
        int count = 0;
        // A source is a run of chunks: the first chunk's length is supplied by chunkLength below,
        // and each later chunk is preceded by one char that holds its length.
        String packed = "";
        int packedLength = ""
                .length();
        // First chunk length of the first source, 24 chars. Worked example: offset moves from -1
        // to 0, the chunk is chars 0 to 23, then offset becomes 24, the char at index 24 gives the
        // next length, and the next chunk starts at 25 after the increment.
        char chunkLength = '\u0018';
        int offset = -1;
        chunks: while (true) {
            // Chunks of the first source are decrypted with seed 27; each continue chunks jumps
            // back to this point, so every chunk of that source starts with the same seed.
            int seed = 27;
            offset++;
            // offset was just advanced past the length char, or from -1 to 0 for the first chunk,
            // so the substring starts right after the length and spans exactly chunkLength chars.
            String chunk = packed.substring(offset, offset + chunkLength);
            // mode -1 marks the first source and is handled by the default branch of the switch
            // below; mode 0 marks the second source and is handled by case 0.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int currentSeed = seed;
                int pending;
                // A chunk of two or more chars enters the loop with pending set, which only checks
                // for the end before the first XOR; a one-char chunk goes straight to the XOR.
                // Either way each character of a non-empty chunk is XORed exactly once.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedCopy = currentSeed;
                        limit = limitCopy;
                        // End of chunk: every char has been XORed in place, so the buffer becomes
                        // an interned string and is stored in the next free slot of the table.
                        if (limitCopy <= index) {
                            String decoded = new String(buffer).intern();
                            int limitAlias = limit;
                            // currentMode was captured when the chunk was loaded, so the branch
                            // follows the source the chunk came from even though mode itself may
                            // change later.
                            switch (currentMode) {
                                case 0:
                                    // Second source: store the string, then read the next length
                                    // char; when the source is exhausted the finished table is
                                    // published and the decoding cache is created with the same 24
                                    // slots.
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Publishing happens only here, after the final chunk of the
                                    // second source, so both static arrays are assigned together
                                    // at the end of the initializer.
                                    encodedStrings = strings;
                                    decodedStrings = new String[24];
                                    break chunks;
                                default:
                                    // First source: store the string and continue with the next
                                    // chunk at seed 27; once that source runs out, switch to the
                                    // second source, whose first chunk is 22 chars long, and
                                    // restart offset at -1 so the increment below lands on 0.
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0016';
                                    offset = -1;
                                    break;
                            }
                            // Reached when the second source starts or continues: seed 22 applies
                            // to each of its chunks, and mode 0 sends their end-of-chunk handling
                            // to case 0 instead of the default branch.
                            seed = 22;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            mode = 0;
                            // Leaves the per-character loop so the enclosing loop reloads the
                            // chars, length and mode of the chunk just cut.
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int xorSeed = currentSeed;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] targetRef = target;
                        int positionRef = position;
                        int seedRef = xorSeed;
                        char original = target[position];
                        int mask;
                        // The mask cycles with period 7 over a fixed list, picked by the char's
                        // index within the chunk, and is combined with the source's seed. Worked
                        // example with seed 27 at index 2: the mask is 64, so the char is XORed
                        // with 27 ^ 64 = 91; index 9 picks the same mask again.
                        switch (index % 7) {
                            case 0:
                                mask = 17;
                                break;
                            case 1:
                                mask = 115;
                                break;
                            case 2:
                                mask = 64;
                                break;
                            case 3:
                                mask = 73;
                                break;
                            case 4:
                                mask = 52;
                                break;
                            case 5:
                                mask = 95;
                                break;
                            default:
                                mask = 115;
                                break;
                        }
                        // XOR is its own inverse, so running the same seed and mask over the
                        // result would give back the input char; the buffer is changed in place.
                        targetRef[positionRef] = (char) (original ^ (seedRef ^ mask));
                        index++;
                        // Both seeds used here, 27 and 22, are non-zero, so this branch runs after
                        // each char and hands control back to the end-of-chunk check.
                        if (currentSeed != 0) {
                            pending = 1;
                            break;
                        }
                        xorSeed = currentSeed;
                        target = buffer;
                        position = currentSeed;
                    }
                }
            }
        }
    }

    public TicketClient(@NotNull BuildInfoSource source, ClientContext context, long key) {
        // Each later step gets its own sub-key, made by XORing the incoming key with a distinct
        // constant, while the member ids themselves are resolved with the raw key.
        long nameKey = key ^ 0x6145e04044a0L;
        long superKey = key ^ 0x31d06d91fd1cL;
        // Splits the super-call key into a 16-bit high, a 32-bit middle and a 16-bit low part.
        // Worked example: 0x0001_2345_6789_ABCD gives 0x0001 from >>> 48, 0x23456789 from << 16
        // >>> 32, and 0xABCD from << 48 >>> 48.
        int superKeyHigh = (int) (superKey >>> 48);
        int superKeyMid = (int) (superKey << 16 >>> 32);
        int superKeyLow = (int) (superKey << 48 >>> 48);
        long sourceKey = key ^ 0x6e2d8093b91dL;
        long priorityKey = key ^ 0x7a0ffc7bda08L;
        int priorityKeyHigh = (int) (priorityKey >>> 48);
        int priorityKeyMid = (int) (priorityKey << 16 >>> 32);
        int priorityKeyLow = (int) (priorityKey << 48 >>> 48);
        long handlerKey = key ^ 0x1ef420d64cf3L;
        long settingsKey = key ^ 0x3ec90bd5616eL;
        // Checked before super so that a null source fails through throwFormatted with position 0,
        // which under non-null flags builds an IllegalArgumentException, rather than with a
        // NullPointerException from getName.
        if (source == null) {
            throwFormatted(0);
        }
        // The name and the key parts go up to LicenseService; the parts use the same split form
        // that the overrides in this class rebuild, with the high part cast to short.
        super(source, source.getName(nameKey), (short) superKeyHigh, superKeyMid, context, superKeyLow);
        try {
            // Reads a value from the source through an instance method resolved by id; the value
            // is only used as input to the priority computation that follows.
            Object[] sourceArgs = ReflectionLookup.pack(sourceKey);
            Method sourceMethod = ReflectionLookup.resolveMethod(-208913897396031815L, key);
            Object sourceValue;
            try {
                // A checked or unchecked exception thrown by the invoked method arrives wrapped in
                // InvocationTargetException; the target is rethrown so the outer catch sees the
                // real failure.
                sourceValue = sourceMethod.invoke(source, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The source value feeds a static method together with the split priority key; its
            // Integer result is unboxed, so a null return would throw NullPointerException at this
            // assignment.
            Object[] priorityArgs = ReflectionLookup.pack((short) priorityKeyHigh, sourceValue, priorityKeyMid, priorityKeyLow);
            Method priorityMethod = ReflectionLookup.resolveMethod(-182612972588668624L, key);
            int priorityValue;
            try {
                priorityValue = (Integer) priorityMethod.invoke(null, priorityArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Final fields are assigned inside the try; any throw before this point leaves the
            // object unconstructed, since the catch below rethrows instead of recovering.
            priority = priorityValue;
            Object[] handlerArgs = ReflectionLookup.pack(handlerKey);
            Method handlerMethod = ReflectionLookup.resolveMethod(-112323374335226610L, key);
            PluginDescriptor descriptor;
            try {
                // The cast to PluginDescriptor fails with ClassCastException if the resolved
                // method returns another type; a null result is stored as is.
                descriptor = (PluginDescriptor) handlerMethod.invoke(source, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            handler = descriptor;
            // The settings type from AgreementStore is cast to String and passed with the settings
            // key to a static method whose return value is ignored, so only its side effects or
            // its exception matter.
            Object[] settingsArgs = ReflectionLookup.pack(settingsKey, (String) AgreementStore.getSettings().getType());
            Method settingsMethod = ReflectionLookup.resolveMethod(-509845787492901832L, key);
            try {
                settingsMethod.invoke(null, settingsArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow declares RuntimeException as its return type, which lets this throw
            // statement compile while the throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected String resolveString(short keyHigh, int keyMid, int keyLow) {
        try {
            // Rebuilds the long from its parts: the short moves to bits 48 to 63, the middle int
            // to bits 16 to 47 with its sign bits shifted out, and the low int is masked to 16
            // bits. Worked example: parts 0x0001, 0x23456789 and 0xABCD give back
            // 0x0001_2345_6789_ABCD.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            // The rebuilt key XORed with a constant is the only argument of the static method; its
            // result is returned as is, and a non-String result fails with ClassCastException.
            Object[] args = ReflectionLookup.pack(key ^ 0x51a6fe0c84b5L);
            Method method = ReflectionLookup.resolveMethod(-7191160922845141197L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Same pass-through as in the constructor: the exception unwrapped from the reflective
            // call reaches the caller with its original type.
            throw sneakyThrow(thrown);
        }
    }

    public String resolveKey(long key) {
        try {
            long formatKey = key ^ 0x15c69076161L;
            long fallbackKey = key ^ 0x1c4aa10ff7faL;
            int fallbackKeyHigh = (int) (fallbackKey >>> 48);
            int fallbackKeyMid = (int) (fallbackKey << 16 >>> 32);
            int fallbackKeyLow = (int) (fallbackKey << 48 >>> 48);
            long storedKey = key ^ 0x1efd5c26c6afL;
            // flags is read once and the copy is what each branch tests, so one call takes a
            // consistent view of whether ClientContext.flags() returned null.
            int[] flags = ClientContext.flags();
            Object[] ownArgs = ReflectionLookup.packEmpty();
            Method ownMethod = ReflectionLookup.resolveMethod(-8703397295443959591L, key);
            Object ownValue;
            try {
                // First candidate: a value from a no-argument method of this object, later turned
                // into a String by a static formatter; the same formatter id formats the stored
                // fallback at the end.
                ownValue = ownMethod.invoke(this, ownArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            // The formatter takes the raw value first and the format sub-key second; the stored
            // path below packs its arguments in the same order.
            Object[] formatArgs = ReflectionLookup.pack(ownValue, formatKey);
            Method formatMethod = ReflectionLookup.resolveMethod(-9013240527308554088L, key);
            String result;
            int[] flagsCopy;
            try {
                result = (String) formatMethod.invoke(null, formatArgs);
                flagsCopy = flags;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            String current;
            int[] currentFlags;
            IllegalArgumentException failure;
            // Candidate order, traced: with non-null flags and a non-negative key, a non-null
            // first result returns at once; a null one tries the static fallback, and if that is
            // null too the stored value is formatted and returned. With null flags the first
            // result returns even if it is null.
            useStored: {
                flagsChecked: {
                    useFallback: {
                        IllegalArgumentException caught;
                        try {
                            current = result;
                            currentFlags = flagsCopy;
                            // A negative key skips the fallback call and jumps to the final
                            // checks, which can still reach the stored value when flags are
                            // non-null and the first result is null.
                            if (key < 0L) {
                                break useStored;
                            }
                            // Null flags skip both the fallback and the stored lookup: the final
                            // checks return the first result unchanged, whatever it is.
                            if (currentFlags == null) {
                                break flagsChecked;
                            }
                            // Only a null first result under non-null flags and a non-negative key
                            // leads to the fallback call.
                            if (current == null) {
                                break useFallback;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                throw unwrapException(ex);
                            } catch (IllegalArgumentException inner) {
                                caught = inner;
                                throw unwrapException(caught);
                            }
                        }
                        try {
                            // Both conditions held, flags non-null and a non-null first result, so
                            // no further lookup runs.
                            return result;
                        } catch (IllegalArgumentException ex) {
                            caught = ex;
                        }
                        throw unwrapException(caught);
                    }
                    // Fallback candidate from a static method given the split fallback key; it
                    // replaces both result and current, so the final checks judge the new value.
                    Object[] fallbackArgs = ReflectionLookup.pack((short) fallbackKeyHigh, fallbackKeyMid, fallbackKeyLow);
                    Method fallbackMethod = ReflectionLookup.resolveMethod(-8931014215231018527L, key);
                    try {
                        result = (String) fallbackMethod.invoke(null, fallbackArgs);
                        current = result;
                    } catch (InvocationTargetException caught) {
                        throw caught.getTargetException();
                    }
                }
                try {
                    currentFlags = flagsCopy;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                    throw unwrapException(failure);
                }
            }
            // Checks shared by the paths that did not return early: null flags return current
            // whatever it holds, a non-null current returns result, which holds the same String,
            // and only a null one moves on to the stored value.
            try {
                if (currentFlags == null) {
                    return current;
                }
                if (current != null) {
                    return result;
                }
            } catch (IllegalArgumentException caught) {
                failure = caught;
                throw unwrapException(failure);
            }
            // Last resort: a field of this object is read reflectively, a method on that owner is
            // called with the stored key, and the value is formatted with the formatter used for
            // the first candidate.
            Object storedOwner = ReflectionLookup.resolveField(-9014369024646971080L, key).get(this);
            Object[] storedArgs = ReflectionLookup.pack(storedKey);
            Method storedMethod = ReflectionLookup.resolveMethod(-9014298714725824638L, key);
            Object stored;
            try {
                stored = storedMethod.invoke(storedOwner, storedArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
            }
            Object[] storedFormatArgs = ReflectionLookup.pack(stored, formatKey);
            Method storedFormatMethod = ReflectionLookup.resolveMethod(-9013240527308554088L, key);
            try {
                current = (String) storedFormatMethod.invoke(null, storedFormatArgs);
                return current;
            } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any failure from the lookups, including reflection errors from field access, leaves
            // through sneakyThrow with its original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void refreshTicket(long key) {
        try {
            // Sub-keys for each step: three are split into short, int and int parts for the calls
            // that take that form, the rest stay whole longs.
            long entryKey = key ^ 0x5dcb130972adL;
            int entryKeyHigh = (int) (entryKey >>> 48);
            int entryKeyMid = (int) (entryKey << 16 >>> 32);
            int entryKeyLow = (int) (entryKey << 48 >>> 48);
            long validateKey = key ^ 0x287f552304efL;
            int validateKeyHigh = (int) (validateKey >>> 48);
            int validateKeyMid = (int) (validateKey << 16 >>> 32);
            int validateKeyLow = (int) (validateKey << 48 >>> 48);
            long storedKey = key ^ 0x5f7cee2043f8L;
            long reuseKey = key ^ 0x1f7e00dda67L;
            long validKey = key ^ 0x5efc267208cdL;
            long codeKey = key ^ 0x6ef745e2b587L;
            long refreshKey = key ^ 0x67b8e6753824L;
            int refreshKeyHigh = (int) (refreshKey >>> 48);
            int refreshKeyMid = (int) (refreshKey << 16 >>> 32);
            int refreshKeyLow = (int) (refreshKey << 48 >>> 48);
            long processKey = key ^ 0x78fc1a6d2707L;
            int[] flags = ClientContext.flags();
            // The entry comes from two static calls: the first yields a source object from the
            // split entry key, the second turns that object, with the split validate key, into an
            // AssetEntry that may be null.
            Object[] entryArgs = ReflectionLookup.pack((short) entryKeyHigh, entryKeyMid, entryKeyLow);
            Method entryMethod = ReflectionLookup.resolveMethod(97364376636779702L, key);
            Object entrySource;
            try {
                entrySource = entryMethod.invoke(null, entryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] validateArgs = ReflectionLookup.pack(entrySource, (short) validateKeyHigh, validateKeyMid, validateKeyLow);
            Method validateMethod = ReflectionLookup.resolveMethod(46758975268603249L, key);
            AssetEntry entry;
            int[] flagsCopy;
            try {
                entry = (AssetEntry) validateMethod.invoke(null, validateArgs);
                flagsCopy = flags;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AssetEntry current;
            // Choosing the entry, traced: null flags keep whatever the static calls produced;
            // non-null flags keep a non-null entry and replace a null one with a value read
            // through a method on a field of this object.
            resolved: {
                found: {
                    try {
                        if (false) {
                            throw (DialogException) null;
                        }
                        current = entry;
                        if (flagsCopy == null) {
                            break resolved;
                        }
                        if (current != null) {
                            break found;
                        }
                    } catch (DialogException error) {
                        throw unwrapException(error);
                    }
                    Object storedOwner = ReflectionLookup.resolveField(554442621412738159L, key).get(this);
                    Object[] storedArgs = ReflectionLookup.pack(storedKey);
                    Method storedMethod = ReflectionLookup.resolveMethod(554372206260863701L, key);
                    try {
                        entry = (AssetEntry) storedMethod.invoke(storedOwner, storedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                current = entry;
            }
            // No entry from either source ends the refresh quietly, before the reuse decision or
            // any processing call runs.
            if (current == null) {
                return;
            }
            // A static boolean chosen by the reuse key picks the branch: true attempts a refresh
            // before processing, false processes the current entry directly. A null Boolean would
            // fail unboxing with NullPointerException.
            Object[] reuseArgs = ReflectionLookup.pack(reuseKey);
            Method reuseMethod = ReflectionLookup.resolveMethod(148137441158725282L, key);
            boolean reuse;
            try {
                reuse = (Boolean) reuseMethod.invoke(null, reuseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            DialogException error;
            // Inside the refresh branch, with a non-negative key, null flags take a value from the
            // entry through a method resolved with the code key as the refresh argument; non-null
            // flags first run a validity method on a field of this object.
            if (reuse) {
                try {
                    AssetEntry refreshed;
                    refreshDone: {
                        TicketClient client;
                        Object argument;
                        argumentReady: {
                            codeNeeded: {
                                invalid: {
                                    DialogException failure;
                                    try {
                                        client = this;
                                        argument = flagsCopy;
                                        if (key < 0L) {
                                            break argumentReady;
                                        }
                                        if (argument == null) {
                                            break codeNeeded;
                                        }
                                        try {
                                            Object validOwner = ReflectionLookup.resolveField(179808501725766210L, key)
                                                    .get(client);
                                            Object[] validArgs = ReflectionLookup.pack(validKey);
                                            Method validMethod = ReflectionLookup.resolveMethod(152233359411562594L, key);
                                            boolean valid;
                                            try {
                                                valid = (Boolean) validMethod.invoke(validOwner, validArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            // A valid result skips the refresh call; refreshed is
                                            // simply the current entry, which the process call
                                            // below then handles.
                                            if (valid) {
                                                refreshed = entry;
                                                break refreshDone;
                                            }
                                            break invalid;
                                        } catch (DialogException ex) {
                                            failure = ex;
                                        }
                                    } catch (DialogException ex) {
                                        try {
                                            throw unwrapException(ex);
                                        } catch (DialogException inner) {
                                            failure = inner;
                                        }
                                    }
                                    throw unwrapException(failure);
                                }
                                // An invalid result falls through to reading the value from the
                                // entry and refreshing, the same route that null flags take.
                                client = this;
                            }
                            AssetEntry source = entry;
                            Object[] codeArgs = ReflectionLookup.pack(codeKey);
                            Method codeMethod = ReflectionLookup.resolveMethod(173100009360798308L, key);
                            try {
                                argument = codeMethod.invoke(source, codeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // The refresh call on this object takes the split refresh key, the chosen
                        // argument and a trailing null, and its result is cast to AssetEntry; that
                        // result, not the old entry, is what gets processed.
                        Object[] refreshArgs = ReflectionLookup.pack((short) refreshKeyHigh, refreshKeyMid, refreshKeyLow, argument, null);
                        Method refreshMethod = ReflectionLookup.resolveMethod(172176909039724798L, key);
                        TicketClient target = client;
                        try {
                            refreshed = (AssetEntry) refreshMethod.invoke(target, refreshArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Processing ends the method; the process method is resolved by the same id in
                    // each branch, so only the entry passed to it differs between paths.
                    Object[] processArgs = ReflectionLookup.pack(processKey, refreshed);
                    Method processMethod = ReflectionLookup.resolveMethod(158158592006019670L, key);
                    try {
                        processMethod.invoke(this, processArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (DialogException failure) {
                    try {
                        Object[] processArgs = ReflectionLookup.pack(processKey, entry);
                        Method processMethod = ReflectionLookup.resolveMethod(158158592006019670L, key);
                        try {
                            processMethod.invoke(this, processArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (key < 0L || flagsCopy != null) {
                            return;
                        }
                    } catch (DialogException ex) {
                        error = ex;
                        throw unwrapException(error);
                    }
                }
            }
            // Path when reuse is false: the entry found above is processed; a DialogException from
            // that call is rethrown unchanged, since unwrapException returns its argument.
            try {
                Object[] processArgs = ReflectionLookup.pack(processKey, entry);
                Method processMethod = ReflectionLookup.resolveMethod(158158592006019670L, key);
                try {
                    processMethod.invoke(this, processArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (DialogException failure) {
                error = failure;
            }
            throw unwrapException(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void releaseTicket(long key) {
        try {
            long codeKey = key ^ 0x4a66431cd6c1L;
            long serverKey = key ^ 0xd4e61a6cf0L;
            long logKey = key ^ 0x27c2c03627c3L;
            int logKeyHigh = (int) (logKey >>> 48);
            int logKeyMid = (int) (logKey << 16 >>> 32);
            int logKeyLow = (int) (logKey << 48 >>> 48);
            long clearKey = key ^ 0x2f1716a8ad87L;
            long resetKey = key ^ 0x5c6d1c934441L;
            long notifyKey = key ^ 0x45a561fe3c88L;
            int notifyKeyHigh = (int) (notifyKey >>> 48);
            int notifyKeyMid = (int) (notifyKey << 16 >>> 32);
            int notifyKeyLow = (int) (notifyKey << 48 >>> 48);
            long requesterKey = key ^ 0x1715bb0cb246L;
            long releaseKey = key ^ 0x3cb7db6d7802L;
            // The entry is read from this object by a no-argument method and may be null, which
            // decides whether a code and a server URL can be read from it.
            Object[] entryArgs = ReflectionLookup.packEmpty();
            Method entryMethod = ReflectionLookup.resolveMethod(7000343509224867528L, key);
            AssetEntry entry;
            try {
                entry = (AssetEntry) entryMethod.invoke(this, entryArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            AssetEntry current = entry;
            int[] flags = ClientContext.flags();
            // code and serverUrl start as null and stay null when flags are non-null and there is
            // no entry; the three calls on this object below still run with those nulls.
            String code = null;
            int[] flagsCopy = flags;
            String serverUrl = null;
            read: {
                Object value;
                InvocationTargetException failure;
                codeRead: {
                    try {
                        value = current;
                        if (key < 0L) {
                            break codeRead;
                        }
                        if (flagsCopy != null) {
                            if (value == null) {
                                break read;
                            }
                            value = current;
                        }
                    } catch (IllegalArgumentException caught) {
                        throw unwrapException(caught);
                    }
                    // Reads the code, then the server URL, from the entry through methods resolved
                    // with their own keys; a non-String result fails with ClassCastException.
                    Object[] codeArgs = ReflectionLookup.pack(codeKey);
                    Method codeMethod = ReflectionLookup.resolveMethod(6998836931625701666L, key);
                    Object target = value;
                    try {
                        value = codeMethod.invoke(target, codeArgs);
                    } catch (InvocationTargetException caught) {
                        failure = caught;
                        throw failure.getTargetException();
                    }
                }
                String codeValue;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    codeValue = (String) value;
                } catch (InvocationTargetException caught) {
                    failure = caught;
                    throw failure.getTargetException();
                }
                code = codeValue;
                Object[] serverArgs = ReflectionLookup.pack(serverKey);
                Method serverMethod = ReflectionLookup.resolveMethod(6998770929914479402L, key);
                try {
                    // The server URL is read from current, which holds the same entry as the code
                    // read just before.
                    serverUrl = (String) serverMethod.invoke(current, serverArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                }
            }
            Object requester;
            resolved: {
                notified: {
                    IllegalArgumentException failure;
                    try {
                        // Order matters: code and server URL are captured from the entry before
                        // the next two calls on this object run, so the log call and the final
                        // release use the values read at the start.
                        Object[] logArgs = ReflectionLookup.pack((short) logKeyHigh, logKeyMid, logKeyLow, code, serverUrl);
                        Method logMethod = ReflectionLookup.resolveMethod(7276533154558132497L, key);
                        try {
                            logMethod.invoke(this, logArgs);
                        } catch (InvocationTargetException caught) {
                            throw caught.getTargetException();
                        }
                        Object[] clearArgs = ReflectionLookup.pack(clearKey);
                        Method clearMethod = ReflectionLookup.resolveMethod(7007208335432218969L, key);
                        try {
                            clearMethod.invoke(this, clearArgs);
                        } catch (InvocationTargetException caught) {
                            throw caught.getTargetException();
                        }
                        Object[] resetArgs = ReflectionLookup.pack(resetKey, null);
                        Method resetMethod = ReflectionLookup.resolveMethod(7023294314223483152L, key);
                        try {
                            resetMethod.invoke(this, resetArgs);
                        } catch (InvocationTargetException caught) {
                            throw caught.getTargetException();
                        }
                        requester = flagsCopy;
                        // A key of zero or less skips the checks below. Otherwise null flags go
                        // straight to the requester lookup, a null code returns without any
                        // release call, and a non-null code first runs a call on a field of this
                        // object with the split notify key.
                        if (key <= 0L) {
                            break resolved;
                        }
                        if (requester == null) {
                            break notified;
                        }
                        if (code == null) {
                            return;
                        }
                    } catch (IllegalArgumentException caught) {
                        try {
                            throw unwrapException(caught);
                        } catch (IllegalArgumentException inner) {
                            failure = inner;
                            throw unwrapException(failure);
                        }
                    }
                    try {
                        Object notifyOwner = ReflectionLookup.resolveField(7275532424989828905L, key).get(this);
                        Object[] notifyArgs = ReflectionLookup.pack((short) notifyKeyHigh, notifyKeyMid, notifyKeyLow);
                        Method notifyMethod = ReflectionLookup.resolveMethod(7067093235052536084L, key);
                        try {
                            notifyMethod.invoke(notifyOwner, notifyArgs);
                            break notified;
                        } catch (InvocationTargetException caught) {
                            throw caught.getTargetException();
                        }
                    } catch (IllegalArgumentException caught) {
                        failure = caught;
                    }
                    throw unwrapException(failure);
                }
                // The requester comes from a method on a field of this object; the release call is
                // then made on it with the release key and the captured code.
                Object requesterOwner = ReflectionLookup.resolveField(7005606988038783236L, key).get(this);
                Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                Method requesterMethod = ReflectionLookup.resolveMethod(7025144605695196525L, key);
                try {
                    requester = requesterMethod.invoke(requesterOwner, requesterArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            Object[] releaseArgs = ReflectionLookup.pack(releaseKey, code);
            Method releaseMethod = ReflectionLookup.resolveMethod(7276434858448998848L, key);
            Object target = requester;
            try {
                // The release call's result is ignored; the method returns normally unless that
                // call throws.
                releaseMethod.invoke(target, releaseArgs);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void dispatch(short keyHigh, RecordAccess access, int keyMid, int keyLow) throws ErrorWrapper {
        try {
            // Same reassembly as in resolveString; the full key then selects the field and method
            // ids below and derives the dispatch sub-key.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long dispatchKey = key ^ 0x50e0f02a7042L;
            int dispatchKeyHigh = (int) (dispatchKey >>> 48);
            int dispatchKeyMid = (int) (dispatchKey << 16 >>> 32);
            int dispatchKeyLow = (int) (dispatchKey << 48 >>> 48);
            // The call is forwarded to an object held in a field of this instance: access goes
            // first, followed by the split dispatch key, and nothing is returned; exceptions from
            // the target pass through unchanged.
            Object context = ReflectionLookup.resolveField(-4027701519163896892L, key).get(this);
            Object[] dispatchArgs = ReflectionLookup.pack(access, (short) dispatchKeyHigh, dispatchKeyMid, dispatchKeyLow);
            Method dispatchMethod = ReflectionLookup.resolveMethod(-3531279707634603938L, key);
            try {
                dispatchMethod.invoke(context, dispatchArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    protected TicketResponseHandler resolveTicketHandler(AssetEntry entry, long key) {
        try {
            // All sub-keys are derived before any call, so a branch that returns early has still
            // computed them.
            long codeKey = key ^ 0x38aa5d42699bL;
            long checkKey = key ^ 0x770acc9b3f03L;
            long validKey = key ^ 0x3702b913404dL;
            int validKeyHigh = (int) (validKey >>> 48);
            int validKeyMid = (int) (validKey << 16 >>> 32);
            int validKeyLow = (int) (validKey << 48 >>> 48);
            long callbackKey = key ^ 0x16774593fd62L;
            long requesterKey = key ^ 0x65d9a5520d1cL;
            long prolongKey = key ^ 0x57f34f760f35L;
            long titleKey = key ^ 0x2aec25648905L;
            int titleKeyHigh = (int) (titleKey >>> 48);
            int titleKeyMid = (int) (titleKey << 16 >>> 32);
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long reportKey = key ^ 0x4379bcb4e76L;
            long updateKey = key ^ 0x23839b11398cL;
            long productKey = key ^ 0x7218f844d3aaL;
            int[] flags = ClientContext.flags();
            // code is read from the entry first because the static check, the callback, the
            // prolong request and the failure log all use it.
            Object[] codeArgs = ReflectionLookup.pack(codeKey);
            Method codeMethod = ReflectionLookup.resolveMethod(-2415424910027264392L, key);
            String code;
            int[] flagsCopy;
            try {
                code = (String) codeMethod.invoke(entry, codeArgs);
                flagsCopy = flags;
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            TicketResponseHandler skipped;
            skip: {
                TicketResponseHandler retained;
                retain: {
                    TicketResponseHandler declined;
                    decline: {
                        TicketResponseHandler prolonged;
                        try {
                            // A static check receives the code; its return value is ignored, so
                            // only an exception from it stops the method, and that exception lands
                            // in the catch clauses further down.
                            Object[] checkArgs = ReflectionLookup.pack(checkKey, code);
                            Method checkMethod = ReflectionLookup.resolveMethod(-2420964573416420561L, key);
                            try {
                                checkMethod.invoke(null, checkArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                            Object[] validArgs = ReflectionLookup.pack((short) validKeyHigh, validKeyMid, validKeyLow);
                            Method validMethod = ReflectionLookup.resolveMethod(-2441778582364618104L, key);
                            boolean valid;
                            try {
                                valid = (Boolean) validMethod.invoke(entry, validArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                            // An entry whose validity method returns false gets the handler stored
                            // in one static field, with no request sent; the same field is the
                            // answer for unmatched response codes later on.
                            if (!valid) {
                                // get(null) reads a static field; the handler constants in this
                                // method are all read this way rather than from an instance.
                                skipped = (TicketResponseHandler) ReflectionLookup.resolveField(-2502376439912488125L, key).get(null);
                                break skip;
                            }
                            Object[] checkerArgs = ReflectionLookup.packEmpty();
                            Method checkerMethod = ReflectionLookup.resolveMethod(-2618197264099288048L, key);
                            TicketChecker checkerValue;
                            try {
                                // The checker comes from a static no-argument method and is used
                                // twice: it is handed to the prolong request and later asked
                                // whether a failed response should be retried.
                                checkerValue = (TicketChecker) checkerMethod.invoke(null, checkerArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                            TicketChecker checker = checkerValue;
                            // The callback gets this client, the code, its key and the entry;
                            // after the request, one of its boolean fields is read to decide
                            // whether the checker is consulted.
                            TicketCallback callback = new TicketCallback(this, code, callbackKey, entry);
                            Object owner = ReflectionLookup.resolveField(-2422205715673940386L, key).get(this);
                            Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                            Method requesterMethod = ReflectionLookup.resolveMethod(-2439788812895256009L, key);
                            Object requester;
                            try {
                                // The requester is obtained from a method on a field of this
                                // object with the requester key; the prolong request is then sent
                                // through it.
                                requester = requesterMethod.invoke(owner, requesterArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                            // The prolong request goes to the requester with the code, the
                            // callback, its key and the checker; the result is cast to
                            // ProlongTicketResponse, so any other type fails here.
                            Object[] prolongArgs = ReflectionLookup.pack(code, callback, prolongKey, checker);
                            Method prolongMethod = ReflectionLookup.resolveMethod(-2618113180357588734L, key);
                            Object prolongValue;
                            try {
                                prolongValue = prolongMethod.invoke(requester, prolongArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                            ProlongTicketResponse response = (ProlongTicketResponse) prolongValue;
                            Object pending;
                            InvocationTargetException error;
                            // Decision tree for non-null flags and a positive key: a code
                            // identical to one static constant is accepted and reported; any other
                            // code reads the callback flag, and if set asks the checker, where
                            // true returns the retained handler; otherwise a second constant
                            // decides between the retained handler and the skip handler.
                            messageRead: {
                                messagePending: {
                                    accepted: {
                                        notRetried: {
                                            boolean retry;
                                            retryChecked: {
                                                CertificateParseException failure;
                                                retryFailed: {
                                                    CertificateParseException nestedFailure;
                                                    callbackFailed: {
                                                        CertificateParseException innerFailure;
                                                        try {
                                                            pending = response;
                                                            if (key < 0L) {
                                                                break messageRead;
                                                            }
                                                            if (flagsCopy == null) {
                                                                break messagePending;
                                                            }
                                                            try {
                                                                // Compared with != against a value read from a
                                                                // static field, so object identity, not equals,
                                                                // decides whether the response is accepted.
                                                                if (((ProlongTicketResponse) pending).getResponseCode()
                                                                        != (ResponseCode) ReflectionLookup.resolveField(-2390524560036109224L,
                                                                        key).get(null)) {
                                                                    try {
                                                                        // A false callback flag skips the checker and goes
                                                                        // straight to the comparison with the second
                                                                        // constant.
                                                                        retry = ReflectionLookup.resolveField(-2618024933260622135L,
                                                                                key).getBoolean(callback);
                                                                        if (flagsCopy != null) {
                                                                            try {
                                                                                if (retry) {
                                                                                    Object[] retryArgs = ReflectionLookup.pack(response,
                                                                                            null);
                                                                                    Method retryMethod = ReflectionLookup.resolveMethod(-2385088015943259801L,
                                                                                            key);
                                                                                    try {
                                                                                        // The checker is asked with the response and a null
                                                                                        // failure; its Boolean replaces retry, and a null
                                                                                        // result would fail unboxing.
                                                                                        retry = (Boolean) retryMethod.invoke(checker, retryArgs);
                                                                                        break retryChecked;
                                                                                    } catch (InvocationTargetException cause) {
                                                                                        throw cause.getTargetException();
                                                                                    }
                                                                                }
                                                                                break notRetried;
                                                                            } catch (CertificateParseException ex) {
                                                                                failure = ex;
                                                                                break retryFailed;
                                                                            }
                                                                        }
                                                                        break retryChecked;
                                                                    } catch (CertificateParseException ex) {
                                                                        nestedFailure = ex;
                                                                        break callbackFailed;
                                                                    }
                                                                }
                                                                break accepted;
                                                            } catch (CertificateParseException ex) {
                                                                innerFailure = ex;
                                                            }
                                                        } catch (CertificateParseException ex) {
                                                            try {
                                                                throw unwrapException(ex);
                                                            } catch (CertificateParseException inner) {
                                                                innerFailure = inner;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrapException(innerFailure);
                                                        } catch (CertificateParseException ex) {
                                                            nestedFailure = ex;
                                                        }
                                                    }
                                                    try {
                                                        throw unwrapException(nestedFailure);
                                                    } catch (CertificateParseException innerFailure) {
                                                        failure = innerFailure;
                                                    }
                                                }
                                                throw unwrapException(failure);
                                            }
                                            // retry holds the checker's answer here; true returns
                                            // the handler from the static field that also answers
                                            // a matching second code and unexpected failures.
                                            if (retry) {
                                                retained = (TicketResponseHandler) ReflectionLookup.resolveField(-2502848907649644686L, key)
                                                        .get(null);
                                                break retain;
                                            }
                                        }
                                        Object responseCode;
                                        codeResolved: {
                                            try {
                                                if (false) {
                                                    throw (CertificateParseException) null;
                                                }
                                                // Reached when no retry applies: a code identical to
                                                // the second constant yields the retained handler,
                                                // and any other code yields the skip handler read
                                                // after this block.
                                                responseCode = response.getResponseCode();
                                                if (key <= 0L) {
                                                    break codeResolved;
                                                }
                                                if (responseCode
                                                        == (ResponseCode) ReflectionLookup.resolveField(-2501657537281059803L,
                                                        key).get(null)) {
                                                    declined = (TicketResponseHandler) ReflectionLookup.resolveField(-2502848907649644686L,
                                                            key).get(null);
                                                    break decline;
                                                }
                                            } catch (CertificateParseException failure) {
                                                throw unwrapException(failure);
                                            }
                                            responseCode = ReflectionLookup.resolveField(-2502376439912488125L, key)
                                                    .get(null);
                                        }
                                        declined = (TicketResponseHandler) responseCode;
                                        break decline;
                                    }
                                    // Accepted path: the message is read from the response, then a
                                    // title is built by a static method from the split title key
                                    // and the response.
                                    pending = response;
                                }
                                Object[] messageArgs = ReflectionLookup.packEmpty();
                                Method messageMethod = ReflectionLookup.resolveMethod(-2434914801747176339L, key);
                                Object target = pending;
                                try {
                                    pending = messageMethod.invoke(target, messageArgs);
                                } catch (InvocationTargetException cause) {
                                    error = cause;
                                    throw error.getTargetException();
                                }
                            }
                            String message;
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                message = (String) pending;
                            } catch (InvocationTargetException cause) {
                                error = cause;
                                throw error.getTargetException();
                            }
                            String title;
                            String text;
                            try {
                                Object[] titleArgs = ReflectionLookup.pack((short) titleKeyHigh, response, titleKeyMid, titleKeyLow);
                                Method titleMethod = ReflectionLookup.resolveMethod(-2434868863847783697L, key);
                                try {
                                    title = (String) titleMethod.invoke(null, titleArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                // A null message becomes an empty string under non-null flags, so
                                // the report receives text rather than null.
                                text = message;
                                if (flagsCopy != null) {
                                    text = text == null ? "" : message;
                                }
                            } catch (CertificateParseException failure) {
                                throw unwrapException(failure);
                            }
                            // The report takes a one-element HandlerFactory array read from a
                            // static field, plus the report key, title and text; its return value
                            // is not used.
                            HandlerFactory[] kinds = {(HandlerFactory) ReflectionLookup.resolveField(-2492555635232595496L,
                                    key).get(null)};
                            String shownText = text;
                            Object[] reportArgs = ReflectionLookup.pack(reportKey, title, shownText, kinds);
                            Method reportMethod = ReflectionLookup.resolveMethod(-2435038814984817547L, key);
                            try {
                                reportMethod.invoke(null, reportArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            // A value read from the response is written into the entry through its
                            // update method, so the entry carries what the response returned
                            // before it is registered.
                            Object[] valueArgs = ReflectionLookup.packEmpty();
                            Method valueMethod = ReflectionLookup.resolveMethod(-2617392949668732735L, key);
                            Object value;
                            try {
                                value = valueMethod.invoke(response, valueArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            Object[] updateArgs = ReflectionLookup.pack(updateKey, value);
                            Method updateMethod = ReflectionLookup.resolveMethod(-2617342133063991179L, key);
                            try {
                                updateMethod.invoke(entry, updateArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            // The updated entry is registered with a registry obtained from a
                            // field of this object; only after that is the prolonged handler read.
                            Object registryOwner = ReflectionLookup.resolveField(-2422300542345026743L, key).get(this);
                            Object[] registryArgs = ReflectionLookup.packEmpty();
                            Method registryMethod = ReflectionLookup.resolveMethod(-2421706412501942091L, key);
                            Object registry;
                            try {
                                registry = registryMethod.invoke(registryOwner, registryArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            Object[] registerArgs = ReflectionLookup.pack(entry);
                            Method registerMethod = ReflectionLookup.resolveMethod(-2421600782621625441L, key);
                            try {
                                registerMethod.invoke(registry, registerArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            prolonged = (TicketResponseHandler) ReflectionLookup.resolveField(-2502775263157243850L, key).get(null);
                        } catch (CertificateParseException | StaticMessageException error) {
                            try {
                                TicketResponseHandler fallback = (TicketResponseHandler) ReflectionLookup.resolveField(-2502664951726528721L, key).get(null);
                                if (key >= 0L && fallback == null) {
                                    Object[] nullArgs = ReflectionLookup.pack(5);
                                    Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                                    try {
                                        nullMethod.invoke(null, nullArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                }
                                return fallback;
                            } catch (CertificateParseException failure) {
                                throw unwrapException(failure);
                            }
                        } catch (Throwable error) {
                            StringBuilder builder = new StringBuilder();
                            // decodeString derives its slot from the first int and the low 32 bits
                            // of the key, so these sums must combine with the key to land inside
                            // the 24-slot table.
                            StringBuilder prefix = builder.append(decodeString(2112061980 + 13220, 2112061980 + 11134, (int) key));
                            Object[] productArgs = ReflectionLookup.pack(productKey);
                            Method productMethod = ReflectionLookup.resolveMethod(-2415385323388486544L, key);
                            String product;
                            try {
                                // The product value is read inside the catch clause, so a failure
                                // of this read replaces the original throwable and propagates
                                // through the outer catch instead.
                                product = (String) productMethod.invoke(entry, productArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            prefix.append(product).append(decodeString(2112061980 + 13221, -2112061980 - -48, (int) key)).append(code)
                                    .append(decodeString(2112061980 + 13222, -2112061980 - 28872, (int) key));
                            // The class name is appended unconditionally, so the log line
                            // identifies the failure type even when the exception has no message.
                            builder.append(error.getClass().getName());
                            String message = error.getMessage();
                            Object outcome;
                            CertificateParseException failure;
                            resultChosen: {
                                logged: {
                                    Object logTarget;
                                    loggerResolved: {
                                        messageAppended: {
                                            CertificateParseException nestedFailure;
                                            try {
                                                if (false) {
                                                    throw (CertificateParseException) null;
                                                }
                                                // Logging depends on flags and the key: null flags
                                                // skip the log entirely, a null message logs the
                                                // line without a message part, and otherwise the
                                                // message follows one more decoded fragment.
                                                outcome = flagsCopy;
                                                if (key < 0L) {
                                                    break resultChosen;
                                                }
                                                if (outcome == null) {
                                                    break logged;
                                                }
                                                logTarget = message;
                                                if (key <= 0L) {
                                                    break loggerResolved;
                                                }
                                                if (logTarget == null) {
                                                    break messageAppended;
                                                }
                                            } catch (CertificateParseException innerFailure) {
                                                try {
                                                    throw unwrapException(innerFailure);
                                                } catch (CertificateParseException ex) {
                                                    nestedFailure = ex;
                                                    throw unwrapException(nestedFailure);
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (CertificateParseException) null;
                                                }
                                                builder.append(decodeString(2112061980 + 13223, -2112061980 - 27573, (int) key))
                                                        .append(message);
                                                break messageAppended;
                                            } catch (CertificateParseException innerFailure) {
                                                nestedFailure = innerFailure;
                                            }
                                            throw unwrapException(nestedFailure);
                                        }
                                        // The logger is read from a static field resolved by id,
                                        // and the line is written at info level.
                                        logTarget = ReflectionLookup.resolveField(-2416106215845340358L, key).get(null);
                                    }
                                    ((Logger) logTarget).info(builder.toString());
                                }
                                try {
                                    if (false) {
                                        throw (CertificateParseException) null;
                                    }
                                    // After logging, or when logging is skipped, the result is the
                                    // same static handler used for retries.
                                    outcome = ReflectionLookup.resolveField(-2502848907649644686L, key).get(null);
                                } catch (CertificateParseException nestedFailure) {
                                    failure = nestedFailure;
                                    throw unwrapException(failure);
                                }
                            }
                            try {
                                TicketResponseHandler fallback = (TicketResponseHandler) outcome;
                                // Null guard: a null handler with a positive key triggers a static
                                // call with 6; every guard here uses the same method id and
                                // differs only in the number passed.
                                if (key > 0L && fallback == null) {
                                    Object[] nullArgs = ReflectionLookup.pack(6);
                                    Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                                    try {
                                        nullMethod.invoke(null, nullArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                }
                                return fallback;
                            } catch (CertificateParseException nestedFailure) {
                                failure = nestedFailure;
                            }
                            throw unwrapException(failure);
                        }
                        // Result of the accepted path, guarded in the same way with 4 before it is
                        // returned.
                        if (key > 0L && prolonged == null) {
                            Object[] nullArgs = ReflectionLookup.pack(4);
                            Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                            try {
                                nullMethod.invoke(null, nullArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                        }
                        return prolonged;
                    }
                    try {
                        // Result of the decline path, guarded with 3; a CertificateParseException
                        // from the guard call is rethrown unchanged.
                        if (key > 0L && declined == null) {
                            Object[] nullArgs = ReflectionLookup.pack(3);
                            Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                            try {
                                nullMethod.invoke(null, nullArgs);
                            } catch (InvocationTargetException error) {
                                throw error.getTargetException();
                            }
                        }
                        return declined;
                    } catch (CertificateParseException failure) {
                        throw unwrapException(failure);
                    }
                }
                // Result of the retry path, guarded with 2.
                if (key > 0L && retained == null) {
                    Object[] nullArgs = ReflectionLookup.pack(2);
                    Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                    try {
                        nullMethod.invoke(null, nullArgs);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                }
                return retained;
            }
            // Result for an invalid entry; this guard and the one passing 5 test key >= 0 where
            // the others test key > 0, so a zero key is also checked here.
            if (key >= 0L && skipped == null) {
                Object[] nullArgs = ReflectionLookup.pack(1);
                Method nullMethod = ReflectionLookup.resolveMethod(-2618273953259218857L, key);
                try {
                    nullMethod.invoke(null, nullArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
            }
            return skipped;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected boolean tryRelease(short keyHigh, int keyMid, int keyLow, String code, String serverUrl) {
        try {
            // Same reassembly; keyLow, on its own, also decides below whether the server URL is
            // checked a second time.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long requesterKey = key ^ 0x30d77b3a9585L;
            long releaseKey = key ^ 0x2fd911e97acL;
            // Input rules under non-null flags and a non-negative low part, traced: a null code or
            // a null server URL returns false, an empty server URL returns false, and only a
            // non-empty URL with a code reaches the request. Worked example: a code with URL ""
            // returns false and nothing is sent.
            int[] flags = ClientContext.flags();
            Throwable failure;
            failed: {
                rejected: {
                    Object value;
                    try {
                        value = code;
                        if (flags != null) {
                            if (value == null) {
                                break rejected;
                            }
                            value = serverUrl;
                        }
                    } catch (Throwable caught) {
                        throw unwrapException(caught);
                    }
                    Throwable caught;
                    unexpected: {
                        int[] flagsCopy;
                        flagsChecked: {
                            try {
                                flagsCopy = flags;
                                if (keyLow < 0) {
                                    break flagsChecked;
                                }
                                if (flagsCopy != null) {
                                    if (value == null) {
                                        break rejected;
                                    }
                                    value = serverUrl;
                                }
                            } catch (Throwable error) {
                                throw unwrapException(error);
                            }
                            try {
                                flagsCopy = flags;
                            } catch (Throwable error) {
                                caught = error;
                                break unexpected;
                            }
                        }
                        Throwable error;
                        releaseFailed: {
                            released: {
                                try {
                                    if (flagsCopy == null) {
                                        break released;
                                    }
                                    try {
                                        // value holds the server URL here, so this emptiness test
                                        // applies to the URL, not to the code.
                                        if (((String) value).isEmpty()) {
                                            break rejected;
                                        }
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        break failed;
                                    }
                                } catch (Throwable ex) {
                                    caught = ex;
                                    break unexpected;
                                }
                                try {
                                    // The requester is looked up through a field of this object,
                                    // as in the other request paths, before the request lambda is
                                    // built.
                                    Object requesterOwner = ReflectionLookup.resolveField(5114907970328454855L, key).get(this);
                                    Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                                    Method requesterMethod = ReflectionLookup.resolveMethod(5097357959114037934L, key);
                                    Object requester;
                                    try {
                                        requester = requesterMethod.invoke(requesterOwner, requesterArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    // The lambda builds its own key from a fixed constant rather
                                    // than from this call's key, reads a context from this object,
                                    // and calls a static method with the code, server URL, context
                                    // and the map it receives, returning a ReleaseTicketResponse.
                                    TicketRequestor request = (map, retry) -> {
                                        long innerKey = 105984081529642L;
                                        long contextKey = innerKey ^ 0x1c5347987ee2L;
                                        int contextKeyHigh = (int) (contextKey >>> 48);
                                        int contextKeyMid = (int) (contextKey << 16 >>> 32);
                                        int contextKeyLow = (int) (contextKey << 48 >>> 48);
                                        long callKey = innerKey ^ 0x75a302005183L;
                                        Object[] contextArgs = ReflectionLookup.pack((short) contextKeyHigh, contextKeyMid, contextKeyLow);
                                        Method contextMethod = ReflectionLookup.resolveMethod(779998394819255662L, innerKey);
                                        Object context;
                                        try {
                                            // this inside the lambda is the enclosing
                                            // TicketClient, and code and serverUrl are captured
                                            // from the method's parameters.
                                            context = contextMethod.invoke(this, contextArgs);
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getTargetException();
                                        }
                                        Object[] callArgs = ReflectionLookup.pack(callKey, code, serverUrl, context, map);
                                        Method callMethod = ReflectionLookup.resolveMethod(1081860413582999685L, innerKey);
                                        try {
                                            return (ReleaseTicketResponse) callMethod.invoke(null, callArgs);
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getTargetException();
                                        }
                                    };
                                    // A timeout object is made by a static method from 1000L and
                                    // handed to the requester with the code, the lambda and the
                                    // release key; this method only passes the lambda on and does
                                    // not call it.
                                    Object[] timeoutArgs = ReflectionLookup.pack(1000L);
                                    Method timeoutMethod = ReflectionLookup.resolveMethod(4843491721628661969L, key);
                                    Object timeout;
                                    try {
                                        timeout = timeoutMethod.invoke(null, timeoutArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    Object[] releaseArgs = ReflectionLookup.pack(code, request, releaseKey, timeout);
                                    Method releaseMethod = ReflectionLookup.resolveMethod(4842428299490365851L, key);
                                    try {
                                        // The requester's result is kept in value and cast to
                                        // ReleaseTicketResponse later, so a wrong type is caught
                                        // with the other failures and logged.
                                        value = (Object) releaseMethod.invoke(requester, releaseArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                } catch (Throwable ex) {
                                    error = ex;
                                    break releaseFailed;
                                }
                            }
                            try {
                                ReleaseTicketResponse response = (ReleaseTicketResponse) value;
                                try {
                                    // Success means the response code is identical to one static
                                    // constant; any other code returns false without logging.
                                    return response.getResponseCode()
                                            == (ResponseCode) ReflectionLookup.resolveField(5064987839857163457L,
                                            key).get(null);
                                } catch (Throwable ex) {
                                    throw unwrapException(ex);
                                }
                            } catch (Throwable ex) {
                                error = ex;
                            }
                        }
                        // A failure of the request or of the result cast is logged at info level
                        // with the server URL, the code and the exception message, and the method
                        // returns false instead of throwing.
                        Logger logger = (Logger) ReflectionLookup.resolveField(5107382403933160355L, key).get(null);
                        String message = error.getMessage();
                        logger.info(decodeString(-1551213450 - -(char) -12057, -1551213450 - -(char) -7981, (int) key) + serverUrl
                                + decodeString(-1551213450 - -(char) -12058, 1551082380 + (char) -6450, (int) key) + code
                                + decodeString(-1551213450 - -(char) -12060, 1551082380 + (char) -6358, (int) key) + message);
                        return false;
                    }
                    try {
                        throw unwrapException(caught);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                }
                try {
                    return false;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Only exceptions raised by the input checks reach here, and they are rethrown
            // unchanged.
            throw unwrapException(failure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean ping(long key, String serverUrl) {
        // Sub-keys are computed outside the try; XOR cannot throw, so each failure comes from the
        // calls inside.
        long checkKey = key ^ 0x25240a5d9758L;
        long requesterKey = key ^ 0x37f76394a547L;
        long pingKey = key ^ 0x5dd89b0a76eL;
        try {
            try {
                // A static check on the server URL runs before any lookup; whatever it throws ends
                // in false like any other failure.
                Object[] checkArgs = ReflectionLookup.pack(checkKey, serverUrl);
                Method checkMethod = ReflectionLookup.resolveMethod(8519776554043253620L, key);
                try {
                    checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
                Object requesterOwner = ReflectionLookup.resolveField(8519062902564705797L, key).get(this);
                Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                Method requesterMethod = ReflectionLookup.resolveMethod(8538670062451468908L, key);
                Object requester;
                try {
                    requester = requesterMethod.invoke(requesterOwner, requesterArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
                // Same shape as the release lambda: a fixed inner key, a context from this object,
                // and a static call with the server URL, context, its key and the map, returning a
                // PingResponse.
                TicketRequestor request = (map, retry) -> {
                    long innerKey = 20894710781863L;
                    long contextKey = innerKey ^ 0x6f37fdc0226fL;
                    int contextKeyHigh = (int) (contextKey >>> 48);
                    int contextKeyMid = (int) (contextKey << 16 >>> 32);
                    int contextKeyLow = (int) (contextKey << 48 >>> 48);
                    long callKey = innerKey ^ 0x6e411ff3cbfdL;
                    Object[] contextArgs = ReflectionLookup.pack((short) contextKeyHigh, contextKeyMid, contextKeyLow);
                    Method contextMethod = ReflectionLookup.resolveMethod(6223533836342116835L, innerKey);
                    Object context;
                    try {
                        context = contextMethod.invoke(this, contextArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                    Object[] callArgs = ReflectionLookup.pack(serverUrl, context, callKey, map);
                    Method callMethod = ReflectionLookup.resolveMethod(6020960502780137467L, innerKey);
                    try {
                        return (PingResponse) callMethod.invoke(null, callArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                };
                // Built from 1000L by a static method and passed to the requester with the URL,
                // the lambda and the ping key.
                Object[] timeoutArgs = ReflectionLookup.pack(1000L);
                Method timeoutMethod = ReflectionLookup.resolveMethod(8355739916869994515L, key);
                Object timeout;
                try {
                    timeout = timeoutMethod.invoke(null, timeoutArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
                Object[] pingArgs = ReflectionLookup.pack(serverUrl, request, pingKey, timeout);
                Method pingMethod = ReflectionLookup.resolveMethod(8354676219853283673L, key);
                Object pingValue;
                try {
                    pingValue = pingMethod.invoke(requester, pingArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
                // True only when the response code is identical to a static constant; a null
                // response would throw NullPointerException, which the outer catch turns into
                // false.
                return ((PingResponse) pingValue).getResponseCode()
                        == (ResponseCode) ReflectionLookup.resolveField(8541205038791773187L, key).get(null);
            } catch (Throwable error) {
                throw unwrapException(error);
            }
        } catch (Throwable error) {
            return false;
        }
    }

    @Override
    @NotNull
    protected AssetEntry obtainTicket(short keyHigh, String serverUrl, int keyMid, Consumer consumer, int keyLow)
            throws TicketException, ServerError, TicketNotFoundException, IntegrationException {
        try {
            // Same reassembly; keyHigh, keyMid and keyLow are also tested on their own later, so a
            // sign change in one part alters the path even for a long that looks alike.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long checkKey = key ^ 0x2aed7588c36fL;
            long requesterKey = key ^ 0x383e1c41f170L;
            long obtainKey = key ^ 0xa14f665f359L;
            long titleKey = key ^ 0x770b9c777569L;
            int titleKeyHigh = (int) (titleKey >>> 48);
            int titleKeyMid = (int) (titleKey << 16 >>> 32);
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long reportKey = key ^ 0x59d022d8b21aL;
            long entryKey = key ^ 0x3816bd70b2f3L;
            long detailKey = key ^ 0x1a62de7e88eeL;
            long hostKey = key ^ 0x2d6983d100c7L;
            long urlKey = key ^ 0x540de5b1783dL;
            long promptKey = key ^ 0x55d766306a74L;
            long resultKey = key ^ 0x5f1230b206c7L;
            int resultKeyHigh = (int) (resultKey >>> 48);
            int resultKeyMid = (int) (resultKey << 16 >>> 32);
            int resultKeyLow = (int) (resultKey << 48 >>> 48);
            long errorTextKey = key ^ 0x397a226dd490L;
            long flagKey = key ^ 0xd87edc0b9baL;
            long proxyKey = key ^ 0x1cab9751cbb7L;
            long proxyOwnerKey = key ^ 0x776b0c0380cL;
            long proxyTextKey = key ^ 0x3fa9d8f495fbL;
            long replaceKey = key ^ 0x6726a1f0086eL;
            // The body throws TicketException, ServerError or other failures; each catch clause
            // below maps one type to what this method reports, and the outermost catch rethrows
            // the mapped exception unchanged.
            int[] flags = ClientContext.flags();
            AssetEntry entry;
            obtained: {
                try {
                    // The server URL passes a static check before any request object is built.
                    Object[] checkArgs = ReflectionLookup.pack(checkKey, serverUrl);
                    Method checkMethod = ReflectionLookup.resolveMethod(2453156039393441603L, key);
                    try {
                        checkMethod.invoke(null, checkArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    // The requester is resolved from a field of this object; the ServerError
                    // handler resolves it again with the same ids because the body's local is out
                    // of scope there.
                    Object requesterOwner = ReflectionLookup.resolveField(2454115844033511986L, key).get(this);
                    Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                    Method requesterMethod = ReflectionLookup.resolveMethod(2470361731109224027L, key);
                    Object requester;
                    try {
                        requester = requesterMethod.invoke(requesterOwner, requesterArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    // The ticket lambda reads a context and a count from this object and an int
                    // field, then calls a static method with the URL, those values, its key, false
                    // and the map; the pair it returns records whether a map was supplied.
                    Object[] obtainArgs = ReflectionLookup.pack(serverUrl, (TicketRequestor<Pair2>) (map, repeated) -> {
                        long innerKey = 75644189129468L;
                        long contextKey = innerKey ^ 0x38fb5915cf34L;
                        int contextKeyHigh = (int) (contextKey >>> 48);
                        int contextKeyMid = (int) (contextKey << 16 >>> 32);
                        int contextKeyLow = (int) (contextKey << 48 >>> 48);
                        long countKey = innerKey ^ 0x1d73109a299dL;
                        long ticketKey = innerKey ^ 0x50b41b24a233L;
                        ObtainTicketResponse ticket;
                        boolean withProcessors;
                        try {
                            Object[] contextArgs = ReflectionLookup.pack((short) contextKeyHigh, contextKeyMid, contextKeyLow);
                            Method contextMethod = ReflectionLookup.resolveMethod(-4970504215137997640L, innerKey);
                            Object context;
                            try {
                                context = contextMethod.invoke(this, contextArgs);
                            } catch (InvocationTargetException invocationError) {
                                throw invocationError.getTargetException();
                            }
                            Object[] countArgs = ReflectionLookup.pack(countKey);
                            Method countMethod = ReflectionLookup.resolveMethod(-4695938711447719044L, innerKey);
                            int intValue;
                            try {
                                intValue = (Integer) countMethod.invoke(this, countArgs);
                            } catch (InvocationTargetException invocationError) {
                                throw invocationError.getTargetException();
                            }
                            // The int field is read from this object at call time, so each
                            // invocation of the lambda sees its current value.
                            Object[] ticketArgs = ReflectionLookup.pack(serverUrl, context, intValue,
                                    ReflectionLookup.resolveField(-4695745944353818682L, innerKey).getInt(this), ticketKey,
                                    false, map);
                            Method ticketMethod = ReflectionLookup.resolveMethod(-4695839925539157754L, innerKey);
                            try {
                                ticket = (ObtainTicketResponse) ticketMethod.invoke(null, ticketArgs);
                                // withProcessors is true exactly when the map argument is
                                // non-null, and it travels in the pair next to the ticket
                                // response.
                                withProcessors = map != null;
                            } catch (InvocationTargetException invocationError) {
                                throw invocationError.getTargetException();
                            }
                        } catch (Throwable error) {
                            throw unwrapException(error);
                        }
                        // Errors inside the lambda are rethrown unchanged, so whoever calls it
                        // sees the static call's own exception.
                        return new Pair2<>(ticket, withProcessors);
                    }, obtainKey, (TicketChecker<Pair2>) (result, exception) -> {
                        try {
                            long innerKey = 2559599873806L;
                            int[] innerFlags = ClientContext.flags();
                            TicketChecker checker;
                            AbstractFloatingResponse floating;
                            extracted: {
                                Object candidate;
                                unwrapped: {
                                    IllegalArgumentException caught;
                                    try {
                                        Object[] checkerArgs = ReflectionLookup.packEmpty();
                                        Method checkerMethod = ReflectionLookup.resolveMethod(-8417996411422962537L, innerKey);
                                        try {
                                            checker = (TicketChecker) checkerMethod.invoke(null, checkerArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        candidate = result;
                                        if (innerFlags == null) {
                                            break unwrapped;
                                        }
                                        if (candidate == null) {
                                            floating = null;
                                            break extracted;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        try {
                                            throw unwrapException(ex);
                                        } catch (IllegalArgumentException inner) {
                                            caught = inner;
                                            throw unwrapException(caught);
                                        }
                                    }
                                    try {
                                        // Under non-null flags and a non-null pair, the response
                                        // object is read from a field of the pair rather than
                                        // using the pair itself.
                                        candidate = (Object) ReflectionLookup.resolveField(-8178541515823096084L, innerKey)
                                                .get(result);
                                        break unwrapped;
                                    } catch (IllegalArgumentException ex) {
                                        caught = ex;
                                    }
                                    throw unwrapException(caught);
                                }
                                floating = (AbstractFloatingResponse) candidate;
                            }
                            // The verdict is whatever the checker returns for the extracted
                            // response and the exception; a null Boolean would fail unboxing.
                            Object[] successArgs = ReflectionLookup.pack(floating, exception);
                            Method successMethod = ReflectionLookup.resolveMethod(-8187129887555814944L, innerKey);
                            try {
                                return (Boolean) successMethod.invoke(checker, successArgs);
                            } catch (InvocationTargetException caught) {
                                throw caught.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
                    Method obtainMethod = ReflectionLookup.resolveMethod(2866200351631439214L, key);
                    Object obtainValue;
                    try {
                        obtainValue = obtainMethod.invoke(requester, obtainArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    // The requester returns a Pair2; one field gives the ObtainTicketResponse and
                    // another a Boolean, where Boolean.TRUE.equals makes a null or false field
                    // read as not reused.
                    Pair2 pair = (Pair2) obtainValue;
                    ObtainTicketResponse response = (ObtainTicketResponse) ReflectionLookup.resolveField(2491802987906658823L,
                            key).get(pair);
                    boolean reused = Boolean.TRUE.equals(ReflectionLookup.resolveField(2492219537811424424L, key)
                            .get(pair));
                    failed: {
                        Object pending;
                        InvocationTargetException failure;
                        detailRead: {
                            detailPending: {
                                ResponseCode responseCode;
                                ResponseCode code;
                                codeCompared: {
                                    notOk: {
                                        try {
                                            if (false) {
                                                throw (TicketException) null;
                                            }
                                            // Success path under non-null flags: a response code
                                            // identical to the first constant builds and registers
                                            // a new entry from the response and leaves the
                                            // labelled block with it.
                                            responseCode = response.getResponseCode();
                                            code = (ResponseCode) ReflectionLookup.resolveField(2503855654865770548L,
                                                    key).get(null);
                                            if (flags == null) {
                                                break codeCompared;
                                            }
                                            if (responseCode != code) {
                                                break notOk;
                                            }
                                        } catch (TicketException rejection) {
                                            throw unwrapException(rejection);
                                        }
                                        Object[] messageArgs = ReflectionLookup.packEmpty();
                                        Method messageMethod = ReflectionLookup.resolveMethod(2475057869374302209L, key);
                                        String message;
                                        try {
                                            message = (String) messageMethod.invoke(response, messageArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        String title;
                                        String text;
                                        try {
                                            Object[] titleArgs = ReflectionLookup.pack((short) titleKeyHigh, response, titleKeyMid,
                                                    titleKeyLow);
                                            Method titleMethod = ReflectionLookup.resolveMethod(2475227502329618051L, key);
                                            try {
                                                title = (String) titleMethod.invoke(null, titleArgs);
                                            } catch (InvocationTargetException cause) {
                                                throw cause.getTargetException();
                                            }
                                            // A null message becomes an empty string under
                                            // non-null flags before the report, as in the prolong
                                            // path.
                                            text = message;
                                            if (flags != null) {
                                                text = text == null ? "" : message;
                                            }
                                        } catch (TicketException rejection) {
                                            throw unwrapException(rejection);
                                        }
                                        HandlerFactory[] kinds = {(HandlerFactory) ReflectionLookup.resolveField(2379295044411841972L,
                                                key).get(null)};
                                        String shownText = text;
                                        Object[] reportArgs = ReflectionLookup.pack(reportKey, title, shownText, kinds);
                                        Method reportMethod = ReflectionLookup.resolveMethod(2475111719892502553L, key);
                                        try {
                                            reportMethod.invoke(null, reportArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        Object[] valueArgs = ReflectionLookup.packEmpty();
                                        Method valueMethod = ReflectionLookup.resolveMethod(2864343354115771636L, key);
                                        Object ticketValue;
                                        try {
                                            ticketValue = valueMethod.invoke(response, valueArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        // The long is unboxed from a Long, so a null result fails
                                        // with NullPointerException.
                                        Object[] longArgs = ReflectionLookup.packEmpty();
                                        Method longMethod = ReflectionLookup.resolveMethod(2864549867815074337L, key);
                                        long longValue;
                                        try {
                                            longValue = (Long) longMethod.invoke(response, longArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        Object[] extraArgs = ReflectionLookup.packEmpty();
                                        Method extraMethod = ReflectionLookup.resolveMethod(2864706204288015533L, key);
                                        Object extraValue;
                                        try {
                                            extraValue = extraMethod.invoke(response, extraArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        Object[] dataArgs = ReflectionLookup.packEmpty();
                                        Method dataMethod = ReflectionLookup.resolveMethod(2864468967715055700L, key);
                                        Object dataValue;
                                        try {
                                            dataValue = dataMethod.invoke(response, dataArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        // The entry is built by a method of this object from the
                                        // server URL and four values read from the response, plus
                                        // the entry key; it is registered before being returned.
                                        Object[] entryArgs = ReflectionLookup.pack(serverUrl, ticketValue, longValue, extraValue, dataValue, entryKey);
                                        Method entryMethod = ReflectionLookup.resolveMethod(2453098397069199228L, key);
                                        AssetEntry created;
                                        try {
                                            created = (AssetEntry) entryMethod.invoke(this, entryArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        entry = created;
                                        // The registry comes from a no-argument method on a field
                                        // of this object; registering the entry is the last step
                                        // before leaving the obtained block.
                                        Object registryOwner = ReflectionLookup.resolveField(2453933593842032421L, key)
                                                .get(this);
                                        Object[] registryArgs = ReflectionLookup.packEmpty();
                                        Method registryMethod = ReflectionLookup.resolveMethod(2452213564167601369L, key);
                                        Object registry;
                                        try {
                                            registry = registryMethod.invoke(registryOwner, registryArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        Object[] registerArgs = ReflectionLookup.pack(entry);
                                        Method registerMethod = ReflectionLookup.resolveMethod(2452459640551919603L, key);
                                        try {
                                            registerMethod.invoke(registry, registerArgs);
                                            break obtained;
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                    }
                                    // Non-success path under non-null flags and a non-negative
                                    // high part: the code is compared with a second constant; a
                                    // different code ends in TicketException with the response
                                    // message, a match leads on to reading the error details.
                                    try {
                                        if (false) {
                                            throw (TicketException) null;
                                        }
                                        pending = response;
                                        if (keyHigh < 0) {
                                            break detailRead;
                                        }
                                        if (flags == null) {
                                            break detailPending;
                                        }
                                        responseCode = ((ObtainTicketResponse) pending).getResponseCode();
                                        code = (ResponseCode) ReflectionLookup.resolveField(2476431077767985561L,
                                                key).get(null);
                                    } catch (TicketException rejection) {
                                        throw unwrapException(rejection);
                                    }
                                }
                                if (responseCode != code) {
                                    break failed;
                                }
                                pending = response;
                            }
                            Object[] detailArgs = ReflectionLookup.packEmpty();
                            // The detail text is read from the response by a no-argument method;
                            // host and URL follow, each by its own method.
                            Method detailMethod = ReflectionLookup.resolveMethod(2865234607347294146L, key);
                            Object target = pending;
                            try {
                                pending = detailMethod.invoke(target, detailArgs);
                            } catch (InvocationTargetException cause) {
                                failure = cause;
                                throw failure.getTargetException();
                            }
                        }
                        String detail;
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            detail = (String) pending;
                        } catch (InvocationTargetException cause) {
                            failure = cause;
                            throw failure.getTargetException();
                        }
                        String detailCopy = detail;
                        Object[] hostArgs = ReflectionLookup.packEmpty();
                        Method hostMethod = ReflectionLookup.resolveMethod(2865141089275421650L, key);
                        String host;
                        try {
                            host = (String) hostMethod.invoke(response, hostArgs);
                        } catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                        }
                        String hostCopy = host;
                        Object[] urlArgs = ReflectionLookup.packEmpty();
                        Method urlMethod = ReflectionLookup.resolveMethod(2865350175419258940L, key);
                        String url;
                        try {
                            url = (String) urlMethod.invoke(response, urlArgs);
                        } catch (InvocationTargetException cause) {
                            throw cause.getTargetException();
                        }
                        // Detail checks under non-null flags and a non-negative high part: a
                        // missing detail or host leads to TicketException, and with both present a
                        // non-null URL raises ServerError with detail, URL, host and the reused
                        // flag; a null URL also ends in TicketException.
                        String checked;
                        detailsChecked: {
                            int[] checkFlags;
                            TicketException rejection;
                            hostChecked: {
                                try {
                                    if (false) {
                                        throw (TicketException) null;
                                    }
                                    checked = detailCopy;
                                    checkFlags = flags;
                                    if (keyHigh < 0) {
                                        break hostChecked;
                                    }
                                    if (checkFlags != null) {
                                        if (checked == null) {
                                            break failed;
                                        }
                                        checked = hostCopy;
                                    }
                                } catch (TicketException ex) {
                                    throw unwrapException(ex);
                                }
                                try {
                                    if (false) {
                                        throw (TicketException) null;
                                    }
                                    if (keyHigh < 0) {
                                        break detailsChecked;
                                    }
                                    checkFlags = flags;
                                } catch (TicketException ex) {
                                    rejection = ex;
                                    throw unwrapException(rejection);
                                }
                            }
                            try {
                                if (false) {
                                    throw (TicketException) null;
                                }
                                if (checkFlags == null) {
                                    break detailsChecked;
                                }
                                if (checked == null) {
                                    break failed;
                                }
                                checked = url;
                                break detailsChecked;
                            } catch (TicketException ex) {
                                rejection = ex;
                            }
                            throw unwrapException(rejection);
                        }
                        try {
                            if (false) {
                                throw (TicketException) null;
                            }
                            if (checked != null) {
                                // ServerError is thrown inside the try, so the ServerError catch
                                // clause below handles it and asks the requester to prompt before
                                // deciding the final exception.
                                throw new ServerError(response.getMessage(), detailCopy, url, hostCopy, reused);
                            }
                        } catch (TicketException rejection) {
                            throw unwrapException(rejection);
                        }
                    }
                    // Any route that leaves the failed block ends here with the response message.
                    throw new TicketException(response.getMessage());
                } catch (TicketException rejection) {
                    throw new TicketException(rejection.getMessage());
                } catch (ServerError serverError) {
                    // The requester is looked up again with the same ids and key as in the body,
                    // then given details read back from the ServerError.
                    Object owner = ReflectionLookup.resolveField(2454115844033511986L, key).get(this);
                    Object[] requesterArgs = ReflectionLookup.pack(requesterKey);
                    Method requesterMethod = ReflectionLookup.resolveMethod(2470361731109224027L, key);
                    Object requester;
                    try {
                        requester = requesterMethod.invoke(owner, requesterArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] detailArgs = ReflectionLookup.pack(detailKey);
                    Method detailMethod = ReflectionLookup.resolveMethod(2455842271064374468L, key);
                    Object detail;
                    try {
                        detail = detailMethod.invoke(serverError, detailArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] hostArgs = ReflectionLookup.pack(hostKey);
                    Method hostMethod = ReflectionLookup.resolveMethod(2865312195272918194L, key);
                    Object host;
                    try {
                        host = hostMethod.invoke(serverError, hostArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] urlArgs = ReflectionLookup.pack(urlKey);
                    Method urlMethod = ReflectionLookup.resolveMethod(2864973789689356365L, key);
                    Object url;
                    try {
                        url = urlMethod.invoke(serverError, urlArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    // A static default and a processors value from a static method complete the
                    // prompt arguments.
                    Object defaults = ReflectionLookup.resolveField(2492562684029243625L, key).get(null);
                    Object[] processorsArgs = ReflectionLookup.packEmpty();
                    Method processorsMethod = ReflectionLookup.resolveMethod(2371497423538328275L, key);
                    Object processors;
                    try {
                        processors = processorsMethod.invoke(null, processorsArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    // The prompt call receives the server URL, detail, host, the prompt key, URL,
                    // true, two nulls, the consumer passed to this method, the default and the
                    // processors; its result is cast to RequestOutcome.
                    Object[] promptArgs = ReflectionLookup.pack(serverUrl, detail, host, promptKey, url, true, null, null, consumer,
                            defaults, processors);
                    Method promptMethod = ReflectionLookup.resolveMethod(2360566360511946705L, key);
                    RequestOutcome outcome;
                    try {
                        outcome = (RequestOutcome) promptMethod.invoke(requester, promptArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    String errorText;
                    String errorTextCopy;
                    // Reading the outcome under non-null flags and a positive middle part: a
                    // failed outcome yields its error text; a successful one reads text from its
                    // result, where non-null text raises TicketNotFoundException and null text
                    // falls back to the outcome's error text.
                    resultRead: {
                        Object pendingOutcome;
                        InvocationTargetException failure;
                        textReady: {
                            resultSkipped: {
                                noError: {
                                    try {
                                        pendingOutcome = outcome;
                                        if (keyMid <= 0) {
                                            break textReady;
                                        }
                                        if (flags == null) {
                                            break resultSkipped;
                                        }
                                        Object[] successArgs = ReflectionLookup.packEmpty();
                                        Method successMethod = ReflectionLookup.resolveMethod(2361449488923268869L, key);
                                        Object target = pendingOutcome;
                                        boolean succeeded;
                                        try {
                                            succeeded = (Boolean) successMethod.invoke(target, successArgs);
                                        } catch (InvocationTargetException cause) {
                                            throw cause.getTargetException();
                                        }
                                        if (!succeeded) {
                                            break noError;
                                        }
                                    } catch (TicketException rejection) {
                                        throw unwrapException(rejection);
                                    }
                                    Object[] resultArgs = ReflectionLookup.pack((short) resultKeyHigh, resultKeyMid, resultKeyLow);
                                    Method resultMethod = ReflectionLookup.resolveMethod(2361683822028705629L, key);
                                    Object result;
                                    try {
                                        result = resultMethod.invoke(outcome, resultArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                    Object[] textArgs = ReflectionLookup.packEmpty();
                                    Method textMethod = ReflectionLookup.resolveMethod(2445835574855721603L, key);
                                    try {
                                        errorText = (String) textMethod.invoke(result, textArgs);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                    TicketException rejection;
                                    try {
                                        if (false) {
                                            throw (TicketException) null;
                                        }
                                        errorTextCopy = errorText;
                                        if (keyHigh < 0 || flags == null) {
                                            break resultRead;
                                        }
                                        if (errorTextCopy == null) {
                                            break noError;
                                        }
                                    } catch (TicketException ex) {
                                        try {
                                            throw unwrapException(ex);
                                        } catch (TicketException inner) {
                                            rejection = inner;
                                            throw unwrapException(rejection);
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (TicketException) null;
                                        }
                                        // Thrown directly from the ServerError handler with the
                                        // result's text as message.
                                        throw new TicketNotFoundException(errorText);
                                    } catch (TicketException ex) {
                                        rejection = ex;
                                    }
                                    throw unwrapException(rejection);
                                }
                                pendingOutcome = outcome;
                            }
                            // The outcome's error text is read through a method resolved with its
                            // own key; this value decides below whether ServerError is raised
                            // again.
                            Object[] errorArgs = ReflectionLookup.pack(errorTextKey);
                            Method errorMethod = ReflectionLookup.resolveMethod(2864917147426189191L, key);
                            Object source = pendingOutcome;
                            try {
                                pendingOutcome = errorMethod.invoke(source, errorArgs);
                            } catch (InvocationTargetException cause) {
                                failure = cause;
                                throw failure.getTargetException();
                            }
                        }
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            errorText = (String) pendingOutcome;
                            errorTextCopy = errorText;
                            break resultRead;
                        } catch (InvocationTargetException cause) {
                            failure = cause;
                        }
                        throw failure.getTargetException();
                    }
                    try {
                        // A non-null error text raises ServerError again with that text, a URL and
                        // host read again from the original error, and its flag; this throw leaves
                        // a catch clause, so no sibling catch handles it.
                        if (errorTextCopy != null) {
                            String message = serverError.getMessage();
                            String shownText = errorText;
                            Object[] finalUrlArgs = ReflectionLookup.pack(urlKey);
                            Method finalUrlMethod = ReflectionLookup.resolveMethod(2864973789689356365L, key);
                            String finalUrl;
                            try {
                                finalUrl = (String) finalUrlMethod.invoke(serverError, finalUrlArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            Object[] finalHostArgs = ReflectionLookup.pack(hostKey);
                            Method finalHostMethod = ReflectionLookup.resolveMethod(2865312195272918194L, key);
                            String finalHost;
                            try {
                                finalHost = (String) finalHostMethod.invoke(serverError, finalHostArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            Object[] flagArgs = ReflectionLookup.pack(flagKey);
                            Method flagMethod = ReflectionLookup.resolveMethod(2455780725624326777L, key);
                            boolean flag;
                            try {
                                flag = (Boolean) flagMethod.invoke(serverError, flagArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            throw new ServerError(message, shownText, finalUrl, finalHost, flag);
                        }
                    } catch (TicketException rejection) {
                        throw unwrapException(rejection);
                    }
                    // A null error text ends in TicketNotFoundException carrying the original
                    // ServerError message.
                    throw new TicketNotFoundException(serverError.getMessage());
                } catch (RequestFailure requestFailure) {
                    Object[] textArgs = ReflectionLookup.packEmpty();
                    Method textMethod = ReflectionLookup.resolveMethod(2865096761227306351L, key);
                    String text;
                    try {
                        text = (String) textMethod.invoke(requestFailure, textArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    throw new TicketNotFoundException(text);
                } catch (ProxyException proxyError) {
                    int decodeIndex = -990889200 - -3738;
                    Object owner = ReflectionLookup.resolveField(2454115844033511986L, key).get(this);
                    Object[] proxyArgs = ReflectionLookup.pack(proxyKey);
                    Method proxyMethod = ReflectionLookup.resolveMethod(2477308799005539603L, key);
                    ProxySettingsProvider proxyValue;
                    try {
                        proxyValue = (ProxySettingsProvider) proxyMethod.invoke(owner, proxyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    ProxySettingsProvider proxySettings = proxyValue;
                    decodeString(decodeIndex, -990889200 - 11336, (int) key);
                    String description;
                    // Description rules: under non-null flags with a non-negative high part, no
                    // settings means no description; otherwise an owner object is fetched and the
                    // settings describe themselves given that owner and the proxy text key.
                    proxyDescribed: {
                        ProxySettingsProvider settings;
                        Object proxyOwner;
                        ownerResolved: {
                            try {
                                if (false) {
                                    throw (TicketException) null;
                                }
                                settings = proxySettings;
                                proxyOwner = flags;
                                if (keyHigh < 0) {
                                    break ownerResolved;
                                }
                                if (proxyOwner != null) {
                                    if (settings == null) {
                                        description = null;
                                        break proxyDescribed;
                                    }
                                    settings = proxySettings;
                                }
                            } catch (TicketException rejection) {
                                throw unwrapException(rejection);
                            }
                            Object holder = ReflectionLookup.resolveField(2453933593842032421L, key).get(this);
                            Object[] ownerArgs = ReflectionLookup.pack(proxyOwnerKey);
                            Method ownerMethod = ReflectionLookup.resolveMethod(2490544950503476757L, key);
                            try {
                                proxyOwner = ownerMethod.invoke(holder, ownerArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                        }
                        // The second argument records whether the holder field of this object is a
                        // DefaultClientHolder, so the description can differ by holder type.
                        Object[] describeArgs = ReflectionLookup.pack(proxyOwner,
                                ReflectionLookup.resolveField(2453933593842032421L, key).get(this) instanceof DefaultClientHolder,
                                proxyTextKey);
                        Method describeMethod = ReflectionLookup.resolveMethod(2477631318552739304L, key);
                        ProxySettingsProvider target = settings;
                        try {
                            description = (String) describeMethod.invoke(target, describeArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                    }
                    String describedText = description;
                    String errorMessage;
                    messageBuilt: {
                        try {
                            if (false) {
                                throw (TicketException) null;
                            }
                            // Without a description the message is a fixed decoded text; with one,
                            // the description plus a decoded suffix passes through a static
                            // replace step and is wrapped in decoded fragments.
                            if (describedText == null) {
                                errorMessage = decodeString(-990889200 - -3739, 990889200 + 12673, (int) key);
                                break messageBuilt;
                            }
                        } catch (TicketException rejection) {
                            throw unwrapException(rejection);
                        }
                        Object[] replaceArgs = ReflectionLookup.pack(replaceKey,
                                describedText + decodeString(-990889200 - -3732, -990889200 - 10035, (int) key),
                                decodeString(-990889200 - -3733, -990889200 - -12854, (int) key));
                        Method replaceMethod = ReflectionLookup.resolveMethod(2864413796515887029L, key);
                        String replaced;
                        try {
                            replaced = (String) replaceMethod.invoke(null, replaceArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        errorMessage = decodeString(-990889200 - -3734, -990889200 - -6965, (int) key) + replaced
                                + decodeString(-990889200 - -3735, -990889200 - 2366, (int) key);
                    }
                    throw new TicketNotFoundException(errorMessage);
                } catch (CertificateParseException integrationFailure) {
                    String message = integrationFailure.getMessage();
                    IntegrationException error;
                    created: {
                        try {
                            if (false) {
                                throw (TicketException) null;
                            }
                            if (message != null) {
                                error = new IntegrationException(message);
                                break created;
                            }
                        } catch (TicketException rejection) {
                            throw unwrapException(rejection);
                        }
                        error = new IntegrationException();
                    }
                    throw error;
                } catch (IOException failure) {
                    // I/O failures map to TicketNotFoundException with NetUtils' network error
                    // solution message as a second argument and the IOException as cause.
                    String networkErrorSolutionMessage = NetUtils.INSTANCE.getNetworkErrorSolutionMessage(failure, false);
                    String description;
                    described: {
                        try {
                            if (false) {
                                throw (TicketException) null;
                            }
                            // Unknown hosts are described by a decoded prefix and the exception
                            // message; other I/O failures by their toString().
                            if (failure instanceof UnknownHostException) {
                                String message = failure.getMessage();
                                description = decodeString(-990889200 - -3728, -990889200 - -12028, (int) key) + message;
                                break described;
                            }
                        } catch (TicketException rejection) {
                            throw unwrapException(rejection);
                        }
                        description = failure.toString();
                    }
                    // initCause returns Throwable, so the cast restores the
                    // TicketNotFoundException type for the throw.
                    throw (TicketNotFoundException) new TicketNotFoundException(decodeString(-990889200 - -3729, 990889200 + 5262, (int) key) + serverUrl
                            + decodeString(-990889200 - -3730, -990889200 - 2444, (int) key) + description, networkErrorSolutionMessage)
                            .initCause(failure);
                } catch (Throwable failure) {
                    String message = failure.getMessage();
                    throw new TicketNotFoundException(decodeString(-990889200 - -3731, 990889200 - 13929, (int) key) + serverUrl
                            + decodeString(-990889200 - -3743, 990889200 + 10579, (int) key) + message, failure.getClass().getName());
                }
            }
            // Null guard on the new entry with 7; here the low part's sign decides, not the whole
            // key.
            if (keyLow >= 0 && entry == null) {
                Object[] nullArgs = ReflectionLookup.pack(7);
                Method nullMethod = ReflectionLookup.resolveMethod(2866075320102970427L, key);
                try {
                    nullMethod.invoke(null, nullArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            return entry;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <R extends AbstractFloatingResponse> TicketChecker<R> successChecker() {
        // Verdict under non-null flags, traced: false for a null response, false when its code is
        // identical to a static constant, false if the first string accessor returns null;
        // otherwise the result is whether a third accessor, read after a second, returns non-null.
        return (response, failure) -> {
            try {
                // Fixed key for the field and method ids below, independent of any caller key.
                long key = 100561630768530L;
                int[] flags = ClientContext.flags();
                AbstractFloatingResponse current;
                try {
                    current = response;
                    if (flags != null) {
                        if (current == null) {
                            return false;
                        }
                        current = response;
                    }
                } catch (IllegalArgumentException caught) {
                    throw unwrapException(caught);
                }
                codeChecked: {
                    IllegalArgumentException caught;
                    try {
                        if (flags == null) {
                            break codeChecked;
                        }
                        // Identity comparison against the constant, so an equal but distinct
                        // object would not count as a match.
                        if (current.getResponseCode()
                                == (ResponseCode) ReflectionLookup.resolveField(-5996419643959994813L, key).get(null)) {
                            return false;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException inner) {
                            caught = inner;
                            throw unwrapException(caught);
                        }
                    }
                    try {
                        current = response;
                        break codeChecked;
                    } catch (IllegalArgumentException ex) {
                        caught = ex;
                    }
                    throw unwrapException(caught);
                }
                String value;
                firstRead: {
                    IllegalArgumentException caught;
                    try {
                        Object[] readArgs = ReflectionLookup.packEmpty();
                        // The first read goes through current, which under non-null flags is the
                        // same response object.
                        Method readMethod = ReflectionLookup.resolveMethod(-6218256293465894475L, key);
                        AbstractFloatingResponse target = current;
                        try {
                            value = (String) readMethod.invoke(target, readArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (flags == null) {
                            break firstRead;
                        }
                        if (value == null) {
                            return false;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException inner) {
                            caught = inner;
                            throw unwrapException(caught);
                        }
                    }
                    try {
                        Object[] secondArgs = ReflectionLookup.packEmpty();
                        // With non-null flags and a non-null first value, value is replaced by a
                        // second accessor of the response; its own null check follows in the next
                        // block.
                        Method secondMethod = ReflectionLookup.resolveMethod(-6218330020346810971L, key);
                        try {
                            value = (String) secondMethod.invoke(response, secondArgs);
                            break firstRead;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (IllegalArgumentException ex) {
                        caught = ex;
                    }
                    throw unwrapException(caught);
                }
                secondRead: {
                    IllegalArgumentException caught;
                    try {
                        if (flags == null) {
                            break secondRead;
                        }
                        if (value == null) {
                            return false;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw unwrapException(ex);
                        } catch (IllegalArgumentException inner) {
                            caught = inner;
                            throw unwrapException(caught);
                        }
                    }
                    try {
                        Object[] extraArgs = ReflectionLookup.packEmpty();
                        // The third accessor's value overwrites value and alone decides the final
                        // result.
                        Method extraMethod = ReflectionLookup.resolveMethod(-6218116879219665333L, key);
                        try {
                            value = (String) extraMethod.invoke(response, extraArgs);
                            break secondRead;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (IllegalArgumentException ex) {
                        caught = ex;
                    }
                    throw unwrapException(caught);
                }
                // Final verdict rests on the last value read: non-null means true.
                try {
                    if (value != null) {
                        return true;
                    }
                    return false;
                } catch (IllegalArgumentException caught) {
                    throw unwrapException(caught);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    // Throws the exception for a violated @NotNull contract at the given position.
    private static void throwFormatted(int index) {
        try {
            long key = 81681776134476L;
            // Traced under non-null flags: positions 1 to 7 use one format with two arguments and
            // end in IllegalStateException; any other position, such as 0 from the constructor,
            // uses another format with three arguments and ends in IllegalArgumentException.
            int[] flags = ClientContext.flags();
            String format;
            formatChosen: {
                try {
                    // The format choice depends only on whether the position lies in 1 to 7.
                    switch (index) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            break;
                        default:
                            format = decodeString(88079040 + 10325, 88079040 + 20948, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException failure) {
                    throw unwrapException(failure);
                }
                format = decodeString(88079040 + 10324, 88079040 + 20659, (int) key);
            }
            int argCount;
            countChosen: {
                IllegalArgumentException failure;
                try {
                    // argCount starts as the position itself and is replaced by 2 or 3 only when
                    // flags are non-null.
                    argCount = index;
                    if (flags == null) {
                        break countChosen;
                    }
                    switch (argCount) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            argCount = 2;
                            break countChosen;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw unwrapException(caught);
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw unwrapException(failure);
                    }
                }
                try {
                    argCount = 3;
                    break countChosen;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw unwrapException(failure);
            }
            Object[] formatArgs;
            firstSet: {
                IllegalArgumentException failure;
                firstAlt: {
                    IllegalArgumentException caught;
                    firstFailed: {
                        try {
                            // The array size follows argCount, so under non-null flags the writes
                            // below stay within 2 slots for positions 1 to 7 and 3 slots
                            // otherwise.
                            formatArgs = new Object[argCount];
                            if (flags == null) {
                                break firstSet;
                            }
                            // First argument: one decoded text for positions 1 to 7, another for
                            // the rest.
                            switch (index) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    break firstAlt;
                                default:
                                    break;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                throw unwrapException(ex);
                            } catch (IllegalArgumentException inner) {
                                caught = inner;
                                break firstFailed;
                            }
                        }
                        try {
                            try {
                                formatArgs[0] = decodeString(88079040 + 10327, -88079040 - 14313, (int) key);
                                if (flags == null) {
                                    break firstAlt;
                                }
                                break firstSet;
                            } catch (IllegalArgumentException ex) {
                                caught = ex;
                            }
                        } catch (IllegalArgumentException ex) {
                            failure = ex;
                            throw unwrapException(failure);
                        }
                    }
                    try {
                        throw unwrapException(caught);
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw unwrapException(failure);
                    }
                }
                try {
                    formatArgs[0] = decodeString(88079040 + 10326, -88079040 - 23061, (int) key);
                    break firstSet;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw unwrapException(failure);
            }
            secondSet: {
                IllegalArgumentException failure;
                secondAlt: {
                    IllegalArgumentException caught;
                    secondFailed: {
                        try {
                            // The second argument has three cases: positions 1 to 6 share one
                            // text, position 7 has its own, and any other position gets a third.
                            switch (index) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    break;
                                case 7:
                                    break secondAlt;
                                default:
                                    formatArgs[1] = decodeString(88079040 + 10321, -88079040 - 26852, (int) key);
                                    if (flags == null) {
                                        break;
                                    }
                                    break secondSet;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                throw unwrapException(ex);
                            } catch (IllegalArgumentException inner) {
                                caught = inner;
                                break secondFailed;
                            }
                        }
                        try {
                            try {
                                formatArgs[1] = decodeString(88079040 + 10320, 88079040 + 16149, (int) key);
                                if (flags == null) {
                                    break secondAlt;
                                }
                                break secondSet;
                            } catch (IllegalArgumentException ex) {
                                caught = ex;
                            }
                        } catch (IllegalArgumentException ex) {
                            failure = ex;
                            throw unwrapException(failure);
                        }
                    }
                    try {
                        throw unwrapException(caught);
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw unwrapException(failure);
                    }
                }
                try {
                    formatArgs[1] = decodeString(88079040 + 10323, 88079040 + 8278, (int) key);
                    break secondSet;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw unwrapException(failure);
            }
            try {
                // Only positions outside 1 to 7 fill the third slot, matching the three-element
                // array made for them.
                switch (index) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        break;
                    default:
                        formatArgs[2] = decodeString(88079040 + 10322, 88079040 + 11915, (int) key);
                        break;
                }
            } catch (IllegalArgumentException failure) {
                try {
                    throw unwrapException(failure);
                } catch (IllegalArgumentException caught) {
                    throw unwrapException(caught);
                }
            }
            RuntimeException error;
            created: {
                String message;
                try {
                    // String.format fills the chosen format; the exception type is then picked by
                    // the same position test.
                    message = String.format(format, formatArgs);
                    switch (index) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            break;
                        default:
                            error = new IllegalArgumentException(message);
                            break created;
                    }
                } catch (IllegalArgumentException caught) {
                    throw unwrapException(caught);
                }
                error = new IllegalStateException(message);
            }
            // The built exception is thrown directly; the outer catch passes it through
            // sneakyThrow unchanged.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so each throw unwrapException(x) in this class rethrows x
     * itself with its type and stack trace intact.
     */
    private static Throwable unwrapException(Throwable error) {
        return error;
    }

    // Decrypts a string of the table on first use and caches it.
    private static String decodeString(int index, int seed, int key) {
        // The slot comes from XORing the index, the key and a constant, kept to 16 bits; it must
        // land in 0 to 23, the table size, or the array access throws
        // ArrayIndexOutOfBoundsException.
        int slot = (index ^ key ^ 0x6a49) & 0xffff;
        // Decrypted once per slot; later calls return the cached string, so the seed passed by
        // later calls for that slot has no effect.
        if (decodedStrings[slot] == null) {
            // toCharArray gives a copy, so decrypting in place leaves the encrypted table entry
            // unchanged.
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first encrypted char picks an offset from a fixed table with one
            // entry per byte value; the same offset is subtracted from both starting keys.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 220;
                    break;
                case 1:
                    shift = 27;
                    break;
                case 2:
                    shift = 20;
                    break;
                case 3:
                    shift = 159;
                    break;
                case 4:
                    shift = 24;
                    break;
                case 5:
                    shift = 223;
                    break;
                case 6:
                    shift = 246;
                    break;
                case 7:
                    shift = 43;
                    break;
                case 8:
                    shift = 145;
                    break;
                case 9:
                    shift = 165;
                    break;
                case 10:
                    shift = 31;
                    break;
                case 11:
                    shift = 215;
                    break;
                case 12:
                    shift = 174;
                    break;
                case 13:
                    shift = 68;
                    break;
                case 14:
                    shift = 228;
                    break;
                case 15:
                    shift = 229;
                    break;
                case 16:
                    shift = 178;
                    break;
                case 17:
                    shift = 77;
                    break;
                case 18:
                    shift = 58;
                    break;
                case 19:
                    shift = 94;
                    break;
                case 20:
                    shift = 103;
                    break;
                case 21:
                    shift = 150;
                    break;
                case 22:
                    shift = 158;
                    break;
                case 23:
                    shift = 75;
                    break;
                case 24:
                    shift = 251;
                    break;
                case 25:
                    shift = 104;
                    break;
                case 26:
                    shift = 180;
                    break;
                case 27:
                    shift = 28;
                    break;
                case 28:
                    shift = 41;
                    break;
                case 29:
                    shift = 82;
                    break;
                case 30:
                    shift = 167;
                    break;
                case 31:
                    shift = 25;
                    break;
                case 32:
                    shift = 81;
                    break;
                case 33:
                    shift = 207;
                    break;
                case 34:
                    shift = 181;
                    break;
                case 35:
                    shift = 14;
                    break;
                case 36:
                    shift = 135;
                    break;
                case 37:
                    shift = 92;
                    break;
                case 38:
                    shift = 115;
                    break;
                case 39:
                    shift = 236;
                    break;
                case 40:
                    shift = 12;
                    break;
                case 41:
                    shift = 233;
                    break;
                case 42:
                    shift = 149;
                    break;
                case 43:
                    shift = 54;
                    break;
                case 44:
                    shift = 32;
                    break;
                case 45:
                    shift = 109;
                    break;
                case 46:
                    shift = 87;
                    break;
                case 47:
                    shift = 85;
                    break;
                case 48:
                    shift = 217;
                    break;
                case 49:
                    shift = 112;
                    break;
                case 50:
                    shift = 48;
                    break;
                case 51:
                    shift = 35;
                    break;
                case 52:
                    shift = 121;
                    break;
                case 53:
                    shift = 38;
                    break;
                case 54:
                    shift = 64;
                    break;
                case 55:
                    shift = 231;
                    break;
                case 56:
                    shift = 61;
                    break;
                case 57:
                    shift = 148;
                    break;
                case 58:
                    shift = 130;
                    break;
                case 59:
                    shift = 238;
                    break;
                case 60:
                    shift = 129;
                    break;
                case 61:
                    shift = 213;
                    break;
                case 62:
                    shift = 243;
                    break;
                case 63:
                    shift = 98;
                    break;
                case 64:
                    shift = 253;
                    break;
                case 65:
                    shift = 125;
                    break;
                case 66:
                    shift = 153;
                    break;
                case 67:
                    shift = 155;
                    break;
                case 68:
                    shift = 245;
                    break;
                case 69:
                    shift = 110;
                    break;
                case 70:
                    shift = 57;
                    break;
                case 71:
                    shift = 1;
                    break;
                case 72:
                    shift = 146;
                    break;
                case 73:
                    shift = 142;
                    break;
                case 74:
                    shift = 46;
                    break;
                case 75:
                    shift = 56;
                    break;
                case 76:
                    shift = 33;
                    break;
                case 77:
                    shift = 235;
                    break;
                case 78:
                    shift = 134;
                    break;
                case 79:
                    shift = 189;
                    break;
                case 80:
                    shift = 196;
                    break;
                case 81:
                    shift = 119;
                    break;
                case 82:
                    shift = 122;
                    break;
                case 83:
                    shift = 74;
                    break;
                case 84:
                    shift = 15;
                    break;
                case 85:
                    shift = 136;
                    break;
                case 86:
                    shift = 63;
                    break;
                case 87:
                    shift = 80;
                    break;
                case 88:
                    shift = 40;
                    break;
                case 89:
                    shift = 232;
                    break;
                case 90:
                    shift = 67;
                    break;
                case 91:
                    shift = 105;
                    break;
                case 92:
                    shift = 93;
                    break;
                case 93:
                    shift = 205;
                    break;
                case 94:
                    shift = 99;
                    break;
                case 95:
                    shift = 72;
                    break;
                case 96:
                    shift = 44;
                    break;
                case 97:
                    shift = 36;
                    break;
                case 98:
                    shift = 191;
                    break;
                case 99:
                    shift = 212;
                    break;
                case 100:
                    shift = 55;
                    break;
                case 101:
                    shift = 23;
                    break;
                case 102:
                    shift = 60;
                    break;
                case 103:
                    shift = 185;
                    break;
                case 104:
                    shift = 237;
                    break;
                case 105:
                    shift = 179;
                    break;
                case 106:
                    shift = 37;
                    break;
                case 107:
                    shift = 7;
                    break;
                case 108:
                    shift = 71;
                    break;
                case 109:
                    shift = 128;
                    break;
                case 110:
                    shift = 222;
                    break;
                case 111:
                    shift = 255;
                    break;
                case 112:
                    shift = 203;
                    break;
                case 113:
                    shift = 47;
                    break;
                case 114:
                    shift = 18;
                    break;
                case 115:
                    shift = 118;
                    break;
                case 116:
                    shift = 192;
                    break;
                case 117:
                    shift = 107;
                    break;
                case 118:
                    shift = 254;
                    break;
                case 119:
                    shift = 100;
                    break;
                case 120:
                    shift = 141;
                    break;
                case 121:
                    shift = 101;
                    break;
                case 122:
                    shift = 176;
                    break;
                case 123:
                    shift = 124;
                    break;
                case 124:
                    shift = 156;
                    break;
                case 125:
                    shift = 69;
                    break;
                case 126:
                    shift = 199;
                    break;
                case 127:
                    shift = 21;
                    break;
                case 128:
                    shift = 16;
                    break;
                case 129:
                    shift = 13;
                    break;
                case 130:
                    shift = 202;
                    break;
                case 131:
                    shift = 65;
                    break;
                case 132:
                    shift = 252;
                    break;
                case 133:
                    shift = 9;
                    break;
                case 134:
                    shift = 157;
                    break;
                case 135:
                    shift = 219;
                    break;
                case 136:
                    shift = 166;
                    break;
                case 137:
                    shift = 182;
                    break;
                case 138:
                    shift = 8;
                    break;
                case 139:
                    shift = 143;
                    break;
                case 140:
                    shift = 2;
                    break;
                case 141:
                    shift = 84;
                    break;
                case 142:
                    shift = 250;
                    break;
                case 143:
                    shift = 111;
                    break;
                case 144:
                    shift = 186;
                    break;
                case 145:
                    shift = 5;
                    break;
                case 146:
                    shift = 164;
                    break;
                case 147:
                    shift = 218;
                    break;
                case 148:
                    shift = 194;
                    break;
                case 149:
                    shift = 106;
                    break;
                case 150:
                    shift = 169;
                    break;
                case 151:
                    shift = 88;
                    break;
                case 152:
                    shift = 62;
                    break;
                case 153:
                    shift = 193;
                    break;
                case 154:
                    shift = 211;
                    break;
                case 155:
                    shift = 198;
                    break;
                case 156:
                    shift = 30;
                    break;
                case 157:
                    shift = 206;
                    break;
                case 158:
                    shift = 45;
                    break;
                case 159:
                    shift = 11;
                    break;
                case 160:
                    shift = 216;
                    break;
                case 161:
                    shift = 53;
                    break;
                case 162:
                    shift = 172;
                    break;
                case 163:
                    shift = 26;
                    break;
                case 164:
                    shift = 230;
                    break;
                case 165:
                    shift = 102;
                    break;
                case 166:
                    shift = 241;
                    break;
                case 167:
                    shift = 152;
                    break;
                case 168:
                    shift = 76;
                    break;
                case 169:
                    shift = 227;
                    break;
                case 170:
                    shift = 132;
                    break;
                case 171:
                    shift = 42;
                    break;
                case 172:
                    shift = 171;
                    break;
                case 173:
                    shift = 126;
                    break;
                case 174:
                    shift = 187;
                    break;
                case 175:
                    shift = 188;
                    break;
                case 176:
                    shift = 127;
                    break;
                case 177:
                    shift = 89;
                    break;
                case 178:
                    shift = 117;
                    break;
                case 179:
                    shift = 114;
                    break;
                case 180:
                    shift = 66;
                    break;
                case 181:
                    shift = 79;
                    break;
                case 182:
                    shift = 209;
                    break;
                case 183:
                    shift = 224;
                    break;
                case 184:
                    shift = 131;
                    break;
                case 185:
                    shift = 173;
                    break;
                case 186:
                    shift = 184;
                    break;
                case 187:
                    shift = 90;
                    break;
                case 188:
                    shift = 147;
                    break;
                case 189:
                    shift = 29;
                    break;
                case 190:
                    shift = 91;
                    break;
                case 191:
                    shift = 244;
                    break;
                case 192:
                    shift = 161;
                    break;
                case 193:
                    shift = 240;
                    break;
                case 194:
                    shift = 73;
                    break;
                case 195:
                    shift = 200;
                    break;
                case 196:
                    shift = 162;
                    break;
                case 197:
                    shift = 123;
                    break;
                case 198:
                    shift = 34;
                    break;
                case 199:
                    shift = 226;
                    break;
                case 200:
                    shift = 201;
                    break;
                case 201:
                    shift = 97;
                    break;
                case 202:
                    shift = 163;
                    break;
                case 203:
                    shift = 22;
                    break;
                case 204:
                    shift = 116;
                    break;
                case 205:
                    shift = 175;
                    break;
                case 206:
                    shift = 78;
                    break;
                case 207:
                    shift = 183;
                    break;
                case 208:
                    shift = 39;
                    break;
                case 209:
                    shift = 137;
                    break;
                case 210:
                    shift = 10;
                    break;
                case 211:
                    shift = 239;
                    break;
                case 212:
                    shift = 151;
                    break;
                case 213:
                    shift = 133;
                    break;
                case 214:
                    shift = 249;
                    break;
                case 215:
                    shift = 83;
                    break;
                case 216:
                    shift = 19;
                    break;
                case 217:
                    shift = 160;
                    break;
                case 218:
                    shift = 170;
                    break;
                case 219:
                    shift = 214;
                    break;
                case 220:
                    shift = 221;
                    break;
                case 221:
                    shift = 242;
                    break;
                case 222:
                    shift = 49;
                    break;
                case 223:
                    shift = 59;
                    break;
                case 224:
                    shift = 17;
                    break;
                case 225:
                    shift = 139;
                    break;
                case 226:
                    shift = 247;
                    break;
                case 227:
                    shift = 144;
                    break;
                case 228:
                    shift = 3;
                    break;
                case 229:
                    shift = 234;
                    break;
                case 230:
                    shift = 108;
                    break;
                case 231:
                    shift = 154;
                    break;
                case 232:
                    shift = 195;
                    break;
                case 233:
                    shift = 70;
                    break;
                case 234:
                    shift = 248;
                    break;
                case 235:
                    shift = 177;
                    break;
                case 236:
                    shift = 86;
                    break;
                case 237:
                    shift = 51;
                    break;
                case 238:
                    shift = 197;
                    break;
                case 239:
                    shift = 138;
                    break;
                case 240:
                    shift = 4;
                    break;
                case 241:
                    shift = 208;
                    break;
                case 242:
                    shift = 95;
                    break;
                case 243:
                    shift = 50;
                    break;
                case 244:
                    shift = 225;
                    break;
                case 245:
                    shift = 96;
                    break;
                case 246:
                    shift = 168;
                    break;
                case 247:
                    shift = 113;
                    break;
                case 248:
                    shift = 204;
                    break;
                case 249:
                    shift = 120;
                    break;
                case 250:
                    shift = 210;
                    break;
                case 251:
                    shift = 6;
                    break;
                case 252:
                    shift = 52;
                    break;
                case 253:
                    shift = 0;
                    break;
                case 254:
                    shift = 190;
                    break;
                default:
                    shift = 140;
                    break;
            }
            int offset = shift;
            int mixed;
            // Both starting keys come from seed XOR key: the low byte minus the offset keys even
            // positions, the second byte minus the offset keys odd ones, each wrapped into 0 to
            // 255. Worked example: a low byte of 16 and an offset of 20 give 16 - 20 = -4, wrapped
            // to 252.
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys; after each char the key is rotated
            // right by 3 within 8 bits and XORed with the char just decrypted. Worked example: key
            // 252 (11111100) rotates to 159 (10011111) before that XOR.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char value = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (value ^ evenKey);
                    // chars[position] already holds the decrypted char here, so each key depends
                    // on the decrypted text, and a wrong starting key garbles every later char of
                    // the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned before caching, so equal decrypted strings share one instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        // Returns the cached entry whether it was filled by this call or by an earlier one.
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is;
        // the RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
