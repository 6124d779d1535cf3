package com.jetbrains.rdserver.portForwarding.actions

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import java.awt.Desktop
import java.net.URI

/** Opens a forwarded port in the browser of this machine. */
object OpenInBrowserAction {
  /** True where no browser can be opened (a headless machine). */
  fun isUnavailable(): Boolean = !Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)

  fun openInBrowser(port: ForwardedPort) {
    // The client-side port is opened when known, else the host port: counterpart 3001, target 3000
    // opens localhost port 3001.
    Desktop.getDesktop().browse(URI("http://localhost:" + (port.counterpartPortNumber ?: port.targetPortNumber)))
  }
}
