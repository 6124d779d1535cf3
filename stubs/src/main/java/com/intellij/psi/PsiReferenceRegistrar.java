// Stand-in for the host platform: collects the reference providers a contributor registers.
package com.intellij.psi;

import com.intellij.patterns.ElementPattern;
import java.util.ArrayList;
import java.util.List;

/**
 * Only records pairs; IntelliJ's registrar also takes a priority.
 */
public class PsiReferenceRegistrar {
  private final List<Registration> myRegistrations = new ArrayList<>();

  public record Registration(ElementPattern<? extends PsiElement> pattern, PsiReferenceProvider provider) {
  }

  public void registerReferenceProvider(ElementPattern<? extends PsiElement> pattern, PsiReferenceProvider provider) {
    myRegistrations.add(new Registration(pattern, provider));
  }

  public List<Registration> getRegistrations() {
    return myRegistrations;
  }
}
