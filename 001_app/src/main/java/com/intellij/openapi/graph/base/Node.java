package com.intellij.openapi.graph.base;

/**
 * A node of the platform graph API.
 */
public interface Node {
}
