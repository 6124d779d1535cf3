// Stand-in for the host platform: a file of the virtual file system, here over java.nio paths.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class VirtualFile {
  public static final VirtualFile[] EMPTY_ARRAY = new VirtualFile[0];
  private final Path myPath;

  public VirtualFile(Path path) {
    myPath = path.toAbsolutePath().normalize();
  }

  /** A file that no local path backs. */
  protected VirtualFile() {
    myPath = null;
  }

  public VirtualFileSystem getFileSystem() {
    return LocalFileSystem.getInstance();
  }

  public boolean isInLocalFileSystem() {
    return getFileSystem() instanceof LocalFileSystem;
  }

  public Path toNioPath() {
    return myPath;
  }

  public String getName() {
    Path name = myPath.getFileName();
    return name == null ? "" : name.toString();
  }

  public String getExtension() {
    String name = getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? null : name.substring(dot + 1);
  }

  public String getPath() {
    return myPath.toString().replace('\\', '/');
  }

  public String getPresentableUrl() {
    return getPath().replace('/', java.io.File.separatorChar);
  }

  public String getUrl() {
    return "file://" + getPath();
  }

  public boolean isDirectory() {
    return Files.isDirectory(myPath);
  }

  public boolean isValid() {
    return Files.exists(myPath);
  }

  public boolean exists() {
    return isValid();
  }

  public VirtualFile getParent() {
    Path parent = myPath.getParent();
    return parent == null ? null : new com.intellij.openapi.vfs.newvfs.impl.VirtualFileSystemEntry(parent);
  }

  public VirtualFile[] getChildren() {
    try (var stream = Files.list(myPath)) {
      return stream.sorted().map(com.intellij.openapi.vfs.newvfs.impl.VirtualFileSystemEntry::new).toArray(VirtualFile[]::new);
    }
    catch (IOException e) {
      return EMPTY_ARRAY;
    }
  }

  public VirtualFile findChild(String name) {
    return Arrays.stream(getChildren()).filter(f -> f.getName().equals(name)).findFirst().orElse(null);
  }

  public VirtualFile findFileByRelativePath(String relPath) {
    Path path = myPath.resolve(relPath).normalize();
    return Files.exists(path) ? new com.intellij.openapi.vfs.newvfs.impl.VirtualFileSystemEntry(path) : null;
  }

  public byte[] contentsToByteArray() throws IOException {
    return Files.readAllBytes(myPath);
  }

  @Override
  public boolean equals(Object o) {
    return myPath == null ? this == o : o instanceof VirtualFile && myPath.equals(((VirtualFile)o).myPath);
  }

  @Override
  public int hashCode() {
    return myPath == null ? System.identityHashCode(this) : myPath.hashCode();
  }

  @Override
  public String toString() {
    return getUrl();
  }
}
