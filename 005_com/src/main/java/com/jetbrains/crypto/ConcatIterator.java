/*
 * Joins two iterators into one sequence: hasNext and next read this object's iterators through
 * reflective field lookups, drain the first, then move on to the second. A FlowState marker picks
 * the path, and when it is non-null only the first looked-up iterator is used.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.util.Iterator;

class ConcatIterator<T> implements Iterator<T> {
   final Iterator<T> first;
   final Iterator<T> second;

   ConcatIterator(Iterator<T> first, Iterator<T> second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean hasNext() {
      try {
         String ip = FlowState.marker();
         boolean hasNext = ((Iterator)ReflectionLookup.resolveField(2651264912846610034L, 16020983783847L).get(this)).hasNext();
         if (ip == null) {
            if (hasNext) {
               return true;
            }

            // The second iterator is asked only when the marker is null and the first reports no
            // more elements.
            hasNext = ((Iterator)ReflectionLookup.resolveField(2651314461588788695L, 16020983783847L).get(this)).hasNext();
         }

         return hasNext;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public T next() {
      try {
         String ip = FlowState.marker();
         Iterator iterator = (Iterator)ReflectionLookup.resolveField(937931508661024701L, 20112656762984L).get(this);
         if (ip == null) {
            if (iterator.hasNext()) {
               return (T)((Iterator)ReflectionLookup.resolveField(937931508661024701L, 20112656762984L).get(this)).next();
            }

            // the first iterator is used up, continue with the second
            iterator = (Iterator)ReflectionLookup.resolveField(937945731557506072L, 20112656762984L).get(this);
         }

         return (T)iterator.next();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Rethrows any throwable, checked ones included, without wrapping, because the cast to E is
    * erased; the declared return type lets callers write throw.
    */
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E)thrown;
   }
}
