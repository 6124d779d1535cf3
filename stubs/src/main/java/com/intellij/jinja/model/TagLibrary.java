// Stand-in for the host platform: the template tags of a project: which tags open and close blocks.
package com.intellij.jinja.model;

import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.containers.Stack;

public class TagLibrary {
  private static final TagLibrary INSTANCE = new TagLibrary();

  public static TagLibrary getInstance(Project project) {
    return INSTANCE;
  }

  private final java.util.Map<com.jetbrains.python.psi.PyFile, CustomTagCachedData> myCustomTags = new java.util.WeakHashMap<>();

  /** The tags a custom tag library registers: which of them close blocks and the inner tags of each. */
  public static class CustomTagCachedData {
    public long myModificationStamp;
    public final java.util.Set<String> myBlockTags = new java.util.HashSet<>();
    public final java.util.Map<String, java.util.Set<String>> myInnerTags = new java.util.HashMap<>();
  }

  /** Recomputes the cached data of a library file whose modification stamp changed. */
  public synchronized void updateCustomTagsCache(com.jetbrains.python.psi.PyFile file,
                                                 java.util.function.Function<com.jetbrains.python.psi.PyFile, CustomTagCachedData> compute) {
    CustomTagCachedData cached = myCustomTags.get(file);
    if (cached == null || cached.myModificationStamp != file.getModificationStamp()) myCustomTags.put(file, compute.apply(file));
  }

  public interface OpenTagProcessor {
    boolean process(DjangoTagName tag, boolean isOpened);
  }

  /** Hands the processor a tag unless a later end tag (already met, on the stack) closes it. */
  public boolean processTagIfNotClosed(PsiElement element, Stack<DjangoTagName> closeTags, OpenTagProcessor processor) {
    if (!(element instanceof DjangoTagElementImpl)) return true;
    DjangoTagName name = PsiTreeUtil.getChildOfType(element, DjangoTagName.class);
    if (name == null) return true;
    String tagName = name.getTagName();
    if (tagName.startsWith("end")) {
      closeTags.push(name);
      return true;
    }
    if (!closeTags.isEmpty() && closeTags.peek().getTagName().equals("end" + tagName)) {
      closeTags.pop();
      return processor.process(name, false);
    }
    return processor.process(name, true);
  }

  public void processPrecedingOpenedTags(PsiElement element, OpenTagProcessor processor) {
    Stack<DjangoTagName> closeTags = new Stack<>();
    for (PsiElement e = element.getPrevSibling(); e != null; e = e.getPrevSibling()) {
      if (!processTagIfNotClosed(e, closeTags, (tag, isOpened) -> !isOpened || processor.process(tag, true))) return;
    }
  }
}
