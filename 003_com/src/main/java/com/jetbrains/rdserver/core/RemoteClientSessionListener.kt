package com.jetbrains.rdserver.core

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Told of each step of a remote client's session start (see `autosave.ClientSessionStartup`). */
interface RemoteClientSessionListener {
  /**
   * Every step does nothing by default, so a listener overrides only the steps it needs.
   */
  fun beforeAppSessionInitialized(lifetime: LifetimeDefinition, appSession: RemoteAppSessionImpl) {}

  fun beforeProjectSessionInitialized(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl) {}

  /** The project session's services are loaded and the client is ready for extensions. */
  fun projectSessionInitialized(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl, solution: Solution) {}
}
