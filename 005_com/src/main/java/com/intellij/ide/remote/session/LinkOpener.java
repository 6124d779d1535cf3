/*
 * Pairs a Runnable with a name as a LinkHandler. perform rebuilds a 64-bit key from three parts,
 * reads the stored Runnable through ReflectionLookup with that key, and runs it. getName reads the
 * name field with the caller's key.
 */
package com.intellij.ide.remote.session;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

class LinkOpener implements LinkHandler {
  LinkOpener(Runnable openLink, String name) {
    this.openLink = openLink;
    this.name = name;
  }

  @Override
  public void perform(
      short keyHigh,
      int keyMiddle,
      int keyLow
  ) {
    // Bits 48 to 63 come from keyHigh, bits 16 to 47 from keyMiddle, and bits 0 to 15 from the low
    // 16 bits of keyLow. For example, keyHigh 1, keyMiddle 2 and keyLow 3 give 0x0001000000020003.
    try {
      // The three parts are packed into one lookup key.
      ((Runnable) ReflectionLookup.resolveField(-3884922565551892810L,
        (long) keyHigh << 48
              | (long) keyMiddle << 32 >>> 16
              | (long) keyLow << 48 >>> 48).get(this)).run();
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public String getName(long key) {
    try {
      return (String) ReflectionLookup.resolveField(-9015166823008807152L, key).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  final Runnable                 openLink;
  final String                         name;
}
