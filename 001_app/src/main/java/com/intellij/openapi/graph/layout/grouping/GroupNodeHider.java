/*
 * Declares a Layouter that can hide and unhide the group nodes of a layout graph, with a switch
 * for empty groups and a pluggable bounds calculator.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The group node hider of the platform graph API.
 */
public interface GroupNodeHider extends com.intellij.openapi.graph.layout.Layouter {
   boolean isHidingEmptyGroupNodes();

   void setHidingEmptyGroupNodes(boolean b);

   void hideGroupNodes(LayoutGraph layoutGraph);

   void unhideGroupNodes(LayoutGraph layoutGraph);

   void setGroupBoundsCalculator(GroupBoundsCalculator groupBoundsCalculator);

   GroupBoundsCalculator getGroupBoundsCalculator();

   boolean canLayout(LayoutGraph layoutGraph);

   void doLayout(LayoutGraph layoutGraph);
}
