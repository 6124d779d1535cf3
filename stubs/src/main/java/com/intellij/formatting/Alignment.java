// Stand-in for the host platform: the alignment of a formatting block.
package com.intellij.formatting;

public abstract class Alignment {
}
