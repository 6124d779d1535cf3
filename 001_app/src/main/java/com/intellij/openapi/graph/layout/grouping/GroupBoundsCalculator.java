package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.geom.Rectangle2D;

/**
 * The group bounds calculator of the platform graph API.
 */
public interface GroupBoundsCalculator {
   /**
    * Takes and returns platform API types. The result is a java.awt Rectangle2D.
    */
   Rectangle2D calculateBounds(LayoutGraph layoutGraph, Node node, NodeList nodeList);
}
