// Stand-in for the host platform: the messages of the template plug-in (the stand-in has no texts: a message is its key and arguments).
package com.intellij.jinja;

public final class Jinja2Bundle {
  private Jinja2Bundle() {
  }

  public static String message(String key, Object... params) {
    StringBuilder text = new StringBuilder(key);
    for (Object param : params) text.append(' ').append(param);
    return text.toString();
  }
}
