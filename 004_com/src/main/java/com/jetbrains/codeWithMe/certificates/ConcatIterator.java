/*
 * Joins two iterators into one read-only iterator. hasNext and next read Iterator fields of this
 * object through ReflectionLookup by numeric id. A flag read from CertificateVerifier at the start
 * of each call picks the path. On the full path, the first resolved iterator is used until it
 * reports no element, and then the second one is used.
 */
package com.jetbrains.codeWithMe.certificates;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.util.Iterator;

class ConcatIterator extends ReadOnlyIterator {

    final Iterator first;
    final Iterator second;

    ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean hasNext() {
        try {
            // The flag is read once per call, so the branch taken is fixed for the rest of the
            // call.
            boolean enabled = CertificateVerifier.isEnabled();
            try {
                boolean hasNext = ((Iterator) ReflectionLookup.resolveField(5692336913160051923L, 101036755798967L).get(this)).hasNext();
                if (!enabled) {
                    return hasNext;
                }
                // With the flag set, a true answer from the first resolved iterator ends the call.
                // Only a false answer leads to the second lookup, so a first iterator with one
                // element left returns true without touching the second.
                if (hasNext) {
                    return true;
                }
                hasNext = ((Iterator) ReflectionLookup.resolveField(5692537890509107618L, 101036755798967L).get(this)).hasNext();
                if (!enabled) {
                    return hasNext;
                }
                return hasNext;
            } catch (RuntimeException ex) {
                // unwrap returns its argument unchanged, so the same RuntimeException object is
                // thrown again.
                throw unwrap(ex);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public Object next() {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            try {
                Iterator iterator = (Iterator) ReflectionLookup.resolveField(380903189967132517L, 97624380276737L).get(this);
                if (!disabled) {
                    if (iterator.hasNext()) {
                        return ((Iterator) ReflectionLookup.resolveField(380903189967132517L, 97624380276737L).get(this)).next();
                    }
                    // This is reached only after the first resolved iterator reports no element.
                    // If the second is also exhausted, its own next call decides what is thrown.
                    iterator = (Iterator) ReflectionLookup.resolveField(381106263260232212L, 97624380276737L).get(this);
                }
                return iterator.next();
            } catch (RuntimeException ex) {
                throw unwrap(ex);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static RuntimeException unwrap(RuntimeException wrapper) {
        return wrapper;
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked ones included, leave a
     * method that declares none. The RuntimeException return type lets callers write throw
     * rethrow(ex), so the compiler sees that path end.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
