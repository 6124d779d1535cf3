/*
 * Checks that Django admin classes are found for a model through an index of admin.site.register
 * calls. The model may be passed with its admin class by position or by the admin_class keyword.
 * Models and admin classes are wrapped through DjangoModelClass and DjangoAdminClass, and the
 * lookup is checked in both directions and for a model never registered.
 */
package com.jetbrains.django.indexing

import com.jetbrains.django.DjangoProject
import com.jetbrains.django.call
import com.jetbrains.django.cls
import com.jetbrains.django.fromImport
import com.jetbrains.django.model.modelApi.DjangoAdminClass
import com.jetbrains.django.model.modelApi.DjangoModelClass
import com.jetbrains.django.ref
import com.jetbrains.django.statement
import com.jetbrains.python.psi.impl.PyKeywordArgumentImpl
import com.jetbrains.python.psi.types.TypeEvalContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoAdminRegisterModelIndexTest {
  @Test
  fun `the admin classes of a model are found through the index of admin site register calls, by position or keyword`(@TempDir root: Path) {
    val site = DjangoProject(root)
    // The ModelAdmin base class that the admin classes subclass.
    site.file("django/contrib/admin/options.py", "django.contrib.admin.options", cls("ModelAdmin"))
    // Three models; Tag is never registered.
    val models = site.file("blog/models.py", "blog.models", fromImport("django.db.models.base", "Model"), cls("Book", ref("Model")),
                           cls("Author", ref("Model")), cls("Tag", ref("Model")))
    val admin = site.file("blog/admin.py", "blog.admin",
                          fromImport("django.contrib.admin.options", "ModelAdmin"),
                          fromImport("blog.models", "Book", "Author"),
                          cls("BookAdmin", ref("ModelAdmin")),
                          cls("AuthorAdmin", ref("ModelAdmin")),
                          statement(call(ref("register", ref("site", ref("admin"))), ref("Book"), ref("BookAdmin"))),
                          statement(call(ref("register", ref("site", ref("admin"))), ref("Author"),
                                         PyKeywordArgumentImpl("admin_class", ref("AuthorAdmin")))))
    // The facet is added after all files exist, before any lookup.
    site.addDjangoFacet()
    val context = TypeEvalContext.codeAnalysis(site.project, admin)
    // createIfModel returns a wrapper here because each class subclasses Model; the !! fails the
    // test otherwise.
    val book = DjangoModelClass.createIfModel(models.findTopLevelClass("Book")!!, context)!!
    val author = DjangoModelClass.createIfModel(models.findTopLevelClass("Author")!!, context)!!
    val tag = DjangoModelClass.createIfModel(models.findTopLevelClass("Tag")!!, context)!!

    assertEquals(listOf(admin.findTopLevelClass("BookAdmin")), DjangoAdminClass.findForModel(book, context).map { it.adminClass })
    assertEquals(listOf(admin.findTopLevelClass("AuthorAdmin")), DjangoAdminClass.findForModel(author, context).map { it.adminClass })
    // A model with no register call gets an empty list.
    assertEquals(emptyList<DjangoAdminClass>(), DjangoAdminClass.findForModel(tag, context))
    val bookAdmin = DjangoAdminClass.createFrom(admin.findTopLevelClass("BookAdmin")!!, context)!!
    // The reverse lookup: the admin class gives back the models registered with it.
    assertEquals(listOf(book), bookAdmin.getRegisteredModels(context))
  }
}
