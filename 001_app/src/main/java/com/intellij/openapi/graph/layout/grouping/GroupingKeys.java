package com.intellij.openapi.graph.layout.grouping;

/**
 * The grouping keys of the platform graph API.
 */
public interface GroupingKeys {
}
