package com.jetbrains.remote.io;

import java.io.IOException;

/**
 * What can be written out as bytes.
 */
public interface ProxyException {
  /**
   * Encoding may fail with IOException; callers must handle it.
   */
  byte[] toBytes(long context) throws IOException;
}
