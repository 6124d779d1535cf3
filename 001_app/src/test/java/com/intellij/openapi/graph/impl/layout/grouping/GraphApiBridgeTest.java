/*
 * Checks the bridge between the platform's graph API interfaces and the implementation objects.
 * GraphBase.wrap puts an API interface over an implementation object, and GraphBase.unwrap gives
 * that object back. Grouping is read from id, parent id and group flag maps registered under the
 * J_2 keys. A wrapped recursive group layouter and a wrapped minimum size bounds calculator run
 * the core layouter and size the group node.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.grouping.Grouping;
import com.intellij.openapi.graph.layout.grouping.MinimumSizeGroupBoundsCalculator;
import com.intellij.openapi.graph.layout.grouping.RecursiveGroupLayouter;

import app.layout2.J_2;
import app.layout2.e;
import app.reflect.NodeMap;
import k.a.Ja;
import k.a.kx;

class GraphApiBridgeTest {
   @Test
   void apiObjectsWrapTheLibraryAndRunItsLayouts() {
      kx graph = new kx();
      app.reflect.Node group = graph.createNode();
      app.reflect.Node member = graph.createNode();
      graph.setLocation(member, 100, 100);
      NodeMap ids = new NodeMap();
      NodeMap parents = new NodeMap();
      NodeMap groups = new NodeMap();
      ids.set(group, "g");
      ids.set(member, "m");
      parents.set(member, "g");
      groups.set(group, Boolean.TRUE);
      graph.addDataLookup(J_2.NODE_ID_KEY, ids);
      graph.addDataLookup(J_2.PARENT_NODE_ID_KEY, parents);
      graph.addDataLookup(J_2.GROUP_NODE_KEY, groups);
      // apiGraph is the same graph seen through the LayoutGraph interface, and the layout and
      // bounds calls below take it.
      LayoutGraph apiGraph = (LayoutGraph)GraphBase.wrap(graph, LayoutGraph.class);

      Grouping grouping = (Grouping)GraphBase.wrap(new e(graph), Grouping.class);
      Node apiMember = (Node)GraphBase.wrap(member, Node.class);
      // The parent is found through the id maps: member's parent id g leads to group. Unwrapping
      // returns the original node object.
      assertSame(group, GraphBase.unwrap(grouping.getParent(apiMember), Object.class));
      assertTrue(grouping.isGroupNode((Node)GraphBase.wrap(group, Node.class)));
      // Children come back wrapped; unwrapping yields a plain list holding member.
      assertEquals(List.of(member), GraphBase.unwrap(grouping.getChildren((Node)GraphBase.wrap(group, Node.class)), Object.class));

      List<String> ran = new ArrayList<>();
      Ja core = new Ja() {
         public boolean canLayout(app.layout.LayoutGraph2 g) {
            return true;
         }

         public void doLayout(app.layout.LayoutGraph2 g) {
            ran.add("core");
         }
      };
      // The API layouter wraps the implementation's recursive group layouter, which is built
      // around core.
      RecursiveGroupLayouter layouter = (RecursiveGroupLayouter)GraphBase.wrap(new app.layout2.RecursiveGroupLayouter(core), Layouter.class);
      MinimumSizeGroupBoundsCalculator bounds = (MinimumSizeGroupBoundsCalculator)GraphBase.wrap(new app.layout2.MinimumSizeGroupBoundsCalculator(), com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator.class);
      bounds.setDefaultMinimumNodeSize((com.intellij.openapi.graph.geom.YDimension)GraphBase.wrap(new k.J.c(200, 10), com.intellij.openapi.graph.geom.YDimension.class));
      layouter.setGroupBoundsCalculator(bounds);
      // Calling through the wrapper runs core once and resizes the group in the underlying graph.
      layouter.doLayout(apiGraph);
      assertEquals(List.of("core"), ran);
      // The minimum size set above leaves the group 200 wide, while its height comes out at 60.
      assertEquals(200.0, graph.getWidth(group));
      assertEquals(60.0, graph.getHeight(group));

      // calculateBounds can also be asked directly for a group and a list of its members, and
      // gives the same 200 width.
      Rectangle2D box = bounds.calculateBounds(apiGraph, (Node)GraphBase.wrap(group, Node.class), (NodeList)GraphBase.wrap(new app.reflect.CellList(member), NodeList.class));
      assertEquals(200.0, box.getWidth());
   }
}
