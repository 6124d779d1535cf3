// Stand-in for the host platform: the spacing between formatting blocks.
package com.intellij.formatting;

public abstract class Spacing {
}
