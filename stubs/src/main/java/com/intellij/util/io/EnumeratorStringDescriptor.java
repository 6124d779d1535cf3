// Stand-in for the host platform: the key descriptor of string keys.
package com.intellij.util.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class EnumeratorStringDescriptor implements KeyDescriptor<String> {
  public static final EnumeratorStringDescriptor INSTANCE = new EnumeratorStringDescriptor();

  @Override
  public int getHashCode(String value) {
    return value.hashCode();
  }

  @Override
  public boolean isEqual(String val1, String val2) {
    return val1.equals(val2);
  }

  @Override
  public void save(DataOutput out, String value) throws IOException {
    // writeUTF fails past 65535 encoded bytes; the platform's format does not.
    out.writeUTF(value);
  }

  @Override
  public String read(DataInput in) throws IOException {
    return in.readUTF();
  }
}
