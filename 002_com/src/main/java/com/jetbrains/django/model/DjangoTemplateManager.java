/*
 * Resolves where a Django module keeps its templates, static files and media, and links templates
 * to the Python view code that refers to them. Folder lists come from the Django model API, the
 * template-language service and settings values. Settings paths become virtual files by trying a
 * direct path lookup first, then the project directory and the settings file's directory as bases.
 * Template lookups walk the folder list in order, so sorting by loader kind and nearness to an
 * anchor decides which folder wins. Two PSI cache keys hold per-function template references and,
 * per string literal, whether a template name is expected there.
 */
package com.jetbrains.django.model;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.ProjectUtil;
import com.intellij.openapi.roots.ProjectFileIndex;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileSystem;
import com.intellij.openapi.vfs.newvfs.impl.StubVirtualFile;
import com.intellij.openapi.vfs.newvfs.impl.VirtualFileSystemEntry;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiCacheKey;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.template.lang.core.templateLanguages.TemplatesService;
import com.intellij.util.Function;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.facet.DjangoFacet;
import com.jetbrains.django.model.applications.DjangoApplicationModel;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.modelApi.templateLoaders.DjangoAppTemplateLoader;
import com.jetbrains.django.model.modelApi.templateLoaders.DjangoFileSystemTemplateLoader;
import com.jetbrains.django.model.viewManagemenet.ViewManagementFacade;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.django.util.DjangoStringUtil;
import com.jetbrains.django.util.PythonDataflowUtil;
import com.jetbrains.django.util.VirtualFileUtil;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyParenthesizedExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyPathEvaluator;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoTemplateManager {
  /**
   * Static, so every manager shares one cache of the per-literal answer computed by
   * TemplateReferenceExpectedChecker.
   */
  private static final PsiCacheKey<Boolean, PyStringLiteralExpression> IS_TEMPLATE_REFERENCE_EXPECTED = PsiCacheKey.create(
    DjangoTemplateManager.class.getName() + "tempRefExpected", new TemplateReferenceExpectedChecker());

  /**
   * Per-instance cache key mapping a view function to the template elements it references, filled
   * by TemplateReferencesObtainer on first request.
   */
  @NotNull private final PsiCacheKey<Collection<? extends NavigatablePsiElement>, PyFunction> myTemplateReferences;

  @NotNull
  private final Module myModule;

  public DjangoTemplateManager(@NotNull final Module module) {
    super();
    myTemplateReferences = PsiCacheKey.create(DjangoTemplateManager.class.getName() + "tempRef", new TemplateReferencesObtainer());
    myModule = module;
  }

  @NotNull
  public List<PsiFile> getAllTemplates() {
    // Collects every file found recursively under each unsorted template folder, read-only folders
    // included. Directories are dropped because findFile yields no PSI file for them. A file under
    // two nested template folders is added once per folder.
    final PsiManager psiManager = PsiManager.getInstance(myModule.getProject());
    final List<PsiFile> result = new ArrayList<>();
    for (VirtualFile templatesFolder : getTemplatesFolderList(false, null, false)) {
      final List<VirtualFile> templates = VfsUtil.collectChildrenRecursively(templatesFolder);
      for (VirtualFile entryInTemplateFolder : templates) {
        final PsiFile templateFile = psiManager.findFile(entryInTemplateFolder);
        if (templateFile != null) {
          result.add(templateFile);
        }
      }
    }

    return result;
  }

  @Nullable
  public PsiFile getTemplate(@NotNull String name) {
    // The first folder in list order that contains the relative path wins: model API folders come
    // before configuration folders because the list is not sorted here.
    final List<VirtualFile> templatesFolderList = getTemplatesFolderList(false, null, false);
    for (final VirtualFile templatesFolder : templatesFolderList) {
      final VirtualFile template = templatesFolder.findFileByRelativePath(name);
      if (template != null) {
        return PsiManager.getInstance(myModule.getProject()).findFile(template);
      }
    }
    return null;
  }

  /**
   * Builds the template folder list. inProjectRootOnly prunes model API folders outside the Django
   * project root, anchorToSort orders folders by loader kind and nearness to the anchor's file,
   * and removeReadOnly drops excluded and library folders.
   */
  @NotNull
  public List<VirtualFile> getTemplatesFolderList(boolean inProjectRootOnly,
                                                  @Nullable PsiElement anchorToSort,
                                                  boolean removeReadOnly) {
    final List<Pair<VirtualFile, Class<?>>> result = new ArrayList<>();

    final DjangoModelApi modelApi = DjangoModelApi.create(myModule).getSuccessOrNull();
    // Without a model API only the configuration folders are returned; with a model API but no
    // Django facet the result is empty, configuration folders included.
    if (modelApi != null) {
      final DjangoFacet djangoFacet = DjangoFacet.getInstance(myModule);
      if (djangoFacet == null) {
        return Collections.emptyList();
      }
      result.addAll(modelApi.getTemplateFolders());
      if (inProjectRootOnly) {
        final VirtualFile projectRoot = djangoFacet.getConfiguration().getProjectRootFolderFile();
        if (projectRoot != null) {
          // Runs before configuration folders are appended, so those folders are never pruned by
          // the project root.
          removeFoldersOutsideOfProjectRoot(result, projectRoot);
        }
      }
    }

    for (VirtualFile forcedFolder : getConfigurationTemplatesFolders()) {
      // Configuration folders carry no loader class, so the comparator ranks them after both known
      // loader kinds.
      result.add(Pair.create(forcedFolder, null));
    }
    if (anchorToSort != null) {
      PsiFile file = anchorToSort.getContainingFile();
      if (file != null) {
        result.sort(new TemplateFolderComparator(file.getVirtualFile()));
      }
    }

    final ProjectFileIndex index = ProjectFileIndex.getInstance(myModule.getProject());
    // distinct keeps the first occurrence of a folder, so a folder listed twice keeps its earlier,
    // higher-ranked position; the returned list is unmodifiable.
    return result.stream()
                 .map(input -> input.first)
                 .filter(o -> o != null)
                 .filter(o -> !removeReadOnly || (!index.isExcluded(o) && !index.isInLibrary(o)))
                 .distinct()
                 .toList();
  }

  public boolean isStaticFilesDirUnresolved() {
    CachedValuesManager cache = CachedValuesManager.getManager(myModule.getProject());
    // True when any static-files entry fails to resolve, which getStaticfilesDirs(true) reports as
    // a null element; the answer is cached on the module until the PSI modification count changes.
    return cache.getCachedValue(myModule, () -> new CachedValueProvider.Result<>(getStaticfilesDirs(true).contains(null),
                                                                                 PsiModificationTracker.MODIFICATION_COUNT));
  }

  private static void removeFoldersOutsideOfProjectRoot(@NotNull Collection<Pair<VirtualFile, Class<?>>> folderList,
                                                        @NotNull VirtualFile projectRoot) {
    for (Iterator<Pair<VirtualFile, Class<?>>> iterator = folderList.iterator(); iterator.hasNext(); ) {
      final VirtualFile templateFolder = iterator.next().first;
      // The strict ancestor check also removes the project root folder itself, not only folders
      // outside it.
      if (!VfsUtilCore.isAncestor(projectRoot, templateFolder, true)) {
        iterator.remove();
      }
    }
  }

  @NotNull
  public List<VirtualFile> getStaticFolderList() {
    // Order is the static-files dirs setting, then the static root, then each application's
    // "static" folder; entries are not de-duplicated.
    final List<VirtualFile> result = new ArrayList<>(getStaticfilesDirs(false));

    final VirtualFile staticRoot = getStaticRoot();
    if (staticRoot != null) {
      result.add(staticRoot);
    }
    result.addAll(getAppStaticFolders());

    return result;
  }

  @NotNull
  public List<VirtualFile> getMediaFolderList() {
    // Holds at most one element, the resolved media root.
    final List<VirtualFile> result = new ArrayList<>();

    final VirtualFile root = getMediaRoot();
    if (root != null) {
      result.add(root);
    }
    return result;
  }


  @NotNull
  public List<VirtualFile> getConfigurationTemplatesFolders() {
    return TemplatesService.getInstance(myModule).getTemplateFolders();
  }

  /**
   * Stands in for a static-files entry written as a (prefix, path) pair, keeping the resolved
   * directory, the prefix text and the literal it came from.
   */
  public static class PrefixedVirtualDirectory extends StubVirtualFile {
    private final VirtualFile myVirtualFile;
    private final String myPrefix;
    private final PyStringLiteralExpression myPrefixElement;

    public PrefixedVirtualDirectory(VirtualFileSystemEntry virtualFile, String prefix, PyStringLiteralExpression prefixElement) {
      myVirtualFile = virtualFile;
      myPrefix = prefix;
      myPrefixElement = prefixElement;
    }

    public VirtualFile getVirtualFile() {
      return myVirtualFile;
    }

    public String getPrefix() {
      return myPrefix;
    }

    public PyStringLiteralExpression getPrefixElement() {
      return myPrefixElement;
    }
  }


  /**
   * Reads the static-files dirs setting and resolves each entry; with unresolvedAsNulls true an
   * entry that cannot be resolved adds null instead of being skipped.
   */
  public Collection<VirtualFile> getStaticfilesDirs(boolean unresolvedAsNulls) {
    List<VirtualFile> result = new ArrayList<>();
    for (PyExpression dir : DjangoSettingsPy.getStaticfilesDirs(myModule)) {
      Object resolved;
      if (dir instanceof PyParenthesizedExpression) {
        List<PyExpression> exprs = PyUtil.flattenedParensAndTuples(dir);
        // Only a two-element form whose first item is a string literal is accepted, such as
        // ("css", "/srv/assets"), which yields a PrefixedVirtualDirectory with prefix "css"; a
        // three-element tuple or a non-literal prefix counts as unresolved.
        if (exprs.size() == 2) {
          if (exprs.get(0) instanceof PyStringLiteralExpression) {
            String name = DjangoStringUtil.getStringValue(exprs.get(0));
            resolved = resolveVirtualFile(PyPathEvaluator.evaluatePath(exprs.get(1)), dir);
            // Wrapping happens only when the resolved file is a VirtualFileSystemEntry; any other
            // resolved file is kept unwrapped.
            if (resolved instanceof VirtualFileSystemEntry) {
              resolved = new PrefixedVirtualDirectory((VirtualFileSystemEntry)resolved, name, (PyStringLiteralExpression)exprs.get(0));
            }
          } else {
            resolved = null;
          }
        }
        else {
          resolved = null;
        }
      }
      else {
        String path = PyPathEvaluator.evaluatePath(dir);
        DjangoFacet facet = DjangoFacet.getInstance(myModule);
        if (facet != null && path != null) {
          VirtualFile djangoRoot = facet.getConfiguration().getProjectRootFolderFile();
          if (djangoRoot != null) {
            // A plain path is first tried relative to the Django project root; the result of
            // resolveVirtualFile is added below as well, so one entry can contribute two files.
            VirtualFile staticPathRelativeToDjangoRoot = djangoRoot.findFileByRelativePath(path);
            if (staticPathRelativeToDjangoRoot != null) {
              result.add(staticPathRelativeToDjangoRoot);
            }
          }
        }
        resolved = resolveVirtualFile(path, dir);
      }
      if (!unresolvedAsNulls && resolved == null) continue;

      result.add((VirtualFile)resolved);
    }
    return result;
  }

  @Nullable
  public VirtualFile getStaticRoot() {
    return resolveVirtualFile(DjangoSettingsPy.getStaticRoot(myModule), DjangoSettingsPy.findSettingsFile(myModule));
  }

  @Nullable
  public VirtualFile getMediaRoot() {
    return resolveVirtualFile(DjangoSettingsPy.getMediaRoot(myModule), DjangoSettingsPy.findSettingsFile(myModule));
  }

  @Nullable
  public String getMediaUrl() {
    return DjangoSettingsPy.getMediaUrl(myModule);
  }

  /**
   * Resolves a settings path: null or empty gives null, otherwise the path is looked up directly
   * in the element's file system, then relative to the guessed project directory, then relative to
   * the settings file's directory, and the first hit wins.
   */
  @Nullable
  public VirtualFile resolveVirtualFile(String dir, PsiElement element) {
    if (StringUtil.isEmpty(dir)) {
      return null;
    }

    VirtualFileSystem vfs;
    try {
      // Any failure here, such as a null element or a file with no virtual file, drops back to the
      // local file system.
      vfs = element.getContainingFile().getVirtualFile().getFileSystem();
    }
    catch (Exception e) {
      // Fall back to the local file system when the element has no backing file
      vfs = LocalFileSystem.getInstance();
    }
    final VirtualFile vf = vfs.findFileByPath(dir);
    if (vf == null) {
      final List<VirtualFile> baseDirs = new ArrayList<>();
      final VirtualFile projectDir = ProjectUtil.guessProjectDir(myModule.getProject());
      if (projectDir != null) {
        baseDirs.add(projectDir);
      }
      final PyFile settingsPy = DjangoSettingsPy.getSettingsFile(myModule);
      if (!StringUtil.isEmpty(dir) && settingsPy != null && settingsPy.getVirtualFile() != null) {
        baseDirs.add(settingsPy.getVirtualFile().getParent());
      }
      for (VirtualFile base : baseDirs) {
        // Example: "static" with project directory /p is returned as /p/static when that exists,
        // before the settings folder is tried.
        final VirtualFile f = base.findFileByRelativePath(dir);
        if (f != null) {
          return f;
        }
      }
    }
    return vf;
  }

  public static DjangoTemplateManager getInstance(@NotNull Module module) {
    return module.getService(DjangoTemplateManager.class);
  }

  @NotNull
  public static Collection<? extends NavigatablePsiElement> getTemplateReferences(@NotNull PyFunction func) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(func);
    if (module == null) {
      return Collections.emptyList();
    }
    return getInstance(module).myTemplateReferences.getValue(func);
  }

  public static boolean isTemplateReference(PyStringLiteralExpression strLiteral) {
    String name = strLiteral.getStringValue();
    // A literal counts only when its value ends with a Django template extension and its position
    // expects a template name.
    return DjangoCoreUtil.hasDjangoTemplateExtension(name) && isTemplateReferenceExpected(strLiteral);
  }

  public static boolean isTemplateReferenceExpected(PyStringLiteralExpression strLiteral) {
    return IS_TEMPLATE_REFERENCE_EXPECTED.getValue(strLiteral);
  }

  private Set<NavigatablePsiElement> getViewToTemplateReferences(@Nullable String templateName,
                                                                 @Nullable Class<?> stopAtFirstClass,
                                                                 @NotNull TypeEvalContext context) {
    // With a stop class, returns as soon as one file has yielded any reference; otherwise all
    // files are searched and results merged into a set.
    if (templateName == null) {
      return Collections.emptySet();
    }
    final Set<NavigatablePsiElement> result = new HashSet<>();
    final Set<PyFile> references = getFilesWithTemplateReferences(context);
    final ViewManagementFacade facade = new ViewManagementFacade(myModule);
    for (final PyFile file : references) {
      result.addAll(facade
                      .getTemplateReferences(file, templateName, stopAtFirstClass, context)
                      .get(templateName));

      if (stopAtFirstClass != null && !result.isEmpty()) {
        return result;
      }
    }
    return result;
  }

  /**
   * Picks each application's views.py or, if none exists, every Python file directly inside its
   * "views" subdirectory (not recursing); the model API then adds further files from its cache
   * into the same set.
   */
  private Set<PyFile> getFilesWithTemplateReferences(@NotNull TypeEvalContext context) {
    final DjangoModelApi api = DjangoModelApi.create(myModule).getSuccessOrNull();
    if (api == null) {
      return Collections.emptySet();
    }
    final Set<PyFile> result = new HashSet<>();
    for (DjangoApplicationModel applicationModel : api.getApplications()) {
      final PsiDirectory appFolder = applicationModel.getApplicationRootFolder();
      final PyFile viewsFile = PyUtil.as(appFolder.findFile("views.py"), PyFile.class);
      if (viewsFile != null) {
        result.add(viewsFile);
      }
      else {
        final PsiDirectory viewDirectory = appFolder.findSubdirectory("views");
        if (viewDirectory != null) {
          for (final PsiFile file : viewDirectory.getFiles()) {
            if (file instanceof PyFile) {
              result.add((PyFile)file);
            }
          }
        }
      }
    }
    api.collectAllUrlsFromCache(result);
    return result;
  }

  public static Set<NavigatablePsiElement> getTemplateReferences(@NotNull PsiFile template,
                                                                 @Nullable Class<?> stopAtFirstClass,
                                                                 @NotNull TypeEvalContext context) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(template);
    if (module == null) {
      return Collections.emptySet();
    }
    // The template is named relative to its best-matching template folder, which is the name view
    // code would use to refer to it.
    final String relativeName = getRelativeName(module, template);
    if (relativeName != null) {
      return DjangoTemplateManager.getInstance(module).getViewToTemplateReferences(relativeName, stopAtFirstClass, context);
    }
    return Collections.emptySet();
  }

  @Nullable
  public static String getRelativeName(@NotNull Module module, @NotNull PsiFile template) {
    final DjangoTemplateManager manager = DjangoTemplateManager.getInstance(module);
    final List<VirtualFile> folders = manager.getTemplatesFolderList(false, null, false);
    final VirtualFile folder = selectLongest(folders, template);
    if (folder != null) {
      return VirtualFileUtil.getRelativePath(folder, template.getVirtualFile());
    }
    final VirtualFile virtualFile = template.getVirtualFile();
    if (virtualFile != null) {
      return virtualFile.getPath();
    }
    return null;
  }

  @Nullable
  private static VirtualFile selectLongest(List<VirtualFile> folders, PsiFile template) {
    int len = -1;
    VirtualFile res = null;
    VirtualFile vFile = template.getVirtualFile();
    assert (vFile != null);
    for (final VirtualFile folder : folders) {
      String path = folder.getPath();
      // The trailing slash stops /p/templates from matching a file under /p/templates2.
      if (!path.endsWith("/")) {
        path += "/";
      }
      if (vFile.getPath().startsWith(path) && path.length() > len) {
        len = path.length();
        res = folder;
      }
    }
    return res;
  }

  @NotNull
  public List<VirtualFile> getAppStaticFolders() {
    return getAppFolders("static");
  }

  //
  // Private
  //

  @NotNull
  private List<VirtualFile> getAppFolders(@NotNull String folderName) {
    final DjangoModelApi api = DjangoModelApi.create(myModule).getSuccessOrNull();
    if (api != null) {
      // Returns the folder with the given name under each application known to the model API, or
      // nothing when the API is unavailable.
      return DjangoApplicationModel.getFoldersUnderEachApp(folderName, api);
    }
    return Collections.emptyList();
  }

  private static class TemplateReferencesObtainer implements Function<PyFunction, Collection<? extends NavigatablePsiElement>> {
    @Override
    public Collection<? extends NavigatablePsiElement> fun(final PyFunction function) {
      final TypeEvalContext context = TypeEvalContext.codeAnalysis(function.getProject(), function.getContainingFile());
      final ViewManagementFacade facade = new ViewManagementFacade(function);
      // A null template name and stop class ask the facade for every template reference in the
      // function, evaluated with a code-analysis context for its file.
      return facade.getTemplateReferences(function, null, null, context).values();
    }
  }

  private static class TemplateReferenceExpectedChecker implements Function<PyStringLiteralExpression, Boolean> {
    @Override
    public Boolean fun(final PyStringLiteralExpression strLiteral) {
      final String text = strLiteral.getText();
      // A literal whose source text contains a brace is never treated as a template name.
      if (text != null && text.contains("{")) {
        return false;
      }
      // Cheap syntactic positions are checked first; any match answers true without walking calls.
      if (TemplateParametersEvaluator.isTemplateValueInRenderDecorated(strLiteral)
          || TemplateParametersEvaluator.isTemplateNameArg(strLiteral)
          || TemplateParametersEvaluator.isTemplateNameInViewClass(strLiteral)) {
        return true;
      }

      Module[] modules = ModuleManager.getInstance(strLiteral.getProject()).getModules();
      TemplatesService templatesService = modules.length == 0 ? null : TemplatesService.getInstance(modules[0]);

      // Walks each call the literal may flow into and accepts it when it is the first or second
      // argument of a known template method, or the call is a render decorator.
      for (PyCallExpression call : PythonDataflowUtil.getCalls(strLiteral)) {
        final int index = PyPsiUtils.findArgumentIndex(call, strLiteral);
        final PyExpression callee = call.getCallee();
        if (callee == null) {
          continue;
        }
        final String name = callee.getName();
        if ((name != null) && (index < 2)) {
          if (TemplateParametersEvaluator.isTemplateMethod(name, index) || TemplateParametersEvaluator.isRenderDecorator(call)) {
            return true;
          }
        }
      }
      return false;
    }
  }

  //
  // Nested class: TemplateFolderComparator
  //
  private static class TemplateFolderComparator implements Comparator<Pair<VirtualFile, Class<?>>> {
    @Override
    public int compare(Pair<VirtualFile, Class<?>> leftPair, Pair<VirtualFile, Class<?>> rightPair) {
      // Loader rank is the index in LOADERS_ORDER, -1 for an unknown or null class; negating the
      // comparison puts app loader folders first, filesystem loader folders next, others last.
      final Integer leftClassWeight = LOADERS_ORDER.indexOf(leftPair.second);
      final int rightClassWeight = LOADERS_ORDER.indexOf(rightPair.second);
      if (!leftClassWeight.equals(rightClassWeight)) {
        return leftClassWeight.compareTo(rightClassWeight) * -1;
      }
      final VirtualFile leftFile = leftPair.first;
      final VirtualFile rightFile = rightPair.first;
      // Nearness is measured by the common ancestor with the anchor file: a deeper shared ancestor
      // sorts earlier, and folders sharing none sort last.
      final VirtualFile leftCommonAncestor = leftFile != null ? VfsUtilCore.getCommonAncestor(leftFile, myAhcnor) : null;
      final VirtualFile rightCommonAncestor = rightFile != null ? VfsUtilCore.getCommonAncestor(rightFile, myAhcnor) : null;
      if (leftCommonAncestor == null && rightCommonAncestor == null) {
        return 0;
      }
      if (leftCommonAncestor == null) {
        return 1;
      }
      else if (rightCommonAncestor == null) {
        return -1;
      }
      final Integer leftWeight = leftCommonAncestor.getPath().length();
      final Integer rightWeight = rightCommonAncestor.getPath().length();
      final int nearnessWeight = leftWeight.compareTo(rightWeight) * -1;
      if (nearnessWeight != 0) {
        return nearnessWeight;
      }
      // Equal depths fall back to a case-insensitive comparison of the ancestor paths so the order
      // stays deterministic.
      return StringUtil.compare(leftCommonAncestor.getPath(), rightCommonAncestor.getPath(), true);
    }

    @NotNull
    private final VirtualFile myAhcnor;
    @NotNull
    private final static List<Class<?>> LOADERS_ORDER = Arrays.asList(DjangoFileSystemTemplateLoader.class,
                                                                      DjangoAppTemplateLoader.class);

    /**
     * The anchor is the virtual file of the element that asked for sorting, stored in myAhcnor.
     */
    TemplateFolderComparator(@NotNull VirtualFile anchor) {
      super();
      myAhcnor = anchor;
    }
  }
}
