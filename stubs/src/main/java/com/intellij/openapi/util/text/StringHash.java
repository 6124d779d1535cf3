// Stand-in for the host platform: a 64-bit string hash (FNV-1a over the UTF-16 chars).
package com.intellij.openapi.util.text;

public final class StringHash {
  private StringHash() {
  }

  public static long buz(String text) {
    long hash = 0xcbf29ce484222325L;
    for (int i = 0; i < text.length(); i++) {
      hash ^= text.charAt(i);
      hash *= 0x100000001b3L;
    }
    return hash;
  }
}
