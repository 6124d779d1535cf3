/*
 * Builds Django template PSI elements by wrapping a name in a small template snippet, parsing it
 * into a throwaway file and pulling the wanted element out of the resulting tree. Every factory
 * method goes through createTempFile, so the result depends on how the Django template parser
 * shapes the tree for that exact text. Instances are per-project services obtained with
 * getInstance, and the project is used only to reach its PSI file factory.
 */
package com.jetbrains.django.lang.template;

import com.intellij.jinja.template.DjangoTemplateFileType;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl;
import com.intellij.jinja.template.psi.impl.Jinja2MemberNameImpl;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoTemplateElementGenerator {
  /**
   * Project whose PSI file factory parses every snippet.
   */
  private final Project myProject;

  public DjangoTemplateElementGenerator(Project project) {
    myProject = project;
  }

  public static DjangoTemplateElementGenerator getInstance(Project project) {
    return project.getService(DjangoTemplateElementGenerator.class);
  }

  @NotNull
  public Jinja2MemberExpressionImpl createLoadTagReference(@NotNull String name) {
    // Only the last extension is dropped, so "humanize.py" becomes "humanize" and "a.b.py" becomes
    // "a.b".
    name = FileUtilRt.getNameWithoutExtension(name);
    final PsiFile file = createTempFile("{% load " + name + " %}");
    // Takes the first member expression that collectElementsOfType yields; if the snippet yields
    // none, next() throws NoSuchElementException.
    return PsiTreeUtil.collectElementsOfType(file, Jinja2MemberExpressionImpl.class).iterator().next();
  }

  @NotNull
  public Jinja2MemberNameImpl createLoadedNameReference(@NotNull String name) {
    // The fixed library name "foo" makes the text a selective load, so the given name parses as a
    // member name ahead of that library name.
    final PsiFile file = createTempFile("{% load " + name + " from foo %}");
    return PsiTreeUtil.collectElementsOfType(file, Jinja2MemberNameImpl.class).iterator().next();
  }

  @NotNull
  public ASTNode createNameIdentifier(@NotNull String name) {
    final PsiFile file = createTempFile("{% for " + name + " in books %}");
    // walk down to the loop variable inside the parsed for tag
    final PsiElement prevSubtag = file.getFirstChild().getFirstChild().getFirstChild().getNextSibling().getNextSibling();
    final PsiElement prev = prevSubtag.getNode().getFirstChildNode().getPsi().getNextSibling().getNextSibling();
    return prev.getNode();
  }

  @NotNull
  public Jinja2MemberExpressionImpl createMemberExpression(@NotNull String name) {
    final PsiFile file = createTempFile("{% url " + name + " %}");
    // A dotted name such as "a.b" parses as a member expression, and the first one found in the
    // file is returned.
    return PsiTreeUtil.findChildOfType(file, Jinja2MemberExpressionImpl.class);
  }

  public @NotNull Jinja2MemberNameImpl createMemberName(@NotNull String name) {
    final PsiFile file = createTempFile("{% url " + name + " %}");
    return PsiTreeUtil.findChildOfType(file, Jinja2MemberNameImpl.class);
  }

  @NotNull
  public DjangoTagElementImpl createTag(@NotNull String name) {
    return createTag(name, null);
  }

  @NotNull
  public DjangoTagElementImpl createTag(@NotNull String name, @Nullable String args) {
    PsiFile file;
    // Blank arguments such as "   " are treated as absent, giving "{% name %}" instead of a tag
    // with trailing spaces.
    if (args != null && !StringUtil.isEmptyOrSpaces(args)) {
      file = createTempFile("{% " + name + " " + args + " %}");
    }
    else file = createTempFile("{% " + name + " %}");
    return PsiTreeUtil.findChildOfType(file, DjangoTagElementImpl.class);
  }

  public static PsiElement createMember(@NotNull String fullName, @NotNull Project project) {
    // "user.name" goes to createMemberExpression, while "user" goes to createMemberName.
    if (fullName.contains(".")) {
      return DjangoTemplateElementGenerator.getInstance(project).createMemberExpression(fullName);
    }
    else return DjangoTemplateElementGenerator.getInstance(project).createMemberName(fullName);
  }

  public PsiFile createTempFile(String text) {
    // The file name only supplies the template file type's default extension; the text itself is
    // parsed as the Django template language.
    return PsiFileFactory.getInstance(myProject).createFileFromText("temp." + DjangoTemplateFileType.INSTANCE.getDefaultExtension(),
                                                                    DjangoTemplateLanguage.INSTANCE, text);
  }
}
