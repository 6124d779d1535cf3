// Stand-in for the host platform: whether a client's session is connected to its peer, in both call forms; the stand-in's sessions are.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

@get:JvmName("isConnectedProperty")
val ClientAppSession.isConnected: IPropertyView<Boolean> get() = isConnected(this)

fun isConnected(session: ClientAppSession): IPropertyView<Boolean> = Property(true)
