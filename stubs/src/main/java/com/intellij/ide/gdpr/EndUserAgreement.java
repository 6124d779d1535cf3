// Stand-in for the host platform: the end-user agreements; none is accepted here, and no text is kept.
package com.intellij.ide.gdpr;

public final class EndUserAgreement {
  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String documentId) {
    return Version.UNKNOWN;
  }

  public static void updateContent(String documentId, String content) {
  }
}
