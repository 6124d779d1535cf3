/*
 * Collects template names from Python calls that match the TEMPLATE_AS_VIEW_FUNCTION shortcut.
 * Each evaluated name is stored in the inherited myReferences map, keyed to the argument
 * expression it came from.
 */
package com.jetbrains.django.model.viewManagemenet.genericTemplateViews;

import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.impl.PyEvaluator;

import org.jetbrains.annotations.NotNull;

class GenericTemplateReferenceCollector extends TemplateReferenceCollector {
  @Override
  public void visitPyCallExpression(@NotNull PyCallExpression node) {
    if (NameResolverTools.isCalleeShortCut(node, DjangoFQNamesProvider.TEMPLATE_AS_VIEW_FUNCTION)) {
      final PyExpression templateNameExpression = node.getArgument(DjangoFunctionParams.AS_VIEW_TEMPLATE_NAME, PyExpression.class);
      // When the template-name argument does not evaluate to a String, the result is null and
      // nothing is recorded for this call.
      String templateName = PyEvaluator.evaluate(templateNameExpression, String.class);
      if (templateName != null)
        myReferences.putValue(templateName, templateNameExpression);
    }
    // Runs for every call, matched or not, so the base visitor's handling is kept.
    super.visitPyCallExpression(node);
  }
}
