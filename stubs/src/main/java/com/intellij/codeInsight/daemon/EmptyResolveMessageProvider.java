// Stand-in for the host platform: gives the message for a reference that resolves to nothing.
package com.intellij.codeInsight.daemon;

public interface EmptyResolveMessageProvider {
  String getUnresolvedMessagePattern();
}
