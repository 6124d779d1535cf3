/*
 * Combines several sources of X509 trust managers into one manager that accepts a certificate
 * chain as soon as any delegate accepts it and merges their accepted issuers. The public
 * constructors build suppliers of trust-manager iterables. The private constructor wraps those
 * suppliers in a lazy Iterable, so the delegate list is rebuilt on every iteration.
 * createTrustManagers turns a KeyStore into such an iterable through TrustManagerFactory. Many
 * steps call methods and fields resolved by ReflectionLookup from numeric keys. invoke unwraps
 * reflective failures, and rethrow lets any Throwable escape without being declared.
 */
package com.jetbrains.crypto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

class CompositeTrustManager implements X509TrustManager {

  /**
   * Each iteration calls the iterator lambda set in the private constructor, so delegates come
   * from the suppliers at iteration time, not at construction.
   */
  @NotNull private final Iterable<X509TrustManager> trustManagers;

  private static final X509Certificate[] EMPTY_ISSUERS = new X509Certificate[0];

  private static final String algorithm;

  static {
    // the algorithm name is stored encoded; each char is xored with a rotating key
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    boolean decode = length <= 1;
    while (true) {
      if (decode) {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 4;
            break;
          case 1:
            mask = 9;
            break;
          case 2:
            mask = 36;
            break;
          case 3:
            mask = 101;
            break;
          case 4:
            mask = 115;
            break;
          case 5:
            mask = 83;
            break;
          default:
            mask = 99;
            break;
        }
        chars[index] = (char)(chars[index] ^ (104 ^ mask));
        index++;
      }
      if (length <= index) {
        break;
      }
      decode = true;
    }
    algorithm = new String(chars).intern();
  }

  /**
   * The seed is XORed with a constant and split into parts: x>>>48 keeps the top 16 bits,
   * x<<16>>>32 the middle 32 and x<<48>>>48 the low 16. For 0x0001_00000002_0003 that gives 1, 2
   * and 3. keyedSupplier reassembles these parts.
   */
  public CompositeTrustManager(@NotNull String certificate, @NotNull long seed, @NotNull String keyData) {
    this(Arrays.asList(
      keyedSupplier((short)((seed ^ 0x7a10863562d2L) >>> 48), () -> {
        try {
          long key = 107587981182557L;
          Object[] args = ReflectionLookup.pack(null, key ^ 0x216a0fa1217bL);
          Method method = ReflectionLookup.resolveMethod(-9018150965648112030L, key);
          // The target is null, so the resolved method is static, and its result is cast raw to
          // Iterable.
          return (Iterable) invoke(method, null, args);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, (int)((seed ^ 0x7a10863562d2L) << 16 >>> 32), (int)((seed ^ 0x7a10863562d2L) << 48 >>> 48)),
      new TrustManagerSupplier((short)((seed ^ 0x69d19c1b57cdL) >>> 48), (int)((seed ^ 0x69d19c1b57cdL) << 16 >>> 32), certificate, (int)((seed ^ 0x69d19c1b57cdL) << 48 >>> 48), keyData)
    ));
  }

  /**
   * Uses a single supplier with fixed key parts instead of a seed.
   */
  public CompositeTrustManager() {
    this(java.util.Collections.singleton(keyedSupplier((short)((0x198ce041ef04L ^ 0x31ee60291de3L) >>> 48), () -> {
      try {
        long key = 74621375487266L;
        Object[] args = ReflectionLookup.pack(null, key ^ 0x36dec53ba04L);
        Method method = ReflectionLookup.resolveMethod(1848223512267873565L, key);
        return (Iterable) invoke(method, null, args);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }, (int)((0x198ce041ef04L ^ 0x31ee60291de3L) << 16 >>> 32), (int)((0x198ce041ef04L ^ 0x31ee60291de3L) << 48 >>> 48))));
  }

  private CompositeTrustManager(Iterable<Supplier<Iterable<X509TrustManager>>> suppliers) {
    this.trustManagers = () -> {
      try {
        long key = 30830536238148L;
        // Packs the suppliers' iterator with a function that maps each supplier to the iterator of
        // the Iterable it supplies. The result of the first resolved call feeds a second one,
        // whose Iterator is what this Iterable yields.
        Object[] args = ReflectionLookup.pack(suppliers.iterator(),
          (Function<Supplier, Iterator>) supplier_ -> ((Iterable) supplier_.get()).iterator());
        Method flatten = ReflectionLookup.resolveMethod(2729211758099583986L, key);
        Object chained = invoke(flatten, null, args);
        Object[] chainedArgs = ReflectionLookup.pack(chained);
        Method method = ReflectionLookup.resolveMethod(2312585710172470021L, key);
        return (Iterator) invoke(method, null, chainedArgs);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    };
  }

  @Override
  public void checkClientTrusted(
    X509Certificate[] x509Certificates,
    String s
  ) throws CertificateException {
    // Rejections are swallowed, and the first delegate that accepts ends the check. If there are
    // no delegates or all reject, a CertificateException without a message is thrown.
    for (X509TrustManager t : trustManagers) {
      try {
        t.checkClientTrusted(x509Certificates, s);
        return;
      } catch (CertificateException ignored) {
      }
    }
    throw new CertificateException();
  }

  @Override
  public void checkServerTrusted(
    X509Certificate[] x509Certificates,
    String s
  ) throws CertificateException {
    try {
      long key = 34156522644371L;
      String flag = RuntimeFlag.get();
      // The iterable is read through a resolved field, not directly, and a new iterator is created
      // for each call.
      Iterator iterator = ((Iterable)ReflectionLookup.resolveField(2814927868362328338L, key).get(this)).iterator();
      while (true) {
        Object candidate = iterator;
        // the iterator is only advanced while no flag is set
        if (flag == null) {
          if (!iterator.hasNext()) {
            break;
          }
          candidate = iterator.next();
        }
        X509TrustManager t = (X509TrustManager)candidate;
        try {
          t.checkServerTrusted(x509Certificates, s);
          return;
        } catch (CertificateException ignored) {
          if (flag != null) {
            break;
          }
        }
      }
      // Reached when every attempted delegate rejected the chain or there were none.
      throw new CertificateException();
    } catch (Throwable thrown) {
      // CertificateException and any other Throwable pass through unchanged.
      throw rethrow(thrown);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    try {
      long key = 19839784864875L;
      long checkKey = key ^ 0x197772cc4d68L;
      String flag = RuntimeFlag.get();
      Object[] args = ReflectionLookup.pack(ReflectionLookup.resolveField(5253639045785315050L, key).get(this), checkKey);
      Method method = ReflectionLookup.resolveMethod(5253692128832273639L, key);
      // When the resolved check returns true, a static field value is returned without asking any
      // delegate.
      if ((Boolean)invoke(method, null, args)) {
        return (X509Certificate[])ReflectionLookup.resolveField(5255451903353732261L, key).get(null);
      }
      var issuers = new ArrayList<X509Certificate>();
      for (var manager : (Iterable<X509TrustManager>)ReflectionLookup.resolveField(5253639045785315050L, key).get(this)) {
        var accepted = manager.getAcceptedIssuers();
        // With a flag set, the first delegate's issuers are returned as they are, even if null.
        if (flag != null) {
          return accepted;
        }
        // Null issuer arrays are skipped, and duplicates across delegates are kept.
        if (accepted != null) {
          issuers.addAll(Arrays.asList(accepted));
        }
      }
      // The static field's array serves as the toArray type template. If it is too short,
      // List.toArray allocates a new array of the right size.
      return issuers.toArray((X509Certificate[])ReflectionLookup.resolveField(5255451903353732261L, key).get(null));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds a 64-bit key from the three parts: x goes to bits 48–63, hash to bits 16–47 and the
   * low 16 bits of length to bits 0–15. The key is then XORed with a constant.
   */
  private static Supplier keyedSupplier(short x, Supplier delegate, int hash, int length) {
    return new KeyedSupplier((((long)x << 48) | ((long)hash << 32 >>> 16) | ((long)length << 48 >>> 48)) ^ 0x5f7c027e1ecaL, delegate);
  }

  /**
   * Any failure, such as an unknown algorithm or an init error, yields an empty list.
   */
  static Iterable createTrustManagers(KeyStore store, long timeout) {
    String flag = RuntimeFlag.get();
    try {
      var factory = TrustManagerFactory.getInstance(algorithm);
      factory.init(store);
      var managers = factory.getTrustManagers();
      if (flag == null) {
        // timeout only matters here. With a negative timeout and null managers, the length access
        // throws NullPointerException, which the catch turns into an empty list.
        if (timeout >= 0 && managers == null) {
          return Collections.emptyList();
        }
        if (managers.length == 0) {
          return Collections.emptyList();
        }
      }
      // Lazy: each iterator() call maps and filters the factory's managers again through two
      // resolved methods.
      return () -> {
        try {
          long key = 53892653828003L;
          long filterKey = key ^ 0x57541f238424L;
          Object[] args = ReflectionLookup.pack(Arrays.asList(managers).iterator(),
            (Function<TrustManager, X509TrustManager>)(TrustManager m) -> {
              String mappingFlag = RuntimeFlag.get();
              // With no flag, non-X509 managers map to null, which the Objects::nonNull predicate
              // passed below rejects. With a flag set, such a manager makes the cast throw
              // ClassCastException.
              if (mappingFlag == null && !(m instanceof X509TrustManager)) {
                return null;
              }
              return (X509TrustManager)m;
            });
          Method method = ReflectionLookup.resolveMethod(-4177310017653985259L, key);
          Object mapped = invoke(method, null, args);
          Object[] filterArgs = ReflectionLookup.pack(filterKey, mapped, (Predicate<X509TrustManager>)Objects::nonNull);
          Method filter = ReflectionLookup.resolveMethod(-4162909788857618722L, key);
          return (Iterator)invoke(filter, null, filterArgs);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable ignored) {
      return Collections.emptyList();
    }
  }

  // unwraps exceptions thrown by the invoked method
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * T is inferred as an unchecked type at each call site, so checked throwables escape undeclared.
   * The RuntimeException return type only lets callers write throw rethrow(...); the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
