/*
 * Declares queries over the group hierarchy of a layout graph, all in API types: parents, root,
 * children, descendants, group tests, edges going in and out, representatives and common
 * ancestors, plus dispose.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The grouping of the platform graph API.
 */
public interface Grouping {
   LayoutGraph getLayoutGraph();

   Graph getGraph();

   Node getParent(Node node);

   Node getRoot();

   NodeList getChildren(Node node);

   NodeList getDescendants(Node node);

   boolean isGroupNode(Node node);

   boolean hasChildren(Node node);

   boolean isNormalEdge(Edge edge);

   EdgeList getEdgesGoingIn(Node node);

   EdgeList getEdgesGoingOut(Node node);

   Node getRepresentative(Node node, Node node2);

   void dispose();

   Node getNearestCommonAncestor(Node node, Node node2);
}
