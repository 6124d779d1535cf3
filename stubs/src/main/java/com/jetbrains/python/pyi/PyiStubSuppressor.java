// Stand-in for the host platform: decides which .pyi stub files the Python plug-in ignores (extension point Pythonid.pyiStubSuppressor).
package com.jetbrains.python.pyi;

public interface PyiStubSuppressor {
  boolean isIgnoredStub(PyiFile file);
}
