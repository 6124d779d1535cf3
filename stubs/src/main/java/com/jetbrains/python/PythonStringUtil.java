// Stand-in for the host platform: string helpers of the Python plug-in.
package com.jetbrains.python;

public final class PythonStringUtil {
  private PythonStringUtil() {
  }

  public static String getFirstPrefix(String s, String separator) {
    int index = s.indexOf(separator);
    return index < 0 ? s : s.substring(0, index);
  }

  public static String getLastSuffix(String s, String separator) {
    int index = s.lastIndexOf(separator);
    return index < 0 ? s : s.substring(index + separator.length());
  }

  public static String removeFirstPrefix(String s, String separator) {
    int index = s.indexOf(separator);
    return index < 0 ? s : s.substring(index + separator.length());
  }

  public static String removeLastSuffix(String s, String separator) {
    int index = s.lastIndexOf(separator);
    return index < 0 ? s : s.substring(0, index);
  }
}
