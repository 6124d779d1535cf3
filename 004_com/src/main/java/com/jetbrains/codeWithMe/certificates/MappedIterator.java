/*
 * Applies a function lazily to each element of a source iterator. hasNext passes straight through
 * to an Iterator field read by id through ReflectionLookup. next reads a Function field and the
 * Iterator field the same way and maps one element per call.
 */
package com.jetbrains.codeWithMe.certificates;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.util.Iterator;
import java.util.function.Function;

class MappedIterator extends ReadOnlyIterator {

    final Iterator it;
    final Function mapper;

    MappedIterator(Iterator it, Function mapper) {
        this.it = it;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        try {
            return ((Iterator) ReflectionLookup.resolveField(-160354787163099915L, 139398829111436L).get(this)).hasNext();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @Override
    public Object next() {
        try {
            // The source element is fetched before the function runs, so an exhausted source
            // throws from its own next and the function is never called. Exceptions from either
            // pass through rethrow unchanged.
            return ((Function) ReflectionLookup.resolveField(-7664761383724429842L, 30165253329131L).get(this)).apply(((Iterator) ReflectionLookup.resolveField(-7664797208271043438L, 30165253329131L).get(this)).next());
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
