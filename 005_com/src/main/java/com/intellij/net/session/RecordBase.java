/*
 * Partial RecordAccess base that answers getLabel with null and isSupported with false, keeps a
 * static ready flag, and adds dispatch, which invokes a reflectively resolved boolean method on
 * this instance.
 */
package com.intellij.net.session;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.transport.udp.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public abstract class RecordBase implements RecordAccess {
  /**
   * Static, so one flag is shared by every instance; false until setReady is called.
   */
  private static boolean ready;

  protected RecordBase() {}

  @Override
  @NlsContexts.Label
  @Nullable
  public String getLabel(long key) {
    return null;
  }

  // Packs the three parts into one key and invokes the method it resolves to.
  public boolean dispatch(short high, boolean flag, int middle, int low) {
    try {
      // Bits 48-63 hold high, bits 16-47 hold middle and bits 0-15 hold the low 16 bits of low;
      // for example, high 1, middle 2 and low 3 give 0x0001000000020003.
      long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
      Object[] args = ReflectionLookup.pack(key ^ 0x77ff9aa33c51L);
      Method method = ReflectionLookup.resolveMethod(-5132032046903740762L, key);
      try {
        return (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so callers see the invoked method's own exception.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // The generic cast lets any Throwable, checked ones included, propagate unchanged without
      // being declared or wrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean isSupported(long key) {
    return false;
  }

  public static void setReady(boolean value) {
    ready = value;
  }

  public static boolean isReady() {
    return ready;
  }

  public static boolean isNotReady() {
    try {
      return !isReady();
    } catch (ReceiveTimeoutException e) {
      throw e;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    if (isReady()) setReady(true);
  }
}
