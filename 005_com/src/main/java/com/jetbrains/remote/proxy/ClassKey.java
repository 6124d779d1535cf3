/*
 * Identifies a class for keyed lookup by packing an invocation id, argument mask and context into
 * one long key.
 */
package com.jetbrains.remote.proxy;

class ClassKey extends KeyedRef {

  ClassKey(final Class<?> type, final int _refHash, final short _invocationId, final int _argsMask, final int _invokationContext) {
    // The short id fills bits 48–63, the mask's 32 bits move to bits 16–47 and the context's low
    // 16 bits fill bits 0–15; the packed value is then XORed with a fixed constant.
    super(type, _refHash, ((long) _invocationId << 48 | (long) _argsMask << 32 >>> 16 | (long) _invokationContext << 48 >>> 48) ^ 0x7dea877e713bL);
  }

}
