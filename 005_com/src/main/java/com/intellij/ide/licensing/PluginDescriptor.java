package com.intellij.ide.licensing;

import com.intellij.net.session.RecordAccess;

/**
 * Where a licence is kept: it can be read, written and deleted.
 */
public interface PluginDescriptor {
  /**
   * The key is one long here; delete and writeTo take the same key split into three parts.
   */
  boolean exists(long key);

  /**
   * The three parts together make up one key: a short and two ints.
   */
  boolean delete(short keyHigh, int keyMiddle, int keyLow);

  void writeTo(RecordAccess source, short keyHigh, int keyMiddle, int keyLow) throws ErrorWrapper;

  RecordAccess loadFile(long key);

  AssetEntry readAsset(long key);
}
