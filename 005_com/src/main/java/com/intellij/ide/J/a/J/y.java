/*
 * Runs a controller that connects a session, a host of type r, a descriptor and a map from G to
 * JB, reaching almost every field and method through ReflectionLookup by a numeric id plus a long
 * key. Each entry point takes that key whole or split into a short, an int and an int, and derives
 * a separate key for each nested call by XORing it with a constant. J_3 builds state in a set
 * order: it stores values, registers a factory, chooses and publishes a selection, then subscribes
 * listeners and registers this object. Other entry points open browser URLs or run host actions.
 */
package com.intellij.ide.J.a.J;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Extends K, whose constructor receives a static V value and a derived key. Y, n, N, K and P
 * override methods declared in K or JT.
 */
public class y extends K implements JT {

    /**
     * Logger for this class, assigned as the last step of the static initializer, after the string
     * table has been decoded.
     */
    private static final Logger V;

    /**
     * Session passed to the constructor. It is final, so it is set once and never reassigned.
     */
    @NotNull
    private final com.intellij.ide.J.j A;

    /**
     * Map from G to JB received by the constructor as a raw Map. The reference itself is stored,
     * so later changes the caller makes to that map are visible through this field.
     */
    private final Map<com.intellij.ide.J.G, JB> T;

    /**
     * Host object passed to the constructor, stored without changes.
     */
    private final com.intellij.ide.J.a.r j;

    /**
     * Descriptor passed to the constructor, stored without changes.
     */
    private final com.intellij.ide.J.v.t G;

    /**
     * Shared application executor service, obtained once for each instance when it is constructed.
     */
    private final Executor X = AppExecutorUtil.getAppExecutorService();

    /**
     * Encoded chunks produced by the static initializer. a() reads one entry and decodes it on
     * first use.
     */
    private static final String[] b;
    /**
     * Decoded strings, with the same length as b. Each slot stays null until a() decodes that
     * index, and then holds the interned result.
     */
    private static final String[] c;

    // Decodes the packed string table read by a(int, int, int).
    static {
        // Holds at most 12 chunks. The two blobs together must split into no more than 12, or the
        // store below throws ArrayIndexOutOfBoundsException.
        String[] decoded = new String[12];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // Length of the first chunk of the first blob. Each later chunk length is read from the
        // blob itself.
        int chunkLength = '+';
        // Starts at -1, so the increment at the top of the loop moves to 0 for the first chunk.
        // The same increment later steps past each length character.
        int offset = -1;
        // XOR key that applies to the whole blob. The mask chosen below for each position is
        // combined with it.
        int xorKey = 63;
        // Becomes true once the second blob is being read, so the loop then stops instead of
        // switching blobs again.
        boolean lastBlob = false;
        while (true) {
            offset++;
            // Takes the next chunkLength characters. With offset 0 and length 43 this covers
            // positions 0 through 42, and position 43 then holds the length of the next chunk.
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the position inside the current chunk. pos
                // restarts at 0 for every chunk, so the cycle does too.
                switch (pos % 7) {
                    case 0:
                        mask = 42;
                        break;
                    case 1:
                        mask = 76;
                        break;
                    case 2:
                        mask = 35;
                        break;
                    case 3:
                        mask = 127;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 111;
                        break;
                    default:
                        mask = 30;
                        break;
                }
                // Each character is XORed with xorKey ^ mask. At position 9, 9 % 7 = 2 selects
                // mask 35, so with xorKey 63 the character is XORed with 28.
                chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
                pos++;
            } while (pos < chars.length);
            // Stores chunks in the order read. count ends as the number of chunks produced by both
            // blobs.
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            // If characters remain, the character right after the chunk gives the next chunk's
            // length. The continue then lets the increment at the loop top skip over that length
            // character.
            if (offset < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            // The current blob is used up. When it was the second one, decoding ends here.
            if (lastBlob) {
                break;
            }
            // Switches to the second blob. Its first chunk length is 16 and its XOR key is 73, and
            // offset is reset to -1 just as for the first blob.
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u0010';
            offset = -1;
            xorKey = 73;
            lastBlob = true;
        }
        // The table becomes visible in b only after every chunk has been decoded.
        b = decoded;
        c = new String[12];
        V = Logger.getInstance(y.class);
    }

    /**
     * Builds the controller in three steps. First the superclass gets a V read from a static field
     * and key ^ 0x474f366da5ef. Then the four constructor arguments are stored. Finally two
     * methods resolved for this object are invoked with keys derived from the same key.
     */
    y(@NotNull com.intellij.ide.J.j session,
      @NotNull com.intellij.ide.J.v.t descriptor,
      @NotNull com.intellij.ide.J.a.r host,
      @NotNull long key,
      @NotNull Map cache) throws IllegalAccessException {

        // Field.get(null) works only for a static field, so the V given to K comes from
        // class-level state, not from any constructor argument.
        super((com.intellij.ide.J.a.V) ReflectionLookup.resolveField(7709068680709171122L, key).get(null),
                key ^ 0x474f366da5efL);
        // The fields are assigned before the reflective calls below. Any of those methods that
        // reads them therefore sees these arguments instead of null.
        A = session;
        T = cache;
        j = host;
        G = descriptor;
        try {
            // pack builds the argument array for Method.invoke from a key derived by XOR.
            Object[] args = ReflectionLookup.pack(key ^ 0x36a30d3b4c3cL);
            Method method = ReflectionLookup.resolveMethod(7732505551991510432L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The second call runs only after the first returns normally. Its arguments come from
            // a different derived key.
            Object[] args1 = ReflectionLookup.pack(key ^ 0xc116ee978feL);
            Method method1 = ReflectionLookup.resolveMethod(7732550912985655589L, key);
            try {
                method1.invoke(this, args1);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Every failure, including checked reflection exceptions, leaves the constructor
            // undeclared through sneakyThrow, so no instance is produced.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads an instance field and calls a resolved method on its value. The arguments are null and
     * key ^ 0x732c1afe857.
     */
    @Override
    public void Y(long key) {
        try {
            Object target = ReflectionLookup.resolveField(2377050482410013322L, key).get(this);
            Object[] args = ReflectionLookup.pack(null, key ^ 0x732c1afe857L);
            Method method = ReflectionLookup.resolveMethod(2420858025525060365L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls a static method with an instance field's value, true, null and the derived key split
     * into three parts.
     */
    @Override
    public void n(long key) {
        try {
            long packed = key ^ 0x36ff658c3224L;
            // Splits packed into its top 16 bits, middle 32 bits and low 16 bits. For packed
            // 0x0001_00000002_0003 the parts are 1, 2 and 3, the same layout that N, P and the
            // four-argument k rebuild.
            Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(-257683717789606374L, key).get(this), true, null,
                    (short) (int) (packed >>> 48), (int) (packed << 16 >>> 32), (int) (packed << 48 >>> 48));
            Method method = ReflectionLookup.resolveMethod(-212175051645513959L, key);
            try {
                // A null receiver means the resolved method must be static.
                method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the 64-bit key from its three parts. Depending on Jo.J(), it may gate on a check
     * and refresh before running an action on the host read from a field.
     */
    @Override
    public void N(short high, int middle, int low) {
        try {
            // high fills bits 48 to 63, middle fills bits 16 to 47 and low fills bits 0 to 15.
            // Shifting left and then unsigned right drops sign extension, so a low part of -1
            // contributes only 0xFFFF.
            long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
            long checkKey = key ^ 0x980613ae3e6L;
            long refreshKey = key ^ 0x3de6df9fa9e4L;
            long runKey = key ^ 0x64c3aa1c6adbL;
            // When the flag is zero, the check and refresh are skipped and the run call uses the
            // host read just below.
            int flag = Jo.J();
            // The host is read before the flag test, so the run call has a receiver on both paths.
            com.intellij.ide.J.a.r host = (com.intellij.ide.J.a.r) ReflectionLookup.resolveField(1983404162810980810L, key).get(this);
            if (flag != 0) {
                Object[] checkArgs = ReflectionLookup.pack(checkKey);
                Method checkMethod = ReflectionLookup.resolveMethod(1983150622741100183L, key);
                boolean allowed;
                try {
                    allowed = (Boolean) checkMethod.invoke(host, checkArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // A false check ends the call with neither refresh nor run.
                if (!allowed) {
                    return;
                }
                // The refresh target is a separate instance field. Its call happens only after a
                // successful check.
                Object refreshTarget = ReflectionLookup.resolveField(1984299228948101631L, key).get(this);
                Object[] refreshArgs = ReflectionLookup.pack(refreshKey);
                Method refreshMethod = ReflectionLookup.resolveMethod(1940191515018107936L, key);
                try {
                    refreshMethod.invoke(refreshTarget, refreshArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Reads the host field again after the refresh. If the refresh stored a different
                // host, the run step uses the new one.
                host = (com.intellij.ide.J.a.r) ReflectionLookup.resolveField(1983404162810980810L, key).get(this);
            }
            Object[] runArgs = ReflectionLookup.pack(runKey);
            Method runMethod = ReflectionLookup.resolveMethod(1982251124080812581L, key);
            try {
                // Instance run method on the host, called with runKey derived from the rebuilt
                // key.
                runMethod.invoke(host, runArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands a Runnable to a method on an instance field's value. The Runnable gets a URL string
     * from a static method and opens it with BrowserUtil.browse.
     */
    @Override
    public void K(long key) {
        try {
            Object executor = ReflectionLookup.resolveField(3820308977112705125L, key).get(this);
            Object[] args = ReflectionLookup.pack((Runnable) () -> {
                try {
                    // The lambda uses its own fixed key, not K's argument, so the URL lookup does
                    // not depend on the caller's key.
                    long innerKey = 70439589452961L;
                    long urlKey = innerKey ^ 0x361d9c2680e9L;
                    try {
                        Object[] urlArgs = ReflectionLookup.pack(urlKey);
                        Method urlMethod = ReflectionLookup.resolveMethod(2231052682459891494L, innerKey);
                        String url;
                        try {
                            // Static call with no receiver that returns the URL to open.
                            url = (String) urlMethod.invoke(null, urlArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // BrowserUtil.browse opens the URL with the platform's browser. An
                        // Exception from the lookup or from browse is logged through a static
                        // Logger field and not propagated.
                        BrowserUtil.browse(url);
                    } catch (Exception ex) {
                        ((Logger) ReflectionLookup.resolveField(2277565151075130380L, innerKey).get(null)).error(ex);
                    }
                } catch (Throwable thrown) {
                    // Only throwables that are not Exceptions, such as Errors, reach this point
                    // and are rethrown.
                    throw sneakyThrow(thrown);
                }
            });
            Method method = ReflectionLookup.resolveMethod(3766957569432165763L, key);
            try {
                method.invoke(executor, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up a G through an instance field using the key's three-part split. It throws
     * IllegalStateException unless the Boolean test passes.
     */
    private void k(long key) {
        try {
            long lookupKey = key ^ 0xc81dec13964L;
            int lookupHigh = (int) (lookupKey >>> 48);
            int lookupMiddle = (int) (lookupKey << 16 >>> 32);
            int lookupLow = (int) (lookupKey << 48 >>> 48);
            // source is an instance field. Its resolved method maps the split key to a G or to
            // null.
            Object source = ReflectionLookup.resolveField(2841799832107947324L, key).get(this);
            Object[] lookupArgs = ReflectionLookup.pack((short) lookupHigh, lookupMiddle, lookupLow);
            Method lookupMethod = ReflectionLookup.resolveMethod(2761036324734439718L, key);
            com.intellij.ide.J.G found;
            try {
                found = (com.intellij.ide.J.G) lookupMethod.invoke(source, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object result = found;
            // With a positive key, a missing entry returns quietly. A present entry goes to a
            // checker whose Boolean result is then tested. With a non-positive key, the lookup
            // result itself is tested.
            if (key > 0L) {
                if (result == null) {
                    return;
                }
                // checker is a separate instance field. Its method takes the found G and returns a
                // Boolean.
                Object checker = ReflectionLookup.resolveField(2841910618691694747L, key).get(this);
                Object[] checkArgs = ReflectionLookup.pack(found);
                Method checkMethod = ReflectionLookup.resolveMethod(2723538938483490537L, key);
                try {
                    result = checkMethod.invoke(checker, checkArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // True returns normally. False throws with a message decoded from the string table.
            if ((Boolean) result) {
                return;
            }
            // The first two arguments are constant sums, -1542013475 and -1542009490. The key's
            // low 32 bits combine with the first to select the table slot and with the second to
            // seed the decode.
            throw new IllegalStateException(a(-1542038550 - -25075, -1542038550 - -29060, (int) key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds this controller's state in a set order. It stores two converted values, registers a
     * JB factory, wires the current panel's listeners, stores the available entries, publishes a
     * selection, attaches a resolver, subscribes to views and finally registers this object.
     */
    private void J_3(long key) {
        try {
            long firstValueKey = key ^ 0xc95cc912f1fL;
            long setterKey = key ^ 0x39388af72c83L;
            int setterHigh = (int) (setterKey >>> 48);
            int setterMiddle = (int) (setterKey << 16 >>> 32);
            int setterLow = (int) (setterKey << 48 >>> 48);
            long secondValueKey = key ^ 0x6c4e9ba6c7baL;
            long providerKey = key ^ 0x7e4986d39feaL;
            int providerHigh = (int) (providerKey >>> 48);
            int providerMiddle = (int) (providerKey << 16 >>> 32);
            int providerLow = (int) (providerKey << 48 >>> 48);
            long currentKey = key ^ 0x3633bd130da6L;
            int currentHigh = (int) (currentKey >>> 48);
            int currentMiddle = (int) (currentKey << 16 >>> 32);
            int currentLow = (int) (currentKey << 48 >>> 48);
            long pairKey = key ^ 0x37a6d8192f75L;
            long eventKey = key ^ 0x1ec4a276edb1L;
            long selectedKey = key ^ 0x527ed86693b9L;
            long installedKey = key ^ 0x33a6bec3c240L;
            long resolverKey = key ^ 0x2839f20e348eL;
            long bindingKey = key ^ 0x28640688675dL;
            // attachKey uses the same constant as setterKey. The attach call below therefore gets
            // the same three parts as every setter call.
            long attachKey = key ^ 0x39388af72c83L;
            int attachHigh = (int) (attachKey >>> 48);
            int attachMiddle = (int) (attachKey << 16 >>> 32);
            int attachLow = (int) (attachKey << 48 >>> 48);
            // subscribeKey equals eventKey, since both are key ^ 0x1ec4a276edb1.
            long subscribeKey = key ^ 0x1ec4a276edb1L;
            long registerKey = key ^ 0x5b8ba5e580cdL;
            int registerHigh = (int) (registerKey >>> 48);
            int registerMiddle = (int) (registerKey << 16 >>> 32);
            int registerLow = (int) (registerKey << 48 >>> 48);
            // Jo.k() chooses between two paths through the rest of the method. Most branches test
            // flag == 0 together with the sign of key.
            int flag = Jo.k();

            {
                // Reads a value with firstValueKey from an instance field, converts it with a
                // static method and stores it through the setter under a static constant.
                Object constant = ReflectionLookup.resolveField(1365766008285862160L, key).get(null);
                Object source = ReflectionLookup.resolveField(1422558482534789579L, key).get(this);
                Object[] readArgs = ReflectionLookup.pack(firstValueKey);
                Method readMethod = ReflectionLookup.resolveMethod(1352733771798490396L, key);
                Object raw;
                try {
                    raw = readMethod.invoke(source, readArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] wrapArgs = ReflectionLookup.pack(raw);
                Method wrapMethod = ReflectionLookup.resolveMethod(1367723254773179691L, key);
                Object value;
                try {
                    value = wrapMethod.invoke(null, wrapArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Setter arguments are: the split key's high part, the static constant, the middle
                // part, the value and the low part. The same method id is reused for every later
                // store in this method.
                Object[] setArgs = ReflectionLookup.pack((short) setterHigh, constant, setterMiddle, value, setterLow);
                Method setMethod = ReflectionLookup.resolveMethod(1349591242164795747L, key);
                try {
                    setMethod.invoke(this, setArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            {
                // Repeats the read, convert and store of the first block with a different static
                // constant, read method and key. The source field and converter are the same.
                Object constant = ReflectionLookup.resolveField(1367525558020793234L, key).get(null);
                Object source = ReflectionLookup.resolveField(1422558482534789579L, key).get(this);
                Object[] readArgs = ReflectionLookup.pack(secondValueKey);
                Method readMethod = ReflectionLookup.resolveMethod(1343719817612097475L, key);
                Object raw;
                try {
                    raw = readMethod.invoke(source, readArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] wrapArgs = ReflectionLookup.pack(raw);
                Method wrapMethod = ReflectionLookup.resolveMethod(1367723254773179691L, key);
                Object value;
                try {
                    value = wrapMethod.invoke(null, wrapArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] setArgs = ReflectionLookup.pack((short) setterHigh, constant, setterMiddle, value, setterLow);
                Method setMethod = ReflectionLookup.resolveMethod(1349591242164795747L, key);
                try {
                    setMethod.invoke(this, setArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            {
                // Registers a function from G to JB on this object together with two static
                // values. The function builds a JB when it is applied.
                Object[] providerArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(1419372705010093168L, key).get(null),
                        ReflectionLookup.resolveField(1419467150880447663L, key).get(null), (short) providerHigh,
                        (Function<com.intellij.ide.J.G, JB>) entry -> {
                            try {
                                long innerKey = 117892948810967L;
                                long initInnerKey = innerKey ^ 0x63efff808ed7L;
                                int innerFlag = Jo.J();
                                // Reads an instance field with the lambda's fixed key and asks it
                                // to create a JB for the entry.
                                Object cache = ReflectionLookup.resolveField(-2310623278785656828L, innerKey).get(this);
                                Object[] createArgs = ReflectionLookup.pack(entry);
                                Method createMethod = ReflectionLookup.resolveMethod(-2471308730314519084L, innerKey);
                                JB created;
                                try {
                                    created = (JB) createMethod.invoke(cache, createArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // When Jo.J() is zero, the created JB is returned without
                                // initialisation. Otherwise a JB that is also a Ja gets one init
                                // call first.
                                if (innerFlag == 0) {
                                    return created;
                                }
                                // Initialisation happens before the JB leaves the function, so
                                // whoever applies it receives the initialised object.
                                if (created instanceof Ja) {
                                    Ja initializable = (Ja) created;
                                    Object[] initArgs = ReflectionLookup.pack(initInnerKey);
                                    Method initMethod = ReflectionLookup.resolveMethod(-2311052712835903452L, innerKey);
                                    try {
                                        initMethod.invoke(initializable, initArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                                return created;
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, providerMiddle, providerLow);
                Method providerMethod = ReflectionLookup.resolveMethod(1304314231632796088L, key);
                try {
                    providerMethod.invoke(this, providerArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            // Reads the current G through an instance field. The same field is read later for the
            // stored selection and for the resolver.
            Object currentSource = ReflectionLookup.resolveField(1419235686600221182L, key).get(this);
            Object[] currentArgs = ReflectionLookup.pack((short) currentHigh, currentMiddle, currentLow);
            Method currentMethod = ReflectionLookup.resolveMethod(1338432595732276708L, key);
            com.intellij.ide.J.G current;
            try {
                current = (com.intellij.ide.J.G) currentMethod.invoke(currentSource, currentArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            boolean markAbsent;
            // With flag zero and no current entry, no panel is wired. TRUE is stored instead,
            // further down.
            if (flag == 0 && current == null) {
                markAbsent = true;
            } else {
                // With flag zero, the current G is mapped to its panel through the bindings field.
                // With any other flag, the G itself is cast to Ja.
                Object resolved = current;
                if (flag == 0) {
                    Object bindings = ReflectionLookup.resolveField(1419271689246950489L, key).get(this);
                    Object[] resolveArgs = ReflectionLookup.pack(current);
                    Method resolveMethod = ReflectionLookup.resolveMethod(1290674400997589385L, key);
                    try {
                        resolved = resolveMethod.invoke(bindings, resolveArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                Ja panel = (Ja) resolved;
                // Subscribes a Pair consumer to the panel. For each pair it computes a present
                // flag and passes it, with a static Jo, to a method on this.
                Object[] pairArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(1361713278212142291L, key).get(null),
                        ReflectionLookup.resolveField(1364669002906297426L, key).get(null),
                        (Consumer<Pair>) pair -> {
                            try {
                                long innerKey = 13234440432009L;
                                long checkInnerKey = innerKey ^ 0x969ffb481dcL;
                                long valueInnerKey = innerKey ^ 0x118d68c632adL;
                                long updateInnerKey = innerKey ^ 0x1e42d0d2d580L;
                                int updateHigh = (int) (updateInnerKey >>> 48);
                                int updateMiddle = (int) (updateInnerKey << 16 >>> 32);
                                int updateLow = (int) (updateInnerKey << 48 >>> 48);
                                int innerFlag = Jo.J();
                                Jk first = (Jk) pair.first;
                                com.intellij.J.k.a second = (com.intellij.J.k.a) pair.second;
                                // The Jo is read from a static field again for every pair.
                                Jo state = (Jo) ReflectionLookup.resolveField(-1446653847526606653L, innerKey).get(null);
                                Object value = first;
                                boolean skipValue = false;
                                // With innerFlag zero, present is simply first != null or second
                                // != null. Otherwise a true check on first ignores first, and a
                                // false check replaces it with a value derived from it.
                                if (innerFlag != 0) {
                                    Object[] checkArgs = ReflectionLookup.pack(checkInnerKey);
                                    Method checkMethod = ReflectionLookup.resolveMethod(-1443178815980215885L, innerKey);
                                    boolean checked;
                                    try {
                                        checked = (Boolean) checkMethod.invoke(first, checkArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (checked) {
                                        skipValue = true;
                                    } else {
                                        Object[] valueArgs = ReflectionLookup.pack(valueInnerKey);
                                        Method valueMethod = ReflectionLookup.resolveMethod(-1443088776232419600L, innerKey);
                                        try {
                                            value = valueMethod.invoke(first, valueArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                }
                                // Worked cases: a non-null first with a null second and innerFlag
                                // zero gives true. A true check with a null second gives false. A
                                // null derived value with a non-null second gives true.
                                boolean present = !skipValue && value != null || second != null;
                                Object[] updateArgs = ReflectionLookup.pack((short) updateHigh, state, updateMiddle,
                                        Boolean.valueOf(present), updateLow);
                                Method updateMethod = ReflectionLookup.resolveMethod(-1460976694703685536L, innerKey);
                                try {
                                    updateMethod.invoke(this, updateArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, pairKey);
                Method pairMethod = ReflectionLookup.resolveMethod(1301607135127630737L, key);
                try {
                    pairMethod.invoke(panel, pairArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Subscribes a consumer that passes each event, along with a static value and a
                // fixed key split in three, to a method on this.
                Object[] eventArgs = ReflectionLookup.pack(eventKey, ReflectionLookup.resolveField(1364476913646332960L, key).get(null),
                        (Consumer<com.intellij.ide.J.p.V>) event -> {
                            try {
                                long innerKey = 90301856563657L;
                                long forwardKey = innerKey ^ 0x406ab8d97dc0L;
                                Object[] forwardArgs = ReflectionLookup.pack((short) (int) (forwardKey >>> 48),
                                        ReflectionLookup.resolveField(4876520798194646371L, innerKey).get(null),
                                        (int) (forwardKey << 16 >>> 32), event, (int) (forwardKey << 48 >>> 48));
                                Method forwardMethod = ReflectionLookup.resolveMethod(4898173976395360288L, innerKey);
                                try {
                                    forwardMethod.invoke(this, forwardArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                Method eventMethod = ReflectionLookup.resolveMethod(1363868008837140115L, key);
                try {
                    eventMethod.invoke(panel, eventArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // After wiring, TRUE is still stored when key is positive and flag is non-zero.
                markAbsent = key > 0L && flag != 0;
            }
            // Stores TRUE under a static constant through the shared setter.
            if (markAbsent) {
                Object[] markArgs = ReflectionLookup.pack((short) setterHigh, ReflectionLookup.resolveField(1364402154455728576L, key).get(null),
                        setterMiddle, Boolean.valueOf(true), setterLow);
                Method markMethod = ReflectionLookup.resolveMethod(1349591242164795747L, key);
                try {
                    markMethod.invoke(this, markArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            // This is the same field used as bindings above. Its keys are turned into a List by a
            // static method and stored as the available entries.
            Object registry = ReflectionLookup.resolveField(1419271689246950489L, key).get(this);
            Object[] keysArgs = ReflectionLookup.packEmpty();
            Method keysMethod = ReflectionLookup.resolveMethod(1235788124866457850L, key);
            Object keys;
            try {
                keys = keysMethod.invoke(registry, keysArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ReflectionLookup.pack(keys);
            // Null receiver, so the conversion from the key collection to a List is static.
            Method listMethod = ReflectionLookup.resolveMethod(1419513249368483552L, key);
            List available;
            try {
                available = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] availableArgs = ReflectionLookup.pack((short) setterHigh, ReflectionLookup.resolveField(1419618672146961211L, key).get(null),
                    setterMiddle, available, setterLow);
            Method availableMethod = ReflectionLookup.resolveMethod(1349591242164795747L, key);
            try {
                availableMethod.invoke(this, availableArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Reads the stored selection, using selectedKey, from the same source field as
            // current.
            Object selectedSource = ReflectionLookup.resolveField(1419235686600221182L, key).get(this);
            Object[] selectedArgs = ReflectionLookup.pack(selectedKey);
            Method selectedMethod = ReflectionLookup.resolveMethod(1338934606795544525L, key);
            com.intellij.ide.J.G selected;
            try {
                selected = (com.intellij.ide.J.G) selectedMethod.invoke(selectedSource, selectedArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            // Picks the entry to publish: the stored one, the current one or the first available one.
            skipUpdate: {
                update: {
                    // With a positive key and flag zero, the choice is: the stored selection if
                    // non-null, otherwise current, otherwise the first available entry, otherwise
                    // null. A non-null stored selection skips straight to the membership check
                    // below.
                    if (!(key > 0L && flag == 0 && selected != null)) {
                        com.intellij.ide.J.G candidate = selected;
                        if (key > 0L && flag == 0) {
                            candidate = current;
                        }
                        fromList: {
                            if (flag == 0) {
                                if (candidate == null) {
                                    break fromList;
                                }
                                candidate = current;
                            }
                            selected = candidate;
                            // A negative key leaves through skipUpdate, so nothing is published on
                            // that path.
                            if (key < 0L) {
                                break skipUpdate;
                            }
                            if (flag == 0) {
                                break update;
                            }
                        }
                        // Reached when no candidate was found. The first element of available is
                        // used, and selected stays null if the list is empty.
                        if (key > 0L) {
                            Object first = available;
                            if (flag == 0) {
                                Object[] emptyArgs = ReflectionLookup.packEmpty();
                                Method emptyMethod = ReflectionLookup.resolveMethod(1231419097979417871L, key);
                                boolean empty;
                                try {
                                    empty = (Boolean) emptyMethod.invoke(available, emptyArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (empty) {
                                    break update;
                                }
                                // The index 0 is boxed into the argument array, so the call
                                // returns the list's first element.
                                Object[] firstArgs = ReflectionLookup.pack(0);
                                Method firstMethod = ReflectionLookup.resolveMethod(1345474340658258961L, key);
                                try {
                                    first = firstMethod.invoke(available, firstArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            selected = (com.intellij.ide.J.G) first;
                        }
                        // A key of zero or less also skips publishing at this point.
                        if (key <= 0L) {
                            break skipUpdate;
                        }
                        if (flag == 0) {
                            break update;
                        }
                    }
                    // With flag zero, only a non-null stored selection with a positive key gets
                    // here. It is kept if available contains it, or if the static check on it
                    // returns false. Otherwise a static default replaces it.
                    Object[] containsArgs = ReflectionLookup.pack(selected);
                    Method containsMethod = ReflectionLookup.resolveMethod(1333301372375718636L, key);
                    boolean contained;
                    try {
                        contained = (Boolean) containsMethod.invoke(available, containsArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (flag != 0) {
                        if (!contained) {
                            break update;
                        }
                    } else {
                        if (contained) {
                            break update;
                        }
                        Object[] installedArgs = ReflectionLookup.pack(selected, installedKey);
                        Method installedMethod = ReflectionLookup.resolveMethod(1419637221563238663L, key);
                        boolean installed;
                        try {
                            installed = (Boolean) installedMethod.invoke(null, installedArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (!installed) {
                            break update;
                        }
                    }
                    // Static default selection, used when the stored one is absent from the list
                    // but passes the static check.
                    selected = (com.intellij.ide.J.G) ReflectionLookup.resolveField(1339643610221998451L, key).get(null);
                }
                // Publishes the chosen entry through the shared setter. The static constant is the
                // same one passed second to the factory registration.
                Object[] updateArgs = ReflectionLookup.pack((short) setterHigh, ReflectionLookup.resolveField(1419467150880447663L, key).get(null),
                        setterMiddle, selected, setterLow);
                Method updateMethod = ReflectionLookup.resolveMethod(1349591242164795747L, key);
                try {
                    updateMethod.invoke(this, updateArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            // Gets a resolver from the source field. It is passed to the attach call below.
            Object resolverSource = ReflectionLookup.resolveField(1419235686600221182L, key).get(this);
            Object[] resolverArgs = ReflectionLookup.pack(resolverKey);
            Method resolverMethod = ReflectionLookup.resolveMethod(1419696304569598382L, key);
            com.intellij.ide.J.a.Jr resolver;
            try {
                resolver = (com.intellij.ide.J.a.Jr) resolverMethod.invoke(resolverSource, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Gets a JB from a method on this, passing the same static value that the factory
            // registration received first.
            Object[] bindingArgs = ReflectionLookup.pack(bindingKey, ReflectionLookup.resolveField(1419372705010093168L, key).get(null));
            Method bindingMethod = ReflectionLookup.resolveMethod(1352601841051764186L, key);
            Object bindingValue;
            try {
                bindingValue = bindingMethod.invoke(this, bindingArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JB bound = (JB) bindingValue;
            // With a non-negative key and a non-zero flag the method returns here, so neither the
            // view subscription nor the final registration runs.
            subscribe: {
                boolean attach = flag != 0;
                if (key >= 0L) {
                    if (flag != 0) {
                        return;
                    }
                    if (key < 0L) {
                        break subscribe;
                    }
                    // Otherwise the resolver is attached only if the bound JB is also a Ja.
                    attach = bound instanceof Ja;
                }
                if (attach) {
                    Ja attachable = (Ja) bound;
                    // Attach arguments use the setter's split key around a static value and the
                    // resolver.
                    Object[] attachArgs = ReflectionLookup.pack((short) attachHigh, ReflectionLookup.resolveField(1304995242166857103L, key).get(null),
                            attachMiddle, resolver, attachLow);
                    Method attachMethod = ReflectionLookup.resolveMethod(1360910730424735337L, key);
                    try {
                        attachMethod.invoke(attachable, attachArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Subscribes a consumer for each view. It configures the view with a static value,
                // a fixed key and a supplier of a static V, then notifies every listener collected
                // from an instance field.
                Object[] subscribeArgs = ReflectionLookup.pack(subscribeKey, ReflectionLookup.resolveField(1363525473866325430L, key).get(null),
                        (Consumer<com.intellij.ide.J.a.v>) view -> {
                            try {
                                long innerKey = 105800768030033L;
                                Object[] configureArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(565166214971332724L, innerKey).get(null),
                                        innerKey ^ 0x229dc1f1ea95L, (Supplier<com.intellij.ide.J.a.V>) () -> {
                                            try {
                                                return (com.intellij.ide.J.a.V) ReflectionLookup.resolveField(-3510455422006738426L,
                                                        106756300721600L).get(null);
                                            } catch (Throwable thrown) {
                                                throw sneakyThrow(thrown);
                                            }
                                        });
                                Method configureMethod = ReflectionLookup.resolveMethod(520114634772839155L, innerKey);
                                try {
                                    configureMethod.invoke(view, configureArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // Listeners are collected each time a view arrives, so listeners
                                // added after the subscription are included.
                                Object listenerSource = ReflectionLookup.resolveField(461917335269953922L, innerKey).get(this);
                                Object[] listenersArgs = ReflectionLookup.packEmpty();
                                Method listenersMethod = ReflectionLookup.resolveMethod(302133970767035160L, innerKey);
                                Collection listeners;
                                try {
                                    listeners = (Collection) listenersMethod.invoke(listenerSource, listenersArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // Listeners are notified in the collection's iteration order. An
                                // exception from one is rethrown out of forEach, so the remaining
                                // listeners are skipped.
                                listeners.forEach((Consumer<JB>) listener -> {
                                    try {
                                        long nestedKey = 53907699354175L;
                                        long notifyKey = nestedKey ^ 0x234cef897636L;
                                        Object[] notifyArgs = ReflectionLookup.pack((short) (int) (notifyKey >>> 48),
                                                ReflectionLookup.resolveField(5213247821565773571L, nestedKey).get(null),
                                                (int) (notifyKey << 16 >>> 32), view, (int) (notifyKey << 48 >>> 48));
                                        Method notifyMethod = ReflectionLookup.resolveMethod(5212907142109301980L, nestedKey);
                                        try {
                                            notifyMethod.invoke(listener, notifyArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    } catch (Throwable thrown) {
                                        throw sneakyThrow(thrown);
                                    }
                                });
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                Method subscribeMethod = ReflectionLookup.resolveMethod(1351899542380512910L, key);
                try {
                    subscribeMethod.invoke(this, subscribeArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // Last step: a static method receives this object and the source field's value.
            // Registration therefore follows all the wiring above.
            Object[] registerArgs = ReflectionLookup.pack((short) registerHigh, registerMiddle, this, registerLow,
                    ReflectionLookup.resolveField(1422558482534789579L, key).get(this));
            Method registerMethod = ReflectionLookup.resolveMethod(1422452219010079422L, key);
            try {
                registerMethod.invoke(null, registerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true when any plugin in a list from a static method has a product code that a static
     * comparison matches against a code read from g. An empty list gives false.
     */
    private static boolean J(@NotNull com.intellij.ide.J.G g, long key) {
        try {
            long pluginsKey = key ^ 0x2b8562517db6L;
            int pluginsHigh = (int) (pluginsKey >>> 48);
            int pluginsMiddle = (int) (pluginsKey << 16 >>> 32);
            int pluginsLow = (int) (pluginsKey << 48 >>> 48);
            Object[] pluginsArgs = ReflectionLookup.pack((short) pluginsHigh, pluginsMiddle, pluginsLow);
            Method pluginsMethod = ReflectionLookup.resolveMethod(-3398187042616508034L, key);
            List plugins;
            try {
                plugins = (List) pluginsMethod.invoke(null, pluginsArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // ContainerUtil.exists stops at the first plugin whose comparison returns true.
            return ContainerUtil.exists(plugins, plugin -> {
                try {
                    long innerKey = 139616357106867L;
                    long codeKey = innerKey ^ 0x6798afd4f30fL;
                    int codeHigh = (int) (codeKey >>> 48);
                    int codeMiddle = (int) (codeKey << 16 >>> 32);
                    int codeLow = (int) (codeKey << 48 >>> 48);
                    // The descriptor's product code goes to the comparison exactly as returned,
                    // null included.
                    String productCode = ((IdeaPluginDescriptor) plugin).getProductCode();
                    Object[] codeArgs = ReflectionLookup.pack((short) codeHigh, codeMiddle, codeLow);
                    Method codeMethod = ReflectionLookup.resolveMethod(-4195147589603494076L, innerKey);
                    Object code;
                    try {
                        code = codeMethod.invoke(g, codeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] matchArgs = ReflectionLookup.pack(productCode, code);
                    Method matchMethod = ReflectionLookup.resolveMethod(-4249259767895342958L, innerKey);
                    try {
                        return (Boolean) matchMethod.invoke(null, matchArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a URL from a links object, a product G and whether that product equals the current
     * entry, then opens the URL in the browser.
     */
    @Override
    public void P(short high, int middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
            long linksKey = key ^ 0x1def07ba1bL;
            long productKey = key ^ 0x4fbd8215259eL;
            long compareKey = key ^ 0x13840cb660b3L;
            int compareHigh = (int) (compareKey >>> 48);
            int compareMiddle = (int) (compareKey << 16 >>> 32);
            int compareLow = (int) (compareKey << 48 >>> 48);
            long urlKey = key ^ 0x231fa0a2e457L;
            int flag = Jo.k();
            // Instance field whose method returns the T that builds the URL.
            Object source = ReflectionLookup.resolveField(5869063214750814113L, key).get(this);
            Object[] linksArgs = ReflectionLookup.pack(linksKey);
            Method linksMethod = ReflectionLookup.resolveMethod(6038543751083379903L, key);
            com.intellij.ide.J.T links;
            try {
                links = (com.intellij.ide.J.T) linksMethod.invoke(source, linksArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Gets the product through a method on this, passing a static value and a derived key.
            Object[] productArgs = ReflectionLookup.pack(productKey, ReflectionLookup.resolveField(5868632334882692716L, key).get(null));
            Method productMethod = ReflectionLookup.resolveMethod(5766313882519029529L, key);
            Object productValue;
            try {
                productValue = productMethod.invoke(this, productArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            com.intellij.ide.J.G product = (com.intellij.ide.J.G) productValue;
            // The compare call receives the product placed between the split key parts, matching
            // the argument order of the four-argument k.
            Object[] compareArgs = ReflectionLookup.pack((short) compareHigh, product, compareMiddle, compareLow);
            Method compareMethod = ReflectionLookup.resolveMethod(5869247519476278706L, key);
            boolean same;
            try {
                same = (Boolean) compareMethod.invoke(this, compareArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // With flag zero the comparison result is negated before it reaches the URL builder.
            if (flag == 0) {
                same = !same;
            }
            // The URL builder receives the product, the possibly negated equality flag and a
            // derived key.
            Object[] urlArgs = ReflectionLookup.pack(product, same, urlKey);
            Method urlMethod = ReflectionLookup.resolveMethod(6038847957424507972L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(links, urlArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports whether g equals the G read through an instance field. A null current entry gives
     * false, because g is non-null and equals(null) returns false.
     */
    private boolean k(@NotNull short high, @NotNull com.intellij.ide.J.G g, int middle, int low) {
        try {
            // Rebuilds the key in the same three-part layout that N uses.
            long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
            long currentKey = key ^ 0x426e35382fd6L;
            int currentHigh = (int) (currentKey >>> 48);
            int currentMiddle = (int) (currentKey << 16 >>> 32);
            int currentLow = (int) (currentKey << 48 >>> 48);
            // Instance field whose method returns the current G for the split key.
            Object source = ReflectionLookup.resolveField(3585523961862423438L, key).get(this);
            Object[] currentArgs = ReflectionLookup.pack((short) currentHigh, currentMiddle, currentLow);
            Method currentMethod = ReflectionLookup.resolveMethod(3522770415485585300L, key);
            com.intellij.ide.J.G current;
            try {
                current = (com.intellij.ide.J.G) currentMethod.invoke(source, currentArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return g.equals(current);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lazily decodes one entry of the string table and caches it.
    private static String a(int id, int salt, int key) {
        // Only the low 16 bits of id ^ key ^ 0xffff9995 form the index, which must fall within 0
        // to 11. For example, when id ^ key ends in 0x9997 the index is 2.
        int index = (id ^ key ^ 0xffff9995) & 0xffff;
        if (c[index] == null) {
            char[] chars = b[index].toCharArray();
            int seed;
            // The low byte of the first character selects a seed from a 256-way switch. Cases
            // cover 0 to 254, and the default handles 255.
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 105;
                    break;
                case 1:
                    seed = 199;
                    break;
                case 2:
                    seed = 126;
                    break;
                case 3:
                    seed = 156;
                    break;
                case 4:
                    seed = 90;
                    break;
                case 5:
                    seed = 2;
                    break;
                case 6:
                    seed = 231;
                    break;
                case 7:
                    seed = 253;
                    break;
                case 8:
                    seed = 94;
                    break;
                case 9:
                    seed = 52;
                    break;
                case 10:
                    seed = 239;
                    break;
                case 11:
                    seed = 160;
                    break;
                case 12:
                    seed = 97;
                    break;
                case 13:
                    seed = 235;
                    break;
                case 14:
                    seed = 189;
                    break;
                case 15:
                    seed = 208;
                    break;
                case 16:
                    seed = 132;
                    break;
                case 17:
                    seed = 193;
                    break;
                case 18:
                    seed = 69;
                    break;
                case 19:
                    seed = 226;
                    break;
                case 20:
                    seed = 168;
                    break;
                case 21:
                    seed = 151;
                    break;
                case 22:
                    seed = 207;
                    break;
                case 23:
                    seed = 134;
                    break;
                case 24:
                    seed = 101;
                    break;
                case 25:
                    seed = 173;
                    break;
                case 26:
                    seed = 66;
                    break;
                case 27:
                    seed = 96;
                    break;
                case 28:
                    seed = 245;
                    break;
                case 29:
                    seed = 251;
                    break;
                case 30:
                    seed = 40;
                    break;
                case 31:
                    seed = 60;
                    break;
                case 32:
                    seed = 12;
                    break;
                case 33:
                    seed = 93;
                    break;
                case 34:
                    seed = 46;
                    break;
                case 35:
                    seed = 51;
                    break;
                case 36:
                    seed = 56;
                    break;
                case 37:
                    seed = 22;
                    break;
                case 38:
                    seed = 162;
                    break;
                case 39:
                    seed = 175;
                    break;
                case 40:
                    seed = 220;
                    break;
                case 41:
                    seed = 18;
                    break;
                case 42:
                    seed = 174;
                    break;
                case 43:
                    seed = 136;
                    break;
                case 44:
                    seed = 129;
                    break;
                case 45:
                    seed = 83;
                    break;
                case 46:
                    seed = 138;
                    break;
                case 47:
                    seed = 86;
                    break;
                case 48:
                    seed = 224;
                    break;
                case 49:
                    seed = 24;
                    break;
                case 50:
                    seed = 31;
                    break;
                case 51:
                    seed = 196;
                    break;
                case 52:
                    seed = 113;
                    break;
                case 53:
                    seed = 176;
                    break;
                case 54:
                    seed = 114;
                    break;
                case 55:
                    seed = 252;
                    break;
                case 56:
                    seed = 219;
                    break;
                case 57:
                    seed = 33;
                    break;
                case 58:
                    seed = 164;
                    break;
                case 59:
                    seed = 148;
                    break;
                case 60:
                    seed = 65;
                    break;
                case 61:
                    seed = 26;
                    break;
                case 62:
                    seed = 232;
                    break;
                case 63:
                    seed = 1;
                    break;
                case 64:
                    seed = 108;
                    break;
                case 65:
                    seed = 161;
                    break;
                case 66:
                    seed = 15;
                    break;
                case 67:
                    seed = 89;
                    break;
                case 68:
                    seed = 107;
                    break;
                case 69:
                    seed = 180;
                    break;
                case 70:
                    seed = 57;
                    break;
                case 71:
                    seed = 20;
                    break;
                case 72:
                    seed = 45;
                    break;
                case 73:
                    seed = 34;
                    break;
                case 74:
                    seed = 144;
                    break;
                case 75:
                    seed = 236;
                    break;
                case 76:
                    seed = 206;
                    break;
                case 77:
                    seed = 123;
                    break;
                case 78:
                    seed = 92;
                    break;
                case 79:
                    seed = 187;
                    break;
                case 80:
                    seed = 169;
                    break;
                case 81:
                    seed = 137;
                    break;
                case 82:
                    seed = 240;
                    break;
                case 83:
                    seed = 79;
                    break;
                case 84:
                    seed = 140;
                    break;
                case 85:
                    seed = 87;
                    break;
                case 86:
                    seed = 49;
                    break;
                case 87:
                    seed = 185;
                    break;
                case 88:
                    seed = 115;
                    break;
                case 89:
                    seed = 111;
                    break;
                case 90:
                    seed = 128;
                    break;
                case 91:
                    seed = 47;
                    break;
                case 92:
                    seed = 109;
                    break;
                case 93:
                    seed = 85;
                    break;
                case 94:
                    seed = 82;
                    break;
                case 95:
                    seed = 198;
                    break;
                case 96:
                    seed = 246;
                    break;
                case 97:
                    seed = 10;
                    break;
                case 98:
                    seed = 179;
                    break;
                case 99:
                    seed = 76;
                    break;
                case 100:
                    seed = 146;
                    break;
                case 101:
                    seed = 248;
                    break;
                case 102:
                    seed = 81;
                    break;
                case 103:
                    seed = 202;
                    break;
                case 104:
                    seed = 39;
                    break;
                case 105:
                    seed = 201;
                    break;
                case 106:
                    seed = 204;
                    break;
                case 107:
                    seed = 4;
                    break;
                case 108:
                    seed = 192;
                    break;
                case 109:
                    seed = 222;
                    break;
                case 110:
                    seed = 212;
                    break;
                case 111:
                    seed = 142;
                    break;
                case 112:
                    seed = 55;
                    break;
                case 113:
                    seed = 11;
                    break;
                case 114:
                    seed = 72;
                    break;
                case 115:
                    seed = 217;
                    break;
                case 116:
                    seed = 254;
                    break;
                case 117:
                    seed = 122;
                    break;
                case 118:
                    seed = 190;
                    break;
                case 119:
                    seed = 62;
                    break;
                case 120:
                    seed = 110;
                    break;
                case 121:
                    seed = 59;
                    break;
                case 122:
                    seed = 182;
                    break;
                case 123:
                    seed = 28;
                    break;
                case 124:
                    seed = 5;
                    break;
                case 125:
                    seed = 23;
                    break;
                case 126:
                    seed = 104;
                    break;
                case 127:
                    seed = 130;
                    break;
                case 128:
                    seed = 27;
                    break;
                case 129:
                    seed = 53;
                    break;
                case 130:
                    seed = 237;
                    break;
                case 131:
                    seed = 172;
                    break;
                case 132:
                    seed = 127;
                    break;
                case 133:
                    seed = 84;
                    break;
                case 134:
                    seed = 178;
                    break;
                case 135:
                    seed = 159;
                    break;
                case 136:
                    seed = 58;
                    break;
                case 137:
                    seed = 14;
                    break;
                case 138:
                    seed = 99;
                    break;
                case 139:
                    seed = 165;
                    break;
                case 140:
                    seed = 103;
                    break;
                case 141:
                    seed = 73;
                    break;
                case 142:
                    seed = 8;
                    break;
                case 143:
                    seed = 9;
                    break;
                case 144:
                    seed = 75;
                    break;
                case 145:
                    seed = 228;
                    break;
                case 146:
                    seed = 41;
                    break;
                case 147:
                    seed = 203;
                    break;
                case 148:
                    seed = 214;
                    break;
                case 149:
                    seed = 167;
                    break;
                case 150:
                    seed = 13;
                    break;
                case 151:
                    seed = 166;
                    break;
                case 152:
                    seed = 221;
                    break;
                case 153:
                    seed = 67;
                    break;
                case 154:
                    seed = 181;
                    break;
                case 155:
                    seed = 116;
                    break;
                case 156:
                    seed = 71;
                    break;
                case 157:
                    seed = 70;
                    break;
                case 158:
                    seed = 77;
                    break;
                case 159:
                    seed = 242;
                    break;
                case 160:
                    seed = 44;
                    break;
                case 161:
                    seed = 95;
                    break;
                case 162:
                    seed = 153;
                    break;
                case 163:
                    seed = 194;
                    break;
                case 164:
                    seed = 244;
                    break;
                case 165:
                    seed = 37;
                    break;
                case 166:
                    seed = 120;
                    break;
                case 167:
                    seed = 119;
                    break;
                case 168:
                    seed = 32;
                    break;
                case 169:
                    seed = 155;
                    break;
                case 170:
                    seed = 112;
                    break;
                case 171:
                    seed = 150;
                    break;
                case 172:
                    seed = 100;
                    break;
                case 173:
                    seed = 141;
                    break;
                case 174:
                    seed = 135;
                    break;
                case 175:
                    seed = 6;
                    break;
                case 176:
                    seed = 186;
                    break;
                case 177:
                    seed = 48;
                    break;
                case 178:
                    seed = 133;
                    break;
                case 179:
                    seed = 149;
                    break;
                case 180:
                    seed = 200;
                    break;
                case 181:
                    seed = 218;
                    break;
                case 182:
                    seed = 205;
                    break;
                case 183:
                    seed = 171;
                    break;
                case 184:
                    seed = 35;
                    break;
                case 185:
                    seed = 184;
                    break;
                case 186:
                    seed = 163;
                    break;
                case 187:
                    seed = 54;
                    break;
                case 188:
                    seed = 229;
                    break;
                case 189:
                    seed = 68;
                    break;
                case 190:
                    seed = 42;
                    break;
                case 191:
                    seed = 241;
                    break;
                case 192:
                    seed = 154;
                    break;
                case 193:
                    seed = 213;
                    break;
                case 194:
                    seed = 38;
                    break;
                case 195:
                    seed = 238;
                    break;
                case 196:
                    seed = 78;
                    break;
                case 197:
                    seed = 158;
                    break;
                case 198:
                    seed = 233;
                    break;
                case 199:
                    seed = 223;
                    break;
                case 200:
                    seed = 50;
                    break;
                case 201:
                    seed = 255;
                    break;
                case 202:
                    seed = 152;
                    break;
                case 203:
                    seed = 210;
                    break;
                case 204:
                    seed = 117;
                    break;
                case 205:
                    seed = 227;
                    break;
                case 206:
                    seed = 191;
                    break;
                case 207:
                    seed = 74;
                    break;
                case 208:
                    seed = 195;
                    break;
                case 209:
                    seed = 88;
                    break;
                case 210:
                    seed = 247;
                    break;
                case 211:
                    seed = 147;
                    break;
                case 212:
                    seed = 197;
                    break;
                case 213:
                    seed = 91;
                    break;
                case 214:
                    seed = 170;
                    break;
                case 215:
                    seed = 216;
                    break;
                case 216:
                    seed = 102;
                    break;
                case 217:
                    seed = 43;
                    break;
                case 218:
                    seed = 29;
                    break;
                case 219:
                    seed = 121;
                    break;
                case 220:
                    seed = 98;
                    break;
                case 221:
                    seed = 30;
                    break;
                case 222:
                    seed = 131;
                    break;
                case 223:
                    seed = 63;
                    break;
                case 224:
                    seed = 225;
                    break;
                case 225:
                    seed = 157;
                    break;
                case 226:
                    seed = 25;
                    break;
                case 227:
                    seed = 230;
                    break;
                case 228:
                    seed = 21;
                    break;
                case 229:
                    seed = 17;
                    break;
                case 230:
                    seed = 188;
                    break;
                case 231:
                    seed = 243;
                    break;
                case 232:
                    seed = 64;
                    break;
                case 233:
                    seed = 7;
                    break;
                case 234:
                    seed = 250;
                    break;
                case 235:
                    seed = 0;
                    break;
                case 236:
                    seed = 234;
                    break;
                case 237:
                    seed = 177;
                    break;
                case 238:
                    seed = 124;
                    break;
                case 239:
                    seed = 249;
                    break;
                case 240:
                    seed = 215;
                    break;
                case 241:
                    seed = 61;
                    break;
                case 242:
                    seed = 80;
                    break;
                case 243:
                    seed = 3;
                    break;
                case 244:
                    seed = 183;
                    break;
                case 245:
                    seed = 16;
                    break;
                case 246:
                    seed = 139;
                    break;
                case 247:
                    seed = 211;
                    break;
                case 248:
                    seed = 118;
                    break;
                case 249:
                    seed = 145;
                    break;
                case 250:
                    seed = 19;
                    break;
                case 251:
                    seed = 143;
                    break;
                case 252:
                    seed = 209;
                    break;
                case 253:
                    seed = 125;
                    break;
                case 254:
                    seed = 106;
                    break;
                default:
                    seed = 36;
                    break;
            }

            // Both running keys come from salt ^ key: the even one from its low byte and the odd
            // one from the next byte. Each has the seed subtracted and is wrapped into 0 to 255; a
            // low byte of 10 with seed 100 gives -90, then 166.
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Each character is XORed with the key for its parity. That key is then rotated right
            // by 3 within 8 bits and XORed with the decoded character, so 161 first rotates to 52.
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (chars[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }

            // Cached by index alone, so a later call that maps to the same index returns this
            // string whatever its salt.
            c[index] = new String(chars).intern();
        }

        return c[index];
    }

    /**
     * Rethrows any throwable unchanged and undeclared. T is inferred as RuntimeException at each
     * call site and the cast is unchecked, so checked exceptions pass through. It never returns;
     * the return type only allows callers to write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
