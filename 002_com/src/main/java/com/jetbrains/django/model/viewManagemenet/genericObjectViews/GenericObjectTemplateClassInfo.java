/*
 * Gathers what template handling needs from a generic object view class: the class assigned to its
 * model attribute, that class name in lower case, its context_object_name literal and its
 * template_name_suffix string. The model and the context name are resolved once in the
 * constructor, while the app name and the suffix are looked up again on each call. Each attribute
 * read returns null when the attribute is missing or its assigned value has another PSI type.
 */
package com.jetbrains.django.model.viewManagemenet.genericObjectViews;

import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.django.model.DjangoModel;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.StringLiteralExpression;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.TypeEvalContext;
import com.jetbrains.python.pyi.PyiUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class GenericObjectTemplateClassInfo {
  @NotNull
  private final PyClass myGenericViewClass;
  @Nullable
  private final PyClass myModelClass;
  @Nullable
  private final String myModelName;
  @Nullable
  private final StringLiteralExpression myContextObjectName;

  GenericObjectTemplateClassInfo(@NotNull PyClass genericViewClass) {
    myGenericViewClass = genericViewClass;
    // A model that cannot be resolved leaves both model fields null.
    myModelClass = getModel(genericViewClass);
    if (myModelClass != null) {
      String modelClassName = myModelClass.getName();
      myModelName = modelClassName == null ? null : StringUtil.toLowerCase(modelClassName);
    }
    else {
      myModelName = null;
    }
    myContextObjectName = getClassFieldValue(myGenericViewClass, "context_object_name", StringLiteralExpression.class);
  }

  @Nullable
  private static PyClass getModel(@NotNull PyClass genericViewClass) {
    PyTypedElement targetExpression = getClassFieldValue(genericViewClass, "model", PyTypedElement.class);
    if (targetExpression != null) {
      // The model value is a class reference, so its inferred type is kept only when it is a class
      // type.
      PyClassType classType = PyUtil.as(TypeEvalContext.deepCodeInsight(genericViewClass.getProject()).getType(targetExpression), PyClassType.class);
      if (classType != null) {
        return classType.getPyClass();
      }
    }
    return null;
  }

  @Nullable
  private static <T> T getClassFieldValue(@NotNull PyClass pyClass,
                                          @NotNull String fieldName,
                                          @NotNull Class<T> expectedClass) {
    PyTargetExpression suffixExpression = pyClass.findClassAttribute(fieldName, true, null);
    if (suffixExpression != null) {
      // A match found in a .pyi stub is mapped back to its original definition when one exists, so
      // the assigned value is read from the real source.
      PyTargetExpression origAttribute = PyiUtil.getOriginalElementOrLeaveAsIs(suffixExpression, PyTargetExpression.class);
      T assignedValue = PyUtil.as(origAttribute.findAssignedValue(), expectedClass);
      if (assignedValue != null) {
        return assignedValue;
      }
    }
    return null;
  }

  @Nullable
  String getAppName() {
    if (myModelClass == null) {
      return null;
    }
    String appName = DjangoModel.getAppNameByModelClass(myModelClass);
    // Null means there is no model. An empty string means a model whose app could not be found,
    // which still lets callers build a template path.
    return appName != null ? appName : "";
  }

  @Nullable
  String getModelName() {
    return myModelName;
  }

  @Nullable
  public PyClass getModelClass() {
    return myModelClass;
  }

  @NotNull
  String getViewSuffix() {
    PyStringLiteralExpression suffix = getClassFieldValue(myGenericViewClass, "template_name_suffix", PyStringLiteralExpression.class);
    // Without a string literal for template_name_suffix the suffix is empty, so no default suffix
    // is added here.
    return suffix != null ? suffix.getStringValue() : "";
  }

  @Nullable
  public StringLiteralExpression getContextObjectName() {
    return myContextObjectName;
  }
}
