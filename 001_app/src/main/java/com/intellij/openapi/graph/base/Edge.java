package com.intellij.openapi.graph.base;

/**
 * A edge of the platform graph API.
 */
public interface Edge {
}
