// Stand-in for the host platform: a module of the project that is not loaded.
package com.intellij.openapi.module;

public interface UnloadedModuleDescription {
}
