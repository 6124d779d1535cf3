// Stand-in for the host platform: the indent of a formatting block.
package com.intellij.formatting;

public abstract class Indent {
}
