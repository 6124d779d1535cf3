/*
 * Builds a temporary Django project for tests. It lays out a module over a folder on disk, Python
 * files whose PSI is assembled from statement objects, and the Django library classes the tests
 * resolve against. Each instance creates its project, module, content root and library files in
 * init, so tests call file, template, addDjangoFacet and appTemplateSettings on a ready site. The
 * top-level helpers build the PSI nodes passed to file: references, strings, calls, assignments,
 * classes, from-imports and expression statements.
 */
package com.jetbrains.django

import com.intellij.jinja.template.DjangoTemplateLanguage
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.psi.SingleRootFileViewProvider
import com.jetbrains.django.facet.DjangoFacetConfiguration
import com.jetbrains.django.facet.DjangoFacetType
import com.jetbrains.python.psi.PyExpression
import com.jetbrains.python.psi.PyStatement
import com.jetbrains.python.psi.impl.PyAssignmentStatementImpl
import com.jetbrains.python.psi.impl.PyBoolLiteralExpressionImpl
import com.jetbrains.python.psi.impl.PyCallExpressionImpl
import com.jetbrains.python.psi.impl.PyClassImpl
import com.jetbrains.python.psi.impl.PyDictLiteralExpressionImpl
import com.jetbrains.python.psi.impl.PyExpressionStatementImpl
import com.jetbrains.python.psi.impl.PyFileImpl
import com.jetbrains.python.psi.impl.PyFromImportStatementImpl
import com.jetbrains.python.psi.impl.PyKeyValueExpressionImpl
import com.jetbrains.python.psi.impl.PyListLiteralExpressionImpl
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl
import com.jetbrains.python.psi.impl.PyStringLiteralExpressionImpl
import com.jetbrains.python.psi.impl.PyTargetExpressionImpl
import java.nio.file.Files
import java.nio.file.Path

/** A Django project for the tests: a module over a folder, Python files built through the stand-in PSI, the Django library classes. */
class DjangoProject(val root: Path) {
  val project: Project = object : Project {}
  /**
   * A single Python module named site; every file helper places its files under root, which init
   * makes the module's content root.
   */
  val module: Module = ModuleManager.getInstance(project).newModule("site", "PYTHON_MODULE")

  init {
    ModuleRootManager.getInstance(module).addContentRoot(dir(""))
    // Builtin classes such as str, which DjangoTypeProviderTest expects as the type of a CharField
    // attribute.
    file("builtins.py", "builtins", cls("str"), cls("int"), cls("bool"), cls("tuple"), cls("list"))
    file("django/db/models/base.py", "django.db.models.base", cls("Model"))
    // CharField subclasses Field through a reference to its name.
    file("django/db/models/fields/__init__.py", "django.db.models.fields", cls("Field"), cls("CharField", ref("Field")))
    file("django/db/models/manager.py", "django.db.models.manager", cls("Manager"))
  }

  fun dir(relativePath: String): VirtualFile {
    // createDirectories does nothing for an existing folder, so dir("") can be called repeatedly
    // and returns root itself; the !! fails if the file system cannot find the path.
    Files.createDirectories(root.resolve(relativePath))
    return LocalFileSystem.getInstance().findFileByPath(root.resolve(relativePath).toString())!!
  }

  /** A Python file on disk whose PSI holds the statements. */
  fun file(relativePath: String, moduleName: String, vararg statements: PyStatement): PyFileImpl {
    val path = root.resolve(relativePath)
    Files.createDirectories(path.parent)
    // An existing file is kept as it is; the file stays empty on disk, since its PSI comes only
    // from the statements.
    if (!Files.exists(path)) Files.createFile(path)
    // Each call builds a new PSI file, even for a path made before.
    val file = PyFileImpl(project, LocalFileSystem.getInstance().findFileByPath(path.toString())!!, moduleName)
    // Statements are added in argument order.
    statements.forEach { file.addChild(it) }
    return file
  }

  /** A Django template on disk, its PSI registered with the project. */
  fun template(relativePath: String, text: String): PsiFile {
    val path = root.resolve(relativePath)
    Files.createDirectories(path.parent)
    // writeString replaces any earlier text at the path.
    Files.writeString(path, text)
    val file = LocalFileSystem.getInstance().findFileByPath(path.toString())!!
    return SingleRootFileViewProvider(PsiManager.getInstance(project), file, DjangoTemplateLanguage.INSTANCE)
      .getPsi(DjangoTemplateLanguage.INSTANCE).also { PsiManager.getInstance(project).register(file, it) }
  }

  /** Marks the module as Django, with the root folder and settings file of the project. */
  fun addDjangoFacet(settingsPath: String = "site/settings.py") {
    val configuration = DjangoFacetConfiguration()
    configuration.setProjectRootFolderFile(dir(""))
    configuration.setSettingsFilePath(settingsPath)
    DjangoFacetType.createDjangoFacet(module, configuration)
  }

  /** `site/settings.py` installing [app] and finding templates in the apps' folders. */
  fun appTemplateSettings(app: String) = file("site/settings.py", "site.settings", assign("INSTALLED_APPS", PyListLiteralExpressionImpl(str(app))),
    assign("TEMPLATES", PyListLiteralExpressionImpl(PyDictLiteralExpressionImpl(
      PyKeyValueExpressionImpl(str("BACKEND"), str("django.template.backends.django.DjangoTemplates")),
      PyKeyValueExpressionImpl(str("APP_DIRS"), PyBoolLiteralExpressionImpl(true))))))
}

/**
 * Qualifiers nest to build dotted names: ref("register", ref("site", ref("admin"))) is
 * admin.site.register.
 */
fun ref(name: String, qualifier: PyExpression? = null) = PyReferenceExpressionImpl(qualifier, name)
fun str(value: String) = PyStringLiteralExpressionImpl(value)
fun call(callee: PyExpression, vararg arguments: PyExpression) = PyCallExpressionImpl(callee, *arguments)
fun assign(name: String, value: PyExpression) = PyAssignmentStatementImpl(PyTargetExpressionImpl(name), value)
/**
 * Superclasses become the class's bases; body statements default to none.
 */
fun cls(name: String, vararg superClasses: PyExpression, body: List<PyStatement> = emptyList()) =
  PyClassImpl(name, arrayOf(*superClasses), *body.toTypedArray())
/**
 * fromImport("a.b", "X", "Y") stands for from a.b import X, Y.
 */
fun fromImport(source: String, vararg names: String) = PyFromImportStatementImpl(source, *names)
/**
 * Wraps an expression so it can be added to a file as a statement.
 */
fun statement(expression: PyExpression) = PyExpressionStatementImpl(expression)
