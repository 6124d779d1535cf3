/*
 * Declares a Layouter with a byte routing style for edges between groups and a separate Layouter
 * for orthogonal edge routing, each with getter and setter.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

/**
 * The fixed group layout stage of the platform graph API.
 */
public interface FixedGroupLayoutStage extends com.intellij.openapi.graph.layout.Layouter {
   void setInterEdgeRoutingStyle(byte b);

   byte getInterEdgeRoutingStyle();

   void setOrthogonalEdgeRouter(Layouter layouter);

   Layouter getOrthogonalEdgeRouter();

   boolean canLayout(LayoutGraph layoutGraph);

   void doLayout(LayoutGraph layoutGraph);
}
