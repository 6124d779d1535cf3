package app.layout2;

import k.a.Ja;

/**
 * The fixed group stage under the names the platform graph bridge calls: the style of the edges
 * between groups (0 none, 1 orthogonal) and the router of those edges.
 */
public class P extends FixedGroupLayoutStage2 {
   /**
    * Starts at 0, so edges between groups are not routed until style 1 is set.
    */
   private byte interEdgeRoutingStyle;
   private Ja orthogonalEdgeRouter;

   public P(Ja coreLayouter) {
      super(coreLayouter);
   }

   public void J(byte style) {
      this.interEdgeRoutingStyle = style;
   }

   public byte J_5() {
      return this.interEdgeRoutingStyle;
   }

   public void k(Ja router) {
      this.orthogonalEdgeRouter = router;
   }

   public Ja k() {
      return this.orthogonalEdgeRouter;
   }

   public void doLayout(app.layout.LayoutGraph2 graph) {
      super.doLayout(graph);
      // Runs after the fixed group stage, and only for style 1 with a router set.
      if (this.interEdgeRoutingStyle == 1 && this.orthogonalEdgeRouter != null) {
         this.orthogonalEdgeRouter.doLayout(graph);
      }
   }
}
