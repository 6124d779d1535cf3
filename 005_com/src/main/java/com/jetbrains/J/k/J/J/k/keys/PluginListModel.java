package com.jetbrains.J.k.J.J.k.keys;

/**
 * The validation parameters that go with a key: the seed and counter it was generated from.
 */
public class PluginListModel {
  private final byte[] seed;
  private final int counter;

  /**
   * The seed array is kept as given, not copied.
   */
  public PluginListModel(byte[] seed, int counter) {
    this.seed = seed;
    this.counter = counter;
  }
}
