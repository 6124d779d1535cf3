// Stand-in for the host platform: the PSI of a project.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.HashMap;
import java.util.Map;

/**
 * findFile gives only files passed to register, else null, unlike IntelliJ, which builds PSI for
 * any valid file; isInProject is always true here.
 */
public class PsiManager {
  private static final Map<Project, PsiManager> ourManagers = new HashMap<>();
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();
  private final com.intellij.psi.impl.PsiModificationTrackerImpl myModificationTracker = new com.intellij.psi.impl.PsiModificationTrackerImpl();

  PsiManager(Project project) {
    myProject = project;
  }

  public static synchronized PsiManager getInstance(Project project) {
    return ourManagers.computeIfAbsent(project, PsiManager::new);
  }

  /** The projects that have a PSI. */
  public static synchronized java.util.Collection<Project> getProjects() {
    return new java.util.ArrayList<>(ourManagers.keySet());
  }

  public Project getProject() {
    return myProject;
  }

  public com.intellij.psi.impl.PsiModificationTrackerImpl getModificationTracker() {
    return myModificationTracker;
  }

  /** Registers the parsed file of a virtual file (the stand-in does not parse). */
  public void register(VirtualFile file, PsiFile psiFile) {
    myFiles.put(file, psiFile);
  }

  public java.util.Collection<PsiFile> getFiles() {
    return myFiles.values();
  }

  public PsiFile findFile(VirtualFile file) {
    return myFiles.get(file);
  }

  public PsiDirectory findDirectory(VirtualFile file) {
    return file != null && file.isDirectory() ? new com.intellij.psi.impl.file.PsiDirectoryImpl(this, file) : null;
  }

  public boolean isInProject(PsiElement element) {
    return true;
  }

  public boolean areElementsEquivalent(PsiElement element1, PsiElement element2) {
    return element1 == element2 || element1 != null && element1.equals(element2);
  }
}
