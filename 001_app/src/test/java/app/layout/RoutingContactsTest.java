/*
 * Tests how a routing engine reacts when segments touch: its contact handler picks which segment
 * goes back for rerouting, marks an edge that crosses itself, and records contacts on tracked
 * items. Also tests a sweep segment's ordered event list and its neighbour links. The engine holds
 * each edge's route and settings, and the handler's decisions show up in getRerouted, the edge
 * settings and getPending.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geom.Connector;
import app.geom.LineSegment;
import app.geom.Rect;
import app.reflect.Edge;
import app.reflect.Node;
import org.junit.jupiter.api.Test;

class RoutingContactsTest {
   private static LineSegment line(double x1, double y1, double x2, double y2) {
      return new LineSegment(new Connector(x1, y1), new Connector(x2, y2));
   }

   @Test
   void contactsSendSegmentsBackToBeRouted() {
      LayoutGraph2 graph = new LayoutGraph2();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      graph.setLocation(a, 0, 0);
      graph.setLocation(b, 200, 0);
      graph.setLocation(c, 100, 100);
      Edge short1 = graph.createEdge(a, b);
      Edge long1 = graph.createEdge(b, a);
      Edge loop = graph.createEdge(a, c);
      RoutingEngine engine = new RoutingEngine(graph, 1.0);
      EdgeSettings settings = new EdgeSettings();
      // The three costs are given the same value, so no kind of contact is priced above another.
      settings.selfCrossingCost = 1.0;
      settings.ownNodeCrossingCost = 1.0;
      settings.trackedItemCost = 1.0;
      // short1 has one segment and long1 two, which decides which segment moves in the first
      // contact.
      EdgeSegment straight = new EdgeSegment(short1, 0, line(0, 50, 200, 50), true);
      EdgeSegment down = new EdgeSegment(long1, 0, line(100, 0, 100, 60), true);
      EdgeSegment back = new EdgeSegment(long1, 1, line(100, 60, 0, 60), true);
      engine.setRoute(short1, new EdgeSegment[] {straight}, settings);
      engine.setRoute(long1, new EdgeSegment[] {down, back}, settings);
      // The first and third segments cross at (25, 25), away from the joints (50, 50) and (50, 0).
      EdgeSegment[] loopRoute = {
         new EdgeSegment(loop, 0, line(0, 0, 50, 50), true), new EdgeSegment(loop, 1, line(50, 50, 50, 0), true),
         new EdgeSegment(loop, 2, line(50, 0, 0, 50), true)};
      engine.setRoute(loop, loopRoute, settings);
      ContactHandler handler = engine.getContactHandler();

      // two edges: the segment of the edge with fewer segments moves
      handler.handleContact(straight, down);
      assertEquals(java.util.List.of(straight), engine.getRerouted());
      // an edge crossing itself away from its joints is marked, and not moved
      handler.handleContact(loopRoute[0], loopRoute[2]);
      assertTrue(engine.getEdgeSettings(loop).isSelfCrossing());
      // The self-crossing adds nothing, so only straight is rerouted so far.
      assertEquals(1, engine.getRerouted().size());
      // a segment through another node's box moves; a tracked item only records the contact
      handler.handleContact(new NodeObstacle(c, new Rect(90, 40, 20, 40), new Rect(85, 35, 30, 50)), down);
      TrackedItem tracked = new TrackedItem();
      handler.handleContact(back, tracked);
      // back is not rerouted; the tracked item keeps it as a contact and the handler lists the
      // item as pending.
      assertEquals(java.util.List.of(straight, down), engine.getRerouted());
      assertEquals(java.util.List.of(back), tracked.getContacts());
      assertEquals(java.util.List.of(tracked), handler.getPending());
   }

   @Test
   void sweepSegmentsKeepTheirEventsInOrderWithinTheirExtent() {
      Edge edge = new LayoutGraph2().createEdge(new Node(null), new Node(null));
      // The segment runs from x 0 to 100, so of the five changes only one event at 50 remains: 150
      // lies past the extent, 20 is removed, and the second event at 50 adds no extra entry.
      SweepSegment segment = new SweepSegment(0, 10, 100, 10, false);
      segment.addEvent(edge, 50, (byte)0, true);
      segment.addEvent(edge, 20, (byte)0, true);
      segment.addEvent(edge, 150, (byte)0, true);
      segment.insertEvent(new EdgeEvent(edge, 50, (byte)0, true));
      segment.removeEvent(edge, 20, true);
      assertEquals(1, segment.getEvents().size());
      assertEquals(50.0, ((EdgeEvent)segment.getEvents().firstCell().getValue()).position);

      SweepSegment above = new SweepSegment(0, 0, 100, 0, false);
      SweepSegment other = new SweepSegment(0, 20, 100, 20, false);
      segment.addNeighbor(true, above);
      above.addNeighbor(false, segment);
      // After linking both ways, relinking the true-side neighbour to other puts other at the head
      // of above's downEdges in place of segment.
      segment.relinkNeighbor(true, other);
      assertEquals(other, above.downEdges.firstCell().getValue());
   }
}
