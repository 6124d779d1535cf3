/*
 * Queries attributes of records: most methods take one long key, while getPath, canRead, canWrite
 * and exists take that key split into a short and two ints. The modified date and the label may be
 * null.
 */
package com.intellij.net.session;

import com.intellij.openapi.util.NlsContexts;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface RecordAccess {
  String getDisplayName(long key);

  boolean isDirectory(long key);

  @Nullable
  Date getModified(long key);

  String getPath(short high, int middle, int low);

  boolean isHidden(long key);

  boolean isSupported(long key);

  boolean canRead(short high, int middle, int low);

  boolean canWrite(short high, int middle, int low);

  boolean isLocked(long key);

  boolean exists(short high, int middle, int low);

  int getLength(long key);

  Date getCreated(long key);

  @NlsContexts.Label
  @Nullable
  String getLabel(long key);
}
