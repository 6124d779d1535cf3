/*
 * Declares a suspendable callable that takes a lifetime and a socket address; its body does
 * nothing.
 */
package com.intellij.cwm.auth.logging

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress

internal class ConnectionListener {
    suspend operator fun invoke(lifetime: Lifetime, address: InetSocketAddress) {
    }
}
