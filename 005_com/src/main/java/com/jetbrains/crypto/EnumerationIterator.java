/*
 * Adapts an Enumeration to the Iterator interface. Each call reads the wrapped enumeration through
 * a field resolved by ReflectionLookup, then forwards hasNext to hasMoreElements and next to
 * nextElement; remove keeps the Iterator default.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.util.Enumeration;
import java.util.Iterator;

class EnumerationIterator implements Iterator {
    final Enumeration enumeration;

    EnumerationIterator(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        try {
            return ((Enumeration) ReflectionLookup.resolveField(2838235704117978687L, 26286766432776L).get(this))
                    .hasMoreElements();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object next() {
        try {
            return ((Enumeration) ReflectionLookup.resolveField(-159850521152471916L, 140126732941475L).get(this))
                    .nextElement();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased at run time; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
