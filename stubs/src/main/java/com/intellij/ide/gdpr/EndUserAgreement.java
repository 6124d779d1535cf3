// Stand-in for the host platform: the end-user agreements, accepted versions and texts kept in memory.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String documentId) {
    return accepted.getOrDefault(documentId, Version.UNKNOWN);
  }

  public static void setAcceptedVersion(String documentId, Version version) {
    accepted.put(documentId, version);
  }

  public static void updateContent(String documentId, String content) {
    contents.put(documentId, content);
  }

  public static String getContent(String documentId) {
    return contents.get(documentId);
  }
}
