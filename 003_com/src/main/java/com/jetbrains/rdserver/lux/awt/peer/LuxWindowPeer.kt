@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // java.desktop's internal packages: exported to the program at run time (--add-exports)

package com.jetbrains.rdserver.lux.awt.peer

import java.awt.peer.WindowPeer

/** The peer of a host window that a client shows through Lux. */
interface LuxWindowPeer : WindowPeer
