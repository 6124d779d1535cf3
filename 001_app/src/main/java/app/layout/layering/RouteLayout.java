/*
 * Routing stage that also works as a layouter. doLayout hands the whole layout to the owning
 * GroupLayouter. createRoutes runs the layer sequencer and then groups the nodes by layer.
 * assignCoordinates does nothing, and canLayout accepts every graph.
 */
package app.layout.layering;

import app.layout.LayoutGraph;
import app.layout.PortKeys;

final class RouteLayout extends RoutingStage implements app.layout.Layouter {
    LayerSequencer layouter;
    Object context;
    private final GroupLayouter owner;

    public RouteLayout(GroupLayouter owner, LayerSequencer layouter) {
        super(owner);
        this.owner = owner;
        this.layouter = layouter;
    }

    @Override
    public app.reflect.NodeList[] createRoutes(LayoutGraph layout, app.reflect.NodeMap values, int count) {
        int mode = ControlFlags.mode;
        // The sequencer receives the context, the layer map, the count, both wire lists and six
        // providers read from the owner's graph. These are the node and edge id keys and the
        // source and target port and group keys.
        this.layouter.sequence(this.context, layout, values, count, this.sourceWires, this.targetWires, GroupLayouter.graphOf(this.owner).getDataProvider(app.layout.Layouter.NODE_ID_KEY), GroupLayouter.graphOf(this.owner).getDataProvider(app.layout.Layouter.EDGE_ID_KEY), GroupLayouter.graphOf(this.owner).getDataProvider(PortKeys.SOURCE_PORT_KEY), GroupLayouter.graphOf(this.owner).getDataProvider(PortKeys.TARGET_PORT_KEY), GroupLayouter.graphOf(this.owner).getDataProvider(PortKeys.SOURCE_GROUP_KEY), GroupLayouter.graphOf(this.owner).getDataProvider(PortKeys.TARGET_GROUP_KEY));
        app.reflect.NodeList[] routes = new app.reflect.NodeList[count];
        int i = 0;
        while (i < routes.length) {
            routes[i] = new app.reflect.NodeList();
            ++i;
            if (mode != 0) {
                break;
            }
        }
        // put each node into the list of its layer
        app.reflect.NodeCursor cursor = layout.nodes();
        app.reflect.NodeList[] result;
        while (cursor.ok()) {
            result = routes;
            if (mode != 0) {
                return result;
            }
            // Each node's value must lie between 0 and count - 1, because it is the index of that
            // node's list. A value outside this range throws ArrayIndexOutOfBoundsException.
            result[values.getInt(cursor.node())].add(cursor.node());
            cursor.next();
            if (mode != 0) {
                break;
            }
        }
        result = routes;
        return result;
    }

    @Override
    public void assignCoordinates(LayoutGraph layout, app.reflect.NodeList[] route, app.reflect.DataProvider values) {
    }

    @Override
    public boolean canLayout(LayoutGraph layout) {
        return true;
    }

    @Override
    public void doLayout(LayoutGraph layout) {
        this.owner.runLayout(layout);
    }
}
