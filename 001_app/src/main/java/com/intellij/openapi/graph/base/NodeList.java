package com.intellij.openapi.graph.base;

/**
 * A node list of the platform graph API.
 */
public interface NodeList {
}
