/*
 * Implements ConnectionInfo by sending every operation through ReflectionLookup, which maps a
 * numeric id plus a caller-supplied long key to a field or method of the objects held here: two
 * listener collections, the ClientSession, the ClientFactory and the ConnectionState. Keys arrive
 * either as one long or as a short and two ints, and nested calls get keys made by XOR with fixed
 * constants. attach and scheduleUpdate build a ClientRequest through the factory and wire a new
 * SessionConnection or SessionNotifier to this proxy; scheduleUpdate does that work on a pool
 * thread and then on the Swing event thread. Every Throwable leaves unchanged through rethrow.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.dialog.ClientChannel;
import com.intellij.ide.licensing.ClientFactory;
import com.intellij.ide.licensing.ClientGateway;
import com.intellij.ide.codewithme.licensing.ClientRequest;
import com.intellij.ide.licensing.ClientSession;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.crypto.ConsentItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * None of the members below name a field or method directly; each reaches one through
 * ReflectionLookup, so the key a caller passes decides which member is touched. Renaming or
 * reordering fields can therefore break calls even though no source line names them.
 */
public final class ClientSessionProxy implements ConnectionInfo {
  /**
   * Package-private ArrayList, so it keeps insertion order and accepts the same listener twice.
   * The class adds no locking around it, so callers on different threads must coordinate access
   * themselves.
   */
  final Collection<SessionListener> sessionListeners = new ArrayList<>();
  /**
   * Same rules as the session listener list: an ArrayList with insertion order, duplicates allowed
   * and no locking added by this class.
   */
  final Collection<ChannelListener> channelListeners = new ArrayList<>();
  /**
   * Set once by the constructor and never reassigned in the shown code.
   */
  private final ClientSession context;
  /**
   * Starts as null and is not written by any direct assignment here. disposeConnection treats a
   * null value, read while Environment.flag() is null, as nothing to close and returns early.
   */
  private ConnectionState connection;
  /**
   * Set once by the constructor; the methods that build a ClientRequest read it back through the
   * lookup and call into it.
   */
  private final ClientFactory factory;
  /**
   * Holds the four encoded entries built by the static initializer; lookupString reads from it,
   * and an index outside 0..3 fails with ArrayIndexOutOfBoundsException.
   */
  private static final String[] stringTable;
  /**
   * Has the same four slots as stringTable; each slot stays null until lookupString decodes that
   * entry and stores the result.
   */
  private static final String[] stringCache;

  // Decodes the string table.
  static {
    // decoded has room for exactly four chunks, and count is its next free slot. A fifth chunk
    // would throw ArrayIndexOutOfBoundsException during class initialization, which leaves the
    // class unusable.
    String[] decoded = new String[4];
    int count = 0;
    String encoded = "";
    // The source is read as length-prefixed records. The length of the first chunk is given here
    // as '*' (42), and every later chunk is preceded by one char that holds its length.
    int encodedLength = "".length();
    char chunkLength = '*';
    // Starts at -1 because the first step of each chunk is offset++, which moves past the length
    // char. For the very first chunk that step lands on 0.
    int offset = -1;
    outer:
    while (true) {
      // The first pass XORs with salt 82. The second pass, set up further down, uses 36.
      int salt = 82;
      offset++;
      String chunk = encoded.substring(offset, offset + chunkLength);
      // -1 marks the first source and 0 the second; the switch below reads this value once a chunk
      // is fully processed.
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int decoding;
        // The flag chooses between the two loop states: nonzero means check whether every char is
        // done, zero means XOR the next char. A chunk of one char starts directly in the XOR
        // state.
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            // Once position has passed every char, the chunk is complete. It is interned and
            // stored before the next length char is read.
            if (charCount <= position) {
              String value = new String(chars).intern();
              // Case 0 handles the second source and default handles the first. The two differ
              // only in what happens when their source runs out.
              switch (currentMode) {
                case 0:
                  decoded[count++] = value;
                  // offset now points at the next length char. Reading that char and looping again
                  // makes the following offset++ skip it, so the char is never decoded as data.
                  if ((offset += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(offset);
                    break;
                  }
                  // The tables are published only here, after the second source ends, so both
                  // arrays are non-null once class initialization completes.
                  stringTable = decoded;
                  stringCache = new String[4];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(offset);
                    continue outer;
                  }
                  encoded = "";
                  encodedLength = "".length();
                  chunkLength = '\u001b';
                  offset = -1;
                  break;
              }
              // The second pass uses salt 36 and sets mode 0, so that when this source ends the
              // switch takes the publishing branch.
              salt = 36;
              offset++;
              chunk = encoded.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorSalt = salt;
          int index = position;
          while (true) {
            char current = chars[index];
            int step;
            // The key for each char is salt ^ step, with step cycling through seven values by
            // position % 7. With salt 82, position 0 uses 82 ^ 87 = 5 and position 1 uses 82 ^ 25
            // = 75. With salt 36, position 0 uses 36 ^ 87 = 115, and position 7 repeats the key of
            // position 0.
            switch (position % 7) {
              case 0:
                step = 87;
                break;
              case 1:
                step = 25;
                break;
              case 2:
                step = 42;
                break;
              case 3:
                step = 15;
                break;
              case 4:
                step = 29;
                break;
              case 5:
                step = 48;
                break;
              default:
                step = 14;
                break;
            }
            chars[index] = (char) (current ^ (xorSalt ^ step));
            position++;
            // salt is 82 or 36 and so never zero. Each pass through this loop therefore XORs
            // exactly one char and returns to the completion check.
            if (salt != 0) {
              decoding = 1;
              break;
            }
            xorSalt = salt;
            index = salt;
          }
        }
      }
    }
  }

  /**
   * Only stores the two collaborators. connection stays null and the listener lists stay empty
   * until other calls fill them.
   */
  public ClientSessionProxy(ClientSession context, ClientFactory factory) {
    this.context = context;
    this.factory = factory;
  }

  @Override
  @NotNull
  public CompletableFuture requestFuture(short keyHigh, int keyMid, int keyLow) {
    try {
      // The short and the two ints together carry the packed call key.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // The argument passed to the resolved method is the rebuilt key XORed with a fixed constant,
      // so each nested call sees a different key from the one used for the lookups.
      long argKey = key ^ 0x23096ebbbdfdL;
      try {
        // The receiver is read from a field of this instance, and the resolved method is then
        // invoked on it.
        Object target = ReflectionLookup.resolveField(-9162552788043349310L, key).get(this);
        Object[] arguments = ReflectionLookup.pack(argKey);
        Method method = ReflectionLookup.resolveMethod(-9168042987248710532L, key);
        CompletableFuture future;
        try {
          future = (CompletableFuture) method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null result triggers a static method resolved by the lookup, called with argument 0,
        // but only when keyLow is positive. With keyLow zero or negative, null is returned as is,
        // despite the @NotNull annotation.
        if (keyLow > 0 && future == null) {
          Object[] failArgs = ReflectionLookup.pack(0);
          Method failMethod = ReflectionLookup.resolveMethod(-9162163168010801133L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The steps run in a fixed order: a call on this instance, resolving a name from item, building
   * a ClientRequest through the factory, storing a new SessionConnection in a field, handing it
   * this proxy's field values, and starting it. A failure at any step stops the chain, and the
   * earlier steps are not undone.
   */
  @Override
  public void attach(ConsentItem item, long key) {
    try {
      // Each derived key is split back into a short and two ints, the inverse of the packing in
      // requestFuture: >>>48 gives bits 48..63, <<16>>>32 gives bits 16..47 and <<48>>>48 gives
      // bits 0..15. For 0x0001000000020003 that yields 1, 2 and 3.
      long disposeKey = key ^ 0x59861b05072L;
      int disposeHigh = (int) (disposeKey >>> 48);
      int disposeMid = (int) (disposeKey << 16 >>> 32);
      int disposeLow = (int) (disposeKey << 48 >>> 48);
      long itemKey = key ^ 0x393d3a0a17fbL;
      long createKey = key ^ 0x23877b2619eaL;
      int createHigh = (int) (createKey >>> 48);
      int createMid = (int) (createKey << 16 >>> 32);
      int createLow = (int) (createKey << 48 >>> 48);
      long startKey = key ^ 0x1a47adbdada5L;
      int startHigh = (int) (startKey >>> 48);
      int startMid = (int) (startKey << 16 >>> 32);
      int startLow = (int) (startKey << 48 >>> 48);
      // The flag is read once here, and that value steers every later branch that tests it.
      String flag = Environment.flag();
      Object[] disposeArgs = ReflectionLookup.pack((short) disposeHigh, disposeMid, disposeLow);
      Method disposeMethod = ReflectionLookup.resolveMethod(-3992474830837985134L, key);
      String currentFlag;
      try {
        // This call runs first, before anything new is built, so whatever it does to the current
        // state takes effect before the new connection is stored.
        disposeMethod.invoke(this, disposeArgs);
        currentFlag = flag;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String itemValue;
      resolved: {
        Object value;
        InvocationTargetException failure;
        lookup: {
          try {
            value = item;
            // A key of zero or less skips the call on item and casts item itself to String.
            if (key <= 0L) {
              break lookup;
            }
            // With no flag set and a null item, the name becomes null without calling into item.
            // With a flag set, a null item still goes on to the reflective call.
            if (currentFlag == null) {
              if (value == null) {
                itemValue = null;
                break resolved;
              }
              value = item;
            }
          } catch (IllegalStateException e) {
            throw unwrapState(e);
          }
          Object[] itemArgs = ReflectionLookup.pack(itemKey);
          Method itemMethod = ReflectionLookup.resolveMethod(-3994117802301428954L, key);
          Object receiver = value;
          try {
            value = itemMethod.invoke(receiver, itemArgs);
          } catch (InvocationTargetException e) {
            failure = e;
            throw failure.getTargetException();
          }
        }
        try {
          // The branch is never taken; it lets the following catch of a checked exception compile,
          // because Java rejects a catch clause for a checked exception the try block cannot
          // throw.
          if (false) {
            throw (InvocationTargetException) null;
          }
          itemValue = (String) value;
          break resolved;
        } catch (InvocationTargetException e) {
          failure = e;
        }
        throw failure.getTargetException();
      }
      String name = itemValue;
      // The factory and context are read through the lookup instead of directly. Together with the
      // result of a static no-argument call, they form the argument list for the request built
      // below.
      Object factoryValue = ReflectionLookup.resolveField(-3994620177466455414L, key).get(this);
      short createHighShort = (short) createHigh;
      Object contextValue = ReflectionLookup.resolveField(-3994520639341906139L, key).get(this);
      Object[] noArguments = ReflectionLookup.packEmpty();
      Method staticMethod = ReflectionLookup.resolveMethod(-3994631586868266326L, key);
      Object staticResult;
      try {
        staticResult = staticMethod.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order matters for the resolved method: the create triple's short, the resolved
      // name, the create triple's two ints, the context value and the static call's result.
      Object[] createArgs = ReflectionLookup.pack(createHighShort, name, createMid, createLow, contextValue, staticResult);
      Method createMethod = ReflectionLookup.resolveMethod(-3924620892078514505L, key);
      ClientRequest request;
      try {
        request = (ClientRequest) createMethod.invoke(factoryValue, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The new SessionConnection is stored in a field first and then read back for every
      // following step, so those steps all work on the stored instance.
      SessionConnection sessionConnection = new SessionConnection(this, request);
      ReflectionLookup.resolveField(-3994033253171081584L, key).set(this, sessionConnection);
      Object current = ReflectionLookup.resolveField(-3994033253171081584L, key).get(this);
      // Two objects are read from the stored connection, and the same resolved method is invoked
      // on each one with a different field of this proxy. The two fields are read fresh at call
      // time.
      Object listenerHost = ReflectionLookup.resolveField(-3994161054217407930L, key).get(current);
      Object[] listenerArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-3992572463659808827L,
          key).get(this));
      Method listenerMethod = ReflectionLookup.resolveMethod(-3993984291858553842L, key);
      try {
        listenerMethod.invoke(listenerHost, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object currentAgain = ReflectionLookup.resolveField(-3994033253171081584L, key).get(this);
      Object channelHost = ReflectionLookup.resolveField(-3994213021324060691L, key).get(currentAgain);
      Object[] channelArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-3992599658150976576L,
          key).get(this));
      Method channelMethod = ReflectionLookup.resolveMethod(-3993984291858553842L, key);
      try {
        channelMethod.invoke(channelHost, channelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starting comes last, after both hand-offs, so the connection already holds this proxy's
      // field values by the time it starts.
      Object started = ReflectionLookup.resolveField(-3994033253171081584L, key).get(this);
      Object[] startArgs = ReflectionLookup.pack((short) startHigh, startMid, startLow);
      Method startMethod = ReflectionLookup.resolveMethod(-3993885460380366339L, key);
      try {
        startMethod.invoke(started, startArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns once the background task is submitted. The request, the wait for a gateway and the
   * notifier setup all happen later, so callers cannot rely on the notifier field being set when
   * this returns.
   */
  @Override
  public void scheduleUpdate(boolean enabled, @Nullable short keyHigh, int keyMid, @Nullable String message, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // A call on this instance with a derived triple runs synchronously before submission, as the
      // first step of attach does.
      long disposeKey = key ^ 0x1a0e665efa9eL;
      Object[] disposeArgs = ReflectionLookup.pack((short) (int) (disposeKey >>> 48), (int) (disposeKey << 16 >>> 32),
          (int) (disposeKey << 48 >>> 48));
      Method disposeMethod = ReflectionLookup.resolveMethod(7096545864517712510L, key);
      try {
        disposeMethod.invoke(this, disposeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The task is handed to the application's shared executor through a reflectively resolved
      // method rather than a direct call.
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] submitArgs = ReflectionLookup.pack((Runnable) () -> {
        try {
          // The pool task uses a fixed key instead of the caller's, so its lookups do not depend
          // on the arguments passed to scheduleUpdate.
          long taskKey = 10516755542L;
          long requestKey = taskKey ^ 0x6eda8a382357L;
          Object factoryValue = ReflectionLookup.resolveField(-623073544212761280L, taskKey).get(this);
          Object contextValue = ReflectionLookup.resolveField(-622979641034995473L, taskKey).get(this);
          Object[] noArguments = ReflectionLookup.packEmpty();
          Method staticMethod = ReflectionLookup.resolveMethod(-623167691680037536L, taskKey);
          Object staticResult;
          try {
            staticResult = staticMethod.invoke(null, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The request is built from a null first argument, a derived key, the context value and
          // the result of a static no-argument call.
          Object[] requestArgs = ReflectionLookup.pack(null, requestKey, contextValue, staticResult);
          Method requestMethod = ReflectionLookup.resolveMethod(-622904577046790758L, taskKey);
          ClientRequest request;
          try {
            request = (ClientRequest) requestMethod.invoke(factoryValue, requestArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The resolved method is called with 1000 milliseconds, so a pool thread is occupied for
          // up to one second while waiting. Its result must be a ClientGateway, or the cast below
          // throws.
          Object[] waitArgs = ReflectionLookup.pack(1000L, TimeUnit.MILLISECONDS);
          Method waitMethod = ReflectionLookup.resolveMethod(-775783906522316638L, taskKey);
          Object gatewayValue;
          try {
            gatewayValue = waitMethod.invoke(request, waitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ClientGateway gateway = (ClientGateway) gatewayValue;
          // Notifier setup is posted to the Swing event thread, so construction, hand-off, start
          // and bind all run there, in order, after the wait finishes.
          SwingUtilities.invokeLater(() -> {
            try {
              long uiKey = 28339939749207L;
              long notifierKey = uiKey ^ 0x269f5b359b60L;
              long startKey = uiKey ^ 0x2476f2afcb6eL;
              int startHigh = (int) (startKey >>> 48);
              int startMid = (int) (startKey << 16 >>> 32);
              int startLow = (int) (startKey << 48 >>> 48);
              long bindKey = uiKey ^ 0xc038e1a770fL;
              // enabled and message come from the scheduleUpdate call and are captured by the
              // lambdas unchanged. notifierKey is derived from a fixed key.
              SessionNotifier notifier = new SessionNotifier(this, gateway, enabled, message, notifierKey);
              // Wiring mirrors attach: two objects read from the notifier each receive a field of
              // this proxy through the same resolved method.
              Object listenerHost = ReflectionLookup.resolveField(-5883146285070314355L, uiKey).get(notifier);
              Object[] listenerArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-5882626566380363506L,
                  uiKey).get(this));
              Method listenerMethod = ReflectionLookup.resolveMethod(-5883466637862665531L, uiKey);
              try {
                listenerMethod.invoke(listenerHost, listenerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object channelHost = ReflectionLookup.resolveField(-5883237843959074522L, uiKey).get(notifier);
              Object[] channelArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-5882736909628553973L,
                  uiKey).get(this));
              Method channelMethod = ReflectionLookup.resolveMethod(-5883466637862665531L, uiKey);
              try {
                channelMethod.invoke(channelHost, channelArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] startArgs = ReflectionLookup.pack((short) startHigh, startMid, startLow);
              Method startMethod = ReflectionLookup.resolveMethod(-5883673555116985536L, uiKey);
              try {
                startMethod.invoke(notifier, startArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Binding runs after start, with its own XOR-derived key.
              Object[] bindArgs = ReflectionLookup.pack(bindKey);
              Method bindMethod = ReflectionLookup.resolveMethod(-5888713314441966719L, uiKey);
              try {
                bindMethod.invoke(notifier, bindArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The notifier is stored only after every step has succeeded. If any step throws,
              // the field keeps its previous value.
              ReflectionLookup.resolveField(-5883555045698328485L, uiKey).set(this, notifier);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method submitMethod = ReflectionLookup.resolveMethod(6968608819440283915L, key);
      try {
        submitMethod.invoke(appExecutorService, submitArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads the connection state and, unless an early exit applies, hands this proxy's field values
   * to two objects of that state, asks a check method whether it is already done, and otherwise
   * closes it with a derived triple.
   */
  private void disposeConnection(short keyHigh, int keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long checkKey = key ^ 0x2f1ca6e73cf7L;
      long closeKey = key ^ 0x5e72e615059eL;
      int closeHigh = (int) (closeKey >>> 48);
      int closeMid = (int) (closeKey << 16 >>> 32);
      int closeLow = (int) (closeKey << 48 >>> 48);
      // A non-null flag skips both the null-state exit and the hand-off block and goes straight to
      // the keyHigh test.
      String flag = Environment.flag();
      ConnectionState state;
      detached: {
        IllegalStateException failure;
        try {
          state = (ConnectionState) ReflectionLookup.resolveField(-7430848733399245086L, key).get(this);
          if (flag != null) {
            break detached;
          }
          // With no flag and no state, there is nothing to act on, so the method returns without
          // making any call.
          if (state == null) {
            return;
          }
        } catch (IllegalStateException e) {
          try {
            throw unwrapState(e);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw unwrapState(failure);
          }
        }
        // The state is read again for each step, and once more at the end, so a call that replaces
        // the field in between is seen by the steps that follow.
        try {
          Object current = ReflectionLookup.resolveField(-7430848733399245086L, key).get(this);
          Object listenerHost = ReflectionLookup.resolveField(-7429841838445714892L, key).get(current);
          Object[] listenerArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-7429375986694793289L,
              key).get(this));
          Method listenerMethod = ReflectionLookup.resolveMethod(-7430655753795562055L, key);
          try {
            listenerMethod.invoke(listenerHost, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object currentAgain = ReflectionLookup.resolveField(-7430848733399245086L, key).get(this);
          Object channelHost = ReflectionLookup.resolveField(-7429899302005307489L, key).get(currentAgain);
          Object[] channelArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(-7429415067510049870L,
              key).get(this));
          Method channelMethod = ReflectionLookup.resolveMethod(-7430655753795562055L, key);
          try {
            channelMethod.invoke(channelHost, channelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          state = (ConnectionState) ReflectionLookup.resolveField(-7430848733399245086L, key).get(this);
          break detached;
        } catch (IllegalStateException e) {
          failure = e;
        }
        throw unwrapState(failure);
      }
      checked: {
        IllegalStateException failure;
        try {
          // A negative keyHigh stops here, after the hand-off has already run but before the check
          // or the close.
          if (keyHigh < 0) {
            return;
          }
          if (flag != null) {
            break checked;
          }
          // The check method gets its own derived key, and its Boolean result is unboxed. A true
          // result ends the method without closing.
          Object[] checkArgs = ReflectionLookup.pack(checkKey);
          Method checkMethod = ReflectionLookup.resolveMethod(-7430559661165635630L, key);
          ConnectionState checkedState = state;
          boolean closed;
          try {
            closed = (Boolean) checkMethod.invoke(checkedState, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (closed) {
            return;
          }
        } catch (IllegalStateException e) {
          try {
            throw unwrapState(e);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw unwrapState(failure);
          }
        }
        try {
          // The state is re-read after the check, so the close call below acts on the current
          // field value, not on the one that was checked.
          state = (ConnectionState) ReflectionLookup.resolveField(-7430848733399245086L, key).get(this);
          break checked;
        } catch (IllegalStateException e) {
          failure = e;
        }
        throw unwrapState(failure);
      }
      // The close call gets the last derived triple, split from the key in the same way as in
      // attach.
      Object[] closeArgs = ReflectionLookup.pack((short) closeHigh, closeMid, closeLow);
      Method closeMethod = ReflectionLookup.resolveMethod(-7430489644239402117L, key);
      ConnectionState closing = state;
      try {
        closeMethod.invoke(closing, closeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * First invokes a method on a field with a derived key. It then walks a collection read from
   * another field and, for each element, fetches a channel from this instance and passes it to
   * that element.
   */
  @Override
  public void notifyListeners(long key) {
    try {
      long argKey = key ^ 0x7ab6fd126685L;
      Object target = ReflectionLookup.resolveField(-5596241800449658804L, key).get(this);
      Object[] arguments = ReflectionLookup.pack(argKey);
      Method method = ReflectionLookup.resolveMethod(-5504404479122678046L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) ReflectionLookup.resolveField(-5597431349590000381L, key).get(this))
          .forEach((Consumer<ChannelListener>) listener -> {
        try {
          // Each listener triggers a fresh call that fetches the channel using a fixed key, so
          // listeners may receive different channel objects if the underlying value changes during
          // the walk.
          long listenerKey = 26852357535706L;
          Object[] channelArgs = ReflectionLookup.pack(listenerKey ^ 0x3f8af991484fL);
          Method channelMethod = ReflectionLookup.resolveMethod(8415697218273395620L, listenerKey);
          Object channel;
          try {
            channel = channelMethod.invoke(this, channelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] notifyArgs = ReflectionLookup.pack(channel);
          Method notifyMethod = ReflectionLookup.resolveMethod(8415635238606791296L, listenerKey);
          try {
            // An exception from one listener stops the walk, and the remaining listeners are not
            // notified.
            notifyMethod.invoke(listener, notifyArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses between two static Environment fields: a method on this instance returns a channel,
   * and a no-argument call on that channel yields a String.
   */
  @Override
  public Environment getEnvironment(long key) {
    try {
      long argKey = key ^ 0x60db5737e8a5L;
      try {
        Object[] arguments = ReflectionLookup.pack(argKey);
        Method method = ReflectionLookup.resolveMethod(4366310780399892190L, key);
        Object channel;
        try {
          channel = method.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArguments = ReflectionLookup.packEmpty();
        Method valueMethod = ReflectionLookup.resolveMethod(4469077813499893981L, key);
        String value;
        try {
          value = (String) valueMethod.invoke(channel, noArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null String selects the first static field; any non-null value, including an empty
        // one, selects the second.
        if (value == null) {
          return (Environment) ReflectionLookup.resolveField(4454589874204649195L, key).get(null);
        }
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
      return (Environment) ReflectionLookup.resolveField(4454105059941252131L, key).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Invokes a method on a field with a derived key and returns the ClientChannel it produces.
   */
  @Override
  @NotNull
  public ClientChannel getChannel(long key) {
    try {
      long argKey = key ^ 0x51a645ade092L;
      try {
        Object target = ReflectionLookup.resolveField(-3153607334517533146L, key).get(this);
        Object[] arguments = ReflectionLookup.pack(argKey);
        Method method = ReflectionLookup.resolveMethod(-2981306082164357645L, key);
        ClientChannel channel;
        try {
          channel = (ClientChannel) method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null channel triggers a static method, called with argument 1, only when key is zero
        // or positive. For a negative key, null is returned despite the @NotNull annotation.
        if (key >= 0L && channel == null) {
          Object[] failArgs = ReflectionLookup.pack(1);
          Method failMethod = ReflectionLookup.resolveMethod(-3153288044562275081L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return channel;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes the listener to a method resolved on a field of this instance; whether duplicates or
   * null are accepted depends on that method.
   */
  @Override
  public void registerListener(SessionListener listener, long key) {
    try {
      Object target = ReflectionLookup.resolveField(-4920639099355606815L, key).get(this);
      Object[] arguments = ReflectionLookup.pack(listener);
      Method method = ReflectionLookup.resolveMethod(-5002569586221480643L, key);
      try {
        method.invoke(target, arguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same pattern as registration, with its own ids and the arguments in the opposite order.
   */
  @Override
  public void unregisterListener(long key, SessionListener listener) {
    try {
      Object target = ReflectionLookup.resolveField(-2675589988916940407L, key).get(this);
      Object[] arguments = ReflectionLookup.pack(listener);
      Method method = ReflectionLookup.resolveMethod(-2608206757096592416L, key);
      try {
        method.invoke(target, arguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Channel counterpart of registerListener; the listener is the only argument passed to the
   * resolved method.
   */
  @Override
  public void registerChannelListener(long key, ChannelListener listener) {
    try {
      Object target = ReflectionLookup.resolveField(891601241933464333L, key).get(this);
      Object[] arguments = ReflectionLookup.pack(listener);
      Method method = ReflectionLookup.resolveMethod(971177317151421140L, key);
      try {
        method.invoke(target, arguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Channel counterpart of unregisterListener, with the same reflective pattern.
   */
  @Override
  public void unregisterChannelListener(ChannelListener listener, long key) {
    try {
      Object target = ReflectionLookup.resolveField(3501430552980815813L, key).get(this);
      Object[] arguments = ReflectionLookup.pack(listener);
      Method method = ReflectionLookup.resolveMethod(3568222978862416297L, key);
      try {
        method.invoke(target, arguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always ends by throwing IllegalStateException, built from a format string and two arguments
   * taken from the string table. When it returns normally, there is no path.
   */
  private static void fail(int reason) {
    long key = 17054980287954L;
    // If the flag is non-null, the message is built with formatArgs[1] left null, so String.format
    // prints it as "null".
    String flag = Environment.flag();
    String format;
    Object[] formatArgs;
    built: {
      IllegalStateException failure;
      alternative: {
        IllegalStateException pending;
        handled: {
          try {
            // Each id is a large constant minus a char-cast negative number. For example (char)
            // -22194 is 65536 - 22194 = 43342. The four ids differ by one, so each one maps to a
            // different table index in lookupString.
            format = lookupString(334883850 - (char) -22194, 334883850 - (char) -7279, (int) key);
            formatArgs = new Object[2];
            formatArgs[0] = lookupString(334883850 - (char) -22195, 334883850 - (char) -30722, (int) key);
            if (flag != null) {
              break built;
            }
            // reason 1 selects the alternative second argument; every other value, including 0,
            // takes the default one.
            switch (reason) {
              case 1:
                break alternative;
              default:
                break;
            }
          } catch (IllegalStateException e) {
            try {
              throw unwrapState(e);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              break handled;
            }
          }
          try {
            try {
              // This is the default second argument. The flag test that follows repeats the
              // earlier one, which has already ended this path when the flag was non-null.
              formatArgs[1] = lookupString(334883850 - (char) -22196, 334883850 - (char) -17685, (int) key);
              if (flag != null) {
                break alternative;
              }
              break built;
            } catch (IllegalStateException e) {
              pending = e;
            }
          } catch (IllegalStateException e) {
            failure = e;
            throw unwrapState(failure);
          }
        }
        try {
          throw unwrapState(pending);
        } catch (IllegalStateException e) {
          failure = e;
          throw unwrapState(failure);
        }
      }
      try {
        // Only reason 1 reaches this point; it fills the second argument from a neighbouring table
        // entry.
        formatArgs[1] = lookupString(334883850 - (char) -22197, 334883850 - (char) -21274, (int) key);
        break built;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw unwrapState(failure);
    }
    // The format string decides how the two arguments appear; a surplus argument is ignored by
    // String.format.
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Returns the same exception object unchanged, so wrapping it here changes neither its type nor
   * its stack trace.
   */
  private static IllegalStateException unwrapState(IllegalStateException exception) {
    return exception;
  }

  // Decodes a string table entry once and caches it.
  private static String lookupString(int id, int salt, int key) {
    // The slot is the low 16 bits of id ^ key ^ 0xffffef6e, and it must fall in 0..3 because both
    // tables have four entries. salt takes no part in choosing the slot.
    int index = (id ^ key ^ 0xffffef6e) & 0xffff;
    // The cache is keyed by slot alone, so the salt and key of the first caller decide the cached
    // text for every later caller. No lock guards it, so two threads may decode the same slot at
    // the same time.
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      // The shift comes from the low byte of the entry's first char, read before that char is
      // itself decoded.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 148;
          break;
        case 1:
          shift = 35;
          break;
        case 2:
          shift = 139;
          break;
        case 3:
          shift = 29;
          break;
        case 4:
          shift = 134;
          break;
        case 5:
          shift = 144;
          break;
        case 6:
          shift = 152;
          break;
        case 7:
          shift = 247;
          break;
        case 8:
          shift = 53;
          break;
        case 9:
          shift = 162;
          break;
        case 10:
          shift = 246;
          break;
        case 11:
          shift = 230;
          break;
        case 12:
          shift = 199;
          break;
        case 13:
          shift = 88;
          break;
        case 14:
          shift = 94;
          break;
        case 15:
          shift = 153;
          break;
        case 16:
          shift = 68;
          break;
        case 17:
          shift = 149;
          break;
        case 18:
          shift = 18;
          break;
        case 19:
          shift = 11;
          break;
        case 20:
          shift = 182;
          break;
        case 21:
          shift = 167;
          break;
        case 22:
          shift = 66;
          break;
        case 23:
          shift = 86;
          break;
        case 24:
          shift = 235;
          break;
        case 25:
          shift = 250;
          break;
        case 26:
          shift = 140;
          break;
        case 27:
          shift = 30;
          break;
        case 28:
          shift = 95;
          break;
        case 29:
          shift = 174;
          break;
        case 30:
          shift = 98;
          break;
        case 31:
          shift = 130;
          break;
        case 32:
          shift = 249;
          break;
        case 33:
          shift = 238;
          break;
        case 34:
          shift = 198;
          break;
        case 35:
          shift = 201;
          break;
        case 36:
          shift = 136;
          break;
        case 37:
          shift = 36;
          break;
        case 38:
          shift = 245;
          break;
        case 39:
          shift = 119;
          break;
        case 40:
          shift = 178;
          break;
        case 41:
          shift = 151;
          break;
        case 42:
          shift = 218;
          break;
        case 43:
          shift = 202;
          break;
        case 44:
          shift = 211;
          break;
        case 45:
          shift = 85;
          break;
        case 46:
          shift = 213;
          break;
        case 47:
          shift = 135;
          break;
        case 48:
          shift = 187;
          break;
        case 49:
          shift = 138;
          break;
        case 50:
          shift = 71;
          break;
        case 51:
          shift = 49;
          break;
        case 52:
          shift = 6;
          break;
        case 53:
          shift = 46;
          break;
        case 54:
          shift = 72;
          break;
        case 55:
          shift = 43;
          break;
        case 56:
          shift = 196;
          break;
        case 57:
          shift = 40;
          break;
        case 58:
          shift = 132;
          break;
        case 59:
          shift = 120;
          break;
        case 60:
          shift = 197;
          break;
        case 61:
          shift = 39;
          break;
        case 62:
          shift = 44;
          break;
        case 63:
          shift = 106;
          break;
        case 64:
          shift = 101;
          break;
        case 65:
          shift = 84;
          break;
        case 66:
          shift = 137;
          break;
        case 67:
          shift = 225;
          break;
        case 68:
          shift = 37;
          break;
        case 69:
          shift = 217;
          break;
        case 70:
          shift = 234;
          break;
        case 71:
          shift = 194;
          break;
        case 72:
          shift = 74;
          break;
        case 73:
          shift = 58;
          break;
        case 74:
          shift = 172;
          break;
        case 75:
          shift = 160;
          break;
        case 76:
          shift = 115;
          break;
        case 77:
          shift = 219;
          break;
        case 78:
          shift = 96;
          break;
        case 79:
          shift = 206;
          break;
        case 80:
          shift = 215;
          break;
        case 81:
          shift = 10;
          break;
        case 82:
          shift = 128;
          break;
        case 83:
          shift = 204;
          break;
        case 84:
          shift = 47;
          break;
        case 85:
          shift = 13;
          break;
        case 86:
          shift = 143;
          break;
        case 87:
          shift = 255;
          break;
        case 88:
          shift = 12;
          break;
        case 89:
          shift = 63;
          break;
        case 90:
          shift = 168;
          break;
        case 91:
          shift = 169;
          break;
        case 92:
          shift = 24;
          break;
        case 93:
          shift = 62;
          break;
        case 94:
          shift = 112;
          break;
        case 95:
          shift = 80;
          break;
        case 96:
          shift = 107;
          break;
        case 97:
          shift = 145;
          break;
        case 98:
          shift = 191;
          break;
        case 99:
          shift = 223;
          break;
        case 100:
          shift = 103;
          break;
        case 101:
          shift = 79;
          break;
        case 102:
          shift = 170;
          break;
        case 103:
          shift = 226;
          break;
        case 104:
          shift = 142;
          break;
        case 105:
          shift = 51;
          break;
        case 106:
          shift = 23;
          break;
        case 107:
          shift = 131;
          break;
        case 108:
          shift = 214;
          break;
        case 109:
          shift = 126;
          break;
        case 110:
          shift = 67;
          break;
        case 111:
          shift = 42;
          break;
        case 112:
          shift = 28;
          break;
        case 113:
          shift = 113;
          break;
        case 114:
          shift = 1;
          break;
        case 115:
          shift = 57;
          break;
        case 116:
          shift = 26;
          break;
        case 117:
          shift = 200;
          break;
        case 118:
          shift = 83;
          break;
        case 119:
          shift = 231;
          break;
        case 120:
          shift = 195;
          break;
        case 121:
          shift = 4;
          break;
        case 122:
          shift = 193;
          break;
        case 123:
          shift = 109;
          break;
        case 124:
          shift = 123;
          break;
        case 125:
          shift = 179;
          break;
        case 126:
          shift = 25;
          break;
        case 127:
          shift = 124;
          break;
        case 128:
          shift = 239;
          break;
        case 129:
          shift = 14;
          break;
        case 130:
          shift = 108;
          break;
        case 131:
          shift = 77;
          break;
        case 132:
          shift = 32;
          break;
        case 133:
          shift = 33;
          break;
        case 134:
          shift = 133;
          break;
        case 135:
          shift = 117;
          break;
        case 136:
          shift = 99;
          break;
        case 137:
          shift = 114;
          break;
        case 138:
          shift = 209;
          break;
        case 139:
          shift = 163;
          break;
        case 140:
          shift = 224;
          break;
        case 141:
          shift = 76;
          break;
        case 142:
          shift = 78;
          break;
        case 143:
          shift = 212;
          break;
        case 144:
          shift = 54;
          break;
        case 145:
          shift = 222;
          break;
        case 146:
          shift = 122;
          break;
        case 147:
          shift = 27;
          break;
        case 148:
          shift = 21;
          break;
        case 149:
          shift = 243;
          break;
        case 150:
          shift = 59;
          break;
        case 151:
          shift = 221;
          break;
        case 152:
          shift = 141;
          break;
        case 153:
          shift = 31;
          break;
        case 154:
          shift = 0;
          break;
        case 155:
          shift = 236;
          break;
        case 156:
          shift = 188;
          break;
        case 157:
          shift = 176;
          break;
        case 158:
          shift = 82;
          break;
        case 159:
          shift = 87;
          break;
        case 160:
          shift = 92;
          break;
        case 161:
          shift = 127;
          break;
        case 162:
          shift = 159;
          break;
        case 163:
          shift = 175;
          break;
        case 164:
          shift = 81;
          break;
        case 165:
          shift = 38;
          break;
        case 166:
          shift = 244;
          break;
        case 167:
          shift = 73;
          break;
        case 168:
          shift = 155;
          break;
        case 169:
          shift = 55;
          break;
        case 170:
          shift = 171;
          break;
        case 171:
          shift = 210;
          break;
        case 172:
          shift = 50;
          break;
        case 173:
          shift = 166;
          break;
        case 174:
          shift = 165;
          break;
        case 175:
          shift = 90;
          break;
        case 176:
          shift = 189;
          break;
        case 177:
          shift = 180;
          break;
        case 178:
          shift = 15;
          break;
        case 179:
          shift = 156;
          break;
        case 180:
          shift = 203;
          break;
        case 181:
          shift = 48;
          break;
        case 182:
          shift = 227;
          break;
        case 183:
          shift = 64;
          break;
        case 184:
          shift = 173;
          break;
        case 185:
          shift = 91;
          break;
        case 186:
          shift = 154;
          break;
        case 187:
          shift = 129;
          break;
        case 188:
          shift = 60;
          break;
        case 189:
          shift = 100;
          break;
        case 190:
          shift = 233;
          break;
        case 191:
          shift = 5;
          break;
        case 192:
          shift = 242;
          break;
        case 193:
          shift = 17;
          break;
        case 194:
          shift = 240;
          break;
        case 195:
          shift = 232;
          break;
        case 196:
          shift = 248;
          break;
        case 197:
          shift = 69;
          break;
        case 198:
          shift = 111;
          break;
        case 199:
          shift = 65;
          break;
        case 200:
          shift = 251;
          break;
        case 201:
          shift = 45;
          break;
        case 202:
          shift = 22;
          break;
        case 203:
          shift = 147;
          break;
        case 204:
          shift = 161;
          break;
        case 205:
          shift = 2;
          break;
        case 206:
          shift = 157;
          break;
        case 207:
          shift = 16;
          break;
        case 208:
          shift = 208;
          break;
        case 209:
          shift = 150;
          break;
        case 210:
          shift = 185;
          break;
        case 211:
          shift = 8;
          break;
        case 212:
          shift = 102;
          break;
        case 213:
          shift = 7;
          break;
        case 214:
          shift = 146;
          break;
        case 215:
          shift = 177;
          break;
        case 216:
          shift = 41;
          break;
        case 217:
          shift = 181;
          break;
        case 218:
          shift = 52;
          break;
        case 219:
          shift = 184;
          break;
        case 220:
          shift = 125;
          break;
        case 221:
          shift = 158;
          break;
        case 222:
          shift = 190;
          break;
        case 223:
          shift = 116;
          break;
        case 224:
          shift = 220;
          break;
        case 225:
          shift = 110;
          break;
        case 226:
          shift = 229;
          break;
        case 227:
          shift = 20;
          break;
        case 228:
          shift = 89;
          break;
        case 229:
          shift = 216;
          break;
        case 230:
          shift = 207;
          break;
        case 231:
          shift = 97;
          break;
        case 232:
          shift = 3;
          break;
        case 233:
          shift = 205;
          break;
        case 234:
          shift = 34;
          break;
        case 235:
          shift = 164;
          break;
        case 236:
          shift = 183;
          break;
        case 237:
          shift = 19;
          break;
        case 238:
          shift = 93;
          break;
        case 239:
          shift = 70;
          break;
        case 240:
          shift = 118;
          break;
        case 241:
          shift = 105;
          break;
        case 242:
          shift = 56;
          break;
        case 243:
          shift = 75;
          break;
        case 244:
          shift = 186;
          break;
        case 245:
          shift = 192;
          break;
        case 246:
          shift = 228;
          break;
        case 247:
          shift = 254;
          break;
        case 248:
          shift = 121;
          break;
        case 249:
          shift = 252;
          break;
        case 250:
          shift = 104;
          break;
        case 251:
          shift = 61;
          break;
        case 252:
          shift = 253;
          break;
        case 253:
          shift = 237;
          break;
        case 254:
          shift = 9;
          break;
        default:
          shift = 241;
          break;
      }
      int mixed;
      // Example: if the low byte of salt ^ key is 10 and the shift is 148, then 10 - 148 = -138,
      // and adding 256 gives 118. The odd-position key comes the same way from bits 8..15.
      int evenKey = ((mixed = salt ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so changing one char changes every later
      // char with the same parity.
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          // After each char, the 8-bit key is rotated right by 3 and XORed with the decoded char.
          // For example, key 0x01 rotates to 0x20 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The decoded text is interned before caching, so every call for this slot returns the same
      // String instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  /**
   * Because the type T is erased, the cast is unchecked and any Throwable, checked or not,
   * propagates without being wrapped. The declared return type exists only so callers can write
   * throw rethrow(x); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
