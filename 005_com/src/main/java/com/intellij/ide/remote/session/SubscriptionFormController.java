/*
 * Drives a subscription form for a remote session. The constructor records whether the feedback
 * source equals the session the action context returns and whether a subscription is active. It
 * also stores a RemoteSessionFacade and a list of LinkDescriptor tips, enters each tip name with
 * false, and finally calls a method of this controller with one derived key.
 * requestSubscriptionCheck rejects a state its check flags by logging and throwing
 * IllegalStateException. Otherwise it starts a local or remote check under a lock and attaches a
 * callback that records a status, a result or an error. Most field reads and calls go through
 * ReflectionLookup keyed by a long, and text comes from the cached table of decodeString.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.dialog.RemoteSessionFacade;
import com.intellij.ide.remote.status.CheckStatus;
import com.intellij.ide.J.view.ActionState;
import com.intellij.ide.codewithme.session.ConnectionInfo;
import com.intellij.net.session.RecordAccess;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through the key-based lookups of the reflection helper.
public final class SubscriptionFormController extends AbstractRemoteHandler implements SubscriptionHandler {
    /**
     * Assigned last in the static initializer, after both string tables have been set.
     */
    private static final Logger LOG;
    /**
     * True when the feedback source passed to the constructor equals the session returned by the
     * lookup on the action context; it is fixed for the life of the object.
     */
    private final boolean isOwner;
    /**
     * Taken from a Boolean returned by a lookup on the action context during construction; a null
     * return fails there on unboxing and never reaches this field.
     */
    private final boolean hasActiveSubscription;
    @NotNull
    private final Executor executor;
    @NotNull
    private RemoteSessionFacade subscriptionInfo;
    @NotNull
    private final ApplicationInfoEx applicationInfo;
    /**
     * Initialized before the constructor body runs, so entries can be written into it while
     * construction is still in progress; a LinkedHashMap keeps insertion order for any walk over
     * its entries.
     */
    private final Map<String, Boolean> flags = new LinkedHashMap<>();
    /**
     * Set once in the constructor from the list returned by a reflective call given the tips key,
     * the feedback source and the action context.
     */
    private final List<LinkDescriptor> tips;
    /**
     * Set in the constructor from a static Boolean lookup given the feedback source, the action
     * context and a derived key.
     */
    private final boolean tipsAvailable;
    /**
     * Filled by the static initializer with one interned string per chunk; decodeString reads from
     * it by slot.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache of the same length as encodedStrings; a null slot means decodeString has not yet
     * produced that entry, and a filled slot is returned as is on later calls.
     */
    private static final String[] decodedStrings;

    static {
        // Holds at most 22 results; a chunk beyond that count would overflow the array.
        String[] strings = new String[22];
        // Next free slot in strings, advanced once per chunk.
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // A char used as a count, so the first chunk length is its character code; each later
        // length is read the same way from the data itself.
        char chunkLength = '5';
        // Starts one before the data, so the increment at the top of the loop lands on the first
        // chunk character, and after each chunk it steps over the length character.
        int position = -1;
        // Base key for this block, combined with a position mask for every character.
        int key = 52;
        // Marks that the second block is in use, so running out of data ends the loop instead of
        // switching again.
        boolean secondBlock = false;
        // Each pass takes one chunk, transforms it in place and stores it, then reads the next
        // length, moves to the second block, or stops.
        while (true) {
            position++;
            // Copies the chunk so it can be rewritten in place; a chunk reaching past the end of
            // data throws StringIndexOutOfBoundsException, and a zero-length chunk fails on the
            // first write below.
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            // the first character is decoded before the length is checked
            do {
                int mask;
                // The mask repeats every seven characters. For example, index 8 gives 8 % 7 = 1
                // and mask 25, and with key 52 the character is XORed with 52 ^ 25 = 45.
                switch (index % 7) {
                    case 0:
                        mask = 20;
                        break;
                    case 1:
                        mask = 25;
                        break;
                    case 2:
                        mask = 4;
                        break;
                    case 3:
                        mask = 81;
                        break;
                    case 4:
                        mask = 52;
                        break;
                    case 5:
                        mask = 58;
                        break;
                    default:
                        mask = 66;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so equal results share one instance; count grows by one per chunk.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk. If data remains, the character there gives the next chunk
            // length, and the increment at the top of the loop skips over it.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // Reached when the current block is exhausted: the first time it switches to the
            // second block, and the second time it leaves the loop.
            if (secondBlock) {
                break;
            }
            // The second block starts over with its own data, first length, key 1 and position -1.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u0015';
            position = -1;
            key = 1;
            secondBlock = true;
        }
        // Publishes the finished table together with an empty cache of equal size for
        // decodeString.
        encodedStrings = strings;
        decodedStrings = new String[22];
        LOG = Logger.getInstance(SubscriptionFormController.class);
    }

    /**
     * The order of steps matters. The owner and active lookups run before the facade is stored,
     * and the tip list is stored before the per-tip loop reads a list back from a field. The final
     * call runs only once every final field has a value, so it can read any of them.
     */
    public SubscriptionFormController(@NotNull ApplicationContext context, @NotNull ChangeEvent feedbackSource,
            @NotNull ActionContext actionContext, @NotNull ConnectionInfo connectionInfo, @NotNull Executor executor,
            @NotNull long key, @NotNull ApplicationInfoEx appInfo, @NotNull ConnectionOptions options) {
        // Each part comes from the same XORed key: the top 16 bits as a short, bits 16 to 47 as an
        // int and the low 16 bits as an int. For the value 0x0001000000020003 the three parts are
        // 1, 2 and 3.
        super(context, (short) ((key ^ 0x2c95b3c8e430L) >>> 48), (int) ((key ^ 0x2c95b3c8e430L) << 16 >>> 32),
                (int) ((key ^ 0x2c95b3c8e430L) << 48 >>> 48), feedbackSource, actionContext, connectionInfo, options);
        try {
            // Each derived key is the constructor key XORed with its own constant, so one incoming
            // key yields a distinct key for every lookup.
            long ownerKey = key ^ 0x6cc524a1256cL;
            int ownerHigh = (int) (ownerKey >>> 48);
            int ownerMiddle = (int) (ownerKey << 16 >>> 32);
            int ownerLow = (int) (ownerKey << 48 >>> 48);
            long activeKey = key ^ 0x4bbe2b2256e5L;
            long facadeKey = key ^ 0x58d331b7f8feL;
            long tipsKey = key ^ 0x35f0169c1d87L;
            long tipsAvailableKey = key ^ 0x5895909ee3cdL;
            long refreshKey = key ^ 0x32c79efaf12L;

            Object[] ownerArgs = ReflectionLookup.pack((short) ownerHigh, ownerMiddle, ownerLow);
            // Resolved against the constructor key; the returned Method is invoked on the action
            // context with the three owner parts.
            Method ownerMethod = ReflectionLookup.resolveMethod(4204474930741316910L, key);
            ChangeEvent defaultSession;
            try {
                // An InvocationTargetException only wraps what the called method threw, so its
                // target is rethrown in its place and callers see the original exception; each
                // reflective invoke in this class follows the same pattern.
                defaultSession = (ChangeEvent) ownerMethod.invoke(actionContext, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // equals is called on the feedback source given by the caller, so a null session from
            // the lookup yields false rather than an exception.
            this.isOwner = feedbackSource.equals(defaultSession);

            Object[] activeArgs = ReflectionLookup.pack(activeKey, feedbackSource);
            Method activeMethod = ReflectionLookup.resolveMethod(4222365823716374878L, key);
            boolean active;
            try {
                // The result is cast and unboxed, so a null return fails here with a
                // NullPointerException.
                active = (Boolean) activeMethod.invoke(actionContext, activeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.hasActiveSubscription = active;
            this.executor = executor;

            // The facade gets its own derived key and is written reflectively into a field of this
            // object before the tips are collected.
            RemoteSessionFacade facade = new RemoteSessionFacade(facadeKey, connectionInfo, actionContext, feedbackSource);
            ReflectionLookup.resolveField(4276016285335294135L, key).set(this, facade);

            this.applicationInfo = appInfo;

            Object[] tipsArgs = ReflectionLookup.pack(tipsKey, feedbackSource, actionContext);
            Method tipsMethod = ReflectionLookup.resolveMethod(4276430373812352466L, key);
            List collected;
            try {
                // Invoked on this controller with the tips key, the feedback source and the action
                // context; the returned list is kept without copying it here.
                collected = (List) tipsMethod.invoke(this, tipsArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.tips = collected;

            // every tip starts with its flag switched off
            ((List) ReflectionLookup.resolveField(4276092941940730390L, key).get(this))
                    .forEach((Consumer<LinkDescriptor>) tip -> {
                // Consumer.accept cannot declare checked exceptions, so anything thrown by the
                // lookups inside the lambda is passed out through sneakyThrow unchanged.
                try {
                    // The lambda resolves its lookups with its own fixed key, so they do not
                    // depend on the key the caller passed.
                    long tipKey = 39536036782558L;
                    Object flagTarget = ReflectionLookup.resolveField(-6716150520884197231L, tipKey).get(this);
                    Object[] tipArgs = ReflectionLookup.packEmpty();
                    Method tipNameMethod = ReflectionLookup.resolveMethod(-6716077404747263234L, tipKey);
                    Object tipName;
                    try {
                        // Each tip's name is read through a no-argument method on the tip and
                        // becomes the entry name written with false.
                        tipName = tipNameMethod.invoke(tip, tipArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] putArgs = ReflectionLookup.pack(tipName, Boolean.valueOf(false));
                    Method putMethod = ReflectionLookup.resolveMethod(-6879015663834521110L, tipKey);
                    try {
                        putMethod.invoke(flagTarget, putArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });

            // The static method is invoked with a null receiver, and its Boolean result is
            // unboxed, so a null return fails here.
            Object[] availableArgs = ReflectionLookup.pack(feedbackSource, actionContext, tipsAvailableKey);
            Method availableMethod = ReflectionLookup.resolveMethod(4214511991625439915L, key);
            boolean available;
            try {
                available = (Boolean) availableMethod.invoke(null, availableArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.tipsAvailable = available;

            // Runs last, once every final field is assigned, calling a method of this controller
            // that takes a single long.
            Object[] refreshArgs = ReflectionLookup.pack(refreshKey);
            Method refreshMethod = ReflectionLookup.resolveMethod(4276347596376627190L, key);
            try {
                refreshMethod.invoke(this, refreshArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever reached this point, checked or not, without wrapping, so
            // construction fails with the original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes three values through one store method on this, each time passing the split flag key
     * around a name and a value. The first value is derived from a field of this, the second is a
     * limit, and the third is an extended flag. The branches for the last two depend on whether
     * LinkCounter.getState() is zero.
     */
    private void refreshSubscriptionState(long key) {
        try {
            // Split into the top 16 bits, the middle 32 bits and the low 16 bits, the same layout
            // that putFlag recombines into one long.
            long flagKey = key ^ 0x60e26aaaab5bL;
            int flagHigh = (int) (flagKey >>> 48);
            int flagMiddle = (int) (flagKey << 16 >>> 32);
            int flagLow = (int) (flagKey << 48 >>> 48);
            // Read once, so all three stores in this call see the same state.
            int state = LinkCounter.getState();
            short flagPrefix = (short) flagHigh;
            // A static field read with a null receiver; its value is the name passed in the first
            // store.
            Object stateName = ReflectionLookup.resolveField(-7761311974873664272L, key).get(null);
            Object[] sourceArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-7762595026621627132L, key).get(this));
            Method valueMethod = ReflectionLookup.resolveMethod(-7644611221153746709L, key);
            Object value;
            try {
                // A static method turns the field value read above into the first stored value.
                value = valueMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] valueArgs = ReflectionLookup.pack(flagPrefix, stateName, flagMiddle, value, flagLow);
            Method storeMethod = ReflectionLookup.resolveMethod(-7682314340033593669L, key);
            try {
                storeMethod.invoke(this, valueArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            LinkCounter counter;
            Integer limit;
            // Only the reads and boxing happen in this try block; an IllegalStateException from
            // them is passed back unchanged through unwrapState.
            try {
                counter = (LinkCounter) ReflectionLookup.resolveField(-7641716207615687583L, key).get(null);
                // The boolean field is turned into 1 or 0, so a non-zero state can store it
                // directly as an Integer.
                int enabled = ReflectionLookup.resolveField(-7762946710833380230L, key).getBoolean(this) ? 1 : 0;
                // With state zero the limit is 30 when the field is true and null when it is
                // false; with any other state the limit is the flag as 1 or 0. For example, state
                // 0 with true gives 30, and state 5 with true gives 1.
                if (state == 0) {
                    limit = enabled != 0 ? Integer.valueOf(30) : null;
                } else {
                    limit = enabled;
                }
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
            Object[] limitArgs = ReflectionLookup.pack((short) flagHigh, counter, flagMiddle, limit, flagLow);
            Method limitMethod = ReflectionLookup.resolveMethod(-7682314340033593669L, key);
            try {
                limitMethod.invoke(this, limitArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            // A second counter, read from a static field, is stored together with the extended
            // flag.
            LinkCounter extendedCounter = (LinkCounter) ReflectionLookup.resolveField(-7761362008738259131L, key).get(null);
            boolean extended = ReflectionLookup.resolveField(-7762946710833380230L, key).getBoolean(this);
            // With state zero, a false value falls back to a second boolean field of this; with
            // any other state the first field's value is stored as read.
            if (state == 0 && !extended) {
                extended = ReflectionLookup.resolveField(-7763062521085440277L, key).getBoolean(this);
            }
            Object[] extendedArgs = ReflectionLookup.pack((short) flagHigh, extendedCounter, flagMiddle, Boolean.valueOf(extended), flagLow);
            Method extendedMethod = ReflectionLookup.resolveMethod(-7682314340033593669L, key);
            try {
                extendedMethod.invoke(this, extendedArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Validates the current state, collects the selected names and stores a freshly computed flag
     * value. Then, holding the lock on an ActionContext field, it starts either a local check or a
     * remote check with those names. The returned stage is the future produced by handing the
     * completion callback to the started future.
     */
    @Override
    public CompletionStage<Void> requestSubscriptionCheck() {
        try {
            // Fixed key for this method: lookups below are resolved against it, and each derived
            // key is this key XORed with a constant.
            long key = 98770136638082L;
            long stateKey = key ^ 0x5ac3885bd555L;
            long stateCheckKey = key ^ 0x5cb42b42cad7L;
            long flagKey = key ^ 0x4b9f04249e8bL;
            int flagHigh = (int) (flagKey >>> 48);
            int flagMiddle = (int) (flagKey << 16 >>> 32);
            int flagLow = (int) (flagKey << 48 >>> 48);
            long kindKey = key ^ 0x4450bc3079a6L;
            long localCheckKey = key ^ 0x1229294a8cf8L;
            long remoteCheckKey = key ^ 0x7d4490926d48L;

            // The state is fetched by a method of this controller, given a derived key and a
            // static value read through the lookup.
            Object[] stateArgs = ReflectionLookup.pack(stateKey, ReflectionLookup.resolveField(-6846493613187323112L, key).get(null));
            Method stateMethod = ReflectionLookup.resolveMethod(-6859797439612864558L, key);
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(this, stateArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            SubscriptionState subscriptionState = (SubscriptionState) stateValue;
            Object[] checkArgs = ReflectionLookup.pack(stateCheckKey);
            Method checkMethod = ReflectionLookup.resolveMethod(-6848961976965059912L, key);
            boolean invalidState;
            try {
                invalidState = (Boolean) checkMethod.invoke(subscriptionState, checkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // A true result rejects the state: the message is logged through a static Logger and
            // then thrown, so no check is started.
            if (invalidState) {
                // The message comes from the string table, so it is produced once and served from
                // the cache on later calls.
                String message = decodeString(1226290920 - 17898, 1226290920 - (char) -19793, (int) key);
                ((Logger) ReflectionLookup.resolveField(-6803524854212193157L, key).get(null)).error(message);
                throw new IllegalStateException(message);
            }

            // The selected names are built as a stream over the entry set of an object read from a
            // field. Entries are filtered by a Boolean entry method, mapped to a String by another
            // entry method, and collected into a List.
            Object flagSource = ReflectionLookup.resolveField(-6802957103408247859L, key).get(this);
            Object[] entrySetArgs = ReflectionLookup.packEmpty();
            Method entrySetMethod = ReflectionLookup.resolveMethod(-6638635137192762442L, key);
            Object entries;
            try {
                entries = entrySetMethod.invoke(flagSource, entrySetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] streamArgs = ReflectionLookup.packEmpty();
            Method streamMethod = ReflectionLookup.resolveMethod(-6847911303204035559L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(entries, streamArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The filter result is cast to Boolean and unboxed, so an entry method returning null
            // fails with a NullPointerException during the stream.
            Object[] filterArgs = ReflectionLookup.pack((Predicate<Map.Entry>) entry -> {
                try {
                    long entryKey = 75449526732082L;
                    Object[] entryArgs = ReflectionLookup.packEmpty();
                    Method entryMethod = ReflectionLookup.resolveMethod(4930973706109461941L, entryKey);
                    Object entryValue;
                    try {
                        entryValue = entryMethod.invoke(entry, entryArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (Boolean) entryValue;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method filterMethod = ReflectionLookup.resolveMethod(-6677637920160834089L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] mapArgs = ReflectionLookup.pack((Function<Map.Entry, String>) entry -> {
                try {
                    long entryKey = 69471251407259L;
                    Object[] entryArgs = ReflectionLookup.packEmpty();
                    Method entryMethod = ReflectionLookup.resolveMethod(2361973648730319701L, entryKey);
                    Object entryValue;
                    try {
                        entryValue = entryMethod.invoke(entry, entryArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (String) entryValue;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method mapMethod = ReflectionLookup.resolveMethod(-6681748676144252651L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] collectArgs = ReflectionLookup.packEmpty();
            Method collectMethod = ReflectionLookup.resolveMethod(-6677515358242734757L, key);
            List selectedKeys;
            try {
                selectedKeys = (List) collectMethod.invoke(mapped, collectArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            boolean localCheck;
            try {
                short flagPrefix = (short) flagHigh;
                Object flagName = ReflectionLookup.resolveField(-6850619739914909989L, key).get(null);
                Object[] flagValueArgs = ReflectionLookup.packEmpty();
                Method flagValueMethod = ReflectionLookup.resolveMethod(-6846909363107473328L, key);
                Object flagValue;
                try {
                    flagValue = flagValueMethod.invoke(null, flagValueArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Stores a freshly computed static value under a static name through a method of
                // this, passing the split flag key around them.
                Object[] storeArgs = ReflectionLookup.pack(flagPrefix, flagName, flagMiddle, flagValue, flagLow);
                Method storeMethod = ReflectionLookup.resolveMethod(-6867210212535284885L, key);
                try {
                    storeMethod.invoke(this, storeArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The kind of the state is read with its own derived key, after the store above.
                Object[] kindArgs = ReflectionLookup.pack(kindKey);
                Method kindMethod = ReflectionLookup.resolveMethod(-6849328817993517573L, key);
                Object kind;
                try {
                    kind = kindMethod.invoke(subscriptionState, kindArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Identity, not equals, decides the branch: localCheck is true only when the kind
                // is the very instance held in the static ActionState field.
                localCheck = kind == (ActionState) ReflectionLookup.resolveField(-6861621258459038724L, key).get(null);
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
            // The callback captures this copy, so it can tell which of the two checks was started.
            boolean skipRequest = localCheck;

            CompletableFuture future;
            // Starting the check and attaching the callback happen under one lock on an
            // ActionContext field of this, so two callers holding that lock cannot interleave
            // between those two steps.
            synchronized ((ActionContext) ReflectionLookup.resolveField(-6849264320090326304L, key).get(this)) {
                CompletableFuture started;
                // The local check receives only a derived key; the remote check also receives the
                // names collected above.
                if (skipRequest) {
                    Object checker = ReflectionLookup.resolveField(-6803427797242770827L, key).get(this);
                    Object[] localArgs = ReflectionLookup.pack(localCheckKey);
                    Method localMethod = ReflectionLookup.resolveMethod(-6917178138755870138L, key);
                    try {
                        started = (CompletableFuture) localMethod.invoke(checker, localArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } else {
                    Object checker = ReflectionLookup.resolveField(-6803427797242770827L, key).get(this);
                    Object[] remoteArgs = ReflectionLookup.pack(selectedKeys, remoteCheckKey);
                    Method remoteMethod = ReflectionLookup.resolveMethod(-6917174506109309388L, key);
                    try {
                        started = (CompletableFuture) remoteMethod.invoke(checker, remoteArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                CompletableFuture pending = started;
                // The callback receives the result and an error and returns null on every path
                // that does not throw. Its lookups use a fixed callback key that is independent of
                // the method key.
                Object[] handleArgs = ReflectionLookup.pack((BiFunction<RecordAccess, Throwable, Void>) (result, error) -> {
                    try {
                        long callbackKey = 112083729188587L;
                        long statusKey = callbackKey ^ 0x59e9b8d8803L;
                        long resultKey = callbackKey ^ 0x77bb34113ae2L;
                        int resultHigh = (int) (resultKey >>> 48);
                        int resultMiddle = (int) (resultKey << 16 >>> 32);
                        int resultLow = (int) (resultKey << 48 >>> 48);
                        long resetKey = callbackKey ^ 0x3d4dcf34e6a8L;
                        long errorKey = callbackKey ^ 0x64a3ea48a03eL;
                        // State is read when the callback runs, not when the check started, so a
                        // change in between selects the other path.
                        int state = LinkCounter.getState();
                        if (state == 0) {
                            // On success with state zero, it records a status chosen by which
                            // check ran, reports the converted result, calls a reset step with a
                            // static name and null, and stops.
                            if (error == null) {
                                CheckStatus status;
                                // skipRequest picks between two static CheckStatus values, one for
                                // the local check and one for the remote check.
                                if (skipRequest) {
                                    status = (CheckStatus) ReflectionLookup.resolveField(319333045885242790L, callbackKey).get(null);
                                } else {
                                    status = (CheckStatus) ReflectionLookup.resolveField(330734256425113432L, callbackKey).get(null);
                                }
                                Object[] statusArgs = ReflectionLookup.pack(statusKey, status);
                                Method statusMethod = ReflectionLookup.resolveMethod(329324237800289182L, callbackKey);
                                try {
                                    statusMethod.invoke(this, statusArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                short resultPrefix = (short) resultHigh;
                                Object resultName = ReflectionLookup.resolveField(325536258998821554L, callbackKey).get(null);
                                Object[] convertArgs = ReflectionLookup.pack(result);
                                Method convertMethod = ReflectionLookup.resolveMethod(331700178260980554L, callbackKey);
                                Object converted;
                                try {
                                    converted = convertMethod.invoke(null, convertArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] reportArgs = ReflectionLookup.pack(resultPrefix, resultName, resultMiddle, converted, resultLow);
                                Method reportMethod = ReflectionLookup.resolveMethod(350146719915437826L, callbackKey);
                                try {
                                    reportMethod.invoke(this, reportArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // The third argument is an explicit null; the name passed is the
                                // same static field that the error report below uses as its entry
                                // name.
                                Object[] resetArgs = ReflectionLookup.pack(resetKey, ReflectionLookup.resolveField(332243770508556217L, callbackKey).get(null), null);
                                Method resetMethod = ReflectionLookup.resolveMethod(328848310167347055L, callbackKey);
                                try {
                                    resetMethod.invoke(this, resetArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                return null;
                            }
                            // on failure the result entry is cleared before the error is recorded
                            short resultPrefix = (short) resultHigh;
                            // Uses the same conversion and report methods as the success path, but
                            // with null as input; control then falls through to the error report.
                            Object resultName = ReflectionLookup.resolveField(325536258998821554L, callbackKey).get(null);
                            Object[] convertArgs = ReflectionLookup.pack(null);
                            Method convertMethod = ReflectionLookup.resolveMethod(331700178260980554L, callbackKey);
                            Object converted;
                            try {
                                converted = convertMethod.invoke(null, convertArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] reportArgs = ReflectionLookup.pack(resultPrefix, resultName, resultMiddle, converted, resultLow);
                            Method reportMethod = ReflectionLookup.resolveMethod(350146719915437826L, callbackKey);
                            try {
                                reportMethod.invoke(this, reportArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        // Reached with state zero and an error, or with any non-zero state; in the
                        // non-zero case the error report runs even when error is null.
                        short errorPrefix = (short) resultHigh;
                        Object errorName = ReflectionLookup.resolveField(332243770508556217L, callbackKey).get(null);
                        // A static method builds the description from a derived key and the error,
                        // and that description is the value reported.
                        Object[] describeArgs = ReflectionLookup.pack(errorKey, error);
                        Method describeMethod = ReflectionLookup.resolveMethod(329191398736621769L, callbackKey);
                        Object description;
                        try {
                            description = describeMethod.invoke(null, describeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] errorArgs = ReflectionLookup.pack(errorPrefix, errorName, resultMiddle, description, resultLow);
                        Method errorMethod = ReflectionLookup.resolveMethod(350146719915437826L, callbackKey);
                        try {
                            errorMethod.invoke(this, errorArgs);
                            return null;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, ReflectionLookup.resolveField(-6803263106294631465L, key).get(this));
                // Invoked on the started future with the callback and a value read from a field of
                // this; the future it returns is what this method hands back.
                Method handleMethod = ReflectionLookup.resolveMethod(-6847147131964798377L, key);
                try {
                    future = (CompletableFuture) handleMethod.invoke(pending, handleArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return future;
        } catch (Throwable thrown) {
            // Any failure, including the IllegalStateException for a rejected state, leaves the
            // method through sneakyThrow as a thrown exception, not as a failed stage.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds one long from the three parts and resolves both the target field and the method
     * with it, then calls that method with the name and the boxed value.
     */
    @Override
    public void putFlag(String name, short keyHigh, int keyMiddle, int keyLow, boolean value) {
        try {
            // The high part lands in bits 48 to 63, the middle int in bits 16 to 47, and the low
            // part in bits 0 to 15. Parts 1, 2 and 3 give 0x0001000000020003, the inverse of the
            // split used elsewhere. The first left shift drops the sign-extended upper bits of
            // each part before it moves into place.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object flagMap = ReflectionLookup.resolveField(-2382073968310553429L, key).get(this);
            Object[] putArgs = ReflectionLookup.pack(name, Boolean.valueOf(value));
            Method putMethod = ReflectionLookup.resolveMethod(-2543813314433262128L, key);
            try {
                putMethod.invoke(flagMap, putArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks the name up on a field of this and returns true only when the result equals
     * Boolean.TRUE, so a null result or any non-Boolean value gives false.
     */
    @Override
    public boolean hasFlag(long key, String name) {
        try {
            Boolean expected = Boolean.TRUE;
            Object flagMap = ReflectionLookup.resolveField(6116193575058374331L, key).get(this);
            Object[] lookupArgs = ReflectionLookup.pack(name);
            Method lookupMethod = ReflectionLookup.resolveMethod(6239464639486592759L, key);
            Object value;
            try {
                value = lookupMethod.invoke(flagMap, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return expected.equals(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a field of this chosen entirely by the key; it must be a primitive boolean field,
     * otherwise getBoolean throws and the exception is rethrown unchanged.
     */
    @Override
    public boolean isFlagSet(long key) {
        try {
            return ReflectionLookup.resolveField(543341684682978304L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds two tip descriptors, each with a name and text from the string table, with the text
     * formatted by one static method. Which list it returns depends on LinkCounter.computeCode(),
     * on two boolean fields of this, on the sign of key, and on an ApplicationInfoEx read from a
     * field.
     */
    @NotNull
    private List collectTips(@NotNull long key, @NotNull ChangeEvent session, @NotNull ActionContext actionContext) {
        try {
            long formatKey = key ^ 0x93e86df6171L;
            int formatHigh = (int) (formatKey >>> 48);
            int formatMiddle = (int) (formatKey << 16 >>> 32);
            int formatLow = (int) (formatKey << 48 >>> 48);
            // Computed once; zero and non-zero select among the branches below.
            int state = LinkCounter.computeCode();
            String firstName = decodeString(1223407380 - (char) -16550, -1223407380 - -(char) -13182, (int) key);
            short formatPrefix = (short) formatHigh;
            String firstPattern = decodeString(1223407380 - (char) -16549, 1223407380 - (char) -7478, (int) key);
            Object[] patternArgs = new Object[1];
            Object[] nameArgs = ReflectionLookup.pack(session);
            Method nameMethod = ReflectionLookup.resolveMethod(2879267023043821986L, key);
            String sessionName;
            try {
                // A String that the action context returns for the session fills the single
                // argument slot of the first pattern.
                sessionName = (String) nameMethod.invoke(actionContext, nameArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            patternArgs[0] = sessionName;
            // The formatting call gets the split format key first, then the pattern, then the
            // argument array.
            Object[] formatArgs = ReflectionLookup.pack(formatPrefix, formatMiddle, formatLow, firstPattern, patternArgs);
            Method formatMethod = ReflectionLookup.resolveMethod(2640017283644544398L, key);
            String firstText;
            try {
                firstText = (String) formatMethod.invoke(null, formatArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            LinkDescriptor firstTip = new LinkDescriptor(firstName, firstText);
            String secondName = decodeString(1223407380 - (char) -16548, -1223276310 + -(char) -9805, (int) key);
            // The second tip is formatted with an empty argument array, so its pattern gets no
            // substitutions.
            Object[] secondFormatArgs = ReflectionLookup.pack((short) formatHigh, formatMiddle, formatLow,
                    decodeString(1223407380 - (char) -16555, -1223407380 - -(char) -15866, (int) key), new Object[0]);
            Method secondFormatMethod = ReflectionLookup.resolveMethod(2640017283644544398L, key);
            String secondText;
            try {
                secondText = (String) secondFormatMethod.invoke(null, secondFormatArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            LinkDescriptor secondTip = new LinkDescriptor(secondName, secondText);

            // Trace with a positive key: state zero with this field false returns both tips. A
            // non-zero state with this field false and the second field false returns the
            // no-argument list. A non-zero state with this field true reads the application info
            // and fills a new list.
            boolean enabled = ReflectionLookup.resolveField(2797104550112065263L, key).getBoolean(this);
            boolean recheck = state != 0 && enabled;
            // With a non-zero state and the first field false, the second field takes its place;
            // for a non-negative key, a false value ends the method here and a true value sets
            // recheck.
            if (state != 0 && !enabled) {
                enabled = ReflectionLookup.resolveField(2797079619134454910L, key).getBoolean(this);
                if (key >= 0L) {
                    if (!enabled) {
                        Object[] emptyArgs = ReflectionLookup.packEmpty();
                        Method emptyMethod = ReflectionLookup.resolveMethod(2622466178477796747L, key);
                        try {
                            return (List) emptyMethod.invoke(null, emptyArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    recheck = true;
                }
            }
            Object source = this;
            boolean readInfo = true;
            // On recheck, a positive key reads the first field again, replacing any value taken
            // from the second field; a zero or negative key skips reading the application info.
            if (recheck) {
                if (key <= 0L) {
                    readInfo = false;
                } else {
                    enabled = ReflectionLookup.resolveField(2797104550112065263L, key).getBoolean(this);
                }
            }
            // A false flag at this point returns both tips without consulting the application
            // info.
            if (readInfo) {
                if (!enabled) {
                    Object[] pairArgs = ReflectionLookup.pack(firstTip, secondTip);
                    Method pairMethod = ReflectionLookup.resolveMethod(2797453219498524704L, key);
                    try {
                        return (List) pairMethod.invoke(null, pairArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // The ApplicationInfoEx read from a field replaces the controller as the source of
                // the form id.
                source = ReflectionLookup.resolveField(2797205001312087500L, key).get(source);
            }

            Object subscriptionFormId = ((ApplicationInfoEx) source).getSubscriptionFormId();
            // A null form id with a positive key yields the list from the static no-argument
            // method.
            if (key <= 0L || subscriptionFormId == null) {
                if (key > 0L) {
                    Object[] emptyArgs = ReflectionLookup.packEmpty();
                    Method emptyMethod = ReflectionLookup.resolveMethod(2622466178477796747L, key);
                    try {
                        subscriptionFormId = emptyMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return (List) subscriptionFormId;
            }

            ArrayList list = new ArrayList<>();
            boolean tipsShown = ((ApplicationInfoEx) ReflectionLookup.resolveField(2797205001312087500L, key).get(this))
                    .areSubscriptionTipsAvailable();
            // Only a non-zero state fills the list: the first tip is added only when subscription
            // tips are available, and the second tip in every such case. With state zero the list
            // comes back empty. For example, state 1 with tips available returns the first and
            // second tips, and without them only the second.
            if (key >= 0L && state != 0) {
                if (tipsShown) {
                    Object[] addArgs = ReflectionLookup.pack(firstTip);
                    Method addMethod = ReflectionLookup.resolveMethod(2623558558230203623L, key);
                    try {
                        addMethod.invoke(list, addArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                Object[] addArgs = ReflectionLookup.pack(secondTip);
                Method addMethod = ReflectionLookup.resolveMethod(2623558558230203623L, key);
                try {
                    ((Boolean) addMethod.invoke(list, addArgs)).booleanValue();
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged; callers throw the result, so the original exception
     * propagates.
     */
    private static IllegalStateException unwrapState(IllegalStateException exception) {
        return exception;
    }

    /**
     * Maps the index and salt to a slot, decodes that entry of encodedStrings on first use and
     * caches it, then returns the cached String. The slot must fall within the 22 table entries,
     * or the array access throws.
     */
    private static String decodeString(int index, int keySeed, int salt) {
        // Only the low 16 bits of the XOR are kept, giving a slot from 0 to 65535 before the table
        // bounds apply.
        int slot = (index ^ salt ^ 0xffffd27c) & 0xffff;
        if (SubscriptionFormController.decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            // The low byte of the first character picks a starting offset from a fixed 256-entry
            // table. The mask limits it to 0 through 255, so the default branch covers only 255.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 189;
                    break;
                case 1:
                    offset = 67;
                    break;
                case 2:
                    offset = 109;
                    break;
                case 3:
                    offset = 179;
                    break;
                case 4:
                    offset = 224;
                    break;
                case 5:
                    offset = 226;
                    break;
                case 6:
                    offset = 101;
                    break;
                case 7:
                    offset = 153;
                    break;
                case 8:
                    offset = 53;
                    break;
                case 9:
                    offset = 255;
                    break;
                case 10:
                    offset = 51;
                    break;
                case 11:
                    offset = 208;
                    break;
                case 12:
                    offset = 32;
                    break;
                case 13:
                    offset = 17;
                    break;
                case 14:
                    offset = 196;
                    break;
                case 15:
                    offset = 250;
                    break;
                case 16:
                    offset = 146;
                    break;
                case 17:
                    offset = 38;
                    break;
                case 18:
                    offset = 74;
                    break;
                case 19:
                    offset = 93;
                    break;
                case 20:
                    offset = 75;
                    break;
                case 21:
                    offset = 225;
                    break;
                case 22:
                    offset = 242;
                    break;
                case 23:
                    offset = 1;
                    break;
                case 24:
                    offset = 230;
                    break;
                case 25:
                    offset = 15;
                    break;
                case 26:
                    offset = 136;
                    break;
                case 27:
                    offset = 142;
                    break;
                case 28:
                    offset = 66;
                    break;
                case 29:
                    offset = 33;
                    break;
                case 30:
                    offset = 19;
                    break;
                case 31:
                    offset = 14;
                    break;
                case 32:
                    offset = 211;
                    break;
                case 33:
                    offset = 207;
                    break;
                case 34:
                    offset = 30;
                    break;
                case 35:
                    offset = 55;
                    break;
                case 36:
                    offset = 138;
                    break;
                case 37:
                    offset = 247;
                    break;
                case 38:
                    offset = 233;
                    break;
                case 39:
                    offset = 159;
                    break;
                case 40:
                    offset = 176;
                    break;
                case 41:
                    offset = 246;
                    break;
                case 42:
                    offset = 3;
                    break;
                case 43:
                    offset = 4;
                    break;
                case 44:
                    offset = 110;
                    break;
                case 45:
                    offset = 174;
                    break;
                case 46:
                    offset = 106;
                    break;
                case 47:
                    offset = 52;
                    break;
                case 48:
                    offset = 143;
                    break;
                case 49:
                    offset = 219;
                    break;
                case 50:
                    offset = 195;
                    break;
                case 51:
                    offset = 235;
                    break;
                case 52:
                    offset = 13;
                    break;
                case 53:
                    offset = 148;
                    break;
                case 54:
                    offset = 29;
                    break;
                case 55:
                    offset = 241;
                    break;
                case 56:
                    offset = 121;
                    break;
                case 57:
                    offset = 161;
                    break;
                case 58:
                    offset = 203;
                    break;
                case 59:
                    offset = 130;
                    break;
                case 60:
                    offset = 149;
                    break;
                case 61:
                    offset = 221;
                    break;
                case 62:
                    offset = 28;
                    break;
                case 63:
                    offset = 171;
                    break;
                case 64:
                    offset = 244;
                    break;
                case 65:
                    offset = 216;
                    break;
                case 66:
                    offset = 197;
                    break;
                case 67:
                    offset = 44;
                    break;
                case 68:
                    offset = 6;
                    break;
                case 69:
                    offset = 113;
                    break;
                case 70:
                    offset = 165;
                    break;
                case 71:
                    offset = 251;
                    break;
                case 72:
                    offset = 119;
                    break;
                case 73:
                    offset = 16;
                    break;
                case 74:
                    offset = 132;
                    break;
                case 75:
                    offset = 68;
                    break;
                case 76:
                    offset = 94;
                    break;
                case 77:
                    offset = 164;
                    break;
                case 78:
                    offset = 175;
                    break;
                case 79:
                    offset = 123;
                    break;
                case 80:
                    offset = 108;
                    break;
                case 81:
                    offset = 231;
                    break;
                case 82:
                    offset = 20;
                    break;
                case 83:
                    offset = 124;
                    break;
                case 84:
                    offset = 170;
                    break;
                case 85:
                    offset = 62;
                    break;
                case 86:
                    offset = 249;
                    break;
                case 87:
                    offset = 71;
                    break;
                case 88:
                    offset = 169;
                    break;
                case 89:
                    offset = 154;
                    break;
                case 90:
                    offset = 120;
                    break;
                case 91:
                    offset = 99;
                    break;
                case 92:
                    offset = 209;
                    break;
                case 93:
                    offset = 205;
                    break;
                case 94:
                    offset = 117;
                    break;
                case 95:
                    offset = 81;
                    break;
                case 96:
                    offset = 97;
                    break;
                case 97:
                    offset = 186;
                    break;
                case 98:
                    offset = 88;
                    break;
                case 99:
                    offset = 198;
                    break;
                case 100:
                    offset = 201;
                    break;
                case 101:
                    offset = 239;
                    break;
                case 102:
                    offset = 37;
                    break;
                case 103:
                    offset = 92;
                    break;
                case 104:
                    offset = 202;
                    break;
                case 105:
                    offset = 137;
                    break;
                case 106:
                    offset = 57;
                    break;
                case 107:
                    offset = 217;
                    break;
                case 108:
                    offset = 83;
                    break;
                case 109:
                    offset = 39;
                    break;
                case 110:
                    offset = 60;
                    break;
                case 111:
                    offset = 24;
                    break;
                case 112:
                    offset = 48;
                    break;
                case 113:
                    offset = 49;
                    break;
                case 114:
                    offset = 220;
                    break;
                case 115:
                    offset = 112;
                    break;
                case 116:
                    offset = 141;
                    break;
                case 117:
                    offset = 229;
                    break;
                case 118:
                    offset = 155;
                    break;
                case 119:
                    offset = 77;
                    break;
                case 120:
                    offset = 181;
                    break;
                case 121:
                    offset = 72;
                    break;
                case 122:
                    offset = 95;
                    break;
                case 123:
                    offset = 18;
                    break;
                case 124:
                    offset = 204;
                    break;
                case 125:
                    offset = 23;
                    break;
                case 126:
                    offset = 177;
                    break;
                case 127:
                    offset = 107;
                    break;
                case 128:
                    offset = 10;
                    break;
                case 129:
                    offset = 129;
                    break;
                case 130:
                    offset = 190;
                    break;
                case 131:
                    offset = 135;
                    break;
                case 132:
                    offset = 115;
                    break;
                case 133:
                    offset = 91;
                    break;
                case 134:
                    offset = 253;
                    break;
                case 135:
                    offset = 73;
                    break;
                case 136:
                    offset = 152;
                    break;
                case 137:
                    offset = 144;
                    break;
                case 138:
                    offset = 63;
                    break;
                case 139:
                    offset = 35;
                    break;
                case 140:
                    offset = 145;
                    break;
                case 141:
                    offset = 69;
                    break;
                case 142:
                    offset = 182;
                    break;
                case 143:
                    offset = 245;
                    break;
                case 144:
                    offset = 104;
                    break;
                case 145:
                    offset = 215;
                    break;
                case 146:
                    offset = 199;
                    break;
                case 147:
                    offset = 167;
                    break;
                case 148:
                    offset = 2;
                    break;
                case 149:
                    offset = 151;
                    break;
                case 150:
                    offset = 98;
                    break;
                case 151:
                    offset = 40;
                    break;
                case 152:
                    offset = 11;
                    break;
                case 153:
                    offset = 26;
                    break;
                case 154:
                    offset = 118;
                    break;
                case 155:
                    offset = 78;
                    break;
                case 156:
                    offset = 150;
                    break;
                case 157:
                    offset = 5;
                    break;
                case 158:
                    offset = 156;
                    break;
                case 159:
                    offset = 236;
                    break;
                case 160:
                    offset = 128;
                    break;
                case 161:
                    offset = 160;
                    break;
                case 162:
                    offset = 22;
                    break;
                case 163:
                    offset = 243;
                    break;
                case 164:
                    offset = 200;
                    break;
                case 165:
                    offset = 105;
                    break;
                case 166:
                    offset = 166;
                    break;
                case 167:
                    offset = 168;
                    break;
                case 168:
                    offset = 42;
                    break;
                case 169:
                    offset = 76;
                    break;
                case 170:
                    offset = 85;
                    break;
                case 171:
                    offset = 61;
                    break;
                case 172:
                    offset = 9;
                    break;
                case 173:
                    offset = 82;
                    break;
                case 174:
                    offset = 194;
                    break;
                case 175:
                    offset = 90;
                    break;
                case 176:
                    offset = 80;
                    break;
                case 177:
                    offset = 41;
                    break;
                case 178:
                    offset = 27;
                    break;
                case 179:
                    offset = 162;
                    break;
                case 180:
                    offset = 7;
                    break;
                case 181:
                    offset = 210;
                    break;
                case 182:
                    offset = 89;
                    break;
                case 183:
                    offset = 180;
                    break;
                case 184:
                    offset = 96;
                    break;
                case 185:
                    offset = 47;
                    break;
                case 186:
                    offset = 213;
                    break;
                case 187:
                    offset = 232;
                    break;
                case 188:
                    offset = 126;
                    break;
                case 189:
                    offset = 218;
                    break;
                case 190:
                    offset = 178;
                    break;
                case 191:
                    offset = 50;
                    break;
                case 192:
                    offset = 21;
                    break;
                case 193:
                    offset = 234;
                    break;
                case 194:
                    offset = 54;
                    break;
                case 195:
                    offset = 227;
                    break;
                case 196:
                    offset = 240;
                    break;
                case 197:
                    offset = 116;
                    break;
                case 198:
                    offset = 183;
                    break;
                case 199:
                    offset = 8;
                    break;
                case 200:
                    offset = 222;
                    break;
                case 201:
                    offset = 31;
                    break;
                case 202:
                    offset = 163;
                    break;
                case 203:
                    offset = 134;
                    break;
                case 204:
                    offset = 87;
                    break;
                case 205:
                    offset = 127;
                    break;
                case 206:
                    offset = 46;
                    break;
                case 207:
                    offset = 206;
                    break;
                case 208:
                    offset = 187;
                    break;
                case 209:
                    offset = 214;
                    break;
                case 210:
                    offset = 114;
                    break;
                case 211:
                    offset = 43;
                    break;
                case 212:
                    offset = 36;
                    break;
                case 213:
                    offset = 212;
                    break;
                case 214:
                    offset = 122;
                    break;
                case 215:
                    offset = 45;
                    break;
                case 216:
                    offset = 157;
                    break;
                case 217:
                    offset = 237;
                    break;
                case 218:
                    offset = 172;
                    break;
                case 219:
                    offset = 103;
                    break;
                case 220:
                    offset = 252;
                    break;
                case 221:
                    offset = 192;
                    break;
                case 222:
                    offset = 79;
                    break;
                case 223:
                    offset = 223;
                    break;
                case 224:
                    offset = 191;
                    break;
                case 225:
                    offset = 158;
                    break;
                case 226:
                    offset = 59;
                    break;
                case 227:
                    offset = 111;
                    break;
                case 228:
                    offset = 58;
                    break;
                case 229:
                    offset = 86;
                    break;
                case 230:
                    offset = 188;
                    break;
                case 231:
                    offset = 34;
                    break;
                case 232:
                    offset = 139;
                    break;
                case 233:
                    offset = 254;
                    break;
                case 234:
                    offset = 238;
                    break;
                case 235:
                    offset = 125;
                    break;
                case 236:
                    offset = 56;
                    break;
                case 237:
                    offset = 102;
                    break;
                case 238:
                    offset = 0;
                    break;
                case 239:
                    offset = 100;
                    break;
                case 240:
                    offset = 248;
                    break;
                case 241:
                    offset = 25;
                    break;
                case 242:
                    offset = 64;
                    break;
                case 243:
                    offset = 185;
                    break;
                case 244:
                    offset = 140;
                    break;
                case 245:
                    offset = 12;
                    break;
                case 246:
                    offset = 228;
                    break;
                case 247:
                    offset = 70;
                    break;
                case 248:
                    offset = 65;
                    break;
                case 249:
                    offset = 184;
                    break;
                case 250:
                    offset = 147;
                    break;
                case 251:
                    offset = 84;
                    break;
                case 252:
                    offset = 193;
                    break;
                case 253:
                    offset = 131;
                    break;
                case 254:
                    offset = 173;
                    break;
                default:
                    offset = 133;
                    break;
            }

            // keySeed and salt together set two starting keys: the low byte and the next byte of
            // their XOR, each reduced by the offset modulo 256. For example, a low byte of 16 with
            // offset 40 gives 16 - 40 = -24, which is raised to 232.
            int mixed = keySeed ^ salt;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys. After a character is processed,
            // its key is rotated right by three bits within one byte and XORed with the new
            // character. Each output therefore depends on all earlier characters of the same
            // parity; for instance, key 1 rotated gives 32.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so later calls for this slot return the same instance without
            // recomputing, whatever keySeed they pass.
            SubscriptionFormController.decodedStrings[slot] = new String(chars).intern();
        }
        return SubscriptionFormController.decodedStrings[slot];
    }

    /**
     * Declared to throw T, which the compiler infers as an unchecked type at each call site, so
     * checked exceptions pass through methods that do not declare them. It never returns normally;
     * callers write throw sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
