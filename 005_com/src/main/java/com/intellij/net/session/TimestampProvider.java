/*
 * Supplies the last-accessed Date for a record identified by a long key.
 */
package com.intellij.net.session;

import java.util.Date;

public interface TimestampProvider {
  Date getAccessed(long key);
}
