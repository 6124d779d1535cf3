/*
 * Static helpers that locate a Django project's pieces for the IDE: the project root (the
 * configured facet path, or the nearest ancestor directory holding manage.py), the settings and
 * manage scripts, app packages, and the Django installation's django/bin folder in SDK, library or
 * content roots. Dotted names are resolved first against the Django root, then through roots,
 * library files or Python import resolution, each step used only when the previous one finds
 * nothing. Results feed run environments (PYTHONPATH, settings module), action visibility and
 * template detection. Most lookups go through the module's DjangoFacet configuration and return
 * null or an empty string when a module has no facet.
 */
package com.jetbrains.django.util;

import com.google.common.collect.ImmutableSet;
import com.intellij.facet.ProjectFacetManager;
import com.intellij.ide.highlighter.HtmlFileType;
import com.intellij.ide.highlighter.XHtmlFileType;
import com.intellij.ide.highlighter.XmlFileType;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.JdkOrderEntry;
import com.intellij.openapi.roots.LibraryOrderEntry;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.OrderRootType;
import com.intellij.openapi.roots.ProjectFileIndex;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.roots.RootPolicy;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileVisitor;
import com.intellij.patterns.StandardPatterns;
import com.intellij.patterns.StringPattern;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiManager;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.Processor;
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.facet.DjangoFacet;
import com.jetbrains.django.facet.DjangoFacetConfiguration;
import com.jetbrains.django.facet.DjangoFacetType;
import com.jetbrains.django.model.applications.DjangoAppConfig;
import com.jetbrains.python.PythonStringUtil;
import com.jetbrains.python.packaging.PyPackage;
import com.jetbrains.python.packaging.PyRequirement;
import com.jetbrains.python.packaging.PyRequirementsKt;
import com.jetbrains.python.packaging.requirement.PyRequirementRelation;
import com.jetbrains.python.psi.resolve.PyQualifiedNameResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;
import com.jetbrains.python.psi.resolve.QualifiedNameFinder;
import com.jetbrains.python.sdk.PythonEnvUtil;
import com.jetbrains.python.sdk.legacy.PythonSdkUtil;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import one.util.streamex.StreamEx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoCoreUtil {
    protected DjangoCoreUtil() {
    }

    /**
     * The four file names that createDjangoStandardProjectFileNamePattern matches exactly; any
     * other name, including a path ending in one of them, does not match.
     */
    private static final Set<String> NAMES = ImmutableSet.of("urls.py", "manage.py", "settings.py", "views.py");

    /**
     * Builds a "Django >= major.minor" requirement; for example major 3 and minor 2 give the
     * version string "3.2" with relation GTE.
     */
    @NotNull
    public static PyRequirement createRequirementAtLeast(int major, int minor) {
        return PyRequirementsKt.pyRequirement("Django", PyRequirementRelation.GTE, String.format("%s.%s", major, minor));
    }

    /**
     * A directory counts as a Django project root when it directly contains manage.py; files and
     * null never qualify.
     */
    private static boolean isProjectRoot(@Nullable PsiFileSystemItem dir) {
        return dir instanceof PsiDirectory && ((PsiDirectory)dir).findFile("manage.py") != null;
    }

    /**
     * Walks up the parent chain from the given item to the first directory holding manage.py,
     * returning null when the top is reached first. The cast is sound because the loop stops on a
     * non-null item only after isProjectRoot confirmed it is a PsiDirectory.
     */
    @Nullable
    public static PsiDirectory getProjectRoot(@NotNull PsiFileSystemItem folder) {
        PsiFileSystemItem f;

        for (f = folder; f != null && !isProjectRoot(f); f = f.getParent()) {}

        return (PsiDirectory)f;
    }

    /**
     * Takes the first module that has a Django facet, so in a project with several Django modules
     * only one is ever used by the callers here; null when none has the facet.
     */
    @Nullable
    public static Module getDjangoModule(@NotNull Project project) {
        return ContainerUtil.getFirstItem(ProjectFacetManager.getInstance(project).getModulesWithFacet(DjangoFacetType.ID));
    }

    /**
     * Returns the root path string stored in the facet configuration, unresolved; null when the
     * module has no Django facet.
     */
    @Nullable
    public static String getProjectRoot(@NotNull Module module) {
        DjangoFacet facet = DjangoFacet.getInstance(module);
        if (facet != null) {
            return facet.getConfiguration().getProjectRootPath();
        }
        return null;
    }

    /**
     * Tries to find a file first and falls back to a directory, so when both exist for the same
     * dotted path the file wins.
     */
    @Nullable
    public static PsiFileSystemItem searchFileOrFolder(String path, PsiElement contextElement) {
        PsiFileSystemItem fileOrFolder = searchFile(path, contextElement);
        if (fileOrFolder == null) {
            fileOrFolder = searchFolder(path, contextElement);
        }
        return fileOrFolder;
    }

    /**
     * Project files take precedence over files found in the Python SDK's libraries.
     */
    @Nullable
    public static PsiFile searchFile(String path, PsiElement contextElement) {
        PsiFile file = searchProjectFile(path, contextElement);
        if (file == null) {
            file = getLibraryFile(path, contextElement);
        }
        return file;
    }

    /**
     * Passes no module, so the import-resolution fallback inside searchProjectFolder always
     * resolves from the context element.
     */
    @Nullable
    public static PsiDirectory searchFolder(@NotNull String path, @NotNull PsiElement contextElement) {
        PsiDirectory file = searchProjectFolder(path, contextElement, null);
        if (file == null) {
            file = getLibraryFolder(path, contextElement);
        }
        return file;
    }

    /**
     * The leading dotted segment is stripped only when it equals the facet's project name: with
     * project name "mysite", "mysite.polls.views" is searched as "polls.views" under the Django
     * root, while "polls.views" is searched unchanged. If that fails, the full original path is
     * looked up through DjangoPsiUtil.findFileInRoots.
     */
    @Nullable
    public static PsiFile searchProjectFile(String path, @NotNull PsiElement contextElement) {
        // Static type PsiElement selects the facet-based getProjectRoot overload, not the
        // manage.py walk over PsiFileSystemItem.
        final PsiDirectory djangoRoot = getProjectRoot(contextElement);
        String projectName = PythonStringUtil.getFirstPrefix(path, ".");
        String elementProjectName = getProjectName(contextElement);
        PsiFile result;
        if (projectName.equals(elementProjectName)) {
            result = searchInProject(djangoRoot, PythonStringUtil.removeFirstPrefix(path, "."));
        }
        else {
            result = searchInProject(djangoRoot, path);
        }
        if (result != null) {
            return result;
        }
        result = DjangoPsiUtil.findFileInRoots(path, contextElement);
        return result;
    }

    /**
     * Same project-name stripping as searchProjectFile, but as a folder path; when the Django root
     * has no such folder, the dotted path is resolved as a Python import and the first directory
     * among the results is returned.
     */
    @Nullable
    public static PsiDirectory searchProjectFolder(@NotNull String path,
                                                   @NotNull PsiElement contextElement,
                                                   @Nullable Module withModule) {
        final PsiDirectory djangoRoot = getProjectRoot(contextElement);
        String projectName = PythonStringUtil.getFirstPrefix(path, ".");
        String elementProjectName = getProjectName(contextElement);
        String viewsPath;
        if (projectName.equals(elementProjectName)) {
            viewsPath = DjangoPythonUtil.toFolderPath(PythonStringUtil.removeFirstPrefix(path, "."));
        }
        else {
            viewsPath = DjangoPythonUtil.toFolderPath(path);
        }

        PsiDirectory result = DjangoPsiUtil.findFolder(djangoRoot, viewsPath);
        if (result != null) {
            return result;
        }

        QualifiedName qName = QualifiedName.fromDottedString(path);
        // A context element outside any module cannot serve as a resolution foothold, so the given
        // module is used instead when one is supplied; otherwise resolution starts from the
        // element itself.
        final PyQualifiedNameResolveContext context = ModuleUtilCore.findModuleForPsiElement(contextElement) == null && withModule != null
                                                      ? PyResolveImportUtil.fromModule(withModule)
                                                      : PyResolveImportUtil.fromFoothold(contextElement);
        return StreamEx.of(PyResolveImportUtil.resolveQualifiedName(qName, context)).select(PsiDirectory.class).findFirst().orElse(null);
    }

    /**
     * Converts the dotted app path to a file path and looks it up as a child of the Django root.
     */
    @Nullable
    public static PsiFile searchInProject(PsiDirectory djangoRoot, String appPath) {
        String viewsPath = DjangoPythonUtil.toFilePath(appPath);
        return DjangoPsiUtil.findChild(djangoRoot, viewsPath);
    }

    /**
     * Looks the path up in the libraries of the Python SDK found for the context element; an
     * invalid virtual file is treated as not found.
     */
    @Nullable
    public static PsiFile getLibraryFile(String path, PsiElement contextElement) {
        VirtualFile file = DjangoPythonUtil.findLibraryFile(DjangoPythonUtil.toFilePath(path), PythonSdkUtil.findPythonSdk(contextElement));
        return file != null && file.isValid() ? contextElement.getManager().findFile(file) : null;
    }

    @Nullable
    public static PsiDirectory getLibraryFolder(String path, PsiElement contextElement) {
        VirtualFile file = DjangoPythonUtil.findLibraryFile(DjangoPythonUtil.toFolderPath(path), PythonSdkUtil.findPythonSdk(contextElement));
        return file != null ? contextElement.getManager().findDirectory(file) : null;
    }

    /**
     * djangoPath is expected to end in "django/bin"; that suffix is cut off and the remaining
     * directory is added to PYTHONPATH in the given environment map.
     */
    public static void addDjangoPathToEnv(@NotNull String djangoPath, Map<String, String> envs) {
        String djangoRoot = removeDjangoBin(djangoPath);
        PythonEnvUtil.addToPythonPath(envs, FileUtil.toSystemDependentName(djangoRoot));
    }

    /**
     * Returns the absolute path of the resolved manage script, or an empty string when there is no
     * module, no Django facet or the script cannot be resolved, so callers must test for
     * emptiness, not null.
     */
    public static String getManageScript(@Nullable Module module) {
        if (module == null) {
            return "";
        }
        DjangoFacet facet = DjangoFacet.getInstance(module);
        if (facet != null) {
            final VirtualFile manageFile = getManageFile(module);
            if (manageFile != null) {
                return manageFile.getPath();
            }
        }

        return "";
    }

    /**
     * Asks the SDK utility for the django-admin.py executable under the given SDK home; null when
     * it reports none.
     */
    @Nullable
    public static String getDjangoAdmin(String sdkHome) {
        String admin = "django-admin.py";
        Path path = PythonSdkUtil.getExecutablePath(Path.of(sdkHome), admin);
        return path != null ? path.toString() : null;
    }

    /**
     * Null when the module has no Django facet.
     */
    @RequiresBackgroundThread(generateAssertion = false)
    @Nullable
    public static VirtualFile getSettingsFile(@NotNull Module module) {
        final DjangoFacet facet = DjangoFacet.getInstance(module);
        if (facet == null) {
            return null;
        }
        return getSettingsFile(facet);
    }

    /**
     * Caution! may read from disk (for synchronization)
     */
    @RequiresBackgroundThread(generateAssertion = false)
    @Nullable
    public static VirtualFile getSettingsFile(@NotNull DjangoFacet facet) {
        // Resolves the configured settings path against the configured project root folder.
        return resolveFileFromDjangoProjectRoot(facet.getConfiguration().getProjectRootFolderFile(), facet.getConfiguration().getSettingsFilePath());
    }

    /**
     * Same resolution as getSettingsFile but for the configured manage script path.
     */
    @Nullable
    public static VirtualFile getManageFile(@NotNull Module module) {
        final DjangoFacet facet = DjangoFacet.getInstance(module);
        if (facet != null) {
            return resolveFileFromDjangoProjectRoot(facet.getConfiguration().getProjectRootFolderFile(), facet.getConfiguration().getManageFilePath());
        }
        return null;
    }

    @RequiresBackgroundThread(generateAssertion = false)
    @Nullable
    private static VirtualFile resolveFileFromDjangoProjectRoot(@Nullable VirtualFile djangoProjectRoot, @NotNull String filePath) {
        // Without a project root folder nothing can be resolved, so null is returned rather than
        // resolving the path alone.
        if (djangoProjectRoot == null) return null;
        return com.intellij.openapi.vfs.VirtualFileUtil.resolveFromRootOrRelative(djangoProjectRoot, filePath);
    }

    /**
     * Stores the file's importable module name under envName and returns the same map for
     * chaining; when file is null the map is returned unchanged.
     */
    public static Map<String, String> addModuleToEnv(@NotNull Module module,
                                                               @NotNull Map<String, String> envs,
                                                               @Nullable VirtualFile file,
                                                               @NotNull String envName) {
        if (file != null) {
            String moduleToImport = getImportableModule(module, file);
            envs.put(envName, moduleToImport);
        }
        return envs;
    }

    /**
     * Falls back to the bare name "settings" when there is no facet or the settings file cannot be
     * resolved.
     */
    public static String getSettingsModule(@NotNull Module module) {
        VirtualFile settingsFile = getSettingsFile(module);
        if (settingsFile != null) {
            return getImportableModule(module, settingsFile);
        }
        return "settings";
    }

    /**
     * Prefers the shortest dotted name under which the file can be imported in the module; when
     * none exists, the file's base name is used, so "settings.py" becomes "settings".
     */
    public static String getImportableModule(@NotNull Module module, @NotNull VirtualFile file) {
        String moduleToImport;
        moduleToImport = QualifiedNameFinder.findShortestImportableName(module, file);
        if (moduleToImport == null) {
            moduleToImport = FileUtilRt.getNameWithoutExtension(file.getName());
        }
        return moduleToImport;
    }

    /**
     * Django counts as available when the top-level name "django" resolves to at least one element
     * in the SDK registered at sdkHome; an unknown SDK path yields false.
     */
    public static boolean isDjangoAvailable(@NotNull Module module, String sdkHome) {
        final Sdk pythonSdk = PythonSdkUtil.findSdkByPath(sdkHome);
        if (pythonSdk == null) {
            return false;
        }
        PyQualifiedNameResolveContext context = PyResolveImportUtil.fromSdk(module.getProject(), pythonSdk);
        final List<PsiElement> results = PyResolveImportUtil.resolveQualifiedName(QualifiedName.fromDottedString("django"), context);
        return !results.isEmpty();
    }

    /**
     * Splits the installed version on dots, for example "4.2.1" into ["4", "2", "1"]; parts stay
     * strings, so suffixes such as "0rc1" are kept as they are.
     */
    @NotNull
    public static List<String> getDjangoVersionParts(@NotNull PyPackage djangoPackage) {
        final String djangoVersion = djangoPackage.getVersion();
        return StringUtil.split(djangoVersion, ".");
    }


    /**
     * Processor that records the first regular file named manage.py and returns false to stop the
     * traversal there; directories named manage.py are skipped.
     */
    private static class ManageFileFinder implements Processor<VirtualFile> {
        private VirtualFile myManageFile;

        @Override
        public boolean process(VirtualFile file) {
            if (!file.isDirectory() && "manage.py".equals(file.getName())) {
                myManageFile = file;
                return false;
            }
            return true;
        }
    }

    public static StringPattern createDjangoStandardProjectFileNamePattern() {
        return StandardPatterns.string().oneOf(DjangoCoreUtil.NAMES);
    }

    @Nullable
    public static String getDjangoPath(Sdk sdk) {
        final VirtualFile[] roots = sdk.getRootProvider().getFiles(OrderRootType.CLASSES);
        return getDjangoPath(roots);
    }

    /**
     * Scans the roots in order and returns the first match. On Linux, a root named python-django
     * with a bin child gives that bin path; otherwise root/django/bin is looked for on disk,
     * refreshing the virtual file system so a folder created outside the IDE is still found.
     */
    @Nullable
    private static String getDjangoPath(VirtualFile[] roots) {
        for (VirtualFile root : roots) {
            if (SystemInfo.isLinux && "python-django".equals(root.getName())) {
                VirtualFile binFolder = root.findChild("bin");
                if (binFolder != null) {
                    return binFolder.getPath();
                }
            }
            LocalFileSystem lfs = LocalFileSystem.getInstance();
            VirtualFile djangoBinFolder = lfs.refreshAndFindFileByIoFile(new File(root.getPath(), "django/bin"));
            if (djangoBinFolder != null) {
                return djangoBinFolder.getPath();
            }
        }
        return null;
    }

    /**
     * Searches at most three levels below root.
     */
    @Nullable
    public static VirtualFile findDjango(final VirtualFile root) {
        return findDjango(root, 3);
    }

    @Nullable
    private static VirtualFile findDjango(final VirtualFile root, int depth) {
        // The visitor callback cannot assign a local variable, so the match is carried out through
        // a Ref.
        final Ref<VirtualFile> result = Ref.create();
        VfsUtilCore.visitChildrenRecursively(root, new VirtualFileVisitor<Void>(VirtualFileVisitor.limit(depth)) {
            @NotNull
            @Override
            public Result visitFileEx(@NotNull VirtualFile file) {
                if (file.isDirectory()) {
                    VirtualFile rootPackage = findDjangoRootPackage(file);
                    if (rootPackage != null) {
                        result.set(rootPackage);
                        // Skipping to the root, which is where the visit began, ends the whole
                        // traversal after the first match.
                        return skipTo(root);
                    }
                }
                return CONTINUE;
            }
        });
        return result.get();
    }

    /**
     * Returns the child directory named django only when it also has bin/django-admin.py, so a
     * plain folder named django is not mistaken for the package.
     */
    @Nullable
    public static VirtualFile findDjangoRootPackage(@NotNull VirtualFile root) {
        for (VirtualFile child : root.getChildren()) {
            if (child.isDirectory() && child.getName().equals("django")) {
                VirtualFile bin = findDjangoBin(child);
                if (bin != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Checks only the direct bin child directory; the script must be a regular file directly
     * inside it.
     */
    @Nullable
    public static VirtualFile findDjangoBin(@NotNull VirtualFile root) {
        for (VirtualFile child : root.getChildren()) {
            if (child.isDirectory() && child.getName().equals("bin")) {
                for (VirtualFile grandchild : child.getChildren()) {
                    if (!grandchild.isDirectory() && grandchild.getName().equals("django-admin.py")) {
                        return grandchild;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks from file up through its parents, checking each for a django package; stopAt is
     * compared before the check, so the stop directory and everything above it are never examined
     * and reaching it gives false.
     */
    public static boolean isInsideDjango(VirtualFile file, @Nullable final VirtualFile stopAt) {
        while (file != null) {
            if (Comparing.equal(file, stopAt)) {
                return false;
            }
            if (findDjangoRootPackage(file) != null) {
                return true;
            }
            file = file.getParent();
        }
        return false;
    }

    /**
     * Returns the name of the file at the relative path under root; if absent, the alphabetically
     * first matching file in root's directory on disk, or null.
     */
    @Nullable
    public static String getExistingFileForName(@NotNull VirtualFile root, String path) {
        final VirtualFile file = root.findFileByRelativePath(FileUtil.toSystemIndependentName(path));
        if (file != null) {
            return file.getName();
        }
        else {
            // The fallback ignores the requested name and lists candidates through NameFileFilter.
            List<String> files = getFilesInRoot(root.getPath(), FileUtilRt.getNameWithoutExtension(path));
            if (!files.isEmpty()) {
                return files.get(0);
            }
        }
        return null;
    }

    /**
     * Lists the directory with java.io, bypassing the virtual file system, and returns an empty
     * list for a null or missing root. Sorting makes the choice in getExistingFileForName stable:
     * "local_settings.py" comes before "settings.py".
     */
    public static List<String> getFilesInRoot(@Nullable String projectRoot, @NotNull String name) {
        List<String> names = new ArrayList<>();
        if (projectRoot != null) {
            final File root = new File(projectRoot);
            if (root.exists()) {
                for (File file : root.listFiles(new NameFileFilter(name))) {
                    names.add(file.getName());
                }
            }
        }
        Collections.sort(names);
        return names;
    }

    private static class NameFileFilter implements FileFilter {
        private final String name;

        NameFileFilter(String name) {
            this.name = name;
        }

        @Override
        public boolean accept(File file) {
            String name = file.getName();
            return file.isFile() && name.endsWith(".py") && name.contains("settings");
        }
    }

    /**
     * Reads the project name from the facet of the element's module; null when the element has no
     * module or the module has no Django facet.
     */
    @Nullable
    public static String getProjectName(PsiElement elem) {
        final Module module = ModuleUtilCore.findModuleForPsiElement(elem);
        if (module == null) return null;
        final DjangoFacet facet = DjangoFacet.getInstance(module);
        if (facet == null) return null;
        return facet.getConfiguration().getProjectName();
    }

    /**
     * PSI is read inside a read action, and the flag leaves the lambda through a Ref; the document
     * counts as a Django template when its file has a PSI tree in the Django template language. A
     * document without a PSI file gives false.
     */
    public static boolean isDjangoTemplateDocument(@NotNull Document document, @NotNull Project project) {
        final Ref<Boolean> result = Ref.create(false);
        ApplicationManager.getApplication().runReadAction(() -> {
            PsiFile psiFile = PsiDocumentManager.getInstance(project).getPsiFile(document);
            if (psiFile != null) {
                result.set(psiFile.getViewProvider().getPsi(DjangoTemplateLanguage.INSTANCE) != null);
            }
        });
        return result.get();
    }

    public static boolean isDjangoTemplateByExtension(@NotNull VirtualFile file) {
        if (!hasDjangoTemplateExtension(file.getName())) return false;

        return true;
    }

    /**
     * Takes the text after the last dot, for example "html" from "index.html", and asks the file
     * type manager which type owns that extension; empty names or empty extensions give false.
     */
    public static boolean hasDjangoTemplateExtension(String name) {
        if (StringUtil.isEmpty(name)) {
            return false;
        }
        else {
            String extension = PythonStringUtil.getLastSuffix(name, ".");
            if (StringUtil.isEmpty(extension)) {
                return false;
            }
            else {
                final FileType type = FileTypeManager.getInstance().getFileTypeByExtension(extension);
                if (isTemplateFileType(type)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * HTML, XHTML, XML and any language file type whose language ID is JavaScript are treated as
     * possible template types.
     */
    private static boolean isTemplateFileType(@NotNull FileType type) {
        return type.equals(HtmlFileType.INSTANCE) || type.equals(XHtmlFileType.INSTANCE) || type.equals(XmlFileType.INSTANCE) ||
               type instanceof LanguageFileType && isJavaScriptFileType((LanguageFileType)type);
    }

    /**
     * Starts hidden and disabled, then shows the action when any module in the project has a
     * Django facet, or otherwise when the module from the event's context contains a Django
     * installation.
     */
    public static Presentation updateDjangoRequiredAction(AnActionEvent e) {
        Presentation presentation = e.getPresentation();
        presentation.setEnabledAndVisible(false);
        Project project = e.getData(CommonDataKeys.PROJECT);
        if (project != null) {
            Module module = getDjangoModule(project);
            if (module != null) {
                presentation.setEnabledAndVisible(true);
                return presentation;
            }
        }

        Module module = e.getData(PlatformCoreDataKeys.MODULE);
        if (module != null && containsDjango(module)) {
            presentation.setEnabledAndVisible(true);
        }

        return presentation;
    }

    /**
     * Three checks in order, stopping at the first success: the module's SDK and library entries
     * for a django/bin folder, its content roots for the same, and the facet's project root folder
     * for a django package with bin/django-admin.py.
     */
    public static boolean containsDjango(Module module) {
        DjangoBinSearchingPolicy policy = new DjangoBinSearchingPolicy();
        String binPath = ModuleRootManager.getInstance(module).processOrder(policy, null);
        if (binPath != null) {
            return true;
        }

        if (getDjangoPath(ModuleRootManager.getInstance(module).getContentRoots()) != null) {
            return true;
        }

        DjangoFacet djangoFacet = DjangoFacet.getInstance(module);
        if (djangoFacet != null) {
            VirtualFile projectRootFolderFile = djangoFacet.getConfiguration().getProjectRootFolderFile();
            if (projectRootFolderFile != null) {
                VirtualFile djangoRoot = findDjangoRootPackage(projectRootFolderFile);
                if (djangoRoot != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * When a Django module exists, the root comes from its facet's configured path; if that path
     * does not resolve to a virtual file, the search walks up from the element's containing
     * directory to the nearest folder holding manage.py. Without any Django module the result is
     * null.
     */
    @Nullable
    public static PsiDirectory getProjectRoot(@NotNull PsiElement element) {
        final Project project = element.getProject();
        final Module module = DjangoCoreUtil.getDjangoModule(project);
        if (module == null) {
            return null;
        }
        String projectRoot = DjangoCoreUtil.getProjectRoot(module);
        VirtualFile projectRootFile = VirtualFileUtil.findFile(projectRoot);

        if (projectRootFile != null) {
            return PsiManager.getInstance(project).findDirectory(projectRootFile);
        }

        PsiFile psiFile = DjangoPsiUtil.getFile(element);
        if (psiFile == null) {
            return null;
        }
        PsiDirectory parent = psiFile.getParent();
        // The PsiDirectory argument selects the overload that walks up the parent chain looking
        // for manage.py.
        return parent != null ? getProjectRoot(parent) : null;
    }

    /**
     * Looks in the SDK and library entries first, then in content roots, and strips "django/bin"
     * so the path names the directory holding the django package, in the platform's separator
     * style.
     */
    @Nullable
    public static String getDjangoPath(@NotNull Module module) {
        String djangoBin = ModuleRootManager.getInstance(module).processOrder(new DjangoBinSearchingPolicy(), null);
        if (djangoBin == null) {
            djangoBin = getDjangoPath(ModuleRootManager.getInstance(module).getContentRoots());
        }
        if (djangoBin != null) {
            String path = removeDjangoBin(djangoBin);
            return FileUtil.toSystemDependentName(path);
        }
        return null;
    }

    /**
     * Cuts the last ten characters, the length of "django/bin":
     * "/usr/lib/site-packages/django/bin" becomes "/usr/lib/site-packages/". The input must end
     * with that suffix.
     */
    private static String removeDjangoBin(@NotNull String djangoBin) {
        return djangoBin.substring(0, djangoBin.length() - "django/bin".length());
    }

    /**
     * Labels are collected in the order the settings list the installed apps.
     */
    public static List<String> getInstalledAppLabels(@NotNull Module module) {
        List<String> result = new ArrayList<>();
        List<DjangoAppConfig> apps = DjangoSettingsPy.getInstalledApps(module);
        for (DjangoAppConfig app : apps) {
            result.add(app.getLabel());
        }
        return result;
    }

    /**
     * Order-entry visitor that carries the found path along: once one SDK or library entry yields
     * a django/bin path, later entries see a non-null value and leave it unchanged, so the first
     * match in order wins.
     */
    public static class DjangoBinSearchingPolicy extends RootPolicy<String> {
        @Override
        @Nullable
        public String visitJdkOrderEntry(@NotNull JdkOrderEntry jdkOrderEntry, String value) {
            if (value == null) {
                value = getDjangoPath(jdkOrderEntry.getRootFiles(OrderRootType.CLASSES));
            }
            return value;
        }

        @Nullable
        @Override
        public String visitLibraryOrderEntry(@NotNull LibraryOrderEntry libraryOrderEntry, String value) {
            if (value == null) {
                value = getDjangoPath(libraryOrderEntry.getRootFiles(OrderRootType.CLASSES));
            }
            return value;
        }
    }

    /**
     * Returns the dotted app name of the first installed app whose label matches, for example
     * "django.contrib.auth" for the label "auth"; null when no label matches.
     */
    public static QualifiedName appLabelToQName(Module module, String appLabel) {
        List<DjangoAppConfig> apps = DjangoSettingsPy.getInstalledApps(module);
        for (DjangoAppConfig app : apps) {
            if (app.getLabel().equals(appLabel)) {
                return QualifiedName.fromDottedString(app.getName());
            }
        }
        return null;
    }

    /**
     * Resolves each installed app name with plain directories allowed and keeps only directories
     * inside project content, so apps that resolve only into libraries are left out.
     */
    public static @NotNull List<PsiDirectory> getApplications(@NotNull Module module) {
        final PyQualifiedNameResolveContext context = PyResolveImportUtil.fromModule(module).copyWithPlainDirectories();
        final ProjectFileIndex fileIndex = ProjectRootManager.getInstance(module.getProject()).getFileIndex();
        return StreamEx.of(DjangoSettingsPy.getInstalledApps(module))
                .flatMap(s -> PyResolveImportUtil.resolveQualifiedName(QualifiedName.fromDottedString(s.getName()), context).stream())
                .select(PsiDirectory.class)
                .filter(directory -> fileIndex.isInContent(directory.getVirtualFile()))
                .toList();
    }


    /**
     * The language ID string is compared, so the file type is recognised without referring to a
     * JavaScript language class.
     */
    public static boolean isJavaScriptFileType(@NotNull LanguageFileType fileType) {
        return "JavaScript".equals(fileType.getLanguage().getID());
    }
}
