/*
 * Layers a graph through three pluggable parts: an inner layer assigner, a route factory that
 * builds node lists per layer, and a coordinate assigner that also receives every distance setter.
 * route runs them in that order on one shared node-to-layer map. assignLayers wraps the inner
 * assigner. It places source wire nodes in a layer of their own at the top and target wire nodes
 * in one at the bottom. When the owner's layerIds split the graph into several groups, it layers
 * each group separately.
 */
package app.layout.layering;

import app.layout.LayoutGraph;

public class RoutingStage implements LayerAssigner, RouteFactory, CoordinateAssigner {
    /**
     * innerStage, routeFactory and delegate must be set before route is called, since each is used
     * without a null check.
     */
    LayerAssigner innerStage;
    RouteFactory routeFactory;
    CoordinateAssigner delegate;
    /**
     * Nodes forced into layer 0. Entries that are not in the layout are skipped.
     */
    app.reflect.NodeList sourceWires;
    /**
     * Nodes forced into the last layer. Entries that are not in the layout are skipped.
     */
    app.reflect.NodeList targetWires;
    private final GroupLayouter owner;

    private byte phase;

    RoutingStage(GroupLayouter owner) {
        this.owner = owner;
    }

    public static void setPhase(RoutingStage stage, byte phase) {
        stage.phase = phase;
    }

    /**
     * Lays out the graph: its layers, the nodes of each layer, then their places.
     */
    public static void route(RoutingStage stage, LayoutGraph layout) {
        // A fresh map and a fresh LayerBounds are made on each call. The count returned by
        // assignLayers sets how many lists createRoutes builds.
        app.reflect.NodeMap layers = new app.reflect.NodeMap();
        int count = stage.assignLayers(layout, layers, new app.reflect.LayerBounds());
        stage.assignCoordinates(layout, stage.createRoutes(layout, layers, count), layers);
    }

    void setSourceWires(app.reflect.NodeList wires) {
        this.sourceWires = wires;
    }

    void setTargetWires(app.reflect.NodeList wires) {
        this.targetWires = wires;
    }

    public int assignLayers(LayoutGraph layout, app.reflect.NodeMap values, app.reflect.LayerBounds bounds) {
        int mode = ControlFlags.mode;
        // Hides the wire nodes for the whole inner layering. It is undone only after the other
        // nodes have been shifted.
        app.util.GraphHider pending = new app.util.GraphHider(layout);
        boolean hasSource = false;
        boolean hasTarget = false;
        int count = 0;
        boolean found;
        // hide the source and target nodes while the remaining graph is layered
        collect: {
            // Each source node found in the layout gets layer 0 and is hidden. Nodes missing from
            // the layout are ignored, so a list holding only missing nodes adds no layer.
            if (this.sourceWires != null && this.sourceWires.size() > 0) {
                app.reflect.ListCell entry = this.sourceWires.firstCell();
                do {
                    if (entry == null) {
                        break;
                    }
                    app.reflect.Node edge = (app.reflect.Node)entry.getValue();
                    found = layout.contains(edge);
                    if (mode != 0) {
                        break collect;
                    }
                    if (found) {
                        values.setInt(edge, 0);
                        pending.hide(edge);
                        hasSource = true;
                    }
                    entry = entry.next();
                } while (mode == 0);
            }
            if (this.targetWires != null && this.targetWires.size() > 0) {
                app.reflect.ListCell entry = this.targetWires.firstCell();
                do {
                    if (entry == null) {
                        break;
                    }
                    app.reflect.Node edge = (app.reflect.Node)entry.getValue();
                    found = layout.contains(edge);
                    if (mode != 0) {
                        break collect;
                    }
                    if (found) {
                        pending.hide(edge);
                        hasTarget = true;
                    }
                    entry = entry.next();
                } while (mode == 0);
            }
            found = hasSource;
        }
        // One extra layer for source nodes and one for target nodes, each counted only if at least
        // one such node was found. For example, both present gives 2.
        int wireCount = found ? 1 : 0;
        wireCount += hasTarget ? 1 : 0;
        int stageCount;
        // A PlainLayerAssigner layers the graph in one pass. Any other inner assigner is run once
        // for each group that Grouping.countGroups finds in layerIds.
        if (this.innerStage instanceof PlainLayerAssigner) {
            stageCount = 1;
            if (mode != 0) {
                stageCount = app.algo.Grouping.countGroups(layout, this.owner.layerIds);
            }
        } else {
            stageCount = app.algo.Grouping.countGroups(layout, this.owner.layerIds);
        }
        int innerRank;
        restore: {
            shift: {
                app.reflect.NodeCursor routeCursor;
                shiftNodes: {
                    layered: {
                        perGroup: {
                            // Groups are visited from stageCount - 1 down to 0. Nodes whose
                            // layerIds entry differs from the current group are hidden, so the
                            // inner assigner sees only that group. Groups therefore overlap in
                            // layer numbers, and the largest count is kept: groups with 3 and 5
                            // layers give innerRank 5.
                            if (stageCount > 1) {
                                innerRank = 0;
                                app.util.GraphHider perStage = new app.util.GraphHider(layout);
                                int stage = stageCount - 1;
                                // layer each group on its own and keep the largest layer count
                                while (stage >= 0) {
                                    routeCursor = layout.nodes();
                                    if (mode != 0) {
                                        break shiftNodes;
                                    }
                                    app.reflect.NodeCursor cursor = routeCursor;
                                    int current;
                                    int stageRank;
                                    while (true) {
                                        if (cursor.ok()) {
                                            app.reflect.Node edge = cursor.node();
                                            current = this.owner.layerIds.getInt(edge);
                                            stageRank = stage;
                                            if (mode != 0) {
                                                break;
                                            }
                                            if (current != stageRank) {
                                                perStage.hide(edge);
                                            }
                                            cursor.next();
                                            if (mode == 0) {
                                                continue;
                                            }
                                        }
                                        current = innerRank;
                                        stageRank = this.innerStage.assignLayers(layout, values, bounds);
                                        break;
                                    }
                                    innerRank = Math.max(current, stageRank);
                                    // Unhidden before the next group, so each group's hide test
                                    // starts again from the full graph.
                                    perStage.unhideAll();
                                    --stage;
                                    if (mode != 0) {
                                        break perGroup;
                                    }
                                }
                                break layered;
                            }
                        }
                        innerRank = this.innerStage.assignLayers(layout, values, bounds);
                    }
                    // Without source nodes no shift is needed, and the nodes keep the layers the
                    // inner assigner gave them.
                    if (!hasSource) {
                        break shift;
                    }
                    routeCursor = layout.nodes();
                }
                // make room for the source layer
                app.reflect.NodeCursor shiftCursor = routeCursor;
                while (shiftCursor.ok()) {
                    app.reflect.Node edge = shiftCursor.node();
                    // Runs while the wire nodes are still hidden, so only the inner-layered nodes
                    // move down by one, which frees layer 0.
                    values.setInt(edge, values.getInt(edge) + 1);
                    shiftCursor.next();
                    if (mode != 0) {
                        break restore;
                    }
                    if (mode != 0) {
                        break;
                    }
                }
            }
            pending.unhideAll();
        }
        boolean present;
        resetSource: {
            // Source nodes are written to 0 again after unhiding, so they end in layer 0 whatever
            // their entries held after the inner passes.
            if (hasSource) {
                app.reflect.ListCell entry = this.sourceWires.firstCell();
                do {
                    if (entry == null) {
                        break;
                    }
                    app.reflect.Node edge = (app.reflect.Node)entry.getValue();
                    present = layout.contains(edge);
                    if (mode != 0) {
                        break resetSource;
                    }
                    if (present) {
                        values.setInt(edge, 0);
                    }
                    entry = entry.next();
                } while (mode == 0);
            }
            present = hasTarget;
        }
        int result;
        if (present) {
            app.reflect.ListCell entry = this.targetWires.firstCell();
            do {
                if (entry == null) {
                    break;
                }
                app.reflect.Node edge = (app.reflect.Node)entry.getValue();
                result = layout.contains(edge) ? 1 : 0;
                if (mode != 0) {
                    return result;
                }
                if (result != 0) {
                    // Target nodes take the last layer, innerRank + wireCount - 1. For example,
                    // innerRank 5 with both wire sets present gives layer 6.
                    values.setInt(edge, innerRank + wireCount - 1);
                }
                entry = entry.next();
            } while (mode == 0);
        }
        // Example: the inner pass uses layers 0 to 4 and returns 5, and sources and targets are
        // present. Sources end at 0, the other nodes at 1 to 5 and targets at 6, and 7 is
        // returned.
        result = innerRank + wireCount;
        return result;
    }

    /**
     * createRoutes passes straight through to routeFactory. assignCoordinates and the setters
     * below pass straight through to delegate.
     */
    public app.reflect.NodeList[] createRoutes(LayoutGraph layout, app.reflect.NodeMap values, int count) {
        return this.routeFactory.createRoutes(layout, values, count);
    }

    public void assignCoordinates(LayoutGraph layout, app.reflect.NodeList[] wires, app.reflect.DataProvider cache) {
        this.delegate.assignCoordinates(layout, wires, cache);
    }

    public void setNodeMap(app.reflect.NodeMap values) {
        this.delegate.setNodeMap(values);
    }

    public void setNodeDistance(double value) {
        this.delegate.setNodeDistance(value);
    }

    public void setEdgeDistance(double value) {
        this.delegate.setEdgeDistance(value);
    }

    public void setLayerDistance(double value) {
        this.delegate.setLayerDistance(value);
    }

    public void setMultiEdgeDistance(double value) {
        this.delegate.setMultiEdgeDistance(value);
    }
}
