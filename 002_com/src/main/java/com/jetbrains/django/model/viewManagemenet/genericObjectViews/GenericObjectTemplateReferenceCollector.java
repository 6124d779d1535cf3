/*
 * Records the default template name for each class that has a generic object mixin among its
 * ancestors and a model that can be resolved, and maps that name to the view class.
 */
package com.jetbrains.django.model.viewManagemenet.genericObjectViews;

import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class GenericObjectTemplateReferenceCollector extends TemplateReferenceCollector {
  @Override
  public void visitPyClass(@NotNull PyClass genericViewClass) {
    List<PyClass> parents = genericViewClass.getAncestorClasses(TypeEvalContext.deepCodeInsight(genericViewClass.getProject()));
    if (NameResolverTools.isElementWithName(parents, DjangoFQNamesProvider.ANY_GENERIC_OBJECT_MIXIN)) {
      GenericObjectTemplateClassInfo viewInfo = new GenericObjectTemplateClassInfo(genericViewClass);
      String modelName = viewInfo.getModelName();
      String appName = viewInfo.getAppName();
      // For app shop, model class Book and suffix _detail the key is shop/book_detail.html. An app
      // name that could not be found is empty here, which gives /book_detail.html.
      if (modelName != null && appName != null) {
        // Default template name: <app>/<model><suffix>.html
        myReferences.putValue(String.format("%s/%s%s.html", appName, modelName, viewInfo.getViewSuffix()),
                              genericViewClass);
      }
    }
    // This runs for every class, whether or not it matched, so the base visitor's handling still
    // happens.
    super.visitPyClass(genericViewClass);
  }

  @Override
  public boolean noReferenceFromFileToTemplate(@NotNull PyFile file, @NotNull String templateName) {
    return false;
  }
}
