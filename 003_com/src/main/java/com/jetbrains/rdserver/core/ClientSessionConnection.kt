package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** Whether the remote client of this session (of its application session, for a project session) is connected; a session of no remote client has none. */
val ClientSession.isConnected: IPropertyView<Boolean>
  get() = ((this as? RemoteProjectSessionImpl)?.appSession ?: this as? RemoteAppSessionImpl)?.connected ?: Property(false)
