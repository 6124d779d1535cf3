package app.layout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.geom.Connector;
import app.geom.Rect;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Holds the routes of the edges of a layout graph while they are checked for contacts: each edge's
 * segments and settings, and the segments that a contact sent back to be routed again.
 */
class RoutingEngine {
   /** How close a segment may come to a corridor before it counts as touching it. */
   double minDistance;
   private final LayoutGraph2 graph;
   /**
    * Identity maps, so edges are looked up by reference, not by equals.
    */
   private final Map settings = new IdentityHashMap();
   private final Map segments = new IdentityHashMap();
   private final Map edgeStates = new IdentityHashMap();
   /**
    * Read by isIgnored; contains makes each lookup linear in the size of the list.
    */
   private final List ignored = new ArrayList();
   /**
    * A list, not a set, so the order of contacts is kept; reroute adds a segment at most once.
    */
   private final List rerouted = new ArrayList();
   private final PortChecker portChecker = new PortChecker();
   private final ContactHandler contactHandler;

   RoutingEngine(LayoutGraph2 graph, double minDistance) {
      this.graph = graph;
      this.minDistance = minDistance;
      // The handler gets this engine so it can read routes and send segments back.
      this.contactHandler = new ContactHandler(this, new AccessTag());
   }

   /** The listener the contact search tells of touching items. */
   ContactHandler getContactHandler() {
      return this.contactHandler;
   }

   void setRoute(Edge edge, EdgeSegment[] route, EdgeSettings edgeSettings) {
      // Setting a route again replaces both the segments and the settings stored for the edge.
      this.segments.put(edge, route);
      this.settings.put(edge, edgeSettings);
   }

   EdgeSettings getEdgeSettings(Edge edge) {
      return (EdgeSettings)this.settings.get(edge);
   }

   EdgeSegment[] getSegments(Edge edge) {
      return (EdgeSegment[])this.segments.get(edge);
   }

   /** 2 marks an edge whose ends may be crossed at their outer bounds; 0 is the state of the others. */
   int getEdgeState(Edge edge) {
      Integer state = (Integer)this.edgeStates.get(edge);
      // An edge that was never given a state reads as 0.
      return state == null ? 0 : state.intValue();
   }

   /** The segments sent back to be routed again, in the order of the contacts. */
   List getRerouted() {
      return this.rerouted;
   }

   static boolean isIgnored(RoutingEngine engine, EdgeSegment segment) {
      return engine.ignored.contains(segment);
   }

   /** A contact can be resolved while one of its segments is not already waiting for a new route. */
   static boolean canResolve(RoutingEngine engine, EdgeSegment first, EdgeSegment second) {
      // False only when both segments already wait for rerouting; with one or neither of them
      // queued, the contact can still be resolved.
      return !engine.rerouted.contains(first) || !engine.rerouted.contains(second);
   }

   static void reroute(RoutingEngine engine, EdgeSegment segment) {
      if (!engine.rerouted.contains(segment)) {
         engine.rerouted.add(segment);
      }
   }

   static boolean nodeTouches(RoutingEngine engine, Node node, Rect side) {
      return side.intersects(engine.graph.getX(node), engine.graph.getY(node), engine.graph.getWidth(node), engine.graph.getHeight(node));
   }

   static boolean boundsContain(RoutingEngine engine, Rect side, EdgeSegment segment) {
      Connector start = segment.getLine().getStart();
      Connector end = segment.getLine().getEnd();
      // Checks only the two ends of the segment's line against the box.
      return side.contains(start.x, start.y) && side.contains(end.x, end.y);
   }

   /** 0 when both end nodes of the edge lie in the box, 1 when one does, 2 when none does. */
   static int classify(RoutingEngine engine, Edge edge, Rect side) {
      // Example: with the source inside and the target outside, this gives 2 - 1 - 0 = 1.
      return 2 - (engine.inside(edge.source(), side) ? 1 : 0) - (engine.inside(edge.target(), side) ? 1 : 0);
   }

   private boolean inside(Node node, Rect side) {
      // The whole node box must lie in the side, unlike nodeTouches, which only needs an overlap.
      return side.contains(this.graph.getX(node), this.graph.getY(node), this.graph.getWidth(node), this.graph.getHeight(node));
   }

   static boolean coincides(RoutingEngine engine, Connector first, Connector second) {
      // Equal within 1.0E-6 on each axis, so rounding in computed points does not keep a shared
      // point apart.
      return Math.abs(first.x - second.x) < 1.0E-6 && Math.abs(first.y - second.y) < 1.0E-6;
   }

   static boolean isSourceSegment(RoutingEngine engine, EdgeSegment segment) {
      return EdgeSegment.getIndex(segment) == 0;
   }

   static boolean isTargetSegment(RoutingEngine engine, EdgeSegment segment) {
      // The last segment of the route; the edge needs a route stored through setRoute.
      return EdgeSegment.getIndex(segment) == engine.getSegments(segment.getEdge()).length - 1;
   }

   static PortChecker getPortChecker(RoutingEngine engine) {
      return engine.portChecker;
   }
}
