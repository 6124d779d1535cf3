/*
 * Presents a licence key record through the file-like record interface: the key text serves as its
 * path and gives its length, the licensee is its display name, and the expiry date is reported as
 * its modification time. The record is read-only, always exists, is never hidden or a directory,
 * and counts as locked once its expiry date has passed.
 */
package com.intellij.ide.licensing;

import com.intellij.net.session.RecordBase;

import java.util.Date;

/**
 * A licence read from a key record: the key text, the licensee the key decodes to, and the dates of the record.
 */
final class ParsedLicense extends RecordBase implements LicenseProvider {
  private final String text;
  private final String licensee;
  private final Date createdAt;
  private final Date expiresAt;

  /**
   * The key argument is not stored; only the text, licensee and the two dates are kept.
   */
  ParsedLicense(String text, String licensee, Date createdAt, long key, Date expiresAt) {
    this.text = text;
    this.licensee = licensee;
    this.createdAt = createdAt;
    this.expiresAt = expiresAt;
  }

  @Override
  public String getDisplayName(long key) {
    return licensee;
  }

  @Override
  public boolean isDirectory(long key) {
    return false;
  }

  @Override
  public Date getModified(long key) {
    return expiresAt;
  }

  @Override
  public String getPath(short high, int middle, int low) {
    return text;
  }

  @Override
  public boolean isHidden(long key) {
    return false;
  }

  @Override
  public boolean canRead(short high, int middle, int low) {
    return true;
  }

  @Override
  public boolean canWrite(short high, int middle, int low) {
    return false;
  }

  @Override
  public boolean isLocked(long key) {
    // Locked only when an expiry date is set and lies before now; with a null expiry the record
    // never locks. For example, a key that expired yesterday reports true, one that expires
    // tomorrow reports false.
    return expiresAt != null && expiresAt.before(new Date());
  }

  @Override
  public boolean exists(short high, int middle, int low) {
    return true;
  }

  @Override
  public int getLength(long key) {
    // Counts the characters of the key text, so a record built with null text throws
    // NullPointerException here.
    return text.length();
  }

  @Override
  public Date getCreated(long key) {
    return createdAt;
  }
}
