// Stand-in for the host platform: how a formatting block wraps.
package com.intellij.formatting;

public abstract class Wrap {
}
