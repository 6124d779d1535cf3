/*
 * Runs the core layouter on the whole graph, then sizes each group node to enclose its members,
 * starting from every group that has no parent. Sizing goes depth first, so inner groups get their
 * final boxes before the outer group that holds them is measured. The bounds calculator decides
 * each box. The inter-edge router, when set, runs last on the finished placement.
 */
package app.layout2;

import app.layout.LayoutGraph2;
import app.layout.LayoutStage;
import app.reflect.CellList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import k.a.Ja;

/**
 * Lays out a grouped graph with the core layouter, then puts each group node around its members,
 * the inner groups first; edges between groups may be routed by an edge router afterwards.
 */
public class RecursiveGroupLayouter extends LayoutStage {
   private boolean considerSketch;
   private boolean autoAssignPortCandidates;
   private boolean replacingPortConstraints;
   /**
    * When this is false, a group with no members keeps the location and size that the core
    * layouter gave it.
    */
   private boolean considerEmptyGroups = true;
   private Ja interEdgeRouter;
   private Object interEdgesKey;
   private GroupBoundsCalculator boundsCalculator = new InsetsGroupBoundsCalculator();

   public RecursiveGroupLayouter(Ja coreLayouter) {
      super(coreLayouter);
   }

   public boolean k() {
      return this.considerSketch;
   }

   public void v(boolean enabled) {
      this.considerSketch = enabled;
   }

   public boolean p() {
      return this.autoAssignPortCandidates;
   }

   public void k(boolean enabled) {
      this.autoAssignPortCandidates = enabled;
   }

   public boolean J_5() {
      return this.replacingPortConstraints;
   }

   public void J(boolean enabled) {
      this.replacingPortConstraints = enabled;
   }

   public boolean v() {
      return this.considerEmptyGroups;
   }

   public void p(boolean enabled) {
      this.considerEmptyGroups = enabled;
   }

   public Ja k_4() {
      return this.interEdgeRouter;
   }

   public void k(Ja router) {
      this.interEdgeRouter = router;
   }

   public Object J_6() {
      return this.interEdgesKey;
   }

   public void J(Object key) {
      this.interEdgesKey = key;
   }

   public GroupBoundsCalculator J_9() {
      return this.boundsCalculator;
   }

   public void J(GroupBoundsCalculator calculator) {
      this.boundsCalculator = calculator;
   }

   public boolean canLayout(LayoutGraph2 graph) {
      return this.getCoreLayouter() == null || this.getCoreLayouter().canLayout(graph);
   }

   public void doLayout(LayoutGraph2 graph) {
      this.doLayoutCore(graph);
      Grouping2 groups = new Grouping2(graph);
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         // Only top-level groups start a fit; nested groups are reached through the recursion in
         // fit.
         if (groups.isGroup(nodes.node()) && groups.parentOf(nodes.node()) == null) {
            this.fit((k.a.kx)graph, groups, nodes.node());
         }
      }
      // Routing runs after every group is placed, so the edges see the final group boxes.
      if (this.interEdgeRouter != null) {
         this.interEdgeRouter.doLayout(graph);
      }
   }

   /**
    * Works post-order: member groups are fitted first, so the calculator receives them at their
    * fitted boxes before it measures this group.
    */
   private void fit(k.a.kx graph, Grouping2 groups, Node group) {
      CellList members = groups.membersOf(group);
      for (Object member : members) {
         if (groups.isGroup((Node)member)) {
            this.fit(graph, groups, (Node)member);
         }
      }
      if (!members.isEmpty() || this.considerEmptyGroups) {
         java.awt.geom.Rectangle2D box = this.boundsCalculator.J(graph, group, members);
         graph.setLocation(group, box.getX(), box.getY());
         graph.setSize(group, box.getWidth(), box.getHeight());
      }
   }
}
