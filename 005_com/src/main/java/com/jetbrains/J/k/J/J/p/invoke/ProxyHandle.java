/*
 * Holds a BigInteger value and an enabled flag, written only by a private constructor reached
 * through three private factories: disabled with no value, enabled with a given value, and enabled
 * with no value. The package-level entry points each build an access key from a fixed seed,
 * resolve a factory with ReflectionLookup, invoke it and unwrap InvocationTargetException. Each
 * factory XORs its incoming key with its own constant before calling the constructor, so the
 * constructor's field lookups get a different key from the one the factory received.
 */
package com.jetbrains.J.k.J.J.p.invoke;

import com.intellij.ide.coroutines.ApplicationContext;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class ProxyHandle {

  private BigInteger value;

  private boolean enabled;

  private static ApplicationContext[] cache = null;

  static {
    if(getCache() != null) {
      setCache(new ApplicationContext[2]);
    }

  }

  private static ProxyHandle createDisabled(short high, int mid, int low) throws IllegalAccessException {
    long key = (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48;
    return new ProxyHandle(key ^ 0x46cad61f66b4L, false, (BigInteger)null);
  }

  private static ProxyHandle createWithValue(long key, BigInteger value) throws IllegalAccessException {
    return new ProxyHandle(key ^ 0x2295462a37a0L, true, value);
  }

  private static ProxyHandle createEnabled(short high, int mid, int low) throws IllegalAccessException {
    long key = (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48;
    return new ProxyHandle(key ^ 0x527d4efaf967L, true, (BigInteger)null);
  }

  /**
   * Both fields are resolved with the same key; enabled is written with setBoolean, and value with
   * set, which stores null for the two value-less factories.
   */
  private ProxyHandle(long key, boolean enabled, BigInteger value) throws IllegalAccessException {
    ReflectionLookup.resolveField(-5196773953849522849L, key).setBoolean(this, enabled);
    ReflectionLookup.resolveField(-5196664012138714940L, key).set(this, value);
  }

  public boolean isEnabled(long key) throws IllegalAccessException {
    return ReflectionLookup.resolveField(1299943598736711860L, key).getBoolean(this);
  }

  // the factories below are reached through reflective calls that take an access key
  static ProxyHandle getInstance() throws Throwable {
    long key = 36262919169549L;
    long factoryKey = key ^ 0x6c4e784ab2e9L;
    // The derived key is split back into short, int, int, matching the three-part signature of two
    // of the private factories.
    Object[] args = ReflectionLookup.pack((short)(int)(factoryKey >>> 48), (int)(factoryKey << 16 >>> 32), (int)(factoryKey << 48 >>> 48));
    Method factory = ReflectionLookup.resolveMethod(7186852857819283387L, key);
    try {
      // The factory is invoked with a null receiver, as for a static method.
      return (ProxyHandle)factory.invoke(null, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }
  }

  static ProxyHandle fromValue(BigInteger value) throws Throwable {
    long key = 97496476919857L;
    // The key and the value travel together, matching the (long, BigInteger) shape of the
    // value-taking factory.
    Object[] args = ReflectionLookup.pack(key ^ 0x7046dcca2dc1L, value);
    Method factory = ReflectionLookup.resolveMethod(-5943819791763592484L, key);
    try {
      return (ProxyHandle)factory.invoke(null, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }
  }

  static ProxyHandle getDefault() throws Throwable {
    long key = 122986666244560L;
    long factoryKey = key ^ 0x37d9ee48f2e7L;
    Object[] args = ReflectionLookup.pack((short)(int)(factoryKey >>> 48), (int)(factoryKey << 16 >>> 32), (int)(factoryKey << 48 >>> 48));
    Method factory = ReflectionLookup.resolveMethod(-4872280075011951063L, key);
    try {
      return (ProxyHandle)factory.invoke(null, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }
  }

  public static void setCache(ApplicationContext[] newCache) {
    cache = newCache;
  }

  public static ApplicationContext[] getCache() {
    return cache;
  }
}
