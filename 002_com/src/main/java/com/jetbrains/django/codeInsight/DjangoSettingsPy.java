/*
 * Finds the Python settings file of a Django module and reads values out of it for code insight
 * and project actions. The settings file comes from DjangoCoreUtil first, and otherwise from the
 * facet's configured path. A directory path is mapped to its __init__.py. Settings values are
 * computed by a PyBlockEvaluator pass into an immutable DjangoSettingsCache. That cache is stored
 * as a CachedValue in the settings PyFile's user data, and the public getters read from it. Member
 * lookup walks the settings file and django.conf.global_settings, following from-imports, and
 * insertAppToInstalledApps edits the INSTALLED_APPS list inside a write command.
 */
package com.jetbrains.django.codeInsight;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.command.WriteCommandAction;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.util.CachedValue;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread;
import com.intellij.util.concurrency.annotations.RequiresReadLock;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.facet.DjangoFacet;
import com.jetbrains.django.model.applications.DjangoAppConfig;
import com.jetbrains.django.model.applications.DjangoAppConfigClassUtil;
import com.jetbrains.django.ui.DjangoBundle;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.python.codeInsight.PyCustomMember;
import com.jetbrains.python.psi.LanguageLevel;
import com.jetbrains.python.psi.PsiQuery;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyElementGenerator;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyListLiteralExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PySequenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.impl.blockEvaluator.PyBlockEvaluator;
import com.jetbrains.python.psi.resolve.PyQualifiedNameResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public final class DjangoSettingsPy {

  private DjangoSettingsPy() {
  }

  /**
   * Looks for the settings file and the default Django settings and lists their members.
   * @param project source project
   * @return zero or more custom members.
   */
  public static Collection<PyCustomMember> getSettingsMembers(final Project project) {
    // Only single-module projects get members; zero modules or more than one module yield an empty
    // list.
    final com.intellij.openapi.module.Module[] modules = ModuleManager.getInstance(project).getModules();
    if (modules.length != 1) {
      return Collections.emptyList();
    }
    final List<PyCustomMember> result = new ArrayList<>();
    // One set is shared by both walks. If the settings file does `from django.conf.global_settings
    // import *`, the defaults file is visited during the first walk and skipped at the second
    // call.
    final Set<PyFile> processedFiles = new HashSet<>();

    // The settings file is walked before the defaults, so its names come first in the result;
    // duplicates are kept, not merged.
    final PyFile settingsFile = getSettingsFile(modules[0]);
    if (settingsFile != null) {
      collectAllMembers(settingsFile, result, processedFiles);
    }
    final PyFile defaultSettingsFile = getDefaultSettingsFile(modules[0]);
    if (defaultSettingsFile != null) {
      collectAllMembers(defaultSettingsFile, result, processedFiles);
    }
    return result;
  }

  @RequiresBackgroundThread(generateAssertion = false)
  @RequiresReadLock
  public static @Nullable PyFile getSettingsFile(final @Nullable com.intellij.openapi.module.Module module) {
    ThreadingAssertions.softAssertReadAccess();
    if (module == null) return null;
    // The DjangoCoreUtil path wins. The facet lookup runs only when it returns null, not when
    // asPyFile rejects the file it found.
    final VirtualFile settingsFile = DjangoCoreUtil.getSettingsFile(module);
    if (settingsFile != null) {
      return asPyFile(module.getProject(), settingsFile);
    }
    else {
      return findSettingsFile(module);
    }
  }

  @RequiresBackgroundThread(generateAssertion = false)
  @RequiresReadLock
  public static @Nullable PyFile getDefaultSettingsFile(final @NotNull com.intellij.openapi.module.Module module) {
    ThreadingAssertions.softAssertReadAccess();
    // The qualified name is resolved through the module's import context, so it reaches whichever
    // Django the module's interpreter sees.
    final PyQualifiedNameResolveContext context = PyResolveImportUtil.fromModule(module);
    final @NotNull List<PsiElement> elements =
      PyResolveImportUtil.resolveQualifiedName(QualifiedName.fromDottedString("django.conf.global_settings"), context);
    // Only the first resolve result is used; a result that is not a PyFile gives null.
    final PsiElement element = !elements.isEmpty() ? elements.get(0) : null;
    if (element instanceof PyFile pyFile)
      return pyFile;
    return null;
  }

  @RequiresBackgroundThread(generateAssertion = false)
  public static @Nullable PyFile findSettingsFile(final @Nullable com.intellij.openapi.module.Module module) {
    if (module == null) {
      return null;
    }
    final DjangoFacet facet = DjangoFacet.getInstance(module);
    if (facet == null) {
      return null;
    }
    // The configured string is tried first as a single child name of the project root folder. The
    // loop below then treats the same string as a relative path under each content root.
    final String settings = facet.getConfiguration().getSettingsFilePath();
    final VirtualFile projectRootFolderFile = facet.getConfiguration().getProjectRootFolderFile();
    // Without a project root folder the content roots are never searched.
    if (projectRootFolderFile == null) {
      return null;
    }
    VirtualFile settingsVFile = projectRootFolderFile.findChild(settings);
    if (settingsVFile != null) {
      return asPyFile(module.getProject(), settingsVFile);
    }
    else {
      final VirtualFile[] contentRoots = ModuleRootManager.getInstance(module).getContentRoots();
      // Content roots are tried in the order ModuleRootManager returns them, and the first match
      // wins.
      for (VirtualFile contentRoot : contentRoots) {
        settingsVFile = contentRoot.findFileByRelativePath(settings);
        if (settingsVFile != null) {
          return asPyFile(module.getProject(), settingsVFile);
        }
      }
    }
    return null;
  }

  public static void insertAppToInstalledApps(@NotNull String appName, @NotNull com.intellij.openapi.module.Module module) {
    // The lookup, the edit and the failure notifications all happen inside one write command,
    // which is what allows the PSI changes below.
    WriteCommandAction.writeCommandAction(module.getProject()).run(() -> {
      PyFile settingsFile = getSettingsFile(module);
      if (settingsFile == null) {
        notifyInsertAppFailed(null, DjangoBundle.message("notification.manage.install.app.failed.settings"), appName, module);
        return;
      }
      // Only a top-level assignment counts; INSTALLED_APPS set inside a function or a conditional
      // import is not seen here.
      PyTargetExpression installedAppsTargetExpression = settingsFile.findTopLevelAttribute("INSTALLED_APPS");
      if (installedAppsTargetExpression == null) {
        notifyInsertAppFailed(settingsFile, DjangoBundle.message("notification.manage.install.app.failed.installed.apps"), appName, module);
        return;
      }
      PyExpression assignedValue = installedAppsTargetExpression.findAssignedValue();
      if (assignedValue == null) {
        notifyInsertAppFailed(settingsFile, DjangoBundle.message("notification.manage.install.app.failed.installed.apps.value"), appName, module);
        return;
      }
      // Only a list literal is edited. A tuple or any computed expression goes to the not-a-list
      // notification.
      if (assignedValue instanceof PyListLiteralExpression pyListLiteralExpression) {
        PyElementGenerator pyElementGenerator = PyElementGenerator.getInstance(module.getProject());
        // Example: appName "my_blog" lowercases to "my_blog", capitalizeWords with "_" as the
        // delimiter gives "My_Blog", and removing "_" gives "MyBlog". The inserted path is
        // "my_blog.apps.MyBlogConfig", and its prefix uses appName as passed, not lowercased.
        String appNameLowercase = StringUtil.toLowerCase(appName);
        String appConfigName = StringUtil.replace(
          StringUtil.capitalizeWords(
            appNameLowercase,
            "_",
            true,
            true
          ),
          "_",
          ""
        );
        String pathToAppConfig = appName + ".apps." + appConfigName + "Config";

        // The quote style is copied from the first existing entry; an empty list falls back to
        // preferDoubleQuotes false.
        boolean preferDoubleQuotes = false;
        if (pyListLiteralExpression.getElements().length > 0) {
          preferDoubleQuotes = pyListLiteralExpression.getElements()[0].getText().startsWith("\"");
        }

        PsiElement addedElement = pyListLiteralExpression.add(pyElementGenerator.createStringLiteralFromString(pathToAppConfig, preferDoubleQuotes));

        // A newline whitespace node is added at the new element's position in the list so the
        // entry lands on its own line.
        PsiElement newLine = pyElementGenerator.createFromText(LanguageLevel.getDefault(), PsiWhiteSpace.class, "\n");
        PyUtil.addListNode(addedElement.getParent(), newLine, addedElement.getNode(), true, true, false);

        // Moves the editor caret to the inserted entry when the element supports navigation.
        if (addedElement instanceof Navigatable) {
          ((Navigatable)addedElement).navigate(true);
        }
      }
      else {
        notifyInsertAppFailed(settingsFile, DjangoBundle.message("notification.manage.install.app.failed.installed.apps.not.list"), appName, module);
      }
    });
  }

  private static void notifyInsertAppFailed(
    @Nullable PyFile settingsFile,
    @NlsContexts.NotificationContent @NotNull String text,
    @NotNull String appName,
    @NotNull com.intellij.openapi.module.Module module
  ) {
    // Warning notification whose title includes the app name; the specific reason comes from the
    // caller's text.
    Notification notification = new Notification(
      "Django Notifications",
      DjangoBundle.message("notification.manage.install.app.failed.title", appName),
      text,
      NotificationType.WARNING
    );
    // The open-settings action is offered only when a settings file was found; the
    // no-settings-file failure has no action.
    if (settingsFile != null) {
      notification.addAction(
        NotificationAction.createSimple(
          DjangoBundle.message("notification.manage.install.app.failed.open.settings.file.button"),
          () -> settingsFile.navigate(true)
        )
      );
    }
    notification.notify(module.getProject());
  }

  @RequiresReadLock
  private static @Nullable PyFile asPyFile(final @NotNull Project project, final @NotNull VirtualFile settingsVFile) {
    ThreadingAssertions.softAssertReadAccess();
    // Stale virtual files are rejected before any PSI lookup.
    if (!settingsVFile.isValid()) return null;
    // A settings package resolves to its __init__.py; a missing or invalid __init__.py gives null.
    if (settingsVFile.isDirectory()) {
      final VirtualFile initFile = settingsVFile.findChild("__init__.py");
      if (initFile == null || !initFile.isValid()) {
        return null;
      }
      final PsiFile settingsFile = PsiManager.getInstance(project).findFile(initFile);
      if (settingsFile instanceof PyFile pyFile) {
        return pyFile;
      }
    }
    // Reached for plain files, and also for a directory whose __init__.py PSI is not a PyFile.
    final PsiFile settingsFile = PsiManager.getInstance(project).findFile(settingsVFile);
    if (settingsFile instanceof PyFile pyFile) {
      return pyFile;
    }
    return null;
  }

  /**
   * Inspects the settings to find out what is referenced by the name.
   *
   * @return resolved element
   */
  public static @Nullable PsiElement resolveSettingsMember(
    final @NotNull PsiElement element,
    final @NotNull String name,
    final @NotNull PyResolveContext resolveContext
  ) {
    // Members are recomputed on every call without caching. The first name match wins, so a name
    // in the settings file shadows the same name in global_settings.
    final Project project = element.getProject();
    final Collection<PyCustomMember> settings = getSettingsMembers(project);
    for (PyCustomMember setting : settings) {
      if (setting.getName().equals(name)) {
        return setting.resolve(element, resolveContext);
      }
    }
    return null;
  }

  public static @NotNull List<DjangoAppConfig> getInstalledApps(@NotNull com.intellij.openapi.module.Module module) {
    final List<DjangoAppConfig> result = new ArrayList<>();

    // Iterates the evaluated INSTALLED_APPS strings, which are recomputed when the settings file
    // or anything it pulled in changes.
    for (final String app : getCachedData(module).myInstalledApps) {
      // Null entries in the evaluated list are skipped rather than passed to getApplicationInfo.
      if (app == null) {
        continue;
      }

      final DjangoAppConfig djangoAppConfig = DjangoAppConfigClassUtil.getApplicationInfo(module, app);
      result.add(djangoAppConfig);
    }
    return result;
  }

  public static @NotNull List<String> getMiddleware(@Nullable com.intellij.openapi.module.Module module) {
    // The module may be null; then getCachedData returns NO_SETTINGS and this yields an empty
    // list.
    return getCachedData(module).myMiddleware;
  }

  /**
   * Shared result used when there is no settings file. Its lists are Collections.emptyList
   * instances, so callers must not modify the lists these getters return.
   */
  private static final DjangoSettingsCache NO_SETTINGS =
    new DjangoSettingsCache(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                            Collections.emptyList(), null, null, null, null, Collections.emptyList(), null);

  /**
   * Key under which the lazily built CachedValue is stored on the settings PyFile itself, giving
   * each settings file its own cache.
   */
  private static final Key<CachedValue<DjangoSettingsCache>> DJANGO_SETTINGS_CACHE_KEY = Key.create("DjangoSettingsPy.DjangoSettingsCache");

  private static DjangoSettingsCache getCachedData(final @Nullable com.intellij.openapi.module.Module module) {
    // The settings file is resolved anew on every call; only the evaluation is cached, not the
    // file lookup.
    final PyFile file = getSettingsFile(module);
    if (file == null) return NO_SETTINGS;
    CachedValue<DjangoSettingsCache> data = file.getUserData(DJANGO_SETTINGS_CACHE_KEY);
    // The CachedValue is created once per file. After that, getValue reruns the provider whenever
    // its dependencies change.
    if (data == null) {
      data = buildCachedData(file);
      file.putUserData(DJANGO_SETTINGS_CACHE_KEY, data);
    }
    return data.getValue();
  }

  public static @NotNull List<String> getOldTemplateDirs(final @NotNull PyFile settingsPy) {
    // A separate evaluator instance, so TEMPLATE_DIRS can be read outside the cached path.
    final PyBlockEvaluator evaluator = new PyBlockEvaluator();
    evaluator.trackDeclarations("TEMPLATE_DIRS");
    evaluator.evaluate(settingsPy);
    final List<String> result = evaluator.getValueAsList("TEMPLATE_DIRS");
    // An unset or unevaluable TEMPLATE_DIRS yields an empty list, not null.
    return result != null ? result : Collections.emptyList();
  }

  private static CachedValue<DjangoSettingsCache> buildCachedData(final PyFile settingsFile) {
    return CachedValuesManager.getManager(settingsFile.getProject()).createCachedValue(
      () -> {
        // trackDeclarations makes getDeclarations return the expressions assigned to these names.
        // The other names are read through the value getters after the same evaluate pass.
        final PyBlockEvaluator evaluator = new PyBlockEvaluator();
        evaluator.trackDeclarations("STATICFILES_DIRS");
        evaluator.trackDeclarations("TEMPLATES");
        evaluator.evaluate(settingsFile);
        // This runs a second full evaluation of the file for TEMPLATE_DIRS and copies the result
        // into a new list.
        final List<String> oldTemplateDirs = new ArrayList<>(getOldTemplateDirs(settingsFile));
        // Only TEMPLATES declarations that are dict literals are kept; other declared expressions
        // are dropped.
        final List<PyDictLiteralExpression> declarations = ContainerUtil.filterIsInstance(evaluator.getDeclarations("TEMPLATES"),
                                                                                          PyDictLiteralExpression.class);

        // Collect template loaders from every "loaders" key in the settings file
        final PsiQuery<PySequenceExpression> newSyntaxTemplateLoaders = new PsiQuery<>(settingsFile)
          .descendants(PyKeyValueExpression.class)
          .filter(it -> "loaders".equals(PyEvaluator.evaluate(it.getKey(), String.class)))
          .descendants(PySequenceExpression.class);
        // Wraps the loader sequences so that both the sequences and the string literals nested
        // anywhere inside them can be gathered.
        final var loadersQuery = PsiQuery.<PyExpression>createFromQueries(List.of(newSyntaxTemplateLoaders));
        final PsiQuery<PyStringLiteralExpression> innerLoadersQuery =
          loadersQuery.descendants(new PsiQuery.PsiFilter<>(PyStringLiteralExpression.class));
        // Example: 'loaders': [('django.template.loaders.cached.Loader',
        // ['django.template.loaders.filesystem.Loader'])] contributes both loader strings, because
        // nested literals are found too. Collecting into a set drops duplicate names that appear
        // under several "loaders" keys.
        final var templateLoaders = loadersQuery
          .addElements(innerLoadersQuery)
          .asStream()
          .map(it -> PyEvaluator.evaluate(it, String.class))
          .collect(Collectors.toSet());

        // Argument order must match the constructor: templateDicts is tenth and mediaRoot last.
        // NO_SETTINGS relies on the same positions.
        final DjangoSettingsCache cache =
          new DjangoSettingsCache(evaluator.getValueAsStringList("INSTALLED_APPS"),
                                  new ArrayList<>(templateLoaders),
                                  oldTemplateDirs,
                                  evaluator.getDeclarations("STATICFILES_DIRS"),
                                  evaluator.getValueAsStringList("MIDDLEWARE"),
                                  evaluator.getValueAsString("ROOT_URLCONF"),
                                  evaluator.getValueAsString("MEDIA_URL"),
                                  evaluator.getValueAsString("TEST_RUNNER"),
                                  evaluator.getValueAsString("STATIC_ROOT"),
                                  declarations,
                                  evaluator.getValueAsString("MEDIA_ROOT")
          );

        // The dependencies are every file the evaluator visited, so editing the settings file or
        // any file it pulled in invalidates the cached value.
        return new CachedValueProvider.Result<>(cache, evaluator.getVisitedFiles().toArray());
      },
      false
    );
  }

  /**
   * Immutable snapshot of one evaluation. Its list fields hold the evaluator's results as given,
   * including live PSI expressions.
   */
  private static final class DjangoSettingsCache {
    private DjangoSettingsCache(List<String> apps,
                                List<String> templateLoaders,
                                List<String> oldTemplateDirs,
                                List<PyExpression> staticfilesDirsExpressions,
                                List<String> middleware,
                                @Nullable String rootUrlconf,
                                @Nullable String mediaUrl,
                                @Nullable String testRunner,
                                @Nullable String staticRoot,
                                Collection<PyDictLiteralExpression> templateDicts,
                                @Nullable String mediaRoot) {
      // Assignments do not follow parameter order, so check names rather than positions when
      // adding a field.
      myInstalledApps = apps;
      myTemplateDicts = templateDicts;
      myTemplateLoaders = templateLoaders;
      myOldTemplateDirs = oldTemplateDirs;
      myStaticfilesDirs = staticfilesDirsExpressions;
      myMiddleware = middleware;
      myRootUrlconf = rootUrlconf;
      myMediaUrl = mediaUrl;
      myTestRunner = testRunner;
      myStaticRoot = staticRoot;
      myMediaRoot = mediaRoot;
    }

    /**
     * Each field maps to one public getter at the bottom of the outer class, and myInstalledApps
     * is read through getInstalledApps.
     */
    private final List<String> myInstalledApps;
    private final List<String> myMiddleware;
    private final List<String> myTemplateLoaders;
    private final List<String> myOldTemplateDirs;
    private final Collection<PyDictLiteralExpression> myTemplateDicts;
    private final List<PyExpression> myStaticfilesDirs;

    private final @Nullable String myRootUrlconf;
    private final @Nullable String myMediaUrl;
    private final @Nullable String myTestRunner;
    private final @Nullable String myStaticRoot;
    private final @Nullable String myMediaRoot;
  }

  public static @NotNull List<PyExpression> getStaticfilesDirs(@NotNull com.intellij.openapi.module.Module module) {
    final List<PyExpression> dirs = getCachedData(module).myStaticfilesDirs;
    // The cached PSI expressions are checked for validity only in verbose mode; normally they are
    // returned unchecked.
    PyUtil.verboseOnly(() -> dirs.forEach(PyPsiUtils::assertValid));
    return dirs;
  }

  public static @NotNull List<String> getOldTemplateDirs(@NotNull com.intellij.openapi.module.Module module) {
    return getCachedData(module).myOldTemplateDirs;
  }

  public static @NotNull List<String> getTemplateLoaders(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myTemplateLoaders;
  }

  public static @NotNull Collection<PyDictLiteralExpression> getTemplateDicts(@NotNull com.intellij.openapi.module.Module module) {
    return getCachedData(module).myTemplateDicts;
  }

  public static @Nullable String getRootUrlconf(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myRootUrlconf;
  }

  public static @Nullable String getMediaUrl(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myMediaUrl;
  }

  public static @Nullable String getTestRunner(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myTestRunner;
  }

  public static @Nullable String getStaticRoot(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myStaticRoot;
  }

  public static @Nullable String getMediaRoot(final com.intellij.openapi.module.Module module) {
    return getCachedData(module).myMediaRoot;
  }

  private static void collectAllMembers(final PyFile settingsFile, final List<PyCustomMember> members, final Set<PyFile> processedFiles) {
    // The membership check before add stops import cycles and repeated visits across the two
    // top-level walks.
    if (processedFiles.contains(settingsFile)) {
      return;
    }
    processedFiles.add(settingsFile);
    // All named top-level assignments of the file are added as members, whatever names the
    // importing statement actually imported.
    for (PyTargetExpression expression : settingsFile.getTopLevelAttributes()) {
      final String name = expression.getName();
      if (name != null) {
        members.add(new PyCustomMember(name, expression));
      }
    }

    // Only `from X import ...` statements are followed; plain `import X` statements do not
    // contribute members.
    final List<PyFromImportStatement> imports = settingsFile.getFromImports();
    for (PyFromImportStatement element : imports) {
      final PyReferenceExpression expression = element.getImportSource();
      if (expression != null) {
        final PsiElement resolved = expression.getReference().resolve();
        // The walk is depth-first. An import source that resolves to something other than a
        // PyFile, such as a package directory, is skipped.
        if (resolved instanceof PyFile) {
          collectAllMembers((PyFile)resolved, members, processedFiles);
        }
      }
    }
  }
}
