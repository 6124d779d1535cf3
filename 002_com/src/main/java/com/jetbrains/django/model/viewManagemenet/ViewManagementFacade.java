/*
 * Gathers Django template references from Python code by running three view managers in a fixed
 * order over one element and merging what their collectors find. A URL configuration file,
 * resolved from the Django model at construction, decides together with a urls.py name suffix
 * which files URL-only managers may scan. Template variables for a found reference are merged from
 * the same managers.
 */
package com.jetbrains.django.model.viewManagemenet;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.openapi.module.Module;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.util.containers.MultiMap;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.viewManagemenet.defaultViews.DefaultViewManager;
import com.jetbrains.django.model.viewManagemenet.genericObjectViews.GenericObjectViewManager;
import com.jetbrains.django.model.viewManagemenet.genericTemplateViews.GenericTemplateViewManager;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewManagementFacade {
  /**
   * Null when the Django model API could not be created for the module or element.
   */
  @Nullable private final PyFile myUrlConfFile;

  public ViewManagementFacade(@NotNull final Module module) {
    this(DjangoModelApi.create(module).getSuccessOrNull());
  }

  public ViewManagementFacade(@NotNull PyElement hook) {
    this(DjangoModelApi.create(hook).getSuccessOrNull());
  }

  private ViewManagementFacade(@Nullable final DjangoModelApi api) {
    myUrlConfFile = api != null ? api.getUrlConfFile() : null;
  }

  @NotNull
  public MultiMap<String, NavigatablePsiElement> getTemplateReferences(@NotNull final PyElement elementWithTemplateRefs,
                                                                       @Nullable final String possibleTemplateName,
                                                                       @Nullable final Class<?> stopAtFirstClass,
                                                                       @NotNull final TypeEvalContext context) {
    // Values from every manager that ran are added here, so one key can map to references from
    // several managers.
    final MultiMap<String, NavigatablePsiElement> result = new MultiMap<>();
    for (ViewManager manager : VIEW_MANAGERS) {
      final TemplateReferenceCollector collector = manager.createCollector(context);
      if (elementWithTemplateRefs instanceof PyFile) {
        final PyFile file = (PyFile)elementWithTemplateRefs;
        // A file counts as URL configuration if it is the configured one or merely named like
        // urls.py, so a null myUrlConfFile still lets such files through.
        final boolean fileIsUrlConf = file.equals(myUrlConfFile) || file.getName().endsWith("urls.py");
        final Set<TemplateReferenceType> supportedReferenceTypes = manager.getSupportedReferenceTypes();
        // Managers whose set is exactly FROM_URL_FILE are skipped for other files; a manager that
        // also supports view files still runs.
        if (!fileIsUrlConf && supportedReferenceTypes.equals(EnumSet.of(TemplateReferenceType.FROM_URL_FILE))) continue;
        // If the template name without its extension is absent from the file text, this manager's
        // walk is skipped.
        if (possibleTemplateName != null && collector.noReferenceFromFileToTemplate(file, possibleTemplateName)) continue;
      }
      elementWithTemplateRefs.accept(collector);
      result.putAllValues(collector.myReferences);
      // After the first manager whose references include an instance of the class, later managers
      // do not run; the result still holds everything merged so far.
      if (stopAtFirstClass != null) {
        for (NavigatablePsiElement element : collector.myReferences.values()) {
          if (stopAtFirstClass.isInstance(element)) {
            return result;
          }
        }
      }
    }
    return result;
  }

  @NotNull
  public static Set<LookupElement> getTemplateVariables(@NotNull final NavigatablePsiElement templateReference) {
    final Set<LookupElement> result = new HashSet<>();
    for (ViewManager manager : VIEW_MANAGERS) {
      result.addAll(manager.getTemplateVariables(templateReference));
    }
    return result;

  }

  /**
   * Order matters, since getTemplateReferences may stop after an earlier manager, so generic
   * object views are tried first.
   */
  private static final ViewManager[] VIEW_MANAGERS = {
    new GenericObjectViewManager(),
    new DefaultViewManager(),
    new GenericTemplateViewManager()
  };
}
