/*
 * Keeps the per-project TagLibrary cache of custom template tags up to date while walking a Django
 * template. When a load tag's references resolve to Python files, each library file's registered
 * tags are scanned. A tag becomes a block tag if its function body contains the string naming its
 * end tag, and the string arguments of its parse calls are recorded as its inner tags.
 */
package com.jetbrains.django.lang.template;

import com.intellij.jinja.model.TagLibrary;
import com.intellij.jinja.tags.Jinja2TagLibrary;
import com.intellij.jinja.template.DjangoTemplateRecursiveVisitor;
import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.model.DjangoTagLibrary;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyRecursiveElementVisitor;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class DjangoCustomTagsLoadingRecursiveVisitor extends DjangoTemplateRecursiveVisitor {
  @Override
  public void visitLoadTag(Jinja2LoadTag loadTag) {
    super.visitLoadTag(loadTag);
    PsiReference[] references = loadTag.getReferences();
    for (PsiReference reference : references) {
      PsiElement resolvedLibraryFile = reference.resolve();
      // References that resolve to anything other than a Python file, or to nothing, are ignored.
      if (resolvedLibraryFile instanceof PyFile) {
        TagLibrary tagLibrary = TagLibrary.getInstance(resolvedLibraryFile.getProject());
        tagLibrary.updateCustomTagsCache((PyFile)resolvedLibraryFile, file -> initCustomTagsCache(file));
      }
    }
  }

  @NotNull
  private static TagLibrary.CustomTagCachedData initCustomTagsCache(PyFile file) {
    TagLibrary.CustomTagCachedData result = new TagLibrary.CustomTagCachedData();
    // The stamp records the file version the cached data was built from.
    result.myModificationStamp = file.getModificationStamp();
    DjangoTagLibrary.processRegisteredTags(file, new Jinja2TagLibrary.TagProcessor() {
      @Override
      public void processTag(String name, PyElement declaration) {
        // Tags registered through a non-function declaration get neither block status nor inner
        // tags.
        if (declaration instanceof PyFunction) {
          if (referencesEndTag(name, (PyFunction)declaration)) {
            result.myBlockTags.add(name);
          }

          result.myInnerTags.put(name, collectInnerTags((PyFunction)declaration));
        }
      }
    });
    return result;
  }

  private static Set<String> collectInnerTags(PyFunction declaration) {
    InnerTagsFinder finder = new InnerTagsFinder();
    declaration.acceptChildren(finder);
    return finder.found;
  }

  private static boolean referencesEndTag(String name, PyFunction declaration) {
    // For a tag named cache, the function counts as a block tag when any string literal in its
    // body equals endcache.
    EndTagNameFinder finder = new EndTagNameFinder("end" + name);
    declaration.acceptChildren(finder);
    return finder.found;
  }

  private static class EndTagNameFinder extends PyRecursiveElementVisitor {
    private final String name;
    private boolean found;

    EndTagNameFinder(String name) {
      this.name = name;
    }

    @Override
    public void visitElement(@NotNull PsiElement element) {
      // Once a match is found, the rest of the tree is not descended into.
      if (found) return;
      super.visitElement(element);
    }

    @Override
    public void visitPyStringLiteralExpression(@NotNull PyStringLiteralExpression node) {
      if (name.equals(node.getStringValue())) {
        found = true;
      }
    }
  }

  private static class InnerTagsFinder extends PyRecursiveElementVisitor {
    private final Set<String> found = new HashSet<>();

    @Override
    public void visitPyStringLiteralExpression(@NotNull PyStringLiteralExpression node) {
      if (argOfParse(node)) {
        found.add(node.getStringValue());
      }
    }

    private static boolean argOfParse(PyStringLiteralExpression node) {
      // Uses the nearest enclosing call, so in parser.parse(('else', 'endif')) both strings are
      // kept, while a literal inside a different call nested within the parse call is not.
      PyCallExpression call = PsiTreeUtil.getParentOfType(node, PyCallExpression.class);
      return call != null && call.getCallee() != null && "parse".equals(call.getCallee().getName());
    }
  }
}
