/*
 * A mutable name and description for a port, both null until set.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

internal class PortPresentationImpl : PortPresentation {
  override var name: String? = null
  override var description: String? = null
}
