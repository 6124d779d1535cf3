/*
 * Resolves a template variable to the tag or render-context entry that declares it, and also
 * supplies its Python type, its completion variants and its rename behaviour. Declarations are
 * found by processVariableDeclaringTags, which feeds each one into a VariableDeclarationProcessor.
 * ResolveProcessor stops at the first name match, ResolveTypeProcessor keeps the type of the last
 * match, and CompletionProcessor collects every name. When no tag declares the name, the lookups
 * of the first TemplateContextProvider that returns a non-null collection are searched. Without a
 * context reference, the element's enclosing tag and its previous siblings are walked; with one,
 * every declaring tag in the resolved template is visited.
 */
package com.jetbrains.django.ref;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.jinja.model.PyTypedLookupElement;
import com.intellij.jinja.model.TagLibrary;
import com.intellij.jinja.psi.Jinja2NamedExpressionImpl;
import com.intellij.jinja.ref.TypedReference;
import com.intellij.jinja.template.Jinja2TemplateElementGenerator;
import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.PyTypeComputable;
import com.intellij.jinja.template.psi.VariableDeclarationProcessor;
import com.intellij.jinja.template.psi.VariableDeclaringTag;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.jinja.template.psi.impl.Jinja2AsExpressionImpl;
import com.intellij.jinja.util.Jinja2PsiUtil;
import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.template.lang.core.templateLanguages.TemplateContextProvider;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.containers.Stack;
import com.jetbrains.django.model.TemplateParametersEvaluator;
import com.jetbrains.django.model.viewManagemenet.defaultViews.DefaultViewManager;
import com.jetbrains.python.BaseReference;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VariableReference extends BaseReference implements TypedReference {
  /**
   * Points to another template whose declaring tags are searched instead of the element's own
   * surroundings. It is null when the one-argument constructor is used, and only that case is
   * cached.
   */
  private final PsiReference myContextReference;

  public VariableReference(@NotNull PsiElement element) {
    super(element);
    myContextReference = null;
  }

  public VariableReference(PsiElement element, PsiReference contextReference) {
    super(element);
    myContextReference = contextReference;
  }

  @Nullable
  @Override
  public PsiElement resolve() {
    // results are cached only when there is no context reference
    if (myContextReference != null) {
      return resolveInner(myContextReference, myElement);
    }

    PsiElement element = myElement;
    // The cached value is keyed on the element and discarded on any PSI modification. The lambda
    // captures the local copy, so the cache never depends on this reference instance.
    return CachedValuesManager.getCachedValue(element, () -> CachedValueProvider.Result.create(
            resolveInner(/*contextReference*/null, element), PsiModificationTracker.MODIFICATION_COUNT));
  }

  /**
   * @param contextReference a reference to the template to search in, or null to search
   *                         the enclosing tags of the element.
   * @param element the element to resolve.
   * @return          null if no declaration could be found.
   */
  @Nullable
  private static PsiElement resolveInner(@Nullable PsiReference contextReference, @NotNull PsiElement element) {
    // Tag declarations are tried before render parameters, so a tag declaring a name shadows a
    // render-context entry with the same name.
    final ResolveProcessor resolveProcessor = new ResolveProcessor(element.getText());
    processVariableDeclaringTags(resolveProcessor, element, contextReference);
    if (resolveProcessor.getResult() != null) {
      return resolveProcessor.getResult();
    }
    return resolveRenderParameter(element);
  }

  @Override
  public boolean isReferenceTo(@NotNull PsiElement element) {
    // A file is never reported as the target of a variable reference, even if resolution could
    // return one.
    if (element instanceof PsiFile) return false;
    final PsiElement target = resolve();
    if (target == element) {
      return true;
    }
    if (target != null && element instanceof Jinja2NamedExpressionImpl) {
      // a named expression may be a direct child of the resolved declaration
      for (PsiElement c : target.getChildren()) {
        if (c == element) {
          return true;
        }
      }
    }
    return false;
  }

  @Nullable
  private static PsiElement resolveRenderParameter(@NotNull PsiElement element) {
    // The result is whatever PSI element the matching lookup carries, which may itself be null.
    final LookupElement lookup = getDeclaredLookup(element);
    if (lookup == null) {
      return null;
    }

    return lookup.getPsiElement();
  }

  @Nullable
  private static LookupElement getDeclaredLookup(@NotNull PsiElement element) {
    final PsiFile template = Jinja2PsiUtil.Companion.getFile(element);
    final String text = element.getText();
    // Providers are tried in extension order, and one returning null is skipped. The first
    // non-null collection ends the search whether or not it holds the name: if one provider
    // returns an empty list, later providers are never consulted.
    for (final TemplateContextProvider provider : TemplateContextProvider.EP_NAME.getExtensionList()) {
      final Collection<LookupElement> params = provider.getTemplateContext(template);
      if (params == null) {
        continue;
      }
      for (LookupElement expr : params) {
        if (text.equals(expr.getLookupString())) {
          return expr;
        }
      }
      break; // we are done with providers, once we reached here - we had non null result from one of them
    }
    return null;
  }

  @Nullable
  @Override
  public PyType resolveType(@NotNull TypeEvalContext context) {
    // Type sources in priority order: a typed render-context lookup, then the type computed by a
    // matching declaring tag, then the type of the Python value expression reached through the
    // render parameter's declaration.
    PyTypedLookupElement typedLookupElement = PyUtil.as(getDeclaredLookup(myElement), PyTypedLookupElement.class);
    if (typedLookupElement != null)
      return typedLookupElement.getType();
    ResolveTypeProcessor resolveProcessor = new ResolveTypeProcessor(myElement.getText());
    processVariableDeclaringTags(resolveProcessor, myElement, myContextReference);
    if (resolveProcessor.getResult() != null) {
      // ResolveTypeProcessor never stops early, so the last matching declaration visited decides
      // the type. That type may be null even though a declaration matched, and null is then
      // returned without trying the later fallbacks.
      return resolveProcessor.getResult().getSecond();
    }
    final PsiElement psiElement = resolveRenderParameter(myElement);
    // psiElement is null when no render parameter matched, and it is passed on unchanged.
    final PyExpression pyExpression = DefaultViewManager.getValueExpressionByDeclaringElement(psiElement);
    if (pyExpression != null) {
      return context.getType(pyExpression);
    }
    return null;
  }

  @Nullable
  public PyExpression resolveTypeValueExpression() {
    final PsiElement psiElement = resolveRenderParameter(myElement);
    return DefaultViewManager.getValueExpressionByDeclaringElement(psiElement);
  }

  @Override
  public PsiElement handleElementRename(@NotNull String newElementName) throws IncorrectOperationException {
    // The whole reference element is swapped for a newly generated variable reference, and the
    // replacement is returned.
    return myElement.replace(Jinja2TemplateElementGenerator.Companion.getInstance(myElement.getProject()).createVariableReference(newElementName));
  }

  private static void processVariableDeclaringTags(@NotNull final VariableDeclarationProcessor processor,
                                                   @NotNull final PsiElement element,
                                                   @Nullable final PsiReference contextReference) {
    if (contextReference == null) {
      // If the element is not inside a Django tag, tag is null and the walk below does nothing.
      // current is the declaring tag around the element, and it is excluded below so that its own
      // declarations are not offered to references inside it.
      final PsiElement tag = PsiTreeUtil.getParentOfType(element, DjangoTagElementImpl.class);
      final VariableDeclaringTag current = PsiTreeUtil.getParentOfType(element, VariableDeclaringTag.class);

      // This one stack is kept across every iteration of the backward walk and is handed to the
      // tag library on each step.
      final Stack<DjangoTagName> closeTags = new Stack<>();
      final TagLibrary lib = TagLibrary.getInstance(element.getProject());
      // The walk starts at the enclosing tag and moves to previous siblings until they run out or
      // the callback returns false.
      for (PsiElement t = tag ; t != null ; t = t.getPrevSibling()) {
        boolean continueProcessing = lib.processTagIfNotClosed(t, closeTags, new TagLibrary.OpenTagProcessor() {
          @Override
          public boolean process(@NotNull DjangoTagName tag, boolean open) {
            DjangoTagElementImpl djangoTag = PsiTreeUtil.getParentOfType(tag, DjangoTagElementImpl.class);
            if (djangoTag == null) {
              return true;
            }

            final VariableDeclaringTag variableDeclaringTag = PsiTreeUtil.findChildOfType(djangoTag, VariableDeclaringTag.class);
            // A declaring tag contributes only when the tag name being visited is that tag's own
            // name token. The open flag is forwarded unchanged.
            if (variableDeclaringTag != null && variableDeclaringTag != current) {
              DjangoTagName declaringTagName = PsiTreeUtil.getChildOfType(variableDeclaringTag, DjangoTagName.class);
              if (tag == declaringTagName) {
                if (!variableDeclaringTag.processVariableDeclarations(processor, open)) {
                  return false;
                }
              }
            } else {
              // This branch is also taken when the declaring tag found is current. An "as"
              // expression then declares its id with an unknown (null) type, and the processor's
              // answer is ignored, so the walk always goes on.
              final Jinja2AsExpressionImpl asId = PsiTreeUtil.findChildOfType(djangoTag, Jinja2AsExpressionImpl.class);
              if (asId != null) {
                PsiElement id = asId.getId();
                if (id != null) {
                  processor.processVariableDeclaration(id.getText(), id, new PyTypeComputable() {
                    @Override
                    public @Nullable PyType computeVariableType() {
                      return null;
                    }
                  });
                }
              }
            }
            return true;
          }
        });
        // false comes only from a processor refusing more input, for example ResolveProcessor
        // after its first match.
        if (!continueProcessing) {
          break;
        }
      }
    } else {
      processVariableDeclaringTagsInContext(processor, contextReference);
    }
  }

  private static void processVariableDeclaringTagsInContext(@NotNull VariableDeclarationProcessor processor,
                                                            @NotNull PsiReference contextReference) {
    PsiElement templateElement = contextReference.resolve();
    if (templateElement == null) return;

    // Tags are visited in tree order and always with open set to false. The declaring tag that
    // contains the context reference itself is skipped.
    final VariableDeclaringTag location = PsiTreeUtil.getParentOfType(contextReference.getElement(), VariableDeclaringTag.class);
    Collection<VariableDeclaringTag> tagCollection = PsiTreeUtil.collectElementsOfType(templateElement, VariableDeclaringTag.class);
    for (VariableDeclaringTag tag : tagCollection) {
      if (tag == location) {
        continue;
      }
      if (!tag.processVariableDeclarations(processor, false)) {
        return;
      }
    }
  }

  @NotNull
  @Override
  public Object[] getVariants() {
    // Entries are keyed by lookup string and the first one per name is kept, so tag declarations
    // win over the two fixed names, which win over the template context.
    final Map<String, LookupElement> result = new HashMap<>();
    CompletionProcessor processor = new CompletionProcessor();
    processVariableDeclaringTags(processor, myElement, myContextReference);
    addElements(result, processor.getResult());

    addElements(result, Arrays.asList(LookupElementBuilder.create("STATIC_URL"), LookupElementBuilder.create("MEDIA_URL")));

    final Collection<LookupElement> context = TemplateParametersEvaluator.getTemplateContext(Jinja2PsiUtil.Companion.getFile(myElement));
    addElements(result, context);

    return result.values().toArray();
  }

  private static void addElements(Map<String, LookupElement> result, Collection<LookupElement> context) {
    for (LookupElement element : context) {
      if (!result.containsKey(element.getLookupString())) {
        result.put(element.getLookupString(), element);
      }
    }
  }

  /**
   * Records the first declaration whose name equals the target, then returns false to halt the
   * walk.
   */
  private static final class ResolveProcessor implements VariableDeclarationProcessor {
    private final String myTargetName;
    private PsiElement myResult;

    private ResolveProcessor(final String targetName) {
      myTargetName = targetName;
    }

    @Override
    public boolean processVariableDeclaration(String name, PsiElement declaration, PyTypeComputable computable) {
      if (name.equals(myTargetName)) {
        myResult = declaration;
        return false;
      }
      return true;
    }

    @Override
    public String getTargetName() {
      return myTargetName;
    }

    public PsiElement getResult() {
      return myResult;
    }
  }

  /**
   * Accepts every declaration and creates a lookup with the declaration's icon. Its target name is
   * null, and duplicate names are only merged later by addElements.
   */
  public static class CompletionProcessor implements VariableDeclarationProcessor {
    private final Set<LookupElement> myResult  = new HashSet<>();

    @Override
    public boolean processVariableDeclaration(String name, PsiElement declaration, PyTypeComputable computable) {
      myResult.add(LookupElementBuilder.create(name).withIcon(declaration.getIcon(0)));
      return true;
    }

    @Override
    public String getTargetName() {
      return null;
    }

    public Set<LookupElement> getResult() {
      return myResult;
    }
  }

  /**
   * Computes the type for each declaration whose name matches and overwrites the previous pair. It
   * always returns true, so the last match wins.
   */
  public static class ResolveTypeProcessor implements VariableDeclarationProcessor {
    private Pair<String, PyType> myResult;
    private final String myTargetName;

    public ResolveTypeProcessor(String targetName) {
      myTargetName = targetName;
    }

    @Override
    public boolean processVariableDeclaration(String name, PsiElement declaration, PyTypeComputable computable) {
      if (myTargetName.equals(name)) {
        // The type computation runs only for matching names, so declarations with other names cost
        // nothing.
        @Nullable PyType type = computable.computeVariableType();
        myResult = Pair.create(name, type);
      }
      return true;
    }

    @Override
    public String getTargetName() {
      return myTargetName;
    }

    public Pair<String, PyType> getResult() {
      return myResult;
    }
  }
}
