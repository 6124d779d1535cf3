// Stand-in for the host platform: the SDK entry of a module's dependencies.
package com.intellij.openapi.roots;

public interface JdkOrderEntry extends OrderEntry {
}
