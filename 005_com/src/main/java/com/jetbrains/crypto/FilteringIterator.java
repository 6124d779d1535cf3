/*
 * Wraps an iterator and yields only the elements a predicate accepts, reading and writing its own
 * fields through ReflectionLookup lookups keyed by a seed. hasNext and next share a one-element
 * look-ahead made of a pending flag and the buffered value. When nothing is pending, both invoke
 * advance reflectively, which clears the buffer and pulls input elements until one passes the
 * predicate and is stored. next clears the buffer again in a finally block, so a stored value is
 * not handed out by a second next call.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * An iterator over an input iterator which returns elements that match the
 * supplied predicate.
 */
class FilteringIterator implements Iterator {
    private Object nextValue;
    private boolean pending;
    final Iterator iterator;
    final Predicate predicate;

    /**
     * Creates a new filtering iterator over the given iterator.
     * @param iterator the input iterator
     * @param seed the key used to resolve the fields
     * @param predicate the predicate elements must match
     */
    FilteringIterator(Iterator iterator, long seed, Predicate predicate) {
        // The constructor keeps both references and starts with no value pending, so the first
        // hasNext or next call triggers advance.
        try {
            this.iterator = iterator;
            this.predicate = predicate;
            ReflectionLookup.resolveField(6092591396893914895L, seed).set(this, null);
            ReflectionLookup.resolveField(6092648390296187025L, seed).setBoolean(this, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void advance(short seedHigh, int seedMid, int seedLow) {
        try {
            // Rebuilds the 64-bit seed with seedHigh in the top 16 bits, the low 32 bits of
            // seedMid in the middle and the low 16 bits of seedLow at the bottom; for example
            // parts 0x0001, 0x00000002 and 0x0003 give 0x0001000000020003.
            long seed = (long) seedHigh << 48 | (long) seedMid << 32 >>> 16 | (long) seedLow << 48 >>> 48;
            String marker = CertificateParseException.getMarker();
            // Clears the flag and value first, so if the input runs out without a match, hasNext
            // reports false and the buffered value is null.
            ReflectionLookup.resolveField(5398698980656393968L, seed).setBoolean(this, false);
            ReflectionLookup.resolveField(5398792208013486446L, seed).set(this, null);
            // The input iterator field is re-read on each check; the loop ends when input is
            // exhausted or returns once a matching element has been stored.
            while (((Iterator) ReflectionLookup.resolveField(5398890495314601196L, seed).get(this)).hasNext()) {
                Object element = ((Iterator) ReflectionLookup.resolveField(5398890495314601196L, seed).get(this)).next();
                while (true) {
                    String state;
                    done: {
                        rejected: {
                            Object value;
                            storeValue: {
                                accepted: {
                                    value = marker;
                                    // On the usual path, with a null marker and a positive
                                    // seedLow, each element is tested against the predicate before
                                    // anything is stored.
                                    if (seedLow <= 0) {
                                        break storeValue;
                                    }
                                    if (value != null) {
                                        break accepted;
                                    }
                                    if (!((Predicate) ReflectionLookup.resolveField(5399110058761778346L, seed)
                                            .get(this)).test(element)) {
                                        // A rejected element leaves the flag false; the inner loop
                                        // breaks and the outer loop moves on to the next input
                                        // element.
                                        break rejected;
                                    }
                                    // The flag is set before the value is stored; hasNext and next
                                    // read this flag to decide whether advance must run.
                                    ReflectionLookup.resolveField(5398698980656393968L, seed).setBoolean(this, true);
                                }
                                value = element;
                            }
                            ReflectionLookup.resolveField(5398792208013486446L, seed).set(this, value);
                            state = marker;
                            if (seedLow < 0) {
                                break done;
                            }
                            if (state == null) {
                                return;
                            }
                        }
                        state = marker;
                    }
                    if (state == null) {
                        break;
                    }
                    if (seedMid >= 0) {
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tests if there are more values. This method will advance the iterator
     * to the next input element that matches the predicate.
     * @return true when there are more values
     */
    @Override
    public boolean hasNext() {
        try {
            long seed = 137009345308884L;
            // Splits advanceSeed into the three parts advance takes: top 16 bits, middle 32 bits
            // and bottom 16 bits. The shifts in advance reassemble the same 64-bit value.
            long advanceSeed = seed ^ 0x99151b1e752L;
            int seedHigh = (int) (advanceSeed >>> 48);
            int seedMid = (int) (advanceSeed << 16 >>> 32);
            int seedLow = (int) (advanceSeed << 48 >>> 48);
            String marker = CertificateParseException.getMarker();
            boolean pending = ReflectionLookup.resolveField(-5927298342140229214L, seed).getBoolean(this);
            // With a non-null marker, the current flag is returned as is, without advancing.
            if (marker != null) {
                return pending;
            }
            // Advances only when nothing is pending, so repeated hasNext calls do not consume
            // further input elements.
            if (!pending) {
                Object[] args = ReflectionLookup.pack((short) seedHigh, seedMid, seedLow);
                Method method = ReflectionLookup.resolveMethod(-5927040174396469168L, seed);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    // advance runs reflectively, so its exceptions arrive wrapped in
                    // InvocationTargetException; unwrapping them lets callers see the original.
                    throw e.getTargetException();
                }
            }
            pending = ReflectionLookup.resolveField(-5927298342140229214L, seed).getBoolean(this);
            return pending;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the next value.
     * @return the next value
     * @throws java.util.NoSuchElementException when there are no more elements
     */
    @Override
    public Object next() {
        try {
            long seed = 65101249507942L;
            long advanceSeed = seed ^ 0x4e3f3833bde0L;
            int seedHigh = (int) (advanceSeed >>> 48);
            int seedMid = (int) (advanceSeed << 16 >>> 32);
            int seedLow = (int) (advanceSeed << 48 >>> 48);
            String marker = CertificateParseException.getMarker();
            try {
                if (marker != null) {
                    return this;
                }
                // If hasNext has not already buffered a value, advance runs here. If the flag is
                // still false afterwards, the input held no further match.
                if (!ReflectionLookup.resolveField(-645063535994727664L, seed).getBoolean(this)) {
                    Object[] args = ReflectionLookup.pack((short) seedHigh, seedMid, seedLow);
                    Method method = ReflectionLookup.resolveMethod(-644951585077376286L, seed);
                    try {
                        method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!ReflectionLookup.resolveField(-645063535994727664L, seed).getBoolean(this)) {
                        throw new NoSuchElementException();
                    }
                }
                return ReflectionLookup.resolveField(-645119929729035122L, seed).get(this);
            } finally {
                // the pending value is consumed whether or not it was returned
                ReflectionLookup.resolveField(-645063535994727664L, seed).setBoolean(this, false);
                ReflectionLookup.resolveField(-645119929729035122L, seed).set(this, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same unchecked rethrow helper used throughout these classes.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
