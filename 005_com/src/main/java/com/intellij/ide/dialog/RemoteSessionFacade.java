package com.intellij.ide.dialog;

import com.intellij.ide.codewithme.session.ConnectionInfo;
import com.intellij.ide.coroutines.ChangeEvent;

/**
 * The session that a subscription or sharing handler hands its work to: the connection, the context and the change source.
 */
public class RemoteSessionFacade {
  private final ConnectionInfo connectionInfo;
  private final ActionContext actionContext;
  private final ChangeEvent changeEvent;

  /**
   * All three values are final, so a different context needs a new facade.
   */
  public RemoteSessionFacade(long key, ConnectionInfo connectionInfo, ActionContext actionContext, ChangeEvent changeEvent) {
    this.connectionInfo = connectionInfo;
    this.actionContext = actionContext;
    this.changeEvent = changeEvent;
  }
}
