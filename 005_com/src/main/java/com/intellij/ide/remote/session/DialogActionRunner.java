/*
 * Builds a dialog setup in the constructor and supplies static helpers that work with the focused
 * dialog, IDE actions and project data contexts. The constructor looks up a Runnable through a
 * method resolved at run time. If one is found, it wraps the Runnable in a single DialogAction
 * whose handler first calls another resolved method and then runs it. It then fetches a title,
 * packs the title and the buttons into an ActionGroupHolder, and hands that holder, the change
 * event and a title function to resolved methods on this instance. Every call site derives its own
 * key by XORing the incoming long with a fixed constant, and several keys travel split into a
 * short high part, an int middle part and an int low part. Strings come from a table built once at
 * class initialisation and then decoded lazily per slot, and every checked throwable is rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.DataManager;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.dialog.RemoteDialog;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All instance work happens in the constructor. The other members are static and take either a
 * long key or that key split into three parts.
 */
class DialogActionRunner extends FallbackException implements ActionDelegate {
    /**
     * Assigned last in the static initialiser, after both string tables are ready.
     */
    private static final Logger LOG;

    /**
     * Twelve strings produced by the static initialiser, one per chunk; decodeString reads a slot
     * from here the first time that slot is asked for.
     */
    private static final String[] decodedStrings3;

    /**
     * Lazily filled cache parallel to decodedStrings3; a null slot means that string has not been
     * decoded yet. Both arrays hold 12 entries, so any slot index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] decodedStringCache;

    static {
        // count advances once per chunk, so the chunks in both blobs together must not exceed
        // twelve.
        String[] strings = new String[12];
        int count = 0;
        // Two encoded blobs, each a sequence of chunks prefixed by their length
        String blob = "";
        // Each blob is read as a series of chunks. The first chunk's length is given by
        // chunkLength, and each later chunk's length is the character that comes just before that
        // chunk.
        int blobLength = blob.length();
        char chunkLength = '\u001a';
        // Starts at -1 because the loop increments index before each read, which also skips the
        // length character that sits in front of every later chunk.
        int index = -1;
        int salt = 72;
        // Decides what happens at the end of the current blob: if false the loop switches to the
        // second blob, and if true the loop stops.
        boolean lastBlob = false;
        while (true) {
            index++;
            char[] chars = blob.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask repeats every seven positions and is combined with the blob's salt. For
                // example, position 8 gives 8 % 7 = 1, so mask 108, and with salt 72 the character
                // is XORed with 72 ^ 108 = 36.
                switch (pos % 7) {
                    case 0:
                        mask = 36;
                        break;
                    case 1:
                        mask = 108;
                        break;
                    case 2:
                        mask = 5;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 99;
                        break;
                    case 5:
                        mask = 88;
                        break;
                    default:
                        mask = 29;
                        break;
                }
                // Each character is changed on its own and does not depend on its neighbours, so
                // chunks of any length are handled the same way.
                chars[pos] = (char) (chars[pos] ^ (salt ^ mask));
            } while (++pos < chars.length);
            // Interning lets equal decoded strings share a single instance.
            strings[count++] = new String(chars).intern();
            // Moves index onto the character that holds the next chunk's length. The increment at
            // the top of the loop then steps past that character.
            index += chunkLength;
            if (index < blobLength) {
                chunkLength = blob.charAt(index);
                continue;
            }
            // The end of the current blob has been reached; stop if this was the second blob,
            // otherwise switch to it.
            if (lastBlob) {
                break;
            }
            // The second blob has its own first chunk length and salt, but it keeps filling the
            // same strings array from the current count.
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u0015';
            index = -1;
            salt = 13;
            lastBlob = true;
        }
        // Both tables are published only after the loop has finished, so decodeString always sees
        // a complete encoded table.
        decodedStrings3 = strings;
        decodedStringCache = new String[12];
        LOG = Logger.getInstance(DialogActionRunner.class);
    }

    /**
     * Every derived key below is key XORed with a different constant, so one caller-supplied long
     * controls every resolved call. The superclass receives a ConnectionOptions value read from a
     * static field, plus a derived key.
     */
    DialogActionRunner(@NotNull ChangeEvent changeEvent, @NotNull ActionContext context, long key) {
        // The static field read goes through readStaticField because a super(...) argument cannot
        // sit inside the try block.
        super((ConnectionOptions) readStaticField(6982066868464479659L, key), key ^ 0x1282d476aff6L);
        long lookupKey = key ^ 0x3c43c4d1ecdeL;
        long messageKey = key ^ 0x3fe4850326dbL;
        // Splits the derived key into its top 16 bits, the next 32 bits and the low 16 bits. For
        // example, 0x0001_23456789_ABCD gives 0x0001, 0x23456789 and 0xABCD.
        int messageKeyHigh = (int) (messageKey >>> 48);
        int messageKeyMid = (int) (messageKey << 16 >>> 32);
        int messageKeyLow = (int) (messageKey << 48 >>> 48);
        // The setter key's three parts are placed between the field value and the argument in both
        // setter calls below.
        long setterKey = key ^ 0x60e406055e64L;
        int setterKeyHigh = (int) (setterKey >>> 48);
        int setterKeyMid = (int) (setterKey << 16 >>> 32);
        int setterKeyLow = (int) (setterKey << 48 >>> 48);
        long bindingKey = key ^ 0x27950a21ed0dL;
        int bindingKeyHigh = (int) (bindingKey >>> 48);
        int bindingKeyMid = (int) (bindingKey << 16 >>> 32);
        int bindingKeyLow = (int) (bindingKey << 48 >>> 48);
        // Any throwable from reflection or from the resolved methods leaves the constructor
        // unchecked through the catch at the end.
        try {
            // The first argument is a derived long and the second is a decoded string. The
            // resolved static method returns the Runnable, which may be null.
            Object[] lookupArgs = ReflectionLookup.pack(lookupKey,
                    decodeString(1261810890 + (char) -9958, -1261941960 - -(char) -12632, (int) key));
            Method lookupMethod = ReflectionLookup.resolveMethod(7026454224635921659L, key);
            Runnable runnable;
            try {
                runnable = (Runnable) lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the resolved method's own exception
                // propagates. Every invoke in this class repeats this pattern.
                throw e.getTargetException();
            }
            DialogAction button;
            // A button is built only when a Runnable was found; otherwise the dialog gets an empty
            // button array.
            if (runnable != null) {
                // Arguments are the split message key, a decoded string and an empty array for the
                // resolved method's trailing parameter.
                Object[] textArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                        decodeString(1261810890 + (char) -9957, -1261941960 - -(char) -18843, (int) key), new Object[0]);
                Method textMethod = ReflectionLookup.resolveMethod(7136251995632570916L, key);
                String text;
                try {
                    text = (String) textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The event argument is ignored. The handler first invokes the method held in
                // closeMethod and then runs the Runnable, so that call always completes before the
                // Runnable starts.
                button = new DialogAction(text, ignored -> {
                    try {
                        // The lambda uses this fixed key rather than the constructor's key and
                        // splits its derived value into three parts itself.
                        long closeKey = 3629636817644L;
                        long closeArgsKey = closeKey ^ 0x71c4eb0842dfL;
                        Object[] closeArgs = ReflectionLookup.pack((short) (int) (closeArgsKey >>> 48),
                                (int) (closeArgsKey << 16 >>> 32), (int) (closeArgsKey << 48 >>> 48));
                        Method closeMethod = ReflectionLookup.resolveMethod(-7990152421600858382L, closeKey);
                        try {
                            closeMethod.invoke(null, closeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        runnable.run();
                    } catch (Throwable e) {
                        // A lambda cannot throw checked exceptions, so failures leave through
                        // sneakyThrow.
                        throw sneakyThrow(e);
                    }
                });
            } else {
                button = null;
            }
            // Holds either one button or none.
            DialogAction[] buttons = button != null ? new DialogAction[]{button} : new DialogAction[0];
            // The title is fetched through the same method id and the same split message key as
            // the button text; only the decoded string argument differs.
            Object[] titleArgs = ReflectionLookup.pack((short) messageKeyHigh, messageKeyMid, messageKeyLow,
                    decodeString(1261810890 + (char) -9956, -1261941960 - -(char) -3857, (int) key), new Object[0]);
            Method titleMethod = ReflectionLookup.resolveMethod(7136251995632570916L, key);
            String title;
            try {
                title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The holder receives the title, false and the zero-or-one-element button array.
            ActionGroupHolder options = new ActionGroupHolder(title, false, buttons);
            // The setter is invoked on this with a static field's value as the second argument,
            // which appears to select what is being set. This first call passes the holder.
            Object[] optionsArgs = ReflectionLookup.pack((short) setterKeyHigh,
                    ReflectionLookup.resolveField(6925936466121591402L, key).get(null), setterKeyMid, options, setterKeyLow);
            Method optionsSetter = ReflectionLookup.resolveMethod(6943969847475145604L, key);
            try {
                optionsSetter.invoke(this, optionsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The same setter is invoked again, now with a different static field and the change
            // event.
            Object[] eventArgs = ReflectionLookup.pack((short) setterKeyHigh,
                    ReflectionLookup.resolveField(6924104581304985470L, key).get(null), setterKeyMid, changeEvent, setterKeyLow);
            Method eventSetter = ReflectionLookup.resolveMethod(6943969847475145604L, key);
            try {
                eventSetter.invoke(this, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The second field read here uses the same field id that was passed with the change
            // event to the setter.
            Object bindingTarget = ReflectionLookup.resolveField(6986404995614491137L, key).get(null);
            Object bindingSource = ReflectionLookup.resolveField(6924104581304985470L, key).get(null);
            // A static method resolved at run time receives the action context before the binding
            // call below.
            Object[] contextArgs = ReflectionLookup.pack(context);
            Method contextMethod = ReflectionLookup.resolveMethod(6984405395795754787L, key);
            try {
                contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The binding call on this receives the two field values, the split binding key and a
            // function that maps each later ChangeEvent through context.resolveTitle.
            Object[] bindingArgs = ReflectionLookup.pack(bindingTarget, bindingSource, (short) bindingKeyHigh,
                    (Function<ChangeEvent, String>) event -> context.resolveTitle(event), bindingKeyMid, bindingKeyLow);
            Method bindingMethod = ReflectionLookup.resolveMethod(6989167976704895839L, key);
            try {
                bindingMethod.invoke(this, bindingArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null only when LinkCounter.computeCode is nonzero and the focused dialog is not a
     * RemoteDialog. Otherwise it returns the boolean produced by a method resolved on that dialog.
     */
    @Nullable
    private static Boolean checkFocusedRemoteDialog(short keyHigh, int keyMid, int keyLow) {
        try {
            // The key arrives split into three parts and is reassembled here
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long dialogKey = key ^ 0x731dcbb6264aL;
            int mode = LinkCounter.computeCode();
            DialogWrapper modalDialog = DialogWrapper.findInstanceFromFocus();
            // When the mode is zero this guard is skipped entirely.
            if (mode != 0 && !(modalDialog instanceof RemoteDialog)) {
                return null;
            }
            RemoteDialog dialog = (RemoteDialog) modalDialog;
            Object[] dialogArgs = ReflectionLookup.pack(dialogKey);
            Method dialogMethod = ReflectionLookup.resolveMethod(7526257911824201231L, key);
            boolean result;
            try {
                // The result is unboxed here and boxed again on return, so this path always yields
                // TRUE or FALSE, never null.
                result = (Boolean) dialogMethod.invoke(dialog, dialogArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reassembles the split key the same way as checkFocusedRemoteDialog and then asks a resolved
     * static method, passing another split key, whether to continue.
     */
    private static void closeFocusedDialog(short keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long k2 = key ^ 0x28223879bbaeL;
            int checkKeyHigh = (int) (k2 >>> 48);
            int checkKeyMid = (int) (k2 << 16 >>> 32);
            int checkKeyLow = (int) (k2 << 48 >>> 48);
            int state = LinkCounter.getState();
            Object[] checkArgs = ReflectionLookup.pack((short) checkKeyHigh, checkKeyMid, checkKeyLow);
            Method checkMethod = ReflectionLookup.resolveMethod(-3187625809337377727L, key);
            Boolean checkResult;
            try {
                checkResult = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Only an explicit FALSE stops here; both TRUE and null let the close go ahead.
            if (Boolean.FALSE.equals(checkResult)) {
                return;
            }
            DialogWrapper focusedDialog = DialogWrapper.findInstanceFromFocus();
            int exitCode = state;
            // With a nonnegative keyLow, the exit code is forced to 0, and nothing happens when
            // the state is zero and no dialog has focus. With a negative keyLow, the state value
            // itself becomes the exit code.
            if (keyLow >= 0) {
                if (state == 0 && focusedDialog == null) {
                    return;
                }
                exitCode = 0;
            }
            // Closes the focused dialog with the chosen exit code, passing true as the second
            // argument.
            focusedDialog.close(exitCode, true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the Runnable produced by a resolved static method for actionId. When that lookup
     * fails with an Exception, the failure is logged and null is returned.
     */
    @Nullable
    private static Runnable lookupRunnable(@NotNull long key, @NotNull String actionId) {
        try {
            long runnableKey = key ^ 0x1a2569ad4b5L;
            try {
                Object[] runnableArgs = ReflectionLookup.pack(runnableKey, actionId);
                Method runnableMethod = ReflectionLookup.resolveMethod(-8267558608350400253L, key);
                try {
                    return (Runnable) runnableMethod.invoke(null, runnableArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Exception e) {
                ((Logger) ReflectionLookup.resolveField(-8267952621319699075L, key).get(null)).error(e);
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a Runnable that performs the IDE action registered under actionId, or null when any
     * check along the way fails. The sign of key and LinkCounter's state decide which checks
     * apply.
     */
    @Nullable
    private static Runnable createActionRunnable(@NotNull long key, @NotNull String actionId) {
        try {
            long checkKey = key ^ 0x15e5e2c5319bL;
            int checkKeyHigh = (int) (checkKey >>> 48);
            int checkKeyMid = (int) (checkKey << 16 >>> 32);
            int checkKeyLow = (int) (checkKey << 48 >>> 48);
            long k2 = key ^ 0x18c471847e56L;
            int state = LinkCounter.getState();
            // A positive key with no Application instance gives up immediately.
            if (key > 0L && ApplicationManager.getApplication() == null) {
                return null;
            }
            boolean unavailable = PlatformUtils.isJetBrainsClient();
            // Only for a nonnegative key with state zero does a resolved check run, and even then
            // only when the client flag is false. Its FALSE result makes the action unavailable.
            // In every other case the client flag alone decides.
            if (key >= 0L && state == 0) {
                if (unavailable) {
                    return null;
                }
                Object[] checkArgs = ReflectionLookup.pack((short) checkKeyHigh, checkKeyMid, checkKeyLow);
                Method checkMethod = ReflectionLookup.resolveMethod(6482503888332691060L, key);
                Boolean checkResult;
                try {
                    checkResult = (Boolean) checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                unavailable = Boolean.FALSE.equals(checkResult);
            }
            if (unavailable) {
                return null;
            }
            // getAction returns null for an unknown id.
            AnAction action = ActionManager.getInstance().getAction(actionId);
            Object contextSource = action;
            // For a positive key, a missing action returns null, and the data context comes from a
            // resolved static method called with k2.
            if (key > 0L) {
                if (action == null) {
                    return null;
                }
                Object[] contextArgs = ReflectionLookup.pack(k2);
                Method contextMethod = ReflectionLookup.resolveMethod(6482612628531126167L, key);
                try {
                    contextSource = contextMethod.invoke(null, contextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            DataContext dataContext = (DataContext) contextSource;
            // A null context, whichever way it was obtained, means no Runnable.
            if (dataContext == null) {
                return null;
            }
            // Built once here, so the returned Runnable performs the action with the data context
            // as it was captured at creation time.
            AnActionEvent actionEvent = AnActionEvent.createEvent(
                    action, dataContext, null, decodeString(-646044030 - 28918, -646044030 + -(char) -27098, (int) key), ActionUiKind.NONE, null);
            // The presentation is checked when key < 0 or state is zero, and updated first only
            // when key >= 0. For example, key 5 with state 0 updates and checks, key -5 checks
            // without updating, and key 5 with state 1 skips both.
            if (key < 0L || state == 0) {
                if (key >= 0L) {
                    ActionUtil.updateAction(action, actionEvent);
                }
                if (!actionEvent.getPresentation().isEnabledAndVisible()) {
                    return null;
                }
            }
            // The action is performed only when the Runnable is run, not when it is created.
            return () -> ActionUtil.performAction(action, actionEvent);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a data context for a project, or null when no project applies. The project is taken
     * from the most recently focused window, or, for a positive key, from the first open project.
     */
    @Nullable
    private static DataContext getProjectDataContext(long key) {
        Project project = null;
        int state = LinkCounter.getState();
        Window wnd = WindowManager.getInstance().getMostRecentFocusedWindow();
        if (state != 0) {
            project = (Project) wnd;
        } else if (wnd != null) {
            // With state zero, the project comes from the data context of the focused window,
            // provided a window is focused.
            project = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(wnd));
        }
        // Without a project from the focused window, fall back to the first open project
        if (key > 0L && state == 0 && project == null) {
            Project[] projects = ProjectManager.getInstance().getOpenProjects();
            // No open projects means there is no context to return.
            if (projects.length == 0) {
                return null;
            }
            project = projects[0];
        }
        // A disposed project is rejected so that no context is built around it.
        if (state == 0 && project.isDisposed()) {
            return null;
        }
        return SimpleDataContext.getProjectContext(project);
    }

    /**
     * Decodes table slot mainKey once, caches the result and returns the cached string. mainKey is
     * the low 16 bits of index ^ salt ^ a fixed constant, and it must land between 0 and 11.
     */
    private static String decodeString(int index, int seed, int salt) {
        var mainKey = (index ^ salt ^  0xFFFFEF89)&0xffff;

        if (decodedStringCache[mainKey] == null) {
            var encodedChars = decodedStrings3[mainKey].toCharArray();

            int s0;
            // The low byte of the first encoded character picks a starting offset s0 from this
            // table. Values 0 to 254 have their own entries and 255 falls to the default.
            switch (encodedChars[0] & 0xFF) {
                case 0: s0 = 0x94; break;
                case 1: s0 = 0xa2; break;
                case 2: s0 = 0x91; break;
                case 3: s0 = 0xc2; break;
                case 4: s0 = 0xd8; break;
                case 5: s0 = 0x49; break;
                case 6: s0 = 0x12; break;
                case 7: s0 = 0x73; break;
                case 8: s0 = 0x98; break;
                case 9: s0 = 0x04; break;
                case 10: s0 = 0xf7; break;
                case 11: s0 = 0x9f; break;
                case 12: s0 = 0x33; break;
                case 13: s0 = 0x4e; break;
                case 14: s0 = 0xa1; break;
                case 15: s0 = 0x65; break;
                case 16: s0 = 0xf5; break;
                case 17: s0 = 0x08; break;
                case 18: s0 = 0x79; break;
                case 19: s0 = 0x8a; break;
                case 20: s0 = 0x30; break;
                case 21: s0 = 0xf0; break;
                case 22: s0 = 0x8c; break;
                case 23: s0 = 0xca; break;
                case 24: s0 = 0xb7; break;
                case 25: s0 = 0x2d; break;
                case 26: s0 = 0xc9; break;
                case 27: s0 = 0x90; break;
                case 28: s0 = 0x3c; break;
                case 29: s0 = 0x09; break;
                case 30: s0 = 0x72; break;
                case 31: s0 = 0xd9; break;
                case 32: s0 = 0xaf; break;
                case 33: s0 = 0xa4; break;
                case 34: s0 = 0xd7; break;
                case 35: s0 = 0xc8; break;
                case 36: s0 = 0xbf; break;
                case 37: s0 = 0xcd; break;
                case 38: s0 = 0xd5; break;
                case 39: s0 = 0xee; break;
                case 40: s0 = 0x52; break;
                case 41: s0 = 0x3b; break;
                case 42: s0 = 0x7c; break;
                case 43: s0 = 0x0e; break;
                case 44: s0 = 0xbc; break;
                case 45: s0 = 0xd2; break;
                case 46: s0 = 0x9b; break;
                case 47: s0 = 0x93; break;
                case 48: s0 = 0x5e; break;
                case 49: s0 = 0xfd; break;
                case 50: s0 = 0xa0; break;
                case 51: s0 = 0x70; break;
                case 52: s0 = 0x03; break;
                case 53: s0 = 0xba; break;
                case 54: s0 = 0x18; break;
                case 55: s0 = 0xa7; break;
                case 56: s0 = 0x4f; break;
                case 57: s0 = 0xd0; break;
                case 58: s0 = 0x14; break;
                case 59: s0 = 0xdf; break;
                case 60: s0 = 0x76; break;
                case 61: s0 = 0x37; break;
                case 62: s0 = 0x9a; break;
                case 63: s0 = 0xe7; break;
                case 64: s0 = 0xc1; break;
                case 65: s0 = 0x8e; break;
                case 66: s0 = 0x7a; break;
                case 67: s0 = 0x99; break;
                case 68: s0 = 0x87; break;
                case 69: s0 = 0x16; break;
                case 70: s0 = 0x8d; break;
                case 71: s0 = 0x27; break;
                case 72: s0 = 0x11; break;
                case 73: s0 = 0xf1; break;
                case 74: s0 = 0xcf; break;
                case 75: s0 = 0x53; break;
                case 76: s0 = 0x3d; break;
                case 77: s0 = 0x59; break;
                case 78: s0 = 0xa6; break;
                case 79: s0 = 0xbb; break;
                case 80: s0 = 0x0a; break;
                case 81: s0 = 0x83; break;
                case 82: s0 = 0xeb; break;
                case 83: s0 = 0x48; break;
                case 84: s0 = 0x32; break;
                case 85: s0 = 0xe5; break;
                case 86: s0 = 0x95; break;
                case 87: s0 = 0x24; break;
                case 88: s0 = 0x5b; break;
                case 89: s0 = 0x1a; break;
                case 90: s0 = 0xe9; break;
                case 91: s0 = 0x10; break;
                case 92: s0 = 0x39; break;
                case 93: s0 = 0xea; break;
                case 94: s0 = 0xa9; break;
                case 95: s0 = 0xc4; break;
                case 96: s0 = 0x6c; break;
                case 97: s0 = 0x5d; break;
                case 98: s0 = 0x44; break;
                case 99: s0 = 0xe8; break;
                case 100: s0 = 0x41; break;
                case 101: s0 = 0x82; break;
                case 102: s0 = 0xaa; break;
                case 103: s0 = 0x0b; break;
                case 104: s0 = 0x5c; break;
                case 105: s0 = 0x4c; break;
                case 106: s0 = 0x8f; break;
                case 107: s0 = 0x25; break;
                case 108: s0 = 0x5a; break;
                case 109: s0 = 0x1d; break;
                case 110: s0 = 0xdc; break;
                case 111: s0 = 0xcc; break;
                case 112: s0 = 0x19; break;
                case 113: s0 = 0x2f; break;
                case 114: s0 = 0xfe; break;
                case 115: s0 = 0x02; break;
                case 116: s0 = 0x60; break;
                case 117: s0 = 0xd6; break;
                case 118: s0 = 0xb4; break;
                case 119: s0 = 0x6b; break;
                case 120: s0 = 0xc5; break;
                case 121: s0 = 0xf8; break;
                case 122: s0 = 0x64; break;
                case 123: s0 = 0x45; break;
                case 124: s0 = 0xb2; break;
                case 125: s0 = 0x21; break;
                case 126: s0 = 0xa5; break;
                case 127: s0 = 0x96; break;
                case 128: s0 = 0xda; break;
                case 129: s0 = 0xe0; break;
                case 130: s0 = 0xde; break;
                case 131: s0 = 0x01; break;
                case 132: s0 = 0x0c; break;
                case 133: s0 = 0x6d; break;
                case 134: s0 = 0xff; break;
                case 135: s0 = 0x13; break;
                case 136: s0 = 0x58; break;
                case 137: s0 = 0x4a; break;
                case 138: s0 = 0x42; break;
                case 139: s0 = 0x6e; break;
                case 140: s0 = 0x17; break;
                case 141: s0 = 0xd4; break;
                case 142: s0 = 0x9c; break;
                case 143: s0 = 0x1c; break;
                case 144: s0 = 0xf6; break;
                case 145: s0 = 0x84; break;
                case 146: s0 = 0xc3; break;
                case 147: s0 = 0x35; break;
                case 148: s0 = 0xb3; break;
                case 149: s0 = 0xd1; break;
                case 150: s0 = 0x3a; break;
                case 151: s0 = 0x23; break;
                case 152: s0 = 0xfb; break;
                case 153: s0 = 0xc6; break;
                case 154: s0 = 0xb8; break;
                case 155: s0 = 0xe4; break;
                case 156: s0 = 0xe2; break;
                case 157: s0 = 0x46; break;
                case 158: s0 = 0xae; break;
                case 159: s0 = 0x3e; break;
                case 160: s0 = 0xd3; break;
                case 161: s0 = 0xf3; break;
                case 162: s0 = 0x1f; break;
                case 163: s0 = 0xfa; break;
                case 164: s0 = 0x77; break;
                case 165: s0 = 0x29; break;
                case 166: s0 = 0x07; break;
                case 167: s0 = 0x6a; break;
                case 168: s0 = 0x26; break;
                case 169: s0 = 0x57; break;
                case 170: s0 = 0x0f; break;
                case 171: s0 = 0x7d; break;
                case 172: s0 = 0x4d; break;
                case 173: s0 = 0x51; break;
                case 174: s0 = 0x36; break;
                case 175: s0 = 0xb1; break;
                case 176: s0 = 0x1b; break;
                case 177: s0 = 0xe6; break;
                case 178: s0 = 0x22; break;
                case 179: s0 = 0xa3; break;
                case 180: s0 = 0x05; break;
                case 181: s0 = 0x31; break;
                case 182: s0 = 0xc7; break;
                case 183: s0 = 0x38; break;
                case 184: s0 = 0xbd; break;
                case 185: s0 = 0x40; break;
                case 186: s0 = 0x4b; break;
                case 187: s0 = 0xef; break;
                case 188: s0 = 0x68; break;
                case 189: s0 = 0x7e; break;
                case 190: s0 = 0x47; break;
                case 191: s0 = 0x8b; break;
                case 192: s0 = 0x9d; break;
                case 193: s0 = 0xce; break;
                case 194: s0 = 0xb6; break;
                case 195: s0 = 0x67; break;
                case 196: s0 = 0x71; break;
                case 197: s0 = 0x92; break;
                case 198: s0 = 0xbe; break;
                case 199: s0 = 0xad; break;
                case 200: s0 = 0x97; break;
                case 201: s0 = 0x0d; break;
                case 202: s0 = 0xdb; break;
                case 203: s0 = 0x80; break;
                case 204: s0 = 0x34; break;
                case 205: s0 = 0x56; break;
                case 206: s0 = 0xa8; break;
                case 207: s0 = 0xb5; break;
                case 208: s0 = 0x2a; break;
                case 209: s0 = 0xe3; break;
                case 210: s0 = 0x81; break;
                case 211: s0 = 0x7b; break;
                case 212: s0 = 0x00; break;
                case 213: s0 = 0x54; break;
                case 214: s0 = 0x62; break;
                case 215: s0 = 0x20; break;
                case 216: s0 = 0x2e; break;
                case 217: s0 = 0x75; break;
                case 218: s0 = 0x50; break;
                case 219: s0 = 0xac; break;
                case 220: s0 = 0x88; break;
                case 221: s0 = 0xf2; break;
                case 222: s0 = 0x06; break;
                case 223: s0 = 0xc0; break;
                case 224: s0 = 0xe1; break;
                case 225: s0 = 0x2b; break;
                case 226: s0 = 0x69; break;
                case 227: s0 = 0xb9; break;
                case 228: s0 = 0xf4; break;
                case 229: s0 = 0xab; break;
                case 230: s0 = 0x63; break;
                case 231: s0 = 0x78; break;
                case 232: s0 = 0xcb; break;
                case 233: s0 = 0x89; break;
                case 234: s0 = 0x6f; break;
                case 235: s0 = 0x66; break;
                case 236: s0 = 0x85; break;
                case 237: s0 = 0x28; break;
                case 238: s0 = 0xb0; break;
                case 239: s0 = 0xdd; break;
                case 240: s0 = 0xfc; break;
                case 241: s0 = 0x43; break;
                case 242: s0 = 0x3f; break;
                case 243: s0 = 0x15; break;
                case 244: s0 = 0x5f; break;
                case 245: s0 = 0x7f; break;
                case 246: s0 = 0xec; break;
                case 247: s0 = 0xed; break;
                case 248: s0 = 0x2c; break;
                case 249: s0 = 0x55; break;
                case 250: s0 = 0x86; break;
                case 251: s0 = 0x1e; break;
                case 252: s0 = 0xf9; break;
                case 253: s0 = 0x61; break;
                case 254: s0 = 0x74; break;

                default: s0 = 0x9e; break;
            }

            // The two starting registers are the low and high bytes of (seed ^ salt) minus s0,
            // wrapped into 0 to 255. For example, with a low byte of 5 and s0 of 20, 5 - 20 = -15
            // becomes 241.
            int seedBits=(seed^salt)&0xffff,key=seedBits&0xFF,key2=(seedBits>>>8)&0xFF;key=key-s0;key2=key2-s0;
            if (key < 0) key += 256;
            if (key2 < 0) key2 += 256;
            // Even positions use key and odd positions use key2, starting from index 0, so the
            // first character is transformed as well.
            for (int i = 0; i < encodedChars.length; i++) {
                var even = i % 2 == 0;
                encodedChars[i] = (char) (encodedChars[i] ^ (even ? key & 0xFF : key2 & 0xFF));
                // After each character, its register is rotated right by three bits within one
                // byte and XORed with the character just produced, so each output depends on every
                // earlier one in the same parity. For example, a register of 0x10 rotates to 0x02
                // before the XOR.
                if (even) key = ((key >>> 3 | key << 5) ^ encodedChars[i]) & 0xFF;
                else key2 = ((key2 >>> 3 | key2 << 5) ^ encodedChars[i]) & 0xFF;
            }

            // Interned and cached, so later calls for the same slot skip decoding.
            decodedStringCache[mainKey] = new String(encodedChars).intern();
        }
        return decodedStringCache[mainKey];
    }

    // Needed because a super constructor argument cannot be wrapped in a try block
    private static Object readStaticField(long fieldId, long key) {
        // The field is static, so get receives no instance.
        try {
            return ReflectionLookup.resolveField(fieldId, key).get(null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the original throwable propagates unchanged.
        // The declared RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
