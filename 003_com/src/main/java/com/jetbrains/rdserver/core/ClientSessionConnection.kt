package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.util.reactive.IPropertyView

/** Whether the remote client of this session is connected. */
val ClientSession.isConnected: IPropertyView<Boolean>
  get() = (this as RemoteAppSessionImpl).connected
