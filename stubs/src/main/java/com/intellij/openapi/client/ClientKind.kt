// Stand-in for the host platform: which client sessions a query takes.
package com.intellij.openapi.client

enum class ClientKind { REMOTE, GUEST, CONTROLLER }
