/*
 * Decides how the routing engine reacts when a routed edge segment touches another segment, a node
 * obstacle, a corridor or a tracked item. handleContact sorts the two subjects into a segment pair
 * or a segment plus another item. It reads the positive costs in the owner's EdgeSettings for the
 * segment's edge, runs the private geometric tests, and asks RoutingEngine to reroute the chosen
 * segment. Tracked items that receive a contact are appended to the pending list, which callers
 * read through getPending.
 */
package app.layout;

import java.util.ArrayList;

import app.geom.Connector;
import app.geom.ContactListener;
import app.geom.Geometry;
import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.SpatialItem;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Handles contacts between edge segments and other items found during routing.
 *
 * <p>Depending on the settings of the segment's edge, a segment that touches
 * another segment, a node obstacle or a corridor is handed back to the owner
 * for rerouting. Tracked items that were touched are collected in a pending list.</p>
 *
 * @see ContactListener
 * @see RoutingEngine
 */
class ContactHandler implements ContactListener {
    /**
     * Routing engine that supplies edge settings, segment arrays, port checks and geometry tests,
     * and that performs every reroute requested here.
     */
    private final RoutingEngine owner;
    /**
     * Collects each tracked item that recorded a contact; nothing in this class clears it, so
     * entries pile up across calls.
     */
    private final ArrayList pending;

    private ContactHandler(RoutingEngine owner) {
        this.owner = owner;
        this.pending = new ArrayList();
    }

    ArrayList getPending() {
        return this.pending;
    }

    @Override
    public void handleContact(Object firstSubject, Object secondSubject) {
        // The mode is read once so that every early exit in this call sees the same value; with
        // mode 0 the method returns right after the first decision.
        int flow = FlowControl.mode;
        EdgeSegment connectorNode = null;
        EdgeSegment segmentNode = null;
        SpatialItem otherSubject = null;

        // Two segments form a pair only when the first subject is a segment; if only the second
        // one is, the first becomes the other item; if neither is, both stay null and only the
        // tracked item checks at the end apply.
        if (firstSubject instanceof EdgeSegment) {
            connectorNode = (EdgeSegment)firstSubject;
            if (secondSubject instanceof EdgeSegment) {
                segmentNode = (EdgeSegment)secondSubject;
            } else {
                otherSubject = (SpatialItem)secondSubject;
            }
        } else if (secondSubject instanceof EdgeSegment) {
            connectorNode = (EdgeSegment)secondSubject;
            otherSubject = (SpatialItem)firstSubject;
        }
        if (connectorNode != null && segmentNode != null) {
            if (RoutingEngine.isIgnored(this.owner, connectorNode) ||
                RoutingEngine.isIgnored(this.owner, segmentNode)) {
                return;
            }
            // Rerouting needs at least one movable segment, so a contact between two fixed
            // segments is dropped.
            if (!connectorNode.isMovable() && !segmentNode.isMovable()) {
                return;
            }
            // Segments of the same edge count only as a self crossing: the self crossing cost must
            // be positive and the lines must cross away from their end points. The edge is then
            // flagged before the pair is resolved.
            if (connectorNode.getEdge() == segmentNode.getEdge()) {
                EdgeSettings edgeInfo = this.owner.getEdgeSettings(connectorNode.getEdge());
                if (!(edgeInfo.getSelfCrossingCost() > 0.0) || !this.hasBlockingNode(connectorNode, segmentNode)) {
                    return;
                }
                edgeInfo.setSelfCrossing(true);
                if (flow == 0) {
                    return;
                }
            }
            if (!RoutingEngine.canResolve(this.owner, connectorNode, segmentNode)) {
                return;
            }
            // With mode 0 exactly one segment is rerouted. The second one is picked when the first
            // is fixed or the first's edge has more segments, for example 5 against 3. Otherwise
            // the first is picked, which the check above keeps movable whenever the second is
            // fixed.
            if (segmentNode.isMovable()) {
                if (!connectorNode.isMovable() ||
                    this.owner.getSegments(connectorNode.getEdge()).length > this.owner.getSegments(segmentNode.getEdge()).length) {
                    RoutingEngine.reroute(this.owner, segmentNode);
                    if (flow == 0) {
                        return;
                    }
                }
            }
            RoutingEngine.reroute(this.owner, connectorNode);
            if (flow == 0) {
                return;
            }
        }
        // A segment touching a non-segment item is handled only if it is movable and not ignored.
        if (connectorNode != null && otherSubject != null) {
            if (!connectorNode.isMovable() || RoutingEngine.isIgnored(this.owner, connectorNode)) {
                return;
            }

            EdgeSettings edgeInfo = this.owner.getEdgeSettings(connectorNode.getEdge());
            if (otherSubject instanceof NodeObstacle) {
                NodeObstacle constraint = (NodeObstacle)otherSubject;

                Edge routeEdge = connectorNode.getEdge();
                // For an obstacle around a node, the reaction depends on whether that node is the
                // edge's source, its target or both.
                if (NodeObstacle.hasNode(constraint)) {
                    boolean isInward = edgeInfo.getOwnNodeCrossingCost() > 0.0;
                    Rect side = constraint.getBounds();
                    boolean matchesBeginOrigin = (routeEdge.source() == NodeObstacle.nodeOf(constraint));
                    boolean matchesEndOrigin = (routeEdge.target() == NodeObstacle.nodeOf(constraint));

                    // The edge starts and ends at this node: reroute only if the own node crossing
                    // cost is positive and the segment really hits the node.
                    if (matchesBeginOrigin && matchesEndOrigin) {
                        if (!isInward || !this.canConnect(connectorNode, constraint, false)) {
                            return;
                        }
                        RoutingEngine.reroute(this.owner, connectorNode);
                        if (flow == 0) {
                            return;
                        }
                    }
                    // One end lies on this node. If the edge's other end node does not touch these
                    // bounds and the segment hits, reroute. Next, under strict ends, reroute when
                    // the bounds do not contain the segment.
                    if (matchesBeginOrigin || matchesEndOrigin) {
                        if (!isInward) {
                            return;
                        }
                        Node commonEndpoint = matchesBeginOrigin ? routeEdge.target() : routeEdge.source();
                        if (!RoutingEngine.nodeTouches(this.owner, commonEndpoint, side)) {
                            if (!this.canConnect(connectorNode, constraint, false)) {
                                return;
                            }
                            RoutingEngine.reroute(this.owner, connectorNode);
                            if (flow == 0) {
                                return;
                            }
                        }
                        if (!edgeInfo.isStrictAtEnds() || RoutingEngine.boundsContain(this.owner, side, connectorNode)) {
                            return;
                        }
                        RoutingEngine.reroute(this.owner, connectorNode);
                        if (flow == 0) {
                            return;
                        }
                    }

                    // The engine classifies the edge against the bounds. For relation 0, reroute
                    // if the own node crossing cost is positive and the segment lies outside the
                    // bounds. Relation 2 is handled below, and any other value ends the call.
                    int edgeRelation = RoutingEngine.classify(this.owner, routeEdge, side);
                    if (edgeRelation == 0) {
                        if (!isInward || RoutingEngine.boundsContain(this.owner, side, connectorNode)) {
                            return;
                        }
                        RoutingEngine.reroute(this.owner, connectorNode);
                        if (flow == 0) {
                            return;
                        }
                    }
                    // For relation 2, reroute when the crossing test passes with a positive own
                    // node crossing cost, or the strict border test passes with a positive own
                    // node border cost.
                    if (edgeRelation != 2 ||
                        (!isInward || !this.canConnect(connectorNode, constraint, false)) &&
                        (!(edgeInfo.getOwnNodeBorderCost() > 0.0) || !this.canConnect(connectorNode, constraint, true))) {
                        return;
                    }
                    RoutingEngine.reroute(this.owner, connectorNode);
                    if (flow == 0) {
                        return;
                    }
                }
                // Obstacles without a node, or calls that continue because the mode is not 0, use
                // the general node crossing and node border costs with the same two tests.
                if ((!(edgeInfo.getNodeCrossingCost() > 0.0) || !this.canConnect(connectorNode, constraint, false)) &&
                    (!(edgeInfo.getNodeBorderCost() > 0.0) || !this.canConnect(connectorNode, constraint, true))) {
                    return;
                }
                RoutingEngine.reroute(this.owner, connectorNode);
                if (flow == 0) {
                    return;
                }
            }

            // A tracked item is recorded only when its cost is positive; the item goes into the
            // pending list and keeps the segment as its contact.
            if (otherSubject instanceof TrackedItem) {
                if (!(edgeInfo.getTrackedItemCost() > 0.0)) {
                    return;
                }
                this.pending.add(otherSubject);
                ((TrackedItem)otherSubject).addContact(connectorNode);
                if (flow == 0) {
                    return;
                }
            }
            // For a corridor, reroute when its cost is positive and the segment's line comes
            // within the owner's minimum distance of the corridor shape.
            if (!(otherSubject instanceof Corridor) ||
                !(edgeInfo.getCorridorCost() > 0.0) || !this.canReach(connectorNode, (Corridor)otherSubject)) {
                return;
            }
            RoutingEngine.reroute(this.owner, connectorNode);
            if (flow == 0) {
                return;
            }
        }
        // With mode 0 this point is reached only when neither subject is a segment; each tracked
        // subject then records the other subject as its contact.
        if (firstSubject instanceof TrackedItem) {
            this.pending.add(firstSubject);
            ((TrackedItem)firstSubject).addContact((SpatialItem)secondSubject);
        }
        if (secondSubject instanceof TrackedItem) {
            this.pending.add(secondSubject);
            ((TrackedItem)secondSubject).addContact((SpatialItem)firstSubject);
        }
    }

    /**
     * Tests whether the indices of two segments differ by at most one.
     *
     * @param first  First segment.
     * @param second Second segment.
     * @return {@code true} if both segments are neighbors.
     */
    private boolean isNeighbor(EdgeSegment first, EdgeSegment second) {
        // Indices 3 and 4 are neighbors, while 3 and 5 are not.
        return Math.abs(EdgeSegment.getIndex(first) -
                        EdgeSegment.getIndex(second)) <= 1;
    }

    /**
     * Tests whether the lines of two non-neighboring segments cross at a point
     * that is none of their end points.
     *
     * @param first  First segment.
     * @param second Second segment.
     * @return {@code true} if such a crossing is found; {@code false} otherwise.
     */
    private boolean hasBlockingNode(EdgeSegment first, EdgeSegment second) {
        // Neighboring segments meet at a shared end point, so their meeting is never a blocking
        // crossing.
        if (this.isNeighbor(first, second)) {
            return false;
        }
        LineSegment heightA = EdgeSegment.lineOf(first);
        LineSegment heightB = EdgeSegment.lineOf(second);
        Connector associatedEdge = LineSegment.intersection(heightA, heightB);

        if (associatedEdge == null) {
            return false;
        }
        // The crossing counts only if the engine's coincidence test matches none of the four end
        // points.
        return !RoutingEngine.coincides(this.owner, associatedEdge, heightA.getStart()) &&
               !RoutingEngine.coincides(this.owner, associatedEdge, heightA.getEnd()) &&
               !RoutingEngine.coincides(this.owner, associatedEdge, heightB.getStart()) &&
               !RoutingEngine.coincides(this.owner, associatedEdge, heightB.getEnd());
    }

    /**
     * Tests whether the segment's line hits the node obstacle. Segments at the
     * edge's own source or target are checked against the port rules instead.
     *
     * @param n      Segment to test.
     * @param c      Node obstacle.
     * @param strict Whether the obstacle's outer bounds are tested as well.
     * @return {@code true} if the segment hits the obstacle; {@code false} otherwise.
     */
    private boolean canConnect(EdgeSegment n, NodeObstacle c, boolean strict) {
        // Segments at the edge's own source or target end are decided by the port checker alone:
        // the line must not be blocked and the port must be free.
        Edge e = n.getEdge();
        Node node = c.getNode();
        LineSegment ht = n.getLine();

        if (RoutingEngine.isSourceSegment(this.owner, n) &&
                node == e.source()) {
            if (!RoutingEngine.getPortChecker(this.owner).isBlocked(e, ht, true) &&
                    RoutingEngine.getPortChecker(this.owner).isFree(e, true)) {
                return true;
            }
            return false;
        } else if (RoutingEngine.isTargetSegment(this.owner, n) &&
                node == e.target()) {
            if (!RoutingEngine.getPortChecker(this.owner).isBlocked(e, ht, false) &&
                    RoutingEngine.getPortChecker(this.owner).isFree(e, false)) {
                return true;
            }
            return false;
        } else {
            // Any other segment hits when it crosses the node's bounds. The strict variant also
            // accepts the outer bounds, unless the edge state is 2 and the node is an end of the
            // edge.
            if (ht.intersects(c.getBounds())) {
                return true;
            }

            if (strict && ht.intersects(c.getOuterBounds())) {
                int valid = this.owner.getEdgeState(e);
                if (valid == 2 && (
                    node == e.source() ||
                    node == e.target()
                    )) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Tests whether the segment's line touches the corridor's shape.
     *
     * @param src Segment to test.
     * @param tgt Corridor.
     * @return {@code true} if they touch; {@code false} otherwise.
     */
    private boolean canReach(EdgeSegment src, Corridor tgt) {
        // The owner's minimum distance serves as the tolerance, so a near miss still counts as
        // touching.
        return Geometry.touches(tgt.getShape(), src.getLine(), this.owner.minDistance);
    }

    /**
     * The tag is not stored; only the owner reaches the private constructor.
     */
    ContactHandler(RoutingEngine owner, AccessTag tag) {
        this(owner);
    }
}
