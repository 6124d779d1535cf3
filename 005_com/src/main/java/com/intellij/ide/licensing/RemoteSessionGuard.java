/*
 * Guards a remote session host by extending SessionHost, fixing two flags at construction and
 * deciding on each state change whether to hand the change to the superclass or to schedule
 * pushSessionState on the application. Most calls go through ReflectionLookup, which resolves a
 * method or field from a long id plus the caller's delay value, so the targets are not visible
 * here. Numeric arguments are derived from delay by XOR with constants and by slicing the result
 * into a 16-bit top part, a 32-bit middle part and a 16-bit low part. A static table of encoded
 * strings is filled once at class load and decoded lazily by decodeString2, which caches each
 * result. Every method catches Throwable and rethrows it through sneakyThrow, so checked
 * exceptions from reflective targets escape without being declared.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.PluginGroup;
import com.intellij.ide.licensing.RecordSource;
import com.intellij.ide.codewithme.remote.SessionProvider;
import com.intellij.ide.dialog.ActionKey;
import com.intellij.ide.dialog.SessionListener;
import com.intellij.net.session.RecordAccess;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * Package-private final host whose behaviour differs from SessionHost only in onStateChanged and
 * in the extra values it computes while constructing.
 */
final class RemoteSessionGuard extends SessionHost {
   /**
    * Set once in the constructor from the boolean result of a reflectively invoked static method;
    * it cannot change afterwards.
    */
   private final boolean remoteEnabled;
   /**
    * Set once in the constructor from a second reflective static check, after remoteEnabled, so a
    * failure in the first check leaves this unset and the object unbuilt.
    */
   private final boolean guestEnabled;
   /**
    * Kept on this object as well as passed to the superclass constructor.
    */
   final LicenseCheckTask owner;
   /**
    * Seven encoded entries filled by the static initializer; decodeString2 reads entry i and never
    * writes to this array.
    */
   private static final String[] encodedStrings2;
   /**
    * Per-index cache of decoded text, same length as the encoded table; a null slot means that
    * entry has not been decoded yet.
    */
   private static final String[] decodedStrings2;

   // Unpacks the encoded string table in two blocks, each with its own key.
   static {
      // Capacity of seven matches the number of entries the two blocks together must produce; a
      // store past index six would throw ArrayIndexOutOfBoundsException during class loading.
      String[] strings = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = ""
         .length();
      // Length of the first chunk comes from this literal; every later chunk length is read from
      // the character that directly follows the previous chunk.
      char chunkLength = ')';
      // Starts one before the first chunk because the loop increments position before each read,
      // which also steps over the length character between chunks.
      int position = -1;
      // Key for the first block; it is XORed with a per-index mask, so a char at index 8 uses mask
      // 76 (8 % 7 == 1) and key 18 ^ 76 = 94.
      int blockKey = 18;
      boolean secondBlock = false;
      while (true) {
         position++;
         // Copies the current chunk out of the packed text so it can be transformed in place
         // without altering the source string.
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            // The mask cycles through seven fixed values by position within the chunk, restarting
            // at zero for each new chunk.
            switch (index % 7) {
               case 0:
                  mask = 105;
                  break;
               case 1:
                  mask = 76;
                  break;
               case 2:
                  mask = 28;
                  break;
               case 3:
                  mask = 56;
                  break;
               case 4:
                  mask = 11;
                  break;
               case 5:
                  mask = 66;
                  break;
               default:
                  mask = 25;
                  break;
            }
            // XOR is its own inverse, so applying the combined key again would restore the packed
            // character.
            chars[index] = (char)(chars[index] ^ (blockKey ^ mask));
            index++;
         } while (index < chars.length);
         // Interning lets entries be compared by reference against other interned strings.
         strings[count++] = new String(chars).intern();
         // Advances past the chunk; if more text remains in this block, the character at the new
         // position gives the next chunk's length.
         if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
         } else if (!secondBlock) {
            packed = "";
            packedLength = ""
               .length();
            chunkLength = '\u0017';
            position = -1;
            blockKey = 88;
            secondBlock = true;
         } else {
            break;
         }
      }
      // The decoded cache starts empty and is filled on demand by decodeString2.
      encodedStrings2 = strings;
      decodedStrings2 = new String[7];
   }

   /**
    * Builds the host from an owner, settings and a key value delay from which all the numeric
    * arguments are derived; actionKey and listener must not be null.
    */
   RemoteSessionGuard(
      LicenseCheckTask owner,
      String aor,
      @NotNull ChangeEvent interval,
      @NotNull ActionKey actionKey,
      SessionListener listener,
      @NlsContexts.DetailedDescription PluginGroup tokenname,
      long delay,
      String enabledForServer
   ) {
      // Each derived long is delay XORed with its own constant, so one delay argument yields
      // several unrelated-looking values.
      long SESSION_READY_FLAG = delay ^ 0x389b0f2228caL;
      long DO_REMOTE_VALIDATION = delay ^ 0x6f4c1e204489L;
      // Slices one 64-bit value into three parts: bits 48 to 63 become the short, bits 16 to 47
      // the middle int and bits 0 to 15 the low int; for 0x0001_00000002_0003 they are 1, 2 and 3.
      short timeout = (short)((int)(DO_REMOTE_VALIDATION >>> 48));
      int shiftedDelay = (int)(DO_REMOTE_VALIDATION << 16 >>> 32);
      int shiftedInterval = (int)(DO_REMOTE_VALIDATION << 48 >>> 48);
      long USE_REMOTE_INTERVAL = delay ^ 0x3242ee5eba94L;
      long REMOVE_PROP_IF_EMPTY = delay ^ 0x5fb2d00a7c90L;
      // The null checks run before the superclass constructor so a missing argument fails with a
      // message naming it rather than deeper inside SessionHost.
      if (actionKey == null) {
         reportNull(0);
      }

      if (listener == null) {
         reportNull(1);
      }

      this.owner = owner;
      // The last argument becomes null when isFlagSet reports true for enabledForServer, and
      // otherwise passes enabledForServer through unchanged.
      super(
         timeout,
         owner,
         aor,
         interval,
         actionKey,
         shiftedDelay,
         listener,
         shiftedInterval,
         tokenname,
         isFlagSet(SESSION_READY_FLAG, enabledForServer) ? null : enabledForServer
      );
      try {
         // Packs the derived long and enabledForServer as the arguments of a static method
         // resolved from an id and delay; a null Boolean result would fail on unboxing.
         Object[] remoteParams = ReflectionLookup.pack(USE_REMOTE_INTERVAL, enabledForServer);
         Method remoteCheck = ReflectionLookup.resolveMethod(-8124470603434593127L, delay);
         boolean remote;
         try {
            remote = (Boolean)remoteCheck.invoke(null, remoteParams);
         } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the exception the target itself threw.
            throw e.getTargetException();
         }
         this.remoteEnabled = remote;
         // The second check takes its arguments in the opposite order, the string first and the
         // derived long second.
         Object[] guestParams = ReflectionLookup.pack(enabledForServer, REMOVE_PROP_IF_EMPTY);
         Method guestCheck = ReflectionLookup.resolveMethod(-8124281262453740502L, delay);
         boolean guest;
         try {
            guest = (Boolean)guestCheck.invoke(null, guestParams);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.guestEnabled = guest;
      } catch (Throwable undeclared) {
         // Rethrows unchanged; sneakyThrow lets a checked Throwable leave a constructor that
         // declares none.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Returns at once when FlowState.current() gives null; calls the superclass handler with the
    * same present and delay when present is true or when the reflective check on the provider
    * gives true; otherwise queues pushSessionState on the application and returns without calling
    * the superclass handler. For a positive delay the path reads fields of this, looks up a record
    * in a registry, takes that record's access object and builds or fetches a SessionProvider
    * before asking it for its state.
    */
   @Override
   public void onStateChanged(boolean present, long delay) {
      try {
         // Three derived values are sliced into a short and two ints each, the same 16/32/16-bit
         // split the constructor uses, to serve as lookup arguments.
         long inclusivenessCondition = delay ^ 0x1bf2b6576c09L;
         short remoteVisible = (short)((int)(inclusivenessCondition >>> 48));
         int remoteName = (int)(inclusivenessCondition << 16 >>> 32);
         int remotePath = (int)(inclusivenessCondition << 48 >>> 48);
         long guestVisible = delay ^ 0x383a34b18e84L;
         short guestName = (short)((int)(guestVisible >>> 48));
         int guestPath = (int)(guestVisible << 16 >>> 32);
         int guestSub = (int)(guestVisible << 48 >>> 48);
         long guestInclusivenessCondition = delay ^ 0x295be34f5daaL;
         long appPath = delay ^ 0x2aa92142a93eL;
         // XOR with zero leaves delay unchanged, so the superclass receives the same value this
         // method was given.
         long serverPath = delay ^ 0L;
         // A null result ends the method before any lookup, so neither the superclass nor
         // pushSessionState is reached.
         int[] flags = FlowState.current();
         // Breaking out of this labelled block is the only route to the superclass call below;
         // every other path returns or throws.
         delegate: {
            try {
               if (flags == null) {
                  return;
               }

               if (present) {
                  break delegate;
               }

               // Starts as this so that, when delay is not positive, the lookups below are skipped
               // and this itself is treated as the record.
               Object source = this;
               if (delay > 0L) {
                  // When the first boolean field of this is false, a second boolean field decides:
                  // false sends the change to the superclass, true falls through to the record
                  // lookup; when the first field is true the lookup runs directly.
                  if (flags != null && delay >= 0L
                     && !ReflectionLookup.resolveField(-1376977182126291234L, delay).getBoolean(source)) {
                     if (delay < 0L) {
                        return;
                     }

                     if (flags == null
                        || !ReflectionLookup.resolveField(-1377068275772100413L, delay).getBoolean(this)) {
                        break delegate;
                     }
                  }

                  // Reads a session object from this and then a registry from that session; the
                  // lookup result replaces source as the record candidate.
                  Object session = ReflectionLookup.resolveField(-1377464485909430161L, delay).get(source);
                  Object registry = ReflectionLookup.resolveField(-1183722901437208601L, delay).get(session);
                  Object[] lookupParams = ReflectionLookup.pack(remoteVisible, remoteName, remotePath);
                  Method lookup = ReflectionLookup.resolveMethod(-1172627103903064882L, delay);
                  try {
                     source = lookup.invoke(registry, lookupParams);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }

               RecordSource record = (RecordSource)source;
               RecordAccess access = null;
               // With flags non-null and a positive delay, the access object is fetched only for a
               // non-null record; a null record leaves access null and selects the static provider
               // below.
               if (delay <= 0L || flags == null || record != null) {
                  Object accessSource = record;
                  if (delay > 0L) {
                     // The getter takes no arguments, so an empty argument array is packed.
                     Object[] accessParams = ReflectionLookup.packEmpty();
                     Method accessGetter = ReflectionLookup.resolveMethod(-1182462048234182082L, delay);
                     try {
                        accessSource = accessGetter.invoke(accessSource, accessParams);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }

                  access = (RecordAccess)accessSource;
               }

               SessionProvider provider;
               if (access != null) {
                  // Reads the same session field twice, once as the object that creates the
                  // provider and once to reach its registry for the key lookup.
                  Object host = ReflectionLookup.resolveField(-1377464485909430161L, delay).get(this);
                  Object hostAgain = ReflectionLookup.resolveField(-1377464485909430161L, delay).get(this);
                  Object hostRegistry = ReflectionLookup.resolveField(-1183722901437208601L, delay).get(hostAgain);
                  Object[] keyParams = ReflectionLookup.pack(guestName, guestPath, guestSub);
                  Method keyLookup = ReflectionLookup.resolveMethod(-1171323673258129104L, delay);
                  Object key;
                  try {
                     key = keyLookup.invoke(hostRegistry, keyParams);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  // Creates the provider from the derived long, the looked-up key and the record,
                  // by a method invoked on the session object.
                  Object[] createParams = ReflectionLookup.pack(guestInclusivenessCondition, key, record);
                  Method create = ReflectionLookup.resolveMethod(-1183252730425293359L, delay);
                  try {
                     provider = (SessionProvider)create.invoke(host, createParams);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } else {
                  // Without an access object, the provider comes from a static field, read by
                  // passing null as the instance.
                  provider = (SessionProvider)ReflectionLookup.resolveField(-1182969558271215263L, delay).get(null);
               }

               // When delay is positive the provider's answer replaces this value before the
               // unboxing below.
               Object enabled = flags;
               if (delay > 0L) {
                  if (enabled == null) {
                     return;
                  }

                  Object[] checkParams = ReflectionLookup.pack(appPath);
                  Method check = ReflectionLookup.resolveMethod(-1183918096597586880L, delay);
                  try {
                     enabled = check.invoke(provider, checkParams);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }

               // True hands the change to the superclass; false falls through to scheduling
               // pushSessionState.
               boolean active = (Boolean)enabled;
               if (active) {
                  break delegate;
               }

               Application application = ApplicationManager.getApplication();
               // The method reference defers pushSessionState; the resolved method is invoked on
               // the Application, and returning right after it means the superclass handler is
               // skipped on this path.
               Object[] laterParams = ReflectionLookup.pack((Runnable)this::pushSessionState);
               Method later = ReflectionLookup.resolveMethod(-1153010014359913004L, delay);
               try {
                  later.invoke(application, laterParams);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (IllegalArgumentException var17) {
               // IllegalArgumentException is rethrown as the same instance, so the outer handler
               // receives it unchanged.
               throw passThrough(var17);
            }
         }

         // Called through a private helper that forwards to super.onStateChanged.
         superOnStateChanged(present, serverPath);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Returns true when either of two reflectively resolved static checks on clientSessionId
    * returns true, evaluated in order so the second runs only if the first is false; the
    * constructor uses it to choose the last superclass argument.
    */
   private static boolean isFlagSet(long sessionPropName, String clientSessionId) {
      try {
         // The two keys come from sessionPropName XORed with different constants and are packed in
         // opposite positions relative to the string.
         long firstKey = sessionPropName ^ 0xad9e17c925eL;
         long secondKey = sessionPropName ^ 0x6729df28545aL;
         int[] flags = FlowState.current();
         try {
            Object[] firstParams = ReflectionLookup.pack(firstKey, clientSessionId);
            Method firstCheck = ReflectionLookup.resolveMethod(-6374232213188289453L, sessionPropName);
            boolean result;
            try {
               result = (Boolean)firstCheck.invoke(null, firstParams);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // When FlowState.current() gives null, the first check's result is returned as is and
            // the second check is skipped.
            if (flags == null) {
               return result;
            }

            // A true first result short-circuits, so the second reflective call is not made.
            if (result) {
               return true;
            }

            Object[] secondParams = ReflectionLookup.pack(clientSessionId, secondKey);
            Method secondCheck = ReflectionLookup.resolveMethod(-6374007824800348960L, sessionPropName);
            try {
               result = (Boolean)secondCheck.invoke(null, secondParams);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Both branches after the second call return its result, so the method yields first ||
            // second.
            if (flags == null) {
               return result;
            }

            if (result) {
               return true;
            }

            return false;
         } catch (IllegalArgumentException var5) {
            throw passThrough(var5);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Passes a decoded table string and sessionPropName to a reflectively resolved static method
    * and returns its Boolean result; only the low 32 bits of sessionVar feed the decode key.
    */
   private static boolean checkProperty(long sessionVar, String sessionPropName) {
      try {
         Object[] var10000 = ReflectionLookup.pack(
            decodeString2(-234353160 - -(char) -26935, -234353160 - -(char) -7825, (int)sessionVar), sessionPropName
         );
         Method validationHandshakeTimeout = ReflectionLookup.resolveMethod(3934331677376295692L, sessionVar);

         try {
            return (Boolean)validationHandshakeTimeout.invoke(null, var10000);
         } catch (InvocationTargetException var3) {
            throw var3.getTargetException();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Same shape as checkProperty with the parameters in the other order: the long's low 32 bits
    * key the decoded string and the method is resolved by a different id.
    */
   private static boolean readFlag(String sessionVar, long sessionPropName) {
      try {
         Object[] var10000 = ReflectionLookup.pack(
            decodeString2(-866372700 - -12064, 866372700 + 12573, (int)sessionPropName), sessionVar
         );
         Method validationHandshakeTimeout = ReflectionLookup.resolveMethod(-1108483501113445112L, sessionPropName);

         try {
            return (Boolean)validationHandshakeTimeout.invoke(null, var10000);
         } catch (InvocationTargetException var3) {
            throw var3.getTargetException();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Fetches two objects through reflective getters on a field of this and then invokes an update
    * method on the first with six arguments, the last read from a boolean field of this; it runs
    * as the Runnable that onStateChanged hands to the application.
    */
   private void pushSessionState() {
      try {
         // Fixed key value; every derived argument and every field or method resolution in this
         // method depends on it.
         long delay = 24873795830354L;
         long sessionStateSessionPropName = delay ^ 0x5a2832622a00L;
         long enabledForServerPropName = delay ^ 0x4071f7d7a7a0L;
         long initializerTimeout = delay ^ 0x27e3b1890b7dL;
         // Same 16/32/16-bit split as in the constructor; the three parts become the second, third
         // and fifth update arguments.
         short stateStorageDelay = (short)((int)(initializerTimeout >>> 48));
         int validationHandshakeTimeout = (int)(initializerTimeout << 16 >>> 32);
         int retryError = (int)(initializerTimeout << 48 >>> 48);
         Object stateStorage = ReflectionLookup.resolveField(-4563498834726605786L, delay).get(this);
         Object[] setterParams = ReflectionLookup.pack(sessionStateSessionPropName);
         Method setterGetter = ReflectionLookup.resolveMethod(-4342691323650278086L, delay);
         Object setterSetter;
         try {
            setterSetter = setterGetter.invoke(stateStorage, setterParams);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The field is read again rather than reusing stateStorage, then a nested field of it
         // supplies the object for the second getter.
         Object setter = ReflectionLookup.resolveField(-4563498834726605786L, delay).get(this);
         Object stateSetter = ReflectionLookup.resolveField(-4333622898527433810L, delay).get(setter);
         Object[] stateParams = ReflectionLookup.pack(enabledForServerPropName);
         Method stateGetter = ReflectionLookup.resolveMethod(-4339623366346030823L, delay);
         Object stateSetterSetter;
         try {
            stateSetterSetter = stateGetter.invoke(stateSetter, stateParams);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Argument order must match the resolved update method: the second getter's result, the
         // short, the middle int, the literal false, the low int and the boolean field.
         Object[] updateParams = ReflectionLookup.pack(
            stateSetterSetter,
            stateStorageDelay,
            validationHandshakeTimeout,
            false,
            retryError,
            ReflectionLookup.resolveField(-4563596578996757366L, delay).getBoolean(this)
         );
         Method update = ReflectionLookup.resolveMethod(-4335370317056603331L, delay);
         try {
            update.invoke(setterSetter, updateParams);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Throws the IllegalArgumentException for a null argument declared as not null.
   private static void reportNull(int argumentIndex) {
      long delay = 76864307639967L;
      int[] flags = FlowState.current();
      // Builds the exception message with String.format from a decoded format string and three
      // decoded arguments; the int casts keep only the low 32 bits of the fixed key.
      String format = decodeString2(-1572971070 - -(char) -14417, -1572971070 - -(char) -3536, (int)delay);
      Object[] formatParams = new Object[3];
      // The first argument is chosen by argumentIndex only when FlowState.current() is non-null:
      // index 1 selects one entry and any other index a different one; with null flags it stays
      // null and is formatted as such.
      if (flags != null) {
         if (argumentIndex == 1) {
            formatParams[0] = decodeString2(-1572971070 - -(char) -14411, -1572971070 - -(char) -23682, (int)delay);
         } else {
            formatParams[0] = decodeString2(-1572971070 - -(char) -14418, 1572840000 + (char) -7127, (int)delay);
            // Within this branch flags is already known to be non-null, so this reassignment does
            // not run.
            if (flags == null) {
               formatParams[0] = decodeString2(-1572971070 - -(char) -14411, -1572971070 - -(char) -23682, (int)delay);
            }
         }
      }

      formatParams[1] = decodeString2(-1572971070 - -(char) -14412, 1572840000 + (char) -3628, (int)delay);
      formatParams[2] = decodeString2(-1572971070 - -(char) -14413, -1572971070 - -(char) -18474, (int)delay);
      String formatted = String.format(format, formatParams);
      // Thrown rather than returned, so callers never continue past a reported null argument.
      throw new IllegalArgumentException(formatted);
   }

   /**
    * Returns its argument unchanged so call sites can write throw passThrough(e) and rethrow the
    * same instance.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException var0) {
      return var0;
   }

   /**
    * Returns the string stored at an index computed from a and c, decoding and caching it on first
    * use; later calls with the same index return the cached string without decoding again.
    */
   private static String decodeString2(int a, int b, int c) {
      // Only the low 16 bits of a ^ c ^ 0xffff93ec form the index, which must lie between zero and
      // six or the array access throws ArrayIndexOutOfBoundsException.
      int i = (a ^ c ^ 0xffff93ec) & 65535;
      if (decodedStrings2[i] == null) {
         char[] chars = encodedStrings2[i].toCharArray();
         int t;
         // The low byte of the first encoded char selects a per-string offset subtracted from both
         // starting keys; an empty entry would fail here on chars[0].
         switch (chars[0] & 255) {
            case 0:
               t = 132;
               break;
            case 1:
               t = 127;
               break;
            case 2:
               t = 167;
               break;
            case 3:
               t = 139;
               break;
            case 4:
               t = 15;
               break;
            case 5:
               t = 230;
               break;
            case 6:
               t = 80;
               break;
            case 7:
               t = 48;
               break;
            case 8:
               t = 35;
               break;
            case 9:
               t = 113;
               break;
            case 10:
               t = 64;
               break;
            case 11:
               t = 149;
               break;
            case 12:
               t = 131;
               break;
            case 13:
               t = 155;
               break;
            case 14:
               t = 49;
               break;
            case 15:
               t = 213;
               break;
            case 16:
               t = 63;
               break;
            case 17:
               t = 1;
               break;
            case 18:
               t = 110;
               break;
            case 19:
               t = 36;
               break;
            case 20:
               t = 227;
               break;
            case 21:
               t = 47;
               break;
            case 22:
               t = 234;
               break;
            case 23:
               t = 9;
               break;
            case 24:
               t = 99;
               break;
            case 25:
               t = 158;
               break;
            case 26:
               t = 211;
               break;
            case 27:
               t = 217;
               break;
            case 28:
               t = 92;
               break;
            case 29:
               t = 106;
               break;
            case 30:
               t = 31;
               break;
            case 31:
               t = 112;
               break;
            case 32:
               t = 241;
               break;
            case 33:
               t = 100;
               break;
            case 34:
               t = 94;
               break;
            case 35:
               t = 215;
               break;
            case 36:
               t = 142;
               break;
            case 37:
               t = 123;
               break;
            case 38:
               t = 221;
               break;
            case 39:
               t = 128;
               break;
            case 40:
               t = 59;
               break;
            case 41:
               t = 180;
               break;
            case 42:
               t = 126;
               break;
            case 43:
               t = 18;
               break;
            case 44:
               t = 204;
               break;
            case 45:
               t = 81;
               break;
            case 46:
               t = 160;
               break;
            case 47:
               t = 44;
               break;
            case 48:
               t = 33;
               break;
            case 49:
               t = 77;
               break;
            case 50:
               t = 38;
               break;
            case 51:
               t = 30;
               break;
            case 52:
               t = 254;
               break;
            case 53:
               t = 225;
               break;
            case 54:
               t = 25;
               break;
            case 55:
               t = 119;
               break;
            case 56:
               t = 249;
               break;
            case 57:
               t = 237;
               break;
            case 58:
               t = 191;
               break;
            case 59:
               t = 151;
               break;
            case 60:
               t = 246;
               break;
            case 61:
               t = 190;
               break;
            case 62:
               t = 45;
               break;
            case 63:
               t = 105;
               break;
            case 64:
               t = 43;
               break;
            case 65:
               t = 218;
               break;
            case 66:
               t = 74;
               break;
            case 67:
               t = 184;
               break;
            case 68:
               t = 203;
               break;
            case 69:
               t = 197;
               break;
            case 70:
               t = 178;
               break;
            case 71:
               t = 209;
               break;
            case 72:
               t = 117;
               break;
            case 73:
               t = 239;
               break;
            case 74:
               t = 7;
               break;
            case 75:
               t = 164;
               break;
            case 76:
               t = 244;
               break;
            case 77:
               t = 32;
               break;
            case 78:
               t = 247;
               break;
            case 79:
               t = 143;
               break;
            case 80:
               t = 193;
               break;
            case 81:
               t = 252;
               break;
            case 82:
               t = 224;
               break;
            case 83:
               t = 86;
               break;
            case 84:
               t = 187;
               break;
            case 85:
               t = 67;
               break;
            case 86:
               t = 147;
               break;
            case 87:
               t = 134;
               break;
            case 88:
               t = 185;
               break;
            case 89:
               t = 13;
               break;
            case 90:
               t = 216;
               break;
            case 91:
               t = 138;
               break;
            case 92:
               t = 111;
               break;
            case 93:
               t = 199;
               break;
            case 94:
               t = 150;
               break;
            case 95:
               t = 5;
               break;
            case 96:
               t = 66;
               break;
            case 97:
               t = 109;
               break;
            case 98:
               t = 10;
               break;
            case 99:
               t = 214;
               break;
            case 100:
               t = 120;
               break;
            case 101:
               t = 79;
               break;
            case 102:
               t = 229;
               break;
            case 103:
               t = 194;
               break;
            case 104:
               t = 242;
               break;
            case 105:
               t = 23;
               break;
            case 106:
               t = 220;
               break;
            case 107:
               t = 101;
               break;
            case 108:
               t = 141;
               break;
            case 109:
               t = 174;
               break;
            case 110:
               t = 236;
               break;
            case 111:
               t = 52;
               break;
            case 112:
               t = 37;
               break;
            case 113:
               t = 84;
               break;
            case 114:
               t = 222;
               break;
            case 115:
               t = 202;
               break;
            case 116:
               t = 248;
               break;
            case 117:
               t = 136;
               break;
            case 118:
               t = 82;
               break;
            case 119:
               t = 166;
               break;
            case 120:
               t = 133;
               break;
            case 121:
               t = 177;
               break;
            case 122:
               t = 201;
               break;
            case 123:
               t = 115;
               break;
            case 124:
               t = 39;
               break;
            case 125:
               t = 90;
               break;
            case 126:
               t = 29;
               break;
            case 127:
               t = 226;
               break;
            case 128:
               t = 54;
               break;
            case 129:
               t = 238;
               break;
            case 130:
               t = 4;
               break;
            case 131:
               t = 96;
               break;
            case 132:
               t = 28;
               break;
            case 133:
               t = 255;
               break;
            case 134:
               t = 154;
               break;
            case 135:
               t = 34;
               break;
            case 136:
               t = 83;
               break;
            case 137:
               t = 93;
               break;
            case 138:
               t = 27;
               break;
            case 139:
               t = 98;
               break;
            case 140:
               t = 2;
               break;
            case 141:
               t = 20;
               break;
            case 142:
               t = 125;
               break;
            case 143:
               t = 65;
               break;
            case 144:
               t = 57;
               break;
            case 145:
               t = 124;
               break;
            case 146:
               t = 243;
               break;
            case 147:
               t = 144;
               break;
            case 148:
               t = 122;
               break;
            case 149:
               t = 50;
               break;
            case 150:
               t = 188;
               break;
            case 151:
               t = 245;
               break;
            case 152:
               t = 85;
               break;
            case 153:
               t = 146;
               break;
            case 154:
               t = 24;
               break;
            case 155:
               t = 152;
               break;
            case 156:
               t = 69;
               break;
            case 157:
               t = 21;
               break;
            case 158:
               t = 205;
               break;
            case 159:
               t = 22;
               break;
            case 160:
               t = 118;
               break;
            case 161:
               t = 240;
               break;
            case 162:
               t = 55;
               break;
            case 163:
               t = 62;
               break;
            case 164:
               t = 46;
               break;
            case 165:
               t = 56;
               break;
            case 166:
               t = 200;
               break;
            case 167:
               t = 51;
               break;
            case 168:
               t = 153;
               break;
            case 169:
               t = 192;
               break;
            case 170:
               t = 89;
               break;
            case 171:
               t = 162;
               break;
            case 172:
               t = 207;
               break;
            case 173:
               t = 17;
               break;
            case 174:
               t = 102;
               break;
            case 175:
               t = 68;
               break;
            case 176:
               t = 161;
               break;
            case 177:
               t = 91;
               break;
            case 178:
               t = 231;
               break;
            case 179:
               t = 72;
               break;
            case 180:
               t = 212;
               break;
            case 181:
               t = 6;
               break;
            case 182:
               t = 219;
               break;
            case 183:
               t = 70;
               break;
            case 184:
               t = 88;
               break;
            case 185:
               t = 16;
               break;
            case 186:
               t = 251;
               break;
            case 187:
               t = 233;
               break;
            case 188:
               t = 97;
               break;
            case 189:
               t = 73;
               break;
            case 190:
               t = 210;
               break;
            case 191:
               t = 182;
               break;
            case 192:
               t = 173;
               break;
            case 193:
               t = 208;
               break;
            case 194:
               t = 165;
               break;
            case 195:
               t = 103;
               break;
            case 196:
               t = 181;
               break;
            case 197:
               t = 250;
               break;
            case 198:
               t = 95;
               break;
            case 199:
               t = 175;
               break;
            case 200:
               t = 156;
               break;
            case 201:
               t = 253;
               break;
            case 202:
               t = 183;
               break;
            case 203:
               t = 76;
               break;
            case 204:
               t = 107;
               break;
            case 205:
               t = 71;
               break;
            case 206:
               t = 41;
               break;
            case 207:
               t = 137;
               break;
            case 208:
               t = 130;
               break;
            case 209:
               t = 169;
               break;
            case 210:
               t = 14;
               break;
            case 211:
               t = 53;
               break;
            case 212:
               t = 26;
               break;
            case 213:
               t = 223;
               break;
            case 214:
               t = 42;
               break;
            case 215:
               t = 170;
               break;
            case 216:
               t = 179;
               break;
            case 217:
               t = 11;
               break;
            case 218:
               t = 189;
               break;
            case 219:
               t = 116;
               break;
            case 220:
               t = 60;
               break;
            case 221:
               t = 114;
               break;
            case 222:
               t = 40;
               break;
            case 223:
               t = 87;
               break;
            case 224:
               t = 172;
               break;
            case 225:
               t = 12;
               break;
            case 226:
               t = 198;
               break;
            case 227:
               t = 163;
               break;
            case 228:
               t = 78;
               break;
            case 229:
               t = 235;
               break;
            case 230:
               t = 61;
               break;
            case 231:
               t = 58;
               break;
            case 232:
               t = 196;
               break;
            case 233:
               t = 228;
               break;
            case 234:
               t = 8;
               break;
            case 235:
               t = 157;
               break;
            case 236:
               t = 168;
               break;
            case 237:
               t = 171;
               break;
            case 238:
               t = 121;
               break;
            case 239:
               t = 108;
               break;
            case 240:
               t = 0;
               break;
            case 241:
               t = 129;
               break;
            case 242:
               t = 232;
               break;
            case 243:
               t = 140;
               break;
            case 244:
               t = 186;
               break;
            case 245:
               t = 19;
               break;
            case 246:
               t = 145;
               break;
            case 247:
               t = 195;
               break;
            case 248:
               t = 159;
               break;
            case 249:
               t = 148;
               break;
            case 250:
               t = 176;
               break;
            case 251:
               t = 206;
               break;
            case 252:
               t = 75;
               break;
            case 253:
               t = 135;
               break;
            case 254:
               t = 104;
               break;
            default:
               t = 3;
         }

         // The first starting key is the low byte of c ^ b minus the offset, wrapped into 0 to
         // 255; for a low byte of 5 and an offset of 132 the difference is -127, which becomes
         // 129.
         int d = (c ^ b) & 255;
         int enc_len2 = d - t;
         if (enc_len2 < 0) {
            enc_len2 += 256;
         }

         // The second starting key uses bits 8 to 15 of c ^ b with the same offset and wrap.
         int d2 = ((c ^ b) & '\uffff') >>> 8;
         int dec_len2 = d2 - t;
         if (dec_len2 < 0) {
            dec_len2 += 256;
         }

         // Even positions use the first key and odd positions the second, and each key then
         // advances from its own previous value and the char just produced.
         for (int r = 0; r < chars.length; r++) {
            int k = r % 2 == 0 ? enc_len2 : dec_len2;
            chars[r] = (char)(chars[r] ^ k);
            if (r % 2 == 0) {
               // Next key is the old key rotated right by three within a byte, XORed with the
               // decoded char and masked to eight bits; for key 16 and char 65 that is (2 | 512) ^
               // 65 = 579, masked to 67.
               enc_len2 = ((k >>> 3 | k << 5) ^ chars[r]) & 255;
            } else {
               dec_len2 = ((k >>> 3 | k << 5) ^ chars[r]) & 255;
            }
         }

         // Stores the interned result so each index is decoded at most once, apart from threads
         // racing on an empty slot.
         decodedStrings2[i] = new String(chars).intern();
      }

      return decodedStrings2[i];
   }

   /**
    * Rethrows any Throwable without declaring it, since the cast to the inferred type T is
    * unchecked and erased; it always throws, and the RuntimeException return type only lets
    * callers write throw sneakyThrow(e).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Forwards to SessionHost's onStateChanged; onStateChanged calls it when the change should be
    * handled by the superclass.
    */
   private void superOnStateChanged(boolean present, long delay) {
      super.onStateChanged(present, delay);
   }
}
