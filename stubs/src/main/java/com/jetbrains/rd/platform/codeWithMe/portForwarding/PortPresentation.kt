// Stand-in for the rd platform: how a forwarded port shows.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface PortPresentation {
  var name: String?
  var description: String?
}
