// Stand-in for the host platform: hears contents being added, removed and selected.
package com.intellij.ui.content;

public interface ContentManagerListener {
}
