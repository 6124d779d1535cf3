// Stand-in for the host platform: the consents the user was asked for; none were asked here.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions instance = new ConsentOptions();

  public static ConsentOptions getInstance() {
    return instance;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> consent.getId().startsWith("eap");
  }

  /** The consents that match, and whether the user must still be asked about them. */
  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(List.of(), false);
  }
}
