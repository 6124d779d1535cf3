package com.intellij.openapi.graph.layout;

/**
 * A layout graph of the platform graph API.
 */
public interface LayoutGraph {
}
