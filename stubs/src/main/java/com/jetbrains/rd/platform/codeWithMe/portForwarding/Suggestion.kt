// Stand-in for the rd platform: a suggestion to forward a port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface Suggestion {
  fun getSuggestedHostPort(): Int
}
