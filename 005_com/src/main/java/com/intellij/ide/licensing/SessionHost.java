/*
 * Abstract holder of a licence session's fixed data: its check task, name, change source, licence
 * info, listener, plug-in group and server session id, plus one mutable presence flag.
 * onStateChanged overwrites that flag and isPresent reads it back.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.PluginGroup;
import com.intellij.ide.dialog.ActionKey;
import com.intellij.ide.dialog.SessionListener;

/**
 * A licence session: the check it belongs to, the licence it shows and whether the licence is present.
 */
public abstract class SessionHost {
  protected final LicenseCheckTask task;
  protected final String name;
  protected final ChangeEvent source;
  protected final ActionKey licenseInfo;
  protected final SessionListener listener;
  protected final PluginGroup group;
  protected final String serverSessionId;
  /**
   * False from construction until the first onStateChanged call.
   */
  private boolean present;

  protected SessionHost(short keyHigh, LicenseCheckTask task, String name, ChangeEvent source, ActionKey licenseInfo, int keyMiddle,
                        SessionListener listener, int keyLow, PluginGroup group, String serverSessionId) {
    this.task = task;
    this.name = name;
    this.source = source;
    this.licenseInfo = licenseInfo;
    this.listener = listener;
    this.group = group;
    this.serverSessionId = serverSessionId;
  }

  /**
   * Each call overwrites the previous value.
   */
  public void onStateChanged(boolean present, long key) {
    this.present = present;
  }

  public boolean isPresent() {
    return present;
  }
}
