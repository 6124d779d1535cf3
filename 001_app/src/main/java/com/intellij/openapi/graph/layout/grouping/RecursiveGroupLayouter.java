/*
 * Declares a Layouter with switches for the sketch, port candidates, port constraints and empty
 * groups, a separate Layouter for inter-edges with a key naming them, and a pluggable
 * GroupBoundsCalculator.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

/**
 * The recursive group layouter of the platform graph API.
 */
public interface RecursiveGroupLayouter extends com.intellij.openapi.graph.layout.Layouter {
   boolean isConsiderSketchEnabled();

   void setConsiderSketchEnabled(boolean b);

   boolean isAutoAssignPortCandidatesEnabled();

   void setAutoAssignPortCandidatesEnabled(boolean b);

   boolean isReplacingPortConstraintsEnabled();

   void setReplacingPortConstraintsEnabled(boolean b);

   boolean isConsiderEmptyGroupsEnabled();

   void setConsiderEmptyGroupsEnabled(boolean b);

   /**
    * Takes and gives an API Layouter, so a wrapper like AbstractLayoutStageImpl fits.
    */
   Layouter getInterEdgeRouter();

   void setInterEdgeRouter(Layouter layouter);

   Object getInterEdgesDpKey();

   void setInterEdgesDpKey(Object o);

   /**
    * canLayout and doLayout restate the Layouter methods with the same signatures.
    */
   boolean canLayout(LayoutGraph layoutGraph);

   void doLayout(LayoutGraph layoutGraph);

   GroupBoundsCalculator getGroupBoundsCalculator();

   void setGroupBoundsCalculator(GroupBoundsCalculator groupBoundsCalculator);
}
