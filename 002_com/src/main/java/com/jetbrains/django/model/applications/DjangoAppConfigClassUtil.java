/*
 * Turns a dotted application name, as listed among installed apps, into DjangoAppConfig data, and
 * builds references for such names. getApplicationInfo takes a read action, resolves the name
 * first as a top-level class and then as a directory whose apps.py holds the first class
 * inheriting the AppConfig base, and falls back to a name-only config when no such class is found.
 * getAppReferences offers class references when the module's Django is at least 1.7, package
 * references below that, and none when the module or its Django API cannot be determined. Helpers
 * marked as needing a read lock expect the caller to hold one already.
 */
package com.jetbrains.django.model.applications;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresReadLock;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.ref.DjangoItemReferenceSet;
import com.jetbrains.python.packaging.PyRequirement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.resolve.PyQualifiedNameResolveContext;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.jetbrains.django.util.DjangoCoreUtil.createRequirementAtLeast;
import static com.jetbrains.python.extensions.PyClassExtKt.inherits;
import static com.jetbrains.python.psi.PyUtil.as;
import static com.jetbrains.python.psi.PyUtil.verboseOnly;
import static com.jetbrains.python.psi.impl.PyPsiUtils.assertValid;
import static com.jetbrains.python.psi.resolve.PyResolveImportUtil.fromModule;
import static com.jetbrains.python.psi.resolve.PyResolveImportUtil.resolveQualifiedName;
import static com.jetbrains.python.psi.resolve.PyResolveImportUtil.resolveTopLevelMember;
import static com.jetbrains.python.psi.types.TypeEvalContext.codeAnalysis;

public final class DjangoAppConfigClassUtil {
  /**
   * At or above this Django version getAppReferences offers class references instead of package
   * references.
   */
  private static final PyRequirement MIN_APP_CFG_SPR_VER = createRequirementAtLeast(1, 7);

  private DjangoAppConfigClassUtil() {
  }

  public static PsiReference[] getAppReferences(@NotNull PsiElement element) {
    Module module = ModuleUtilCore.findModuleForPsiElement(element);
    if (module == null) {
      return PsiReference.EMPTY_ARRAY;
    }

    // Tri-state: null means the module's Django API could not be created, and then no references
    // are offered rather than guessing either kind.
    final Boolean supportApplicationConfig = supportApplicationConfig(module);
    if (supportApplicationConfig == null ) {
      return PsiReference.EMPTY_ARRAY;
    }

    if (supportApplicationConfig) {
      return DjangoItemReferenceSet.createClassesReferenceSet(element).getAllReferences();
    }

    return createPackageReferences(element);
  }

  public static PsiReference @NotNull [] createPackageReferences(@NotNull PsiElement element) {
    return DjangoItemReferenceSet.createPackagesReferenceSet(element).getAllReferences();
  }

  private static @Nullable Boolean supportApplicationConfig(final @NotNull Module module) {
    // A failed creation becomes null here, which the caller reads as unknown support.
    final DjangoModelApi api = DjangoModelApi.create(module).getSuccessOrNull();
    if (api == null) return null;
    return api.isDjangoPackageMatches(MIN_APP_CFG_SPR_VER);
  }

  public static @NotNull DjangoAppConfig getApplicationInfo(@NotNull Module djangoModule, final @NotNull String nameFromInstalledApps) {
    // Resolution walks PSI, so it runs inside a read action; the private helpers below only
    // soft-assert that access.
    return ReadAction.compute(() -> getApplicationInfoByConfigClassInternal(djangoModule, nameFromInstalledApps));
  }

  @RequiresReadLock
  private static @NotNull DjangoAppConfig getApplicationInfoByConfigClassInternal(@NotNull Module djangoModule,
                                                                                  final @NotNull String nameFromInstalledApps) {
    ThreadingAssertions.softAssertReadAccess();

    assertValid(djangoModule);

    // A name such as myapp.apps.MyConfig is split into its dotted components for resolution.
    final QualifiedName qNameFromInstalledApps = QualifiedName.fromDottedString(nameFromInstalledApps);
    final PyClass appConfig = getAppConfigClassFromQName(djangoModule, qNameFromInstalledApps);

    assertValid(appConfig);

    if (appConfig == null) {
      // Name-only fallback when the name resolves neither to a class nor to a directory whose
      // apps.py holds a config class.
      return DjangoAppConfig.Companion.createFromQualifiedName(nameFromInstalledApps);
    }
    else {
      // The type context is built for the file holding the class, since the inheritance check
      // below needs it.
      final TypeEvalContext typeEvalContext = codeAnalysis(djangoModule.getProject(), appConfig.getContainingFile());
      return getApplicationInfoFromConfigClass(appConfig, typeEvalContext, nameFromInstalledApps);
    }
  }

  @RequiresReadLock
  private static @NotNull DjangoAppConfig getApplicationInfoFromConfigClass(final @NotNull PyClass appConfig,
                                                                            final @NotNull TypeEvalContext typeEvalContext,
                                                                            final @NotNull String qualifiedName) {
    ThreadingAssertions.softAssertReadAccess();

    // A class that resolves but does not inherit the AppConfig base is treated like an unresolved
    // name.
    if (!isConfigClass(appConfig, typeEvalContext)) {
      return DjangoAppConfig.Companion.createFromQualifiedName(qualifiedName);
    }
    else {
      return DjangoAppConfig.Companion.createFromAppConfigClass(appConfig, qualifiedName);
    }
  }

  private static @Nullable PyClass getAppConfigClassFromQName(@NotNull Module djangoModule, @NotNull final QualifiedName qNameFromInstalledApps) {
    assertValid(djangoModule);
    final PyQualifiedNameResolveContext context = fromModule(djangoModule);

    // First try the whole name as a module-level member, e.g. myapp.apps.MyConfig resolving to a
    // class; any non-class result becomes null.
    final PyClass appConfig = as(resolveTopLevelMember(qNameFromInstalledApps, context), PyClass.class);
    verboseOnly(() -> assertValid(appConfig));
    if (appConfig != null) {
      return appConfig;
    }

    final List<PsiElement> elements = resolveQualifiedName(qNameFromInstalledApps, context);
    // Only the first resolve result is considered; if it is a directory, the config class is
    // sought in that directory's apps.py, and any other element gives null.
    final PsiElement element = !elements.isEmpty() ? elements.get(0) : null;

    if (element instanceof final PsiDirectory appDirectory) {
      return getAppConfigFileFromApplicationRootFolder(appDirectory);
    }
    return null;
  }

  public static @Nullable PyClass getAppConfigFileFromApplicationRootFolder(@NotNull PsiDirectory psiDirectory) {
    // Returns a class, not a file: the first top-level class in the directory's apps.py that
    // inherits the AppConfig base, or null when apps.py is missing, not a Python file, or has no
    // such class.
    final PyFile pyFile = PyUtil.as(psiDirectory.findFile("apps.py"), PyFile.class);
    if (pyFile == null) {
      return null;
    }

    final TypeEvalContext typeEvalContext = codeAnalysis(psiDirectory.getProject(), pyFile.getContainingFile());
    return ContainerUtil.find(pyFile.getTopLevelClasses(), cls -> isConfigClass(cls, typeEvalContext));
  }

  public static @Nullable DjangoAppConfig getAppConfigFromApplicationRootFolder(@NotNull PsiDirectory psiDirectory,
                                                                                @NotNull TypeEvalContext typeEvalContext) {
    final PyClass configClass = getAppConfigFileFromApplicationRootFolder(psiDirectory);
    if (configClass != null) {
      // The directory's simple name, such as myapp, is passed as the qualified name rather than a
      // dotted path.
      return getApplicationInfoFromConfigClass(configClass, typeEvalContext, psiDirectory.getName());
    }
    return null;
  }

  private static boolean isConfigClass(@NotNull final PyClass config, final @NotNull TypeEvalContext evalContext) {
    verboseOnly(() -> assertValid(config));
    // Inheritance is checked through the type context, so indirect subclasses of the AppConfig
    // base also count.
    return inherits(config, evalContext, DjangoFQNamesProvider.APP_CONFIG);
  }

  public static boolean isNameAttribute(@NotNull PyTargetExpression attribute, final @NotNull TypeEvalContext typeEvalContext) {
    final PyClass aClass = attribute.getContainingClass();
    // Matches a target such as name = 'polls' inside a class deriving from the AppConfig base; the
    // name test runs first, so the inheritance check is skipped for every other attribute.
    return "name".equals(attribute.getName()) && aClass != null && isConfigClass(aClass, typeEvalContext);
  }
}
