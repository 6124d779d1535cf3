/*
 * Wraps an SSLSocketFactory, and every override forwards to a factory object read reflectively
 * from this instance. Each socket-making overload builds a supplier for the real call and splits a
 * derived 64-bit value into short, int and int parts. It then invokes a keyed, reflectively
 * resolved method with them. connectSocket has that same parameter shape: it calls the supplier
 * and wraps a fresh SSLSocket that is not yet connected, bound or closed in LazySslSocket. The
 * host/port overload first tries each resolved address, then falls back. Exceptions from any step
 * reach the caller unchanged through sneakyThrow.
 */
package com.jetbrains.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

// Every member reaches the wrapped factory and its own helpers through keyed reflective lookups.
class ReflectiveSslSocketFactory extends SSLSocketFactory {
  private final SSLSocketFactory delegate;
  private final boolean enabled;

  ReflectiveSslSocketFactory(SSLSocketFactory delegate, boolean enabled) {
    this.delegate = delegate;
    this.enabled = enabled;
  }

  @Override
  @SuppressWarnings("AutoBoxing")
  public String[] getDefaultCipherSuites() {
    try {
      // The factory is looked up on every call, not cached, so each call reads the field's current
      // value. A lookup or cast failure is rethrown unchecked.
      return ((SSLSocketFactory) ReflectionLookup.resolveField(2200922542819958484L, 112367867534323L).get(this)).getDefaultCipherSuites();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings("AutoBoxing")
  public String[] getSupportedCipherSuites() {
    try {
      return ((SSLSocketFactory) ReflectionLookup.resolveField(-861794325131414443L, 21949382324594L).get(this)).getSupportedCipherSuites();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoUnboxing", "AutoBoxing"})
  public Socket createSocket(Socket s, InputStream consumed, boolean autoClose) throws IOException {
    try {
      long key = 12484345784159L;
      // XOR with a constant derives the value passed on. The casts below split it into bits 48-63
      // (short), bits 16-47 (int) and bits 0-15 (int). For example, 0x0001_2345_6789_ABCD gives
      // 0x0001, 0x23456789 and 0xABCD, and connectSocket's shifts put them back together.
      long packed = key ^ 0x24bb3155a884L;
      // The lambda defers both the field read and the real createSocket call until the supplier
      // itself is invoked.
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(7764611279854807966L, 45650847100601L).get(this)).createSocket(s, consumed, autoClose);
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(-2150361581890122860L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the delegate's own exception, such as an IOException, rather
        // than the reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoUnboxing", "AutoBoxing"})
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    try {
      long key = 17518629893429L;
      long packed = key ^ 0x200f521d7aeeL;
      // Same routing as the overload above; only the captured arguments and the lookup keys
      // differ.
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(-9149902338771566246L, 102374575932541L).get(this)).createSocket(s, host, port, autoClose);
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(3477453173600426494L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoBoxing", "AutoUnboxing"})
  public Socket createSocket() throws IOException {
    try {
      long key = 75990312362285L;
      long packed = key ^ 0x6afd52386ef6L;
      // Unlike the lambdas in the other overloads, this method reference reads the factory field
      // now, when the supplier is built. A lookup failure therefore happens before the reflective
      // call.
      ThrowingSupplier<Socket, ?> supplier = ((SSLSocketFactory) ReflectionLookup.resolveField(2618029863472849930L, key).get(this))::createSocket;
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(2619458698026094054L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings("AutoUnboxing")
  public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
    try {
      long key = 132614088838672L;
      long packed = key ^ 0x3f3d317b16c2L;
      // The fallback value is derived and split up front, so it is ready whatever the address loop
      // below does.
      long fallbackPacked = key ^ 0x577d120301cbL;
      int fallbackTop = (int) (fallbackPacked >>> 48);
      int fallbackMiddle = (int) (fallbackPacked << 16 >>> 32);
      int fallbackBottom = (int) (fallbackPacked << 48 >>> 48);
      // A null flag selects the address loop; the later checks of flag only change behaviour when
      // it is set.
      String flag = ControlFlag.get();

      try {
        // Holds host address strings, so a repeated address ends the loop instead of being tried
        // again.
        Set<String> seen = new HashSet<>();
        Object[] resolveArgs = ReflectionLookup.pack(
            host,
            ReflectionLookup.resolveField(5433555793126810201L, key).getBoolean(this),
            packed
        );
        Method resolveMethod = ReflectionLookup.resolveMethod(5374732296655598770L, key);
        Iterable<?> addresses;
        try {
          // Invoked with a null receiver, passing the host, a boolean field of this object and the
          // derived value. The result must be an Iterable, or the cast throws and control goes to
          // the fallback.
          addresses = (Iterable<?>) resolveMethod.invoke(null, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Iterator<?> iterator = addresses.iterator();
        // Try each resolved address once; any other failure falls back to the plain host connection below.
        while (true) {
          Object next = iterator;
          if (flag == null) {
            if (!iterator.hasNext()) {
              break;
            }
            next = iterator.next();
          }
          InetAddress address = (InetAddress) next;
          if (!seen.add(address.getHostAddress()) && flag == null) {
            break;
          }
          try {
            Object[] connectArgs = ReflectionLookup.pack(address, port);
            Method connectMethod = ReflectionLookup.resolveMethod(5433497712849498895L, key);
            try {
              return (Socket) connectMethod.invoke(this, connectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IOException e) {
            // An IOException from one address moves on to the next. Any other throwable leaves the
            // loop through the outer catch.
            if (flag != null) {
              break;
            }
          }
        }
      } catch (Throwable ignored) {
      }

      // Reached when the addresses run out or repeat, or when any step above fails. The factory
      // then resolves the host itself.
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(-5669125626053627636L, 106727256667179L).get(this)).createSocket(host, port);
      // fallbackTop is held as an int, so it is narrowed to short here to match the parameter
      // shape used by the other overloads.
      Object[] args = ReflectionLookup.pack(supplier, (short) fallbackTop, fallbackMiddle, fallbackBottom);
      Method method = ReflectionLookup.resolveMethod(5433331605682545371L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoUnboxing", "AutoBoxing"})
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
    try {
      long key = 120050823855761L;
      long packed = key ^ 0x42ce0f1eb14aL;
      // Same routing again; the supplier captures the local address and port as well as the remote
      // ones.
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(3832920328957523310L, 32906627526729L).get(this)).createSocket(host, port, localHost, localPort);
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(-295539938269474214L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoUnboxing", "AutoBoxing"})
  public Socket createSocket(InetAddress address, int port) throws IOException {
    try {
      long key = 76504269582455L;
      long packed = key ^ 0x6a750464bfacL;
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(-4864403365891703775L, 127267329390854L).get(this)).createSocket(address, port);
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(-792581552528958276L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @SuppressWarnings({"AutoBoxing", "AutoUnboxing"})
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    try {
      long key = 55633561033163L;
      long packed = key ^ 0x1d78bf0fd610L;
      // Same pattern; the four captured arguments go unchanged to the factory's matching
      // createSocket.
      ThrowingSupplier<Socket, Throwable> supplier = () -> ((SSLSocketFactory) ReflectionLookup.resolveField(-1972169835192179458L, 44723638886873L).get(this)).createSocket(address, port, localAddress, localPort);
      Object[] args = ReflectionLookup.pack(
          supplier,
          (short) (int) (packed >>> 48),
          (int) (packed << 16 >>> 32),
          (int) (packed << 48 >>> 48)
      );
      Method method = ReflectionLookup.resolveMethod(-7152745027908619008L, key);
      try {
        return (Socket) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings({"AutoBoxing", "AutoUnboxing"})
  private Socket connectSocket(ThrowingSupplier supplier, short keyTop, int keyMiddle, int keyBottom) throws IOException {
    try {
      // Reverses the callers' split. keyMiddle is sign-extended to long, so shifting left 32 then
      // unsigned right 16 clears the extension and places it at bits 16-47. keyBottom keeps only
      // its low 16 bits, and keyTop's sign extension is pushed out by the 48-bit shift.
      long key = (long) keyTop << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyBottom << 48 >>> 48;
      long packed = key ^ 0x27f848b75dbbL;
      String flag = ControlFlag.get();
      Object[] args = ReflectionLookup.packEmpty();
      Method method = ReflectionLookup.resolveMethod(5378165146548607528L, key);
      Object result;
      try {
        // The supplier is called through a resolved no-argument method on it, not directly.
        result = method.invoke(supplier, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Socket sock = (Socket) result;
      // A set flag returns the socket unwrapped.
      if (flag != null) {
        return sock;
      }
      // Only an SSLSocket that is not yet connected, bound or closed gets wrapped. Any other
      // socket is returned exactly as produced.
      if (!(sock instanceof SSLSocket)) {
        return sock;
      }
      SSLSocket ss = (SSLSocket) sock;
      if (flag != null) {
        return ss;
      }
      if (ss.isConnected()) {
        return sock;
      }
      if (flag != null) {
        return ss;
      }
      if (ss.isBound()) {
        return sock;
      }
      if (flag != null) {
        return ss;
      }
      if (ss.isClosed()) {
        return sock;
      }
      // The wrapper receives the derived value, the socket just made, and a supplier that makes a
      // further SSLSocket by invoking the original supplier again. It also receives a boolean read
      // reflectively from this factory.
      return new LazySslSocket(
          packed,
          ss,
          () -> {
            long lambdaKey = 115214701450880L;
            Object[] lambdaArgs = ReflectionLookup.packEmpty();
            Method lambdaMethod = ReflectionLookup.resolveMethod(6050678031832023923L, lambdaKey);
            Object created;
            try {
              created = lambdaMethod.invoke(supplier, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return (SSLSocket) created;
          },
          ReflectionLookup.resolveField(5380826604489794450L, key).getBoolean(this)
      );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so any throwable, checked or not, is
   * rethrown without being declared or wrapped. The cast is erased and never fails. The return
   * type only lets callers write throw sneakyThrow(...), which never completes normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
