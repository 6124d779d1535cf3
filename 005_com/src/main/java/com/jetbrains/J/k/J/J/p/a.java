/*
 * Runs a randomized, multi-round check on a BigInteger candidate. Every arithmetic step,
 * comparison and result factory in it is a method or field that ReflectionLookup resolves at run
 * time from a long id and the caller's key. The static initializer unpacks a small string table
 * and three BigInteger constants, and decode turns table entries into message text on first use
 * and caches it per slot. The public J validates its inputs, handles early exits, derives a few
 * values from the candidate once, then loops over up to rounds rounds; each round draws a value
 * from the SecureRandom and then passes, returns a result object, or ends the run with an
 * exception. The private J rejects null or undersized values with a message built from the
 * argument name, while passThrough and rethrow only route exceptions.
 */
package com.jetbrains.J.k.J.J.p;

import com.intellij.ide.J.j;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Randomized test on a BigInteger candidate; the arithmetic runs through reflective calls.
 */
public abstract class a {
    /**
     * Assigned once in the static initializer to the BigInteger the resolved factory returns for
     * the boxed long 1; k and p below get the results for 2 and 3 from the same factory id and
     * key.
     */
    private static final BigInteger J;
    private static final BigInteger k;
    private static final BigInteger p;
    /**
     * Holds the unpacked but still encoded entries. It is published once, after the last chunk of
     * the second unpacking pass; decode reads it by slot and never writes to it.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Lazily filled cache with four slots, parallel to ENCODED_STRINGS. A null slot means the
     * entry has not been decoded yet, and the first call that fills a slot fixes the text every
     * later call for that slot gets back.
     */
    private static final String[] DECODED_STRINGS;

    // Fills the string table and the BigInteger constants.
    static {
        // Any Throwable raised while unpacking or by the reflective factory calls, including a
        // factory's own exception unwrapped below, reaches rethrow and is thrown as is; the JVM
        // then reports it as an ExceptionInInitializerError unless it is already an Error.
        try {
            // Key paired with the factory id in all three lookups below; it is local to the
            // initializer and unrelated to the keys callers pass to J.
            long key = 107566300586339L;
            // Four slots, filled in order through count++ across both passes; a fifth stored entry
            // would raise ArrayIndexOutOfBoundsException.
            String[] table = new String[4];
            // Next free slot of table; it is shared by both passes, so the second pass appends
            // after the entries of the first.
            int count = 0;
            // Packed layout: the first chunk starts at index 0 and has the initial chunkLength,
            // and after each chunk sits one char whose value is the length of the next chunk.
            String packed = "";
            int packedLength = ""
                    .length();
            // Length of the first chunk of the first pass, the char value 9; all later lengths of
            // this pass are read from the packed text itself.
            char chunkLength = '\t';
            // Starts at -1 because each chunk read first increments offset. After a chunk, offset
            // advances by the chunk length so it lands on the next length char, which the next
            // increment then skips.
            int offset = -1;
            decoding: while (true) {
                // XOR salt of the first pass; the second pass uses 92. Both are non-zero, which
                // lets the transform step hand control back to the completion check after every
                // char.
                int salt = 18;
                offset++;
                // The packed text must hold at least offset + chunkLength chars here, otherwise
                // substring throws StringIndexOutOfBoundsException, which the outer catch passes
                // on unchanged.
                String chunk = packed.substring(offset, offset + chunkLength);
                // Stage -1 marks the first pass and sends finished chunks to the default branch of
                // the switch below. Stage 0 marks the second pass, whose last chunk publishes the
                // tables and builds the constants.
                int stage = -1;
                while (true) {
                    // Taken at the start of each chunk, so a stage set later in the same iteration
                    // only applies from the next chunk on.
                    int currentStage = stage;
                    int stageCopy = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int position = 0;
                    int limit = charCount;
                    // The chunk's char array is transformed in place; buffer, chars and source
                    // below all refer to this same array.
                    char[] buffer = chars;
                    int saltCopy = salt;
                    int pending;
                    // pending chooses whether the loop first checks for completion or first
                    // transforms a char. A chunk of one char transforms position 0 straight away;
                    // a longer chunk checks first, finds work left and goes on to the transform.
                    if (charCount <= 1) {
                        pending = 0;
                    } else {
                        pending = 1;
                    }
                    while (true) {
                        if (pending != 0) {
                            int mixValue = limit;
                            char[] source = buffer;
                            int sourceIndex = saltCopy;
                            limit = mixValue;
                            // The chunk is finished once every index below limit has been
                            // transformed; for example a 9-char chunk finishes when position
                            // reaches 9.
                            if (mixValue <= position) {
                                // Interned, so equal strings share one instance; where it is
                                // stored depends on the stage taken for this chunk.
                                String decoded = new String(buffer).intern();
                                int slot = limit;
                                switch (currentStage) {
                                    // Second pass: store the entry. While packed text remains,
                                    // read the next length char and leave the switch for the
                                    // shared code after it, which reads the next chunk with salt
                                    // 92.
                                    case 0:
                                        {
                                            table[count++] = decoded;
                                            // offset now points just past the chunk, at the next
                                            // length char; an index at or beyond the packed length
                                            // ends the pass.
                                            if ((offset += chunkLength) < packedLength) {
                                                chunkLength = packed.charAt(offset);
                                                break;
                                            }
                                            // Publishing only after the final chunk of the second
                                            // pass means every chunk has been stored before decode
                                            // can index the table. DECODED_STRINGS starts with
                                            // four null slots.
                                            ENCODED_STRINGS = table;
                                            DECODED_STRINGS = new String[4];
                                            // Each constant comes from one static factory resolved
                                            // from the same id and key and called with a boxed
                                            // long 1, 2 or 3; the cast expects a BigInteger back.
                                            Object[] args = ReflectionLookup.pack(1L);
                                            Method factory = ReflectionLookup.resolveMethod(-2127937655324134017L, key);
                                            BigInteger value;
                                            try {
                                                value = (BigInteger) factory.invoke(null, args);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            J = value;
                                            Object[] secondArgs = ReflectionLookup.pack(2L);
                                            Method secondFactory = ReflectionLookup.resolveMethod(-2127937655324134017L, key);
                                            BigInteger secondValue;
                                            try {
                                                secondValue = (BigInteger) secondFactory.invoke(null, secondArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            k = secondValue;
                                            Object[] thirdArgs = ReflectionLookup.pack(3L);
                                            Method thirdFactory = ReflectionLookup.resolveMethod(-2127937655324134017L, key);
                                            BigInteger thirdValue;
                                            try {
                                                thirdValue = (BigInteger) thirdFactory.invoke(null, thirdArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            p = thirdValue;
                                            // Leaves the outer unpacking loop, and the initializer
                                            // ends normally with all five static final fields
                                            // assigned.
                                            break decoding;
                                        }
                                    // First pass: store the entry. While packed text remains, jump
                                    // back to the top of the unpacking loop, which sets the salt
                                    // back to 18, skips the length char and reads the next chunk.
                                    default:
                                        table[count++] = decoded;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            continue decoding;
                                        }
                                        // End of the first pass: the second packed source replaces
                                        // the first, its first chunk has length 24, and offset
                                        // goes back to -1 for the shared code below.
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        chunkLength = '\u0018';
                                        offset = -1;
                                        break;
                                }
                                // Shared by both stages: switch to salt 92 and stage 0, read the
                                // next chunk, then break out to the chunk loop, which takes the
                                // stage again and rebuilds the char array.
                                salt = 92;
                                offset++;
                                chunk = packed.substring(offset, offset + chunkLength);
                                stage = 0;
                                break;
                            }
                            // Not finished yet: clearing pending makes the next iteration
                            // transform the char at position.
                            pending = 0;
                            continue;
                        }
                        int mixValue = saltCopy;
                        char[] source = buffer;
                        int sourceIndex = position;
                        while (true) {
                            char[] target = source;
                            int slot = sourceIndex;
                            int mixKey = mixValue;
                            char ch = source[sourceIndex];
                            int mask;
                            // The mask repeats every seven positions. For example, position 8
                            // gives 8 % 7 = 1 and mask 96, so that char is XORed with salt ^ 96,
                            // which is 114 under the first-pass salt 18.
                            switch (position % 7) {
                                case 0:
                                    mask = 125;
                                    break;
                                case 1:
                                    mask = 96;
                                    break;
                                case 2:
                                    mask = 3;
                                    break;
                                case 3:
                                    mask = 79;
                                    break;
                                case 4:
                                    mask = 18;
                                    break;
                                case 5:
                                    mask = 58;
                                    break;
                                default:
                                    mask = 10;
                                    break;
                            }
                            // The XOR writes back into the chunk's own array, so the String built
                            // when the chunk finishes sees the transformed chars.
                            target[slot] = (char) (ch ^ (mixKey ^ mask));
                            position++;
                            // With salt 18 or 92 this branch runs after every char and returns
                            // control to the completion check, one char per round trip.
                            if (saltCopy != 0) {
                                pending = 1;
                                break;
                            }
                            mixValue = saltCopy;
                            source = buffer;
                            sourceIndex = saltCopy;
                        }
                    }
                }
            }
        } catch (Throwable failure) {
            // rethrow never returns. Writing throw in front of the call tells the compiler that
            // this path ends abruptly, so the final fields need no assignment on it.
            throw rethrow(failure);
        }
    }

    /**
     * Runs {@code rounds} randomized rounds against {@code candidate}; {@code key} drives the reflective lookups.
     */
    public static v J(BigInteger candidate, SecureRandom random, int rounds, long key) throws Throwable {
        // checkKey goes only to the input check call and rangeKey only to each round's draw call;
        // both are fixed XORs of key, so a different key changes both.
        long checkKey = key ^ 0x58b86615b9ceL;
        long rangeKey = key ^ 0x6bc8628caa9aL;
        // flags is fetched once and afterwards only tested for null. A non-null value sends many
        // branches below onto other paths; the comments below follow the main flow, where it is
        // null and key is positive.
        j[] flags = v.J_3();
        try {
            // Input check on candidate: a static method resolved from key receives checkKey,
            // candidate and a decoded string. Any exception it throws is unwrapped and reaches the
            // caller unchanged.
            Object[] args = ReflectionLookup.pack(checkKey, candidate, decode(1094696640 + 10065, -1094696640 - 16103, (int) key));
            Method method = ReflectionLookup.resolveMethod(-8221510454118620777L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            // random is checked after the candidate call, so an exception from that call wins over
            // a null random.
            if (random == null) {
                throw new IllegalArgumentException(decode(1094696640 + 10064, 1094696640 + 11607, (int) key));
            }
        } catch (IllegalArgumentException error) {
            // passThrough returns the same exception, so this catch rethrows it unchanged; every
            // IllegalArgumentException catch below that calls passThrough behaves the same way.
            throw passThrough(error);
        }
        // base ends up equal to candidate on every path that reaches the round setup.
        BigInteger base;
        rangeChecked: {
            int count;
            parityChecked: {
                int index;
                sizeCompared: {
                    sizeFetched: {
                        IllegalArgumentException error;
                        try {
                            // count and index first hold rounds and 1. With key <= 0 or non-null
                            // flags, the rounds check and the extra call are skipped, and the
                            // equality test below compares rounds with 1.
                            count = rounds;
                            index = 1;
                            if (key <= 0L || flags != null) {
                                break sizeCompared;
                            }
                            // rounds of 1 or more go on to the int call on candidate. Rounds of 0
                            // or less, for example 0, fall through to an IllegalArgumentException
                            // with a decoded message.
                            if (count >= index) {
                                break sizeFetched;
                            }
                        } catch (IllegalArgumentException cause) {
                            try {
                                throw passThrough(cause);
                            } catch (IllegalArgumentException wrapped) {
                                error = wrapped;
                                throw passThrough(error);
                            }
                        }
                        try {
                            throw new IllegalArgumentException(decode(1094696640 + 10067, 1094696640 + 12344, (int) key));
                        } catch (IllegalArgumentException cause) {
                            error = cause;
                        }
                        throw passThrough(error);
                    }
                    try {
                        Object[] args = ReflectionLookup.packEmpty();
                        // A no-argument int method on candidate. When its result equals index 2,
                        // the equality test below returns early with the result of a static
                        // no-argument call and no rounds run.
                        Method method = ReflectionLookup.resolveMethod(-8381046918807816767L, key);
                        try {
                            count = (Integer) method.invoke(candidate, args);
                        } catch (InvocationTargetException error) {
                            throw error.getTargetException();
                        }
                        if (flags != null) {
                            break parityChecked;
                        }
                        index = 2;
                    } catch (IllegalArgumentException error) {
                        throw passThrough(error);
                    }
                }
                try {
                    // Early exit. In the main flow it fires when candidate's int result is 2; on
                    // the key <= 0 path, where count and index still hold rounds and 1, it fires
                    // when rounds is 1.
                    if (count == index) {
                        Object[] args = ReflectionLookup.packEmpty();
                        Method method = ReflectionLookup.resolveMethod(-8221446511113619532L, key);
                        try {
                            // The same static no-argument method id supplies the result after all
                            // rounds pass, so this early exit and full success return results from
                            // one source.
                            return (v) method.invoke(null, args);
                        } catch (InvocationTargetException error) {
                            throw error.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException error) {
                    throw passThrough(error);
                }
                try {
                    // With key > 0 and null flags, a boolean method on candidate gets the boxed
                    // int 0 and its answer becomes count 1 for true or 0 for false; with key <= 0
                    // the flags array itself is the argument array.
                    base = candidate;
                    Object[] args = flags;
                    if (key > 0L) {
                        if (args != null) {
                            break rangeChecked;
                        }
                        args = ReflectionLookup.pack(0);
                    }
                    Method method = ReflectionLookup.resolveMethod(-8376711674848471952L, key);
                    BigInteger modulus = base;
                    Object[] moreArgs = args;
                    try {
                        count = ((Boolean) method.invoke(modulus, moreArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                } catch (IllegalArgumentException error) {
                    throw passThrough(error);
                }
            }
            try {
                // A false answer ends the test early: a static field read by id is passed to a
                // static factory whose result is returned. The same factory id also serves the
                // early exits inside the rounds.
                if (count == 0) {
                    Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(-8221326189297514198L, key).get(null));
                    Method method = ReflectionLookup.resolveMethod(-8243782152475610986L, key);
                    try {
                        return (v) method.invoke(null, args);
                    } catch (InvocationTargetException error) {
                        throw error.getTargetException();
                    }
                }
            } catch (IllegalArgumentException error) {
                throw passThrough(error);
            }
            base = candidate;
        }
        // One-time setup from candidate. Two calls of the same one-argument method with two
        // different static fields give predecessor and upperBound; an int method on predecessor
        // gives the step count, and a method taking that int derives oddPart from predecessor.
        BigInteger modulus = base;
        Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key).get(null));
        Method method = ReflectionLookup.resolveMethod(-8333532057479629409L, key);
        BigInteger difference;
        try {
            difference = (BigInteger) method.invoke(candidate, args);
        } catch (InvocationTargetException error) {
            throw error.getTargetException();
        }
        BigInteger predecessor = difference;
        Object[] moreArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8221326189297514198L, key).get(null));
        Method otherMethod = ReflectionLookup.resolveMethod(-8333532057479629409L, key);
        BigInteger bound;
        try {
            bound = (BigInteger) otherMethod.invoke(candidate, moreArgs);
        } catch (InvocationTargetException error) {
            throw error.getTargetException();
        }
        BigInteger upperBound = bound;
        Object[] extraArgs = ReflectionLookup.packEmpty();
        Method bitMethod = ReflectionLookup.resolveMethod(-8243697477096547896L, key);
        int lowestBit;
        try {
            lowestBit = (Integer) bitMethod.invoke(predecessor, extraArgs);
        } catch (InvocationTargetException error) {
            throw error.getTargetException();
        }
        // count keeps this int for the whole run and bounds every round's step loop: steps run
        // while step < count, so count 3 allows two extra steps after the first comparisons.
        int count = lowestBit;
        Object[] shiftArgs = ReflectionLookup.pack(count);
        Method shiftMethod = ReflectionLookup.resolveMethod(-8381102696040076913L, key);
        BigInteger oddPart;
        int index;
        try {
            oddPart = (BigInteger) shiftMethod.invoke(predecessor, shiftArgs);
            // index counts passed rounds; only a round that reaches the passed label increments
            // it.
            index = 0;
        } catch (InvocationTargetException error) {
            throw error.getTargetException();
        }
        InvocationTargetException error;
        // Each iteration of roundLoop handles one round. The inner while lets the finished path
        // make the final call and lets a passed round fall back to the next draw.
        roundLoop: while (true) {
            Object drawn = null;
            int finished;
            // While rounds remain, a static method receives rangeKey, a static field, upperBound
            // and random, and returns the round's drawn value. An exception from it ends the loop
            // and is rethrown at the bottom as its own target exception.
            if (index < rounds) {
                Object[] roundArgs = ReflectionLookup.pack(rangeKey, ReflectionLookup.resolveField(-8221326189297514198L, key).get(null), upperBound, random);
                Method roundMethod = ReflectionLookup.resolveMethod(-8333446129986164932L, key);
                try {
                    drawn = roundMethod.invoke(null, roundArgs);
                } catch (InvocationTargetException cause) {
                    error = cause;
                    break;
                }
                finished = 0;
            } else {
                // Every round has passed, so finished selects the final call below.
                finished = 1;
            }
            while (true) {
                if (finished != 0) {
                    // After all rounds the result comes from the same static no-argument method as
                    // the early exit for an int result of 2; with key >= 0 it is returned
                    // directly.
                    Object[] roundArgs = ReflectionLookup.packEmpty();
                    Method roundMethod = ReflectionLookup.resolveMethod(-8221446511113619532L, key);
                    try {
                        drawn = (v) roundMethod.invoke(null, roundArgs);
                    } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                    }
                    if (key >= 0L) {
                        return (v) drawn;
                    }
                    finished = 0;
                    continue;
                }
                BigInteger witnessValue;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    // The drawn value becomes this round's BigInteger; the cast throws
                    // ClassCastException if the draw returned anything else.
                    witnessValue = (BigInteger) drawn;
                } catch (InvocationTargetException cause) {
                    error = cause;
                    break;
                }
                BigInteger witness = witnessValue;
                Object[] roundArgs = ReflectionLookup.pack(modulus);
                // power comes from a one-argument method of witness applied with modulus;
                // comparing it below decides whether the whole test ends in this round.
                Method roundMethod = ReflectionLookup.resolveMethod(-8243626169146244914L, key);
                BigInteger power;
                try {
                    power = (BigInteger) roundMethod.invoke(witness, roundArgs);
                } catch (InvocationTargetException cause) {
                    throw cause.getTargetException();
                }
                BigInteger current;
                exponentiated: {
                    BigInteger residue;
                    powered: {
                        belowOne: {
                            IllegalArgumentException cause;
                            try {
                                current = power;
                                // With key < 0 the comparison and the step call are skipped and
                                // current stays power.
                                if (key < 0L) {
                                    break exponentiated;
                                }
                                // residue first holds a static field read by id. With non-null
                                // flags the step call below receives that field instead of
                                // oddPart.
                                residue = (BigInteger) ReflectionLookup.resolveField(-8243764263295665469L, key).get(null);
                                if (flags != null) {
                                    break powered;
                                }
                                Object[] stepArgs = ReflectionLookup.pack(residue);
                                // An int comparison of power against the field. A result above 0
                                // ends the whole test at once, returning the static factory
                                // applied to power; a result of 0 or less continues the round.
                                Method stepMethod = ReflectionLookup.resolveMethod(-8376788466733157779L, key);
                                BigInteger previous = current;
                                int order;
                                try {
                                    order = (Integer) stepMethod.invoke(previous, stepArgs);
                                } catch (InvocationTargetException wrapped) {
                                    throw wrapped.getTargetException();
                                }
                                // A comparison result of 0 or less continues with current =
                                // witness and residue = oddPart.
                                if (order <= 0) {
                                    break belowOne;
                                }
                            } catch (IllegalArgumentException wrapped) {
                                try {
                                    throw passThrough(wrapped);
                                } catch (IllegalArgumentException issue) {
                                    cause = issue;
                                    throw passThrough(cause);
                                }
                            }
                            try {
                                Object[] stepArgs = ReflectionLookup.pack(power);
                                Method stepMethod = ReflectionLookup.resolveMethod(-8243782152475610986L, key);
                                try {
                                    return (v) stepMethod.invoke(null, stepArgs);
                                } catch (InvocationTargetException wrapped) {
                                    throw wrapped.getTargetException();
                                }
                            } catch (IllegalArgumentException wrapped) {
                                cause = wrapped;
                            }
                            throw passThrough(cause);
                        }
                        current = witness;
                        residue = oddPart;
                    }
                    // Two-argument step on current with residue and modulus; in the main flow this
                    // is witness with oddPart. The step loop below reuses the same method id with
                    // a static field in place of oddPart.
                    Object[] stepArgs = ReflectionLookup.pack(residue, modulus);
                    Method stepMethod = ReflectionLookup.resolveMethod(-8380866882955266237L, key);
                    BigInteger previous = current;
                    try {
                        current = (BigInteger) stepMethod.invoke(previous, stepArgs);
                    } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                    }
                }
                // residue now tracks the stepped value. Breaking passed increments index and moves
                // on to the next round; breaking flagged or roundDone skips the increment, and
                // flagsCopy then decides what follows.
                BigInteger residue = current;
                j[] flagsCopy;
                roundDone: {
                    flagged: {
                        passed: {
                            IllegalArgumentException cause;
                            IllegalArgumentException wrapped;
                            failed: {
                                try {
                                    flagsCopy = flags;
                                    // With key <= 0 the round neither passes nor fails here; with
                                    // flags null the next draw follows without index advancing.
                                    if (key <= 0L) {
                                        break roundDone;
                                    }
                                    if (flagsCopy != null) {
                                        break flagged;
                                    }
                                    BigInteger previous = residue;
                                    Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key).get(null));
                                    Method stepMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                    boolean matches;
                                    try {
                                        // First test: when the boolean method says residue matches
                                        // the static field, the round passes at once.
                                        matches = (Boolean) stepMethod.invoke(previous, stepArgs);
                                    } catch (InvocationTargetException issue) {
                                        throw issue.getTargetException();
                                    }
                                    if (matches) {
                                        break passed;
                                    }
                                } catch (IllegalArgumentException issue) {
                                    try {
                                        throw passThrough(issue);
                                    } catch (IllegalArgumentException fault) {
                                        cause = fault;
                                        break failed;
                                    }
                                }
                                int matches;
                                predecessorChecked: {
                                    try {
                                        try {
                                            BigInteger previous = residue;
                                            Object[] stepArgs = ReflectionLookup.pack(predecessor);
                                            Method stepMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                            try {
                                                // Second test: a match with predecessor also passes
                                                // the round, so in the main flow sawPredecessor
                                                // reaches the step loop as 0.
                                                matches = ((Boolean) stepMethod.invoke(previous, stepArgs)).booleanValue()
                                                        ? 1 : 0;
                                            } catch (InvocationTargetException issue) {
                                                throw issue.getTargetException();
                                            }
                                            if (flags != null) {
                                                break predecessorChecked;
                                            }
                                        } catch (IllegalArgumentException issue) {
                                            cause = issue;
                                            break failed;
                                        }
                                        if (matches != 0 && key > 0L) {
                                            break passed;
                                        }
                                    } catch (IllegalArgumentException issue) {
                                        wrapped = issue;
                                        throw passThrough(wrapped);
                                    }
                                    matches = 0;
                                }
                                // sawPredecessor records whether any later step matched
                                // predecessor; only that flag, not a match with the first field,
                                // can still pass the round after stepping stops.
                                int sawPredecessor = matches;
                                BigInteger previous = residue;
                                // Step loop: while step < count, residue takes the two-argument
                                // step with a static field and modulus, and the inner loop then
                                // tests the result. stop = 1 means no step was taken because count
                                // is used up.
                                int step = 1;
                                while (true) {
                                    int stop;
                                    // Example: count 3 takes steps at step 1 and 2 and sets stop =
                                    // 1 at step 3, so a round makes at most count - 1 of these
                                    // steps.
                                    if (step < count) {
                                        BigInteger operand = residue;
                                        Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8221326189297514198L, key).get(null), modulus);
                                        Method stepMethod = ReflectionLookup.resolveMethod(-8380866882955266237L, key);
                                        try {
                                            residue = (BigInteger) stepMethod.invoke(operand, stepArgs);
                                        } catch (InvocationTargetException issue) {
                                            throw issue.getTargetException();
                                        }
                                        stop = 0;
                                    } else {
                                        stop = 1;
                                    }
                                    // Handles one outcome per pass. After a step it compares
                                    // residue and either breaks back for another step or sets stop
                                    // = 1 and continues, which leads to the decision code.
                                    while (true) {
                                        IllegalArgumentException issue;
                                        IllegalArgumentException fault;
                                        checkFailed: {
                                            int matched;
                                            j[] flagsSnapshot;
                                            snapshotTaken: {
                                                squaringDone: {
                                                    if (stop == 0) {
                                                        stepDone: {
                                                            BigInteger operand;
                                                            advanced: {
                                                                compared: {
                                                                    IllegalArgumentException problem;
                                                                    try {
                                                                        // After each step, residue is first compared with
                                                                        // predecessor; a match sets sawPredecessor and stops
                                                                        // stepping, and the round passes below.
                                                                        BigInteger subject = residue;
                                                                        Object[] stepArgs = ReflectionLookup.pack(predecessor);
                                                                        Method stepMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                                                        try {
                                                                            matched = ((Boolean) stepMethod.invoke(subject,
                                                                                    stepArgs)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException thrown) {
                                                                            throw thrown.getTargetException();
                                                                        }
                                                                        flagsSnapshot = flags;
                                                                        if (key < 0L) {
                                                                            break snapshotTaken;
                                                                        }
                                                                        if (flagsSnapshot != null) {
                                                                            break squaringDone;
                                                                        }
                                                                        if (flags != null) {
                                                                            break compared;
                                                                        }
                                                                    } catch (IllegalArgumentException thrown) {
                                                                        try {
                                                                            throw passThrough(thrown);
                                                                        } catch (IllegalArgumentException raised) {
                                                                            problem = raised;
                                                                            throw passThrough(problem);
                                                                        }
                                                                    }
                                                                    notMatched: {
                                                                        try {
                                                                            if (matched == 0) {
                                                                                break notMatched;
                                                                            }
                                                                        } catch (IllegalArgumentException thrown) {
                                                                            problem = thrown;
                                                                            throw passThrough(problem);
                                                                        }
                                                                        sawPredecessor = 1;
                                                                        try {
                                                                            if (key > 0L) {
                                                                                if (flags == null) {
                                                                                    stop = 1;
                                                                                    continue;
                                                                                }
                                                                                j.J(new int[2]);
                                                                            }
                                                                        } catch (IllegalArgumentException thrown) {
                                                                            throw passThrough(thrown);
                                                                        }
                                                                    }
                                                                    // No predecessor match: residue is tested against
                                                                    // the first static field instead. A match stops
                                                                    // stepping; otherwise previous takes residue, step
                                                                    // advances, and the outer step loop takes the next
                                                                    // step.
                                                                    try {
                                                                        if (key >= 0L) {
                                                                            operand = residue;
                                                                            if (flags == null) {
                                                                                Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key)
                                                                                        .get(null));
                                                                                Method stepMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                                                                BigInteger subject = operand;
                                                                                try {
                                                                                    matched = ((Boolean) stepMethod.invoke(subject,
                                                                                            stepArgs)).booleanValue() ? 1 : 0;
                                                                                    break compared;
                                                                                } catch (InvocationTargetException thrown) {
                                                                                    throw thrown.getTargetException();
                                                                                }
                                                                            }
                                                                            break advanced;
                                                                        }
                                                                        break stepDone;
                                                                    } catch (IllegalArgumentException thrown) {
                                                                        throw passThrough(thrown);
                                                                    }
                                                                }
                                                                // A first-field match sets stop = 1 before previous
                                                                // is updated, so previous still holds the residue
                                                                // from before the last step, which the result code
                                                                // relies on.
                                                                if (matched != 0) {
                                                                    stop = 1;
                                                                    continue;
                                                                }
                                                                operand = residue;
                                                            }
                                                            // previous holds the residue that was last tested
                                                            // without a match, so it trails residue by exactly
                                                            // one step at each comparison.
                                                            previous = operand;
                                                            step++;
                                                        }
                                                        // In the main flow this break leaves the inner loop
                                                        // so the outer step loop applies the next step.
                                                        if (flags != null) {
                                                            stop = 1;
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                    // Reached with stop = 1: matched is replaced by
                                                    // sawPredecessor, so only a predecessor match
                                                    // carries forward as a pass, while a first-field
                                                    // match or running out of steps leaves 0.
                                                    if (key < 0L) {
                                                        stop = 0;
                                                        continue;
                                                    }
                                                    matched = sawPredecessor;
                                                }
                                                try {
                                                    flagsSnapshot = flags;
                                                } catch (IllegalArgumentException problem) {
                                                    issue = problem;
                                                    break checkFailed;
                                                }
                                            }
                                            IllegalArgumentException problem;
                                            matchChecked: {
                                                matchRefreshed: {
                                                    try {
                                                        // A carried predecessor match passes the round;
                                                        // otherwise residue is tested against the first
                                                        // field once more to choose the result path below.
                                                        if (key <= 0L) {
                                                            break matchChecked;
                                                        }
                                                        if (flagsSnapshot != null) {
                                                            break matchRefreshed;
                                                        }
                                                        if (matched != 0) {
                                                            break passed;
                                                        }
                                                    } catch (IllegalArgumentException thrown) {
                                                        issue = thrown;
                                                        break checkFailed;
                                                    }
                                                    try {
                                                        BigInteger operand = residue;
                                                        Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key).get(null));
                                                        Method stepMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                                        try {
                                                            matched = ((Boolean) stepMethod.invoke(operand, stepArgs))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException thrown) {
                                                            throw thrown.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException thrown) {
                                                        fault = thrown;
                                                        throw passThrough(fault);
                                                    }
                                                }
                                                try {
                                                    flagsSnapshot = flags;
                                                } catch (IllegalArgumentException thrown) {
                                                    problem = thrown;
                                                    throw passThrough(problem);
                                                }
                                            }
                                            Object outcome;
                                            InvocationTargetException thrown;
                                            resultReady: {
                                                factorFound: {
                                                    gcdComputed: {
                                                        lastSquared: {
                                                            try {
                                                                // Result path for a round that did not pass. If
                                                                // residue did not match the first field, one more
                                                                // step is tried, and previous moves to that stepped
                                                                // value unless it matches.
                                                                if (flagsSnapshot != null) {
                                                                    break gcdComputed;
                                                                }
                                                                if (matched != 0) {
                                                                    break lastSquared;
                                                                }
                                                            } catch (IllegalArgumentException raised) {
                                                                problem = raised;
                                                                throw passThrough(problem);
                                                            }
                                                            previous = residue;
                                                            BigInteger operand = residue;
                                                            Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8221326189297514198L, key).get(null),
                                                                    modulus);
                                                            Method stepMethod = ReflectionLookup.resolveMethod(-8380866882955266237L, key);
                                                            BigInteger subject;
                                                            try {
                                                                subject = (BigInteger) stepMethod.invoke(operand, stepArgs);
                                                            } catch (InvocationTargetException raised) {
                                                                throw raised.getTargetException();
                                                            }
                                                            try {
                                                                Object[] nextArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key)
                                                                        .get(null));
                                                                Method nextMethod = ReflectionLookup.resolveMethod(-8376989971591845877L, key);
                                                                try {
                                                                    matched = ((Boolean) nextMethod.invoke(subject,
                                                                            nextArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException raised) {
                                                                    throw raised.getTargetException();
                                                                }
                                                                if (flags != null) {
                                                                    break gcdComputed;
                                                                }
                                                                if (matched == 0) {
                                                                    previous = subject;
                                                                }
                                                            } catch (IllegalArgumentException raised) {
                                                                throw passThrough(raised);
                                                            }
                                                        }
                                                        // outcome comes from previous through two calls: the
                                                        // one-argument method that produced predecessor,
                                                        // given the first field, then the witness method
                                                        // given modulus.
                                                        BigInteger operand = previous;
                                                        Object[] stepArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key).get(null));
                                                        Method stepMethod = ReflectionLookup.resolveMethod(-8333532057479629409L, key);
                                                        Object remainder;
                                                        try {
                                                            remainder = stepMethod.invoke(operand, stepArgs);
                                                        } catch (InvocationTargetException raised) {
                                                            throw raised.getTargetException();
                                                        }
                                                        Object[] nextArgs = ReflectionLookup.pack(modulus);
                                                        Method nextMethod = ReflectionLookup.resolveMethod(-8243626169146244914L, key);
                                                        try {
                                                            power = (BigInteger) nextMethod.invoke(remainder, nextArgs);
                                                        } catch (InvocationTargetException raised) {
                                                            throw raised.getTargetException();
                                                        }
                                                        try {
                                                            outcome = power;
                                                            // With key <= 0 outcome is returned as is, without
                                                            // the comparison or the factory.
                                                            if (key <= 0L) {
                                                                break resultReady;
                                                            }
                                                            if (flags != null) {
                                                                break factorFound;
                                                            }
                                                            // The int comparison of outcome with the first field
                                                            // picks how the test ends: 0 or less returns a
                                                            // static no-argument result, and above 0 returns the
                                                            // static factory applied to outcome.
                                                            Object[] compareArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-8243764263295665469L, key).get(null));
                                                            Method compareMethod = ReflectionLookup.resolveMethod(-8376788466733157779L, key);
                                                            Object receiver = outcome;
                                                            try {
                                                                matched = (Integer) compareMethod.invoke(receiver, compareArgs);
                                                            } catch (InvocationTargetException raised) {
                                                                throw raised.getTargetException();
                                                            }
                                                        } catch (IllegalArgumentException raised) {
                                                            throw passThrough(raised);
                                                        }
                                                    }
                                                    if (matched <= 0) {
                                                        Object[] stepArgs = ReflectionLookup.packEmpty();
                                                        // A different static no-argument method id from the
                                                        // one used on success, so this ending yields a
                                                        // distinct result.
                                                        Method stepMethod = ReflectionLookup.resolveMethod(-8243492877985538302L, key);
                                                        try {
                                                            return (v) stepMethod.invoke(null, stepArgs);
                                                        } catch (InvocationTargetException raised) {
                                                            throw raised.getTargetException();
                                                        }
                                                    }
                                                    outcome = power;
                                                }
                                                Object[] stepArgs = ReflectionLookup.pack(outcome);
                                                // The same static factory used for the early exits
                                                // wraps outcome; its result is returned just below.
                                                Method stepMethod = ReflectionLookup.resolveMethod(-8243782152475610986L, key);
                                                try {
                                                    outcome = stepMethod.invoke(null, stepArgs);
                                                } catch (InvocationTargetException raised) {
                                                    thrown = raised;
                                                    throw thrown.getTargetException();
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                return (v) outcome;
                                            } catch (InvocationTargetException raised) {
                                                thrown = raised;
                                            }
                                            throw thrown.getTargetException();
                                        }
                                        try {
                                            // Rethrows the IllegalArgumentException captured in
                                            // checkFailed, unchanged.
                                            throw passThrough(issue);
                                        } catch (IllegalArgumentException problem) {
                                            fault = problem;
                                        }
                                        throw passThrough(fault);
                                    }
                                }
                            }
                            try {
                                // Rethrows the IllegalArgumentException captured in failed,
                                // unchanged.
                                throw passThrough(cause);
                            } catch (IllegalArgumentException issue) {
                                wrapped = issue;
                            }
                            throw passThrough(wrapped);
                        }
                        // Only a passed round reaches this increment; roundLoop then continues
                        // while flags is null.
                        index++;
                    }
                    flagsCopy = flags;
                }
                // With flags null the next round starts; otherwise finished is set and the inner
                // loop makes the final call.
                if (flagsCopy == null) {
                    continue roundLoop;
                }
                finished = 1;
            }
            break;
        }
        // Reached after a draw throws: the draw's own exception is rethrown without its reflective
        // wrapper.
        throw error.getTargetException();
    }

    // Throws IllegalArgumentException naming the argument when the value is null or too small.
    private static void J(long key, BigInteger value, String name) throws Throwable {
        j[] flags = v.J_3();
        IllegalArgumentException error;
        rejected: {
            IllegalArgumentException cause;
            IllegalArgumentException wrapped;
            failed: {
                BigInteger number;
                Object[] args;
                prepared: {
                    try {
                        // With key < 0 the null check is skipped and flags, not an empty argument
                        // array, becomes the argument array of the first measuring call.
                        number = value;
                        args = flags;
                        if (key < 0L) {
                            break prepared;
                        }
                        if (args == null) {
                            // Null is rejected before any reflective call; with non-null flags
                            // this check is skipped.
                            if (number == null) {
                                break rejected;
                            }
                            number = value;
                        }
                    } catch (IllegalArgumentException issue) {
                        throw passThrough(issue);
                    }
                    try {
                        args = ReflectionLookup.packEmpty();
                    } catch (IllegalArgumentException issue) {
                        cause = issue;
                        break failed;
                    }
                }
                int size;
                int minimum;
                measured: {
                    try {
                        // First measurement: an int method on value. In the main flow a result
                        // below 1, for example 0, is rejected.
                        Method method = ReflectionLookup.resolveMethod(3848831455343479464L, key);
                        BigInteger target = number;
                        Object[] callArgs = args;
                        try {
                            size = (Integer) method.invoke(target, callArgs);
                        } catch (InvocationTargetException issue) {
                            throw issue.getTargetException();
                        }
                        minimum = 1;
                        // With key <= 0 or non-null flags, only the first measurement runs, and it
                        // is compared against minimum 1 below.
                        if (key <= 0L || flags != null) {
                            break measured;
                        }
                        if (size < minimum) {
                            break rejected;
                        }
                    } catch (IllegalArgumentException issue) {
                        cause = issue;
                        break failed;
                    }
                    try {
                        Object[] callArgs = ReflectionLookup.packEmpty();
                        // Second measurement: another int method on value must reach 2; for
                        // example, a result of 1 is rejected even though the first check passed.
                        Method method = ReflectionLookup.resolveMethod(3638577009053289487L, key);
                        try {
                            size = (Integer) method.invoke(value, callArgs);
                            minimum = 2;
                        } catch (InvocationTargetException issue) {
                            throw issue.getTargetException();
                        }
                    } catch (IllegalArgumentException issue) {
                        wrapped = issue;
                        throw passThrough(wrapped);
                    }
                }
                try {
                    // Shared final comparison for whichever measurement ran last; passing it
                    // returns normally.
                    if (size < minimum) {
                        break rejected;
                    }
                    return;
                } catch (IllegalArgumentException issue) {
                    error = issue;
                    throw passThrough(error);
                }
            }
            try {
                throw passThrough(cause);
            } catch (IllegalArgumentException issue) {
                wrapped = issue;
            }
            throw passThrough(wrapped);
        }
        try {
            // The message is name followed by a decoded suffix; the "" + name form turns a null
            // name into the text null instead of throwing.
            throw new IllegalArgumentException("" + name + decode(657053910 + (char) -30970, -657053910 - 31902, (int) key));
        } catch (IllegalArgumentException cause) {
            error = cause;
        }
        throw passThrough(error);
    }

    /**
     * Returns its argument, so throw passThrough(e) rethrows the same exception object with the
     * stack trace it got when it was created.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException ex) {
        return ex;
    }

    // Decodes an entry of the string table once and caches the result.
    private static String decode(int id, int seed, int key) {
        // slot mixes the caller's id with the low 32 bits of its key and a fixed constant, keeping
        // 16 bits; only results 0 to 3 index the four-entry tables, so each id must stay paired
        // with the key its callers pass.
        int slot = (id ^ key ^ 0x6ec9) & 0xffff;
        // Cache hit: an already decoded slot is returned as is, whatever seed and key the current
        // call passes.
        if (DECODED_STRINGS[slot] == null) {
            char[] chars = ENCODED_STRINGS[slot].toCharArray();
            int shift;
            // The low byte of the first encoded char selects an offset from a fixed table; values
            // 0 to 254 have their own case and 255 takes the default.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 246;
                    break;
                case 1:
                    shift = 201;
                    break;
                case 2:
                    shift = 159;
                    break;
                case 3:
                    shift = 102;
                    break;
                case 4:
                    shift = 120;
                    break;
                case 5:
                    shift = 100;
                    break;
                case 6:
                    shift = 161;
                    break;
                case 7:
                    shift = 236;
                    break;
                case 8:
                    shift = 178;
                    break;
                case 9:
                    shift = 69;
                    break;
                case 10:
                    shift = 10;
                    break;
                case 11:
                    shift = 5;
                    break;
                case 12:
                    shift = 116;
                    break;
                case 13:
                    shift = 126;
                    break;
                case 14:
                    shift = 208;
                    break;
                case 15:
                    shift = 53;
                    break;
                case 16:
                    shift = 195;
                    break;
                case 17:
                    shift = 94;
                    break;
                case 18:
                    shift = 104;
                    break;
                case 19:
                    shift = 173;
                    break;
                case 20:
                    shift = 115;
                    break;
                case 21:
                    shift = 214;
                    break;
                case 22:
                    shift = 244;
                    break;
                case 23:
                    shift = 80;
                    break;
                case 24:
                    shift = 111;
                    break;
                case 25:
                    shift = 248;
                    break;
                case 26:
                    shift = 232;
                    break;
                case 27:
                    shift = 134;
                    break;
                case 28:
                    shift = 167;
                    break;
                case 29:
                    shift = 81;
                    break;
                case 30:
                    shift = 164;
                    break;
                case 31:
                    shift = 11;
                    break;
                case 32:
                    shift = 203;
                    break;
                case 33:
                    shift = 186;
                    break;
                case 34:
                    shift = 57;
                    break;
                case 35:
                    shift = 55;
                    break;
                case 36:
                    shift = 181;
                    break;
                case 37:
                    shift = 19;
                    break;
                case 38:
                    shift = 9;
                    break;
                case 39:
                    shift = 84;
                    break;
                case 40:
                    shift = 194;
                    break;
                case 41:
                    shift = 48;
                    break;
                case 42:
                    shift = 230;
                    break;
                case 43:
                    shift = 175;
                    break;
                case 44:
                    shift = 12;
                    break;
                case 45:
                    shift = 14;
                    break;
                case 46:
                    shift = 221;
                    break;
                case 47:
                    shift = 67;
                    break;
                case 48:
                    shift = 207;
                    break;
                case 49:
                    shift = 211;
                    break;
                case 50:
                    shift = 158;
                    break;
                case 51:
                    shift = 66;
                    break;
                case 52:
                    shift = 205;
                    break;
                case 53:
                    shift = 239;
                    break;
                case 54:
                    shift = 26;
                    break;
                case 55:
                    shift = 219;
                    break;
                case 56:
                    shift = 78;
                    break;
                case 57:
                    shift = 196;
                    break;
                case 58:
                    shift = 109;
                    break;
                case 59:
                    shift = 127;
                    break;
                case 60:
                    shift = 68;
                    break;
                case 61:
                    shift = 63;
                    break;
                case 62:
                    shift = 213;
                    break;
                case 63:
                    shift = 171;
                    break;
                case 64:
                    shift = 197;
                    break;
                case 65:
                    shift = 227;
                    break;
                case 66:
                    shift = 177;
                    break;
                case 67:
                    shift = 220;
                    break;
                case 68:
                    shift = 130;
                    break;
                case 69:
                    shift = 113;
                    break;
                case 70:
                    shift = 179;
                    break;
                case 71:
                    shift = 65;
                    break;
                case 72:
                    shift = 229;
                    break;
                case 73:
                    shift = 202;
                    break;
                case 74:
                    shift = 85;
                    break;
                case 75:
                    shift = 192;
                    break;
                case 76:
                    shift = 23;
                    break;
                case 77:
                    shift = 199;
                    break;
                case 78:
                    shift = 18;
                    break;
                case 79:
                    shift = 172;
                    break;
                case 80:
                    shift = 107;
                    break;
                case 81:
                    shift = 209;
                    break;
                case 82:
                    shift = 7;
                    break;
                case 83:
                    shift = 238;
                    break;
                case 84:
                    shift = 39;
                    break;
                case 85:
                    shift = 6;
                    break;
                case 86:
                    shift = 133;
                    break;
                case 87:
                    shift = 47;
                    break;
                case 88:
                    shift = 105;
                    break;
                case 89:
                    shift = 108;
                    break;
                case 90:
                    shift = 82;
                    break;
                case 91:
                    shift = 24;
                    break;
                case 92:
                    shift = 138;
                    break;
                case 93:
                    shift = 183;
                    break;
                case 94:
                    shift = 143;
                    break;
                case 95:
                    shift = 189;
                    break;
                case 96:
                    shift = 21;
                    break;
                case 97:
                    shift = 83;
                    break;
                case 98:
                    shift = 17;
                    break;
                case 99:
                    shift = 20;
                    break;
                case 100:
                    shift = 241;
                    break;
                case 101:
                    shift = 121;
                    break;
                case 102:
                    shift = 193;
                    break;
                case 103:
                    shift = 151;
                    break;
                case 104:
                    shift = 169;
                    break;
                case 105:
                    shift = 223;
                    break;
                case 106:
                    shift = 247;
                    break;
                case 107:
                    shift = 89;
                    break;
                case 108:
                    shift = 149;
                    break;
                case 109:
                    shift = 129;
                    break;
                case 110:
                    shift = 96;
                    break;
                case 111:
                    shift = 215;
                    break;
                case 112:
                    shift = 234;
                    break;
                case 113:
                    shift = 101;
                    break;
                case 114:
                    shift = 112;
                    break;
                case 115:
                    shift = 217;
                    break;
                case 116:
                    shift = 190;
                    break;
                case 117:
                    shift = 37;
                    break;
                case 118:
                    shift = 153;
                    break;
                case 119:
                    shift = 32;
                    break;
                case 120:
                    shift = 200;
                    break;
                case 121:
                    shift = 50;
                    break;
                case 122:
                    shift = 41;
                    break;
                case 123:
                    shift = 233;
                    break;
                case 124:
                    shift = 191;
                    break;
                case 125:
                    shift = 54;
                    break;
                case 126:
                    shift = 74;
                    break;
                case 127:
                    shift = 148;
                    break;
                case 128:
                    shift = 51;
                    break;
                case 129:
                    shift = 144;
                    break;
                case 130:
                    shift = 128;
                    break;
                case 131:
                    shift = 42;
                    break;
                case 132:
                    shift = 52;
                    break;
                case 133:
                    shift = 75;
                    break;
                case 134:
                    shift = 91;
                    break;
                case 135:
                    shift = 110;
                    break;
                case 136:
                    shift = 162;
                    break;
                case 137:
                    shift = 30;
                    break;
                case 138:
                    shift = 13;
                    break;
                case 139:
                    shift = 184;
                    break;
                case 140:
                    shift = 29;
                    break;
                case 141:
                    shift = 76;
                    break;
                case 142:
                    shift = 60;
                    break;
                case 143:
                    shift = 56;
                    break;
                case 144:
                    shift = 35;
                    break;
                case 145:
                    shift = 228;
                    break;
                case 146:
                    shift = 61;
                    break;
                case 147:
                    shift = 40;
                    break;
                case 148:
                    shift = 243;
                    break;
                case 149:
                    shift = 166;
                    break;
                case 150:
                    shift = 137;
                    break;
                case 151:
                    shift = 103;
                    break;
                case 152:
                    shift = 118;
                    break;
                case 153:
                    shift = 170;
                    break;
                case 154:
                    shift = 0;
                    break;
                case 155:
                    shift = 156;
                    break;
                case 156:
                    shift = 8;
                    break;
                case 157:
                    shift = 38;
                    break;
                case 158:
                    shift = 3;
                    break;
                case 159:
                    shift = 31;
                    break;
                case 160:
                    shift = 71;
                    break;
                case 161:
                    shift = 34;
                    break;
                case 162:
                    shift = 93;
                    break;
                case 163:
                    shift = 70;
                    break;
                case 164:
                    shift = 2;
                    break;
                case 165:
                    shift = 64;
                    break;
                case 166:
                    shift = 224;
                    break;
                case 167:
                    shift = 33;
                    break;
                case 168:
                    shift = 154;
                    break;
                case 169:
                    shift = 174;
                    break;
                case 170:
                    shift = 250;
                    break;
                case 171:
                    shift = 28;
                    break;
                case 172:
                    shift = 72;
                    break;
                case 173:
                    shift = 150;
                    break;
                case 174:
                    shift = 25;
                    break;
                case 175:
                    shift = 157;
                    break;
                case 176:
                    shift = 249;
                    break;
                case 177:
                    shift = 122;
                    break;
                case 178:
                    shift = 1;
                    break;
                case 179:
                    shift = 212;
                    break;
                case 180:
                    shift = 106;
                    break;
                case 181:
                    shift = 235;
                    break;
                case 182:
                    shift = 15;
                    break;
                case 183:
                    shift = 49;
                    break;
                case 184:
                    shift = 95;
                    break;
                case 185:
                    shift = 252;
                    break;
                case 186:
                    shift = 140;
                    break;
                case 187:
                    shift = 152;
                    break;
                case 188:
                    shift = 145;
                    break;
                case 189:
                    shift = 204;
                    break;
                case 190:
                    shift = 79;
                    break;
                case 191:
                    shift = 88;
                    break;
                case 192:
                    shift = 180;
                    break;
                case 193:
                    shift = 245;
                    break;
                case 194:
                    shift = 92;
                    break;
                case 195:
                    shift = 98;
                    break;
                case 196:
                    shift = 187;
                    break;
                case 197:
                    shift = 206;
                    break;
                case 198:
                    shift = 216;
                    break;
                case 199:
                    shift = 117;
                    break;
                case 200:
                    shift = 131;
                    break;
                case 201:
                    shift = 123;
                    break;
                case 202:
                    shift = 155;
                    break;
                case 203:
                    shift = 46;
                    break;
                case 204:
                    shift = 124;
                    break;
                case 205:
                    shift = 225;
                    break;
                case 206:
                    shift = 240;
                    break;
                case 207:
                    shift = 182;
                    break;
                case 208:
                    shift = 142;
                    break;
                case 209:
                    shift = 255;
                    break;
                case 210:
                    shift = 4;
                    break;
                case 211:
                    shift = 114;
                    break;
                case 212:
                    shift = 185;
                    break;
                case 213:
                    shift = 198;
                    break;
                case 214:
                    shift = 132;
                    break;
                case 215:
                    shift = 222;
                    break;
                case 216:
                    shift = 160;
                    break;
                case 217:
                    shift = 231;
                    break;
                case 218:
                    shift = 87;
                    break;
                case 219:
                    shift = 253;
                    break;
                case 220:
                    shift = 135;
                    break;
                case 221:
                    shift = 73;
                    break;
                case 222:
                    shift = 58;
                    break;
                case 223:
                    shift = 251;
                    break;
                case 224:
                    shift = 16;
                    break;
                case 225:
                    shift = 36;
                    break;
                case 226:
                    shift = 136;
                    break;
                case 227:
                    shift = 165;
                    break;
                case 228:
                    shift = 237;
                    break;
                case 229:
                    shift = 176;
                    break;
                case 230:
                    shift = 254;
                    break;
                case 231:
                    shift = 125;
                    break;
                case 232:
                    shift = 62;
                    break;
                case 233:
                    shift = 44;
                    break;
                case 234:
                    shift = 86;
                    break;
                case 235:
                    shift = 226;
                    break;
                case 236:
                    shift = 90;
                    break;
                case 237:
                    shift = 168;
                    break;
                case 238:
                    shift = 242;
                    break;
                case 239:
                    shift = 141;
                    break;
                case 240:
                    shift = 139;
                    break;
                case 241:
                    shift = 146;
                    break;
                case 242:
                    shift = 77;
                    break;
                case 243:
                    shift = 163;
                    break;
                case 244:
                    shift = 97;
                    break;
                case 245:
                    shift = 210;
                    break;
                case 246:
                    shift = 45;
                    break;
                case 247:
                    shift = 188;
                    break;
                case 248:
                    shift = 22;
                    break;
                case 249:
                    shift = 99;
                    break;
                case 250:
                    shift = 218;
                    break;
                case 251:
                    shift = 27;
                    break;
                case 252:
                    shift = 147;
                    break;
                case 253:
                    shift = 59;
                    break;
                case 254:
                    shift = 119;
                    break;
                default:
                    shift = 43;
                    break;
            }
            int offset = shift;
            int mixed;
            // evenKey starts as the low byte of seed ^ key minus the offset, wrapped into 0 to
            // 255; for example, a low byte of 10 with offset 20 gives -10, then 246.
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey is built the same way from bits 8 to 15 of seed ^ key.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, so each output depends on every
            // earlier output of the same parity.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int index = position;
                char ch = chars[index];
                if (parity == 0) {
                    chars[index] = (char) (ch ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just written, then masked back to a byte; for example, key 1
                    // rotates to 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[index] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned and cached; later calls for this slot return this same instance.
            DECODED_STRINGS[slot] = new String(chars).intern();
        }
        return DECODED_STRINGS[slot];
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
     * thrown without being declared or wrapped. The method never returns, and its RuntimeException
     * return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
