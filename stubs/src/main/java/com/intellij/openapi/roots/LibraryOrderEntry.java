// Stand-in for the host platform: a library entry of a module's dependencies.
package com.intellij.openapi.roots;

public interface LibraryOrderEntry extends OrderEntry {
}
