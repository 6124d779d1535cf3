// Stand-in for the host platform: the documents of files (the stand-in opens a document on the file's text).
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.testFramework.LightVirtualFile;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

public class FileDocumentManager {
  private static final FileDocumentManager INSTANCE = new FileDocumentManager();
  private final Map<VirtualFile, Document> myDocuments = new WeakHashMap<>();

  public static FileDocumentManager getInstance() {
    return INSTANCE;
  }

  /**
   * Nothing is written here. The platform saves every unsaved document to its file.
   */
  public void saveAllDocuments() {
  }

  /** The file whose document this is, if it was loaded here. */
  public synchronized VirtualFile getFile(Document document) {
    for (Map.Entry<VirtualFile, Document> entry : myDocuments.entrySet()) if (entry.getValue() == document) return entry.getKey();
    return null;
  }

  /** The document of the file if one is loaded. */
  public synchronized Document getCachedDocument(VirtualFile file) {
    return myDocuments.get(file);
  }

  public synchronized Document getDocument(VirtualFile file) {
    return myDocuments.computeIfAbsent(file, f -> {
      try {
        return new Document(f instanceof LightVirtualFile ? ((LightVirtualFile)f).getContent().toString()
                                                          : new String(f.contentsToByteArray(), StandardCharsets.UTF_8));
      }
      catch (IOException e) {
        return null;
      }
    });
  }

}
