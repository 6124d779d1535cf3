// Stand-in for the host platform: file path helpers.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class FileUtil extends FileUtilRt {
  public static String toSystemIndependentName(String path) {
    return path.replace('\\', '/');
  }

  public static String toSystemDependentName(String path) {
    return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
  }

  public static String loadFile(File file) throws IOException {
    return Files.readString(file.toPath());
  }

  private FileUtil() {
  }

  public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
    File file = File.createTempFile(prefix, suffix);
    if (deleteOnExit) file.deleteOnExit();
    return file;
  }

  /** The name with the characters that file systems refuse replaced by `_`. */
  public static String sanitizeFileName(String name) {
    return name.replaceAll("[^\\w.\\- ]", "_");
  }

  /** Deletes the file or the folder with all it holds; true when nothing is left. */
  public static boolean delete(File file) {
    Path path = file.toPath();
    if (!Files.exists(path)) return true;
    try (Stream<Path> walk = Files.walk(path)) {
      for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
      return true;
    }
    catch (IOException e) {
      return false;
    }
  }

  /** The path with `\\` as `/`, repeated slashes and `.` and `..` segments resolved. */
  public static String normalize(String path) {
    return Path.of(toSystemDependentName(path)).normalize().toString().replace('\\', '/');
  }
}
