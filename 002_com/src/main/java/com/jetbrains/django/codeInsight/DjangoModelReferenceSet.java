/*
 * Resolves and completes dotted Django model references such as app.Model, with one reference
 * object per segment. Each segment allows only Django model descendants as class targets and
 * resolves the literal self to the enclosing class. A leading segment that has more segments after
 * it resolves to an installed application's module, and the project class name index is searched
 * when the contexts give nothing. Once a context reference exists, a segment searches the model
 * file that DjangoUnnamedApplicationModel reports for each directory context. Binding to a model
 * class hands the app label and class name to rename when the text has exactly two parts.
 */
package com.jetbrains.django.codeInsight;

import com.google.common.collect.Lists;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.model.DjangoModel;
import com.jetbrains.django.model.applications.DjangoApplicationModel;
import com.jetbrains.django.model.applications.DjangoUnnamedApplicationModel;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.modelApi.DjangoModelClass;
import com.jetbrains.django.ref.DjangoItemFilter;
import com.jetbrains.django.ref.DjangoItemReference;
import com.jetbrains.django.ref.DjangoItemReferenceSet;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyFileImpl;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;
import com.jetbrains.python.psi.stubs.PyClassNameIndex;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import one.util.streamex.StreamEx;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public class DjangoModelReferenceSet extends DjangoItemReferenceSet {

  public DjangoModelReferenceSet(PsiElement element) {
    super(element, DjangoItemFilter.CLASSES);
  }

  @Override
  @NotNull
  public Collection<PsiFileSystemItem> getDefaultContexts() {
    // Adds the Python file containing the reference to the inherited contexts, so classes declared
    // in that same file are searched too.
    List<PsiFileSystemItem> contexts = Lists.newArrayList(super.getDefaultContexts());
    PyFileImpl file = (PyFileImpl)PsiTreeUtil.getParentOfType(getElement(), PyFileImpl.class);
    if (file != null) contexts.add(file);
    return contexts;
  }

  @Override
  protected DjangoItemReference createDjangoReference(TextRange range, int index, String subreferenceText, boolean isLast) {
    // isLast is ignored here, because each segment reference checks its own position through
    // isFirst and isLast.
    return new DjangoModelItemReference(range, index, subreferenceText);
  }

  private final class DjangoModelItemReference extends DjangoItemReference {
    DjangoModelItemReference(TextRange range, int index, String subreferenceText) {
      super(DjangoModelReferenceSet.this, range, index, subreferenceText);
    }

    @Override
    protected boolean isAllowed(PsiElement child) {
      if (child instanceof PyClass) {
        // A class is allowed only if it descends from a Django model, and non-class children fall
        // back to the inherited check.
        return DjangoModel.isDjangoModelDescendant((PyClass)child, null);

      }
      return super.isAllowed(child);
    }

    @Override
    public PsiElement bindToElement(@NotNull PsiElement element) {
      final PsiNamedElement identifiable = PyUtil.as(element, PsiNamedElement.class);
      if (identifiable != null) {
        // The whole reference-set text is parsed, not just this segment; for example,
        // "shop.Product" gives the two components "shop" and "Product".
        QualifiedName modelName = QualifiedName.fromDottedString(myReferenceSet.getText());
        if (identifiable instanceof PyClass) {
          String appName = getApplicationNameFromModel(modelName, (PyClass)identifiable);
          if (appName != null) {
            // When an owning application is found, rename receives its label and the target's
            // name; otherwise the inherited binding is used.
            return rename(appName, identifiable.getName());
          }
        }
        return super.bindToElement(element);
      }

      // An element must have a name before it can be bound, so anything that is not a
      // PsiNamedElement is rejected.
      throw new IncorrectOperationException("Element does not have a name");
    }

    @Nullable
    private static String getApplicationNameFromModel(@NotNull QualifiedName qName, @NotNull PyClass model) {
      // Only two-part text qualifies; a single name or a deeper path returns null and leaves
      // binding to the superclass.
      if (qName.getComponentCount() != 2) {
        return null;
      }
      final DjangoModelApi api = DjangoModelApi.create(model).getSuccessOrNull();
      if (api == null) return null;

      final String appName = qName.getFirstComponent();
      final List<DjangoApplicationModel> applications = api.getApplications();
      // The written first component must match the label of some application; otherwise null is
      // returned before any model classes are scanned.
      if (applications.stream().map(o -> o.getLabel()).noneMatch(s -> s.equals(appName))) return null;

      final TypeEvalContext context = TypeEvalContext.userInitiated(model.getProject(), model.getContainingFile());
      // Returns the label of the first application whose model classes include this exact class,
      // and that label may differ from the one written in the text.
      for (final DjangoApplicationModel application : applications) {
        if (ContainerUtil.exists(
          application.getModelClasses(context),
          modelClass -> model.equals(modelClass.getPyClass())
        )) {
          return application.getLabel();
        }
      }
      return null;
    }

    @Override
    protected @NotNull Collection<PsiFileSystemItem> getContexts() {
      final Collection<PsiFileSystemItem> contexts = super.getContexts();

      final Module module = ModuleUtilCore.findModuleForPsiElement(getElement());
      // When a context reference exists, each directory context is replaced by the model file
      // DjangoUnnamedApplicationModel finds for it. Directories without one, and non-directory
      // contexts, are dropped.
      if (getContextReference() != null) {
        final List<PsiFileSystemItem> results = new ArrayList<>();
        for (PsiFileSystemItem context : contexts) {
          if (context instanceof PsiDirectory) {
            final PyFile modelFile = new DjangoUnnamedApplicationModel((PsiDirectory)context, module).getModel();
            if (modelFile != null) {
              results.add(modelFile);
            }
          }
        }
        return results;
      }
      return contexts;
    }

    @Override
    protected ResolveResult[] innerResolve(boolean caseSensitive) {
      // The text self resolves to the class around the reference, or to nothing when the reference
      // is outside any class.
      if ("self".equals(getText())) {
        PyClass clazz = PsiTreeUtil.getParentOfType(getElement(), PyClass.class);
        if (clazz != null) {
          return new ResolveResult[]{createResolveResult(clazz)};
        }
        else {
          return ResolveResult.EMPTY_ARRAY;
        }
      }

      // A leading segment with more after it is treated as an app label, mapped to a qualified
      // name and resolved from the Django module. When that name is found, its results are
      // returned even if the list is empty, and the fallbacks below are skipped.
      if (isFirst() && !isLast()) {
        // reference to application module
        Module module = DjangoCoreUtil.getDjangoModule(getElement().getProject());
        if (module != null) {
          QualifiedName appQName = DjangoCoreUtil.appLabelToQName(module, getText());
          if (appQName != null) {
            List<PsiElement> results = PyResolveImportUtil.resolveQualifiedName(
              appQName,
              PyResolveImportUtil.fromModule(module)
            );
            ResolveResult[] resolveResults = new ResolveResult[results.size()];
            for (int i = 0; i < results.size(); i++) {
              resolveResults[i] = new PsiElementResolveResult(results.get(i));
            }
            return resolveResults;
          }
        }
      }
      // first try base resolve in contexts
      ResolveResult[] results = super.innerResolve(caseSensitive);

      // The class name index is searched only when context resolution finds nothing, and it can
      // return several same-named classes at once.
      if (results.length > 0) return results;
      else { // try to find any class with this name in the index, some may be hidden from contexts
        return PyClassNameIndex.find(getText(), getElement().getProject(), true).stream()
          .map(PsiElementResolveResult::new)
          .toArray(PsiElementResolveResult[]::new);
      }
    }

    @Override
    public Object @NotNull [] getVariants() {
      Object[] res = super.getVariants();
      // Only the first segment gets extra variants, appended after the inherited ones: self, the
      // installed app labels and the model classes reported by the module's model API.
      if (isFirst()) {
        List<Object> list = Lists.newArrayList(res);
        list.add(LookupElementBuilder.create("self"));

        Module module = ModuleUtilCore.findModuleForPsiElement(getElement());
        if (module != null) {
          for (String s : DjangoCoreUtil.getInstalledAppLabels(module)) {
            list.add(LookupElementBuilder.create(s));
          }
          DjangoModelApi api = DjangoModelApi.create(module).getSuccessOrNull();
          if (api != null) {
            final TypeEvalContext context = TypeEvalContext.userInitiated(getElement().getProject(), null);
            StreamEx.of(api.getModelClasses(context)).map(DjangoModelClass::getPyClass).map(LookupElementBuilder::create).into(list);
          }
        }

        res = list.toArray();
      }

      return res;
    }
  }
}
