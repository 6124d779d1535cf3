// Stand-in for the host platform: a directory of the PSI over a virtual folder: its files are the PSI files registered for its children.
package com.intellij.psi.impl.file;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import java.util.ArrayList;
import java.util.List;

public class PsiDirectoryImpl implements PsiDirectory {
  private final PsiManager myManager;
  private final VirtualFile myFile;

  public PsiDirectoryImpl(PsiManager manager, VirtualFile file) {
    myManager = manager;
    myFile = file;
  }

  @Override
  public VirtualFile getVirtualFile() {
    return myFile;
  }

  @Override
  public String getName() {
    return myFile.getName();
  }

  @Override
  public Project getProject() {
    return myManager.getProject();
  }

  @Override
  public PsiDirectory[] getSubdirectories() {
    List<PsiDirectory> result = new ArrayList<>();
    for (VirtualFile child : myFile.getChildren()) if (child.isDirectory()) result.add(new PsiDirectoryImpl(myManager, child));
    return result.toArray(new PsiDirectory[0]);
  }

  @Override
  public PsiFile[] getFiles() {
    List<PsiFile> result = new ArrayList<>();
    for (PsiFile file : myManager.getFiles()) {
      VirtualFile vFile = file.getVirtualFile();
      if (vFile != null && myFile.equals(vFile.getParent())) result.add(file);
    }
    return result.toArray(PsiFile.EMPTY_ARRAY);
  }

  @Override
  public PsiFile findFile(String name) {
    for (PsiFile file : getFiles()) if (name.equals(file.getName())) return file;
    return null;
  }

  @Override
  public PsiDirectory findSubdirectory(String name) {
    VirtualFile child = myFile.findChild(name);
    return child != null && child.isDirectory() ? new PsiDirectoryImpl(myManager, child) : null;
  }

  @Override
  public PsiDirectory getParentDirectory() {
    VirtualFile parent = myFile.getParent();
    return parent == null ? null : new PsiDirectoryImpl(myManager, parent);
  }

  @Override
  public PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>(List.of(getSubdirectories()));
    result.addAll(List.of(getFiles()));
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public PsiFile getContainingFile() {
    return null;
  }

  @Override
  public String getText() {
    return "";
  }

  @Override
  public TextRange getTextRange() {
    return null;
  }

  @Override
  public int getTextOffset() {
    return 0;
  }

  @Override
  public boolean isValid() {
    return myFile.isValid();
  }

  /**
   * Each lookup in this stub builds a new instance, so equality goes by the virtual folder,
   * whereas the platform hands out one cached directory per folder.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof PsiDirectoryImpl && ((PsiDirectoryImpl)o).myFile.equals(myFile);
  }

  @Override
  public int hashCode() {
    return myFile.hashCode();
  }

  @Override
  public String toString() {
    return "PsiDirectory:" + myFile.getPath();
  }
}
