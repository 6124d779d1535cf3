/*
 * Presents a StringBuilder as a CharSequence by forwarding every call to it. The builder is kept
 * by reference, so text appended to it later shows in length, charAt and toString.
 */
package com.jetbrains.crypto;

/**
 * The text a codec built, read as a char sequence.
 */
final class BuilderSequence implements CharSequence {
  private final StringBuilder builder;

  BuilderSequence(StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public int length() {
    return builder.length();
  }

  @Override
  public char charAt(int index) {
    return builder.charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return builder.subSequence(start, end);
  }

  @Override
  public String toString() {
    return builder.toString();
  }
}
