// Stand-in for the rd platform: a suggestion to forward a port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding;

public interface Suggestion {
  int getSuggestedHostPort();
}
