// Stand-in for the host platform: replaces the items of a list in the background.
package com.intellij.openapi.ui;

public interface GenericListComponentUpdater<T> {
}
