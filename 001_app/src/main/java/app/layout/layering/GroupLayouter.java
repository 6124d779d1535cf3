package app.layout.layering;

import app.layout.LayoutGraph;
import app.reflect.NodeMap;

/**
 * Lays out a graph whose nodes are numbered into groups (<code>layerIds</code>): each group is layered on its own, the
 * source and target nodes get the first and last layer, and the layers are filled by the sequencer.
 */
public class GroupLayouter {
   final NodeMap layerIds = new NodeMap();
   private final RouteLayout stage;
   private LayoutGraph graph;

   public GroupLayouter() {
      this.stage = new RouteLayout(this, new LayerSequencer());
      // The inner stage is set after construction; RouteLayout first gets this layouter and the
      // sequencer.
      this.stage.innerStage = new PlainLayerAssigner();
   }

   public RoutingStage getStage() {
      return this.stage;
   }

   void runLayout(LayoutGraph layout) {
      // Kept so that graphOf can give the stage the graph of the running layout.
      this.graph = layout;
      RoutingStage.route(this.stage, layout);
   }

   static LayoutGraph graphOf(GroupLayouter layouter) {
      return layouter.graph;
   }
}
