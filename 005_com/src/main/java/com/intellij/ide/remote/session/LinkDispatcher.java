/*
 * The default handleEvent fetches ExperimentCallbacks for this dispatcher through a static,
 * reflectively resolved method and then calls a second resolved method on them. The LinkCounter
 * state read at the start decides whether a null result stops the call. A negative key returns
 * before any callback method is invoked. Exceptions from either invocation are unwrapped and
 * rethrown undeclared.
 */
package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.intellij.transport.udp.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

public interface LinkDispatcher extends Binding,EventHandler {
  void dispatch(long key);

  @Override
  default void handleEvent(long key) {
    try {
      long lookupArgsKey = key ^ 0x11ae14f72dc5L;
      // XOR with zero leaves the key unchanged, so the invoke arguments are packed with the
      // caller's own key.
      long invokeArgsKey = key ^ 0L;
      int state = LinkCounter.getState();
      // Looks up the callbacks for this dispatcher through a static reflective call.
      Object[] args = ReflectionLookup.pack(this, lookupArgsKey);
      Method method = ReflectionLookup.resolveMethod(-6090240921743057318L, key);
      ExperimentCallbacks callbacks;
      int mode;
      try {
        callbacks = (ExperimentCallbacks) method.invoke(null, args);
        mode = state;
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      ExperimentCallbacks target;
      try {
        target = callbacks;
        // A negative key, for example -1, returns here after the callbacks lookup has already run.
        if (key < 0L) {
          return;
        }
        // With state 0, a null callbacks object ends the call quietly. With any other state, the
        // invocation is attempted whatever the value.
        if (mode == 0) {
          if (target == null) {
            return;
          }
          target = callbacks;
        }
      } catch (ReceiveTimeoutException error) {
        throw propagate(error);
      }
      Object[] args1 = ReflectionLookup.pack(invokeArgsKey);
      Method method1 = ReflectionLookup.resolveMethod(-6181432404319463281L, key);
      try {
        method1.invoke(target, args1);
        return;
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  private static ReceiveTimeoutException propagate(ReceiveTimeoutException error) {
    return error;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
