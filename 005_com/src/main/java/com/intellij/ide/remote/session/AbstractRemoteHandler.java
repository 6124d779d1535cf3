/*
 * A remote proxy base that keeps the connection it is bound to and hands the owner, link, session,
 * options and a packed 64-bit key to RemoteProxyBase.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.codewithme.session.ConnectionInfo;
import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;

/**
 * A remote proxy bound to a connection.
 */
public abstract class AbstractRemoteHandler extends RemoteProxyBase {
  protected final ConnectionInfo connectionInfo;

  protected AbstractRemoteHandler(ApplicationContext owner, short keyHigh, int keyMiddle, int keyLow, ChangeEvent link,
                                  ActionContext session, ConnectionInfo connectionInfo, ConnectionOptions operation) {
    // Packs the three parts into one long: keyHigh fills bits 48 to 63, all 32 bits of keyMiddle
    // fill bits 16 to 47, and the low 16 bits of keyLow fill bits 0 to 15. For example, 1, 2 and 3
    // give 0x0001000000020003.
    super(owner, link, session, (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48, operation);
    this.connectionInfo = connectionInfo;
  }
}
