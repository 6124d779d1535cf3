package com.intellij.openapi.graph.base;

/**
 * A graph of the platform graph API.
 */
public interface Graph {
}
