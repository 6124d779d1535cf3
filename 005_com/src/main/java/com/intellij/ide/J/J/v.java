package com.intellij.ide.J.J;

/**
 * A plug-in of a launched backend as the licensing framework sees it; created reflectively.
 */
public class v {
}
