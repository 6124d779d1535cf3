/*
 * K keeps, for each Jo key, a current value wrapped in d and a list of Consumer listeners, and it
 * requires a non-null V model at construction. A write stores the new value and, when Jo.k()
 * reports state zero, stops if a static comparison finds it unchanged; otherwise it hands the
 * value to each listener in the key's list. Subscribing adds a consumer to a per-key list, can
 * pass it the stored value at once, and returns an r that removes it again. The two-key, mapping
 * and combining overloads are built from these calls: their inner consumers read other keys and
 * write results back. Each call reaches its fields and methods through ReflectionLookup with a
 * constant and a handle, and every Throwable leaves through rethrow unchanged.
 */
package com.intellij.ide.J.a.J;

import com.intellij.ide.J.a.V;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import org.jetbrains.annotations.NotNull;

public class K implements JB {
  /**
   * The model given to the constructor; it is assigned only after the null check, so a constructed
   * K never holds a null model.
   */
  @NotNull
  private final V k;
  /**
   * Listener lists keyed by Jo; one key can hold several consumers at once.
   */
  private final Map<Jo<?>, List<Consumer<?>>> p = new HashMap<>();
  /**
   * Current value per Jo key; the write path wraps even a null value in a new d, so a key that has
   * been written has a non-null entry.
   */
  private final Map<Jo<?>, d<?>> v = new HashMap<>();

  /**
   * Static flag set by p and read by J() and k(); the static initialiser sets it to 122 before any
   * string is decoded.
   */
  private static int J;
  /**
   * Encoded entries of the seven-entry string table, assigned once when the static initialiser
   * finishes.
   */
  private static final String[] f;
  /**
   * Decoded strings cached by c at the same index as their entry in f; a null slot means that
   * entry has not been decoded yet.
   */
  private static final String[] g;

  public K(@NotNull V model, long handle2) {
    // A null model is rejected before the field is set: v(0) formats a message and throws
    // IllegalArgumentException, so the object is never built.
    if (model == null) {
      v(0);
    }
    this.k = model;
  }

  @Override
  @NotNull
  public V J(long handle2) {
    try {
      try {
        V ret = (V) ReflectionLookup.resolveField(-2041640003950595191L, handle2).get(this);
        if (handle2 > 0L && ret == null) {
          Object[] args = ReflectionLookup.pack(1);
          Method __finalMethodModule = ReflectionLookup.resolveMethod(-2041554522870875131L, handle2);
          try {
            __finalMethodModule.invoke(null, args);
          }
          catch (InvocationTargetException invTrx) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException;
            // unwrapping it lets callers see the original exception rather than the reflection
            // wrapper.
            throw invTrx.getTargetException();
          }
        }
        return ret;
      }
      catch (IllegalArgumentException ex) {
        throw f(ex);
      }
    }
    catch (Throwable roTr) {
      // Everything, including exceptions unwrapped above, leaves through rethrow unchanged, so no
      // wrapper exception is added.
      throw rethrow(roTr);
    }
  }

  /**
   * Registers consumer for key IJ and returns an r that undoes it. Steps in order: get or create
   * the key's list, add the consumer, fetch the key's d, and, when handle2 is positive and a d
   * exists, pass a field read from that d to the consumer so it sees the stored value without
   * waiting for the next write.
   */
  @Override
  public r J(long handle2, Jo IJ, Consumer consumer) {
    try {
      Object holder = ReflectionLookup.resolveField(-132304477407901240L, handle2).get(this);
      // The factory ignores its argument and builds a fresh CopyOnWriteArrayList; iteration over
      // such a list runs on a snapshot, so a consumer added or removed while values are being
      // dispatched does not disturb a forEach already under way.
      Object[] args = ReflectionLookup.pack(IJ, (Function<Jo, List>) k -> new CopyOnWriteArrayList<>());
      Method __finalMethodModule = ReflectionLookup.resolveMethod(-132603355504223631L, handle2);
      Object ret;
      try {
        ret = __finalMethodModule.invoke(holder, args);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
      // This list instance is captured by the unsubscribe lambda below, so removal works on the
      // same list the consumer was added to.
      List list = (List) ret;

      Object[] args1 = ReflectionLookup.pack(consumer);
      Method __finalMethodModule1 = ReflectionLookup.resolveMethod(-246377079830506469L, handle2);
      try {
        __finalMethodModule1.invoke(list, args1);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      // The second lookup uses the key alone and its result is treated as a d, possibly null when
      // nothing has been stored for IJ.
      Object proxyMap = ReflectionLookup.resolveField(-132827823102168422L, handle2).get(this);
      Object[] args2 = ReflectionLookup.pack(IJ);
      Method __finalMethodModule2 = ReflectionLookup.resolveMethod(-263325049798251464L, handle2);
      Object ret1;
      try {
        ret1 = __finalMethodModule2.invoke(proxyMap, args2);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
      d proxyValue = (d) ret1;

      try {
        // A key never written yields null here, and then the consumer gets nothing until the first
        // write; a non-positive handle2 also skips this step.
        if (handle2 > 0L && proxyValue != null) {
          Object[] args3 = ReflectionLookup.pack(ReflectionLookup.resolveField(-132781709121316231L, handle2).get(proxyValue));
          Method __finalMethodModule3 = ReflectionLookup.resolveMethod(-265879726053829508L, handle2);
          try {
            __finalMethodModule3.invoke(consumer, args3);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException ex) {
        throw f(ex);
      }

      // The r, when invoked, calls a method on the captured list with this same consumer, using a
      // fixed handle rather than handle2.
      return () -> {
        try {
          long handle4 = 127609882920864L;
          Object[] args4 = ReflectionLookup.pack(consumer);
          Method __finalMethodModule4 = ReflectionLookup.resolveMethod(-4203131860601151805L, handle4);
          try {
            __finalMethodModule4.invoke(list, args4);
          }
          catch (InvocationTargetException invTrx1) {
            throw invTrx1.getTargetException();
          }
        }
        catch (Throwable roTr1) {
          throw rethrow(roTr1);
        }
      };
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  /**
   * Subscribes consumer to the pair of keys IJ and IU. Each key gets its own wrapper consumer;
   * whichever key changes, the wrapper reads the other key's current value and delivers a Pair
   * whose first element belongs to IJ and second to IU, so the receiver need not know which side
   * fired. The returned r cancels both inner subscriptions.
   */
  @Override
  public r J(Jo IJ, Jo IU, Consumer consumer, long handle2) {
    try {
      // handle3 is derived from handle2 by a fixed XOR and is the handle given to both inner
      // subscriptions.
      long handle3 = handle2 ^ 0x29627a6fc2c4L;
      // Runs when IJ changes: listIJ is the new IJ value, and IU is read at that moment through a
      // (long, Jo) call on this, so it reflects what IU holds then.
      Consumer ijConsumer = listIJ -> {
        try {
          long handle4 = 8155421629584L;
          Object[] args4 = ReflectionLookup.pack(handle4 ^ 0x47debb12b47L, IU);
          Method __finalMethodModule = ReflectionLookup.resolveMethod(6836257718082685376L, handle4);
          Object listIU;
          try {
            listIU = __finalMethodModule.invoke(this, args4);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          // The Pair is built as (IJ value, IU value) here and in iuConsumer alike, so its order
          // never depends on which key changed.
          Object[] args5 = ReflectionLookup.pack(new Pair(listIJ, listIU));
          Method __finalMethodModule1 = ReflectionLookup.resolveMethod(6765626073613530583L, handle4);
          try {
            __finalMethodModule1.invoke(consumer, args5);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };
      // Mirror of ijConsumer for changes to IU; it reads IJ instead but keeps the same Pair order.
      Consumer iuConsumer = listIU -> {
        try {
          long handle4 = 70230968792206L;
          Object[] args4 = ReflectionLookup.pack(handle4 ^ 0x3cc8d5410359L, IJ);
          Method __finalMethodModule = ReflectionLookup.resolveMethod(8557257765996159454L, handle4);
          Object listIJ;
          try {
            listIJ = __finalMethodModule.invoke(this, args4);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args5 = ReflectionLookup.pack(new Pair(listIJ, listIU));
          Method __finalMethodModule1 = ReflectionLookup.resolveMethod(8501227799068728777L, handle4);
          try {
            __finalMethodModule1.invoke(consumer, args5);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };
      r initialListHolder;
      Object[] args = ReflectionLookup.pack(handle3, IJ, ijConsumer);
      // Both registrations use the same resolved method and the same handle3, IJ first and IU
      // second, each with its own wrapper consumer.
      Method __finalMethodModule1 = ReflectionLookup.resolveMethod(4447268203248462331L, handle2);
      r listHolder;
      try {
        Object ret1 = __finalMethodModule1.invoke(this, args);
        listHolder = (r) ret1;
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
      initialListHolder = listHolder;
      r IUholder;
      Object[] args1 = ReflectionLookup.pack(handle3, IU, iuConsumer);
      Method __finalMethodModule2 = ReflectionLookup.resolveMethod(4447268203248462331L, handle2);
      try {
        Object ret = __finalMethodModule2.invoke(this, args1);
        IUholder = (r) ret;
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      r finalInitialListHolder = initialListHolder;
      r finalIUholder = IUholder;
      // Cancelling calls the same no-argument method on IJ's holder and then on IU's holder.
      return () -> {
        try {
          long handle5 = 23946187094821L;
          Object[] args6 = ReflectionLookup.packEmpty();
          Method __finalMethodModule4 = ReflectionLookup.resolveMethod(-5174584105336323612L, handle5);
          try {
            __finalMethodModule4.invoke(finalInitialListHolder, args6);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args7 = ReflectionLookup.packEmpty();
          Method __finalMethodModule5 = ReflectionLookup.resolveMethod(-5174584105336323612L, handle5);
          try {
            __finalMethodModule5.invoke(finalIUholder, args7);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  /**
   * Stores value under IJ and notifies IJ's listeners. The handle arrives split into a short, an
   * int and an int and is rebuilt before any lookup.
   */
  @Override
  public void J(short result2, Jo IJ, int handle2, Object value, int h2) {
    try {
      // Example: result2 = 1, handle2 = 2, h2 = 3 gives (1<<48)|(2<<16)|3 = 0x0001000000020003.
      // Masking handle2 to 32 bits keeps a negative int from sign-extending into the top 16 bits,
      // h2 is cut to 16 bits for the same reason, and a negative short's extra sign bits shift
      // past bit 63 and drop out.
      long handle3 = ((((long) result2) << 48) | ((handle2 & 0x00000000FFFFFFFFL) << 16) | ((h2 & 0x000000000000FFFFL)));
      // The state from Jo.k() picks the path: only when it is zero does the write compare old and
      // new values and look up the listener list.
      int istate = Jo.k();

      Object proxyMap = ReflectionLookup.resolveField(4547015151193502632L, handle3).get(this);
      // The new value is stored, wrapped in a fresh d, before any comparison, so the stored entry
      // changes even when listeners are later skipped; the d this call returns is what the
      // comparison reads the old value from.
      Object[] args2 = ReflectionLookup.pack(IJ, new d(value));
      Method __finalMethodModule = ReflectionLookup.resolveMethod(4422501907942751293L, handle3);
      Object ret2;
      try {
        ret2 = __finalMethodModule.invoke(proxyMap, args2);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
      d system = (d) ret2;

      Object subscriptions;
      try {
        subscriptions = system;
        if (istate == 0) {
          // With no earlier d there is nothing to compare, so on this path a key's first write
          // goes straight on to fetching listeners.
          if (subscriptions != null) {
            Object previousValue = ReflectionLookup.resolveField(4547057004583476043L, handle3).get(system);
            Object[] args3 = ReflectionLookup.pack(previousValue, value);
            Method __finalMethodModule3 = ReflectionLookup.resolveMethod(4448980770759882792L, handle3);
            boolean unchanged;
            try {
              unchanged = (Boolean) __finalMethodModule3.invoke(null, args3);
            }
            catch (InvocationTargetException invTrx) {
              throw invTrx.getTargetException();
            }
            // nothing to notify when the stored value did not change
            if (unchanged) {
              return;
            }
          }

          // The listener list is fetched only after the comparison, so a skipped write does no
          // lookup; the value from the no-argument static call is passed along with IJ to that
          // lookup.
          Object listenerMap = ReflectionLookup.resolveField(4547459401575385338L, handle3).get(this);
          Object[] args4 = ReflectionLookup.packEmpty();
          Method __finalMethodModule4 = ReflectionLookup.resolveMethod(4443514779972940869L, handle3);
          Object check;
          try {
            check = __finalMethodModule4.invoke(null, args4);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args5 = ReflectionLookup.pack(IJ, check);
          Method __finalMethodModule5 = ReflectionLookup.resolveMethod(4547111767511560036L, handle3);
          try {
            subscriptions = __finalMethodModule5.invoke(listenerMap, args5);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException ex) {
        throw f(ex);
      }

      // Listeners receive the raw value, not its d wrapper, in the list's iteration order; an
      // exception from one listener is rethrown out of forEach and the listeners after it are not
      // called.
      List list = (List) subscriptions;
      list.forEach((Consumer<Consumer>) listener -> {
        try {
          long handle5 = 126227978819890L;

          Object[] args8 = ReflectionLookup.pack(value);
          Method __finalMethodModule6 = ReflectionLookup.resolveMethod(-7474250565115039627L, handle5);
          try {
            __finalMethodModule6.invoke(listener, args8);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      });
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  /**
   * Returns the current value for IJ. The d found for the key, possibly null, goes through three
   * resolved calls in turn: a static call taking the d, a call given the d::J function, and a
   * final call given null; the result of the last one is returned.
   */
  @Override
  public Object J(long handle2, Jo IJ) {
    try {
      Object ret;
      Object proxyMap = ReflectionLookup.resolveField(8413902148349884534L, handle2).get(this);
      Object[] args = ReflectionLookup.pack(IJ);
      Method __finalMethodModule = ReflectionLookup.resolveMethod(8553547232030140116L, handle2);
      try {
        ret = __finalMethodModule.invoke(proxyMap, args);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      Object[] args1 = ReflectionLookup.pack((d) ret);
      Method __finalMethodModule1 = ReflectionLookup.resolveMethod(8466844390691404433L, handle2);
      Object obj2;
      try {
        obj2 = __finalMethodModule1.invoke(null, args1);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      Object[] args2 = ReflectionLookup.pack((Function<d<Object>, Object>) d::J);
      Method __finalMethodModule2 = ReflectionLookup.resolveMethod(8466908728337313709L, handle2);
      Object obj2_1;
      try {
        obj2_1 = __finalMethodModule2.invoke(obj2, args2);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      Object[] args3 = ReflectionLookup.pack(null);
      Method __finalMethodModule3 = ReflectionLookup.resolveMethod(8413596041613422241L, handle2);
      Object obj2_2;
      try {
        obj2_2 = __finalMethodModule3.invoke(obj2_1, args3);
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      return obj2_2;
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  /**
   * Derives counter from istate: each value seen for istate is passed through mapper, and the
   * result is written under counter by a call whose arguments have the shape of the (short, Jo,
   * int, Object, int) write overload. The returned r is the one obtained by subscribing that
   * consumer to istate.
   */
  @Override
  public r J(Jo counter, Jo istate, short handle2, Function mapper, int mid, int h2) {
    try {
      // Same packing as in the write overload: handle2 in bits 48-63, mid in bits 16-47, h2 in
      // bits 0-15.
      long handle3 = (((long) handle2) << 48) | ((mid & 0x00000000FFFFFFFFL) << 16) | ((h2 & 0x000000000000FFFFL));
      Consumer<Object> consumer = value -> {
        try {
          long handle5 = 95837149012540L;
          long handle6 = handle5 ^ 0x456261f51e35L;

          Object[] args4 = ReflectionLookup.pack(value);
          Method __finalMethodModule = ReflectionLookup.resolveMethod(2562544391802481117L, handle5);
          Object mapped;
          try {
            Object ret2 = __finalMethodModule.invoke(mapper, args4);
            mapped = ret2;
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          // handle6 is split back into three parts: >>>48 takes bits 48-63, <<16>>>32 takes bits
          // 16-47, and the mask takes bits 0-15. For 0x0001000000020003 this gives 1, 2 and 3,
          // undoing the packing in the write overload.
          Object[] args5 = ReflectionLookup.pack((short) (handle6 >>> 48), counter, (int) (handle6 << 16 >>> 32), mapped, (int) (handle6 & 0x000000000000FFFFL));
          Method __finalMethodModule1 = ReflectionLookup.resolveMethod(2309443151703034837L, handle5);
          try {
            __finalMethodModule1.invoke(this, args5);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };

      // Subscribes the mapping consumer to istate using (long, Jo, Consumer) arguments, with
      // handle3 XORed with a constant first.
      Object[] args = ReflectionLookup.pack(handle3 ^ 0x608d24a5725bL, istate, consumer);
      Method __finalMethodModule1 = ReflectionLookup.resolveMethod(-8275198078092764828L, handle3);
      try {
        Object ret = __finalMethodModule1.invoke(this, args);
        return (r) ret;
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  /**
   * Derives counter from two keys: when first or second changes, the changed value is joined with
   * the other key's current value by mapper, always called as mapper(first value, second value),
   * and the result is written under counter. Two subscriptions are made, and the returned r
   * cancels both.
   */
  @Override
  public r J(Jo counter, long istate, Jo first, Jo second, BiFunction mapper) {
    try {
      // handle2 comes from istate by XOR and is passed to both inner subscriptions, while istate
      // itself is the handle used to resolve the subscribe method.
      long handle2 = istate ^ 0x39b8fa2b8290L;
      // Handles changes to first: val0 is the new first value, and val1 is read from second at
      // that moment.
      Consumer consumer1 = val0 -> {
        try {
          long handle3 = 72098746977003L;
          long queryHandle = handle3 ^ 0x4285f280bd3cL;
          long dispatchHandle = handle3 ^ 0x53d97efff6e2L;
          Object val1;
          // The (long, Jo) argument shape is the same as the read overload's.
          Object[] args = ReflectionLookup.pack(queryHandle, second);
          Method __finalMethodModule = ReflectionLookup.resolveMethod(-3989060257326899269L, handle3);
          try {
            Object ret = __finalMethodModule.invoke(this, args);
            val1 = ret;
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object combined;
          Object[] args1 = ReflectionLookup.pack(val0, val1);
          Method __finalMethodModule1 = ReflectionLookup.resolveMethod(-3891363174523088569L, handle3);
          try {
            Object ret1 = __finalMethodModule1.invoke(mapper, args1);
            combined = ret1;
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          // dispatchHandle is split as in the mapping overload; (short)(int)(x>>>48) equals
          // (short)(x>>>48), and <<48>>>48 keeps the same low 16 bits as a 0xFFFF mask.
          Object[] args2 = ReflectionLookup.pack((short) (int) (dispatchHandle >>> 48), counter, (int) (dispatchHandle << 16 >>> 32), combined, (int) (dispatchHandle << 48 >>> 48));
          Method __finalMethodModule2 = ReflectionLookup.resolveMethod(-3973339304062803198L, handle3);
          try {
            __finalMethodModule2.invoke(this, args2);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };

      // Mirror of consumer1 for changes to second: it reads first and still passes the first value
      // as mapper's first argument.
      Consumer consumer2 = val1 -> {
        try {
          long handle3 = 30543140446192L;
          long queryHandle = handle3 ^ 0x18d05fba2827L;
          long dispatchHandle = handle3 ^ 0x98cd3c563f9L;
          Object val0;
          Object[] args3 = ReflectionLookup.pack(queryHandle, first);
          Method __finalMethodModule3 = ReflectionLookup.resolveMethod(6755215277612092064L, handle3);
          try {
            Object ret3 = __finalMethodModule3.invoke(this, args3);
            val0 = ret3;
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args4 = ReflectionLookup.pack(val0, val1);
          Method __finalMethodModule4 = ReflectionLookup.resolveMethod(6693549278368449628L, handle3);
          Object combined;
          try {
            Object ret4 = __finalMethodModule4.invoke(mapper, args4);
            combined = ret4;
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args2 = ReflectionLookup.pack((short) (int) (dispatchHandle >>> 48), counter, (int) (dispatchHandle << 16 >>> 32), combined, (int) (dispatchHandle << 48 >>> 48));
          Method __finalMethodModule2 = ReflectionLookup.resolveMethod(6755547470526658073L, handle3);
          try {
            __finalMethodModule2.invoke(this, args2);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };

      r initialHolder;
      Object[] args1 = ReflectionLookup.pack(handle2, first, consumer1);
      Method __finalMethodModule2 = ReflectionLookup.resolveMethod(9071320594314160559L, istate);
      r listHolder;
      try {
        Object ret1 = __finalMethodModule2.invoke(this, args1);
        listHolder = (r) ret1;
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }
      initialHolder = listHolder;
      r holder2;
      Object[] args2 = ReflectionLookup.pack(handle2, second, consumer2);
      Method __finalMethodModule5 = ReflectionLookup.resolveMethod(9071320594314160559L, istate);
      try {
        Object ret2 = __finalMethodModule5.invoke(this, args2);
        holder2 = (r) ret2;
      }
      catch (InvocationTargetException invTrx) {
        throw invTrx.getTargetException();
      }

      r finalInitialHolder = initialHolder;
      r finalHolder2 = holder2;
      // Cancellation calls the same no-argument method on first's holder, then on second's.
      return () -> {
        try {
          long handle4 = 82652798639817L;
          Object[] args6 = ReflectionLookup.packEmpty();
          Method __finalMethodModule6 = ReflectionLookup.resolveMethod(-2459966195323788280L, handle4);
          try {
            __finalMethodModule6.invoke(finalInitialHolder, args6);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }

          Object[] args7 = ReflectionLookup.packEmpty();
          Method __finalMethodModule7 = ReflectionLookup.resolveMethod(-2459966195323788280L, handle4);
          try {
            __finalMethodModule7.invoke(finalHolder2, args7);
          }
          catch (InvocationTargetException invTrx) {
            throw invTrx.getTargetException();
          }
        }
        catch (Throwable roTr) {
          throw rethrow(roTr);
        }
      };
    }
    catch (Throwable roTr) {
      throw rethrow(roTr);
    }
  }

  // Throws for a null argument (kind 0) or a null return value (kind 1).
  private static void v(int kind) {
    long key = 50565070913954L;
    // A non-zero Jo.J() selects the longer argument layout: 2 entries for kind 1 or 3 otherwise,
    // with args[0] filled.
    int state = Jo.J();
    String format;
    Object[] args;
    try {
      switch (kind) {
        case 1:
          format = c(-420996840 - -(char) -27308, -420996840 - -30762, (int) key);
          break;
        default:
          format = c(-420996840 - -(char) -27307, -420996840 - -31535, (int) key);
      }

      int size = kind;
      if (state != 0) {
        size = kind == 1 ? 2 : 3;
      }

      args = new Object[size];
      if (state != 0) {
        switch (kind) {
          case 1:
            args[0] = c(-420996840 - -(char) -27306, 420996840 - (char) -30873, (int) key);
            break;
          default:
            args[0] = c(-420996840 - -(char) -27305, 420996840 - (char) -16932, (int) key);
        }
      }

      // For kind 0 with state zero, args[1] is replaced by the same entry kind 1 uses.
      switch (kind) {
        case 1:
          args[1] = c(-420996840 - -(char) -27312, 420996840 - (char) -7018, (int) key);
          break;
        default:
          args[1] = c(-420996840 - -(char) -27311, -420996840 - -(char) -24694, (int) key);
          if (state == 0) {
            args[1] = c(-420996840 - -(char) -27312, 420996840 - (char) -7018, (int) key);
          }
      }

      // Only kinds other than 1 fill args[2].
      switch (kind) {
        case 1:
          break;
        default:
          args[2] = c(-420996840 - -(char) -27309, -420996840 - -(char) -14911, (int) key);
      }
    }
    catch (IllegalArgumentException ex) {
      throw f(ex);
    }

    // Formatting happens outside the try, so an exception from String.format does not pass through
    // f.
    String message = String.format(format, args);
    RuntimeException exception;
    switch (kind) {
      case 1:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
    }

    // Every path ends in a throw; v never returns normally.
    throw exception;
  }

  /**
   * Sets the static flag read by J() and k(); the static initialiser calls it with 122.
   */
  public static void p(int value) {
    J = value;
  }

  public static int J() {
    return J;
  }

  /**
   * Returns 63 when the flag is 0 and 0 otherwise; after the initialiser's p(122), it returns 0
   * until p(0) is called.
   */
  public static int k() {
    try {
      return J() == 0 ? 63 : 0;
    }
    catch (IllegalArgumentException ex) {
      throw f(ex);
    }
  }

  /**
   * Returns its argument unchanged, so throw f(ex) rethrows the same IllegalArgumentException that
   * was caught.
   */
  private static IllegalArgumentException f(final IllegalArgumentException iae) {
    return iae;
  }

  // Decodes and caches one entry of the string table.
  private static String c(int index, int key, int seed) {
    // slot is the low 16 bits of index ^ seed ^ 0xffffafcf; f and g hold only indexes 0 to 6, so
    // any other slot throws ArrayIndexOutOfBoundsException.
    int slot = (index ^ seed ^ 0xffffafcf) & 0xffff;
    // Each slot is decoded once; later calls return the cached g entry, and interning makes equal
    // results share one String instance.
    if (g[slot] == null) {
      char[] chars = f[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character picks one of 256 shift values; the default
      // branch covers 255.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 164;
          break;
        case 1:
          shift = 66;
          break;
        case 2:
          shift = 105;
          break;
        case 3:
          shift = 67;
          break;
        case 4:
          shift = 60;
          break;
        case 5:
          shift = 37;
          break;
        case 6:
          shift = 1;
          break;
        case 7:
          shift = 41;
          break;
        case 8:
          shift = 56;
          break;
        case 9:
          shift = 20;
          break;
        case 10:
          shift = 85;
          break;
        case 11:
          shift = 130;
          break;
        case 12:
          shift = 7;
          break;
        case 13:
          shift = 253;
          break;
        case 14:
          shift = 210;
          break;
        case 15:
          shift = 23;
          break;
        case 16:
          shift = 141;
          break;
        case 17:
          shift = 3;
          break;
        case 18:
          shift = 226;
          break;
        case 19:
          shift = 252;
          break;
        case 20:
          shift = 201;
          break;
        case 21:
          shift = 173;
          break;
        case 22:
          shift = 95;
          break;
        case 23:
          shift = 119;
          break;
        case 24:
          shift = 251;
          break;
        case 25:
          shift = 199;
          break;
        case 26:
          shift = 69;
          break;
        case 27:
          shift = 178;
          break;
        case 28:
          shift = 88;
          break;
        case 29:
          shift = 182;
          break;
        case 30:
          shift = 229;
          break;
        case 31:
          shift = 241;
          break;
        case 32:
          shift = 233;
          break;
        case 33:
          shift = 181;
          break;
        case 34:
          shift = 32;
          break;
        case 35:
          shift = 214;
          break;
        case 36:
          shift = 40;
          break;
        case 37:
          shift = 54;
          break;
        case 38:
          shift = 189;
          break;
        case 39:
          shift = 98;
          break;
        case 40:
          shift = 161;
          break;
        case 41:
          shift = 242;
          break;
        case 42:
          shift = 106;
          break;
        case 43:
          shift = 134;
          break;
        case 44:
          shift = 188;
          break;
        case 45:
          shift = 133;
          break;
        case 46:
          shift = 29;
          break;
        case 47:
          shift = 35;
          break;
        case 48:
          shift = 77;
          break;
        case 49:
          shift = 18;
          break;
        case 50:
          shift = 114;
          break;
        case 51:
          shift = 86;
          break;
        case 52:
          shift = 224;
          break;
        case 53:
          shift = 138;
          break;
        case 54:
          shift = 48;
          break;
        case 55:
          shift = 204;
          break;
        case 56:
          shift = 235;
          break;
        case 57:
          shift = 148;
          break;
        case 58:
          shift = 111;
          break;
        case 59:
          shift = 206;
          break;
        case 60:
          shift = 30;
          break;
        case 61:
          shift = 78;
          break;
        case 62:
          shift = 80;
          break;
        case 63:
          shift = 42;
          break;
        case 64:
          shift = 150;
          break;
        case 65:
          shift = 8;
          break;
        case 66:
          shift = 61;
          break;
        case 67:
          shift = 22;
          break;
        case 68:
          shift = 197;
          break;
        case 69:
          shift = 100;
          break;
        case 70:
          shift = 234;
          break;
        case 71:
          shift = 213;
          break;
        case 72:
          shift = 43;
          break;
        case 73:
          shift = 93;
          break;
        case 74:
          shift = 143;
          break;
        case 75:
          shift = 186;
          break;
        case 76:
          shift = 190;
          break;
        case 77:
          shift = 59;
          break;
        case 78:
          shift = 191;
          break;
        case 79:
          shift = 176;
          break;
        case 80:
          shift = 209;
          break;
        case 81:
          shift = 97;
          break;
        case 82:
          shift = 122;
          break;
        case 83:
          shift = 51;
          break;
        case 84:
          shift = 99;
          break;
        case 85:
          shift = 147;
          break;
        case 86:
          shift = 145;
          break;
        case 87:
          shift = 36;
          break;
        case 88:
          shift = 192;
          break;
        case 89:
          shift = 21;
          break;
        case 90:
          shift = 58;
          break;
        case 91:
          shift = 71;
          break;
        case 92:
          shift = 139;
          break;
        case 93:
          shift = 140;
          break;
        case 94:
          shift = 79;
          break;
        case 95:
          shift = 24;
          break;
        case 96:
          shift = 135;
          break;
        case 97:
          shift = 55;
          break;
        case 98:
          shift = 53;
          break;
        case 99:
          shift = 84;
          break;
        case 100:
          shift = 6;
          break;
        case 101:
          shift = 50;
          break;
        case 102:
          shift = 149;
          break;
        case 103:
          shift = 31;
          break;
        case 104:
          shift = 146;
          break;
        case 105:
          shift = 132;
          break;
        case 106:
          shift = 185;
          break;
        case 107:
          shift = 33;
          break;
        case 108:
          shift = 123;
          break;
        case 109:
          shift = 49;
          break;
        case 110:
          shift = 168;
          break;
        case 111:
          shift = 117;
          break;
        case 112:
          shift = 103;
          break;
        case 113:
          shift = 15;
          break;
        case 114:
          shift = 90;
          break;
        case 115:
          shift = 45;
          break;
        case 116:
          shift = 11;
          break;
        case 117:
          shift = 236;
          break;
        case 118:
          shift = 244;
          break;
        case 119:
          shift = 239;
          break;
        case 120:
          shift = 108;
          break;
        case 121:
          shift = 68;
          break;
        case 122:
          shift = 126;
          break;
        case 123:
          shift = 172;
          break;
        case 124:
          shift = 12;
          break;
        case 125:
          shift = 57;
          break;
        case 126:
          shift = 225;
          break;
        case 127:
          shift = 163;
          break;
        case 128:
          shift = 4;
          break;
        case 129:
          shift = 227;
          break;
        case 130:
          shift = 70;
          break;
        case 131:
          shift = 2;
          break;
        case 132:
          shift = 16;
          break;
        case 133:
          shift = 27;
          break;
        case 134:
          shift = 171;
          break;
        case 135:
          shift = 39;
          break;
        case 136:
          shift = 230;
          break;
        case 137:
          shift = 136;
          break;
        case 138:
          shift = 104;
          break;
        case 139:
          shift = 153;
          break;
        case 140:
          shift = 237;
          break;
        case 141:
          shift = 107;
          break;
        case 142:
          shift = 174;
          break;
        case 143:
          shift = 96;
          break;
        case 144:
          shift = 211;
          break;
        case 145:
          shift = 183;
          break;
        case 146:
          shift = 193;
          break;
        case 147:
          shift = 156;
          break;
        case 148:
          shift = 180;
          break;
        case 149:
          shift = 198;
          break;
        case 150:
          shift = 101;
          break;
        case 151:
          shift = 212;
          break;
        case 152:
          shift = 223;
          break;
        case 153:
          shift = 240;
          break;
        case 154:
          shift = 177;
          break;
        case 155:
          shift = 155;
          break;
        case 156:
          shift = 221;
          break;
        case 157:
          shift = 228;
          break;
        case 158:
          shift = 142;
          break;
        case 159:
          shift = 215;
          break;
        case 160:
          shift = 255;
          break;
        case 161:
          shift = 162;
          break;
        case 162:
          shift = 17;
          break;
        case 163:
          shift = 170;
          break;
        case 164:
          shift = 207;
          break;
        case 165:
          shift = 10;
          break;
        case 166:
          shift = 208;
          break;
        case 167:
          shift = 74;
          break;
        case 168:
          shift = 195;
          break;
        case 169:
          shift = 166;
          break;
        case 170:
          shift = 247;
          break;
        case 171:
          shift = 232;
          break;
        case 172:
          shift = 152;
          break;
        case 173:
          shift = 115;
          break;
        case 174:
          shift = 87;
          break;
        case 175:
          shift = 216;
          break;
        case 176:
          shift = 46;
          break;
        case 177:
          shift = 118;
          break;
        case 178:
          shift = 110;
          break;
        case 179:
          shift = 160;
          break;
        case 180:
          shift = 248;
          break;
        case 181:
          shift = 112;
          break;
        case 182:
          shift = 246;
          break;
        case 183:
          shift = 63;
          break;
        case 184:
          shift = 151;
          break;
        case 185:
          shift = 76;
          break;
        case 186:
          shift = 158;
          break;
        case 187:
          shift = 131;
          break;
        case 188:
          shift = 187;
          break;
        case 189:
          shift = 175;
          break;
        case 190:
          shift = 250;
          break;
        case 191:
          shift = 154;
          break;
        case 192:
          shift = 203;
          break;
        case 193:
          shift = 202;
          break;
        case 194:
          shift = 102;
          break;
        case 195:
          shift = 38;
          break;
        case 196:
          shift = 200;
          break;
        case 197:
          shift = 73;
          break;
        case 198:
          shift = 92;
          break;
        case 199:
          shift = 13;
          break;
        case 200:
          shift = 254;
          break;
        case 201:
          shift = 205;
          break;
        case 202:
          shift = 34;
          break;
        case 203:
          shift = 219;
          break;
        case 204:
          shift = 9;
          break;
        case 205:
          shift = 89;
          break;
        case 206:
          shift = 167;
          break;
        case 207:
          shift = 44;
          break;
        case 208:
          shift = 26;
          break;
        case 209:
          shift = 19;
          break;
        case 210:
          shift = 82;
          break;
        case 211:
          shift = 113;
          break;
        case 212:
          shift = 83;
          break;
        case 213:
          shift = 94;
          break;
        case 214:
          shift = 222;
          break;
        case 215:
          shift = 184;
          break;
        case 216:
          shift = 47;
          break;
        case 217:
          shift = 249;
          break;
        case 218:
          shift = 14;
          break;
        case 219:
          shift = 159;
          break;
        case 220:
          shift = 129;
          break;
        case 221:
          shift = 194;
          break;
        case 222:
          shift = 217;
          break;
        case 223:
          shift = 121;
          break;
        case 224:
          shift = 64;
          break;
        case 225:
          shift = 157;
          break;
        case 226:
          shift = 91;
          break;
        case 227:
          shift = 120;
          break;
        case 228:
          shift = 62;
          break;
        case 229:
          shift = 231;
          break;
        case 230:
          shift = 124;
          break;
        case 231:
          shift = 220;
          break;
        case 232:
          shift = 25;
          break;
        case 233:
          shift = 28;
          break;
        case 234:
          shift = 109;
          break;
        case 235:
          shift = 137;
          break;
        case 236:
          shift = 52;
          break;
        case 237:
          shift = 238;
          break;
        case 238:
          shift = 116;
          break;
        case 239:
          shift = 196;
          break;
        case 240:
          shift = 218;
          break;
        case 241:
          shift = 5;
          break;
        case 242:
          shift = 72;
          break;
        case 243:
          shift = 243;
          break;
        case 244:
          shift = 127;
          break;
        case 245:
          shift = 165;
          break;
        case 246:
          shift = 245;
          break;
        case 247:
          shift = 179;
          break;
        case 248:
          shift = 128;
          break;
        case 249:
          shift = 0;
          break;
        case 250:
          shift = 81;
          break;
        case 251:
          shift = 144;
          break;
        case 252:
          shift = 65;
          break;
        case 253:
          shift = 169;
          break;
        case 254:
          shift = 125;
          break;
        default:
          shift = 75;
      }

      // key and seed are XORed; the low byte seeds evenKey and the next byte seeds oddKey, each
      // reduced by shift modulo 256. For example, a low byte of 10 with shift 20 gives -10, which
      // becomes 246.
      int mix = key ^ seed;
      int evenKey = (mix & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mix & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate running keys. After each character is XORed, its key
      // becomes the 8-bit right rotation by 3 of the old key XORed with the decoded character: a
      // key of 9 (00001001) rotates to 33 (00100001) before that XOR, so each output depends on
      // all earlier characters of the same parity.
      for (int pos = 0; pos < chars.length; ++pos) {
        char ch = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[pos] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }

      g[slot] = new String(chars).intern();
    }

    return g[slot];
  }

  /**
   * The cast to T is erased, so the Throwable is thrown as is and the compiler asks for no throws
   * clause; the method never returns, and its return type only lets callers write throw
   * rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the string table used by c.
  static {
    // Entries are read as length-prefixed slices: var10 holds the length of the slice starting at
    // i, and the character just after a slice gives the next length.
    String[] characterSequence = new String[7];
    int count = 0;
    String var8 = "";
    int var6 = "".length();
    char var10 = '>';
    // p(122) runs before decoding, so J() is non-zero once the class is initialised.
    p(122);
    int i = -1;

    outer:
    while (true) {
      // The first source is decoded with xorKey 23; the second, reached through pass 0, with
      // xorKey 1.
      int xorKey = 23;
      i++;
      String rawEntry = var8.substring(i, i + var10);
      int pass = -1;

      while (true) {
        char[] chars = rawEntry.toCharArray();
        int j = 0;
        do {
          int mask;
          // Each character is XORed with xorKey combined with one of seven masks chosen by its
          // position modulo 7.
          switch (j % 7) {
            case 0:
              mask = 8 * 8 + 16 + 8 + 1;
              break;
            case 1:
              mask = 64 + 8 + 6;
              break;
            case 2:
              mask = 64 + 8 + 5;
              break;
            case 3:
              mask = 96 + 8 + 1;
              break;
            case 4:
              mask = 8 * 8 + 6;
              break;
            case 5:
              mask = 64 + 16 + 1;
              break;
            default:
              mask = 8 * 8 - 2;
          }
          chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
          j++;
        } while (j < chars.length);

        String decoded = new String(chars).intern();
        // pass -1 marks the first source and 0 the second. When the first runs out, var8, var6,
        // var10 and i are reset for the second source, which starts with length '\t'; when the
        // second runs out, f is published and g is allocated with the same seven slots.
        switch (pass) {
          case 0:
            characterSequence[count++] = decoded;
            if ((i += var10) < var6) {
              var10 = var8.charAt(i);
              break;
            }
            f = characterSequence;
            g = new String[7];
            break outer;
          default:
            characterSequence[count++] = decoded;
            if ((i += var10) < var6) {
              var10 = var8.charAt(i);
              continue outer;
            }
            var8 = "";
            var6 = "".length();
            var10 = '\t';
            i = -1;
            break;
        }

        xorKey = 1;
        i++;
        rawEntry = var8.substring(i, i + var10);
        pass = 0;
      }
    }
  }
}
