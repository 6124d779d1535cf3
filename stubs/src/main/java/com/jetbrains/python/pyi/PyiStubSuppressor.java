// Stand-in for the host platform: decides which .pyi stub files the Python plug-in ignores (extension point Pythonid.pyiStubSuppressor).
package com.jetbrains.python.pyi;

public interface PyiStubSuppressor {
  com.intellij.openapi.extensions.ExtensionPointName<PyiStubSuppressor> EP_NAME =
    com.intellij.openapi.extensions.ExtensionPointName.create("Pythonid.pyiStubSuppressor");

  boolean isIgnoredStub(PyiFile file);
}
