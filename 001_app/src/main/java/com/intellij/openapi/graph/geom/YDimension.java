package com.intellij.openapi.graph.geom;

/**
 * A size of the platform graph API.
 */
public interface YDimension {
}
