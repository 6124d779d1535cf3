// Stand-in for the host platform: the file-based indexes: the registered index extensions, run on demand over the project's files.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class FileBasedIndex {
  private static final FileBasedIndex INSTANCE = new FileBasedIndex();

  public static FileBasedIndex getInstance() {
    return INSTANCE;
  }

  public interface InputFilter {
    boolean acceptInput(VirtualFile file);
  }

  /**
   * Each query reindexes every project file; the platform keeps stored index data updated as files
   * change.
   */
  @SuppressWarnings("unchecked")
  private <K, V> Map<VirtualFile, Map<K, V>> indexProject(ID<K, V> indexId, Project project) {
    Map<VirtualFile, Map<K, V>> result = new LinkedHashMap<>();
    for (FileBasedIndexExtension<?, ?> extension : FileBasedIndexExtension.EXTENSION_POINT_NAME.getExtensionList()) {
      if (extension.getName() != indexId) continue;
      FileBasedIndexExtension<K, V> index = (FileBasedIndexExtension<K, V>)extension;
      for (PsiFile psiFile : new ArrayList<>(PsiManager.getInstance(project).getFiles())) {
        VirtualFile file = psiFile.getVirtualFile();
        if (file == null || !index.getInputFilter().acceptInput(file)) continue;
        FileContent content = new FileContent() {
          @Override
          public PsiFile getPsiFile() {
            return psiFile;
          }
        };
        result.put(file, index.getIndexer().map(content));
      }
    }
    return result;
  }

  public <K> Collection<K> getAllKeys(ID<K, ?> indexId, Project project) {
    Collection<K> keys = new LinkedHashSet<>();
    for (Map<K, ?> entries : indexProject(indexId, project).values()) keys.addAll(entries.keySet());
    return keys;
  }

  /**
   * The scope is ignored here: every open project is searched, where the platform keeps only files
   * in the scope.
   */
  public <K, V> Collection<VirtualFile> getContainingFiles(ID<K, V> indexId, K dataKey, GlobalSearchScope filter) {
    List<VirtualFile> files = new ArrayList<>();
    for (Project project : PsiManager.getProjects()) {
      for (Map.Entry<VirtualFile, Map<K, V>> entry : indexProject(indexId, project).entrySet()) {
        if (entry.getValue().containsKey(dataKey)) files.add(entry.getKey());
      }
    }
    return files;
  }
}
