/*
 * Builds a file-based index whose keys are the names of the blocks declared in Django template
 * files, with no value stored per key. The platform runs MyDataIndexer over accepted HTML, XML or
 * Django template files outside jar archives. The indexer takes each file's Django template PSI
 * and walks it with Visitor to collect block names. getItemsByName is a separate lookup that
 * gathers the block-name definitions found by a definitions search for a given block.
 */
package com.jetbrains.django.lang.template;

import com.intellij.ide.highlighter.HtmlFileType;
import com.intellij.ide.highlighter.XmlFileType;
import com.intellij.jinja.template.DjangoTemplateFileType;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.DjangoTemplateRecursiveVisitor;
import com.intellij.jinja.template.psi.impl.DjangoTemplateFileImpl;
import com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl;
import com.intellij.jinja.template.tags.Jinja2BlockTag;
import com.intellij.openapi.vfs.JarFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.searches.DefinitionsScopedSearch;
import com.intellij.util.indexing.DataIndexer;
import com.intellij.util.indexing.DefaultFileTypeSpecificInputFilter;
import com.intellij.util.indexing.FileBasedIndex;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.ID;
import com.intellij.util.indexing.ScalarIndexExtension;
import com.intellij.util.io.EnumeratorStringDescriptor;
import com.intellij.util.io.KeyDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DjangoBlockInheritanceIndex extends ScalarIndexExtension<String> {

  @NotNull
  public static final ID<String, Void> DJANGO_BLOCK_INHERITANCE_INDEX = ID.create("DjangoBlockInheritanceIndex");

  /**
   * Stored data is tied to this number; raising it makes the platform rebuild the index, which is
   * needed whenever the keys produced by map change.
   */
  private static final int INDEX_VERSION = 3;
  /**
   * One indexer instance is reused for all files, which works because each map call builds its own
   * result map.
   */
  private final DataIndexer<String, Void, FileContent> myIndexer = new MyDataIndexer();

  @NotNull
  @Override
  public ID<String, Void> getName() {
    return DJANGO_BLOCK_INHERITANCE_INDEX;
  }

  @Override
  public int getVersion() {
    return INDEX_VERSION;
  }

  @Override
  public boolean dependsOnFileContent() {
    // True because keys come from parsing the file's text, so the platform must hand the indexer
    // the file content.
    return true;
  }

  @NotNull
  @Override
  public KeyDescriptor<String> getKeyDescriptor() {
    return EnumeratorStringDescriptor.INSTANCE;
  }

  @NotNull
  @Override
  public FileBasedIndex.InputFilter getInputFilter() {
    // The base filter limits input to the three listed file types; the override also rejects
    // anything served from a jar file system.
    return new DefaultFileTypeSpecificInputFilter(HtmlFileType.INSTANCE, XmlFileType.INSTANCE, DjangoTemplateFileType.INSTANCE) {
      @Override
      public boolean acceptInput(@NotNull VirtualFile file) {
        // files inside jars are not indexed
        return !(file.getFileSystem() instanceof JarFileSystem);
      }
    };
  }

  @NotNull
  @Override
  public DataIndexer<String, Void, FileContent> getIndexer() {
    return myIndexer;
  }

  private static class MyDataIndexer implements DataIndexer<String, Void, FileContent> {

    @Override
    public @NotNull Map<String, Void> map(@NotNull FileContent inputData) {
      PsiFile psiFile = inputData.getPsiFile();
      Map<String, Void> result = new HashMap<>();
      // Only a result that is a DjangoTemplateFileImpl is indexed; any other result leaves the map
      // empty, so the file contributes no keys.
      PsiFile djangoTemplateFile = DjangoTemplateLanguage.getDjangoTemplateFile(psiFile);
      if (djangoTemplateFile instanceof DjangoTemplateFileImpl) {
        List<String> blockNames = getBlockNames((DjangoTemplateFileImpl)djangoTemplateFile);
        for (String name : blockNames) {
          // A scalar index stores keys only, so the value is null; a block name declared twice in
          // one file collapses into a single key.
          result.put(name, null);
        }
      }
      return result;
    }

  }

  public static List<Jinja2BlockNameImpl> getItemsByName(Jinja2BlockNameImpl block) {
    List<Jinja2BlockNameImpl> result = new ArrayList<>();
    // The callback returns true on every element so the search never stops early; results that are
    // not block names are skipped.
    DefinitionsScopedSearch.search(block).forEach(element -> {
      if (element instanceof Jinja2BlockNameImpl) {
        result.add((Jinja2BlockNameImpl)element);
      }
      return true;
    });
    return result;
  }

  private static List<String> getBlockNames(@NotNull DjangoTemplateFileImpl djangoTemplateFile) {
    Visitor v = new Visitor();
    djangoTemplateFile.accept(v);
    return v.getBlockNames();
  }

  private static class Visitor extends DjangoTemplateRecursiveVisitor {
    private final List<String> myBlockNames = new ArrayList<>();

    @Override
    public void visitBlockTag(Jinja2BlockTag blockTag) {
      String blockName = blockTag.getBlockName();
      if (blockName != null) {
        myBlockNames.add(blockName);
      }
      super.visitBlockTag(blockTag);
    }

    public List<String> getBlockNames() {
      return myBlockNames;
    }
  }
}
