/*
 * Opens consent and prompt dialogs for a client session, and builds futures that obtain a client
 * result and then schedule a dialog on the Swing event thread. Most steps resolve their target
 * Method through ReflectionLookup from a constant and a 64-bit key, invoke it, and unwrap
 * InvocationTargetException so the callee's own throwable propagates, rethrown unchecked by
 * sneakyThrow. Keys travel either whole or split into a 16-bit high part, a 32-bit middle part and
 * a 16-bit low part, and each method derives per-callee keys from its own key by XOR with fixed
 * constants. A null @NotNull argument is reported through a resolved method that receives a small
 * integer code, and throwFormattedError maps codes 1 to 11 to message parts that decodeString
 * builds lazily from the table the static initializer fills. Two builders hand a Supplier of the
 * dialog to a call whose arguments have the shape of decorateDialog's parameters; decorateDialog
 * sizes, colours and titles a DialogWrapper before returning it.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ClientChannel;
import com.intellij.ide.licensing.ClientFactory;
import com.intellij.ide.licensing.ClientGateway;
import com.intellij.ide.codewithme.licensing.ClientResult;
import com.intellij.ide.licensing.ClientSession;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentDialogs {
    /**
     * The static initializer fills these 15 masked strings once; decodeString reads an entry by
     * index and never writes back to this array.
     */
    private static final String[] ENCODED_TABLE;
    /**
     * Lazily filled cache that runs parallel to ENCODED_TABLE: a null slot means that entry has
     * not been decoded yet, and once a slot is set, every later call for the same index returns
     * it.
     */
    private static final String[] DECODED;

    static {
        // The table is stored as length-prefixed segments; each segment is xor-masked with a per-blob key.
        String[] table = new String[15];
        // Next free slot in table. Each segment of both blobs takes one slot, so the two blobs
        // together can hold at most 15 segments; a sixteenth store would throw
        // ArrayIndexOutOfBoundsException.
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // The first segment's length is given here rather than read from the blob. Every later
        // length is the char that directly follows the previous segment.
        char segmentLength = '\u0012';
        // Starting at -1 makes the increment at the top of the loop land on index 0 for the first
        // segment, and on the char just past the length char for every later segment.
        int position = -1;
        int segmentKey = 12;
        boolean lastBlob = false;
        // Each pass unmasks one segment. The loop exits only when the current blob is exhausted
        // and lastBlob is already set, so the second blob is the last one read.
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats with a period of seven over the segment's positions: positions
                // 0 and 7 use 66, positions 1 and 8 use 118, and so on.
                switch (index % 7) {
                    case 0:
                        mask = 66;
                        break;
                    case 1:
                        mask = 118;
                        break;
                    case 2:
                        mask = 94;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 47;
                        break;
                    case 5:
                        mask = 78;
                        break;
                    default:
                        mask = 49;
                        break;
                }
                // The char is XORed with the blob key combined with the position mask. Example:
                // segmentKey 12 at index 0 gives 12 ^ 66 = 78, and at index 1 gives 12 ^ 118 =
                // 122.
                chars[index] = (char) (chars[index] ^ (segmentKey ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal strings share a single instance.
            table[count++] = new String(chars).intern();
            // position now points at the char after the segment, which holds the next segment's
            // length if the blob continues.
            position += segmentLength;
            // More chars remain, so read the next length and loop again; the increment at the top
            // then skips over the length char itself.
            if (position < blobLength) {
                segmentLength = blob.charAt(position);
                continue;
            }
            // The current blob is exhausted; if it was the second one, the table is complete.
            if (lastBlob) {
                break;
            }
            // Switches to the second blob, which has its own first length of 20 and key of 34.
            // Setting lastBlob makes its exhaustion end the loop.
            blob = "";
            blobLength = blob.length();
            segmentLength = '\u0014';
            position = -1;
            segmentKey = 34;
            lastBlob = true;
        }
        ENCODED_TABLE = table;
        // Sized like the table so that decodeString can use one index for both arrays.
        DECODED = new String[15];
    }

    /**
     * Packs the three numbers into one key and checks locationPath. It then calls a resolved
     * static method with the session, a value read from a resolved static field, the path and a
     * derived key.
     */
    public static void openConsentDialog(short hostId, @NotNull ClientSession session, int sessionType, int code,
            @NotNull @NlsSafe String locationPath) {
        try {
            // Layout: hostId goes in bits 48-63, sessionType in bits 16-47, and the low 16 bits of
            // code in bits 0-15. Example: hostId 1, sessionType 2 and code 3 give
            // 0x0001000000020003. The shift pair on code drops its upper bits, so code 0x10003
            // yields the same low part, 3.
            long key = (long) hostId << 48 | (long) sessionType << 32 >>> 16 | (long) code << 48 >>> 48;
            // The callee receives key XOR a fixed constant, while resolveMethod keeps receiving
            // the unmodified key.
            long argKey = key ^ 0x6eb3b8041f2L;
            try {
                // Despite the @NotNull annotation, null is checked at run time. It is reported
                // through a resolved method given code 0 before any other work is done.
                if (locationPath == null) {
                    Object[] errorArgs = ReflectionLookup.pack(0);
                    Method errorMethod = ReflectionLookup.resolveMethod(-8608243988902839657L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            Object[] sessionData = ReflectionLookup.pack(session,
                    ReflectionLookup.resolveField(-8607967119342906526L, key).get(null), locationPath, argKey);
            Method method = ReflectionLookup.resolveMethod(-8608065690497886264L, key);
            try {
                method.invoke(null, sessionData);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up a Consent, turns it into a dialog, hides the splash screen and shows the dialog.
     */
    public static void showConsentDialog(long key, @NotNull @NlsSafe String title) {
        try {
            // Splits key ^ constant back into the three-part form. Example: a lookupKey of
            // 0x0001000000020003 gives high 1, mid 2 and low 3.
            long lookupKey = key ^ 0x30ea7c6f961L;
            int lookupHigh = (int) (lookupKey >>> 48);
            int lookupMid = (int) (lookupKey << 16 >>> 32);
            int lookupLow = (int) (lookupKey << 48 >>> 48);
            long dialogKey = key ^ 0x1bc053933e5eL;
            try {
                if (title == null) {
                    // A null title is reported with code 1.
                    Object[] errorArgs = ReflectionLookup.pack(1);
                    Method errorMethod = ReflectionLookup.resolveMethod(6117884870381283065L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            // The (short, int, int) arguments have the shape of findConsent's parameters. The
            // short cast keeps only the low 16 bits of lookupHigh.
            Object[] args = ReflectionLookup.pack((short) lookupHigh, lookupMid, lookupLow);
            Method method = ReflectionLookup.resolveMethod(6117339572546065255L, key);
            Consent consent;
            try {
                consent = (Consent) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object dialog = consent;
            // With a positive key, a missing consent means nothing is shown and the method returns
            // silently.
            if (key > 0L) {
                if (dialog == null) {
                    return;
                }
                // The (long, String, Consent) arguments have the shape of createConsentWindow's
                // parameters.
                Object[] dialogArgs = ReflectionLookup.pack(dialogKey, title, consent);
                Method dialogMethod = ReflectionLookup.resolveMethod(6117373093153677825L, key);
                try {
                    dialog = dialogMethod.invoke(null, dialogArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            DialogWrapper wrapper = (DialogWrapper) dialog;
            // The splash screen is hidden before show() is called. showPromptWithContext ends with
            // the same pair of calls.
            SplashManagerKt.hideSplash();
            wrapper.show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes two resolved static calls in sequence. The first takes no arguments and yields a
     * value; the second receives the session, the context, that value and a key derived from key.
     */
    public static void invokeConsentAction(long key, ClientSession session, ActionContext context) {
        try {
            long argKey = key ^ 0x132017a88220L;
            // packEmpty supplies the argument array for a zero-argument call.
            Object[] args = ReflectionLookup.packEmpty();
            Method method = ReflectionLookup.resolveMethod(5428748881842435669L, key);
            Object value;
            try {
                value = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The packed order must match the resolved method's parameter order exactly. Otherwise
            // invoke throws IllegalArgumentException, which the outer catch rethrows.
            Object[] actionArgs = ReflectionLookup.pack(session, context, value, argKey);
            Method actionMethod = ReflectionLookup.resolveMethod(5429111442069361690L, key);
            try {
                actionMethod.invoke(null, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a dialog for the session and context through a resolved static method, then hides the
     * splash screen and shows the dialog.
     */
    public static void showPromptWithContext(ClientSession session, ActionContext context,
            @NotNull @NlsSafe String title, long key) {
        try {
            // key ^ constant is split into high, mid and low parts with the same shifts that
            // showConsentDialog uses.
            long dialogKey = key ^ 0x2d3b1d646e6aL;
            int dialogHigh = (int) (dialogKey >>> 48);
            int dialogMid = (int) (dialogKey << 16 >>> 32);
            int dialogLow = (int) (dialogKey << 48 >>> 48);
            try {
                if (title == null) {
                    // A null title is reported with code 2.
                    Object[] errorArgs = ReflectionLookup.pack(2);
                    Method errorMethod = ReflectionLookup.resolveMethod(-3928448013612237979L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            // The (ClientSession, short, int, int, ActionContext, String) arguments have the shape
            // of createConsentDialog's parameters.
            Object[] args = ReflectionLookup.pack(session, (short) dialogHigh, dialogMid, dialogLow, context, title);
            Method method = ReflectionLookup.resolveMethod(-3929870809379442628L, key);
            DialogWrapper dialog;
            try {
                dialog = (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SplashManagerKt.hideSplash();
            dialog.show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches a value from a zero-argument resolved call, then passes it with the connection info,
     * the running flag and the nullable mode to a second resolved static call.
     */
    public static void notifyConsentListeners(ConnectionInfo info, boolean isRunning, @Nullable String mode, short code,
            int ms, int seconds) {
        try {
            // Same layout as in openConsentDialog: code in the top 16 bits, ms in bits 16-47, and
            // the low 16 bits of seconds at the bottom.
            long key = (long) code << 48 | (long) ms << 32 >>> 16 | (long) seconds << 48 >>> 48;
            long argKey = key ^ 0x6bb2c79225f2L;
            Object[] args = ReflectionLookup.packEmpty();
            Method method = ReflectionLookup.resolveMethod(-3501590787999010204L, key);
            Object clientSession;
            try {
                clientSession = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] notifyArgs = ReflectionLookup.pack(argKey, info, isRunning, mode, clientSession);
            Method notifyMethod = ReflectionLookup.resolveMethod(-3501401324542847401L, key);
            try {
                notifyMethod.invoke(null, notifyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a dialog, runs a resolved method on info, then shows the dialog. Unlike the other
     * show methods here, this one does not hide the splash screen.
     */
    public static void showConsentWrapper(long processId, ConnectionInfo info, boolean started,
            @Nullable String listener, @NotNull @NlsSafe String extraPath) {
        try {
            // Two independent split keys come from processId: one goes to the dialog builder and
            // the other to the call made on info.
            long dialogKey = processId ^ 0x5d58293c88f0L;
            int dialogHigh = (int) (dialogKey >>> 48);
            int dialogMid = (int) (dialogKey << 16 >>> 32);
            int dialogLow = (int) (dialogKey << 48 >>> 48);
            long listenerKey = processId ^ 0x393e95d889fdL;
            int listenerHigh = (int) (listenerKey >>> 48);
            int listenerMid = (int) (listenerKey << 16 >>> 32);
            int listenerLow = (int) (listenerKey << 48 >>> 48);
            try {
                if (extraPath == null) {
                    // A null extraPath is reported with code 3.
                    Object[] errorArgs = ReflectionLookup.pack(3);
                    Method errorMethod = ReflectionLookup.resolveMethod(-1542427716945799034L, processId);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            // The arguments have the shape of createSupplierDialog's (short, int, ConnectionInfo,
            // int, ActionContext, String) parameters, with the static field's value in the
            // ActionContext position.
            Object[] args = ReflectionLookup.pack((short) dialogHigh, dialogMid, info, dialogLow,
                    ReflectionLookup.resolveField(-1541476121990665782L, processId).get(null), extraPath);
            Method method = ReflectionLookup.resolveMethod(-1542374889689843982L, processId);
            DialogWrapper consentWrapper;
            try {
                consentWrapper = (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenerArgs = ReflectionLookup.pack(started, (short) listenerHigh, listenerMid, listener,
                    listenerLow);
            Method listenerMethod = ReflectionLookup.resolveMethod(-1541421209918624849L, processId);
            try {
                // info is passed as the receiver, so the resolved method is called on this
                // ConnectionInfo with the started flag, the nullable listener and the split
                // listener key.
                listenerMethod.invoke(info, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // show() comes last, so the listener call on info has already returned when the dialog
            // is displayed.
            consentWrapper.show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the session for a ClientGateway, then hands a Supplier that reads the gateway's result,
     * together with the application executor, to a resolved static method whose CompletableFuture
     * is returned.
     */
    public static CompletableFuture requestConsentAsync(@Nullable String productVersion, ClientSession session,
            ClientFactory factory, short keyHigh, Map fallbackValues, int keyMid, int keyLow) {
        try {
            // Packs keyHigh, keyMid and keyLow with the same layout as openConsentDialog.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long argKey = key ^ 0x6e56087d5c40L;
            // argKey is split again into a short and two ints, interleaved with productVersion,
            // factory and fallbackValues in the order the resolved method expects.
            Object[] args = ReflectionLookup.pack((short) (int) (argKey >>> 48), productVersion,
                    (int) (argKey << 16 >>> 32), (int) (argKey << 48 >>> 48), factory, fallbackValues);
            Method method = ReflectionLookup.resolveMethod(-8348899898127672547L, key);
            ClientGateway gateway;
            try {
                // session is the receiver, so the gateway comes from this session's own method.
                gateway = (ClientGateway) method.invoke(session, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The Supplier runs later on whichever thread the executor picks. It uses its own
            // fixed key, so it does not depend on the caller's key.
            Object[] supplyArgs = ReflectionLookup.pack((Supplier<ClientResult>) () -> {
                try {
                    long lambdaKey = 85721950833813L;
                    Object[] lambdaArgs = ReflectionLookup.packEmpty();
                    Method lambdaMethod = ReflectionLookup.resolveMethod(-3604888741651843565L, lambdaKey);
                    Object value;
                    try {
                        // gateway is captured effectively final, and each run of the supplier
                        // reads its result through that same object.
                        value = lambdaMethod.invoke(gateway, lambdaArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return (ClientResult) value;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, AppExecutorUtil.getAppExecutorService());
            // Receives the Supplier and AppExecutorUtil's shared executor; the future it returns
            // is handed straight to the caller.
            Method supplyMethod = ReflectionLookup.resolveMethod(-8116998006839993927L, key);
            try {
                return (CompletableFuture) supplyMethod.invoke(null, supplyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks versionCode, then calls a resolved static method whose argument list follows
     * scheduleOnEventThread's parameter order, with received set to true and productVersion set to
     * null.
     */
    public static CompletableFuture startConsentFuture(ClientSession session, long key, @NotNull ClientFactory factory,
            @NotNull @NlsSafe String versionCode, Map callbacks) {
        try {
            long argKey = key ^ 0x3e88816737beL;
            try {
                if (versionCode == null) {
                    // A null versionCode is reported with code 5.
                    Object[] errorArgs = ReflectionLookup.pack(5);
                    Method errorMethod = ReflectionLookup.resolveMethod(-326717581513094807L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            Object[] args = ReflectionLookup.pack(session, factory, true, null, argKey, versionCode, callbacks);
            Method method = ReflectionLookup.resolveMethod(-327019783058786946L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new future at once; the session wiring and the show call run later on the Swing
     * event dispatch thread.
     */
    private static CompletableFuture scheduleOnEventThread(ClientSession session, ClientFactory factory,
            boolean received, @Nullable String productVersion, long key, @NotNull @NlsSafe String versionCode,
            Map callbacks) {
        try {
            try {
                // The null check applies only when key is positive, and it reports code 6.
                if (key > 0L && versionCode == null) {
                    Object[] errorArgs = ReflectionLookup.pack(6);
                    Method errorMethod = ReflectionLookup.resolveMethod(-3690283593291088169L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            // Nothing in this method completes the future; it is handed only to the ResultCallback
            // registered below.
            CompletableFuture future = new CompletableFuture<>();
            // invokeLater queues the lambda. If the lambda throws, the throwable surfaces on the
            // event thread rather than in the caller, and nothing here completes the future.
            SwingUtilities.invokeLater(() -> {
                try {
                    long lambdaKey = 19935306287520L;
                    long callbackKey = lambdaKey ^ 0x2af3fcd2dc04L;
                    long registerKey = lambdaKey ^ 0x3ada4953311dL;
                    long showKey = lambdaKey ^ 0x137e29f7612dL;
                    // The proxy is created inside the lambda, so each scheduled run wraps session
                    // and factory afresh.
                    ClientSessionProxy wrappedSession = new ClientSessionProxy(session, factory);
                    // The callback is registered on the proxy before the show call, so it is in
                    // place before anything that call triggers.
                    Object[] registerArgs = ReflectionLookup.pack(new ResultCallback(future, callbackKey), registerKey);
                    Method registerMethod = ReflectionLookup.resolveMethod(-8379074092574554160L, lambdaKey);
                    try {
                        registerMethod.invoke(wrappedSession, registerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The show call receives showKey, the proxy, the received flag, the nullable
                    // productVersion and versionCode.
                    Object[] showArgs = ReflectionLookup.pack(showKey, wrappedSession, received, productVersion,
                            versionCode);
                    Method showMethod = ReflectionLookup.resolveMethod(-8378948450964745592L, lambdaKey);
                    try {
                        showMethod.invoke(null, showArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            return future;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the version name from ApplicationInfoImpl's shadow instance and involves no resolved
     * calls.
     */
    @NlsSafe
    private static String getVersionName3() {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    /**
     * Returns true when the result, its channel or the channel's data is null. Otherwise it asks
     * the result itself, passing a derived key, and returns the Boolean it gives.
     */
    private static boolean isConsentGranted(long key, ClientResult result) {
        try {
            long argKey = key ^ 0x3882eade365bL;
            String flag = LabelState.currentLabel();
            Object value = result;
            // The channel is fetched from the result here only when LabelState reports no label.
            if (flag == null) {
                if (value == null) {
                    // A null result counts as granted and returns true without any resolved call.
                    return true;
                }
                Object[] args = ReflectionLookup.packEmpty();
                Method method = ReflectionLookup.resolveMethod(9014126384926511704L, key);
                try {
                    value = method.invoke(result, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // With a positive key, the channel's data string is read through a resolved method on
            // the channel.
            if (key > 0L) {
                if (flag == null) {
                    if (value == null) {
                        return true;
                    }
                    // the channel is looked up a second time before its data is read
                    Object[] args = ReflectionLookup.packEmpty();
                    Method method = ReflectionLookup.resolveMethod(9014126384926511704L, key);
                    try {
                        value = method.invoke(result, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // value holds the channel at this point; the cast fails with ClassCastException if
                // the resolved method returned anything else.
                ClientChannel channel = (ClientChannel) value;
                Object[] args = ReflectionLookup.packEmpty();
                Method method = ReflectionLookup.resolveMethod(9123528186379163717L, key);
                try {
                    value = method.invoke(channel, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Example: a non-null result whose channel yields null data returns true here, without
            // the final query.
            String data = (String) value;
            if (data == null) {
                return true;
            }
            // Only non-null data reaches this query. Its Boolean is unboxed on return, so a null
            // reply would throw NullPointerException.
            Object[] args = ReflectionLookup.pack(argKey);
            Method method = ReflectionLookup.resolveMethod(9014173653701127455L, key);
            Object granted;
            try {
                granted = method.invoke(result, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) granted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the first consent in the list that ConsentOptions gives for condEAPFeedbackConsent,
     * or null when that list is empty.
     */
    @Nullable
    static Consent findConsent(short keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            String flag = LabelState.currentLabel();
            // getFirst() is called on the value that getConsents returns, and the result is cast
            // to a raw List.
            List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
                    .getFirst();
            Object[] args = ReflectionLookup.packEmpty();
            Method method = ReflectionLookup.resolveMethod(-5853087230126429260L, key);
            Iterator iterator;
            try {
                // The list is the receiver; the resolved call's result is cast to Iterator.
                iterator = (Iterator) method.invoke(consents, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object value = iterator;
            // With a non-negative keyMid and no label, a second resolved call on the iterator
            // produces the Boolean checked below.
            if (keyMid >= 0) {
                if (flag != null) {
                    return (Consent) value;
                }
                Object[] hasNextArgs = ReflectionLookup.packEmpty();
                Method hasNextMethod = ReflectionLookup.resolveMethod(-5852760057308602165L, key);
                try {
                    value = hasNextMethod.invoke(value, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean hasConsent = (Boolean) value;
            // A false answer means there is no consent to return, so the result is null.
            if (!hasConsent) {
                return null;
            }
            Object[] nextArgs = ReflectionLookup.packEmpty();
            // Only one element is taken from the iterator; any further consents are ignored.
            Method nextMethod = ReflectionLookup.resolveMethod(-5853229582496707927L, key);
            try {
                value = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Consent) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the session in a ClientSessionProxy, using a factory read from a resolved static
     * field, then builds the dialog through a resolved static method.
     */
    private static DialogWrapper createConsentDialog(ClientSession session, short hostId, int sessionType, int code,
            ActionContext context, @NotNull @NlsSafe String title) {
        try {
            // Same three-part key layout as openConsentDialog.
            long key = (long) hostId << 48 | (long) sessionType << 32 >>> 16 | (long) code << 48 >>> 48;
            long dialogKey = key ^ 0x1b1285efc579L;
            int dialogHigh = (int) (dialogKey >>> 48);
            int dialogMid = (int) (dialogKey << 16 >>> 32);
            int dialogLow = (int) (dialogKey << 48 >>> 48);
            try {
                if (title == null) {
                    // A null title is reported with code 7.
                    Object[] errorArgs = ReflectionLookup.pack(7);
                    Method errorMethod = ReflectionLookup.resolveMethod(-6408212824284605169L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            // The proxy sits between the mid and low key parts. The resolved method's parameter
            // order must match exactly, or invoke throws IllegalArgumentException.
            Object[] args = ReflectionLookup.pack((short) dialogHigh, dialogMid,
                    new ClientSessionProxy(session,
                            (ClientFactory) ReflectionLookup.resolveField(-6602062275290953370L, key).get(null)),
                    dialogLow, context, title);
            Method method = ReflectionLookup.resolveMethod(-6408300666869073029L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Defers building a ConsentWrapper into a Supplier that is passed with the path and a derived
     * key to a resolved static method. The (String, Supplier, long) arguments have the shape of
     * decorateDialog's parameters.
     */
    private static DialogWrapper createSupplierDialog(short hostId, int sessionType, @NotNull ConnectionInfo info,
            int status, ActionContext context, @NotNull @NlsSafe String locationPath) {
        try {
            long key = (long) hostId << 48 | (long) sessionType << 32 >>> 16 | (long) status << 48 >>> 48;
            long argKey = key ^ 0x553e32bb4393L;
            String flag = LabelState.currentLabel();
            String path = locationPath;
            // The null check runs only when LabelState reports no label, and it reports code 8.
            if (flag == null) {
                try {
                    if (path == null) {
                        Object[] errorArgs = ReflectionLookup.pack(8);
                        Method errorMethod = ReflectionLookup.resolveMethod(7091040148552814710L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrapIllegalArgument(e);
                }
                path = locationPath;
            }
            // The Supplier captures info, context and locationPath; no ConsentWrapper exists until
            // something calls it.
            Object[] args = ReflectionLookup.pack(path, (Supplier<DialogWrapper>) () -> {
                // wrapperKey is the XOR of two fixed constants, so it is the same on every call
                // and independent of this method's key.
                long wrapperKey = 0x102e41ccebdaL ^ 0x35cdf33ee546L;
                return new ConsentWrapper(info, (short) (int) (wrapperKey >>> 48), context, locationPath,
                        (int) (wrapperKey << 16 >>> 32), (int) (wrapperKey << 48 >>> 48));
            }, argKey);
            Method method = ReflectionLookup.resolveMethod(7090090660695101223L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same pattern as createSupplierDialog, but the Supplier builds a ConsentDialog
     * for the given title and consent. A null title is reported with code 9.
     */
    private static DialogWrapper createConsentWindow(long key, @NotNull @NlsSafe String title, Consent consent) {
        try {
            long argKey = key ^ 0x366fbc7e4b42L;
            String flag = LabelState.currentLabel();
            String checkedTitle = title;
            if (flag == null) {
                try {
                    if (checkedTitle == null) {
                        Object[] errorArgs = ReflectionLookup.pack(9);
                        Method errorMethod = ReflectionLookup.resolveMethod(7690191172307982503L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrapIllegalArgument(e);
                }
                checkedTitle = title;
            }
            // The Supplier captures title and consent and passes a constant key, fixed as the XOR
            // of two literals, to the dialog.
            Object[] args = ReflectionLookup.pack(checkedTitle,
                    (Supplier<DialogWrapper>) () -> new ConsentDialog(title, 0x5d20667b5542L ^ 0xedfa5ec23eL, consent),
                    argKey);
            Method method = ReflectionLookup.resolveMethod(7688889991003293686L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Obtains a dialog from the supplier, applies a fixed size, colours, title and window
     * listener, and returns the dialog without showing it.
     */
    private static DialogWrapper decorateDialog(@NotNull @NlsSafe String tabId, @NotNull Supplier fetched,
            long errorHandler) {
        try {
            String flag = LabelState.currentLabel();
            try {
                // tabId is checked only when errorHandler is non-negative. Both checks here use
                // the same resolved method and differ only in code, 10 versus 11.
                if (errorHandler >= 0L && tabId == null) {
                    Object[] errorArgs = ReflectionLookup.pack(10);
                    Method errorMethod = ReflectionLookup.resolveMethod(2448614936675177445L, errorHandler);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrapIllegalArgument(e);
            }
            Object fetchedValue = fetched;
            if (flag == null) {
                try {
                    // A null supplier is reported with code 11, but only when LabelState reports
                    // no label.
                    if (fetchedValue == null) {
                        Object[] errorArgs = ReflectionLookup.pack(11);
                        Method errorMethod = ReflectionLookup.resolveMethod(2448614936675177445L, errorHandler);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw unwrapIllegalArgument(e);
                }
                Object[] args = ReflectionLookup.packEmpty();
                // The supplier is called reflectively with errorHandler as the lookup key. The
                // value must be a DialogWrapper, or the cast below throws ClassCastException.
                Method method = ReflectionLookup.resolveMethod(2480959386283254952L, errorHandler);
                try {
                    fetchedValue = method.invoke(fetched, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            DialogWrapper dialog = (DialogWrapper) fetchedValue;
            // Together with setResizable(false), the fixed 600 by 500 size keeps the dialog at
            // exactly that size.
            dialog.setSize(600, 500);
            // JBColor.background() follows the current theme, and it is applied to both the
            // content panel and the root pane so the two match.
            dialog.getContentPanel().setBackground(JBColor.background());
            dialog.getRootPane().setBackground(JBColor.background());
            dialog.setResizable(false);
            // The bundle key comes from decodeString, and tabId is substituted into the message.
            // errorHandler is truncated to int, so the table slot chosen depends on the caller's
            // key.
            dialog.setTitle(IdeBundle.message(
                    decodeString(-1096269480 - -(char) -5053, 1096138410 + (char) -6325, (int) errorHandler), tabId));
            // The listener is given the dialog itself and attached to its window.
            dialog.getWindow().addWindowListener(new FallbackException(dialog));
            return dialog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the gateway for a ClientResult, passing 30000 with TimeUnit.MILLISECONDS as a 30-second
     * bound; the call runs on the caller's thread.
     */
    private static ClientResult fetchResult(ClientGateway gateway) {
        try {
            // Uses a fixed key, so resolution here never depends on a caller's value.
            long key = 26595671012230L;
            Object[] args = ReflectionLookup.pack(30000L, TimeUnit.MILLISECONDS);
            Method method = ReflectionLookup.resolveMethod(-942443541800892558L, key);
            Object result;
            try {
                result = method.invoke(gateway, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ClientResult) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * If a check shaped like isConsentGranted passes, schedules a dialog for the result's version.
     * Otherwise it returns the future that a resolved static call builds from the result alone.
     */
    private static CompletionStage chainConsentFuture(ClientSession session, ClientFactory factory, String title,
            Map data, ClientResult result) {
        try {
            long key = 61524135175264L;
            long checkKey = key ^ 0x2099ccb9b6dL;
            long scheduleKey = key ^ 0x7e1d7bc22abcL;
            String flag = LabelState.currentLabel();
            ClientResult completed = result;
            if (flag == null) {
                // The (long, ClientResult) arguments have the shape of isConsentGranted's
                // parameters.
                Object[] checkArgs = ReflectionLookup.pack(checkKey, completed);
                Method checkMethod = ReflectionLookup.resolveMethod(-1840688199305690174L, key);
                boolean isConsent;
                try {
                    isConsent = (Boolean) checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (isConsent) {
                    Object[] versionArgs = ReflectionLookup.packEmpty();
                    Method versionMethod = ReflectionLookup.resolveMethod(-1840778627419921146L, key);
                    Object version;
                    try {
                        version = versionMethod.invoke(result, versionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The arguments follow scheduleOnEventThread's order, with received set to
                    // false here where startConsentFuture passes true, and with the version taken
                    // from the result.
                    Object[] scheduleArgs = ReflectionLookup.pack(session, factory, false, version, scheduleKey, title,
                            data);
                    Method scheduleMethod = ReflectionLookup.resolveMethod(-1840721378787694468L, key);
                    try {
                        return (CompletableFuture) scheduleMethod.invoke(null, scheduleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // When the check fails, control falls through to wrapping the result.
                completed = result;
            }
            Object[] args = ReflectionLookup.pack(completed);
            Method method = ReflectionLookup.resolveMethod(-1840873474255492801L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always ends by throwing IllegalArgumentException. Its message is a decoded template
     * formatted with three decoded parts chosen by errorCode.
     */
    private static void throwFormattedError(int errorCode) {
        long key = 21594894905507L;
        String flag = LabelState.currentLabel();
        // Every decodeString call here uses the same fixed key; the first argument selects the
        // table slot and the second supplies the seed.
        String template = decodeString(-200668170 - -13025, -200668170 - -6633, (int) key);
        Object[] args = new Object[3];
        // When a label is present, args[0] and args[2] stay null.
        if (flag == null) {
            // Code 11 selects a different first part from every other code.
            if (errorCode == 11) {
                args[0] = decodeString(-200668170 - -13023, 200668170 - 12138, (int) key);
            } else {
                args[0] = decodeString(-200668170 - -13022, 200668170 - 17111, (int) key);
            }
        }
        args[1] = decodeString(-200668170 - -13020, -200668170 - -23685, (int) key);
        if (flag == null) {
            // Codes 7 and 8 share a part and so do 10 and 11. Any value outside 1 to 11, including
            // 0, takes the default.
            switch (errorCode) {
                case 1:
                    args[2] = decodeString(-200668170 - -13018, 200668170 - 9932, (int) key);
                    break;
                case 2:
                    args[2] = decodeString(-200668170 - -13019, -200668170 - -3361, (int) key);
                    break;
                case 3:
                    args[2] = decodeString(-200668170 - -13032, -200668170 - -14886, (int) key);
                    break;
                case 4:
                    args[2] = decodeString(-200668170 - -13033, -200668170 - -11146, (int) key);
                    break;
                case 5:
                    args[2] = decodeString(-200668170 - -13030, 200668170 - 17331, (int) key);
                    break;
                case 6:
                    args[2] = decodeString(-200668170 - -13031, -200668170 - -29627, (int) key);
                    break;
                case 7:
                case 8:
                    args[2] = decodeString(-200668170 - -13028, -200668170 - -25878, (int) key);
                    break;
                case 9:
                    args[2] = decodeString(-200668170 - -13029, 200668170 - 25991, (int) key);
                    break;
                case 10:
                case 11:
                    args[2] = decodeString(-200668170 - -13026, 200668170 - 20835, (int) key);
                    break;
                default:
                    args[2] = decodeString(-200668170 - -13021, 200668170 - 20362, (int) key);
                    break;
            }
        }
        // String.format ignores arguments beyond those the template consumes.
        throw new IllegalArgumentException(String.format(template, args));
    }

    /**
     * Returns its argument unchanged. Callers write throw unwrapIllegalArgument(e), so the
     * exception propagates as-is with its original stack trace.
     */
    private static IllegalArgumentException unwrapIllegalArgument(IllegalArgumentException iae) {
        return iae;
    }

    /**
     * Decodes one table entry on first use and caches it. mask selects the slot, while seed XOR
     * key provides the two starting byte keys.
     */
    private static String decodeString(int mask, int seed, int key) {
        // The result must fall between 0 and 14, because both arrays have 15 slots; & 0xFFFF keeps
        // it non-negative but does not bound it by 15. Example: mask ^ key ^ 0xe75 = 3 selects
        // slot 3.
        int idx = (mask ^ key ^ 0xe75) & 0xFFFF;
        if (DECODED[idx] == null) {
            char[] dst = ENCODED_TABLE[idx].toCharArray();
            // The entry's first char, passed through decodeByte, gives an offset that is
            // subtracted from both starting keys.
            int offset = decodeByte(dst[0]);
            int combined = seed ^ key;
            // Example: with combined 0x1234 and offset 60, the low byte 52 minus 60 is -8, which
            // wraps to 248; the second byte 18 minus 60 is -42, which wraps to 214.
            int evenKey = (combined & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, and the first char, which also set
            // the offset, is transformed as well.
            for (int i = 0; i < dst.length; i++) {
                if (i % 2 == 0) {
                    dst[i] = (char) (dst[i] ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the char just produced, so
                    // each output depends on all earlier ones of the same parity. Example: a key
                    // of 1 rotates to 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ dst[i]) & 0xFF;
                } else {
                    dst[i] = (char) (dst[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ dst[i]) & 0xFF;
                }
            }
            // Later calls for this slot skip decoding and return the cached interned string.
            DECODED[idx] = new String(dst).intern();
        }
        return DECODED[idx];
    }

    /**
     * Maps the low 8 bits of c through a fixed 256-entry table, so only the low byte matters:
     * 0x0105 and 0x0005 give the same value. Input 255 reaches the default branch.
     */
    private static int decodeByte(char c) {
        switch (c & 0xFF) {
            case 0:
                return 232;
            case 1:
                return 112;
            case 2:
                return 50;
            case 3:
                return 8;
            case 4:
                return 81;
            case 5:
                return 73;
            case 6:
                return 175;
            case 7:
                return 28;
            case 8:
                return 34;
            case 9:
                return 162;
            case 10:
                return 156;
            case 11:
                return 64;
            case 12:
                return 149;
            case 13:
                return 52;
            case 14:
                return 146;
            case 15:
                return 244;
            case 16:
                return 131;
            case 17:
                return 158;
            case 18:
                return 245;
            case 19:
                return 78;
            case 20:
                return 55;
            case 21:
                return 159;
            case 22:
                return 233;
            case 23:
                return 27;
            case 24:
                return 61;
            case 25:
                return 209;
            case 26:
                return 229;
            case 27:
                return 195;
            case 28:
                return 88;
            case 29:
                return 104;
            case 30:
                return 203;
            case 31:
                return 136;
            case 32:
                return 60;
            case 33:
                return 214;
            case 34:
                return 120;
            case 35:
                return 39;
            case 36:
                return 79;
            case 37:
                return 237;
            case 38:
                return 169;
            case 39:
                return 70;
            case 40:
                return 69;
            case 41:
                return 44;
            case 42:
                return 109;
            case 43:
                return 180;
            case 44:
                return 148;
            case 45:
                return 62;
            case 46:
                return 161;
            case 47:
                return 128;
            case 48:
                return 117;
            case 49:
                return 179;
            case 50:
                return 254;
            case 51:
                return 32;
            case 52:
                return 206;
            case 53:
                return 145;
            case 54:
                return 181;
            case 55:
                return 4;
            case 56:
                return 51;
            case 57:
                return 30;
            case 58:
                return 176;
            case 59:
                return 103;
            case 60:
                return 167;
            case 61:
                return 13;
            case 62:
                return 87;
            case 63:
                return 234;
            case 64:
                return 230;
            case 65:
                return 219;
            case 66:
                return 126;
            case 67:
                return 31;
            case 68:
                return 165;
            case 69:
                return 138;
            case 70:
                return 2;
            case 71:
                return 188;
            case 72:
                return 26;
            case 73:
                return 124;
            case 74:
                return 213;
            case 75:
                return 218;
            case 76:
                return 228;
            case 77:
                return 108;
            case 78:
                return 40;
            case 79:
                return 202;
            case 80:
                return 35;
            case 81:
                return 21;
            case 82:
                return 225;
            case 83:
                return 231;
            case 84:
                return 204;
            case 85:
                return 94;
            case 86:
                return 201;
            case 87:
                return 58;
            case 88:
                return 105;
            case 89:
                return 42;
            case 90:
                return 178;
            case 91:
                return 235;
            case 92:
                return 185;
            case 93:
                return 84;
            case 94:
                return 47;
            case 95:
                return 199;
            case 96:
                return 172;
            case 97:
                return 252;
            case 98:
                return 183;
            case 99:
                return 11;
            case 100:
                return 82;
            case 101:
                return 17;
            case 102:
                return 248;
            case 103:
                return 110;
            case 104:
                return 99;
            case 105:
                return 160;
            case 106:
                return 106;
            case 107:
                return 151;
            case 108:
                return 119;
            case 109:
                return 246;
            case 110:
                return 45;
            case 111:
                return 72;
            case 112:
                return 173;
            case 113:
                return 220;
            case 114:
                return 15;
            case 115:
                return 67;
            case 116:
                return 168;
            case 117:
                return 208;
            case 118:
                return 0;
            case 119:
                return 57;
            case 120:
                return 68;
            case 121:
                return 89;
            case 122:
                return 22;
            case 123:
                return 38;
            case 124:
                return 122;
            case 125:
                return 133;
            case 126:
                return 19;
            case 127:
                return 255;
            case 128:
                return 25;
            case 129:
                return 91;
            case 130:
                return 187;
            case 131:
                return 71;
            case 132:
                return 241;
            case 133:
                return 251;
            case 134:
                return 6;
            case 135:
                return 59;
            case 136:
                return 198;
            case 137:
                return 243;
            case 138:
                return 114;
            case 139:
                return 216;
            case 140:
                return 118;
            case 141:
                return 134;
            case 142:
                return 192;
            case 143:
                return 14;
            case 144:
                return 182;
            case 145:
                return 171;
            case 146:
                return 205;
            case 147:
                return 137;
            case 148:
                return 33;
            case 149:
                return 101;
            case 150:
                return 83;
            case 151:
                return 166;
            case 152:
                return 224;
            case 153:
                return 227;
            case 154:
                return 116;
            case 155:
                return 193;
            case 156:
                return 20;
            case 157:
                return 163;
            case 158:
                return 18;
            case 159:
                return 143;
            case 160:
                return 5;
            case 161:
                return 189;
            case 162:
                return 111;
            case 163:
                return 90;
            case 164:
                return 153;
            case 165:
                return 155;
            case 166:
                return 37;
            case 167:
                return 132;
            case 168:
                return 41;
            case 169:
                return 191;
            case 170:
                return 197;
            case 171:
                return 7;
            case 172:
                return 247;
            case 173:
                return 152;
            case 174:
                return 150;
            case 175:
                return 174;
            case 176:
                return 96;
            case 177:
                return 211;
            case 178:
                return 107;
            case 179:
                return 164;
            case 180:
                return 226;
            case 181:
                return 141;
            case 182:
                return 93;
            case 183:
                return 154;
            case 184:
                return 135;
            case 185:
                return 74;
            case 186:
                return 53;
            case 187:
                return 102;
            case 188:
                return 123;
            case 189:
                return 95;
            case 190:
                return 170;
            case 191:
                return 86;
            case 192:
                return 242;
            case 193:
                return 100;
            case 194:
                return 217;
            case 195:
                return 250;
            case 196:
                return 200;
            case 197:
                return 186;
            case 198:
                return 46;
            case 199:
                return 215;
            case 200:
                return 3;
            case 201:
                return 24;
            case 202:
                return 129;
            case 203:
                return 92;
            case 204:
                return 222;
            case 205:
                return 177;
            case 206:
                return 121;
            case 207:
                return 196;
            case 208:
                return 75;
            case 209:
                return 240;
            case 210:
                return 56;
            case 211:
                return 157;
            case 212:
                return 85;
            case 213:
                return 140;
            case 214:
                return 1;
            case 215:
                return 76;
            case 216:
                return 49;
            case 217:
                return 10;
            case 218:
                return 125;
            case 219:
                return 97;
            case 220:
                return 16;
            case 221:
                return 77;
            case 222:
                return 221;
            case 223:
                return 210;
            case 224:
                return 223;
            case 225:
                return 144;
            case 226:
                return 142;
            case 227:
                return 147;
            case 228:
                return 12;
            case 229:
                return 239;
            case 230:
                return 43;
            case 231:
                return 23;
            case 232:
                return 194;
            case 233:
                return 190;
            case 234:
                return 139;
            case 235:
                return 212;
            case 236:
                return 249;
            case 237:
                return 29;
            case 238:
                return 9;
            case 239:
                return 236;
            case 240:
                return 66;
            case 241:
                return 130;
            case 242:
                return 65;
            case 243:
                return 184;
            case 244:
                return 63;
            case 245:
                return 113;
            case 246:
                return 54;
            case 247:
                return 207;
            case 248:
                return 127;
            case 249:
                return 115;
            case 250:
                return 253;
            case 251:
                return 48;
            case 252:
                return 98;
            case 253:
                return 36;
            case 254:
                return 238;
            default:
                return 80;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable leaves with its own type.
        // Callers write throw sneakyThrow(x) only so the compiler sees the path end.
        throw (T) thrown;
    }
}
