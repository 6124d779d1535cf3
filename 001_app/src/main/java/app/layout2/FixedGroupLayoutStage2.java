/*
 * Installs an AlwaysTrueMap lookup under FIXED_KEY, runs the core layouter (nothing runs when none
 * is set), and removes the key again in a finally block, so it never outlives this call.
 */
package app.layout2;

import app.layout.EdgeRouter;
import app.layout.LayoutGraph2;
import app.layout.LayoutStage;

/**
 * Runs the core layouter with every group marked as fixed.
 */
class FixedGroupLayoutStage2 extends LayoutStage {
   static final Object FIXED_KEY = "Grouping.FIXED_GROUP";

   FixedGroupLayoutStage2(EdgeRouter coreLayouter) {
      super(coreLayouter);
   }

   public boolean canLayout(LayoutGraph2 graph) {
      return true;
   }

   public void doLayout(LayoutGraph2 graph) {
      graph.addDataLookup(FIXED_KEY, new AlwaysTrueMap(this));
      try {
         this.doLayoutCore(graph);
      } finally {
         graph.removeDataLookup(FIXED_KEY);
      }
   }
}
