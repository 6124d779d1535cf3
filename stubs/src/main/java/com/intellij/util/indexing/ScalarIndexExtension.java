// Stand-in for the host platform: a file-based index whose entries are keys only.
package com.intellij.util.indexing;

public abstract class ScalarIndexExtension<K> extends FileBasedIndexExtension<K, Void> {
}
