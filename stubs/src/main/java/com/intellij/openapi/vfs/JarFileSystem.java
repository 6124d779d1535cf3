// Stand-in for the host platform: the file system of files inside jars (the stand-in opens no jars).
package com.intellij.openapi.vfs;

public abstract class JarFileSystem extends VirtualFileSystem {
}
