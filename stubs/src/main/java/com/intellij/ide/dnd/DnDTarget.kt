// Stand-in for the host platform: where a drag may be dropped.
package com.intellij.ide.dnd

interface DnDTarget
