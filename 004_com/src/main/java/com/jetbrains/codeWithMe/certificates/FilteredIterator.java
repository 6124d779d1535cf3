/*
 * Yields from a source iterator only the elements a predicate accepts, always one element ahead. A
 * private helper, called reflectively, pulls source elements until one passes, stores it in an
 * object field and sets a boolean field marking it ready. hasNext runs the helper only when
 * nothing is ready. next hands the stored element out and clears both fields, so the following
 * call looks ahead again. All field and method access goes through ReflectionLookup ids, and flags
 * read from CertificateVerifier choose shorter paths.
 */
package com.jetbrains.codeWithMe.certificates;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

class FilteredIterator extends ReadOnlyIterator {

    final Iterator it;
    final Predicate predicate;
    private Object pending;
    private boolean found;

    FilteredIterator(Iterator it, Predicate predicate) {
        this.it = it;
        this.predicate = predicate;
        try {
            // The iterator starts with nothing looked ahead: the object field is null and the
            // boolean field is false, so the first hasNext or next call runs the helper.
            ReflectionLookup.resolveField(1265463012999698393L, 111889506112709L).set(this, null);
            ReflectionLookup.resolveField(1265391295028952811L, 111889506112709L).setBoolean(this, false);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean hasNext() {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            try {
                boolean ready = ReflectionLookup.resolveField(8482435870122580691L, 102347340935421L).getBoolean(this);
                if (disabled) {
                    return ready;
                }
                if (!ready) {
                    // The looked-up method takes no arguments, so an empty argument array is
                    // passed.
                    Object[] args = ReflectionLookup.packEmpty();
                    Method advance = ReflectionLookup.resolveMethod(8482080692729804992L, 102347340935421L);
                    try {
                        advance.invoke(this, args);
                    } catch (InvocationTargetException ex) {
                        // This unwraps the reflective wrapper, so the caller sees the exception
                        // the helper itself threw.
                        throw ex.getTargetException();
                    }
                }
            } catch (NoSuchElementException ex) {
                throw unwrap(ex);
            }
            // The field is read again after the helper ran. It is true only if an accepted element
            // was found, and false once the source is used up.
            return ReflectionLookup.resolveField(8482435870122580691L, 102347340935421L).getBoolean(this);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public Object next() {
        try {
            boolean enabled = CertificateVerifier.isEnabled();
            try {
                if (!enabled) {
                    // When the flag is not set, the iterator object itself is returned. The
                    // finally block still runs and clears both fields.
                    return this;
                }
                if (!ReflectionLookup.resolveField(-3275941586942378515L, 126535122606019L).getBoolean(this)) {
                    Object[] args = ReflectionLookup.packEmpty();
                    Method advance = ReflectionLookup.resolveMethod(-3276287966620327938L, 126535122606019L);
                    try {
                        advance.invoke(this, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (!enabled) {
                        return this;
                    }
                    // Still false after the helper means the source ran out with no accepted
                    // element, so next throws NoSuchElementException as the Iterator contract
                    // requires.
                    if (!ReflectionLookup.resolveField(-3275941586942378515L, 126535122606019L).getBoolean(this)) {
                        throw new NoSuchElementException();
                    }
                }
                // The return value is taken before the finally block runs, so clearing the field
                // below does not change what the caller gets.
                return ReflectionLookup.resolveField(-3275870436043074337L, 126535122606019L).get(this);
            } finally {
                // Clearing after every call, including one that throws, consumes the element. A
                // second next without a new match fetches again rather than repeating the element,
                // and the reference is dropped.
                ReflectionLookup.resolveField(-3275870436043074337L, 126535122606019L).set(this, null);
                ReflectionLookup.resolveField(-3275941586942378515L, 126535122606019L).setBoolean(this, false);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Invoked reflectively from hasNext and next.
    private void advance() {
        try {
            // The ready flag and the stored element are reset first, so an exhausted source leaves
            // nothing ready.
            ReflectionLookup.resolveField(4179242984997541531L, 88187800403125L).setBoolean(this, false);
            boolean disabled = CertificateVerifier.isDisabled();
            ReflectionLookup.resolveField(4179311936875151273L, 88187800403125L).set(this, null);
            while (((Iterator) ReflectionLookup.resolveField(4178777602094971322L, 88187800403125L).get(this)).hasNext()) {
                Object next = ((Iterator) ReflectionLookup.resolveField(4178777602094971322L, 88187800403125L).get(this)).next();
                // When CertificateVerifier reports disabled, the first source element is stored
                // without a predicate test, and the boolean stays false.
                if (!disabled) {
                    if (!((Predicate) ReflectionLookup.resolveField(4179021116126438418L, 88187800403125L).get(this)).test(next)) {
                        // Rejected elements are dropped for good. For example, with a predicate
                        // accepting even numbers and a source of 1, 3, 4, one call consumes 1 and
                        // 3 and stores 4.
                        continue;
                    }
                    ReflectionLookup.resolveField(4179242984997541531L, 88187800403125L).setBoolean(this, true);
                }
                ReflectionLookup.resolveField(4179311936875151273L, 88187800403125L).set(this, next);
                return;
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns its argument unchanged, so the same exception is thrown again.
     */
    private static NoSuchElementException unwrap(NoSuchElementException wrapper) {
        return wrapper;
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
