/*
 * Provides serialization, hashing and equality for remote sources by calling two methods in a row,
 * each looked up through ReflectionLookup by a numeric id and a context. The first method is
 * invoked on this object and yields a source object; the second is invoked on that source, with
 * arguments built from the context XORed with fixed constants. Exceptions thrown inside a
 * reflected call are unwrapped and passed on unchanged, checked or not. A static token, set when
 * the class loads, chooses how equals treats its argument, and subclasses supply openChannel.
 */
package com.jetbrains.remote.proxy;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.remote.io.ProxyException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveProxy implements RemoteSource, ProxyException {

  /**
   * Shared by every instance and also read by SignedBytes.equals; a null value switches both
   * equals methods to their no-token paths.
   */
  private static String token;

  static {
    // The field has no value yet when this block runs, so the default token is set at class load.
    if (getToken() == null) {
      setToken("h8Ert");
    }
  }

  /**
   * Gets a source by invoking a resolved method on this with sourceKey, then invokes a second
   * resolved method on that source with the stream and writeKey; this method neither flushes nor
   * closes the stream.
   */
  public void writeTo(final OutputStream os, final long _invokationContext) throws IOException {
    try {
      long sourceKey = _invokationContext ^ 0xc72351f12dcL;
      long writeKey = _invokationContext ^ 0x0L;
      Object[] sourceArgs = ReflectionLookup.pack(sourceKey);
      Method sourceMethod = ReflectionLookup.resolveMethod(-3386953144470982651L, _invokationContext);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping lets the caller see the called method's own exception instead of the
        // reflection wrapper.
        throw e.getTargetException();
      }
      Object[] writeArgs = ReflectionLookup.pack(os, writeKey);
      Method writeMethod = ReflectionLookup.resolveMethod(-3386884905669668362L, _invokationContext);
      try {
        writeMethod.invoke(source, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Passes on any throwable, including checked ones that IOException does not cover, without
      // wrapping it.
      throw rethrow(thrown);
    }
  }

  /**
   * Follows the same two-step path as the stream-only writeTo, with the filename passed on to the
   * write method between the stream and the key.
   */
  public void writeTo(final OutputStream os, final String filename, final long _invokationContext) throws IOException {
    try {
      long sourceKey = _invokationContext ^ 0xa8e7908ec73L;
      long writeKey = _invokationContext ^ 0x0L;
      Object[] sourceArgs = ReflectionLookup.pack(sourceKey);
      Method sourceMethod = ReflectionLookup.resolveMethod(3337210149352623786L, _invokationContext);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] writeArgs = ReflectionLookup.pack(os, filename, writeKey);
      Method writeMethod = ReflectionLookup.resolveMethod(3337344827777877302L, _invokationContext);
      try {
        writeMethod.invoke(source, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public byte[] toBytes(final long _invokationContext) throws IOException {
    try {
      long sourceKey = _invokationContext ^ 0x3bba191d14L;
      long writeKey = _invokationContext ^ 0xc498f060fc8L;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      Object[] sourceArgs = ReflectionLookup.pack(sourceKey);
      Method sourceMethod = ReflectionLookup.resolveMethod(-2362370796750618675L, _invokationContext);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] writeArgs = ReflectionLookup.pack(stream, writeKey);
      Method writeMethod = ReflectionLookup.resolveMethod(-2362328946429960642L, _invokationContext);
      try {
        writeMethod.invoke(source, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return stream.toByteArray();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same as toBytes with a context, but forwards the filename to the write method.
   */
  public byte[] toBytes(final String filename, final long _invokationContext) throws IOException {
    try {
      long sourceKey = _invokationContext ^ 0x71a857ceedcbL;
      long writeKey = _invokationContext ^ 0x7b262ec601b8L;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      Object[] sourceArgs = ReflectionLookup.pack(sourceKey);
      Method sourceMethod = ReflectionLookup.resolveMethod(3452112284765900562L, _invokationContext);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] writeArgs = ReflectionLookup.pack(stream, filename, writeKey);
      Method writeMethod = ReflectionLookup.resolveMethod(3452249179268973710L, _invokationContext);
      try {
        writeMethod.invoke(source, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return stream.toByteArray();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public int hashCode() {
    try {
      long _invokationContext = 131335679727778L;
      Object[] sourceArgs = ReflectionLookup.pack(_invokationContext ^ 0x6ef855429f05L);
      Method sourceMethod = ReflectionLookup.resolveMethod(6712125434591952348L, _invokationContext);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] hashArgs = ReflectionLookup.packEmpty();
      Method hashMethod = ReflectionLookup.resolveMethod(6763881031448023816L, _invokationContext);
      try {
        // The resolved method returns a boxed Integer; a null result would throw
        // NullPointerException when unboxed.
        return (Integer) hashMethod.invoke(source, hashArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean equals(final Object o) {
    try {
      long _invokationContext = 117799725670353L;
      long selfKey = _invokationContext ^ 0x72a9cf065876L;
      // Both objects' sources are fetched with the same key.
      long otherKey = _invokationContext ^ 0x72a9cf065876L;
      long compareKey = _invokationContext ^ 0x10c627714d22L;
      String token = getToken();
      // Without a token the object ends up compared against itself.
      Object candidate = this;
      // With a token set, an identical reference returns true at once, and null or any object that
      // is not a RemoteSource returns false.
      if (token != null) {
        if (candidate == o) {
          return true;
        }
        candidate = o;
        if (!(candidate instanceof RemoteSource)) {
          return false;
        }
        candidate = o;
      }
      RemoteSource other = (RemoteSource) candidate;
      Object[] selfArgs = ReflectionLookup.pack(selfKey);
      Method selfMethod = ReflectionLookup.resolveMethod(-7325844951488300369L, _invokationContext);
      Object selfSource;
      try {
        selfSource = selfMethod.invoke(this, selfArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] otherArgs = ReflectionLookup.pack(otherKey);
      Method otherMethod = ReflectionLookup.resolveMethod(-7300926975760906332L, _invokationContext);
      Object otherSource;
      try {
        // The other object's source comes from a method resolved under a different id than the one
        // used for this object.
        otherSource = otherMethod.invoke(other, otherArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The comparison runs on this object's source, with the key first and the other source
      // second; its Boolean result is unboxed.
      Object[] compareArgs = ReflectionLookup.pack(compareKey, otherSource);
      Method compareMethod = ReflectionLookup.resolveMethod(-7325764884463279693L, _invokationContext);
      try {
        return (Boolean) compareMethod.invoke(selfSource, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public abstract Channel openChannel(long invokationContext);

  /**
   * Replaces the token used by every equals call made after it.
   */
  public static void setToken(String value) {
    token = value;
  }

  public static String getToken() {
    return token;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast to T is erased, checked exceptions escape unchanged; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
