// Stand-in for the host platform: hashes, compares and stores index keys.
package com.intellij.util.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface KeyDescriptor<T> {
  int getHashCode(T value);

  boolean isEqual(T val1, T val2);

  void save(DataOutput out, T value) throws IOException;

  T read(DataInput in) throws IOException;
}
