// Stand-in for the host platform: the * of a from-import.
package com.jetbrains.python.psi;

public interface PyStarImportElement extends PyElement {
}
