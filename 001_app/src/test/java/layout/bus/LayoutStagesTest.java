/*
 * Checks LayoutStage.splitLayer and RoutingModule. The first test builds a root with four
 * children, plus one grandchild under the last child, and runs splitLayer around a layouter that
 * records each node's placer under V.I and the value under V.Q. The root's placer is a kU, the
 * first two children share one placer, and children[2] shares another with the grandchild;
 * afterwards V.I is removed and the node count is unchanged. The second test checks that the
 * router keeps the given info and policy, has a policy of its own when given null, and returns
 * null when built with false.
 */
package layout.bus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Node;
import k.a.A.V;
import k.a.kx;
import org.junit.jupiter.api.Test;

class LayoutStagesTest {
   @Test
   void splitStageGivesEachHalfOfTheTreeItsOwnPlacer() {
      kx graph = new kx();
      Node root = graph.createNode();
      Node[] children = new Node[4];
      for (int i = 0; i < children.length; i++) {
         children[i] = graph.createNode();
         graph.createEdge(root, children[i]);
      }
      Node grandchild = graph.createNode();
      graph.createEdge(children[3], grandchild);
      Map<Object, Object> placers = new HashMap<>();
      // A one-element array lets the anonymous layouter record the stage it finds.
      Object[] stage = new Object[1];
      V layouter = new V() {
         public void doLayout(kx layoutGraph) {
            for (app.reflect.NodeCursor nodes = layoutGraph.nodes(); nodes.ok(); nodes.next()) {
               // V.I is read during the layout, while splitLayer has it registered on the graph.
               placers.put(nodes.node(), layoutGraph.J(V.I).get(nodes.node()));
            }
            // V.Q is read with null instead of a node.
            stage[0] = layoutGraph.J(V.Q).get(null);
         }
      };
      // With four children, children[0] and [1] get one placer, and children[2] and the grandchild
      // get another.
      LayoutStage.splitLayer.runLayout(layouter, graph);
      assertTrue(placers.get(root) instanceof k.a.A.kU);
      assertSame(placers.get(children[0]), placers.get(children[1]));
      assertSame(placers.get(children[2]), placers.get(grandchild));
      assertNotSame(placers.get(children[0]), placers.get(children[2]));
      assertSame(LayoutStage.splitLayer, stage[0]);
      // After runLayout, V.I is gone from the graph and no nodes were added: 6 before and after.
      assertNull(graph.J(V.I));
      assertEquals(6, graph.nodeCount());
   }

   @Test
   void theRoutingModuleGivesTheRouterItsPolicyOrTheRoutersOwn() {
      k.v.U info = new k.v.U();
      k.k.A5 policy = new k.k.A5();
      // route gets a new G0 each time; its result carries the info and policy the router used.
      k.v.N routed = new RoutingModule(info, policy, true).router().route(new k.k.G0());
      assertSame(info, routed.getInfo());
      assertSame(policy, routed.getPolicy());
      // With a null policy, the routed result still has a non-null policy.
      assertTrue(new RoutingModule(info, null, true).router().route(new k.k.G0()).getPolicy() != null);
      // When the third constructor argument is false, route returns null whatever the policy.
      assertNull(new RoutingModule(info, policy, false).router().route(new k.k.G0()));
   }
}
