// Stand-in for the host platform: gives the references that the registered reference contributors make for an element.
package com.intellij.psi;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ExtensionBean;
import com.intellij.util.ProcessingContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PsiReferenceService {
  private static final PsiReferenceService INSTANCE = new PsiReferenceService();

  /** What a caller asks of the references. */
  public static final class Hints {
    public static final Hints NO_HINTS = new Hints();
  }

  public static PsiReferenceService getService() {
    return INSTANCE;
  }

  /** The references of the providers that the psi.referenceContributor extensions register for elements like this one. */
  public PsiReference[] getContributedReferences(PsiElement element) {
    List<PsiReference> result = new ArrayList<>();
    var application = ApplicationManager.getApplication();
    for (ExtensionBean bean : application.extensionBeans("com.intellij.psi.referenceContributor")) {
      PsiReferenceContributor contributor = (PsiReferenceContributor)application.extension(bean);
      PsiReferenceRegistrar registrar = new PsiReferenceRegistrar();
      // Providers are registered anew on every call here; the platform registers each contributor
      // once.
      contributor.registerReferenceProviders(registrar);
      for (PsiReferenceRegistrar.Registration registration : registrar.getRegistrations()) {
        if (registration.pattern().accepts(element)) {
          result.addAll(Arrays.asList(registration.provider().getReferencesByElement(element, new ProcessingContext())));
        }
      }
    }
    return result.toArray(PsiReference.EMPTY_ARRAY);
  }
}
