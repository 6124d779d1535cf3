/*
 * Resolves and completes the name that follows a dot in a Jinja2 or Django template expression, by
 * asking the references of the element before the dot for a Python type and looking the name up as
 * a member of that type. resolveMulti gathers candidates from those earlier references. It also
 * adds attributes assigned along a dotted qualifier path, which are found through a Python
 * expression that the template manager links to this file. resolve caches the first candidate
 * through compute until the next PSI change. resolveType merges the candidates' types. getVariants
 * builds completion items from the same earlier references and hides underscore names when the
 * module uses Django templates.
 */
package com.jetbrains.django.lang.template.ref;

import com.intellij.codeInsight.completion.CompletionUtil;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.jinja.ref.TypedReference;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl;
import com.intellij.jinja.template.psi.impl.Jinja2MemberNameImpl;
import com.intellij.jinja.template.psi.impl.Jinja2VariableReferenceImpl;
import com.intellij.jinja.util.Jinja2PsiUtil;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.Ref;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.psi.util.QualifiedName;
import com.intellij.template.lang.core.templateLanguages.TemplatesService;
import com.intellij.util.ProcessingContext;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.model.DjangoTemplateManager;
import com.jetbrains.django.ref.VariableReference;
import com.jetbrains.python.BaseReference;
import com.jetbrains.python.PythonStringUtil;
import com.jetbrains.python.psi.AccessDirection;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyQualifiedExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.impl.PyTargetExpressionImpl;
import com.jetbrains.python.psi.impl.references.PyQualifiedReference;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.RatedResolveResult;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyUnionType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class is its own CachedValueProvider, so resolve passes this and compute supplies the value.
 */
public class DjangoQualifiedMemberReference extends BaseReference implements TypedReference, CachedValueProvider<Ref<PsiElement>> {
  @NotNull
  private final Jinja2MemberNameImpl myMember;

  public DjangoQualifiedMemberReference(@NotNull Jinja2MemberNameImpl member) {
    super(member);
    myMember = member;
  }

  @Override
  public PsiElement resolve() {
    // The cached Ref holds an empty result as well as a found one; get returns null when nothing
    // resolved.
    return CachedValuesManager.getCachedValue(myMember, this).get();
  }

  @Override
  public @Nullable Result<Ref<PsiElement>> compute() {
    // The loop returns on its first pass, so only the first candidate is kept; any PSI
    // modification drops the cached value.
    for (PsiElement el: resolveMulti(TypeEvalContext.deepCodeInsight(myMember.getProject()))) {
      return Result.create(Ref.create(el), PsiModificationTracker.MODIFICATION_COUNT);
    }
    return Result.create(new Ref<>(), PsiModificationTracker.MODIFICATION_COUNT);
  }

  @Override
  public Object @NotNull [] getVariants() {
    // Completion runs on a copy of the file, so the type context is built for the original file.
    final TypeEvalContext context = TypeEvalContext.codeCompletion(myElement.getProject(),
                                                                   CompletionUtil.getOriginalOrSelf(myElement).getContainingFile());
    final PsiElement expr = getExpressionHook(context);
    final ProcessingContext ctx = new ProcessingContext();
    // This flag is passed to getCompletionVariants so that class types leave call parentheses off
    // their items.
    ctx.put(PyClassTypeImpl.CTX_SUPPRESS_PARENTHESES, Boolean.TRUE);

    boolean djangoTemplates = isDjangoTemplates(myMember);

    final List<Object> res = new ArrayList<>();
    // Null when the member has no dot and recognised qualifier before it; then only assigned
    // attributes are offered.
    final PsiReference[] refs = getPrevReferences();
    if (refs != null) {
      for (PsiReference ref: refs) {
        if (ref instanceof TypedReference) {
          final PyType refType = ((TypedReference)ref).resolveType(context);
          if (refType != null) {
            // The member's current text is passed as the name being completed.
            Object @NotNull [] vars = refType.getCompletionVariants(getElement().getText(), expr, ctx);
            if (djangoTemplates) {
              // Django templates hide attributes starting with an underscore
              vars = Arrays.stream(vars)
                .filter(o -> !(o instanceof LookupElement) || !((LookupElement)o).getLookupString().startsWith("_"))
                .toArray();
            }
            res.addAll(Arrays.asList(vars));
          }
        }
      }
    }
    // Assigned attributes are added in every template language and never pass through the
    // underscore filter.
    res.addAll(collectAssignedAttributes(myMember, expr));
    return res.toArray();
  }

  private static boolean isDjangoTemplates(@NotNull PsiElement anchor) {
    com.intellij.openapi.module.Module module = ModuleUtilCore.findModuleForPsiElement(anchor);
    // An element outside any module is treated as not being in Django templates.
    if (module == null) return false;
    return Objects.equals(TemplatesService.getInstance(module).getTemplateLanguage(), DjangoTemplateLanguage.INSTANCE);
  }

  private Collection<PyTargetExpression> collectAssignedAttributes(@NotNull Jinja2MemberNameImpl member, @Nullable PsiElement hookElement) {
    final QualifiedName qName = getQualifierPath(member);
    // Both a qualifier path and a hook expression are needed; without either the result is an
    // empty list.
    if (qName != null && hookElement != null) {
      return PyQualifiedReference.collectAssignedAttributes(qName, hookElement);
    }

    return Collections.emptyList();
  }

  @Override
  public @Nullable PyType resolveType(@NotNull TypeEvalContext context) {
    // Types are folded into a union, so candidates typed str and int give a union of str and int.
    PyType res = null;
    for (PsiElement member: resolveMulti(context)) {
      if (member instanceof PyTypedElement) {
        PyType type = context.getType((PyTypedElement)member);
        if (type != null) {
          if (res == null) {
            res = type;
          }
          else {
            res = PyUnionType.union(res, type);
          }
        }
      }
      // A function candidate ends the loop: its context-sensitive type is returned, and the union
      // built so far and any later candidates are dropped.
      if (member instanceof PyFunction) {
        return PyTargetExpressionImpl.getContextSensitiveType((PyFunction)member, context, null);
      }
    }
    return res;
  }

  /**
   * Members from earlier references come first, then assigned attributes; duplicates are kept.
   */
  public List<PsiElement> resolveMulti(TypeEvalContext context) {
    List<PsiElement> res = new ArrayList<>();
    final PsiReference[] refs = getPrevReferences();
    if (refs != null) {
      for (PsiReference ref: refs) {
        if (ref instanceof TypedReference) {
          final PyType typeRef = ((TypedReference)ref).resolveType(context);
          if (typeRef != null) {
            final PyResolveContext resolveContext = PyResolveContext.defaultContext(context);
            final List<? extends RatedResolveResult> members = typeRef.resolveMember(getElement().getText(), null, AccessDirection.READ, resolveContext);
            if (members != null) {
              for (RatedResolveResult member : members) {
                res.add(member.getElement());
              }
            }
          }
        }
      }
    }
    for (PyExpression ex: collectAssignedAttributes(myMember, getExpressionHook(context))) {
      // Only the last dotted part is compared, so an assignment target written self.user.name
      // matches the member name.
      if (PythonStringUtil.getLastSuffix(ex.getText(), ".").equals(getElement().getText())) {
        res.add(ex);
      }
    }

    return res;
  }

  /**
   * Expects the siblings to be laid out as qualifier, then '.', then this member; for a nested
   * member expression the references of its last child are used.
   */
  public PsiReference @Nullable [] getPrevReferences() {
    PsiElement prevSibling = getElement().getPrevSibling();
    if (prevSibling != null && ".".equals(prevSibling.getText())) {
      PsiElement el = prevSibling.getPrevSibling();
      if (el instanceof Jinja2VariableReferenceImpl || el instanceof Jinja2MemberNameImpl) {
        return el.getReferences();
      }
      else if (el instanceof Jinja2MemberExpressionImpl && el.getLastChild() != null) {
        return el.getLastChild().getReferences();
      }
    }
    return null;
  }

  public static boolean isVariableMember(Jinja2MemberNameImpl djangoMemberName) {
    return getVariableReference(djangoMemberName) != null;
  }

  @Nullable
  public static Jinja2VariableReferenceImpl getVariableReference(Jinja2MemberNameImpl djangoMemberName) {
    // Only a member whose direct parent is a member expression can yield a variable.
    if (djangoMemberName.getParent() instanceof Jinja2MemberExpressionImpl memberExpression) {
      return getVariableReference(memberExpression);
    }
    return null;
  }

  @Nullable
  public static Jinja2VariableReferenceImpl getVariableReference(Jinja2MemberExpressionImpl memberExpression) {
    // Follows first children through nested member expressions until a VAR node is reached, so for
    // a.b.c the result is a.
    if (memberExpression.getNode().getFirstChildNode().getElementType() == Jinja2TemplateElementTypes.VAR) {
      return (Jinja2VariableReferenceImpl)memberExpression.getNode().getFirstChildNode().getPsi();
    }
    else if (memberExpression.getNode().getFirstChildNode() instanceof Jinja2MemberExpressionImpl) {
      return getVariableReference((Jinja2MemberExpressionImpl)memberExpression.getNode().getFirstChildNode());
    }
    return null;
  }

  @Nullable
  private PyExpression getExpressionHook(@NotNull TypeEvalContext context) {
    // The first Python expression that the template manager links to this template becomes the
    // hook for collecting attributes; null if there is none.
    final Set<NavigatablePsiElement> refs =
      DjangoTemplateManager.getTemplateReferences(Jinja2PsiUtil.Companion.getFile(getElement()),
                                                   PyExpression.class, context);
    for (NavigatablePsiElement ref: refs) {
      if (ref instanceof PyExpression) return (PyExpression)ref;
    }
    return null;
  }

  @Nullable
  private QualifiedName getQualifierPath(Jinja2MemberNameImpl member) {
    List<String> res = new ArrayList<>();

    PsiElement el;
    // The parent is taken from myMember, not from the argument; the walk starts at the first child
    // of the enclosing expression, or at myMember itself when there is no member expression.
    if (myMember.getParent() instanceof Jinja2MemberExpressionImpl) {
      el = ((Jinja2MemberExpressionImpl)myMember.getParent()).getFirstChild();
    }
    else {
      el = myMember;
    }

    // The walk stops on reaching the given member, so that member is never part of the path; it
    // also stops at the last sibling.
    while (el != null && el != member) {
      PsiReference ref = ContainerUtil.find(el.getReferences(), candidate -> candidate instanceof VariableReference);
      if (ref instanceof VariableReference) {
        // A variable adds the dotted parts of the expression it resolves to; a variable bound to
        // request.user adds request and user.
        PyExpression ex = ((VariableReference)ref).resolveTypeValueExpression();
        if (ex instanceof PyQualifiedExpression) {
          final QualifiedName qualifiedName = ((PyQualifiedExpression)ex).asQualifiedName();
          if (qualifiedName != null) {
            res.addAll(qualifiedName.getComponents());
          }
        }
        else {
          // One variable whose resolved expression is not qualified makes the whole path null.
          return null;
        }
      }
      else if (!".".equals(el.getText())) {
        res.addAll(QualifiedName.fromDottedString(el.getText()).getComponents());
      }
      el = el.getNextSibling();
    }
    // An empty list still gives a QualifiedName with no parts rather than null.
    return QualifiedName.fromComponents(res);
  }

}
