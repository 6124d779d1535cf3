/*
 * Derives two names for a class attribute that is assigned a relation-field call: the unqualified
 * name of the target model and the reverse accessor name. create() accepts only attributes whose
 * assigned value is a call that DjangoRelationType classifies, and the constructor then resolves
 * the target. A null TypeEvalContext selects index mode, where names come from source text alone;
 * otherwise references and strings are resolved to classes through type evaluation. The related
 * name is computed on demand from the stored call.
 */
package com.jetbrains.django.model.relationalKeys;

import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoKeyRelationInfo {
  @NotNull private final String myUnqualifiedDestClassName;
  @NotNull private final DjangoRelationType myRelationType;
  @NotNull private final PyCallExpression myInitCall;

  public static @Nullable DjangoKeyRelationInfo create(@NotNull PyTargetExpression targetExpression, @Nullable TypeEvalContext context) {
    final PyCallExpression initCall = PyUtil.as(targetExpression.findAssignedValue(), PyCallExpression.class);
    if (initCall == null) return null;

    final DjangoRelationType relationType = DjangoRelationType.getTypeByInitCall(initCall, context);
    return relationType == null ? null : new DjangoKeyRelationInfo(targetExpression, context, initCall, relationType);
  }

  private DjangoKeyRelationInfo(@NotNull PyTargetExpression targetExpression,
                                @Nullable TypeEvalContext context,
                                @NotNull PyCallExpression initCall,
                                @NotNull DjangoRelationType relationType) {
    // In index mode nothing is resolved, so a reference such as models.Book keeps its dotted text
    // and a string is split as written.
    final boolean isIndexMode = context == null;
    final DjangoKeyCallInfo callInfo = new DjangoKeyCallInfo(initCall, relationType);
    myInitCall = initCall;
    myRelationType = callInfo.getRelationType();
    final PyExpression destClassExpression = callInfo.getDestClassExpression();
    QualifiedName className = null;
    if (destClassExpression instanceof PyReferenceExpression) {
      if (isIndexMode) {
        className = PyPsiUtils.asQualifiedName(destClassExpression);
      }
      else {
        // The reference's type must be a class type; if it is not, className stays null and the
        // fallbacks below apply.
        className = getClassFromExpression(destClassExpression);
      }
    }
    else if (destClassExpression instanceof PyStringLiteralExpression) {
      final String stringValue = ((PyStringLiteralExpression)destClassExpression).getStringValue();
      // The string "self" names the enclosing model, so with a containing class whose qualified
      // name is app.models.Author the result is Author. In index mode this is skipped and the
      // fallback keeps "self".
      if (stringValue.equals("self")) {
        final PyClass containingClass = targetExpression.getContainingClass();
        if (containingClass != null && !isIndexMode) {
          final String qualifiedName = containingClass.getQualifiedName();
          if (qualifiedName != null) {
            className = QualifiedName.fromDottedString(qualifiedName);
          }
        }
      }
      if (className == null && !isIndexMode) {
        // Each reference of the string that resolves to a typed element overwrites className, so
        // the last one decides.
        for (PsiReference possibleClassReference : destClassExpression.getReferences()) {
          final PyTypedElement possibleClass = PyUtil.as(possibleClassReference.resolve(), PyTypedElement.class);
          if (possibleClass != null) {
            className = getClassFromExpression(possibleClass);
          }
        }
      }
      // As a last resort for strings, the literal is read as a dotted name, so "shop.Order" gives
      // the last component Order.
      if (className == null) {
        className = QualifiedName.fromDottedString(stringValue);
      }
    }

    // The field is assigned exactly once: the last component of the resolved name, else the
    // expression's own name, else an empty string when there is no usable target.
    String lastComponent = null;
    if (className != null) {
      lastComponent = className.getLastComponent();
      if (lastComponent != null) {
        myUnqualifiedDestClassName = lastComponent;
        return;
      }
    }
    if (destClassExpression != null) {
      String destinationName = destClassExpression.getName();
      if (destinationName != null) {
        myUnqualifiedDestClassName = destinationName;
        return;
      }
    }
    myUnqualifiedDestClassName = "";
  }


  public @Nullable String getRelatedName() {
    // An explicit related_name keyword wins; a default is built from the enclosing class only when
    // it is absent.
    final String relatedName = PyUtil.getKeywordArgumentString(myInitCall, "related_name");
    if (relatedName != null) {
      return relatedName;
    }

    // Without an enclosing class, or with an unnamed one, there is no default and null is
    // returned.
    final PyClass parent = PsiTreeUtil.getParentOfType(myInitCall, PyClass.class);
    if (parent == null) {
      return null;
    }
    final String className = parent.getName();
    if (className == null) {
      return null;
    }
    String restOfName;
    // For a class Book: one-to-one gives "book", foreign key and many-to-many give "book_set".
    switch (myRelationType) {
      case ONE_TO_ONE:
        restOfName = "";
        break;
      case ONE_TO_MANY:
      case MANY_TO_MANY:
        restOfName = "_set";
        break;
      default:
        throw new MatchException(null, null);
    }
    // Lowercasing uses the default locale, so the result can depend on the machine's locale
    // settings.
    return String.format("%s%s", className.toLowerCase(Locale.getDefault()), restOfName);
  }

  public @NotNull String getUnqualifiedDestClassName() {
    return myUnqualifiedDestClassName;
  }

  public @NotNull DjangoRelationType getRelationType() {
    return myRelationType;
  }

  public @NotNull PyCallExpression getInitCall() {
    return myInitCall;
  }

  private static @Nullable QualifiedName getClassFromExpression(@NotNull PyTypedElement possibleClass) {
    // Builds its own deep code insight context from the element's project rather than reusing the
    // one given to create().
    final TypeEvalContext context = TypeEvalContext.deepCodeInsight(possibleClass.getProject());
    final PyClassType destClass = PyUtil.as(context.getType(possibleClass), PyClassType.class);
    if (destClass != null) {
      final String qName = destClass.getClassQName();
      if (qName != null) {
        return QualifiedName.fromDottedString(qName);
      }
    }
    return null;
  }
}
