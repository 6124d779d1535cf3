/*
 * Builds concatenated, mapped, filtered and flattened views over iterables and iterators. The
 * Iterable variants may check for empty input up front and return an empty list or one of the
 * inputs directly. Otherwise they return a lambda whose iterator() call takes fresh iterators from
 * the sources and passes them to a static method looked up by numeric id. The Iterator variants
 * wrap their argument in one of the iterator classes. Several methods first read a
 * CertificateVerifier flag that selects a shorter path.
 */
package com.jetbrains.codeWithMe.certificates;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Predicate;

public class Iterators {

    /**
     * Only collections are inspected. Null counts as empty, and any other Iterable counts as
     * non-empty without being iterated: an empty ArrayList gives true, while a lambda Iterable
     * with no elements gives false. When CertificateVerifier reports disabled, the answer is only
     * whether the argument is a Collection.
     */
    public static <T> boolean isEmpty2(Iterable<T> iterable) {
        boolean disabled = CertificateVerifier.isDisabled();
        if (!disabled && iterable == null) {
            return true;
        }
        boolean isCollection = iterable instanceof Collection;
        if (disabled) {
            return isCollection;
        }
        if (!isCollection) {
            return false;
        }
        return ((Collection) iterable).isEmpty();
    }

    /**
     * Empty inputs are cut short so no wrapper is built. With an empty first, the result is the
     * second or an empty list; with an empty second, it is the first itself. Only two non-empty
     * inputs get a lazy Iterable.
     */
    public static <T> Iterable<T> concat(Iterable<? extends T> first, Iterable<? extends T> second) {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            // Holds the emptiness of first when disabled, otherwise of second
            boolean empty = (Boolean) invokeStatic(-6405758907766430815L, 126893560603228L, ReflectionLookup.pack(first));
            if (!disabled) {
                if (empty) {
                    boolean secondEmpty = (Boolean) invokeStatic(-6405758907766430815L, 126893560603228L, ReflectionLookup.pack(second));
                    return secondEmpty ? Collections.emptyList() : (Iterable<T>) second;
                }
                empty = (Boolean) invokeStatic(-6405758907766430815L, 126893560603228L, ReflectionLookup.pack(second));
            }
            if (empty) {
                return (Iterable<T>) first;
            }
            // Each iterator() call asks both sources for new iterators, so the result can be
            // iterated again as long as the sources allow it.
            Iterable<T> returning = () -> {
                try {
                    return (Iterator<T>) invokeStatic(5595580053697495654L, 72730888325359L, ReflectionLookup.pack(first.iterator(), second.iterator()));
                } catch (Throwable ex) {
                    throw rethrow(ex);
                }
            };
            return returning;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static <T> Iterator<T> concat(Iterator<? extends T> first, Iterator<? extends T> second) {
        return new ConcatIterator(first, second);
    }

    /**
     * Wrapping is avoided where possible. An empty collection gives an empty list, and a
     * collection holding one Iterable returns that very Iterable. Two or more go to a static
     * method looked up by id.
     */
    public static <T> Iterable<T> concat(Collection<? extends Iterable<T>> list) {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            // Holds the emptiness flag when disabled, otherwise the size
            int count = list.isEmpty() ? 1 : 0;
            if (!disabled) {
                if (count != 0) {
                    return Collections.emptyList();
                }
                count = list.size();
            }
            if (count == 1) {
                return list.iterator().next();
            }
            return (Iterable<T>) invokeStatic(-2571025985552579033L, 107001190013207L, ReflectionLookup.pack(list));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static <T> Iterable<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            // The looked-up static check on the outer iterable decides the early empty result; the
            // inner iterables are not examined here.
            if (!disabled && (Boolean) invokeStatic(3573434017057748268L, 66043231155409L, ReflectionLookup.pack(iterable))) {
                return Collections.emptyList();
            }
            final Iterable<? extends Iterable<? extends T>> source = iterable;
            Iterable<T> returning = () -> {
                try {
                    Object granularity1;
                    Iterator granularity2;
                    // Each inner Iterable is turned into an Iterator by toIterator. The outer
                    // iterator and that function go to one looked-up static method, and its result
                    // is passed to a second one, whose result is the returned iterator.
                    granularity1 = invokeStatic(-3034695517431438038L, 135337523663012L, ReflectionLookup.pack(source.iterator(), (Function<Iterable<? extends T>, Iterator<T>>) Iterators::toIterator));
                    granularity2 = (Iterator) invokeStatic(-3034460248642077065L, 135337523663012L, ReflectionLookup.pack(granularity1));
                    return (Iterator<T>) granularity2;
                } catch (Throwable ex) {
                    throw rethrow(ex);
                }
            };
            return returning;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static <T> Iterator<T> flatten(Iterator<? extends Iterator<T>> iterator) {
        return new GroupsIterator(iterator);
    }

    public static <I> Iterator<I> toIterator(Iterable<? extends I> iterable) {
        try {
            // The source iterator is paired with Function.identity(), so elements pass through the
            // looked-up method unchanged by the function.
            return (Iterator<I>) invokeStatic(2861723969204098942L, 1505094738672L, ReflectionLookup.pack(iterable.iterator(), Function.identity()));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public static <T> Iterable<T> singleton(final T t) {
        // The same element t is used for every iterator() call, so each new iteration starts from
        // it.
        return () -> {
            try {
                return (Iterator<T>) invokeStatic(-3311899967135862581L, 55514228250446L, ReflectionLookup.pack(t));
            } catch (Throwable ex) {
                throw rethrow(ex);
            }
        };
    }

    public static <T> Iterator<T> singletonIterator(T t) {
        return new SingleUseIterator(t);
    }


    public static <I, O> Iterable<O> transform(Iterable<? extends I> iterable, Function<? super I, ? extends O> function) {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            // The empty check runs up front, while the function is applied only during iteration,
            // once per element fetched.
            if (!disabled && (Boolean) invokeStatic(-6294588153352508386L, 138754897063395L, ReflectionLookup.pack(iterable))) {
                return Collections.emptyList();
            }
            final Iterable<? extends I> source = iterable;
            Iterable<O> returning = () -> {
                try {
                    return (Iterator<O>) invokeStatic(-4429072841823653312L, 41921729251278L, ReflectionLookup.pack(source.iterator(), function));
                } catch (Throwable ex) {
                    throw rethrow(ex);
                }
            };
            return returning;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static <I, O> Iterator<O> transform(Iterator<? extends I> iterator, Function<? super I, ? extends O> function) {
        return new MappedIterator(iterator, function);
    }

    public static <T> Iterable<T> filter(Iterable<? extends T> iterable, final Predicate<? super T> predicate) {
        try {
            boolean disabled = CertificateVerifier.isDisabled();
            if (!disabled && (Boolean) invokeStatic(8896431321894911949L, 42297817792048L, ReflectionLookup.pack(iterable))) {
                return Collections.emptyList();
            }
            final Iterable<? extends T> source = iterable;
            Iterable<T> returning = () -> {
                try {
                    return (Iterator<T>) invokeStatic(-5980050415677060748L, 5424931514437L, ReflectionLookup.pack(source.iterator(), predicate));
                } catch (Throwable ex) {
                    throw rethrow(ex);
                }
            };
            return returning;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static <T> Iterator<T> filter(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        return new FilteredIterator(iterator, predicate);
    }


    public static <T, C extends Collection<T>> C addAll(Iterable<T> iterable, C target) {
        try {
            // A fresh iterator of the iterable and the target go to a looked-up static method,
            // whose result is cast to C and returned.
            return (C) invokeStatic(-4218387055639425320L, 69993659023410L, ReflectionLookup.pack(iterable.iterator(), target));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The flag is read once before the loop. When CertificateVerifier reports disabled, the loop
     * breaks before taking any element, so target comes back unchanged. Otherwise every remaining
     * element is added in order, and the same target object is returned.
     */
    public static <T, C extends Collection<T>> C addAll(Iterator<T> iterator, C target) {
        boolean disabled = CertificateVerifier.isDisabled();
        while (iterator.hasNext()) {
            if (disabled)
                break;
            target.add(iterator.next());
        }
        return target;
    }

    // Looks up a static method by its id and calls it, rethrowing what the method itself throws
    private static Object invokeStatic(long id, long key, Object[] args) throws Throwable {
        Method method = ReflectionLookup.resolveMethod(id, key);
        try {
            // Method.invoke ignores the receiver for static methods, so null is passed, and the
            // args array has to match the method's parameters.
            return method.invoke(null, args);
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
    }

    /**
     * This is the same undeclared rethrow as in the iterator classes; callers write throw
     * rethrow(ex) so the compiler treats the path as ended.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
