package com.intellij.openapi.graph.base;

/**
 * A edge list of the platform graph API.
 */
public interface EdgeList {
}
