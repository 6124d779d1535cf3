/*
 * Reference from a load tag's library name to the Python module that defines it, plus completion
 * of library names. Candidate packages are django.templatetags followed by each installed app's
 * templatetags package, walked in that order by processCustomTagsModules with a Processor that can
 * stop the walk. ResolveTagsProcessor appends the member names and stops at the first module that
 * resolves; CollectTagsProcessor never stops and gathers every Python file under each resolved
 * templatetags directory as a dotted lookup name.
 */
package com.jetbrains.django.lang.template.ref;

import com.google.common.collect.Lists;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.ArrayUtilRt;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.Processor;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.lang.template.DjangoTemplateElementGenerator;
import com.jetbrains.django.model.applications.DjangoAppConfig;
import com.jetbrains.python.BaseReference;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.resolve.ResolveImportUtil;
import com.jetbrains.python.pyi.PyiFile;
import com.jetbrains.python.pyi.PyiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DjangoLoadTagsReference extends BaseReference {
  /**
   * Selects the MEMBER_NAME children of the member node, whose texts become the trailing
   * qualified-name components in resolve.
   */
  private static final TokenSet MEMBER_NAMES = TokenSet.create(Jinja2TemplateElementTypes.MEMBER_NAME);
  private static final String TEMPLATE_TAGS = "templatetags";
  private final Jinja2LoadTag myLoadTag;
  private final ASTNode myMemberNode;

  public DjangoLoadTagsReference(Jinja2LoadTag element, ASTNode memberNode) {
    super(element);
    myLoadTag = element;
    myMemberNode = memberNode;
  }

  public ASTNode getMemberNode() {
    return myMemberNode;
  }

  /**
   * Replaces the whole member node with a freshly generated load-tag reference; returns null when
   * the node has no PSI.
   */
  public PsiElement handleElementRename(@NotNull String newElementName) throws IncorrectOperationException {
    final PsiElement psi = myMemberNode.getPsi();
    if (psi != null) {
      return psi.replace(DjangoTemplateElementGenerator.getInstance(psi.getProject()).createLoadTagReference(newElementName));
    }
    return null;
  }

  @Override
  public @NotNull TextRange getRangeInElement() {
    // The member node's absolute range is shifted by the load tag's text offset to make it
    // relative to the tag; for example, a member at 20..25 in a tag at offset 12 gives 8..13.
    final TextRange range = myMemberNode.getTextRange().shiftLeft(myLoadTag.getTextOffset());
    return range;
  }

  @Override
  public PsiElement resolve() {
    final ASTNode[] memberNameTags = myMemberNode.getChildren(MEMBER_NAMES);
    final ResolveTagsProcessor processor = new ResolveTagsProcessor(memberNameTags);
    processCustomTagsModules(processor, myLoadTag);
    final PsiElement result = processor.myResult;
    // A .pyi stub hit is mapped back to its original element; other results are returned as found.
    if (result instanceof PyiFile) {
      return PyiUtil.getOriginalElement((PyiFile)result);
    }
    return processor.myResult;
  }

  private static void processCustomTagsModules(Processor<List<String>> processor, PsiElement foothold) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(foothold);
    // django.templatetags is tried first, before any app; a false return from the processor ends
    // the walk.
    if (!processor.process(Arrays.asList("django", TEMPLATE_TAGS))) return;

    if (module != null) {
      final List<DjangoAppConfig> installedApps = DjangoSettingsPy.getInstalledApps(module);
      for (DjangoAppConfig installedAppInfo : installedApps) {
        // An app name such as a.b becomes the components a, b, templatetags.
        final List<String> installedAppComponents = Lists.newArrayList(StringUtil.split(installedAppInfo.getName(), "."));
        installedAppComponents.add(TEMPLATE_TAGS);
        if (!processor.process(installedAppComponents)) return;
      }
    }
  }

  /**
   * Non-static because it uses myLoadTag as the resolve context.
   */
  private class ResolveTagsProcessor implements Processor<List<String>> {
    private PsiElement myResult;
    private final ASTNode[] myMemberNameTags;

    ResolveTagsProcessor(ASTNode[] memberNameTags) {
      myMemberNameTags = memberNameTags;
    }

    @Override
    public boolean process(List<String> strings) {
      // Copies the base list, since the list from Arrays.asList is fixed-size and cannot be
      // appended to.
      List<String> components = Lists.newArrayList(strings);
      for (ASTNode tag : myMemberNameTags) {
        components.add(tag.getText());
      }
      final QualifiedName qName = QualifiedName.fromComponents(ArrayUtilRt.toStringArray(components));
      myResult = ResolveImportUtil.resolveModuleInRoots(qName, myLoadTag);

      // Returning false once a module resolves stops the walk, so the first matching package wins;
      // when nothing matches, the last attempt's null remains.
      return myResult == null;
    }
  }

  public Object @NotNull [] getVariants() {
    final List<LookupElement> results = getTagsCompletionVariants(myLoadTag);
    return results.toArray();
  }

  public static List<LookupElement> getTagsCompletionVariants(PsiElement foothold) {
    final CollectTagsProcessor processor = new CollectTagsProcessor(foothold);
    processCustomTagsModules(processor, foothold);
    return processor.myResults;
  }

  private static class CollectTagsProcessor implements Processor<List<String>> {
    private final List<LookupElement> myResults = new ArrayList<>();
    private final PsiElement myFoothold;

    CollectTagsProcessor(PsiElement foothold) {
      myFoothold = foothold;
    }

    @Override
    public boolean process(List<String> strings) {
      final QualifiedName qName = QualifiedName.fromComponents(ArrayUtilRt.toStringArray(strings));
      final PsiElement dir = ResolveImportUtil.resolveModuleInRoots(qName, myFoothold);
      if (dir instanceof PsiDirectory) {
        collectTagFiles((PsiDirectory) dir, "");
      }

      // Always true, so every candidate package is scanned.
      return true;
    }

    /**
     * Recurses into subdirectories, prefixing names with the directory path, so a file x.py in
     * subdirectory d yields the lookup string d.x.
     */
    private void collectTagFiles(PsiDirectory dir, String prefix) {
      final PsiFile[] files = dir.getFiles();
      for (PsiFile file : files) {
        // Package __init__ files are skipped.
        if (file instanceof PyFile && !file.getName().equals("__init__.py") && !file.getName().equals("__init__.pyi")) {
          final LookupElement element = LookupElementBuilder.create(file, prefix + FileUtilRt.getNameWithoutExtension(file.getName()));
          myResults.add(element);
        }
      }
      final PsiDirectory[] directories = dir.getSubdirectories();
      for (PsiDirectory childDir: directories) {
        collectTagFiles(childDir, prefix + childDir.getName() + ".");
      }
    }
  }

}
