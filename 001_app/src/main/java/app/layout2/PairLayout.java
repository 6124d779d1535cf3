/*
 * When the graph has groups, canLayout and doLayout both index nodes by their ID_KEY value, add an
 * edge from a node to the node whose id equals its PARTNER_KEY value, ask the core layouter to
 * check or lay out the graph, and then remove the added edges. Without groups the core layouter is
 * called directly. With no core layouter, canLayout answers true and doLayout does nothing.
 */
package app.layout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.layout.EdgeRouter;
import app.layout.LayoutGraph2;
import app.layout.LayoutStage;
import app.reflect.DataLookup;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

public class PairLayout extends LayoutStage {
   public boolean canLayout(LayoutGraph2 graph) {
      boolean flag = Grouping2.flag;
      boolean result = true;
      if (Grouping2.hasGroups(graph)) {
         EdgeRouter core = this.getCoreLayouter();
         if (core == null) {
            return result;
         }

         // Both lookups are used without a null check, so a grouped graph must provide them.
         DataLookup ids = graph.lookup(GroupingKeys2.ID_KEY);
         DataLookup partners = graph.lookup(GroupingKeys2.PARTNER_KEY);
         Map nodesById = new HashMap();
         NodeCursor cursor = graph.nodes();

         while(cursor.ok()) {
            // With duplicate ids the later node in cursor order replaces the earlier, so a partner
            // id resolves to that later node.
            nodesById.put(ids.get(cursor.node()), cursor.node());
            cursor.next();
            if (flag) {
               return result;
            }

            if (flag) {
               break;
            }
         }

         // temporary edges tie each node to its partner while the core layouter runs
         ArrayList tempEdges = new ArrayList(graph.nodeCount());
         NodeCursor nodeCursor = graph.nodes();

         while(true) {
            if (nodeCursor.ok()) {
               Node node = nodeCursor.node();
               Object partnerId = partners.get(node);
               if (flag) {
                  break;
               }

               if (partnerId != null) {
                  Node partner = (Node)nodesById.get(partnerId);
                  // A partner id that no node carries adds no edge.
                  if (partner != null) {
                     tempEdges.add(graph.createEdge(node, partner));
                  }
               }

               nodeCursor.next();
               if (!flag) {
                  continue;
               }
            }

            // result starts true, so it ends up as the core layouter's answer on the graph with
            // the added edges.
            result &= core.canLayout(graph);
            break;
         }

         int i = 0;
         do {
            if (i >= tempEdges.size()) {
               return result;
            }

            // Removal walks the list of created edges, so only edges added above are removed.
            graph.removeEdge((Edge)tempEdges.get(i));
            ++i;
         } while(!flag);
      }

      // Reached for graphs without groups: the core layouter sees the graph unchanged.
      EdgeRouter core = this.getCoreLayouter();
      if (core != null) {
         result = core.canLayout(graph);
      }

      return result;
   }

   public void doLayout(LayoutGraph2 graph) {
      boolean flag = Grouping2.flag;
      if (Grouping2.hasGroups(graph)) {
         EdgeRouter core = this.getCoreLayouter();
         if (core == null) {
            return;
         }

         // Same indexing and partner edges as canLayout, but here the core layouter lays the graph
         // out with them in place.
         DataLookup ids = graph.lookup(GroupingKeys2.ID_KEY);
         DataLookup partners = graph.lookup(GroupingKeys2.PARTNER_KEY);
         Map nodesById = new HashMap();
         NodeCursor cursor = graph.nodes();

         while(cursor.ok()) {
            nodesById.put(ids.get(cursor.node()), cursor.node());
            cursor.next();
            if (flag) {
               return;
            }

            if (flag) {
               break;
            }
         }

         // temporary edges tie each node to its partner while the core layouter runs
         ArrayList tempEdges = new ArrayList(graph.nodeCount());
         NodeCursor nodeCursor = graph.nodes();

         while(true) {
            if (nodeCursor.ok()) {
               Node node = nodeCursor.node();
               Object partnerId = partners.get(node);
               if (flag) {
                  break;
               }

               if (partnerId != null) {
                  Node partner = (Node)nodesById.get(partnerId);
                  if (partner != null) {
                     tempEdges.add(graph.createEdge(node, partner));
                  }
               }

               nodeCursor.next();
               if (!flag) {
                  continue;
               }
            }

            core.doLayout(graph);
            break;
         }

         int i = 0;
         do {
            if (i >= tempEdges.size()) {
               return;
            }

            // The added edges exist only during core.doLayout; they are removed before returning.
            graph.removeEdge((Edge)tempEdges.get(i));
            ++i;
         } while(!flag);
      }

      EdgeRouter core = this.getCoreLayouter();
      if (core != null) {
         core.doLayout(graph);
      }
   }
}
