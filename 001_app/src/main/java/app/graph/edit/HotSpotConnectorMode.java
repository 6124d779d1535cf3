package app.graph.edit;

import java.awt.geom.Point2D;

import app.geom.Connector;

/**
 * HotSpot-aware connector mode.
 */
class HotSpotConnectorMode extends AbstractPortMode {

/*  ===========   Members   ======================================================  */

    boolean wasMoved;

/*  ===========   Constructors   =================================================  */

    private final ViewContext viewContext;

    /**
     * Constructs a point port mode.
     *
     * @param maxNodePointDistance max distance between nearest source and target port.
     * @param routeInitializers    route initializer settings.
     */
    HotSpotConnectorMode(ViewContext viewContext, double maxNodePointDistance, RouteSettings routeInitializers) {
        super(maxNodePointDistance, routeInitializers);
        this.viewContext = viewContext;
    }

/*  ===========   Methods   ======================================================  */

    public boolean canConnect(Connector source, Connector target, byte midLinePort) {
        // Connects only after a move, to a target on the context's row but off its column.
        return wasMoved && (target.x != viewContext.getLocation().x) && (target.y == viewContext.getLocation().y);
    }

    /**
     * Snaps the point onto the context's row and reports whether bit 2 was clear in the preferred
     * port.
     */
    public byte adjustPoint(Connector anchor, Point2D.Double p, byte preferredPort) {
        wasMoved = (preferredPort & 2) == 0;
        p.y = viewContext.getLocation().y;
        // The returned port always has bit 2 set.
        return (byte) (2 | preferredPort);
    }
}
