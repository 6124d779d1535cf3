/*
 * Keeps a list of EntryWrapper objects filled from a Source and hands one out on request. The
 * constructor asks the source for size values and wraps each one with this as its owner. find
 * walks the list and, depending on the key and the FlowState marker, either returns the first
 * entry that matches a derived key or passes a candidate to a resolved method and returns a
 * Cursor2. Fields are read through reflective lookups, so they must be set before those lookups
 * run.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ProxyEntries<T> {
   private final List<EntryWrapper> entries;
   private final Source<T> target;

   ProxyEntries(int size, long key, Source<T> source) {
      try {
         // Both fields are assigned before the loop, since every pass reads the list back from
         // this through a reflective lookup.
         this.target = source;
         this.entries = new ArrayList();

         // A size of zero or less leaves the list empty; each pass calls a no-argument method on
         // source once and wraps the result.
         for (int i = 0; i < size; ++i) {
            List list = (List)ReflectionLookup.resolveField(6896713806722504264L, key).get(this);
            Object[] arguments = ReflectionLookup.packEmpty();
            Method create = ReflectionLookup.resolveMethod(6896943401577457560L, key);
            Object value;
            try {
               value = create.invoke(source, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            list.add(new EntryWrapper(this, value));
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public ValueSource find(long key) {
      try {
         // On the null-marker, positive-key path, each entry is tested against this derived key.
         long matchKey = key ^ 0x451627341c18L;
         String flag = FlowState.marker();
         Iterator iterator = ((List)ReflectionLookup.resolveField(3960470446929051400L, key).get(this)).iterator();

         while(true) {
            Object candidate = null;
            boolean exhausted;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               exhausted = false;
            } else {
               exhausted = true;
            }

            if (exhausted) {
               // no entry was accepted: obtain a new value from the target
               Object owner = ReflectionLookup.resolveField(3960679318566937691L, key).get(this);
               Object[] arguments = ReflectionLookup.packEmpty();
               Method create = ReflectionLookup.resolveMethod(3960558748114013912L, key);
               try {
                  candidate = create.invoke(owner, arguments);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            Object receiver;
            Object argument;
            Object value = iterator;
            // An exhausted list with a positive key passes the freshly created value to a method
            // on the object read from this and wraps the value in the returned Cursor2.
            if (exhausted && key > 0L) {
               value = candidate;
               receiver = ReflectionLookup.resolveField(3960679318566937691L, key).get(this);
               argument = candidate;
            } else {
               EntryWrapper entry = (EntryWrapper)candidate;
               // A key of zero or less stops at the first entry: the entry itself receives the
               // marker as argument, and the Cursor2 wraps the list iterator, not the entry.
               if (key <= 0L) {
                  receiver = entry;
                  argument = flag;
               } else if (flag != null) {
                  value = entry;
                  receiver = ReflectionLookup.resolveField(3960679318566937691L, key).get(this);
                  argument = entry;
               } else {
                  // reuse the first entry that accepts the derived key
                  Object[] arguments = ReflectionLookup.pack(matchKey);
                  Method matches = ReflectionLookup.resolveMethod(3960628255682997558L, key);
                  boolean matched;
                  try {
                     matched = (Boolean)matches.invoke(entry, arguments);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  // A match returns the entry itself; otherwise the loop moves on, and when no
                  // entry matches, a new value is created as above.
                  if (matched) {
                     return entry;
                  }

                  continue;
               }
            }

            Object[] arguments = ReflectionLookup.pack(argument);
            Method register = ReflectionLookup.resolveMethod(3960726476678027727L, key);
            try {
               register.invoke(receiver, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            return new Cursor2(this, value);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E)thrown;
   }
}
