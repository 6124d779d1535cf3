/*
 * Extends the insets calculator with a minimum size: a default YDimension, a key for per-node
 * minimums, and x and y alignment values as doubles.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.geom.Rectangle2D;

/**
 * The minimum size group bounds calculator of the platform graph API.
 */
public interface MinimumSizeGroupBoundsCalculator extends InsetsGroupBoundsCalculator {
   /**
    * Same signature as the inherited calculateBounds; it adds no new contract.
    */
   Rectangle2D calculateBounds(LayoutGraph layoutGraph, Node node, NodeList nodeList);

   double getXAlignment();

   void setXAlignment(double v);

   double getYAlignment();

   void setYAlignment(double v);

   Object getMinimumNodeSizeDPKey();

   void setMinimumNodeSizeDPKey(Object o);

   void setDefaultMinimumNodeSize(YDimension yDimension);

   YDimension getDefaultMinimumNodeSize();
}
