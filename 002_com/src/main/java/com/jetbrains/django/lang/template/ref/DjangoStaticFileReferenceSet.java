/*
 * Resolves file paths written in Django templates against the project's static or media folders,
 * chosen by the URL prefix the set was built with. getRoots supplies the folders for that prefix.
 * getPsiDirectory turns a folder that carries its own path prefix into a synthetic wrapper whose
 * children form a chain of DjangoStaticPrefix items, one per prefix segment, ending at the real
 * directory's contents. Each path segment becomes a DjangoStaticFileReference, and isSoft makes
 * references non-errors when the module or its static files dir cannot be resolved.
 */
package com.jetbrains.django.lang.template.ref;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.impl.SyntheticFileSystemItem;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.search.PsiElementProcessor;
import com.intellij.template.lang.core.templateLanguages.TemplateFileReference;
import com.intellij.template.lang.core.templateLanguages.TemplateFileReferenceSet;
import com.intellij.util.IncorrectOperationException;
import com.jetbrains.django.model.DjangoTemplateManager;
import com.jetbrains.django.ui.DjangoBundle;
import com.jetbrains.python.psi.PyElementGenerator;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoStaticFileReferenceSet extends TemplateFileReferenceSet {
  private static final String GET_STATIC_PREFIX = "get_static_prefix";
  private static final String GET_MEDIA_PREFIX = "get_media_prefix";
  /**
   * isUrlPrefix tests names against this set, and getRoots handles the same four names by hand, so
   * a new prefix must be added in both places.
   */
  private static final Set<String> PREFIXES = Sets.newHashSet("STATIC_URL", "MEDIA_URL", GET_STATIC_PREFIX, GET_MEDIA_PREFIX);

  /**
   * Kept as given and trimmed only when used, so a value with surrounding spaces still selects the
   * right folders.
   */
  private final String myPrefix;

  /**
   * Defaults to the static folders and passes no reference provider.
   */
  public DjangoStaticFileReferenceSet(String str, @NotNull PsiElement element) {
    this(str, "STATIC_URL", element, null);
  }

  public DjangoStaticFileReferenceSet(String str, String prefix, @NotNull PsiElement element, @Nullable PsiReferenceProvider provider) {
    super(str, element, provider);

    myPrefix = prefix;
  }

  /**
   * A PrefixedVirtualDirectory is served under its prefix, so a path reaches its files only by
   * first walking the prefix segments; other directories fall through to the default lookup.
   */
  @Nullable
  @Override
  protected PsiFileSystemItem getPsiDirectory(@NotNull final Module module, @NotNull final VirtualFile dir) {
    if (dir instanceof DjangoTemplateManager.PrefixedVirtualDirectory) {
      final DjangoTemplateManager.PrefixedVirtualDirectory pvd = (DjangoTemplateManager.PrefixedVirtualDirectory)dir;
      PsiFileSystemItem psiFileSystemItem = super.getPsiDirectory(module, (pvd).getVirtualFile());
      // Paths whose completed segments differ from this directory's prefix segments cannot point into
      // it, so this root is skipped rather than falling back to the plain directory.
      if (!matchesPrefixSegments(getPathString(), pvd.getPrefix())) {
        return null;
      }
      // The prefix text is parsed into file references so that each prefix segment can become its
      // own synthetic directory level.
      List<FileReference> prefixReferences = reparse(pvd.getPrefix(), getStartInElement());
      if (!prefixReferences.isEmpty() && psiFileSystemItem != null) {
        return createPrefixSyntheticFileSystemItem(psiFileSystemItem, prefixReferences, pvd.getPrefixElement());
      }
    }
    // Also reached for a prefixed directory whose prefix yields no references or whose directory
    // has no PSI item, in which case it is treated as an unprefixed root.
    return super.getPsiDirectory(module, dir);
  }

  /**
   * Only the completed segments of the path (before the last slash) are compared, and only up to
   * the shorter list, so a partly typed path still matches. For path "css/app/main.css" and prefix
   * "css/app", [css, app] equals [css, app], so true. "img/x.png" against "css" fails on the first
   * pair. "main.css" has no slash, compares nothing and returns true.
   */
  private static boolean matchesPrefixSegments(String path, String prefix) {
    List<String> pathSegments = StringUtil.split(path.substring(0, Math.max(path.lastIndexOf('/'), 0)), "/");
    List<String> prefixSegments = StringUtil.split(prefix, "/");
    for (int i = 0; i < Math.min(pathSegments.size(), prefixSegments.size()); i++) {
      if (!pathSegments.get(i).equals(prefixSegments.get(i))) {
        return false;
      }
    }
    return true;
  }

  @NotNull
  @Override
  public Collection<PsiFileSystemItem> computeDefaultContexts() {
    // Paths starting with a dot get no default contexts, so they do not resolve against the static
    // or media roots.
    if (getPathString().startsWith(".")) {
      return new ArrayList<>();
    }
    return super.computeDefaultContexts();
  }

  /**
   * The wrapper has no file and no parent; its only child is the first prefix segment, which links
   * the whole chain back to input.
   */
  private PsiFileSystemItem createPrefixSyntheticFileSystemItem(@NotNull final PsiFileSystemItem input,
                                                                @NotNull final List<FileReference> references,
                                                                @NotNull final PyStringLiteralExpression navigationElement) {
    return new SyntheticFileSystemItem(input.getProject()) {
      @Nullable
      @Override
      public VirtualFile getVirtualFile() {
        return null;
      }

      @Override
      public boolean processChildren(@NotNull PsiElementProcessor<? super PsiFileSystemItem> processor) {
        return processFileSystemItem(processor, new DjangoStaticPrefix(input, this, references, navigationElement));
      }

      @Override
      public PsiFileSystemItem getParent() {
        return null;
      }

      @NotNull
      @Override
      public String getName() {
        return "<wrapped DjangoStaticPrefix>";
      }
    };
  }

  /**
   * Returns false for null or empty input; otherwise surrounding whitespace is ignored, so "
   * STATIC_URL " counts.
   */
  public static boolean isUrlPrefix(String prefix) {
    if (StringUtil.isEmpty(prefix)) {
      return false;
    }

    prefix = prefix.trim();

    return PREFIXES.contains(prefix);
  }

  /**
   * Any prefix outside the four known names yields an empty list, so nothing resolves.
   */
  @NotNull
  @Override
  protected List<VirtualFile> getRoots(@NotNull final Module basePath) {
    String effectivePrefix = myPrefix.trim();
    if ("STATIC_URL".equals(effectivePrefix) || GET_STATIC_PREFIX.equals(effectivePrefix)) {
      return DjangoTemplateManager.getInstance(basePath).getStaticFolderList();
    } else if ("MEDIA_URL".equals(effectivePrefix) || GET_MEDIA_PREFIX.equals(effectivePrefix)) {
      return DjangoTemplateManager.getInstance(basePath).getMediaFolderList();
    }

    return new ArrayList<>();
  }

  /**
   * Returns true when the element has no module or its static files dir is unresolved, so a
   * missing file is then not flagged.
   */
  @Override
  protected final boolean isSoft() {
    Module module = ModuleUtilCore.findModuleForPsiElement(getElement());
    return module == null || DjangoTemplateManager.getInstance(module).isStaticFilesDirUnresolved();
  }

  @Override
  public FileReference createFileReference(final TextRange range, final int index, final String text) {
    return new DjangoStaticFileReference(this, range, index, text);
  }

  /**
   * One level of a directory prefix. For prefix "vendor/lib", the level named "vendor" has one
   * child named "lib", whose children are those of the real directory.
   */
  public static final class DjangoStaticPrefix extends SyntheticFileSystemItem {
    private final PsiFileSystemItem myRoot;
    private final PsiFileSystemItem myParent;
    private final List<FileReference> myReferences;
    private final String myName;
    private final PyStringLiteralExpression myNavigationElement;

    private DjangoStaticPrefix(PsiFileSystemItem root, PsiFileSystemItem parent, List<FileReference> references, PyStringLiteralExpression element) {
      super(root.getProject());
      myRoot = root;
      myParent = parent;
      myReferences = references;
      // The constructor requires a non-empty reference list; the level takes the name of its first
      // reference.
      myName = references.get(0).getText();
      myNavigationElement = element;
    }

    @Override
    public boolean isValid() {
      return true;
    }

    @NotNull
    @Override
    public PsiElement getNavigationElement() {
      return myNavigationElement;
    }

    @Nullable
    @Override
    public VirtualFile getVirtualFile() {
      // Intermediate levels have no real folder, so only the last level maps to the root's virtual
      // file.
      if (myReferences.size() > 1) {
        return null;
      }

      return myRoot.getVirtualFile();
    }

    @Override
    public boolean processChildren(@NotNull PsiElementProcessor<? super PsiFileSystemItem> processor) {
      // A copy of the list without its first reference is passed on, so the shared list of the
      // parent level stays unchanged.
      if (myReferences.size() > 1) {
        ArrayList<FileReference> references = Lists.newArrayList(myReferences);
        references.remove(0);
        return processFileSystemItem(processor, new DjangoStaticPrefix(myRoot, this, references, myNavigationElement));
      }

      return myRoot.processChildren(processor);
    }

    @Override
    public PsiFileSystemItem getParent() {
      return myParent;
    }

    @Override
    public String getText() {
      return myName;
    }

    @NotNull
    @Override
    public String getName() {
      return myName;
    }

    /**
     * Renaming any level replaces the whole string literal that defines the prefix with a new
     * literal holding s.
     */
    @Override
    public PsiElement setName(@NonNls @NotNull String s) throws IncorrectOperationException {
      return myNavigationElement.replace(PyElementGenerator.getInstance(getProject()).createStringLiteral(myNavigationElement, s));
    }

    @Override
    public void checkSetName(String s) throws IncorrectOperationException {}

    /**
     * Two levels count as equivalent when they navigate to the same prefix literal, even if they
     * are different segments.
     */
    @Override
    public boolean isEquivalentTo(PsiElement element) {
      if (element instanceof DjangoStaticPrefix) {
        return element.getNavigationElement().equals(getNavigationElement());
      }

      return false;
    }
  }

  public static class DjangoStaticFileReference extends TemplateFileReference {

    public DjangoStaticFileReference(@NotNull final TemplateFileReferenceSet fileReferenceSet,
                                     final TextRange range,
                                     final int index,
                                     final String text) {
      super(fileReferenceSet, range, index, text);
    }

    @Nullable
    @Override
    public String getUnresolvedDescription() {
      // The message reports the reference's canonical text.
      return DjangoBundle.message("django.static.file.not.found", getCanonicalText());
    }
  }
}
