/*
 * Resolves one dot-separated segment of a Django-style dotted path held by a
 * DjangoItemReferenceSet, and offers completion variants for it. Each segment looks itself up by
 * name inside whatever files or directories the previous segment resolved to; the first segment
 * uses the set's default contexts instead, or, when the set has a prefix, searches the prefixed
 * text directly. The set's filter decides whether Python files, functions and target expressions,
 * and classes count as valid targets, which shapes both resolution and completion. Renaming and
 * binding rewrite the host element's text through its element manipulator and hand the new element
 * back to the set.
 */
package com.jetbrains.django.ref;

import com.intellij.codeInsight.completion.CompletionProcess;
import com.intellij.codeInsight.completion.CompletionService;
import com.intellij.codeInsight.daemon.EmptyResolveMessageProvider;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.lang.injection.InjectedLanguageManager;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ElementManipulator;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.impl.source.resolve.reference.impl.CachingReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceHelper;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.PsiFileSystemItemUtil;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.refactoring.rename.BindablePsiReference;
import com.intellij.util.ArrayUtilRt;
import com.intellij.util.CommonProcessors;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.ProcessingContext;
import com.jetbrains.django.completion.DjangoItemCompletionLookup;
import com.jetbrains.django.ui.DjangoBundle;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.python.PythonStringUtil;
import com.jetbrains.python.psi.PsiReferenceEx;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.resolve.ResolveImportUtil;
import com.jetbrains.python.psi.types.PyModuleType;
import com.jetbrains.python.psi.types.TypeEvalContext;
import com.jetbrains.python.pyi.PyiUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents Django-qualified import reference:
 * If Project directory "/Project" have subdirectory "/Apps", SourceElement is "Project/Apps" and
 * searched file is "/Project/Apps/models.py" then correct Python-qualified name will be "models",
 * but option keeping empty prefix is supported.
 *
 * @see DjangoItemReferenceSet
 */
public class DjangoItemReference implements PsiPolyVariantReference, EmptyResolveMessageProvider, BindablePsiReference, PsiReferenceEx {

  /**
   * Owning set; it supplies the host element, the optional prefix, the filter, the sibling
   * segments and the default contexts.
   */
  @NotNull
  protected final DjangoItemReferenceSet myReferenceSet;
  /**
   * Zero-based position among the set's segments: 0 marks the first, count-1 the last, and index-1
   * locates the context segment.
   */
  private final int myIndex;
  /**
   * Segment text without dots, used both as the canonical text and as the name looked up in each
   * context.
   */
  private final String myText;
  /**
   * Not final because handleElementRename replaces it with a range sized to the new name.
   */
  private TextRange myRangeInElement;

  public DjangoItemReference(@NotNull DjangoItemReferenceSet djangoItemReferenceSet,
                             TextRange rangeInElement,
                             int index,
                             String subreferenceText) {
    myReferenceSet = djangoItemReferenceSet;
    myIndex = index;
    myText = subreferenceText;
    myRangeInElement = rangeInElement;
  }

  /**
   * For the first segment this is the set's default contexts; otherwise it is every file or
   * directory the previous segment resolves to. A segment after one that resolved to a class or
   * function therefore gets no contexts and resolves to nothing, and resolution recurses leftwards
   * through the chain.
   */
  @NotNull
  protected Collection<PsiFileSystemItem> getContexts() {
    final DjangoItemReference contextRef = getContextReference();
    if (contextRef == null) {
      return myReferenceSet.getDefaultContexts();
    }
    final ResolveResult[] resolveResults = contextRef.multiResolve(false);
    final List<PsiFileSystemItem> result = new ArrayList<>();
    for (final ResolveResult resolveResult : resolveResults) {
      if (resolveResult.getElement() != null && resolveResult.getElement() instanceof PsiFileSystemItem) {
        result.add((PsiFileSystemItem)resolveResult.getElement());
      }
    }
    return result;
  }

  /**
   * The first segment of a prefixed set is resolved from the prefixed text as a whole path. If
   * nothing is found there, the text is split at its last dot, and that suffix is resolved inside
   * the file or folder found for the remaining path.
   */
  protected ResolveResult[] innerResolve(boolean caseSensitive) {
    final Collection<PsiFileSystemItem> contexts = getContexts();
    Collection<ResolveResult> result = new HashSet<>();
    if (isFirst() && myReferenceSet.getPrefix() != null) {
      final String text = myReferenceSet.withPrefix(getText());
      PsiFileSystemItem fileOrDir = DjangoCoreUtil.searchFileOrFolder(text, getElement());
      if (fileOrDir == null) {
        final String func = PythonStringUtil.getLastSuffix(text, ".");
        final String path = PythonStringUtil.removeLastSuffix(text, ".");
        // An empty remaining path means there was nothing before the last dot, so no second search
        // is made.
        if (!StringUtil.isEmpty(path)) {
          fileOrDir = DjangoCoreUtil.searchFileOrFolder(path, getElement());
          if (fileOrDir != null) {
            innerResolveInContext(func, fileOrDir, result, caseSensitive);
          }
        }
      }
      else {
        result.add(createResolveResult(fileOrDir));
      }
    }
    else {
      // All other cases look the name up in every context, so several contexts can each contribute
      // a result.
      for (final PsiFileSystemItem context : contexts) {
        if (context != null) {
          innerResolveInContext(getText(), context, result, caseSensitive);
        }
      }
    }
    final int resultCount = result.size();
    return resultCount > 0 ? result.toArray(new ResolveResult[resultCount]) : ResolveResult.EMPTY_ARRAY;
  }

  /**
   * A directory is replaced by its package init file when PyUtil finds one, so names defined there
   * can be found. Otherwise the context itself is searched.
   */
  protected void innerResolveInContext(@NotNull String text,
                                       @NotNull PsiFileSystemItem context,
                                       Collection<ResolveResult> result,
                                       boolean caseSensitive) {
    final boolean membersAllowed = shouldResolveClasses() || shouldResolveFunctions();
    PsiElement fsi = PyUtil.turnDirIntoInit(context);
    if (fsi == null) {
      fsi = context;
    }
    // The negated membersAllowed flag is passed to the lookup, so its mode depends on whether the
    // filter wants module members at all.
    final PsiElement child = ResolveImportUtil.resolveChild(fsi, text, null, !membersAllowed, false, false);
    // The child must still pass isAllowed, so a class found while only files are wanted is
    // dropped.
    if (isAllowed(child)) {
      result.add(createResolveResult(child));
    }
  }

  @Nullable
  @Override
  public HighlightSeverity getUnresolvedHighlightSeverity(TypeEvalContext context) {
    return HighlightSeverity.WARNING;
  }

  @Nullable
  @Override
  public String getUnresolvedDescription() {
    return null;
  }

  /**
   * Callers must pass a non-null element; the assert checks this only when assertions are enabled.
   */
  protected static PsiElementResolveResult createResolveResult(PsiElement child) {
    assert child != null;
    return new PsiElementResolveResult(child);
  }

  /**
   * Package stub files (.pyi) are rejected first. After that, Python files are accepted only if
   * the filter resolves files. Package directories and the host's Django root directory are always
   * accepted. Functions and target expressions are accepted when functions are wanted, and classes
   * when classes are wanted. Null fails every instanceof test and is rejected.
   */
  protected boolean isAllowed(@Nullable PsiElement child) {
    if (child != null && PyiUtil.isPyiFileOfPackage(child)) return false;

    return child instanceof PyFile && shouldResolveFiles()
           || child instanceof PsiDirectory && PyUtil.isPackage((PsiDirectory)child, null)
           || (child instanceof PsiDirectory && isDjangoRoot((PsiDirectory)child))
           || ((child instanceof PyFunction || child instanceof PyTargetExpression) && shouldResolveFunctions())
           || (child instanceof PyClass && shouldResolveClasses());
  }

  /**
   * Compared by identity with the root that DjangoReferenceUtil finds for the host element.
   */
  private boolean isDjangoRoot(PsiDirectory child) {
    return child == DjangoReferenceUtil.getDjangoRoot(getElement());
  }

  /**
   * Soft references offer nothing during autopopup completion; isSoft returns false here, so this
   * only changes behaviour in subclasses that override it. A prefixed first segment offers what
   * lies at the prefix location alone, without the partly typed text, and nothing if that location
   * is not found.
   */
  @Override
  public Object @NotNull [] getVariants() {
    CompletionProcess process = CompletionService.getCompletionService().getCurrentCompletion();
    if (process != null && process.isAutopopupCompletion() && isSoft()) {
      return ArrayUtilRt.EMPTY_OBJECT_ARRAY;
    }
    if (isFirst() && myReferenceSet.getPrefix() != null) {
      final String text = myReferenceSet.getPrefix();
      PsiFileSystemItem fileOrDir = DjangoCoreUtil.searchFileOrFolder(text, getElement());
      if (fileOrDir != null) {
        return getVariantsFromContext(fileOrDir).toArray();
      }
      else {
        return ArrayUtilRt.EMPTY_OBJECT_ARRAY;
      }
    }
    final List<LookupElement> allResults = new ArrayList<>();
    final Collection<PsiFileSystemItem> contexts = getContexts();
    for (final PsiFileSystemItem context : contexts) {
      if (context != null) {
        allResults.addAll(getVariantsFromContext(context));
      }
    }
    return allResults.toArray();
  }

  /**
   * When members are wanted and the context yields an init element, variants come from the module
   * type's completion list filtered by isAllowed. An init element that is not a PyFile gives an
   * empty list. Otherwise the context's direct children are filtered and wrapped as lookup items.
   */
  @NotNull
  private List<LookupElement> getVariantsFromContext(@NotNull PsiFileSystemItem context) {
    final PsiElement init = PyUtil.turnDirIntoInit(context);
    if (init != null && (shouldResolveFunctions() || shouldResolveClasses())) {
      final List<LookupElement> result = new ArrayList<>();
      if (init instanceof PyFile) {
        final PyModuleType moduleType = new PyModuleType((PyFile)init);
        final TypeEvalContext typeEvalContext = TypeEvalContext.codeCompletion(init.getProject(), (PyFile)init);
        final List<LookupElement> elements = moduleType.getCompletionVariantsAsLookupElements(getElement(), new ProcessingContext(),
                                                                                             true, true, typeEvalContext);
        for (final LookupElement element : elements) {
          if (isAllowed(element.getPsiElement())) {
            result.add(element);
          }
        }
      }
      return result;
    }
    else {
      // The unique-collecting processor keeps each child element at most once.
      final CommonProcessors.CollectUniquesProcessor<PsiElement> collector = new CommonProcessors.CollectUniquesProcessor<>();
      for (PsiElement child : context.getChildren()) {
        if (isAllowed(child)) {
          collector.process(child);
        }
      }
      final List<LookupElement> list = createLookupElements(collector);
      return list;
    }
  }

  /**
   * Items follow HashSet iteration order rather than the order of the context's children.
   */
  private static List<LookupElement> createLookupElements(CommonProcessors.CollectUniquesProcessor<PsiElement> collector) {
    final Set<PsiElement> set = new HashSet<>(collector.getResults());
    final PsiElement[] candidates = PsiUtilCore.toPsiElementArray(set);
    final List<LookupElement> result = new ArrayList<>();
    for (PsiElement candidate : candidates) {
      result.add(DjangoItemCompletionLookup.create(candidate));
    }
    return result;
  }

  public boolean isSoft() {
    return false;
  }

  /**
   * Only the last segment can name a class or function, so only it gets the class- or
   * function-specific wording. Intermediate segments, and a last segment whose filter wants
   * neither, get the generic message. Each message receives the segment text.
   */
  @NotNull
  @Override
  public String getUnresolvedMessagePattern() {
    if (isLast()) {
      if (shouldResolveClasses() && shouldResolveFunctions()) {
        return DjangoBundle.message("django.reference.cant.resolve.class.or.function", myText);
      }
      else if (shouldResolveClasses()) {
        return DjangoBundle.message("django.reference.cant.resolve.class", myText);
      }
      else if (shouldResolveFunctions()) {
        return DjangoBundle.message("django.reference.cant.resolve.function", myText);
      }
    }
    return DjangoBundle.message("django.reference.cant.resolve", myText);
  }

  /**
   * Always resolves case-sensitively; the incompleteCode flag is ignored.
   */
  @Override
  public ResolveResult @NotNull [] multiResolve(boolean incompleteCode) {
    return innerResolve(true);
  }

  private boolean shouldResolveFunctions() {
    return myReferenceSet.getFilter().shouldResolveFunctions();
  }

  private boolean shouldResolveClasses() {
    return myReferenceSet.getFilter().shouldResolveClasses();
  }

  private boolean shouldResolveFiles() {
    return myReferenceSet.getFilter().shouldResolveFiles();
  }

  @Nullable
  public DjangoItemReference getContextReference() {
    // Relies on the set holding a segment at index-1 for every non-first segment.
    return isFirst() ? null : myReferenceSet.getReference(myIndex - 1);
  }

  protected boolean isFirst() {
    return myIndex == 0;
  }

  @ApiStatus.Internal
  public boolean isLast() {
    // In a single-segment set the same segment is both first and last.
    return myIndex == myReferenceSet.getReferenceCount() - 1;
  }

  @NotNull
  @Override
  public PsiElement getElement() {
    return myReferenceSet.getElement();
  }

  @NotNull
  @Override
  public TextRange getRangeInElement() {
    return myRangeInElement;
  }

  /**
   * Only a unique target is returned; no match or several matches (for example from different
   * contexts) give null.
   */
  @Override
  public PsiElement resolve() {
    final ResolveResult[] resolveResults = multiResolve(false);
    return resolveResults.length == 1 ? resolveResults[0].getElement() : null;
  }

  @NotNull
  @Override
  public String getCanonicalText() {
    return myText;
  }

  /**
   * Replaces only this segment's range with the new name and stores the resulting element in the
   * set. The range then keeps its start and takes the new name's length: for example [5,11)
   * renamed to a three-letter name becomes [5,8).
   */
  @Override
  public PsiElement handleElementRename(@NotNull String newElementName) throws IncorrectOperationException {
    ElementManipulator<PsiElement> manipulator = CachingReference.getManipulator(getElement());
    myReferenceSet.setElement(manipulator.handleContentChange(getElement(), getRangeInElement(), newElementName));
    final int delta = newElementName.length() - myRangeInElement.getLength();
    myRangeInElement = new TextRange(
      getRangeInElement().getStartOffset(),
      getRangeInElement().getStartOffset() + newElementName.length()
    );
    myReferenceSet.getAllReferences();
    return myReferenceSet.getElement();
  }

  /**
   * A file or directory is bound by its path alone, while a named element is bound by its
   * containing file's path plus its name. For example, class Foo in apps/blog/models.py becomes
   * apps.blog.models.Foo relative to a root containing apps. Elements with no file, and targets
   * with no virtual file, raise IncorrectOperationException.
   */
  @Override
  public PsiElement bindToElement(@NotNull PsiElement element) throws IncorrectOperationException {
    @Nullable
    PsiFileSystemItem fileSystemItem;
    @Nullable
    String name;
    if (element instanceof PsiFileSystemItem) {
      fileSystemItem = (PsiFileSystemItem)element;
      name = null;
    }
    else if (element instanceof PsiNamedElement) {
      fileSystemItem = element.getContainingFile();
      name = ((PsiNamedElement)element).getName();
    }
    else {
      fileSystemItem = null;
      name = null;
    }
    if (fileSystemItem == null) {
      throw new IncorrectOperationException("Element is not in file");
    }

    final VirtualFile dstVFile = fileSystemItem.getVirtualFile();
    if (dstVFile == null) {
      throw new IncorrectOperationException("Cannot bind to non-physical element:" + element);
    }

    // For injected text the host file gives the real location from which relative paths are
    // computed.
    PsiFile file = getElement().getContainingFile();
    final PsiElement contextPsiFile = InjectedLanguageManager.getInstance(file.getProject()).getInjectionHost(file);
    if (contextPsiFile != null) {
      file = contextPsiFile.getContainingFile();
    }
    VirtualFile curVFile = file.getVirtualFile();
    if (curVFile == null) {
      throw new IncorrectOperationException("Cannot bind from non-physical element:" + file);
    }

    PsiFileSystemItem curItem = null;
    PsiFileSystemItem dstItem = null;

    // The deepest root is tried first, so the dotted path built from it is the shortest.
    final List<PsiFileSystemItem> contexts = new ArrayList<>(myReferenceSet.getDefaultContexts());
    sortByLongestPathFirst(contexts);
    // With no default context, curItem stays null and the exception below is thrown. With one
    // context, the path is computed between the current file and the target. With several, the
    // first context that strictly contains the target and passes the check below produces the
    // rewritten text at once.
    switch (contexts.size()) {
      case 0: {
        break;
      }
      case 1: {
        final PsiFileSystemItem _dstItem = FileReferenceHelper.getPsiFileSystemItem(file.getManager(), dstVFile);
        final PsiFileSystemItem _curItem = FileReferenceHelper.getPsiFileSystemItem(file.getManager(), curVFile);
        if (_dstItem != null && _curItem != null) {
          curItem = _curItem;
          dstItem = _dstItem;
        }
        break;
      }
      default: {
        for (PsiFileSystemItem context : contexts) {
          final VirtualFile contextFile = context.getVirtualFile();
          assert contextFile != null;
          if (VfsUtilCore.isAncestor(contextFile, dstVFile, true)) {
            // Past the first segment, the context must hold a child named like the existing first
            // segment, so the leading part of the path stays valid for that context.
            if ((myIndex == 0) || (contextFile.findChild(myReferenceSet.getReference(0).getText()) != null)) {
              final String path = VfsUtilCore.getRelativePath(dstVFile, contextFile, '/');
              // No relative path means this context is skipped and the next is tried.
              if (path == null) continue;
              return rename(toDjangoQualifiedPath(path), name);
            }
          }
        }
      }
    }

    // Reached when no context matched in the multi-context case, or when the single-context case
    // could not map both files.
    if (curItem == null) {
      throw new IncorrectOperationException("Cannot find path between files; src = " + curVFile.getPresentableUrl() + "; dst = " +
                                            dstVFile.getPresentableUrl() + "; Contexts: " + contexts);
    }
    // Binding to the current file itself keeps the text if it already equals the file name, and
    // otherwise writes the file name into this segment only.
    if (curItem.equals(dstItem)) {
      if (getCanonicalText().equals(dstItem.getName())) {
        return getElement();
      }
      return ElementManipulators.handleContentChange(getElement(), getRangeInElement(), file.getName());
    }
    // A null relative path leaves the element unchanged.
    String newFileName = PsiFileSystemItemUtil.findRelativePath(curItem, dstItem);
    if (newFileName == null) return getElement();

    newFileName = toDjangoQualifiedPath(newFileName);
    return rename(newFileName, name);
  }

  /**
   * Longer paths sort first; items without a virtual file count as length 0 and go last. For
   * example, /p/apps (7 characters) precedes /p (2).
   */
  private static void sortByLongestPathFirst(List<PsiFileSystemItem> contexts) {
    contexts.sort((o1, o2) -> {
      final VirtualFile file1 = o1.getVirtualFile();
      final VirtualFile file2 = o2.getVirtualFile();
      return (file2 == null ? 0 : file2.getPath().length()) - (file1 == null ? 0 : file1.getPath().length());
    });
  }

  /**
   * Converts a relative path to a dotted name: apps/blog/models.py or apps\blog\models.py becomes
   * apps.blog.models, with .py removed only at the end.
   */
  private static String toDjangoQualifiedPath(String newName) {
    newName = newName.replace('/', '.').replace('\\', '.');
    newName = StringUtil.trimEnd(newName, ".py");
    return newName;
  }

  /**
   * Replaces text from the set's start offset through this segment's end, so earlier segments are
   * rewritten together with this one and later ones are kept. For example, in a.b.c, binding
   * segment b to x.y with element Foo gives x.y.Foo.c.
   */
  protected PsiElement rename(@NotNull final String fileName, @Nullable final String elementName) throws IncorrectOperationException {
    final TextRange range = new TextRange(myReferenceSet.getStartInElement(), getRangeInElement().getEndOffset());
    final ElementManipulator<PsiElement> manipulator = CachingReference.getManipulator(getElement());
    return manipulator.handleContentChange(getElement(), range, elementName != null ? fileName + "." + elementName : fileName);
  }

  /**
   * A cheap name test runs before the resolve. A named element must be named like the segment,
   * like the segment plus .py, or __init__.py. The final identity check with resolve() means an
   * ambiguous resolution never matches.
   */
  @Override
  public boolean isReferenceTo(@NotNull PsiElement element) {
    if (element instanceof PsiNamedElement) {
      final PsiNamedElement namedElement = (PsiNamedElement)element;
      final String name = namedElement.getName();
      if (name == null || !(name.equals(myText) ||
                            name.equals("__init__.py") ||
                            name.equals(myText + ".py"))) {
        return false;
      }
    }
    return element == resolve();
  }

  /**
   * Same value as getCanonicalText; used as the lookup name in each context.
   */
  public String getText() {
    return myText;
  }
}
