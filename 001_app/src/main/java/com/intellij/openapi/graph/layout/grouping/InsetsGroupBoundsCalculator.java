/*
 * Declares a GroupBoundsCalculator whose bounds can take node labels, edge labels and node halos
 * into account, each behind its own switch, with default AWT Insets and a key for per-group
 * insets.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

/**
 * The insets group bounds calculator of the platform graph API.
 */
public interface InsetsGroupBoundsCalculator extends GroupBoundsCalculator {
   boolean isConsiderNodeLabelsEnabled();

   void setConsiderNodeLabelsEnabled(boolean b);

   boolean isConsiderEdgeLabelsEnabled();

   void setConsiderEdgeLabelsEnabled(boolean b);

   boolean isConsiderNodeHalosEnabled();

   void setConsiderNodeHalosEnabled(boolean b);

   Rectangle2D calculateBounds(LayoutGraph layoutGraph, Node node,
                                     NodeList nodeList);

   void setDefaultInsets(Insets insets);

   Insets getDefaultInsets();

   /**
    * The key is an untyped Object, so any object may serve.
    */
   void setGroupNodeInsetsDPKey(Object o);

   Object getGroupNodeInsetsDPKey();
}
