/*
 * Static helpers that build, combine and test iterators and iterables, mostly by delegating to
 * Iterators or to FilteringIterator, EnumerationIterator and ConcatIterator. concat looks up its
 * emptiness check and its two joining steps reflectively, then returns either one input unchanged
 * or a lazy Iterable over both. Several helpers take numeric keys and read FlowState.marker(), and
 * both change which branch runs.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.certificates.Iterators;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Predicate;

public class IteratorUtils {
   /**
    * A null iterable counts as empty only when key is positive and the marker is null; with key 0
    * it reaches the Collection test and yields false. With a negative key or a non-null marker,
    * the result is only whether the iterable is a Collection, whatever its contents.
    */
   public static boolean isEmpty2(Iterable iterable, long key) {
      String flag = FlowState.marker();
      if (key > 0L && flag == null && iterable == null) {
         return true;
      }

      boolean empty = iterable instanceof Collection;
      if (key >= 0L && flag == null) {
         // only collections can be asked directly; other iterables count as non-empty
         if (!empty) {
            return false;
         }

         empty = ((Collection)iterable).isEmpty();
      }

      return empty;
   }

   public static <I, O> Iterator<O> map(Iterator<I> iterator, Function<? super I, ? extends O> function) {
      return Iterators.transform(iterator, function);
   }

   public static Iterator filter(long key, Iterator iterator, Predicate predicate) {
      return new FilteringIterator(iterator, key ^ 0x742da0091260L, predicate);
   }

   public static Iterator fromEnumeration(short keyHigh, int keyMid, int keyLow, Enumeration enumeration) {
      long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      // A null enumeration gives an empty iterator rather than a wrapper around null.
      Object iterator = enumeration == null? Collections.emptyIterator() : new EnumerationIterator(enumeration);
      return (Iterator)iterator;
   }

   public static Iterator repeat(short keyHigh, int keyMid, Object value, int keyLow) {
      long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      return Iterators.singletonIterator(value);
   }

   public static Iterable concat(Iterable iterable1, Iterable iterable2, long key) {
      try {
         long isEmptyKey = key ^ 0x2193df97bd9aL;
         String flag = FlowState.marker();
         Object[] arguments = ReflectionLookup.pack(iterable1, isEmptyKey);
         // The emptiness check is resolved reflectively and called statically with the first
         // iterable and a key derived by XOR; the method's own exception is unwrapped from
         // InvocationTargetException so callers see the original failure.
         Method isEmpty = ReflectionLookup.resolveMethod(-5180575794462995435L, key);
         boolean empty;
         try {
            empty = (Boolean)isEmpty.invoke(null, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // With a null marker, a first iterable reported empty makes the second iterable the
         // result as is, with no wrapper.
         if (flag == null) {
            if (empty) {
               return iterable2;
            }

            Object result = iterable2;
            // With a key of zero or below the second side's emptiness is never checked, so it
            // counts as non-empty.
            if (key > 0L) {
               arguments = ReflectionLookup.pack(result, isEmptyKey);
               isEmpty = ReflectionLookup.resolveMethod(-5180575794462995435L, key);
               try {
                  result = isEmpty.invoke(null, arguments);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            // With a positive key this is the second side's answer; otherwise result still holds
            // iterable2, which is not a Boolean, so empty is false.
            empty = result instanceof Boolean && (Boolean)result;
         }

         if (empty) {
            return iterable1;
         }

         // Each call to iterator() builds fresh iterators: the pair of inputs and
         // Iterable::iterator go to one resolved method, and its result goes to a second that
         // yields the returned Iterator. Any failure inside is rethrown unwrapped.
         return (Iterable)() -> {
            try {
               long lambdaKey = 94074477899698L;
               Object[] mapArguments = ReflectionLookup.pack(Arrays.asList(new Iterable[]{iterable1, iterable2}).iterator(), (Function<Iterable, Iterator>)Iterable::iterator);
               Method mapMethod = ReflectionLookup.resolveMethod(7932618122973353988L, lambdaKey);
               Object mapped;
               try {
                  mapped = mapMethod.invoke(null, mapArguments);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] flattenArguments = ReflectionLookup.pack(mapped);
               Method flattenMethod = ReflectionLookup.resolveMethod(7773703297277767923L, lambdaKey);
               try {
                  return (Iterator)flattenMethod.invoke(null, flattenArguments);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         };
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static <T> Iterator<T> concatIterators(Iterator<T> first, Iterator<T> second) {
      return new ConcatIterator(first, second);
   }

   public static <T> Iterator<T> flatten(Iterator<Iterator<T>> iterator) {
      return Iterators.flatten(iterator);
   }

   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E)thrown;
   }
}
