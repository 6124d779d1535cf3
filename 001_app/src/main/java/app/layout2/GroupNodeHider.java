package app.layout2;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph2;
import app.layout.LayoutStage;
import app.reflect.Node;
import app.reflect.NodeCursor;
import k.a.Ja;
import k.a.kx;

/**
 * Hides the group nodes while the core layouter runs (the empty ones too when asked), and then
 * shows them again around their members.
 */
public class GroupNodeHider extends LayoutStage {
   private boolean hidingEmptyGroupNodes;
   private GroupBoundsCalculator boundsCalculator = new InsetsGroupBoundsCalculator();
   private final List hidden = new ArrayList();

   public GroupNodeHider(Ja coreLayouter) {
      super(coreLayouter);
   }

   public boolean isHidingEmptyGroupNodes() {
      return this.hidingEmptyGroupNodes;
   }

   public void setHidingEmptyGroupNodes(boolean hiding) {
      this.hidingEmptyGroupNodes = hiding;
   }

   public void setGroupBoundsCalculator(GroupBoundsCalculator calculator) {
      this.boundsCalculator = calculator;
   }

   public GroupBoundsCalculator getGroupBoundsCalculator() {
      return this.boundsCalculator;
   }

   public boolean canLayout(LayoutGraph2 graph) {
      // With no core layouter, any graph can be laid out, because doLayoutCore then does nothing.
      return this.getCoreLayouter() == null || this.getCoreLayouter().canLayout(graph);
   }

   public void doLayout(LayoutGraph2 graph) {
      this.hideGroupNodes((kx)graph);
      try {
         this.doLayoutCore(graph);
      } finally {
         // Shown again in finally, so the groups come back even when the core layouter throws.
         this.unhideGroupNodes((kx)graph);
      }
   }

   /** Hides the group nodes of the graph. */
   public void hideGroupNodes(kx graph) {
      Grouping2 groups = new Grouping2(graph);
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.node();
         // Empty groups are hidden only when asked to; groups with members always are.
         if (groups.isGroup(node) && (this.hidingEmptyGroupNodes || !groups.membersOf(node).isEmpty())) {
            this.hidden.add(node);
         }
      }
      // Collected first and hidden afterwards, so no node vanishes while the cursor walks the
      // nodes.
      for (Object node : this.hidden) {
         graph.hideNode((Node)node);
      }
   }

   /** Shows the hidden group nodes again, each around its members. */
   public void unhideGroupNodes(kx graph) {
      for (Object node : this.hidden) {
         graph.unhideNode((Node)node);
      }
      // Built after the groups are shown again, so that hidden groups count as members of their
      // own parents.
      Grouping2 groups = new Grouping2(graph);
      // Repeat the fitting so that nested groups are settled before the groups that contain them,
      // whatever their order in the list.
      for (int pass = 0; pass < this.hidden.size(); pass++) {
         for (Object node : this.hidden) {
            app.reflect.CellList members = groups.membersOf((Node)node);
            // An empty group keeps the box it had.
            if (!members.isEmpty()) {
               java.awt.geom.Rectangle2D box = this.boundsCalculator.J(graph, (Node)node, members);
               graph.setLocation((Node)node, box.getX(), box.getY());
               graph.setSize((Node)node, box.getWidth(), box.getHeight());
            }
         }
      }
      // Cleared so that the next layout starts with no hidden nodes left over.
      this.hidden.clear();
   }
}
