// Stand-in for the host platform: where a drag starts.
package com.intellij.ide.dnd

interface DnDSource
