package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The isolated group component layouter of the platform graph API.
 */
public interface IsolatedGroupComponentLayouter extends com.intellij.openapi.graph.layout.Layouter {
   /**
    * Redeclares doLayout from Layouter with the same signature.
    */
   void doLayout(LayoutGraph layoutGraph);
}
