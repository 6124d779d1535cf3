/*
 * Reads a client endpoint's connection kind by returning the endpoint's own type.
 */
package com.intellij.platform.split.connection.connection

import com.intellij.platform.split.connection.ConnectionType
import com.jetbrains.thinclient.connection.ClientEndpoint

fun connectionTypeOf(endpoint: ClientEndpoint): ConnectionType = endpoint.type
