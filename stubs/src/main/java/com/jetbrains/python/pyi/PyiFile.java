// Stand-in for the host platform: a parsed Python stub (.pyi) file.
package com.jetbrains.python.pyi;

import com.jetbrains.python.psi.PyFile;

public interface PyiFile extends PyFile {
}
