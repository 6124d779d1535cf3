// Stand-in for the host platform: a virtual file held in memory: a name and a text.
package com.intellij.testFramework;

import com.intellij.openapi.vfs.VirtualFile;
import java.nio.charset.StandardCharsets;

public class LightVirtualFile extends VirtualFile {
  private final String myName;
  private final CharSequence myContent;

  public LightVirtualFile(String name, CharSequence content) {
    myName = name;
    myContent = content;
  }

  public CharSequence getContent() {
    return myContent;
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getPath() {
    return "/" + myName;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public boolean isDirectory() {
    return false;
  }

  @Override
  public VirtualFile getParent() {
    return null;
  }

  /**
   * Always UTF-8 here; the platform encodes with the file's own charset.
   */
  @Override
  public byte[] contentsToByteArray() {
    return myContent.toString().getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public boolean equals(Object o) {
    return this == o;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this);
  }
}
